/*
 * Prefixes a news path with the news host as rewritten by DebugConfig; null or empty input returns
 * null.
 */
package com.tencent.dnf.games.dnf.info;

import android.text.TextUtils;

import com.tencent.dnf.util.DebugConfig;

public class NewsConstants {
  public static String resolveUrl(String url) {
    return TextUtils.isEmpty(url) ? null : DebugConfig.rewriteUrl("http://news.example") + url;
  }
}
