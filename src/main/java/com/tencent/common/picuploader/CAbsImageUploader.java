/*
 * Base for asynchronous file uploads whose subclasses supply the URL, command numbers, optional
 * proto head and body, the encoded Comm field and response parsing. Calling submit packs the
 * arguments into an UploadImageItem and hands it to doUpload. doUpload checks the login data and
 * the file, fills an Uploader with form fields and the file, and starts the upload with an
 * ImageUploadListener bound to this instance. Failures before the upload go to the registered
 * Callback through notifyError.
 */
package com.tencent.common.picuploader;

import com.tencent.common.base.BaseApp;
import com.tencent.common.log.TLog;
import com.tencent.common.uploader.Uploader;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.util.DebugConfig;

import java.io.File;
import java.io.IOException;

/**
 * 基础的异步方式图片上传，不处理数据，只知道返回的result是否成功
 */
public abstract class CAbsImageUploader {
    /**
     * May be null, in which case errors are only logged.
     */
    Callback callback;
    /**
     * Holds whatever a subclass stores through setContext, such as a parsed response.
     */
    Object context;

    protected void setContext(Object context) {
        this.context = context;
    }

    public int submit(String filePath, int width, int height, byte format) {
        UploadImageItem item = new UploadImageItem();
        item.filePath = filePath;
        item.width = width;
        item.height = height;
        item.format = format;
        // Stamps the item with the time of the call, in epoch milliseconds.
        item.timestamp = System.currentTimeMillis();
        return doUpload(item);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Always logs first, then forwards to the callback only if one is set.
     */
    final void notifyError(int errorCode, Object errorInfo) {
        TLog.debug("ImageUploader", "onError(" + errorCode + ") " + errorInfo);
        if (callback != null) {
            callback.onError(errorCode, errorInfo);
        }
    }

    /**
     * Returns -1 when it stops early and 0 once the upload has been started; 0 says nothing about
     * whether the server accepted the file.
     */
    protected int doUpload(final UploadImageItem item) {
        int error = -1;
        String uploadUrl = DebugConfig.rewriteUrl(getUploadUrl());
        String commInfo = buildCommData(item);
        // A null Comm string from buildCommData is treated as not being logged in, reported with
        // code -4.
        if (commInfo == null) {
            notifyError(-4, "还没登录");
            return error;
        }
        File file = new File(item.filePath);
        if (!file.exists()) {
            notifyError(-1, "文件没找到");
            return error;
        }
        String fileName = file.getName();
        Uploader uploader = Uploader.Builder.create(BaseApp.getInstance());
        uploader.addParam("Version", "1");
        uploader.addParam("Cmd", getCmd() + "");
        // The proto head and body fields are sent only when they are neither null nor empty.
        if (getProtoHead() != null && !"".equals(getProtoHead())) {
            uploader.addParam("ProtoHead", getProtoHead());
        }
        if (getProtoBody() != null && !"".equals(getProtoBody())) {
            uploader.addParam("ProtoBody", getProtoBody());
        }
        uploader.addParam("Uin", TApplication.getSession(BaseApp.getInstance()).getSessionId() + "");
        uploader.addParam("FileName", fileName);
        uploader.addParam("Comm", commInfo);
        uploader.addFile("MIME", file);
        // The listener receives this uploader, tying the asynchronous reply back to this instance.
        uploader.upload(uploadUrl, new ImageUploadListener(CAbsImageUploader.this));
        error = 0;
        return error;
    }

    protected abstract int parseResponse(byte[] data) throws IOException;

    public abstract String getUploadUrl();

    protected abstract String buildCommData(UploadImageItem item);

    public abstract int getCmd();

    public abstract String getProtoHead();

    public abstract String getProtoBody();

    public interface Callback {
        void onError(int errorCode, Object errorMsg);

        void onProgress(int progress);
    }

    public static class UploadImageItem {
        public long timestamp;
        public String filePath;
        public int width;
        public int height;
        public byte format;
    }

}
