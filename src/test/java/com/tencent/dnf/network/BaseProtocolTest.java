/*
 * Checks that BaseProtocol.send reports a timeout when the backend takes a request but never
 * answers it. setUp starts the StandIns backend, loads DebugConfig, points the engine's channel 4
 * at the configured proxy and registers a role-query handler that returns no reply. The test sends
 * a QueryRoleInfoProtocol with a 500 ms timeout through a callback that records each outcome, then
 * polls those outcomes while idling the main looper.
 */
package com.tencent.dnf.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.dnf.util.DebugConfig;
import com.tencent.dnf.zone.QueryRoleInfoProtocol;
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

import standin.BackendServer;
import standin.StandIns;

/** BaseProtocol.send over loopback to the stand-in backend: a request that gets no reply reaches onTimeout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseProtocolTest {

	/**
	 * Filled by recorder with a Result on success, a "failure <code> <message>" string, or
	 * "timeout"; waitForOutcome stops at its first entry.
	 */
	private final List<Object> outcome = new ArrayList<Object>();

	@Before
	public void setUp() throws Exception {
		StandIns standIns = StandIns.start();
		DebugConfig.load();
		// Runs after DebugConfig.load so the lookup reads the loaded configuration; the host and
		// port arrays pair by index, one entry each.
		NetworkEngine.shareEngine().setHosts(4, new String[] { DebugConfig.getConfig("tgp_proxy") }, new int[] { 8000 });
		// the role server never answers
		standIns.backend.handle(_cmd_type.CMD_ZONE_SELECT_MGR.getValue(), _subcmd_type.SUBCMD_GET_ROLE.getValue(),
				new BackendServer.Handler() {
					@Override
					public byte[] handle(BackendServer.Call call) {
						return null;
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
			// Idling the main looper lets callbacks posted to it run. Each pass sleeps 20 ms
			// first, so 10000 ms allows about 500 passes. If time runs out, the list stays empty
			// and outcome.get(0) throws.
			shadowOf(Looper.getMainLooper()).idle();
		}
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
				// The short timeout keeps the wait brief; the elapsed check below confirms that
				// the callback did not fire before these 500 ms had passed.
				return 500;
			}
		}.send(param, recorder());
		waitForOutcome(10000);

		assertEquals("timeout", outcome.get(0));
		assertTrue(System.currentTimeMillis() - start >= 500);
	}
}
