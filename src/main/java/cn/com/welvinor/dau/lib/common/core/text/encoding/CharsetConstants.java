package cn.com.welvinor.dau.lib.common.core.text.encoding;

import java.nio.charset.Charset;

public final class CharsetConstants {

	/**
	 * The charset bytes are decoded with when none is named: UTF-8.
	 */
	public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

	private CharsetConstants() {
	}
}
