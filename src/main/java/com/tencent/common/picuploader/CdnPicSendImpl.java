/*
 * Uploads an ordinary picture through the shared form upload and decodes a hand-built binary
 * reply. The constructor fixes the URL, command and subcommand. buildCommData packs the session,
 * key, file digest, item fields and file name into one record and encodes it as the Comm string.
 * parseResponse checks the subcommand echo, reads the result code and, on success, stores the file
 * key, URL and extra bytes as the context.
 */
package com.tencent.common.picuploader;

import com.tencent.common.base.BaseApp;
import com.tencent.common.log.TLog;
import com.tencent.dnf.app.TApplication;
import com.tencent.qt.alg.util.FileUtils;
import com.tencent.qt.alg.util.IOUtils;
import com.tencent.qt.alg.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 普通图片的底层实现接口
 */
public class CdnPicSendImpl extends CAbsImageUploader {
    private String uploadUrl;
    private int cmd;
    private int subCmd;

    /**
     * All three values are kept unchanged and returned by the getters used during doUpload.
     */
    public CdnPicSendImpl(String uploadUrl, int cmd, int subCmd) {
        this.uploadUrl = uploadUrl;
        this.cmd = cmd;
        this.subCmd = subCmd;
    }

    @Override
    public int submit(String filePath, int width, int height, byte format) {
        UploadImageItem item = new UploadImageItem();
        item.filePath = filePath;
        item.width = width;
        item.height = height;
        item.format = format;
        item.timestamp = System.currentTimeMillis();
        return doUpload(item);
    }

    @Override
    public String getUploadUrl() {
        return uploadUrl;
    }

    @Override
    public int getCmd() {
        return cmd;
    }

    public int getSubCmd() {
        return subCmd;
    }

    /**
     * Returns null if the session key is missing or any write throws, so doUpload stops with code
     * -4.
     */
    @Override
    protected String buildCommData(UploadImageItem item) {
        byte[] key = TApplication.getSession(BaseApp.getInstance()).getTgpKey();
        if (key == null)
            return null;
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        // Only the low eight bits of the subcommand are written, so it must fit in one byte to
        // match the echo checked in parseResponse.
        bs.write(getSubCmd());
        try {
            IOUtils.write(bs, TApplication.getSession(BaseApp.getInstance()).getSessionId(), true);
            IOUtils.write(bs, 0L);
            IOUtils.write(bs, 0L);
            // The key length is a one-byte prefix, so only keys of up to 255 bytes are described
            // correctly.
            bs.write(key.length);
            bs.write(key);
            File file = new File(item.filePath);
            byte[] filedata = FileUtils.getDigest(file);
            // The same digest fills two consecutive slots of the record.
            bs.write(filedata);
            bs.write(filedata);
            IOUtils.write(bs, item.width, true);
            IOUtils.write(bs, item.height, true);
            bs.write(item.format);
            IOUtils.write(bs, file.getName(), "utf-8", true);
            IOUtils.write(bs, item.filePath);
            return StringUtils.encode(bs.toByteArray());
        } catch (IOException e) {

        }
        return null;
    }

    @Override
    protected int parseResponse(byte[] data) throws IOException {
        ByteArrayInputStream bs = new ByteArrayInputStream(data);
        // The first reply byte must echo this uploader's subcommand; otherwise the reply is
        // rejected with -1 before anything else is read.
        int subcmd = bs.read();
        TLog.debug("Pic", "subcmd = " + subcmd);
        if (subcmd != getSubCmd()) {
            return -1;
        }
        UploaderResult result = new UploaderResult();
        long error = IOUtils.read(bs);
        TLog.info("CdnPicSendImpl", "Rsp result:" + error);
        // Copied into the result whatever its value, but the result is only stored as context when
        // it is 0.
        result.result = error;
        if (error == 0) {
            // three length-prefixed byte fields follow a successful result
            int len = bs.read();
            // A length of 0, or -1 at the end of the stream, leaves the field null; for example, a
            // length byte of 5 allocates and fills five bytes.
            if (len > 0) {
                result.fileKey = new byte[len];
                bs.read(result.fileKey);
            }
            len = bs.read();
            if (len > 0) {
                result.url = new byte[len];
                bs.read(result.url);
            }
            len = bs.read();
            if (len > 0) {
                result.extra = new byte[len];
                bs.read(result.extra);
            }
            setContext(result);
        }
        // Returns 0 whenever the subcommand matches, even when the server's result code is
        // non-zero.
        return 0;
    }

    @Override
    public String getProtoHead() {
        return null;
    }

    @Override
    public String getProtoBody() {
        return null;
    }
}
