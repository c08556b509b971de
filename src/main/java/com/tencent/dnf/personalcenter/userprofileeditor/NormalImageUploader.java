/*
 * Creates a CdnPicSendImpl uploader whose host is read from the chat_upload_host app property,
 * with a built-in default used when that property is null or empty.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.text.TextUtils;

import com.tencent.common.config.AppConfig;
import com.tencent.common.picuploader.CdnPicSendImpl;

public class NormalImageUploader extends CdnPicSendImpl {

    private static int maxWidth = 200;
    private static int maxHeight = 200;

    /**
     * Static so it can be called inside the super() argument list.
     */
    private static String getUploadHost() {
        String host = AppConfig.properties.getProperty("chat_upload_host");
        if (TextUtils.isEmpty(host)) {
            host = "http://picupload.example/cgi-bin/chat_picupload";
        }
        return host;
    }
    
    public NormalImageUploader() {
        super(getUploadHost(), 2, 5);
    }
}
