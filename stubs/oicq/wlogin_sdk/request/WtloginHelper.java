/*
 * Stand-in for the QQ sign-in SDK (oicq.wlogin_sdk.request.WtloginHelper), outside code: a plain
 * stand-in that lets the code run. It talks to no server: an account signs in with its password, a
 * numeric account as that QQ number and any other account as a QQ number derived from it. The
 * passwords are those of the stand-in backend's seed accounts (seed.json in stubs/standin, or in the
 * folder the system property standin.dir names); an account the seed does not list keeps the password
 * of its first sign-in in this process. Another password is refused with result 1 ("密码错误"), also
 * when it comes back with a right picture code.
 * The accounts signed in are remembered on the device, newest first, so they can sign in again
 * without a password until their data is cleared. The app server's signature carries its session
 * key, sealed (cryptor) with APP_SERVER_KEY, the key the app's server shares with the sign-in.
 * The fourth password sign-in of one account within ten minutes is asked for a picture code
 * first, drawn into a PNG. Requests return at once and their results reach the listener later, on
 * the main looper.
 * Quick sign-in hands over to the mobile QQ app (QQ_APP) when the device has it; the app answers with
 * the QQ number it has signed in, as the text extra "uin". That answer's signature signs the same
 * account in with an empty password.
 */
package oicq.wlogin_sdk.request;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.cryptor;
import oicq.wlogin_sdk.tools.util;

public class WtloginHelper {
	/** Returned when a request was accepted: its result comes to the listener. */
	private static final int RET_PENDING = -1001;
	/** Returned at once, with no callback, for an empty account or password. */
	private static final int RET_BAD_INPUT = -1003;
	/** Results passed to the listener. */
	private static final int RET_OK = 0;
	private static final int RET_WRONG_PASSWORD = 1;
	private static final int RET_NEED_PICTURE_CODE = 2;
	private static final int RET_NO_STORED_SIGN_IN = 15;

	/** Ticket types: the app server's key and signature, the skey, and the per-domain pskeys. */
	private static final int TICKET_KEY_SIG = 128;
	private static final int TICKET_SKEY = 4096;
	private static final int TICKET_PSKEY = 0x100000;

	private static final int PICTURE_CODE_AFTER_ATTEMPTS = 3;
	private static final long ATTEMPT_WINDOW_MS = 10 * 60 * 1000L;
	private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
	private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final String PREFS = "wtlogin_standin";
	private static final String KEY_ACCOUNTS = "accounts";
	private static final String TAG = "WtloginHelper";
	public static final byte[] APP_SERVER_KEY = "app server key 1".getBytes();

	/** The mobile QQ app's quick sign-in screen, in the package that the app's share menu names. */
	private static final ComponentName QQ_APP = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.QuickSignInActivity");

	private final Context context;
	private final SharedPreferences prefs;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final SecureRandom random = new SecureRandom();
	private WtloginListener listener = new WtloginListener();
	/** Picture code asked for, by QQ number. */
	private final Map<String, String> pictureCodes = new HashMap<String, String>();
	private final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
	/** The password typed with the sign-in that was asked for a picture code, by QQ number. */
	private final Map<String, String> pendingPasswords = new HashMap<String, String>();
	/** The accounts' passwords by QQ number, as the sign-in server keeps them; read from the seed first. */
	private static Map<String, String> passwords;
	/** Times of recent password sign-ins, by QQ number. */
	private final Map<String, List<Long>> attempts = new HashMap<String, List<Long>>();

