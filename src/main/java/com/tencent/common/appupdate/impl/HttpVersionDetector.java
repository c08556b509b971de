/*
 * Queries an update server with an XML POST and turns the reply into an UpdateEvent, held in a
 * static field that every instance shares. check sends a request only when uin is non-zero and no
 * new version is recorded yet. hasNewVersion, getDownloadUrl and getDescription read that shared
 * event. requestNewVersion builds the request, sends it through a fresh client, and splits the
 * binary reply into a header and an XML body, which it unzips when needed. It then reads the code,
 * strategy, features, url and coreversion tags in that order.
 */
package com.tencent.common.appupdate.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.common.appupdate.VersionDetector;
import com.tencent.common.base.UpdateEvent;
import com.tencent.common.config.AppConfig;
import com.tencent.common.log.TLog;
import com.tencent.common.util.HttpUtils;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.util.DebugConfig;
import com.tencent.qt.alg.util.IOUtils;
import com.tencent.qt.alg.util.ZipUtils;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

/**
 * 通过XML命令请求最新的版本信息
 */
public class HttpVersionDetector implements VersionDetector {
    private long uin;
    /**
     * Static, so one detector's result is seen by all; once it reports a new version, no later
     * check replaces it.
     */
    private static UpdateEvent updateEvent;

    public HttpVersionDetector(long uin) {
        this.uin = uin;
    }

    @Override
    public void check() {
        // A uin of 0 skips the check and leaves any earlier result unchanged.
        if (uin == 0)
            return;

        if (hasNewVersion()) {
            TLog.d("HttpNewVersionDetector", "Exist new version , ignore current check request !" + updateEvent);
        } else {
            // A null result from an incomplete reply clears the shared event, so hasNewVersion
            // turns false.
            updateEvent = requestNewVersion();
            TLog.info("HttpNewVersionDetector", "checkNewVersion " + updateEvent);
        }
    }

    @Override
    public boolean hasNewVersion() {
        // True when the last reply had code 1 or a non-zero strategy; before any reply it is
        // false.
        return updateEvent != null && (updateEvent.strategy != 0 || updateEvent.code == 1);
    }

    @Override
    public String getDownloadUrl() {
        // Null unless a new version is recorded; even then the url stays unset if the reply had no
        // url tag.
        return hasNewVersion() && updateEvent != null ? updateEvent.url : null;
    }

    @Override
    public String getDescription() {
        return hasNewVersion() && updateEvent != null ? updateEvent.features : null;
    }

