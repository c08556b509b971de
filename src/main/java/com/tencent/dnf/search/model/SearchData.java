/*
 * Holds one page of a paged response: code, totals, page index and size, InfoData items, and
 * is_end, which defaults to true.
 */
package com.tencent.dnf.search.model;

import com.tencent.common.model.NonProguard;
import com.tencent.dnf.games.dnf.info.model.InfoData;

import java.util.List;

public class SearchData implements NonProguard {
    public int code;
    public int total_num;
    public int page;
    public int num_per_page;
    public List<InfoData> list;
    public boolean is_end = true;
}
