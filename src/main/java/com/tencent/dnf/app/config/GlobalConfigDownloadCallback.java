/*
 * Handles a finished config download. On success it passes the text to
 * GlobalConfig.parseConfigJson and writes the same text to the cache file only if parsing
 * succeeded. It then reports a json_download event with the parse result and URL. Any other result
 * code is only logged.
 */
package com.tencent.dnf.app.config;

import com.tencent.common.downloader.Downloader;
import com.tencent.common.log.TLog;
import com.tencent.common.mta.MtaHelper;
import com.tencent.qt.alg.util.ResCloser;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

final class GlobalConfigDownloadCallback implements Downloader.Callback<String> {
	final File cacheFile;
	
	GlobalConfigDownloadCallback(File file) {
		cacheFile = file;
	}
	
	@Override
	public void onStart(String url) {
	}
	
	@Override
	public void onProgress(String url, float progress) {
	}
	
	@Override
	public void onComplete(String url, Downloader.ResultCode resultCode, String reuslt) {
		if (resultCode == Downloader.ResultCode.SUCCESS) {
			TLog.debug("GlobalConfig", "loadFromNetwork success");
			boolean isSuccess = GlobalConfig.parseConfigJson(reuslt);
			if (isSuccess) {
				OutputStream out = null;
				// The cache file is overwritten with the raw downloaded text. Any exception here
				// is caught, so the event below is still reported.
				try {
					out = new FileOutputStream(cacheFile);
					out = new BufferedOutputStream(out);
					out.write(reuslt.getBytes());
				} catch (Exception e) {
				} finally {
					ResCloser.close(out);
				}
			}
			Properties props = new Properties();
			props.put("success", isSuccess);
			props.put("url", url);
			MtaHelper.reportEvent("json_download", props);
		} else {
			TLog.debug("GlobalConfig", "loadFromNetwork ResultCode = " + resultCode);
		}
	}
}