	public WtloginHelper(Context context) {
		this.context = context.getApplicationContext();
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void SetListener(WtloginListener listener) {
		this.listener = listener;
	}

	/** The stand-in always draws its picture codes as PNG, whatever format is asked for. */
	public void SetImgType(int type) {
	}

	/** The intent for the mobile QQ app's quick sign-in screen, or null when the device lacks the app. */
	public Intent PrepareQloginIntent(long appid, long subAppid, String version) {
		Intent intent = new Intent().setComponent(QQ_APP).putExtra("appid", appid);
		return context.getPackageManager().resolveActivity(intent, 0) == null ? null : intent;
	}

	/** The QQ app's answer as a signature for the account it names, or null when it names none. */
	public WUserSigInfo ResolveQloginIntent(Intent intent) {
		String uin = intent.getStringExtra("uin");
		if (TextUtils.isEmpty(uin)) {
			return null;
		}
		WUserSigInfo userSig = new WUserSigInfo();
		userSig.uin = uin;
		userSig.qqAppUin = uin;
		return userSig;
	}

	/** The account signed in last whose data has not been cleared, or null. */
	public WloginLastLoginInfo GetLastLoginInfo() {
		List<String> accounts = storedAccounts();
		return accounts.isEmpty() ? null : new WloginLastLoginInfo(accounts.get(0));
	}

	public void ClearUserLoginData(String account, long appid) {
		if (TextUtils.isEmpty(account)) {
			return;
		}
		List<String> accounts = storedAccounts();
		accounts.remove(uinOf(account));
		storeAccounts(accounts);
	}

	/** True unless the account has signed in on this device and its data was not cleared since. */
	public boolean IsNeedLoginWithPasswd(String account, long appid) {
		return TextUtils.isEmpty(account) || !storedAccounts().contains(uinOf(account));
	}

	public boolean GetBasicUserInfo(String account, WloginSimpleInfo info) {
		if (TextUtils.isEmpty(account) || !storedAccounts().contains(uinOf(account))) {
			return false;
		}
		info._uin = Long.parseLong(uinOf(account));
		return true;
	}

	public static Ticket GetUserSigInfoTicket(WUserSigInfo userSig, int type) {
		return userSig == null ? null : userSig.tickets.get(type);
	}

	public int GetStWithPasswd(final String account, final long appid, final int subAppid, final long sigMap,
			String password, final WUserSigInfo userSig) {
		if (TextUtils.isEmpty(account)) {
			return RET_BAD_INPUT;
		}
		final String uin = uinOf(account);
		// an empty password signs in only the account that the QQ app's answer names
		boolean fromQqApp = TextUtils.isEmpty(password) && userSig != null && uin.equals(userSig.qqAppUin);
		if (TextUtils.isEmpty(password) && !fromQqApp) {
			return RET_BAD_INPUT;
		}
		log("GetStWithPasswd " + uin);
		final int ret;
		final String message;
		if (fromQqApp) {
			signIn(uin, userSig);
			ret = RET_OK;
			message = "";
		} else if (pictureCodes.containsKey(uin) || countAttempt(uin) > PICTURE_CODE_AFTER_ATTEMPTS) {
			newPictureCode(uin);
			pendingPasswords.put(uin, password);
			ret = RET_NEED_PICTURE_CODE;
			message = "请输入验证码";
		} else if (!isPassword(uin, password)) {
			ret = RET_WRONG_PASSWORD;
			message = "密码错误";
		} else {
			signIn(uin, userSig);
			ret = RET_OK;
			message = "";
		}
		mainHandler.post(() -> listener.OnGetStWithPasswd(uin, appid, subAppid, sigMap, account, userSig, ret,
				new ErrMsg(message)));
		return RET_PENDING;
	}

	public int GetStWithoutPasswd(String account, final long srcAppid, final long dstAppid, final int subDstAppid,
			final long sigMap, final WUserSigInfo userSig) {
		if (TextUtils.isEmpty(account)) {
			return RET_BAD_INPUT;
		}
		final String uin = uinOf(account);
		log("GetStWithoutPasswd " + uin);
		final int ret;
		final String message;
		if (storedAccounts().contains(uin)) {
			signIn(uin, userSig);
			ret = RET_OK;
			message = "";
		} else {
			ret = RET_NO_STORED_SIGN_IN;
			message = "请重新登录";
		}
		mainHandler.post(() -> listener.OnGetStWithoutPasswd(uin, srcAppid, dstAppid, subDstAppid, sigMap, userSig,
				ret, new ErrMsg(message)));
		return RET_PENDING;
	}

	/**
	 * Checks the code typed against the picture last drawn for the account, ignoring case. A right
	 * code signs the account in if the password typed before was its own; a wrong one, or none asked
	 * for, draws a new picture.
	 */
	public int CheckPictureAndGetSt(final String account, byte[] code, final WUserSigInfo userSig) {
		final String uin = uinOf(account);
		String expected = pictureCodes.get(uin);
		final int ret;
		final String message;
		if (expected != null && code != null && expected.equalsIgnoreCase(new String(code).trim())) {
			pictureCodes.remove(uin);
			pictures.remove(uin);
			attempts.remove(uin);
			if (isPassword(uin, pendingPasswords.remove(uin))) {
				signIn(uin, userSig);
				ret = RET_OK;
				message = "";
			} else {
				ret = RET_WRONG_PASSWORD;
				message = "密码错误";
			}
		} else {
			newPictureCode(uin);
			ret = RET_NEED_PICTURE_CODE;
			message = "验证码错误";
		}
		mainHandler.post(() -> listener.OnCheckPictureAndGetSt(account, null, userSig, ret, new ErrMsg(message)));
		return RET_PENDING;
	}

	public int RefreshPictureData(final String account, final WUserSigInfo userSig) {
		final byte[] data = newPictureCode(uinOf(account));
		mainHandler.post(() -> listener.OnRefreshPictureData(account, userSig, data, RET_OK, new ErrMsg("")));
		return RET_PENDING;
	}

	/** The PNG of the picture code asked for, or null when none is. */
	public byte[] GetPictureData(String account) {
		return TextUtils.isEmpty(account) ? null : pictures.get(uinOf(account));
	}

	/** A numeric account is its own QQ number; any other stands for one derived from its text. */
	private static String uinOf(String account) {
		String trimmed = account.trim();
		if (trimmed.matches("[1-9][0-9]{0,17}")) {
			return trimmed;
		}
		return String.valueOf(1000000000L + (trimmed.toLowerCase().hashCode() & 0x7fffffffL));
	}

	/** True when password is the account's; an account with none yet takes this one. */
	private static synchronized boolean isPassword(String uin, String password) {
		if (passwords == null) {
			passwords = new HashMap<String, String>();
			File seed = new File(System.getProperty("standin.dir", "stubs/standin"), "seed.json");
			try (Reader reader = new InputStreamReader(new FileInputStream(seed), "UTF-8")) {
				for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("accounts")) {
					passwords.put(uinOf(e.getAsJsonObject().get("account").getAsString()),
							e.getAsJsonObject().get("password").getAsString());
				}
			} catch (IOException e) {
				Log.w(TAG, "no seed accounts: " + e);
			}
		}
		if (!passwords.containsKey(uin)) {
			passwords.put(uin, password);
		}
		return passwords.get(uin).equals(password);
	}

