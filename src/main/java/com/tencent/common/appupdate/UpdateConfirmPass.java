package com.tencent.common.appupdate;

/**
 * APP更新确认接口
 */
public interface UpdateConfirmPass {
    /**
     * 确认是否更新APP
     *
     * @return true:确认APP更新; false:取消APP更新;
     */
    boolean confirm(VersionDetector detector);
}
