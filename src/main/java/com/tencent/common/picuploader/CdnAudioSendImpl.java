/*
 * Uploads an audio file through the shared form upload and reads the reply as a SoundUploadRsp.
 * buildCommData packs the session, key, file digest, item fields and file name into a binary
 * record and encodes it as the Comm string. parseResponse stores the decoded reply as the context
 * and returns its result code.
 */
package com.tencent.common.picuploader;

import com.tencent.common.base.BaseApp;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.app.TApplication;
import com.tencent.protocol.uploadsvr.SoundUploadRsp;
import com.tencent.qt.alg.util.FileUtils;
import com.tencent.qt.alg.util.IOUtils;
import com.tencent.qt.alg.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class CdnAudioSendImpl extends CAbsImageUploader {
    private String uploadUrl;
    private int cmd;
    private int subCmd;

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
     * Returns null when the session has no key or a write fails, and doUpload then reports "not
     * logged in".
     */
    @Override
    protected String buildCommData(UploadImageItem item) {
        byte[] key = TApplication.getSession(BaseApp.getInstance()).getTgpKey();
        if (key == null)
            return null;
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        // Record order is the subcommand byte, session id, two zero longs, one-byte key length and
        // key, the file digest written twice, width, height, format byte, UTF-8 file name and file
        // path.
        bs.write(getSubCmd());
        try {
            IOUtils.write(bs, TApplication.getSession(BaseApp.getInstance()).getSessionId(), true);
            IOUtils.write(bs, 0L);
            IOUtils.write(bs, 0L);
            bs.write(key.length);
            bs.write(key);
            File file = new File(item.filePath);
            byte[] filedata = FileUtils.getDigest(file);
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
        // Decodes the whole payload with Wire, so malformed data surfaces as the declared
        // IOException.
        SoundUploadRsp rsp = WireHelper.getWire().parseFrom(data, SoundUploadRsp.class);
        setContext(rsp);
        return rsp.result;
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
