/*
 * Stand-in for the network engine's log (com.tencent.qt.base.net.PLog), outside code: the engine's
 * lines go to android.util.Log, and with TraceMode.all and StoreMode.fixed also to one fixed file,
 * qt_network.log, in the directory the app names.
 */
package com.tencent.qt.base.net;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PLog {
	public enum TraceMode {
		none, all
	}

	public enum StoreMode {
		none, fixed
	}

	private static final String TAG = "qt_network";
	private static boolean enabled;
	private static int level = Log.INFO;
	private static TraceMode traceMode = TraceMode.none;
	private static StoreMode storeMode = StoreMode.none;
	private static File file;

	static synchronized void setLogging(boolean enable, int minLevel) {
		enabled = enable;
		level = minLevel;
	}

	static synchronized void setTrace(TraceMode trace, StoreMode store, String dir) {
		traceMode = trace;
		storeMode = store;
		file = dir == null ? null : new File(dir, "qt_network.log");
	}

	static void i(String msg) {
		write(Log.INFO, msg);
	}

	static void e(String msg) {
		write(Log.ERROR, msg);
	}

	private static synchronized void write(int priority, String msg) {
		if (!enabled || priority < level) {
			return;
		}
		Log.println(priority, TAG, msg);
		if (traceMode == TraceMode.all && storeMode == StoreMode.fixed && file != null) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(file, true);
				writer.write(new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + msg + "\n");
			} catch (IOException ignored) {
				// a log line that cannot be stored is still in logcat
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
	}
}
