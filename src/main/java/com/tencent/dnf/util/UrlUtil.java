/*
 * Builds download and API addresses; the two activity-list getters return the same rewritten
 * address, while champion image addresses are not passed through DebugConfig.rewriteUrl.
 */
package com.tencent.dnf.util;

public class UrlUtil {
    public static String getChampionImageUrl(String imageName) {
        return String.format("http://downloads.example/app/img/champion/%s.png", imageName);
    }

    public static String getActivityListUrl() {
        return DebugConfig.rewriteUrl("http://api.example/php_cgi/dnf_news/php/get_activity_list.php?");
    }

    public static String getActivityListUrlAlt() {
        return DebugConfig
                .rewriteUrl("http://api.example/php_cgi/dnf_news/php/get_activity_list.php?");
    }
}
