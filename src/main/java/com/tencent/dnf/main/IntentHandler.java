/*
 * Callback with a single method that receives a Uri to act on.
 */
package com.tencent.dnf.main;

import android.net.Uri;

public interface IntentHandler {
    void handleIntent(Uri uri);
}
