/*
 * Stand-in for the crash SDK's settings (com.tencent.feedback.eup.CrashStrategyBean), outside code.
 */
package com.tencent.feedback.eup;

public class CrashStrategyBean {
	boolean merged;
	boolean storeCrashSdcard;
	int crashSdcardMaxSize;
	int maxLogRow;
	String onlyLogTag;

	public void setMerged(boolean merged) {
		this.merged = merged;
	}

	public void setStoreCrashSdcard(boolean store) {
		this.storeCrashSdcard = store;
	}

	public void setCrashSdcardMaxSize(int size) {
		this.crashSdcardMaxSize = size;
	}

	/** How many log lines a crash record keeps. */
	public void setMaxLogRow(int rows) {
		this.maxLogRow = rows;
	}

	public void setOnlyLogTag(String tag) {
		this.onlyLogTag = tag;
	}
}
