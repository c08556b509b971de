/*
 * Runs PoolManager in Robolectric over a temporary folder and checks that values come back after
 * eviction and after a new init. One test goes through the default and shared pools, the other
 * through the database pool, each over its own new folder.
 */
package com.tencent.common.model.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What is put in a pool is got back, from memory and, once evicted, from the pool's store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoolTest {

	/**
	 * A new directory for each test, deleted afterwards, so stored values never cross between
	 * tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void sharedPoolKeepsValuesOnDisk() throws Exception {
		File cacheDir = folder.newFolder("cache");
		PoolManager.init(RuntimeEnvironment.getApplication(), cacheDir.getPath(), false);
		ArrayList<String> hosts = new ArrayList<String>(Arrays.asList("proxy1.example:8000", "proxy2.example:8000"));

		// Stored through getPool and read through getSharedPool and getDefault; the assertions
		// show all three reach the same value.
		Pool.Factory.getPool().put("login_ip_list", hosts);
		assertEquals(hosts, Pool.Factory.getSharedPool().getObject("login_ip_list"));
		assertEquals(hosts, Pool.Factory.getDefault().get("login_ip_list"));

		Pool.Factory.getPool().evict("login_ip_list");
		Object fromDisk = Pool.Factory.getSharedPool().getObject("login_ip_list");
		assertEquals(hosts, fromDisk);
		// Equal but a different object, so after eviction the value is read back from the store,
		// not kept in memory.
		assertNotSame(hosts, fromDisk);

		// A new manager over the same directory still finds it.
		PoolManager.init(RuntimeEnvironment.getApplication(), cacheDir.getPath(), false);
		assertEquals(hosts, Pool.Factory.getPool().get("login_ip_list"));

		Pool.Factory.getPool().remove("login_ip_list");
		assertNull(Pool.Factory.getPool().get("login_ip_list"));
		// Both a removed key and a key never put give null.
		assertNull(Pool.Factory.getPool().get("never put"));
	}

	@Test
	public void dbPoolKeepsValuesInTheDatabase() throws Exception {
		PoolManager.init(RuntimeEnvironment.getApplication(), folder.newFolder("cache").getPath(), false);
		DbPool<Serializable> pool = Pool.Factory.getDbPool();

		pool.put("favour_1_2_3", "liked");
		assertEquals("liked", pool.get("favour_1_2_3"));
		pool.evict("favour_1_2_3");
		// Still found after eviction, now from the database.
		assertEquals("liked", pool.get("favour_1_2_3"));
		assertNull(pool.get("report_1_2_3"));

		// A second put replaces the stored value, as the read after eviction shows.
		pool.put("favour_1_2_3", "changed");
		pool.evict("favour_1_2_3");
		assertEquals("changed", pool.get("favour_1_2_3"));

		pool.remove("favour_1_2_3");
		assertNull(pool.get("favour_1_2_3"));
	}
}
