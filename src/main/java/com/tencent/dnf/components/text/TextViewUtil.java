/*
 * Cuts text to fit a width counted in characters, ending it with an ellipsis.
 */
package com.tencent.dnf.components.text;

import android.text.TextPaint;
import android.text.TextUtils;

public class TextViewUtil {

    public static String ellipsize(String text, TextPaint textPaint, int singleWordWidth, int maxWordNum, int padding) {
        final TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
        // E.g. 10 × 30 px − 20 px padding = 280 px.
        int width = maxWordNum * singleWordWidth - padding;
        return (String) TextUtils.ellipsize(text, textPaint, width, ellipsize);
    }
}
