/*
 * Stand-in for the push SDK's shown-notification record
 * (com.tencent.android.tpush.XGPushShowedResult), outside code.
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
