/*
 * Handles an incoming Uri that carries an events page address: it reads and decodes the url,
 * closes the side menu, moves the home controller to the battle tab and then opens the detail
 * page. A missing or empty url is only logged.
 */
package com.tencent.dnf.main;

import android.net.Uri;

import com.tencent.common.log.TLog;
import com.tencent.dnf.web.InfoDetailActivity;

import java.net.URLDecoder;

public class HuoDSubIntentHandler implements IntentHandler{
    private MainExActivity activity;

    public HuoDSubIntentHandler(MainExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleIntent(Uri uri) {

        String url = uri.getQueryParameter("uri_huodong_url");
        if (url == null || url.isEmpty()) {
            TLog.i("jdoe|HuoDSubIntentHandler", "[onIntent]url = " + url);
            return;
        }

        // 先解码
        url = URLDecoder.decode(url);
        TLog.i("jdoe|HuoDSubIntentHandler", "[onIntent]url = " + url);

        // Name and comment id may be null and are passed on unchecked.
        String title = uri.getQueryParameter("uri_huodong_name");
        String huodongId = uri.getQueryParameter("uri_huodong_comment_id");

        activity.closeMenu();
        activity.getHomeController().switchToBattleTab();
        if (!url.isEmpty()) {
            InfoDetailActivity.launch(activity, url, title, "活动", huodongId);
        }
    }

    public interface ChoosedDNFAreaHandle {
    }
}
