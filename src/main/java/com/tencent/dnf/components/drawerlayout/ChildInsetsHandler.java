/*
 * Receives window insets as an Object, plus whether to draw the status bar background.
 */
package com.tencent.dnf.components.drawerlayout;

/*package*/ interface ChildInsetsHandler {
    void setChildInsets(Object insets, boolean drawStatusBarBackground);
}
