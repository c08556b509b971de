/*
 * Fetches one page of activities over HTTP and turns the JSON reply into a GetHuoDProtocol.Result.
 * fetchPage builds the URL and creates a Downloader that carries the SSO cookie. It hands a
 * HuoDHttpDownloadCallback both this protocol and the caller's callback. parseResponse receives
 * the downloaded text, maps each list entry to a HuoDongInfo and reports success or failure to the
 * callback.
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

public class GetHuoDHttpProtocol extends GetHuoDProtocol {

    /**
     * Declares no methods.
     */
    public interface OnGetHuoDHttpListener {

    }

    @Override
    public void fetchPage(int page, ProtocolCallback<Result> callback) {
        final String url = buildUrl(page);
        // buildUrl returns null when building throws. That case is reported as failure -1 and no
        // request is made.
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(-1, "未知错误");
        } else {
            // The last flag is true only for the first page.
            Downloader downloader = Downloader.Factory.create(url, true, page == 0);
            downloader.setCookieHeader(SSOCookieHelper.buildCookieString("sso.example", true));
            downloader.load(new HuoDHttpDownloadCallback(this, callback));
        }
    }

    /**
     * Starts from UrlUtil's activity list URL and adds type=2, the page, the app version code and
     * device=android. Any exception yields null. Example: page 3 gives the query
     * type=2&page=3&v=<version code>&device=android, followed by &app=dnfapp.
     */
    private static String buildUrl(int page) {
        String result = null;
        try {
            Uri.Builder builder = Uri.parse(UrlUtil.getActivityListUrl()).buildUpon();
            builder.appendQueryParameter("type", "2");
            builder.appendQueryParameter("page", Integer.toString(page));
            builder.appendQueryParameter("v", Integer.toString(VersionUtil.getVersionCode()));
            builder.appendQueryParameter("device", "android");
            // app=dnfapp is joined as raw text after building, so the builder does not encode it.
            // The "&" relies on the query string that the parameters above always create.
            result = builder.build().toString() + "&app=dnfapp";
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parse exceptions are caught, so the callback gets one call. It gets onSuccess when at least
     * one item was parsed, and onFailure(-1) otherwise.
     */
    void parseResponse(String result,
                               ProtocolCallback<GetHuoDProtocol.Result> callback) {
        List<HuoDongInfo> items = new ArrayList<HuoDongInfo>();
        boolean bEnd = false;
        try {
            Map<String, Object> map = JsonHelper.toMap(new JSONObject(result));
            Integer retCode = JsonUtil.getInteger(map, "code");
            // is_end is read before the code check, but a non-zero code yields no items and so
            // still ends in failure.
            bEnd = JsonUtil.getBoolean(map, "is_end");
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
                        // Only the attention value 1 counts as subscribed.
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

        // An empty list is reported as failure, so a reply with no entries never reaches the
        // caller as a success with isEnd.
        if (items.size() > 0) {
            callback.onSuccess(new GetHuoDProtocol.Result(bEnd, items));
        } else {
            callback.onFailure(-1, "未知错误");
        }
    }
}
