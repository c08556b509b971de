/*
 * Defines a fixed tree of app directories under external storage and creates them when needed.
 * Each getter makes its directory if it is absent and returns the path string, while createAll
 * walks the full list with parents before children.
 */
package com.tencent.dnf.util;

import android.os.Environment;

import java.io.File;

public class DirManager
{
	public static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Ends with a separator, so the subdirectory names are appended directly.
	 */
	public static final String rootDir = externalRoot + File.separator
            + "tencent" + File.separator
            + "dnf" + File.separator;
	private static final String logDir = rootDir + "log";
	private static final String configDir = rootDir + "config";
	private static final String imageDir = rootDir + "image";
	private static final String cacheDir = rootDir + "cache";
	private static final String gamesDir = rootDir + "games";
	private static final String lolDir = gamesDir + File.separator + "lol";
	private static final String heroDir = lolDir + File.separator + "hero";

	/**
	 * In this list, parents come before their children.
	 */
	private static final File[] allDirs =
	{ new File(rootDir), new File(logDir), new File(configDir), new File(imageDir), new File(cacheDir),
			new File(gamesDir), new File(lolDir), new File(heroDir) };

	public static String getConfigDir()
	{
		return ensureDir(configDir);
	}

	public static String getLogDir()
	{
		return ensureDir(logDir);
	}

	public static String getImageDir()
	{
		return ensureDir(imageDir);
	}

	public static String getCacheDir()
	{
		return ensureDir(cacheDir);
	}

	private static String ensureDir(String dir)
	{
		File externalDir = new File(dir);
		if(!externalDir.exists())
		{
			// The mkdirs result is ignored, so the path is returned even if creation failed.
			externalDir.mkdirs();
		}
		return dir;
	}

	public static void createAll()
	{
		for(File dir : allDirs)
		{
			if(!dir.exists())
			{
				// Stops at the first failure, leaving the later directories uncreated.
				if(!dir.mkdirs())
				{
					// 创建失败，不再创建其余目录
					break;
				}
			}
		}
	}
}
