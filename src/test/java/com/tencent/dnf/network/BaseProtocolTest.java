package com.tencent.dnf.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.dnf.util.DebugConfig;
import com.tencent.dnf.zone.QueryRoleInfoProtocol;
import com.tencent.protocol.zone_select_mgr.GetRoleReq;
import com.tencent.protocol.zone_select_mgr.GetRoleRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.NetworkEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;
import standin.BackendServer;
import standin.StandIns;

/** BaseProtocol.send over loopback to the stand-in backend, on the proxy channel the hosts setting names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseProtocolTest {

	private final List<Object> outcome = new ArrayList<Object>();

	@Before
	public void setUp() throws Exception {
		StandIns standIns = StandIns.start();
		DebugConfig.load();
		NetworkEngine.shareEngine().setHosts(4, new String[] { DebugConfig.getConfig("tgp_proxy") }, new int[] { 8000 });
		// the role server answers zone 7 with one role and never answers zone 8
		standIns.backend.handle(_cmd_type.CMD_ZONE_SELECT_MGR.getValue(), _subcmd_type.SUBCMD_GET_ROLE.getValue(),
				new BackendServer.Handler() {
					@Override
					public byte[] handle(BackendServer.Call call) throws Exception {
						GetRoleReq req = call.parse(GetRoleReq.class);
						if (req.zone_id == 8) {
							return null;
						}
						return new GetRoleRsp.Builder().result(0).uin(req.uin).zone_id(req.zone_id).area(3).role_id(11)
								.role_name(ByteString.encodeUtf8("角色" + req.uin)).logo_url(ByteString.encodeUtf8("http://img.example/r.png"))
								.build().toByteArray();
					}
				});
	}

	private ProtocolCallback<QueryRoleInfoProtocol.Result> recorder() {
		return new ProtocolCallback<QueryRoleInfoProtocol.Result>() {
			@Override
			public void onSuccess(QueryRoleInfoProtocol.Result result) {
				outcome.add(result);
			}

			@Override
			public void onFailure(int errCode, String errMsg) {
				outcome.add("failure " + errCode + " " + errMsg);
			}

			@Override
			public void onTimeout() {
				outcome.add("timeout");
			}
		};
	}

	private void waitForOutcome(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (outcome.isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void replyComesBackToOnSuccess() throws Exception {
		QueryRoleInfoProtocol.Param param = new QueryRoleInfoProtocol.Param();
		param.uin = 12345L;
		param.zoneId = 7;
		new QueryRoleInfoProtocol().send(param, recorder());
		waitForOutcome(10000);

		assertEquals(1, outcome.size());
		QueryRoleInfoProtocol.Result result = (QueryRoleInfoProtocol.Result) outcome.get(0);
		assertEquals(7, result.zoneId);
		assertEquals(3, result.areaId);
		assertEquals(11, result.roleId);
		assertEquals("角色12345", result.roleName);
		assertNull(result.errMsg);
	}

	@Test
	public void missingReplyReachesOnTimeout() throws Exception {
		QueryRoleInfoProtocol.Param param = new QueryRoleInfoProtocol.Param();
		param.uin = 12345L;
		param.zoneId = 8;
		long start = System.currentTimeMillis();
		new QueryRoleInfoProtocol() {
			@Override
			protected int getTimeout() {
				return 500;
			}
		}.send(param, recorder());
		waitForOutcome(10000);

		assertEquals("timeout", outcome.get(0));
		assertTrue(System.currentTimeMillis() - start >= 500);
	}
}
