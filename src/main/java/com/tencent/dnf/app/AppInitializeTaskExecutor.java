/*
 * Builds the app's startup work on a ConcurrentTaskExecutor. The constructor stores the
 * Application and queues the init tasks at once. Most tasks receive the Application. The video
 * config task is queued only on supported hardware and systems.
 */
package com.tencent.dnf.app;

import android.app.Application;

import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.task.ConcurrentTaskExecutor;

public class AppInitializeTaskExecutor extends ConcurrentTaskExecutor {

	public Application application;

	public AppInitializeTaskExecutor(Application application) {
		this.application = application;
		// The application field must be set first, because initTasks passes it to each task it
		// creates.
		initTasks();
	}

	private void initTasks() {
		add(new LoginConfigTask(application));
		add(new GlobalConfigTask(application));
		add(new LogInitTask(application));
		add(new NetworkInitTask(application));
		add(new ImageLoaderInitTask(application));
		add(new PerformanceInitTask());
		add(new BeaconInitTask(application));
		// Both device checks must pass, or the video config task is left out.
		if(!DeviceUtils.isUnsupportedModel()&&!DeviceUtils.isUnsupportedSystem())
			add(new VideoConfigInitTask(application));
	}
}
