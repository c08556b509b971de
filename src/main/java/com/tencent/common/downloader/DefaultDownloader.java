/*
 * Fetches a URL over HTTP either as text or into a file, using the cache manager to revalidate,
 * resume or fall back to stored copies. Text loads return any cached copy at once and queue a
 * runnable on the task consumer for the network request, while file downloads run on the caller's
 * thread. A file download builds a request, adds a Range header when resuming from a .bak file or
 * conditional headers in cache mode, then writes the body either straight to the target or through
 * the .bak file. It then records the response's Last-Modified, Etag, the target path and a resume
 * offset. The current request and stream are kept in fields so cancel() can abort them, and each
 * read loop polls the cancelled flag between chunks.
 */
package com.tencent.common.downloader;

import android.text.TextUtils;

import com.tencent.common.beacon.BeaconHelper;
import com.tencent.common.log.TLog;
import com.tencent.common.thread.TaskConsumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class DefaultDownloader implements Downloader
{
	/**
	 * Substituted by downloadSync when the caller passes a null callback, so the rest of that
	 * method can call it without null checks.
	 */
	public static final Callback defaultCallback = new EmptyCallback();
	/**
	 * Static, so it applies to every client built by createHttpClient; the same value is the pool
	 * wait, connect and socket read timeout in milliseconds (20000 is 20 s).
	 */
	static int timeoutMillis = 20000;
	/**
	 * Cleared at the start of downloadSync and set by cancel(); each read loop checks it before
	 * writing a chunk.
	 */
	private boolean cancelled = false;
	/**
	 * Only read by createRequest; setCookieHeader resets it to null.
	 */
	private ArrayList<NameValuePair> cookies;
	DownloadMode downloadMode;
	/**
	 * Bytes in the .bak file, including any resume offset. It is set to -1 once a known-length
	 * download completes, and downloadFromRemote2 reads it as the resume point when writing
	 * throws.
	 */
	private long downloadedLength = 0L;
	/**
	 * Held so closeConnection can abort the request that is in flight.
	 */
	HttpGet currentRequest = null;
	private InputStream currentStream = null;
	private String defaultCharset = "utf8";
	private String url;
	private String cacheKey;
	/**
	 * Set in loadWithCache from the cached file's modification time, or null when no cached file
	 * exists.
	 */
	private Date lastModified;
	/**
	 * Raw Cookie value that createRequest adds after any name/value cookies.
	 */
	private String cookieHeader = null;
	private boolean gzipEnabled = true;
	private boolean cacheEnabled = true;

	/**
	 * A null charset falls back to utf8; cacheEnabled only controls whether readAndCache stores
	 * body text in the cache manager.
	 */
	public DefaultDownloader(String url,
			DownloadMode downloadMode, boolean cacheEnabled,
			String defaultCharset)
	{
		this.url = url;
		this.downloadMode = downloadMode;
		this.defaultCharset = defaultCharset;
		if (this.defaultCharset == null)
			this.defaultCharset = "utf8";
		this.cacheEnabled = cacheEnabled;
	}

	/**
	 * Caching of loaded text is on and the fallback charset is utf8.
	 */
	public DefaultDownloader(String url,
			DownloadMode downloadMode)
	{
		this(url, downloadMode, true, null);
	}
	
	@Override
	public void setCookieHeader(String cookieHeader) 
	{
		this.cookieHeader = cookieHeader;
		// Replacing the header also drops the name/value cookie list, so only this header is sent.
		cookies = null;
	}

	@Override
	public String load(Downloader.Callback<String> callback)
	{
		return loadWithCache(callback, null);
	}

	/**
	 * Joins cookies as name=value; pairs into one Cookie header, e.g. a=1 and b=2 give "a=1;b=2;".
	 * A non-empty cookieHeader adds a second Cookie header, so both can be sent.
	 */
	final HttpGet createRequest(String requestUrl)
	{
		HttpGet request = new HttpGet(requestUrl);
		if ((this.cookies != null) && (this.cookies.size() > 0))
		{
			StringBuilder builder = new StringBuilder();
			Iterator iterator = this.cookies.iterator();
			while (iterator.hasNext())
			{
				NameValuePair pair = (NameValuePair) iterator
						.next();
				builder.append(pair.getName() + "="
						+ pair.getValue() + ";");
			}
			request.addHeader("Cookie", builder.toString());
		}

		if(!TextUtils.isEmpty(this.cookieHeader))
			request.addHeader("Cookie", this.cookieHeader);
		return request;
	}

	/**
	 * Returns cached text at once, or null, and queues a DownloadRunnable for the network fetch.
	 * With a non-null file, that file is the cache and the cache manager is not consulted;
	 * otherwise the expire data stored under the cache key names the file.
	 */
	public String loadWithCache(Downloader.Callback<String> callback,
			File file)
	{
		String content = null;
		String requestUrl = getUrl();
		String key = getCacheKey();
		CacheManager.ExpireData expireData = null;
		File cachedFile = file;
		lastModified = null;
		if (file == null)
		{
			CacheManager kCache = CacheManager.getInstance();
			if (kCache != null)
			{
				CacheManager.ExpireData foundExpireData = kCache.getExpireData(key);
				if(foundExpireData != null)
				{
					cachedFile = new File(foundExpireData.filePath);
					expireData = foundExpireData;
				}
			}
		}
		if ((cachedFile != null) && (cachedFile.exists()))
		{
			lastModified = new Date(cachedFile.lastModified());
			content = Utils.readFileToString(cachedFile, "utf8");
		}

		// Aborts any earlier request or stream of this downloader before a new fetch is queued.
		closeConnection();
		// the cached content is only handed on together with its expire data
		String cachedContent = content;
		// A caller-supplied file never has expire data, so its text is returned here but not
		// passed to the runnable.
		if ((content == null) || (expireData == null))
		{
			expireData = null;
			cachedContent = null;
		}
		TaskConsumer.getInstance().execute(new DownloadRunnable(this, callback, requestUrl,
				expireData, key, cachedContent, file));
		return content;
	}

	private String getCacheKey()
	{
		// Uses the URL as the key when cacheKey is null or empty.
		return TextUtils.isEmpty(this.cacheKey) ? getUrl() : this.cacheKey;
	}

	@Override
	public void downloadToFile(File targetFile, Callback<File> callback)
	{
		downloadSync(targetFile, false, callback);
	}

	/**
	 * Only when the stored file still exists, adds max-age=0 plus If-Modified-Since and
	 * If-None-Match from the stored values, so the server can answer 304. Returns the file built
	 * from the stored path, which may not exist, or null when no path is stored.
	 */
	private File addValidationHeaders(HttpGet request,
			CacheManager.ExpireData expireData)
	{
		File fileCache = null;
		if(expireData.filePath != null)
		{
			fileCache = new File(expireData.filePath);
			if(fileCache.exists())
			{
				request.addHeader("Cache-Control", "max-age=0");
				if(!isEmptyString(expireData.lastModified))
					request.addHeader("If-Modified-Since", expireData.lastModified);
				if (!isEmptyString(expireData.etag))
					request.addHeader("If-None-Match", expireData.etag);
			}
		}
		return fileCache;
	}
	
	/**
	 * Resumes only if a positive offset is stored and the .bak file of the stored path exists. For
	 * example, httpRange 4096 sends "bytes=4096-" and returns 4096; otherwise nothing is added and
	 * 0 is returned.
	 */
	private long addRangeHeader(HttpGet request, CacheManager.ExpireData expireData)
	{
		long offset = 0L;
		if((expireData.filePath != null) && (expireData.httpRange > 0L))
		{
			File bakFile = getBackupFile(new File(expireData.filePath));
			if(bakFile.exists())
			{
				request.addHeader("RANGE", "bytes="+expireData.httpRange+"-");
				offset = expireData.httpRange;
			}
		}
		return offset;
	}

	/**
	 * Reports through the callback: onStart, then the request; 304 copies the cached file, 200 or
	 * 206 streams to the file, and other codes go to the error path. On any exception a cancelled
	 * download reports CANCEL. Otherwise, in USER_CACHE or ONLY_FROM_LOCAL mode, an existing
	 * cached file is reported as FROM_LOCAL, and if there is none the result is ERROR.
	 */
	public void downloadSync(File targetFile, boolean continueDownload,
			Downloader.Callback<File> callback)
	{
		closeConnection();
		this.cancelled = false;
		Downloader.Callback usedCallback = callback;
		if (usedCallback == null)
			usedCallback = defaultCallback;

		long startTime = System.currentTimeMillis();
		try
		{
			usedCallback.onStart(this.url);
			// This mode skips the network by going straight to the catch block's cache fallback.
			if(downloadMode == DownloadMode.ONLY_FROM_LOCAL)
				throw new RuntimeException("Get url from local");
			
			HttpClient httpClient = createHttpClient();
			HttpGet request = createRequest(this.url);
			this.currentRequest = request;
			CacheManager localCache = CacheManager.getInstance();
			File fileCache = null;
			long offset = 0L;
			if (localCache != null)
			{
				// Looked up by URL, not by getCacheKey(), so a custom cache key does not apply to
				// file downloads.
				CacheManager.ExpireData expireData = localCache
						.getExpireData(this.url);
				if (expireData != null)
				{
					if(continueDownload)
					{
						offset = addRangeHeader(request, expireData);
						TLog.info("DefaultDownloader", "downloadBySyn(): continueDownaloadOffset = "+offset);
					}
					// Conditional headers are added only when not resuming and only in USER_CACHE
					// mode; otherwise fileCache stays null.
					if(offset <= 0)
					{
						if(downloadMode == DownloadMode.USER_CACHE)
							fileCache = addValidationHeaders(request, expireData);
					}
				}
			}

			HttpResponse response = httpClient
					.execute(request);
			int responseCode = response.getStatusLine().getStatusCode();
			if (responseCode == 304)
			{
				// After conditional headers, 304 means the cached file is current; it is copied to
				// the target unless it is the same file.
				if (!targetFile.equals(fileCache))
					Utils.copyFile(fileCache, targetFile, true);
				usedCallback.onComplete(this.url, Downloader.ResultCode.FROM_LOCAL,
						targetFile);
				return;
			}

			if ((responseCode == 200) || (responseCode == 206))
			{
				if(responseCode != 206)
				{
					// A 200 means the server sent the whole body despite any Range header, so
					// writing restarts at byte 0.
					offset = 0;
				}
				TLog.info("DefaultDownloader",	"downloadBySyn(): start download at offset  = "+offset);
				HttpEntity entity = response.getEntity();
				// Taken only for the success report; it is -1 when the length is unknown.
				long length = 0L;
				if(entity != null) length = entity.getContentLength();
				downloadFromRemote2(response, targetFile, usedCallback, offset);
				if (!this.cancelled)
					BeaconHelper.reportHttpSuccess(this.url, System.currentTimeMillis()-startTime, length);
			}
			else
			{
				BeaconHelper.reportHttpFailure(this.url, responseCode);
				throw new IOException("download fail, status code = "
						+ responseCode);
			}
		} catch (Exception e)
		{
			// Timeouts get their own report before the general handling below.
			if(e instanceof SocketTimeoutException)
			{
				BeaconHelper.reportHttpTimeout(this.url, System.currentTimeMillis() - startTime);
			}
			e.printStackTrace();
			if (this.cancelled)
				usedCallback.onComplete(this.url, Downloader.ResultCode.CANCEL,
						null);
			else
			{
				
				CacheManager fallbackCacheManager = CacheManager.getInstance();
				if ((fallbackCacheManager != null)
						&& ((this.downloadMode == DownloadMode.USER_CACHE)
								|| (this.downloadMode == DownloadMode.ONLY_FROM_LOCAL)))
				{
					File cacheFile = fallbackCacheManager.getCacheFile(this.url);
					if ((cacheFile != null) && (cacheFile.exists()))
					{
						usedCallback.onComplete(this.url,
								Downloader.ResultCode.FROM_LOCAL, cacheFile);
						return;
					}
				}
				usedCallback.onComplete(this.url, Downloader.ResultCode.ERROR,
						null);
			}
		}
	}

	/**
	 * Reads the whole body into memory, unzipping when Content-Encoding contains gzip. The charset
	 * is sniffed from headers and bytes, with defaultCharset as fallback, and the text is stored
	 * in the cache manager unless cancelled or caching is off. Returns null when cancelled;
	 * checked exceptions are rethrown unchecked through sneakyThrow.
	 */
	protected String readAndCache(HttpResponse response,
			File file)
	{
		try
		{
			String content = null;
			HttpEntity entity = response.getEntity();
			if (entity == null)
				throw new NullPointerException();

			InputStream inputStream = entity.getContent();
			this.currentStream = inputStream;
			if (inputStream == null)
				throw new NullPointerException();

			if (this.gzipEnabled)
			{
				Header encodingHeader = response
						.getFirstHeader("Content-Encoding");
				if ((encodingHeader != null) && (encodingHeader.getValue() != null)
						&& (encodingHeader.getValue().toLowerCase().indexOf("gzip") > -1))
					inputStream = new GZIPInputStream(this.currentStream);
			}
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream(
					10240);
			byte[] buffer = new byte[5120];
			int k;
			try
			{
				while ((k = inputStream.read(buffer)) != -1)
				{
					// A cancel stops after a chunk is read but before it is written, leaving a
					// partial body.
					if (this.cancelled)
						break;
					outputStream.write(buffer, 0, k);
				}

			} finally
			{
				Utils.closeQuietly(outputStream);
				Utils.closeQuietly(inputStream);
			}

			// The sniffer gets its own stream over the bytes, which decodeStream closes.
			// outputStream can still be read after closeQuietly because closing a
			// ByteArrayOutputStream has no effect.
			String str = decodeContent(
					response,
					new ByteArrayInputStream(outputStream
							.toByteArray()));
			byte[] bytes = outputStream.toByteArray();
			if (bytes != null)
			{
				content = new String(bytes, str);
				CacheManager localCache2 = CacheManager.getInstance();
				if ((localCache2 != null) && (!this.cancelled)&& (this.cacheEnabled))
				{
					try
					{
						localCache2.put(getCacheKey(), response, content,
								file);
					} catch (Exception ex)
					{
						TLog.e("DefaultDownloader", "add to cache error : "
								+ ex.getMessage());
					}
				}

				if (this.cancelled)
					content = null;
			}
			return content;
		} catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Unknown length (-1) writes straight to the target from the start and ignores
	 * continueDownloadStart. Known length goes through the .bak file so it can resume.
	 * downloadStart ends as -1 for a finished known-length download or an unknown-length one, and
	 * as the byte count on cancel or on a write error.
	 */
	protected void downloadFromRemote2(HttpResponse response,
			File targetFile, Callback callback, long continueDownloadStart)
	{
		try
		{
			Exception error = null;
			long downloadStart = -1;
			
			HttpEntity entity = response.getEntity();
			if (entity == null)
				throw new NullPointerException();

			InputStream inputStream = entity.getContent();
			this.currentStream = inputStream;
			if (inputStream == null)
				throw new NullPointerException();

			long length = entity.getContentLength();
			byte[] buffer = new byte[5120];
			
			if (length < 0L)
			{
				downloadUnknownLength(targetFile, inputStream, buffer);
			} else
				try
				{
					downloadStart = downloadByKnownLength2(targetFile, inputStream, buffer,
							callback, continueDownloadStart, length);
				} catch (Exception downloadError)
				{
					downloadStart = this.downloadedLength;
					error = downloadError;
				}
			
			// Cache data is saved when resuming, when there are bytes to resume from, or when not
			// cancelled; a cancelled fresh download with nothing written saves nothing. A stored
			// -1 fails addRangeHeader's positive check, so a finished file is not resumed.
			if ((continueDownloadStart > 0L) || (downloadStart > 0L)
					|| (!this.cancelled))
			{
				saveToCache(this.url, response, targetFile, downloadStart);
				TLog.info("DefaultDownloader", "downloadFromRemote(): continueDownloadStart = "+downloadStart);
			}
			
			// A write error is rethrown only after its resume offset is saved, so downloadSync's
			// catch still handles it.
			if (error != null)
				throw error;
			if (this.cancelled)
				callback.onComplete(this.url, Downloader.ResultCode.CANCEL,
						null);
			else
				callback.onComplete(this.url, Downloader.ResultCode.SUCCESS,
						targetFile);
		} catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Replaces the entry for key with the response's validators, the target's absolute path and
	 * the resume offset; a failing put is only logged.
	 */
	public void saveToCache(String key, HttpResponse response, File targetFile, long offset)
	{
		CacheManager localCache = CacheManager.getInstance();
		if (localCache != null)
		{
			String lastModified = Utils.getHeader(response,"Last-Modified");
			String etag = Utils.getHeader(response, "Etag");
			CacheManager.ExpireData expireData = new CacheManager.ExpireData();
			expireData.lastModified = lastModified;
			expireData.etag = etag;
			expireData.filePath = targetFile.getAbsolutePath();
			expireData.httpRange = offset;
			try
			{
				localCache.put(key, expireData);
			} catch (Exception ex)
			{
				TLog.e("DefaultDownloader", "add to cache error : "
						+ ex.getMessage());
			}
		}
	}

	/**
	 * Each step is guarded separately, so a failing abort still lets the stream close; a field is
	 * nulled only when its step succeeds.
	 */
	private void closeConnection()
	{
		try
		{
			if (this.currentRequest != null)
			{
				this.currentRequest.abort();
				this.currentRequest = null;
			}
		} catch (Throwable ignored)
		{
		}
		try
		{
			if (this.currentStream != null)
			{
				this.currentStream.close();
				this.currentStream = null;
			}
		} catch (Throwable ignored)
		{
		}
	}

	/**
	 * Overwrites the target from the start with no progress callbacks; a cancel leaves a truncated
	 * target file.
	 */
	private void downloadUnknownLength(File targetFile,
			InputStream inputStream, byte[] buffer)
	{
		try
		{
			try
			{
				FileOutputStream fileOutputStream = new FileOutputStream(
						targetFile);
				try
				{
					for (int i = -1; (i = inputStream.read(buffer)) != -1;)
					{
						if (this.cancelled)
							break;
						fileOutputStream.write(buffer, 0, i);
					}
				} finally
				{
					fileOutputStream.close();
				}
			} finally
			{
				Utils.closeQuietly(inputStream);
			}
		} catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * For example, 512 of 2048 bytes gives 25.0; a size of 0 with nothing downloaded gives NaN.
	 */
	private float computePercent(long downloadedLength, long size)
	{
		float f1 = (float) ((double) downloadedLength / size);
		return 100.0F * f1;
	}

	/**
	 * Appends ".bak" to the absolute path; the partial download lives there until it is renamed.
	 */
	private File getBackupFile(File targetFile)
	{
		return new File(targetFile.getAbsoluteFile() + ".bak");
	}

	/**
	 * size is the remaining Content-Length plus the resume offset, e.g. offset 4096 and length
	 * 6144 give 10240 and a first progress of 40%. Writes into the .bak file at the offset,
	 * reports progress at most every 100 ms, and on completion renames .bak to the target. Returns
	 * -1 when finished and the byte count when cancelled.
	 */
	private long downloadByKnownLength2(File targetFile,
			InputStream inputStream, byte[] buffer,
			Callback callback, long continueDownloadStart, long length)
	{
		try
		{
			this.downloadedLength = continueDownloadStart < 0L ? 0L : continueDownloadStart;
			long size = length + this.downloadedLength;
			float percent = computePercent(this.downloadedLength, size);
			callback.onProgress(this.url, percent);
			TLog.info("DefaultDownloader", "downloadByKnownLength() : start = "+this.downloadedLength +" ,size = "+size);
			RandomAccessFile randomAccessFile = null;
			File backupFile = null;
			// Back-dated by 100 ms so the first chunk already triggers a progress callback.
			long startTime = System.currentTimeMillis() - 100L;
			try
			{
				backupFile = getBackupFile(targetFile);
				randomAccessFile = new RandomAccessFile(backupFile, "rw");
				randomAccessFile.seek(this.downloadedLength);
				
				int n = -1;
				while ((n = inputStream.read(buffer)) != -1)
				{
					if(this.cancelled) break;
					randomAccessFile.write(buffer, 0, n);
					this.downloadedLength += n;
					
					long nowTime = System.currentTimeMillis();
					if (nowTime - startTime >= 100L)
					{
						percent = computePercent(this.downloadedLength, size);
						callback.onProgress(this.url, percent);
						startTime = nowTime;
					}
				}
				
				randomAccessFile.close();
				if(!this.cancelled)
				{
					// -1 marks completion, so if the rename below throws, downloadFromRemote2
					// stores no resume offset.
					this.downloadedLength = -1L;
					if(!backupFile.renameTo(targetFile.getAbsoluteFile()))
						throw new IOException("rename file fail.");
					boolean deleteSuccess = backupFile.delete();
					if (!deleteSuccess) 
					{// a failed delete is only logged
						TLog.e("Common", "DefaultDownLoader downloadByKnownLength delete fail");
					}
				}
			} 
			finally
			{
				Utils.closeQuietly(inputStream);
				Utils.closeQuietly(randomAccessFile);
			}
			return this.cancelled ? this.downloadedLength : -1;
		} catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Sets the flag before aborting, so a read that fails because of the abort is reported as
	 * CANCEL by downloadSync.
	 */
	@Override
	public synchronized void cancel()
	{
		this.cancelled = true;
		closeConnection();
	}

	public String getUrl()
	{
		return this.url;
	}

	static boolean isEmptyString(String str)
	{
		return (str == null) || (str.length() == 0);
	}

	/**
	 * Returns a charset name, not decoded text: the sniffed one, or defaultCharset when sniffing
	 * fails or finds none.
	 */
	public String decodeContent(HttpResponse httpResponse, InputStream is)
	{
		String str = decodeStream(getHeaderPairs(httpResponse), is);
		if (str == null)
			str = this.defaultCharset;
		return str;
	}

	/**
	 * Copies each response header into a name/value list, which is empty when there are no
	 * headers.
	 */
	public List<NameValuePair> getHeaderPairs(HttpResponse httpResponse)
	{
		Header[] headers = httpResponse.getAllHeaders();
		int i = 0;
		if (headers != null)
			i = headers.length;

		ArrayList pairs = new ArrayList(i);
		if (i > 0)
		{
			int m = headers.length;
			for (int n = 0; n < m; ++n)
			{
				Header header = headers[n];
				pairs.add(new NameValuePair(header.getName(),
						header.getValue()));
			}
		}

		return pairs;
	}

	/**
	 * An IO error while sniffing gives null, and the stream is closed in every case.
	 */
	public String decodeStream(List<NameValuePair> headerList,
			InputStream ins)
	{
		String charSet = null;
		try
		{
			charSet = EncodingSniffer.sniff(headerList, ins);
		} catch (IOException e)
		{
			charSet = null;
		}
		finally
		{
			Utils.closeQuietly(ins);
		}
		
		return charSet;
	}

	/**
	 * Each call builds a new client with its own thread-safe connection pool: plain http on port
	 * 80 and https on port 443 with the library's default SSL socket factory.
	 */
	static synchronized HttpClient createHttpClient()
	{
		BasicHttpParams httpParams = new BasicHttpParams();
		int curTimeout = timeoutMillis;
		ConnManagerParams.setTimeout(httpParams, curTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParams, curTimeout);
		HttpConnectionParams.setSoTimeout(httpParams, curTimeout);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(
				httpParams, schemeRegistry);
		return new DefaultHttpClient(connManager, httpParams);
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * USER_CACHE enables revalidation and cache fallback. ONLY_FROM_NET uses neither.
	 * ONLY_FROM_LOCAL skips the request and only tries the cache.
	 */
	public enum DownloadMode {
		USER_CACHE, ONLY_FROM_NET, ONLY_FROM_LOCAL;
	}
}
