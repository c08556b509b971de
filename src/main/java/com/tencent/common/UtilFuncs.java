/*
 * Converts a list of decimal strings into a list of Longs, logging and dropping any entry that
 * fails to parse.
 */
package com.tencent.common;

import com.tencent.common.log.TLog;

import java.util.ArrayList;
import java.util.List;

public class UtilFuncs
{
    public static List<Long> toLongList(List<String> str)
    {
        List<Long> longNumbers = new ArrayList<Long>();
        // A null input is logged and yields an empty list, not null.
        if (null == str) {
            TLog.e("GetUsersProtocol", "stringArrayToLongs input is null");
        } else {
            int length = str.size();
            for (int j = 0; j < length; j++) {
                String obj = (String) str.get(j);
                Long l = null;
                try {
                    l = Long.parseLong(obj);
                } catch (Exception e) {
                    TLog.e("GetUsersProtocol", "stringArrayToLongs string to long err index:" + j + ",str:" + obj);
                }
                // Only parsed values are added, so ["1", "x", "3"] yields [1, 3].
                if (l != null) {
                    longNumbers.add(l);
                }
            }
        }
        return longNumbers;
    }
}
