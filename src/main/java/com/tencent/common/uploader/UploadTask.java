/*
 * Posts an Uploader's params, then its files, as one multipart/form-data body over
 * HttpURLConnection. It reports start, progress and then a success or failure to the listener, all
 * on the thread that runs it.
 */
package com.tencent.common.uploader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One multipart/form-data POST of an Uploader's values and files.
 */
class UploadTask implements Runnable {
	private static final String BOUNDARY = "----UploaderBoundary7d4a6d158c9";
	private static final String LINE_END = "\r\n";

	final Uploader uploader;
	final String url;
	final Uploader.Listener listener;

	UploadTask(Uploader uploader, String url, Uploader.Listener listener) {
		this.uploader = uploader;
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.onStart();
		long total = 0;
		// Every file is checked and sized before any connection opens, so a missing file fails
		// early with FILE_ERROR, and total covers all files for progress.
		for (File file : uploader.files) {
			if (!file.isFile()) {
				listener.onFailure(Uploader.ErroCode.FILE_ERROR, 0);
				return;
			}
			total += file.length();
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// A stalled server ends the upload as a failure instead of holding the thread.
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			// Chunked mode with 0 takes the default chunk size, so the body's length need not be
			// known up front.
			conn.setChunkedStreamingMode(0);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			for (Map.Entry<String, String> param : uploader.params.entrySet()) {
				out.writeBytes("--" + BOUNDARY + LINE_END);
				out.write(("Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + LINE_END + LINE_END).getBytes("UTF-8"));
				// A null param value is sent as the text "null".
				out.write(String.valueOf(param.getValue()).getBytes("UTF-8"));
				out.writeBytes(LINE_END);
			}
			long sent = 0;
			byte[] buffer = new byte[8192];
			for (int i = 0; i < uploader.files.size(); i++) {
				File file = uploader.files.get(i);
				out.writeBytes("--" + BOUNDARY + LINE_END);
				// fileNames is read by the same index as files, giving each file its form field
				// name.
				out.write(("Content-Disposition: form-data; name=\"" + uploader.fileNames.get(i) + "\"; filename=\"" + file.getName() + "\"" + LINE_END).getBytes("UTF-8"));
				out.writeBytes("Content-Type: application/octet-stream" + LINE_END + LINE_END);
				InputStream in = new FileInputStream(file);
				try {
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						sent += n;
						// The percent of all file bytes sent so far: with a total of 20000, the
						// first full 8192-byte read reports 40.96.
						listener.onProgress(total == 0 ? 100f : sent * 100f / total);
					}
				} finally {
					in.close();
				}
				out.writeBytes(LINE_END);
			}
			// The closing boundary ends in "--" to mark the end of the body.
			out.writeBytes("--" + BOUNDARY + "--" + LINE_END);
			out.flush();
			out.close();

			int status = conn.getResponseCode();
			// Only 200 counts as success, so a 201, for example, is reported as HTTP_ERROR with
			// its status.
			if (status != HttpURLConnection.HTTP_OK) {
				listener.onFailure(Uploader.ErroCode.HTTP_ERROR, status);
				return;
			}
			Map<String, String> headers = new HashMap<String, String>();
			for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
				if (header.getKey() != null && header.getValue() != null && !header.getValue().isEmpty()) {
					// Only each header's first value is kept, and the status line, which has a
					// null key, is skipped.
					headers.put(header.getKey(), header.getValue().get(0));
				}
			}
			listener.onSuccess(headers, readBody(conn.getInputStream()));
		} catch (IOException e) {
			// Connection, write and read errors all end here as NETWORK_ERROR with no status,
			// including a file that fails partway through reading.
			listener.onFailure(Uploader.ErroCode.NETWORK_ERROR, 0);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String readBody(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			return body.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
