/*
 * Reads a debug file named hosts from the config directory into two maps. Lines before a marker
 * are host mappings; lines from the marker onward are key/value settings. load must run before
 * getConfig, getHostMapping or rewriteUrl can return anything, and it sets jumpUrl from the jump
 * setting when that setting is present.
 */
package com.tencent.dnf.util;

import android.net.Uri;

import com.tencent.common.log.TLog;
import com.tencent.qt.alg.util.ResCloser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DebugConfig
{

	public static String jumpUrl = null;

	private static Map<String, String> hostMap = new HashMap<String, String>();
	private static Map<String, String> configMap = new HashMap<String, String>();

	public static void load()
	{
		File configFile = new File(DirManager.getConfigDir(), "hosts");
		BufferedReader br = null;
		boolean isPart = false;
		String line = null;
		try
		{
			if(!configFile.exists())
			{
				return;
			}
			br = new BufferedReader(new FileReader(configFile));
			while((line = br.readLine()) != null)
			{
				// Once a line starting with ##config# has been seen, the flag stays set, so every
				// later line goes to configMap.
				if(!isPart)
				{
					isPart = line.startsWith("##config#");
				}
				// Lines starting with # are skipped, including the marker line itself. This check
				// uses the untrimmed line.
				if(line.startsWith("#"))
				{
					continue;
				}
				if(!line.contains("="))
				{
					continue;
				}
				// Text after a second = is dropped; for example, a=b=c maps a to b. A repeated key
				// overwrites the earlier value.
				String[] str = line.trim().split("=", -1);
				if(isPart)
				{
					configMap.put(str[0], str[1]);
				}
				else
				{
					hostMap.put(str[0], str[1]);
				}
			}
		} catch(IOException e)
		{
			TLog.printStackTrace(e);
		} finally
		{
			ResCloser.close(br);
		}

		String gameJumpUrl = getConfig("jump");
		if(gameJumpUrl != null)
		{
			jumpUrl = gameJumpUrl;
		}

	}

	public static String getConfig(String key)
	{
		return configMap.get(key);
	}

	public static String getHostMapping(String host)
	{
		return hostMap.get(host);
	}

	/**
	 * 重写url，host在hosts文件中存在映射的情况下才会重写URL
	 */
	public static String rewriteUrl(String url)
	{
		if(hostMap == null || url == null)
		{
			return url;
		}
		Uri u = Uri.parse(url);
		String host = u.getHost();
		if(host == null)
			return url;
		for(Map.Entry<String, String> entry : hostMap.entrySet())
		{
			if(host.equals(entry.getKey()))
			{
				// replaceFirst treats the key as a regular expression and replaces its first match
				// anywhere in the full URL.
				url = url.replaceFirst(entry.getKey(), entry.getValue());
				break;
			}
		}
		return url;
	}
}
