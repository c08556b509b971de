/*
 * Stores zone and role data for two uins in a session, then simulates a restart. The restart runs
 * PoolManager.init again over the same cache folder and creates a new Session. The new session
 * must come back with the last uin and that uin's choices. Switching uin must load that uin's own
 * stored values. A uin with nothing stored gets zeros and null.
 */
package com.tencent.dnf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.common.model.cache.PoolManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The zone and role chosen by each account come back after a restart, and only for that account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TApplication.class)
public class SessionTest {

	/**
	 * The folder is deleted after the test, so the store never outlives this run.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void roleOfEachUinIsKeptAcrossRestart() throws Exception {
		String cacheDir = folder.newFolder("cache").getPath();
		PoolManager.init(RuntimeEnvironment.getApplication(), cacheDir, false);

		Session session = new Session();
		// A null ticket is passed because only the uin keys the stored data here.
		session.setUinAndTicket(20002L, null);
		session.setZoneId(1);
		session.setRoleInfo(22, 7, "other", "http://pic.example/other.png");
		session.setUinAndTicket(10001L, null);
		// 10001 has nothing stored yet, so 20002's role 7 must not carry over to it.
		assertEquals(0, session.getRoleId());
		session.setZoneId(1);
		session.setRoleInfo(15, 42, "hero", "http://pic.example/hero.png");

		// A restart: new memory over the same store.
		PoolManager.init(RuntimeEnvironment.getApplication(), cacheDir, false);
		Session restarted = new Session();
		// 10001 was the uin set last, so it is the one restored as the session id.
		assertEquals(10001L, restarted.getSessionId());
		assertEquals(1, restarted.getZoneId());
		assertEquals(15, restarted.getAreaId());
		assertEquals(42, restarted.getRoleId());
		assertEquals("hero", restarted.getRoleName());
		assertEquals("http://pic.example/hero.png", restarted.getRolePic());

		// setUin alone switches account and brings back 20002's area 22, role 7 and name.
		restarted.setUin(20002L);
		assertEquals(22, restarted.getAreaId());
		assertEquals(7, restarted.getRoleId());
		assertEquals("other", restarted.getRoleName());

		// 30003 never stored anything, so zone and role read 0 and the name reads null.
		restarted.setUin(30003L);
		assertEquals(0, restarted.getZoneId());
		assertEquals(0, restarted.getRoleId());
		assertNull(restarted.getRoleName());
	}
}
