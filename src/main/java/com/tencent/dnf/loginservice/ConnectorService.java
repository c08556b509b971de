/*
 * Singleton that drives login toward a connected type 4 channel through the states init,
 * ticket_success and proxy_success. ensureProxy records timestamp task ids and, for the current
 * id, runs IpListLoginTask or ProxyLoginTask on ThreadManager, or posts ProxySuccessEvent.
 * waitForHosts, authorizeQQ and connectProxy each send a request and block up to ten seconds on
 * their own LockObject. The matching Connector*Listener fills in the result and wakes that lock.
 */
package com.tencent.dnf.loginservice;

import android.content.Context;

import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.thread.ThreadManager;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.loginservice.sso.QQSSOService;
import com.tencent.dnf.loginservice.ticket.TGPTicket;
import com.tencent.dnf.util.LockObject;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.qt.base.net.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

public class ConnectorService implements NetworkEngine.onChannelConnectedListener, NetworkHelper.NetworkInductor {

	private static ConnectorService instance = null;

	boolean proxyLoggedIn;
	Context context;

	private ConnectorService(Context context) {
		this.context = context;
		NetworkHelper.sharedHelper().addNetworkInductor(this);
		NetworkEngine.shareEngine().setOnChannelConnectedListener(this);

		ssoService = new QQSSOService(context);
	}

	private QQSSOService ssoService;

	public QQSSOService getSsoService() {
		return ssoService;
	}

	public static ConnectorService getInstance() {
		return instance;
	}

	/**
	 * Only the first caller's context is kept; later calls ignore their argument.
	 */
	public synchronized static ConnectorService getOrCreate(Context context) {
		if (instance == null) {
			instance = new ConnectorService(context);
		}
		return instance;
	}

	public void logout() {
		getSsoService().clearAllLoginData();
		TApplication.getSession(context).clear();
		state = ConnectorState.init;
		applyHosts();
	}

	/**
	 * Sets keyBytes as the key for channel types 2 and 3 and points channel 2 at the
	 * buildAddressList addresses. split fills the two arrays, which are sized to the list here.
	 */
	final void applyHosts() {
		NetworkEngine.shareEngine().onLogout();
		NetworkEngine.shareEngine().setEncryptKey(2,
				com.tencent.dnf.network.NetworkHelper.keyBytes);

		NetworkEngine.shareEngine().setEncryptKey(3,
				com.tencent.dnf.network.NetworkHelper.keyBytes);

		List<NetworkAddress> list = com.tencent.dnf.network.NetworkHelper.buildAddressList();

		String[] hosts = new String[list.size()];
		int[] ports = new int[list.size()];
		NetworkAddress.split(list, hosts, ports);

		NetworkEngine.shareEngine()
				.setHosts(2, hosts, ports);

	}

	// ========== 获取账号对应的host地址
	List<NetworkAddress> hostList;
	boolean hostsReady, authorized;
	LockObject hostsLock = new LockObject();

	private HostsQuerier hostsQuerier;

	private HostsQuerier.OnQueryResultListener hostsListener = new ConnectorHostsListener(
			this);

	/**
	 * hostsReady is cleared first so a true value from an earlier call cannot be returned. If no
	 * callback arrives within ten seconds, the result stays false.
	 */
	public boolean waitForHosts() {
		hostsReady = false;

		Session session = TApplication.getSession(context);
		getHostsQuerier().queryHosts("" + session.getSessionId());

		hostsLock.waitFor(10 * 1000);

		return hostsReady;
	}

	private HostsQuerier getHostsQuerier() {
		if (hostsQuerier == null) {
			hostsQuerier = new HostsQuerier();
			hostsQuerier.setResultListener(hostsListener);
		}
		return hostsQuerier;
	}

	// ========== 登录获取TGP ticket
	private QQAuthorizer qqAuthorizer;
	TGPTicket ticket;
	LockObject authLock = new LockObject();

	private QQAuthorizer.OnAuthorizeListener authListener = new ConnectorAuthListener(
			this);

