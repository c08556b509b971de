/*
 * Fetches pages of videos for one category from a web API and parses them into VideoInfoEntity
 * lists. A VideoManagerParaBean holds the query, and its tab type is mapped through TAB_IDS to a
 * numeric id. loadFirstPage and loadNextPage build the request under the object's lock, and a
 * QueryCallback parses the reply and reports it through the single VideoManagerDataCallback.
 * currentPage and paraBean.page are compared to drop repeat calls and adjusted when a load
 * succeeds or fails.
 */
package com.tencent.dnf.games.common.video;

import com.tencent.common.downloader.Downloader;
import com.tencent.common.log.TLog;
import com.tencent.common.util.TimeUtil;
import com.tencent.component.utils.StringUtils;
import com.tencent.dnf.util.DebugConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoManager {
    private static final TLog.TLogger LOG = new TLog.TLogger(VideoManager.class.getSimpleName());
    /**
     * A tab type not in this map is sent with id 0 by buildRequest.
     */
    private static final HashMap<String, Integer> TAB_IDS = new HashMap<>();

    public static class VideoManagerParaBean {
        public VideoManagerParaBean(String platform, String source) {
            this.platform = platform;
            this.source = source;
        }
        public VideoManagerParaBean() {}
        /**
         * p0参数：平台
         */
        public String platform = "";
        /**
         * v3.1接口本身的Tab类型，作为TAB_IDS的键查询id
         */
        public String tabType = "";
        /**
         * source参数
         */
        public String source = "";
        /**
         * v3.1接口本身的页码
         */
        public int page = 0;
        /**
         * v3.1接口本身的每页数目
         */
        public int pageSize = 10;
        /**
         * v3.1接口本身的排序方式
         */
        public String order = "sIdxTime";

        public static VideoManagerParaBean createDefault() {
            return new VideoManagerParaBean("7", "dnf_app_search");
        }
    }

    static {
        TAB_IDS.put("\u5b98\u65b9", 160);
        TAB_IDS.put("\u4e13\u680f", 161);
        TAB_IDS.put("\u8d5b\u4e8b", 163);
        TAB_IDS.put("\u653b\u7565", 162);
        TAB_IDS.put("\u70ed\u95e8", 164);
    }

    private VideoManagerParaBean paraBean;
    private VideoManagerDataCallback callback;
    /**
     * Page of the latest request: equal to paraBean.page while that request is pending, and one
     * less once it succeeds or fails.
     */
    private int currentPage = 0;
    
    public VideoManager(VideoManagerParaBean paraBean) {
        this.paraBean = paraBean;
    }
    
    public void loadFirstPage() {
        Downloader downloader = null;
        synchronized(this) {
            LOG.debug("getFirstPage old info currentQueryPageIndex:" + currentPage + ";mVideoManagerParaBean.page:" + paraBean.page);
            // Skips only while page 1 is pending; once page 1 has loaded, paraBean.page is 2, so a
            // refresh goes through.
            if (currentPage == 1 && paraBean.page == 1) {
                return;
            }
            paraBean.page = 1;
            currentPage = 1;
            downloader = buildRequest();
            LOG.debug("getFirstPage now info currentQueryPageIndex:" + currentPage + ";mVideoManagerParaBean.page:" + paraBean.page);
        }
        downloader.load(new QueryCallback(1));
    }
    
    public void loadNextPage() {
        Downloader downloader = null;
        int index = 0;
        synchronized(this) {
            LOG.debug("getNextPage old info currentQueryPageIndex:" + currentPage + ";mVideoManagerParaBean.page:" + paraBean.page);
            // Example: after page 2 succeeds, page is 3 and currentPage 2, so page 3 is requested;
            // a second call before it returns sees both at 3 and does nothing.
            if (currentPage == paraBean.page) {
                return;
            }
            currentPage = paraBean.page;
            index = currentPage;
            downloader = buildRequest();
            LOG.debug("getNextPage new info currentQueryPageIndex:" + currentPage + ";mVideoManagerParaBean.page:" + paraBean.page);
        }
        downloader.load(new QueryCallback(index));
    }
    
    public void setCallback(VideoManagerDataCallback callback) {
        this.callback = callback;
    }

    private Downloader buildRequest() {
        int id = 0;
        if (TAB_IDS.containsKey(paraBean.tabType)) {
            id = TAB_IDS.get(paraBean.tabType);
        }
        String url = String.format("http://video-api.example/wmp/v3.1/?p0=%s&p1=searchKeywordsList&source=%s&page=%d&pagesize=%d&type=iType&id=%d&order=%s&r1=videolist"
                , paraBean.platform, paraBean.source, paraBean.page, paraBean.pageSize, id, paraBean.order);
        LOG.debug("\u67e5\u8be2\u6570\u636eurl=" + url);
        return Downloader.Factory.create(DebugConfig.rewriteUrl(url), false);
    }

    public class QueryCallback implements Downloader.Callback<String> {
        /**
         * The page this callback was made for; onComplete itself works from paraBean.page.
         */
        int page = 1;
        
        public QueryCallback(int page) {
            this.page = page;
        }

        @Override
        public void onStart(String url) {
        }
        
        @Override
        public void onProgress(String url, float progress) {
            
        }

        @Override
        public void onComplete(String url, Downloader.ResultCode code, String data) {
            LOG.debug("onDownloadFinished:" + code);
            List<VideoInfoEntity> list = new ArrayList<VideoInfoEntity>();
            VideoManagerDataReturnBean returnBean = new VideoManagerDataReturnBean();
            returnBean.list = list;
            // totalPage carries the page just requested, so parseResponse can compare it with the
            // server's total page count.
            returnBean.totalPage = paraBean.page;
            returnBean.hasMore = false;
            if (Downloader.ResultCode.ERROR == code || Downloader.ResultCode.CANCEL == code) {
                returnBean.success = false;
                synchronized(VideoManager.this) {
                    // Dropping currentPage to one below paraBean.page lets the next loadNextPage
                    // retry the same page.
                    currentPage = paraBean.page - 1;
                }
            } else {
                // success starts false, so only a reply that parseResponse accepts with status 0
                // counts; an empty or malformed body stays a failure.
                returnBean.success = false;
                parseResponse(data, returnBean);
                if (returnBean.success) {
                    synchronized(VideoManager.this) {
                        // Moving page forward after a success is what lets loadNextPage request
                        // the following page.
                        paraBean.page++;
                    }
                } else {
                    synchronized(VideoManager.this) {
                        currentPage = paraBean.page - 1;
                    }
                }
            }
            // The result is dropped if setCallback has not been called before the load completes.
            if (callback != null) {
                callback.onDataReturned(returnBean);
            }
        }
        
    }

    /**
     * 查询数据回调
     */
    public interface VideoManagerDataCallback {
        void onDataReturned(VideoManagerDataReturnBean returnBean);
    }

    public static class VideoManagerDataReturnBean {
        public List<VideoInfoEntity> list;
        public boolean success = true;
        public int totalPage;
        public boolean hasMore = false;
    }

    /**
     * Expects a JavaScript assignment: the first "var videolist=".length() characters are removed
     * and one trailing semicolon is dropped, leaving JSON. success is set only for status 0.
     * hasMore is set when the server's totalpage exceeds returnBean.totalPage. One entity is
     * appended per element of msg.result.
     */
    public static void parseResponse(String msg, VideoManagerDataReturnBean returnBean) {
        if (StringUtils.isEmpty(msg) || returnBean == null) {
            return;
        }
        // A body no longer than the prefix, or lacking it, is ignored; this also means the string
        // checked by charAt below is never empty.
        if (msg.length() <= "var videolist=".length() || msg.indexOf("var videolist=") < 0) {
            return;
        }
        msg = msg.substring("var videolist=".length());
        // 协议返回为js的形式，去掉最后的;
        if (";".equals(String.valueOf(msg.charAt(msg.length() - 1)))) {
            msg = msg.substring(0, msg.length() - 1);
        }
        try {
            JSONObject jsonObject = new JSONObject(msg);
            int status = jsonObject.optInt("status", -1);
            if (status == 0) {
                returnBean.success = true;
                JSONObject dataObject = jsonObject.optJSONObject("msg");
                if (dataObject != null) {
                    int total = dataObject.optInt("totalpage", 0);
                    // Example: requesting page 2 with totalpage 5 sets hasMore; on page 5 it stays
                    // false.
                    if (returnBean.totalPage < total) {
                        returnBean.hasMore = true;
                    }
                    JSONArray array = dataObject.optJSONArray("result");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            VideoInfoEntity newObj = new VideoInfoEntity();
                            newObj.videoId = item.optLong("iVideoId");
                            newObj.imageUrl = item.optString("sIMG", "");
                            newObj.title = item.optString("sTitle", "");
                            newObj.playCount = item.optString("iTotalPlay");
                            // If the time fails to convert, createTime is left unset and the item
                            // is still added.
                            try {
                                newObj.createTime = TimeUtil.convertTime(item.optString("sCreated", ""));
                            } catch (Exception e) {
                            }
                            newObj.extra = item.optString("", "");
                            returnBean.list.add(newObj);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // A JSON error part way through keeps the items added so far and leaves success as
            // already set.
            e.printStackTrace();
        }
    }
}
