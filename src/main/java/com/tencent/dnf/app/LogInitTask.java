/*
 * Task that turns on file logging into the log directory and switches off console output.
 */
package com.tencent.dnf.app;

import android.content.Context;

import com.tencent.common.log.TLog;
import com.tencent.dnf.task.Task;
import com.tencent.dnf.util.DirManager;

class LogInitTask extends Task {
	
	public Context context;

	public LogInitTask(Context context) {
		this.context = context;
	}

	@Override
	protected void execute() {
		TLog.init(true, DirManager.getLogDir());
		TLog.setConsoleEnabled(false);
	}
}
