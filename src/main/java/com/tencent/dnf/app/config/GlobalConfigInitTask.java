/*
 * Runnable that loads the cached config first and then starts a network load.
 */
package com.tencent.dnf.app.config;

final class GlobalConfigInitTask implements Runnable {
	
	@Override
	public void run() {
		GlobalConfig.loadFromCache();
		GlobalConfig.loadFromNetwork();
	}
}