	/** Records a password sign-in and returns how many fell within the window, this one included. */
	private int countAttempt(String uin) {
		long now = SystemClock.elapsedRealtime();
		List<Long> times = attempts.get(uin);
		if (times == null) {
			times = new ArrayList<Long>();
			attempts.put(uin, times);
		}
		for (Iterator<Long> it = times.iterator(); it.hasNext();) {
			if (now - it.next() > ATTEMPT_WINDOW_MS) {
				it.remove();
			}
		}
		times.add(now);
		return times.size();
	}

	private void signIn(String uin, WUserSigInfo userSig) {
		userSig.uin = uin;
		byte[] key = randomBytes(16);
		userSig.tickets.put(TICKET_KEY_SIG, new Ticket(cryptor.a(key, 0, key.length, APP_SERVER_KEY), key, null));
		userSig.tickets.put(TICKET_SKEY, new Ticket(("@" + randomText(9)).getBytes(), null, null));
		Map<String, byte[]> pskeys = new HashMap<String, byte[]>();
		for (String domain : userSig._domains) {
			pskeys.put(domain, randomText(44).getBytes());
		}
		userSig.tickets.put(TICKET_PSKEY, new Ticket(null, null, pskeys));
		List<String> accounts = storedAccounts();
		accounts.remove(uin);
		accounts.add(0, uin);
		storeAccounts(accounts);
		log("signed in " + uin);
	}

	private byte[] newPictureCode(String uin) {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
		}
		Bitmap bitmap = Bitmap.createBitmap(130, 53, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(36);
		paint.setFakeBoldText(true);
		for (int i = 0; i < code.length(); i++) {
			canvas.drawText(String.valueOf(code.charAt(i)), 12 + i * 28, 38 + random.nextInt(8) - 4, paint);
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		bitmap.recycle();
		byte[] data = png.toByteArray();
		pictureCodes.put(uin, code.toString());
		pictures.put(uin, data);
		return data;
	}

	private List<String> storedAccounts() {
		String stored = prefs.getString(KEY_ACCOUNTS, "");
		List<String> accounts = new ArrayList<String>();
		if (!TextUtils.isEmpty(stored)) {
			accounts.addAll(Arrays.asList(stored.split(",")));
		}
		return accounts;
	}

	private void storeAccounts(List<String> accounts) {
		prefs.edit().putString(KEY_ACCOUNTS, TextUtils.join(",", accounts)).commit();
	}

	private byte[] randomBytes(int count) {
		byte[] bytes = new byte[count];
		random.nextBytes(bytes);
		return bytes;
	}

	private String randomText(int count) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < count; i++) {
			text.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
		}
		return text.toString();
	}

	private static void log(String message) {
		if (util.LOGCAT_OUT && util.LOG_LEVEL >= 1) {
			Log.d(TAG, message);
		}
	}
}
