/*
 * Loads code patches into the running app. installPatch first extracts hack.apk from assets and
 * installs it, then reads PatchInfo from SharePrefUtil. When enabled is true, it uses the stored
 * patch only if canPatch confirms it is enabled, present, in the app version and session id
 * ranges, and correctly signed. Otherwise it uses a fixed external-storage jar, checked only for
 * existence and signature. The chosen file goes to DexUtil.installDex, and any exception makes
 * installPatch return false.
 */
package cn.dalderel.nuwa.ex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.base.BaseApp;
import com.tencent.common.util.NumUtil;

import java.io.File;

public class PatchManager {


	public static class PatchInfo {
		public String id;
		public String version;
		public String localPath;
		public String url;
		public String versionRange;
		public String uinRange;
		public boolean enabled;
	}

	private static PatchManager instance;

	private boolean enabled = true;

	private PatchManager() {
	}

	/**
	 * Creates the single instance lazily; synchronized so that concurrent first calls share one
	 * object.
	 */
	public static final synchronized PatchManager getInstance() {
		if (instance == null) {
			instance = new PatchManager();
		}
		return instance;
	}

	/**
	 * Yields -1 if the package lookup fails, and that -1 is then compared against the range like
	 * any real version code.
	 */
	private static int getVersionCode(Context ctx) {
		int version = -1;
		try {
			version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	public boolean installPatch(Context context) {
		File patchDir = new File(context.getFilesDir(), "patch_dexes");
		// mkdirs also returns false when the directory already exists, so this error is logged on
		// every run after the first and does not stop the install.
		if (!patchDir.mkdirs()) {
			Log.e("PatchManager", "create dir '" + patchDir + "' failed");
		}
		// The hack dex is installed before any patch check, whether or not a patch follows, and
		// its failures are only logged.
		installHackDex(context, patchDir);

		PatchInfo patchInfo = SharePrefUtil.getInstance().getPatchInfo(context);
		// With enabled false, canPatch is skipped and the stored patchInfo is ignored.
		if (enabled && !canPatch(context, patchInfo)) {
			Log.e("PatchManager", "shouldPatch false");
			return false;
		}

		String patchPath;
		if (enabled) {
			patchPath = patchInfo.localPath;
		} else {
			patchPath = "/sdcard/tencent/Qtl/lol/patch.jar";
			if (!new File(patchPath).exists()) {
				Log.w("PatchManager", "patch file '" + patchPath + "' not exist");
				return false;
			}
			if (!SignatureUtil.verifySignature(context, patchPath)) {
				Log.e("PatchManager", "signature does not match, return");
				return false;
			}
		}

		try {
			Log.i("PatchManager", "begin to install '" + patchPath + "' start");
			DexUtil.installDex(context, patchPath);
			Log.i("PatchManager", "install '" + patchPath + "' end");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("PatchManager", "", e);
			return false;
		}
		return true;
	}

	private void installHackDex(Context context, File patchDir) {
		try {
			Log.i("PatchManager", "copy assets");
			String srcPath = AssetUtils.extractAsset(context, "hack.apk", patchDir);
			Log.i("PatchManager", "begin to install hack.dex");
			DexUtil.installDex(context, srcPath);
			Log.i("PatchManager", "install hack.dex end");
		} catch (Exception e) {
			Log.e("PatchManager", "copy hack.apk failed");
			e.printStackTrace();
		}
	}

	private boolean canPatch(Context context, PatchInfo patchInfo) {
		if (!patchInfo.enabled) {
			Log.w("PatchManager", "patch disable");
			return false;
		} else {
			if (TextUtils.isEmpty(patchInfo.localPath)) {
				Log.w("PatchManager", "local path is empty");
				 
				return false;
			} else {
				File patchFile = new File(patchInfo.localPath);
				if (!patchFile.exists()) {
					Log.w("PatchManager", "patch file '" + patchFile + "' not exist");
					return false;
				} else {
					boolean versionMatches = versionInRange(context, patchInfo.versionRange);
					// the uin is only checked when the version matches
					boolean uinMatches = versionMatches && uinInRange(context, patchInfo.uinRange);
					if (!versionMatches || !uinMatches) {
						Log.e("PatchManager", "version or uin does not match, versionRange:" + patchInfo.versionRange + ", uinRange:" + patchInfo.uinRange);
						return false;
					}

					// The signature is checked last, after the cheaper file and range checks have
					// passed.
					boolean sigMatches = SignatureUtil.verifySignature(context, patchFile.getAbsolutePath());

					if (!sigMatches) {
						Log.e("PatchManager", "signature does not match, return");
						return false;
					}
				}
			}

		}
		return true;
	}

 


	public static boolean versionInRange(Context ctx, String versionRange) {
		return inRange(versionRange, getVersionCode(ctx));
	}

	public static boolean uinInRange(Context ctx, String uinRange) {
		return inRange(uinRange, BaseApp.getInstance().getSession().getSessionId());
	}

	/**
	 * Splits a "low:high" string and checks low <= value <= high, both ends included. For example,
	 * "100:200" accepts 100 and 200 but not 201. An empty string, or any split that does not give
	 * exactly two parts (such as "100:"), returns false.
	 */
	public static boolean inRange(String versionRange, long version) {
		if (TextUtils.isEmpty(versionRange)) {
			return false;
		}
		String[] nums = versionRange.split(":");
		if (nums.length != 2) {
			return false;
		} else {
			return version >= NumUtil.parseNumber(nums[0]) && version <= NumUtil.parseNumber(nums[1]) ? true : false;
		}
	}

}
