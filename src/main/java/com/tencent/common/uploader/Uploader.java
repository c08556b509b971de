package com.tencent.common.uploader;

import android.content.Context;

import com.tencent.common.thread.ThreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts named text values and files to a URL as one multipart/form-data request, in the background.
 * The listener hears the start, the share of the files sent (0 to 100), and then either the
 * response's headers and body or what went wrong.
 */
public class Uploader {

	public interface Listener {
		void onStart();

		void onProgress(float percent);

		void onSuccess(Map<String, String> responseHeader, String resultMsg);

		/**
		 * detail is the HTTP status for HTTP_ERROR, otherwise 0.
		 */
		void onFailure(ErroCode code, int detail);
	}

	public enum ErroCode {
		FILE_ERROR, NETWORK_ERROR, HTTP_ERROR
	}

	public static class Builder {
		public static Uploader create(Context context) {
			return new Uploader(context);
		}
	}

	final Context context;
	final Map<String, String> params = new LinkedHashMap<String, String>();
	final List<String> fileNames = new ArrayList<String>();
	final List<File> files = new ArrayList<File>();

	Uploader(Context context) {
		this.context = context;
	}

	public void addParam(String name, String value) {
		params.put(name, value);
	}

	public void addFile(String name, File file) {
		fileNames.add(name);
		files.add(file);
	}

	public void upload(String url, Listener listener) {
		ThreadManager.execute(new UploadTask(this, url, listener));
	}
}
