/*
 * Stand-in for the account server and the service proxy's login (package standin: the stand-in
 * servers), outside code: the backend's handlers of the login requests of channels 2, 3 and 4.
 *   channel 2, ServiceProxyList: the proxy list is this server itself;
 *   channel 3, AuthToken: a ticket for the QQ account (uuid, a number as TGP ids are, and openid from
 *     the seed's "accounts", or made up and kept for an account the seed does not list), with a fresh
 *     token and a fresh key sealed (cryptor) with the session key the QQ signature carries (opened with
 *     WtloginHelper.APP_SERVER_KEY), else result 1;
 *   channel 4, QTLogin: accepted when the token is the one last issued for the uuid (the uin logged in
 *     is kept as "login:" + uuid, its connection as "connection:" + uuid), else result 1; a login on
 *     another connection than the uuid's last one pushes KickUser (an ExpressMsg of business type
 *     BUSINESS_TYPE_KICK_OFF_USER_NOTIFY in a PushNotify) to that last connection;
 *     Hello: always fine.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.protocol.authsvr.AuthTokenReq;
import com.tencent.protocol.authsvr.AuthTokenRsp;
import com.tencent.protocol.authsvr.ServiceProxyListRsp;
import com.tencent.protocol.authsvr.authsvr_cmd_types;
import com.tencent.protocol.authsvr.authsvr_subcmd_types;
import com.tencent.protocol.expressmsg.BusinessType;
import com.tencent.protocol.expressmsg.ExpressMsg;
import com.tencent.protocol.serviceproxy.HelloRsp;
import com.tencent.protocol.serviceproxy.KickUser;
import com.tencent.protocol.serviceproxy.PushNotify;
import com.tencent.protocol.serviceproxy.QTLoginReq;
import com.tencent.protocol.serviceproxy.QTLoginRsp;
import com.tencent.protocol.serviceproxy.serviceproxy_cmd_types;
import com.tencent.protocol.serviceproxy.serviceproxy_subcmd;

import java.io.IOException;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;

import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.tools.cryptor;
import okio.ByteString;

final class LoginHandlers {

	static final int TOKEN_EXPIRES_SECONDS = 24 * 3600;

	private static final SecureRandom random = new SecureRandom();

	private LoginHandlers() {
	}

	static void register(final BackendServer server) {
		final int authCmd = authsvr_cmd_types.CMD_AUTHSVR.getValue();
		final int proxyCmd = serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue();

		server.handle(authCmd, authsvr_subcmd_types.SUBCMD_SERVICEPROXY_LIST.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				byte[] ip = InetAddress.getByName(server.host()).getAddress();
				// first octet in the lowest byte, as IPUtil.toIpString reads it
				int packed = (ip[0] & 0xff) | (ip[1] & 0xff) << 8 | (ip[2] & 0xff) << 16 | (ip[3] & 0xff) << 24;
				return new ServiceProxyListRsp.Builder().result(0)
						.iplist(Collections.singletonList(packed))
						.portlist(Collections.singletonList(server.port()))
						.build().toByteArray();
			}
		});

		server.handle(authCmd, authsvr_subcmd_types.SUBCMD_AUTH_TOKEN.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				AuthTokenReq req = call.parse(AuthTokenReq.class);
				byte[] stKey = req.st_buf == null ? null
						: cryptor.b(req.st_buf.toByteArray(), 0, req.st_buf.size(), WtloginHelper.APP_SERVER_KEY);
				if (stKey == null) {
					return new AuthTokenRsp.Builder().result(1).errmsg("bad signature").build().toByteArray();
				}
				String account = req.account_name == null ? "" : req.account_name.utf8();
				String uuid;
				String openid;
				boolean newUser = false;
				JsonObject seeded = seededAccount(server, account);
				if (seeded != null) {
					uuid = seeded.get("uuid").getAsString();
					openid = seeded.get("openid").getAsString();
				} else {
					String[] known = (String[]) server.written().get("account:" + account);
					if (known == null) {
						newUser = true;
						known = new String[] { String.valueOf(random.nextLong() & Long.MAX_VALUE), ByteString.of(bytes(16)).hex() };
						server.written().put("account:" + account, known);
					}
					uuid = known[0];
					openid = known[1];
				}
				byte[] token = bytes(32);
				server.written().put("token:" + uuid, token);
				return new AuthTokenRsp.Builder().result(0)
						.uuid(uuid)
						.openid(openid)
						.qt_token(ByteString.of(token))
						.qt_access_token(ByteString.of(bytes(16)).hex())
						.qt_auth(ByteString.of(cryptor.a(bytes(16), 0, 16, stKey)))
						.expires(TOKEN_EXPIRES_SECONDS)
						.is_new_user(newUser ? 1 : 0)
						.im_token(ByteString.of(bytes(16)))
						.build().toByteArray();
			}
		});

		server.handle(proxyCmd, serviceproxy_subcmd.SUBCMD_SERVICEPROXY_QTLOGIN_EXT.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				QTLoginReq req = call.parse(QTLoginReq.class);
				String uuid = req.uuid == null ? "" : req.uuid.utf8();
				byte[] issued = (byte[]) server.written().get("token:" + uuid);
				boolean valid = issued != null && req.qt_token != null && Arrays.equals(issued, req.qt_token.toByteArray());
				QTLoginRsp.Builder rsp = new QTLoginRsp.Builder().result(valid ? 0 : 1);
				if (valid) {
					server.written().put("login:" + uuid, call.uin);
					BackendServer.Connection first = (BackendServer.Connection) server.written().put("connection:" + uuid, call.connection);
					if (first != null && first != call.connection) {
						kick(first, call.uin);
					}
				} else {
					rsp.errMsg("token invalid");
				}
				return rsp.build().toByteArray();
			}
		});

		server.handle(proxyCmd, serviceproxy_subcmd.SUBCMD_SERVICEPROXY_HELLO.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) {
				return new HelloRsp.Builder().result(0).build().toByteArray();
			}
		});
	}

	/** Pushes KickUser to a connection the account logged in on before; a connection since closed gets nothing. */
	private static void kick(BackendServer.Connection connection, long uin) {
		byte[] kick = new KickUser.Builder().message_info(ByteString.encodeUtf8("你的帐号已在其它设备登录，请重新登录")).build().toByteArray();
		ExpressMsg body = new ExpressMsg.Builder().business_type(BusinessType.BUSINESS_TYPE_KICK_OFF_USER_NOTIFY.getValue())
				.content(ByteString.of(kick)).build();
		byte[] push = new PushNotify.Builder().body(Collections.singletonList(ByteString.of(body.toByteArray()))).build().toByteArray();
		try {
			connection.write(serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue(),
					serviceproxy_subcmd.SUBCMD_SERVICEPROXY_PUSH.getValue(), 0, 0, uin, push);
		} catch (IOException e) {
			// the first connection is gone: no one to tell
		}
	}

	/** The seed's entry {"account", "uuid", "openid"} for account, or null. */
	private static JsonObject seededAccount(BackendServer server, String account) {
		JsonElement accounts = server.seed().get("accounts");
		if (accounts == null) {
			return null;
		}
		for (JsonElement e : accounts.getAsJsonArray()) {
			JsonObject a = e.getAsJsonObject();
			if (account.equals(a.get("account").getAsString())) {
				return a;
			}
		}
		return null;
	}

	private static byte[] bytes(int n) {
		byte[] b = new byte[n];
		random.nextBytes(b);
		return b;
	}
}
