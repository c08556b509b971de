/*
 * Stand-in for the LinearAlloc enlarger (com.tencent.dalvik.DalvikReplacer), outside code. The
 * stand-in carries no native code to patch the Dalvik VM's LinearAlloc buffer, so it can replace
 * nothing.
 */
package com.tencent.dalvik;

import android.content.Context;

public class DalvikReplacer {
	/** Whether a LinearAlloc buffer of size bytes can be put in place: never, here. */
	public static boolean canReplace(int size) {
		return false;
	}

	/** Puts a LinearAlloc buffer of size bytes in place; -1, as nothing can be replaced. */
	public static long replace(Context context, int size) {
		return -1;
	}
}
