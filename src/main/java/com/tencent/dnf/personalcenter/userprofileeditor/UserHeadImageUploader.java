/*
 * Uploads head pictures to the host named by the chat_upload_host property, or to a built-in host
 * when that property is empty, and builds display URLs for uploaded images.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.text.TextUtils;

import com.tencent.common.config.AppConfig;
import com.tencent.common.picuploader.CdnPicSendImpl;

/**
 * UserHeadImageUploader
 * 封装头像请求包
 */
public class UserHeadImageUploader extends CdnPicSendImpl {
	public static String getHeadUrl(String str) {
		// Appends imageSize, which is 120, as the last path segment, so an id "abc" ends in
		// /abc/120.
		return "http://" + "img.example" + '/' + str + '/' + imageSize;
	}

	private static String getUploadHost() {
		String str = AppConfig.properties.getProperty("chat_upload_host");
		if (TextUtils.isEmpty(str)) {
			str = "http://upload.example/cgi-bin/chat_picupload";
		}
		return str;
	}

	private static int headSize = 120;
	private static int imageSize = 120;

	public UserHeadImageUploader() {
		super(getUploadHost(), 2, 14);
	}
}
