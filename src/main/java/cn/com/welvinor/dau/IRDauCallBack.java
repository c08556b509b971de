package cn.com.welvinor.dau;

/**
 * 回调接口
 */
public interface IRDauCallBack {
	 
}
