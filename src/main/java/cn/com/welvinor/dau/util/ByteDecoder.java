/*
 * Turns a byte array into a String using CharsetConstants.DEFAULT_CHARSET; a null array gives null
 * rather than an exception.
 */
package cn.com.welvinor.dau.util;

import android.annotation.SuppressLint;

import cn.com.welvinor.dau.lib.common.core.text.encoding.CharsetConstants;

import java.nio.charset.Charset;

@SuppressLint("NewApi")
public final class ByteDecoder {
    public static String decode(byte[] data) {
        Charset charset = CharsetConstants.DEFAULT_CHARSET;
        return data == null ? null : new String(data, charset);
    }
}
