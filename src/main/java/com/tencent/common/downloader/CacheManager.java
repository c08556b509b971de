package com.tencent.common.downloader;

import com.tencent.common.base.BaseApp;

import org.apache.http.HttpResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The downloader's cache: for each key (a URL) the file holding its content and the validators of
 * the response (Last-Modified, ETag), plus how far an interrupted file download got. Entries live in
 * the app's cache dir, one ".meta" file each, so they outlast the process.
 */
public class CacheManager {

	/**
	 * Where a key's content is and how to revalidate it. httpRange is the byte count a file download
	 * reached before it stopped; 0 or less means nothing to resume.
	 */
	public static class ExpireData {
		public String filePath;
		public String lastModified;
		public String etag;
		public long httpRange;
	}

	private static CacheManager instance;

	private final File dir;
	private final Map<String, ExpireData> entries = new HashMap<String, ExpireData>();

	CacheManager(File dir) {
		this.dir = dir;
		dir.mkdirs();
	}

	/**
	 * Null until the application has started.
	 */
	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			BaseApp app = BaseApp.getInstance();
			if (app == null) {
				return null;
			}
			instance = new CacheManager(new File(app.getCacheDir(), "downloader"));
		}
		return instance;
	}

	public synchronized ExpireData getExpireData(String key) {
		ExpireData data = entries.get(key);
		if (data == null) {
			data = readMeta(key);
			if (data != null) {
				entries.put(key, data);
			}
		}
		return data;
	}

	/**
	 * The file holding key's content, or null when key has no entry.
	 */
	public File getCacheFile(String key) {
		ExpireData data = getExpireData(key);
		return data == null || data.filePath == null ? null : new File(data.filePath);
	}

	/**
	 * Stores content (UTF-8) in file, or in a cache file of its own when file is null, with the
	 * response's validators.
	 */
	public void put(String key, HttpResponse response, String content, File file) throws IOException {
		File target = file != null ? file : new File(dir, hash(key));
		Writer writer = new OutputStreamWriter(new FileOutputStream(target), "UTF-8");
		try {
			writer.write(content);
		} finally {
			Utils.closeQuietly(writer);
		}
		ExpireData data = new ExpireData();
		data.filePath = target.getAbsolutePath();
		data.lastModified = Utils.getHeader(response, "Last-Modified");
		data.etag = Utils.getHeader(response, "Etag");
		put(key, data);
	}

	public synchronized void put(String key, ExpireData data) throws IOException {
		Properties meta = new Properties();
		if (data.filePath != null) {
			meta.setProperty("filePath", data.filePath);
		}
		if (data.lastModified != null) {
			meta.setProperty("lastModified", data.lastModified);
		}
		if (data.etag != null) {
			meta.setProperty("etag", data.etag);
		}
		meta.setProperty("httpRange", Long.toString(data.httpRange));
		OutputStream out = new FileOutputStream(metaFile(key));
		try {
			meta.store(out, null);
		} finally {
			Utils.closeQuietly(out);
		}
		entries.put(key, data);
	}

	public synchronized void remove(String key) {
		entries.remove(key);
		metaFile(key).delete();
	}

	private ExpireData readMeta(String key) {
		File file = metaFile(key);
		if (!file.exists()) {
			return null;
		}
		Properties meta = new Properties();
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			meta.load(in);
		} catch (IOException e) {
			return null;
		} finally {
			Utils.closeQuietly(in);
		}
		ExpireData data = new ExpireData();
		data.filePath = meta.getProperty("filePath");
		data.lastModified = meta.getProperty("lastModified");
		data.etag = meta.getProperty("etag");
		data.httpRange = Long.parseLong(meta.getProperty("httpRange", "0"));
		return data;
	}

	private File metaFile(String key) {
		return new File(dir, hash(key) + ".meta");
	}

	private static String hash(String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
