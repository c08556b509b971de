/*
 * Turns upload events from an Uploader into result codes on a CAbsImageUploader. Response headers
 * are decoded and parsed by the uploader, progress goes to its callback, and every failure becomes
 * code -4.
 */
package com.tencent.common.picuploader;

import android.text.TextUtils;

import com.tencent.common.uploader.Uploader;
import com.tencent.qt.alg.crypt.Base64;
import com.tencent.qt.alg.util.StringUtils;

import java.util.Map;

class ImageUploadListener implements Uploader.Listener {

    final CAbsImageUploader uploader;

    ImageUploadListener(CAbsImageUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(Map<String, String> responseHeader,
            String resultMsg) {
        int resultCode;

        String version = responseHeader.get("Version");
        String cmd = responseHeader.get("Cmd");
        String commStr = responseHeader.get("Comm");
        String protoBodyStr = responseHeader.get("ProtoBody");

        try {
            // Version must be 1. The Comm header is used when Cmd matches uploader.getCmd();
            // otherwise a Base64 ProtoBody is decoded. A missing or non-numeric Version or Cmd
            // makes parseInt throw, giving -1 instead of falling through to ProtoBody.
            if (Integer.parseInt(version) == 1 && cmd != null && Integer.parseInt(cmd) == uploader.getCmd() && !TextUtils.isEmpty(commStr)) {
                byte[] commBytes = StringUtils.toBytes(commStr);
                resultCode = uploader.parseResponse(commBytes);
            } else if (Integer.parseInt(version) == 1 && !TextUtils.isEmpty(protoBodyStr)) {
                byte[] protoBody = Base64.decode(protoBodyStr.getBytes());
                resultCode = uploader.parseResponse(protoBody);
            } else {
                resultCode = -4;
                uploader.notifyError(resultCode, "协议格式不符");
                return;
            }
        } catch (Exception exp) {
            resultCode = -1;
        }

        uploader.notifyError(resultCode, uploader.context);
    }

    @Override
    public void onProgress(float percent) {
        // The cast truncates, so 42.9 is reported as 42.
        if (uploader.callback != null)
            uploader.callback.onProgress((int) percent);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(Uploader.ErroCode code, int detail) {
        uploader.notifyError(-4, "上传失败");
    }
}
