package cn.dalderel.nuwa.ex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the description of the patch to install from the "nuwa_patch" preferences. A missing entry
 * reads as empty, so a patch never announced there is a disabled one.
 */
public class SharePrefUtil {

	private static SharePrefUtil instance;

	public static synchronized SharePrefUtil getInstance() {
		if (instance == null) {
			instance = new SharePrefUtil();
		}
		return instance;
	}

	private SharePrefUtil() {
	}

	public PatchManager.PatchInfo getPatchInfo(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("nuwa_patch", Context.MODE_PRIVATE);
		PatchManager.PatchInfo info = new PatchManager.PatchInfo();
		info.id = prefs.getString("id", null);
		info.version = prefs.getString("version", null);
		info.localPath = prefs.getString("local_path", null);
		info.url = prefs.getString("url", null);
		info.versionRange = prefs.getString("version_range", null);
		info.uinRange = prefs.getString("uin_range", null);
		info.enabled = prefs.getBoolean("enabled", false);
		return info;
	}
}
