/*
 * Eagerly created single instance that keeps its settings in an inner ConfigHolder.
 */
package com.tencent.dnf.component.widget.viewcontroller;

/**
 * ViewController的相关配置<br>
 * 本类为单例<br>
 */
public class ViewControllerConfig {

    // 实例
    private static ViewControllerConfig instance = new ViewControllerConfig();

    /**
     * ConfigHolder is an inner class, so each holder is tied to the config instance that created
     * it.
     */
    private ConfigHolder holder = new ConfigHolder();


    /**
     * 配置信息保存类
     */
    class ConfigHolder {
    }

}
