/*
 * Describes how a newer app version is found: check queries for it, and then hasNewVersion,
 * getDownloadUrl and getDescription report what that check found. Factory builds the HTTP-based
 * detector.
 */
package com.tencent.common.appupdate;

import com.tencent.common.appupdate.impl.HttpVersionDetector;

/**
 * APP新版本探测器
 */
public interface VersionDetector {
    /**
     * 检查当前APP是否有新版本
     */
    void check();

    /**
     * 确定当前给是否是有最新版本
     *
     * @return true:有最新版本; false:无最新版本;
     */
    boolean hasNewVersion();

    /**
     * 获取版本下载地址
     */
    String getDownloadUrl();

    /**
     * 获取版本描述信息
     */
    String getDescription();

    public static class Factory {
        public static VersionDetector create(long uin) {
            return new HttpVersionDetector(uin);
        }
    }

}
