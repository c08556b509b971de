/*
 * Stand-in for the push SDK's registration record (com.tencent.android.tpush.XGPushRegisterResult),
 * outside code.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
