package com.tencent.dnf.component.widget.viewcontroller;

import com.tencent.common.log.TLog;

/**
 * 可刷新控件Controller的基类
 */
public abstract class RefreshableViewController extends ViewController {

    /** GAME-LOGGER */
    private static final TLog.TLogger LOG = new TLog.TLogger("ViewController", "RefreshableViewController");
}
