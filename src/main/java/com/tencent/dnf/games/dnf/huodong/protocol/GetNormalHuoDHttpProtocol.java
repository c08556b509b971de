/*
 * Fetches one page of normal activities over HTTP and converts the JSON reply into a
 * GetNormalHuoDProtocol.Result. fetchPage builds the URL, attaches the SSO cookie to a Downloader
 * and loads it through a NormalHuoDHttpDownloadCallback that holds this protocol and the caller's
 * callback. parseResponse receives the body text, builds one HuoDongInfo per list entry and
 * reports success or failure.
 */
package com.tencent.dnf.games.dnf.huodong.protocol;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.common.downloader.Downloader;
import com.tencent.component.utils.StringUtils;
import com.tencent.dnf.games.dnf.huodong.HuoDongInfo;
import com.tencent.dnf.loginservice.sso.SSOCookieHelper;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.util.JsonUtil;
import com.tencent.dnf.util.UrlUtil;
import com.tencent.dnf.util.VersionUtil;
import com.tencent.share.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetNormalHuoDHttpProtocol extends GetNormalHuoDProtocol {

    @Override
    public void fetchPage(int page, ProtocolCallback<GetNormalHuoDProtocol.Result> callback) {
        final String url = buildUrl(page);
        // A null URL, caused by an exception in buildUrl, fails at once with -1 and no download.
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(-1, "未知错误");
        } else {
            // The last flag is true only when page is 0.
            Downloader downloader = Downloader.Factory.create(url, true, page == 0);
            downloader.setCookieHeader(SSOCookieHelper.buildCookieString("sso.example", true));
            downloader.load(new NormalHuoDHttpDownloadCallback(this, callback));
        }
    }

    /**
     * Starts from UrlUtil's alternate activity list URL and adds type=0, the page, the version
     * code and device=android. It returns null if anything throws. Example: page 1 gives
     * type=0&page=1&v=<version code>&device=android, then &app=dnfapp.
     */
    private static String buildUrl(int page) {
        String result = null;
        try {
            Uri.Builder builder = Uri.parse(UrlUtil.getActivityListUrlAlt()).buildUpon();
            builder.appendQueryParameter("type", "0");
            builder.appendQueryParameter("page", Integer.toString(page));
            builder.appendQueryParameter("v", Integer.toString(VersionUtil.getVersionCode()));
            builder.appendQueryParameter("device", "android");
            // The trailing parameter is joined as text after building, so it skips the builder's
            // encoding. The "&" relies on the query that the appended parameters always produce.
            result = builder.build().toString() + "&app=dnfapp";
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * All parsing sits in one try, so a bad body or field ends the loop. The single callback call
     * then depends only on whether any items were collected.
     */
    void parseResponse(String result,
                               ProtocolCallback<GetNormalHuoDProtocol.Result> callback) {
        List<HuoDongInfo> items = new ArrayList<HuoDongInfo>();
        boolean bEnd = false;
        try {
            Map<String, Object> map = JsonHelper.toMap(new JSONObject(result));
            Integer retCode = JsonUtil.getInteger(map, "code");
            bEnd = JsonUtil.getBoolean(map, "is_end");
            // A missing or non-zero code leaves items empty, which ends in onFailure(-1).
            if (retCode != null && retCode == 0) {
                List<Map<String, Object>> huodlist = JsonUtil.getList(map, "list");
                if (huodlist != null) {
                    for (Map<String, Object> huod : huodlist) {
                        HuoDongInfo info = new HuoDongInfo();
                        info.huodongId = StringUtils.toLong(JsonUtil.getString(huod, "id"));
                        info.huodongType = StringUtils.toInt((Object) JsonUtil.getString(huod, "type"));
                        info.huodongName = JsonUtil.getString(huod, "title");
                        info.huodongPrize = JsonUtil.getString(huod, "prize");
                        info.headUrl = JsonUtil.getString(huod, "image_url");
                        info.linkUrl = JsonUtil.getString(huod, "url");
                        info.startTime = JsonUtil.getString(huod, "begin_date");
                        info.endTime = JsonUtil.getString(huod, "end_date");
                        info.enterType = StringUtils.toInt((Object) JsonUtil.getString(huod, "join_form"));
                        info.weekDay = StringUtils.toInt((Object) JsonUtil.getString(huod, "join_day"));
                        Integer subScribe = StringUtils.toInt((Object) JsonUtil.getString(huod, "attention"));
                        // Only the attention value 1 marks the entry as subscribed.
                        if (subScribe == 1) {
                            info.bSubscribe = true;
                        } else {
                            info.bSubscribe = false;
                        }
                        info.huodongStatus = StringUtils.toInt((Object) JsonUtil.getString(huod, "state"));
                        info.statusDes = JsonUtil.getString(huod, "state_str");
                        info.commentId = JsonUtil.getString(huod, "comment_info");
                        items.add(info);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Zero parsed items is reported as failure, even for a reply that is valid but empty.
        if (items.size() > 0) {
            callback.onSuccess(new GetNormalHuoDProtocol.Result(bEnd, items));
        } else {
            callback.onFailure(-1, "未知错误");
        }
    }
}
