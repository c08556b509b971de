/*
 * Declares the download contract: text loads and file downloads report through a Callback with
 * start, progress and completion events, where completion carries a ResultCode. Factory builds
 * DefaultDownloader instances.
 */
package com.tencent.common.downloader;

import java.io.File;

public abstract interface Downloader
{
	
  public abstract String load(Callback<String> callback);

  public abstract void downloadToFile(File file, Callback<File> callback);

  public abstract void cancel();

  public abstract void setCookieHeader(String cookieHeader);

  public static final class Config
  {
  }

  public static abstract interface Callback<T>
  {
    public abstract void onStart(String url);

    public abstract void onProgress(String url,float percent);

    public abstract void onComplete(String url,ResultCode status, T value);
  }

  public static enum ResultCode {
    SUCCESS, ERROR, CANCEL, FROM_LOCAL;
  }

  public static abstract class Factory
  {
    public static Downloader create(String url, boolean cacheEnabled)
    {
      // cacheEnabled picks USER_CACHE or ONLY_FROM_NET; storing loaded text stays on.
      return new DefaultDownloader(url, cacheEnabled ? DefaultDownloader.DownloadMode.USER_CACHE : DefaultDownloader.DownloadMode.ONLY_FROM_NET);
    }

    public static Downloader create(String url, boolean cacheEnabled, boolean useCache)
    {
      // The third flag controls whether loaded text is stored in the cache manager.
      return new DefaultDownloader(url, cacheEnabled ? DefaultDownloader.DownloadMode.USER_CACHE : DefaultDownloader.DownloadMode.ONLY_FROM_NET, useCache, null);
    }
  }
}
