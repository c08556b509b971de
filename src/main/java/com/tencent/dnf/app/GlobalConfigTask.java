/*
 * Task that, when executed, starts a background update of the global configuration.
 */
package com.tencent.dnf.app;

import android.app.Application;

import com.tencent.dnf.app.config.GlobalConfig;
import com.tencent.dnf.task.Task;

/**
 * 参数配置任务
 * 
 * 
 */
class GlobalConfigTask extends Task {
	Application application;

	public GlobalConfigTask(Application application) {
		this.application = application;
	}

	@Override
	protected void execute() {
		GlobalConfig.updateInBackground();
	}
}
