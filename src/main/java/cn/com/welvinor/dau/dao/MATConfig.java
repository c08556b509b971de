package cn.com.welvinor.dau.dao;

/**
 * Settings of IRDau; IRDau keeps one, made with the defaults.
 */
public class MATConfig {

	public MATConfig() {
	}
}
