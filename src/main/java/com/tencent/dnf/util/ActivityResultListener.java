/*
 * Callback for passing on an activity result: the request code, the result code and the returned
 * intent.
 */
package com.tencent.dnf.util;

import android.content.Intent;

/**
 * Activity结果监听接口
 * 
 */
public interface ActivityResultListener
{
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
