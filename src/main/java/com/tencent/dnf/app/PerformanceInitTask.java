/*
 * Task that switches the performance tool off when executed.
 */
package com.tencent.dnf.app;

import com.tencent.common.base.PerformanceTool;
import com.tencent.dnf.task.Task;

/**
 * 初始化性能工具
 * 
 * 
 */
class PerformanceInitTask extends Task {

	@Override
	protected void execute() {
		PerformanceTool.setEnabled(false);
	}

}