	private QQAuthorizer getQQAuthorizer() {
		if (qqAuthorizer == null) {
			qqAuthorizer = new QQAuthorizer();
			qqAuthorizer.setAuthListener(authListener);
		}
		return qqAuthorizer;
	}

	/**
	 * When the session or authorizer is null, nothing is sent and authorized is not reset. The
	 * call still waits ten seconds and returns the value authorized already held.
	 */
	public boolean authorizeQQ() {
		Session session = TApplication.getSession(context);
		if (session != null) {

			QQAuthorizer authorizer = getQQAuthorizer();
			if (authorizer != null) {
				authorized = false;
				authorizer.requestTgpKey("" + session.getSessionId(),
						session.getQqSig(), session.getQqKey());
			}
		}

		authLock.waitFor(10 * 1000);
		return authorized;
	}

	// ========== 建立网络连接
	public boolean connectProxy() {
		// The result arrives in two steps. onChannelConnected sends the proxy login once type 4
		// connects, then ConnectorProxyListener sets proxyLoggedIn and wakes proxyLock.
		proxyLoggedIn = false;
		NetworkEngine.shareEngine().connectChannel(4);
		proxyLock.waitFor(10 * 1000);
		return proxyLoggedIn;
	}

	LockObject proxyLock = new LockObject();

	private ProxyAuthorizer proxyAuthorizer;
	private ProxyAuthorizer.ServiceProxyLoginListener proxyListener = new ConnectorProxyListener(
			this);

	private ProxyAuthorizer getProxyAuthorizer() {
		if (proxyAuthorizer == null) {
			proxyAuthorizer = new ProxyAuthorizer();
			proxyAuthorizer.setLoginListener(proxyListener);
		}
		return proxyAuthorizer;
	}

	@Override
	public void onChannelConnected(int type) {
		TLog.v(tag, "onChannelConnected type=" + type);
		// Other channel types are only logged. ProxyAuthorizer.login sends nothing when uuid or
		// token is empty; proxyLock is then released only by connectProxy's timeout.
		if (type == 4) {
			NetworkEngine.shareEngine().setEncryptKey(4,
					TApplication.getSession(context).getTgpKey());

			Session session = TApplication.getSession(context);

			ProxyAuthorizer authorizer = getProxyAuthorizer();
			authorizer.init(session.getUuid(), session.getTgpToken(),
					session.getTgpOpenid());
			authorizer.login();
		}
	}

	@Override
	public void onChannelDisConnected(int type) {
		TLog.v(tag, "onChannelDisConnected type=" + type);
		// Falling back to ticket_success makes the next ensureProxy run ProxyLoginTask instead of
		// IpListLoginTask.
		if (type == 4 && state == ConnectorState.proxy_success) {
			state = ConnectorState.ticket_success;
		}
	}

	@Override
	public void onNetworkChanged(NetworkHelper.NetworkStatus status) {
		TLog.v(tag, "onNetworkChanged status=" + status);
		// Losing the network only downgrades proxy_success. Any other status restarts init once
		// tryLogin succeeds, restarts ticket_success directly, and leaves proxy_success alone.
		if (status == NetworkHelper.NetworkStatus.NetworkNotReachable) {
			if (state == ConnectorState.proxy_success) {
				state = ConnectorState.ticket_success;
			}
		} else {
			if (state == ConnectorState.init) {
				if (tryLogin()) {
					ensureProxy(System.currentTimeMillis());
				}
			} else if (state == ConnectorState.ticket_success) {
				ensureProxy(System.currentTimeMillis());
			}
		}
	}

	// 保证网络成功的状态机
	private static final String tag = "Login.LoginService";

	private long taskId;

	public ConnectorState getState() {
		return state;
	}

	public static enum ConnectorState {
		init, ticket_success, proxy_success;
	}

	ConnectorState state = ConnectorState.init;

