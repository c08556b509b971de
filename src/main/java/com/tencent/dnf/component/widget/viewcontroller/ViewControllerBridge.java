/*
 * Holds ActivityResultTag, an empty nested class marking activity results.
 */
package com.tencent.dnf.component.widget.viewcontroller;

public class ViewControllerBridge {

    /**
     * ActivityResult的标示
     */
    public static class ActivityResultTag{}


}