    /**
     * 请求服务器获取最新的版本信息
     *
     * @return 版本信息, 响应不完整时返回null
     */
    private UpdateEvent requestNewVersion() {
        String url;
        String requestData;
        UpdateEvent result = null;
        int mode = 1;
        requestData = buildRequestXml(mode, String.valueOf(uin));

        url = AppConfig.properties.getProperty("new_version_host");
        // Falls back to a built-in endpoint when the configuration has no new_version_host entry;
        // either URL then passes through DebugConfig.rewriteUrl.
        if (url == null)
            url = "http://update.example/queryversionupdate";

        HttpPost httpPost = new HttpPost(DebugConfig.rewriteUrl(url));
        HttpClient httpClient = null;
        try {
            httpPost.setEntity(new StringEntity(requestData));
            httpPost.setHeader("Content-type", "application/xml; charset=utf-8");
            Context context = TApplication.getInstance();
            httpClient = createHttpClient(context);
            HttpResponse httpRes = httpClient.execute(httpPost);
            // Any status other than 200 throws, and the exception leaves through sneakyThrow
            // below.
            if (httpRes.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
                throw new IllegalStateException("请求失败");

            // 响应数据以头部开始, 头部长度由首个整数给出, 其后为XML内容
            Header[] headers = httpRes.getHeaders("Content-Length");
            // The body is read by its declared length, so a reply without Content-Length gives
            // null.
            if (headers == null || headers.length == 0)
                return null;

            String content;
            int contentLength = Integer.parseInt(headers[0].getValue());
            byte[] data = IOUtils.readBytes(httpRes.getEntity().getContent(), contentLength);
            ByteArrayInputStream dataInput = new ByteArrayInputStream(data);
            // The first integer in data gives the byte offset where the XML body starts: with 100
            // bytes of data and a value of 12, the body is bytes 12 to 99, which is 88 bytes.
            int xmlLenght = IOUtils.readInt(dataInput);
            IOUtils.skip(dataInput, xmlLenght - 2);

            headers = httpRes.getHeaders("Content-Encoding");
            if (headers == null || headers.length == 0)
                return null;

            // Any Content-Encoding other than "none" is treated as zipped and unzipped with
            // ZipUtils before UTF-8 decoding; a missing header gives null.
            boolean zip = !headers[0].getValue().equals("none");
            if (zip)
                content = new String(ZipUtils.unzip(data, xmlLenght, data.length - xmlLenght), "UTF-8");
            else
                content = new String(data, xmlLenght, data.length - xmlLenght, "UTF-8");

            // getElementsByTag below searches the whole document, and each read takes the first
            // match.
            Document doc = Jsoup.parse(content, "", Parser.xmlParser());

            Elements codeElems = doc.getElementsByTag("code");
            if (codeElems == null || codeElems.size() == 0)
                return null;

            // Each tag's text comes from its first child cast to TextNode, so an empty tag or a
            // non-numeric code throws out of this method.
            String code = ((TextNode) codeElems.get(0).childNode(0)).text();
            result = new UpdateEvent();
            result.code = Integer.parseInt(code);
            // A code other than 1 returns an event that carries only that code.
            if (result.code != 1)
                return result;

            Elements strategyElems = doc.getElementsByTag("strategy");
            // From here on, each missing tag returns the event with only the fields read so far,
            // so fields such as url can remain unset.
            if (strategyElems == null || strategyElems.size() == 0)
                return result;

            TextNode strategyEnode = (TextNode) strategyElems.get(0).childNode(0);
            result.strategy = Integer.parseInt(strategyEnode.text());

            Elements feaElems = doc.getElementsByTag("features");
            if (feaElems == null || feaElems.size() == 0)
                return result;

            Element feaElem = feaElems.get(0);
            // An empty features tag leaves features unset; otherwise '|' separators become line
            // breaks, so "a|b" shows as two lines.
            if (feaElem.childNodeSize() >= 1) {
                Node descriptionNode = feaElem.childNode(0);
                String sourceDescription = ((TextNode) descriptionNode).text();
                if (!TextUtils.isEmpty(sourceDescription))
                    sourceDescription = sourceDescription.replace("|", "\n");

                result.features = sourceDescription;
            }

            Elements urlElems = doc.getElementsByTag("url");
            if (urlElems == null || urlElems.size() == 0)
                return result;

            Element urlElem = urlElems.get(0);
            TextNode urlNode = (TextNode) urlElem.childNode(0);
            result.url = urlNode.text();

            Elements coreVElems = doc.getElementsByTag("coreversion");
            if (coreVElems == null || coreVElems.size() == 0)
                return result;
            Element coreVElem = coreVElems.get(0);
            TextNode coreVNode = (TextNode) coreVElem.childNode(0);
            result.coreVersion = coreVNode.text();
        } catch (Throwable e) {
            // Every failure, checked or not, is rethrown unchanged; check does not catch it, so it
            // reaches UpdateCheckTask, which logs it.
            throw sneakyThrow(e);
        } finally {
            // Each request builds its own client, so its connection manager is shut down here on
            // every path.
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * Builds the request body by string concatenation; only mode and uin vary, and uin arrives as
     * the decimal string of the long.
     */
    private String buildRequestXml(int mode, String uin) {
        String requestXml = "";
        requestXml += "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n";
        requestXml += "<request>";
        // 标签: protocol_version
        // 说明: 协议版本
        // 取值: 目前版本为4
        requestXml += "<protocol_version>4</protocol_version>";
        // 说明: mode:查询类型
        requestXml += "<query>";
        requestXml += "<mode>" + mode + "</mode>";
        requestXml += "</query>";
        // 标签:client_info
        // 说明: 客户端信息
        requestXml += "<client_info>";
        // 说明: 模块信息
        requestXml += "<module>";
        // 标签:guid
        // 说明: 模块标识
        requestXml += "<guid>{MODULE-GUID-PLACEHOLDER}</guid>";
        // 标签:language
        // 说明: 模块语言id
        requestXml += "<language>2052</language>";
        // 标签:version
        // 说明: 当前版本
        requestXml += "<version>1</version>";
        // 标签:pubno
        // 说明: 发布版本
        requestXml += "<pubno>1</pubno>";
        requestXml += "</module>";
        // 标签:os
        // 说明: 系统版本信息
        requestXml += "<os>";
        // major:主版本号
        // minor:次版本号
        // sp_major:SP主版本
        // sp_minor:SP次版本
        // bits:32/64操作系统位数
        requestXml += "<major>1</major><minor>1</minor><sp_major>0</sp_major>";
        requestXml += "<sp_minor>0</sp_minor><bits>32</bits>";
        requestXml += "</os>";
        // 标签:identity
        // 用户标识
        requestXml += "<identity>";
        // 标签:number
        // 用户号码
        requestXml += "<number>" + uin + "</number>";
        requestXml += "<richflag></richflag>";
        requestXml += "</identity>";
        requestXml += "</client_info>";
        requestXml += "</request>";
        return requestXml;
    }

    private HttpClient createHttpClient(Context context) {
        HttpParams params = new BasicHttpParams();

        // Waits at most 1000 ms for a pooled connection, 3000 ms to connect on Wi-Fi or 10000 ms
        // otherwise, and 4000 ms for each socket read.
        ConnManagerParams.setTimeout(params, 1000);
        HttpConnectionParams.setConnectionTimeout(params, HttpUtils.isWifi(context) ? 3000
                : 10000);
        HttpConnectionParams.setSoTimeout(params, 4000);

        // Registers plain http on port 80 and https on port 443 with the default socket factories.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        ClientConnectionManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
        return new DefaultHttpClient(manager, params);
    }

    @Override
    public String toString() {
        return "HttpNewVersionDetector{" +
                "uin=" + uin +
                ", updateEvent=" + updateEvent +
                '}';
    }

    /**
     * 将异常原样抛出(包括受检异常), 由调用方统一处理
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as-is without being
        // declared; the caller's throw of the return value only satisfies the compiler and is
        // never reached.
        throw (T) thrown;
    }
}
