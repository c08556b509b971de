package com.tencent.dnf.component.widget.viewcontroller;

/**
 * Controller的宿主接口
 */
public interface ViewControllerHost {
}
