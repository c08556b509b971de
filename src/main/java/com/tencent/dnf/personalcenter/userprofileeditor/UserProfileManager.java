/*
 * Process-wide store of user profiles, backed by an in-memory map and a per-user database, with
 * remote fetches for missing or stale entries. Single lookups go through fetchUserProfile, which
 * answers from the cache first and then asks the server when told to or when the cached copy is
 * more than five minutes old. Lists go through a UserProfileBatchLoader that checks the same cache
 * and requests the rest in chunks of 20. Updates go through setUserProfile. The constructor opens
 * the database for the current session and registers the logout and SSO-success subscribers.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.Subscriber;
import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.base.DataHandler;
import com.tencent.dnf.base.ListDataCacheInterface;
import com.tencent.dnf.base.ListDataHandler;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.dnf.components.db.DBEntityManagerFactory;
import com.tencent.dnf.db.User;
import com.tencent.dnf.loginservice.LoginEvent;
import com.tencent.dnf.personalcenter.TGPUserProfile;
import com.tencent.protocol.usercentersvr.SOURCE_TYPE;
import com.tencent.qt.alg.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * UserProfileManager
 * 用户配置管理类
 */
public class UserProfileManager implements ListDataCacheInterface<String, TGPUserProfile> {

	/**
	 * volatile is needed for the double-checked locking in getInstance, so another thread never
	 * sees a partly built instance.
	 */
	private static volatile UserProfileManager instance;
	/**
	 * Session id the database was opened for, set by initUserDatabase.
	 */
	long uid;

	/**
	 * Null until a database is opened; getCachedUserProfile then uses only the memory map.
	 */
	EntityManager<User> userEntityManager;

	public static UserProfileManager getInstance() {
		if (instance == null) {
			synchronized (UserProfileManager.class) {
				if (instance == null)
					instance = new UserProfileManager();
			}
		}

		return instance;
	}

	/**
	 * Field initializers run before the constructor body, so both subscribers exist when the
	 * constructor registers them.
	 */
	Subscriber<LoginEvent.LogoutEvent> logoutSubscriber = new LogoutSubscriber(this);
	Subscriber<LoginEvent.SSOSuccessEvent> ssoSuccessSubscriber = new SsoSuccessSubscriber(this);

	protected UserProfileManager() {
		long uid = TApplication.getSession(TApplication.getInstance()).getSessionId();
		// A session id of 0 leaves the database unopened.
		if (uid != 0) {
			initUserDatabase(uid);
		}
		NotificationCenter.getInstance().subscribe(LoginEvent.LogoutEvent.class, logoutSubscriber);
		NotificationCenter.getInstance().subscribe(LoginEvent.SSOSuccessEvent.class, ssoSuccessSubscriber);
	}

	//初始化用户数据库
	void initUserDatabase(long uid) {
		this.uid = uid;
		// The uid's decimal string is passed as the factory key.
		userEntityManager = DBEntityManagerFactory.getInstance(TApplication.getInstance(), String.valueOf(this.uid)).getEntityManager(User.class,
				null);
	}

	public void getUserProfile(String uuid, DataHandler<TGPUserProfile> handler) {
		// Cache-first lookup that reaches the server only when the cached copy is missing or
		// stale.
		fetchUserProfile(uuid, false, handler);
	}

	@Deprecated
	public void getUserProfiles(List<String> uuids, boolean fromServer, ListDataHandler<String, TGPUserProfile> handler) {
		// fromServer is ignored and the default list source is used.
		getUserProfilesBySource(uuids, SOURCE_TYPE.SOURCE_TYPE_USER_DATA_LIST_DEFAULT.getValue(), handler);
	}

	public void getUserProfilesBySource(List<String> uuids, int sourceType, ListDataHandler<String, TGPUserProfile> handler) {
		UserProfileBatchLoader loader = new UserProfileBatchLoader(sourceType, handler);
		loader.load(uuids);
	}

	/**
	 * 获取用户配置，优先读取本地缓存
	 **/
	public void fetchUserProfile(String uid, boolean fromServer, DataHandler<TGPUserProfile> handler) {
		// An empty uid returns without ever calling the handler.
		if (TextUtils.isEmpty(uid))
			return;

		// 查看本地缓存
		TGPUserProfile profile = getCachedUserProfile(uid);
		if (profile != null) {
			if (handler != null)
				handler.handleData(profile, true);

			long now = System.currentTimeMillis();
			// 300000 ms is five minutes: a copy last modified 6 minutes ago (360000 ms) is
			// refreshed, while one from 4 minutes ago is refreshed only when fromServer is set.
			// The same handler is also passed to the remote request.
			if (fromServer || (now - profile.user.lastModifyTimestamp) > 300000L) {
				requestUserProfile(uid, fromServer, handler);
			}
		} else {
			requestUserProfile(uid, fromServer, handler);
		}
	}

	/**
	 * 更新用户配置
	 */
	public void setUserProfile(String uuid, long uin, String nick, String headUrl, int gender, OperationHandler<Boolean> handler) {
		SetUserProtocol.Param param = new SetUserProtocol.Param(uuid, uin);
		// Null nick, null headUrl and -1 gender are passed through unchanged, and the same values
		// go to UpdateProfileCallback together with the handler.
		param.setNick(nick).setPicUrl(headUrl).setGender(gender);
		new SetUserProtocol().send(param, new UpdateProfileCallback(this, uuid, nick, headUrl, gender, handler));
	}

