package cn.com.welvinor.dau.dao;

/**
 * Base of the records IRDau handles (MATMessage).
 */
public class Info {
	 
}
