/*
 * Lists the kinds of container that can host a controller.
 */
package com.tencent.dnf.component.widget.viewcontroller;

public enum HostType {
    /**
     * Activity容器
     */
    ACTIVITY,
    /**
     * Fragment容器
     */
    FRAGMENT,
    /**
     * 哑容器
     */
    DUMMY;
}
