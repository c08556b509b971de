package com.tencent.common.downloader;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and response helpers of the downloader.
 */
public class Utils {

	/**
	 * The whole file decoded with charset, or null when it cannot be read.
	 */
	public static String readFileToString(File file, String charset) {
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(file.length(), 32));
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), charset);
		} catch (IOException e) {
			return null;
		} finally {
			closeQuietly(in);
		}
	}

	/**
	 * Copies src to dst. With overwrite false an existing dst is left as it is.
	 */
	public static void copyFile(File src, File dst, boolean overwrite) throws IOException {
		if (dst.exists() && !overwrite) {
			return;
		}
		File parent = dst.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException ignored) {
			// nothing left to do with a stream that fails to close
		}
	}

	/**
	 * Value of the response's first header called name, or null.
	 */
	public static String getHeader(HttpResponse response, String name) {
		Header header = response.getFirstHeader(name);
		return header == null ? null : header.getValue();
	}
}
