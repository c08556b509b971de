/*
 * Registers the launcher and login activities with the base activity class, creates the app
 * directories, then initializes the cache pool and the sharing component.
 */
package com.tencent.dnf.app;

import android.content.Context;

import com.tencent.common.base.QTActivity;
import com.tencent.common.model.cache.PoolManager;
import com.tencent.dnf.login.ImageCodeVerifyActivity;
import com.tencent.dnf.login.LaunchActivity;
import com.tencent.dnf.login.LoginActivity;
import com.tencent.dnf.login.QuickLoginActivity;
import com.tencent.dnf.task.WrappedContextTask;
import com.tencent.dnf.util.DirManager;
import com.tencent.oneshare.OneShare;

/**
 * 登录相关处理任务
 * 
 * 
 */
class LoginConfigTask extends WrappedContextTask {

	public LoginConfigTask(Context context) {
		super(context);
	}

	@Override
	protected void execute() {
		//登录配置
		QTActivity.setLauncherClass(LaunchActivity.class);
		// The launcher is also added to the login classes, together with the three other login
		// screens.
		QTActivity.addLoginClass(LaunchActivity.class);
		QTActivity.addLoginClass(QuickLoginActivity.class);
		QTActivity.addLoginClass(ImageCodeVerifyActivity.class);
		QTActivity.addLoginClass(LoginActivity.class);
		
		// Directories must exist before the cache pool is initialized with the cache directory.
		DirManager.createAll();
		//Cache init:初始化缓存
		PoolManager.init(context,
				DirManager.getCacheDir(), false);
		OneShare.getInstance(context).init();

	}

}
