// Stand-in for com.tencent.qt.alg.util.Clipboard_Ex, outside code: puts plain text on the system
// clipboard.
package com.tencent.qt.alg.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Clipboard_Ex {

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
