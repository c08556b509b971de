/*
 * Initializes the video player SDK with the context and a fixed string argument. It logs before
 * starting, and logs and swallows any exception so that a failure does not escape the task.
 */
package com.tencent.dnf.app;

import android.content.Context;

import com.tencent.common.log.TLog;
import com.tencent.dnf.task.Task;
import com.tencent.video.player.VideoPlayer;

/**
 *
 * 视频配置
 *
 */
class VideoConfigInitTask extends Task {

	private Context context;

    public VideoConfigInitTask(Context context) {
		this.context = context;
	}

	@Override
	protected void execute() {
		TLog.debug("VideoConfigInitializeTask", "QTApp VideoPlayer.getInstance().initSdk");
		// Any exception from SDK init is caught here, logged with its stack trace, and not
		// rethrown.
		try{
			   VideoPlayer.getInstance().init(context,"rS9ThE/lSvyNGa+okq6UGWwTlrFUz/lIJ0lfaIX/gCEW44EqJR/LM0CUEUcxeMl15nOu6rw/x4mgFoN4SFfL4Xe0KBb90qOyIGikq295fT/PggnZLllDqnk5Ijg+bKvm+Yr78N4gfQvPM0eNTJWjymNX3/94VNHk2KoHoYSp6cEj1COmZ53JqruIb0aVcMXeNVOYXA5h151usy52Ny5s1OHAnn69BX5m+KscDo1mF5PYpGIVOMSTLELf1tDQ4pvKIPXInsnLaXngd0DCjclkssHclReEoAy3LAmq2y8lMG7/aYJbePO9j/iwpIPVIeP05L/wxiM2clFISlUTXkFeug==");
		} catch(Exception e){
			TLog.e("VideoConfigInitializeTask", "QTApp VideoPlayer.initSdk Error");
			TLog.printStackTrace(e);
		}
		
	}
}
