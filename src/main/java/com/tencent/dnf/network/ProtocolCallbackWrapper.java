package com.tencent.dnf.network;

import android.os.Handler;
import android.os.Looper;

/**
 * A ProtocolCallback whose handlers always run on the main thread, whichever thread reports the
 * outcome (a download callback reports from a worker thread).
 */
public abstract class ProtocolCallbackWrapper<R> implements ProtocolCallback<R> {
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public abstract void handleSuccess(R result);

	public abstract void handleFailure(int errCode, String errMsg);

	public abstract void handleTimeout();

	@Override
	public final void onSuccess(final R result) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				handleSuccess(result);
			}
		});
	}

	@Override
	public final void onFailure(final int errCode, final String errMsg) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				handleFailure(errCode, errMsg);
			}
		});
	}

	@Override
	public final void onTimeout() {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				handleTimeout();
			}
		});
	}

	private static void runOnMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			mainHandler.post(r);
		}
	}
}
