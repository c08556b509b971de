/*
 * Initializes statistics reporting and the beacon reporter with the task's context, and passes the
 * beacon a `QtUncaughtExceptionHandler` built on the log directory so uncaught exceptions are
 * handled against that directory.
 */
package com.tencent.dnf.app;

import android.content.Context;

import com.tencent.common.beacon.BeaconHelper;
import com.tencent.common.beacon.QtUncaughtExceptionHandler;
import com.tencent.common.mta.MtaHelper;
import com.tencent.dnf.task.WrappedContextTask;
import com.tencent.dnf.util.DirManager;

/**
 * MTA统计和腾讯灯塔的初始化
 * 
 * 
 */
class BeaconInitTask extends WrappedContextTask {

	public BeaconInitTask(Context context) {
		super(context);
	}

	@Override
	protected void execute() {
		MtaHelper.initStat(context,false,"default");
		BeaconHelper.init("1",false,context, new QtUncaughtExceptionHandler(DirManager.getLogDir()));
	}
}