	/**
	 * Every access shown here holds the map's own lock.
	 */
	final Map<String, TGPUserProfile> profileCache = new HashMap<String, TGPUserProfile>();

	public TGPUserProfile getCachedUserProfile(String uid) {
		TGPUserProfile profile = null;
		synchronized (profileCache) {
			profile = profileCache.get(uid);
		}

		// The lock is released during the query, so two threads missing the same uid can both read
		// the database and both put, and the later put wins. Misses are not recorded, so a uid
		// that is absent is queried again on every call.
		if (profile == null && userEntityManager != null) {
			Selector selector = Selector.create();
			selector.where("uuid", "LIKE", uid);
			List<User> users = userEntityManager.findAll(selector);
			if (CollectionUtils.isNotEmpty(users)) {
				// Only the first matching row is used.
				User user = users.get(0);
				profile = new TGPUserProfile();
				profile.user = user;

				synchronized (profileCache) {
					profileCache.put(uid, profile);
				}
			}
		}
		return profile;
	}

	//请求远程数据
	private void requestUserProfile(String uid, boolean fromServer, DataHandler<TGPUserProfile> handler) {
		TLog.info("jdoe|UserProfileManager", String.format("[getUserProfile|%s] about to query remote", uid));
		GetUserProtocol.Param param = new GetUserProtocol.Param(uid, fromServer, false);
		new GetUserProtocol().send(param, new GetUserCallback(this, uid, handler));
	}

	/**
	 * 批量请求user
	 */
	class UserProfileBatchLoader {
		final UserProfileManager manager = UserProfileManager.this;
		ListDataHandler<String, TGPUserProfile> handler;
		List<String> pendingUids = new ArrayList<String>();
		HashSet<String> loadedUids = new HashSet<String>();
		private int retryCount = 0;// 重试次数
		private long lastRequestTime = 0;
		private int sourceType = SOURCE_TYPE.SOURCE_TYPE_USER_DATA_LIST_DEFAULT.getValue();

		UserProfileBatchLoader(int sourceType, ListDataHandler<String, TGPUserProfile> handler) {
			this.sourceType = sourceType;
			setHandler(handler);
		}

		public void setHandler(ListDataHandler<String, TGPUserProfile> handler) {
			this.handler = handler;
		}

		public boolean load(List<String> uids) {
			long currentTime = System.currentTimeMillis();
			// Calls within 3000 ms of the last accepted call return false and change nothing; a
			// new loader starts at 0, so its first call is accepted.
			if (currentTime - lastRequestTime < 3000) {
				return false;
			} else {
				lastRequestTime = currentTime;
			}

			pendingUids.clear();
			for (String uid : uids) {
				// Null and blank uids are dropped; duplicates are kept.
				if (uid == null || uid.trim().equalsIgnoreCase("")) {
					continue;
				}
				pendingUids.add(uid);
			}
			loadFromCacheOrRemote(true);
			return true;
		}

		void loadFromCacheOrRemote(boolean force) {
			if (force) {
				// Each forced pass increments retryCount. Counting load's pass as 1, the fourth
				// forced pass with no delivery in between reaches 4, which exceeds 3, so it
				// delivers what is cached instead of requesting again.
				retryCount++;
				if (retryCount > 3) { // 重试次数控制
					retryCount = 0;
					deliverResults(true);
					return;
				}
			}

			ArrayList<String> needRequestList = new ArrayList<String>();
			for (String uid : pendingUids) {
				if (loadedUids.contains(uid)) {
					continue;
				}

				TGPUserProfile profile = getCachedUserProfile(uid);
				if (profile != null) {
					long now = System.currentTimeMillis();
					// Cached copies older than five minutes are fetched again; fresh ones are
					// marked loaded and skipped in later passes.
					if ((now - profile.user.lastModifyTimestamp) > 300000L) {
						needRequestList.add(uid);
					} else {
						loadedUids.add(uid);
					}
				} else {
					needRequestList.add(uid);
				}
			}
			if (needRequestList.size() != 0) {
				requestRemote(needRequestList);
			} else {
				// Nothing is left to fetch, so the results are delivered at once as cache data.
				deliverResults(true);
			}
		}

		void deliverResults(boolean fromCache) {
			// Resetting retryCount here starts the retry budget over for the next pass.
			retryCount = 0;
			ArrayList<TGPUserProfile> result = new ArrayList<TGPUserProfile>();

			// The result follows pendingUids order, taken from the cache: uids still missing are
			// left out, and a uid listed twice appears twice.
			for (String uid : pendingUids) {
				TGPUserProfile profile = getCachedUserProfile(uid);
				if (profile != null) {
					loadedUids.add(uid);
					result.add(profile);
				}
			}

			if (handler != null)
				handler.handleListData(result, fromCache, UserProfileManager.this);
		}

		private void requestRemote(List<String> uids) {
			if (uids == null) {
				return;
			}

			int len = uids.size();
			// Number of 20-uid chunks, rounded up: 45 uids give 2 full chunks plus one of 5, sent
			// as three requests covering 0-20, 20-40 and 40-45.
			int round = len / 20;
			if (len % 20 > 0) {
				round += 1;
			}
			for (int ir = 0; ir < round; ir++) {
				int start = ir * 20;
				int end = Math.min((ir + 1) * 20, len);

				List<String> subUids = uids.subList(start, end);
				GetUsersProtocol.Param param = new GetUsersProtocol.Param(subUids, sourceType);
				// Each chunk's callback is given this loader.
				new GetUsersProtocol().send(param, new GetUsersCallback(this));
			}
		}
	}

}