	/**
	 * Task ids are millisecond timestamps. Each id is recorded once, but it only proceeds when no
	 * task is running or it matches the current one. Example: with task 100 running,
	 * ensureProxy(200) just queues 200. When a finish method later runs, ids up to 100 are
	 * dropped, taskId resets to 0, and ensureProxy(200) starts.
	 */
	void ensureProxy(long taskId) {

		TLog.v(tag, "ensureProxy taskId=" + taskId + ",currentTaskId = "
				+ this.taskId + " , state = " + state);

		synchronized (pendingTaskIds) {
			if (!pendingTaskIds.contains(taskId)) {
				pendingTaskIds.add(taskId);
			}
		}

		if (this.taskId != 0 && this.taskId != taskId) {
			return;
		}

		this.taskId = taskId;

		switch (state) {
		case init:
			ThreadManager.execute(new IpListLoginTask(this,taskId));
			break;
		case ticket_success:
			new ThreadManager();
			ThreadManager.execute(new ProxyLoginTask(this,taskId));
			break;
		case proxy_success:
			onProxySuccess();
			break;
		}
	}

	private final List<Long> pendingTaskIds = new ArrayList<Long>();

	/**
	 * Drops every pending id not above the current one, resets taskId and re-enters ensureProxy
	 * with the newest id added. The nested call takes pendingTaskIds again while it is held, which
	 * the reentrant monitor allows.
	 */
	final void dropTasksUpToCurrent() {
		long taskId = this.taskId;

		synchronized (pendingTaskIds) {
			List<Long> taskIds = new ArrayList<Long>();
			for (Long t : pendingTaskIds) {
				if (t <= taskId)
					taskIds.add(t);
			}
			pendingTaskIds.removeAll(taskIds);
			this.taskId = 0;
			if (pendingTaskIds.size() > 0) {
				ensureProxy(pendingTaskIds.get(pendingTaskIds.size() - 1));
			}
		}
	}

	final void finishCurrentTask() {
		long taskId = this.taskId;

		synchronized (pendingTaskIds) {
			List<Long> taskIds = new ArrayList<Long>();
			for (Long t : pendingTaskIds) {
				if (t <= taskId)
					taskIds.add(t);
			}
			pendingTaskIds.removeAll(taskIds);
			this.taskId = 0;
			if (pendingTaskIds.size() > 0) {
				ensureProxy(pendingTaskIds.get(pendingTaskIds.size() - 1));
			}
		}
	}

	final void completeCurrentTask() {
		long taskId = this.taskId;

		synchronized (pendingTaskIds) {
			List<Long> taskIds = new ArrayList<Long>();
			for (Long t : pendingTaskIds) {
				if (t <= taskId)
					taskIds.add(t);
			}
			pendingTaskIds.removeAll(taskIds);
			this.taskId = 0;
			if (pendingTaskIds.size() > 0) {
				ensureProxy(pendingTaskIds.get(pendingTaskIds.size() - 1));
			}
		}
	}

	/**
	 * Success settles every queued request, so all pending ids are discarded rather than rerun.
	 */
	private void onProxySuccess() {
		synchronized (pendingTaskIds) {
			taskId = 0;
			pendingTaskIds.clear();
			NotificationCenter.getInstance().post(new LoginEvent.ProxySuccessEvent());
		}
	}

	public void retryProxy() {
		if (tryLogin()) {
			ensureProxy(System.currentTimeMillis());
		}
	}

	boolean ssoPending = false;
	/**
	 * Returns true only when the session is logged in. Otherwise it starts at most one
	 * password-free SSO login for the last account, guarded by ssoPending, and returns false.
	 * ssoPending is set even when that account needs a password and nothing is sent.
	 */
	private boolean tryLogin() {
		Session session = TApplication.getSession(context);
		if (!session.isLoggedIn()) {
			if (ssoPending) {
				return false;
			}

			ssoPending = true;
			QQSSOService sso = ConnectorService.getInstance().getSsoService();
			String account = sso.getLastLoginAccount();
			if (!sso.needPasswordLogin(account)) {
				sso.loginWithoutPassword(account, new SsoAuthListener(this));
			}
			return false;
		}

		return true;
	}
}
