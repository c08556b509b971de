/*
 * Holds a shared static config, a private constructor and static slots for one instance and a
 * callback.
 */
package cn.com.welvinor.dau;

import cn.com.welvinor.dau.dao.MATConfig;

public class IRDau {

	private static MATConfig config = new MATConfig();
	 
	public boolean enabled = false;
	 


	private static IRDau instance = null;

	private static IRDauCallBack callBack = null;

	private IRDau() {
	}
	 
}
