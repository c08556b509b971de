package com.tencent.dnf.web.opensdk;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.common.log.TLog;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultConfigDispatch  implements UriDispatch {

    public static enum ShareType {
        Url, Image
    }

    public interface OnConfigListener {


        /**
         * 配置回调，提供一种社交分享形式
         * @param type 分享类型
         * @param showWx 是否显示微信分享按钮
         * @param showQQ 是否显示QQ分享按钮
         * @param showTgp 是否显示tgp分享按钮
         */
        void onShareConfig(ShareType type, boolean showWx,boolean showQQ,boolean showTgp);

        /**
         * 标题配置回调
         * @param title 待显示的标题
         */
        void onTitle(String title);

        /**
         * 文章信息配置回调
         */
        void onArticleInfo(long articleId, String title);
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    private OnConfigListener listener;

    public void setOnConfigListener(OnConfigListener listener) {
        this.listener = listener;
    }

    public void loadConfigInfo(WebView webView) {
        webView.loadUrl("javascript:qtconfig(\"config_info\")");

    }

    @Override
    public String getScheme() {
        return "qtconfig";
    }

    @Override
    public boolean handleUri(WebView webView,Uri uri) {
        final String host = uri.getHost();

        // A URI with no host is not claimed, so the caller can try other handlers.
        if (host == null )
            return false;
        if (host.equals("config_info")){
            // With no listener set, the URI is still claimed and true is returned, but nothing is
            // parsed.
            if (listener != null) {
				String titleVal = uri.getQueryParameter("title");
				if (!TextUtils.isEmpty(titleVal)) {
					listener.onTitle(titleVal);
				}

                //"comment":{"aritcleid":123456,"title":"urlEncode"}
                String comment = uri.getQueryParameter("comment");
                try {
                    // A missing comment parameter, a missing key or a non-numeric id makes the
                    // JSON calls throw, and the empty catch drops the whole article callback.
                    JSONObject jsonObject = new JSONObject(comment);
                    long aritcleid = jsonObject.getLong("aritcleid");
                    String commentTitle = jsonObject.getString("title");
                    // An article id of zero suppresses onArticleInfo. Example:
                    // {"aritcleid":123456,"title":"a%20b"} calls it with 123456 and "a b".
                    if( aritcleid != 0){
                        commentTitle = commentTitle == null ? "" : URLDecoder.decode(commentTitle);
                        listener.onArticleInfo(aritcleid,commentTitle);
                    }
                } catch( Exception e ) {
                }

                String shareData = uri.getQueryParameter("share");
                if (!TextUtils.isEmpty(shareData)) {
                    try {
                        TLog.log("defualt_config", "shareData = " + shareData);
                        JSONObject jsonObject = new JSONObject(shareData);
                        String sharetype = jsonObject.getString("sharetype");
                        ShareType shareType = ShareType.Url;
                        // Only the exact value img selects Image; any other sharetype, including
                        // an empty one, keeps Url.
                        if( !TextUtils.isEmpty(sharetype) && sharetype.equals("img") )
                            shareType = ShareType.Image;

                        JSONArray share = jsonObject.getJSONArray("share");
                        boolean showWX = false;
                        boolean showQQ = false;
                        boolean showTgp = false;
                        // The flags start false and are set per recognised entry; unknown entries
                        // are ignored. Because the non-empty sharetype test is repeated inside the
                        // loop, an empty sharetype leaves all three false. Example: sharetype img
                        // with share ["wx","tgp"] gives Image, true, false, true.
                        for (int i = 0; i < share.length(); i++) {
                            String shareStr = share.getString(i);
                            if (!TextUtils.isEmpty(sharetype)) {
                                if (shareStr.equals("wx")) {
                                    showWX = true;
                                } else if (shareStr.equals("qq")) {
                                    showQQ = true;
                                } else if( shareStr.equals("tgp")){
                                    showTgp = true;
                                }
                            }
                        }
                        // This line is reached only if every JSON step succeeded; an exception
                        // before it means no share callback at all.
                        listener.onShareConfig(shareType, showWX,showQQ,showTgp);
                    }catch (Exception e){
                    }
                }


            }
        } else {
            // Other hosts return false so another dispatcher can handle them.
            return false;
        }
        return true;
    }
}
