/*
 * Declares a constants interface that holds only an empty nested protocol interface.
 */
package com.tencent.dnf.app;

/**
 * 应用程序使用的通用常量
 */
public interface Constants {

	public static interface protocol {
	}
}
