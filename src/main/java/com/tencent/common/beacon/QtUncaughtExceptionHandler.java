/*
 * Sets up crash reporting for a log directory. initCrashReport registers a CrashListener, an
 * upload listener and a crash strategy with CrashReport, then enables native crash reporting in a
 * private tomb directory. The protected factory and hook methods let subclasses replace the
 * listeners, the strategy, the extra message and the device-info text. appendTailLines is the
 * static helper CrashListener uses to attach the last lines of its log files.
 */
package com.tencent.common.beacon;

import android.content.Context;
import android.os.Build;

import com.tencent.common.log.TLog;
import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.feedback.eup.CrashStrategyBean;
import com.tencent.feedback.upload.UploadHandleListener;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * @Description 异常处理器
 */
public class QtUncaughtExceptionHandler {

	final String logDir;

	public QtUncaughtExceptionHandler(final String logDir) {
		this.logDir = logDir;
	}

	public void initCrashReport(Context context, boolean isDebug) {
		// crash report with strategy and upload listener
		CrashReport.initCrashReport(context, createCrashListener(),
				createUploadListener(), true, createCrashStrategy());
		// native crash report
		String path = context.getDir("tomb", Context.MODE_PRIVATE)
				.getAbsolutePath();
		// Context.getDir creates the directory when it is absent, so this check fails only if
		// creating it did not succeed. A throwable from the native setup is logged and not
		// rethrown.
		if (new File(path).exists()) {
			try {
				CrashReport.initNativeCrashReport(context, path, isDebug);
			} catch (Throwable t) {
				TLog.printStackTrace(t);
			}
		}

	}

	protected CrashHandleListener createCrashListener() {
		return new CrashListener(this);
	}

	protected String getExtraMessage() {
		// By default no extra message is added; subclasses override this to attach one.
		return null;
	}

	public static void appendTailLines(final File file, final long lineCount,
			StringBuilder sb) {
		// Output is prepended to whatever sb already holds. A missing, unreadable or empty file,
		// or a directory, adds nothing, and exceptions are printed, not thrown.
		if (!file.exists() || file.isDirectory() || !file.canRead()) {
			return;
		}

		RandomAccessFile fileHandler = null;
		try {
			fileHandler = new RandomAccessFile(file, "r");
			long fileLength = fileHandler.length();
			if (fileLength == 0) {
				return;
			}

			// The scan starts at the last byte but decrements before reading, so the final byte,
			// often a trailing newline, is never treated as a line break. For example, "a\nb\nc\n"
			// with lineCount 2 reads "c" at the newline at offset 3 and "b" at offset 1, then
			// stops with "b\nc\n".
			long filePointer = fileLength - 1;
			long line = 0;
			while (filePointer > 0) {
				filePointer--;
				fileHandler.seek(filePointer);
				if (fileHandler.readByte() != '\n') {
					continue;
				}
				// RandomAccessFile.readLine turns each byte into one char, so multibyte UTF-8 text
				// is not decoded.
				sb.insert(0, fileHandler.readLine() + "\n");
				if (++line == lineCount) {
					break;
				}
			}

			// Reaching byte 0 means the scan hit the start of the file, so the first line, which
			// has no newline before it, is added too. A one-line "abc" with no newline gives
			// "abc\n".
			if (filePointer == 0) {
				fileHandler.seek(0);
				sb.insert(0, fileHandler.readLine() + "\n");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The file is closed in every case, and errors on close are ignored.
			if (fileHandler != null) {
				try {
					fileHandler.close();
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * One "NAME: value" line per Build field; CrashListener logs this text when a crash happens.
	 */
	protected String getDeviceInfo() {

		StringBuilder builder = new StringBuilder();

		builder.append("MODEL: ").append(Build.MODEL).append("\n");
		builder.append("BOARD: ").append(Build.BOARD).append("\n");
		builder.append("BRAND: ").append(Build.BRAND).append("\n");
		builder.append("DEVICE: ").append(Build.DEVICE).append("\n");
		builder.append("PRODUCT: ").append(Build.PRODUCT).append("\n");
		builder.append("DISPLAY: ").append(Build.DISPLAY).append("\n");
		builder.append("HOST: ").append(Build.HOST).append("\n");
		builder.append("ID: ").append(Build.ID).append("\n");
		builder.append("USER: ").append(Build.USER).append("\n");
		builder.append("CPU_ABI: ").append(Build.CPU_ABI).append("\n");
		builder.append("CPU_ABI2: ").append(Build.CPU_ABI2).append("\n");

		return builder.toString();
	}

	protected UploadHandleListener createUploadListener() {
		return new UploadListener(this);
	}

	protected CrashStrategyBean createCrashStrategy() {
		// Fixed settings that subclasses override to change. The eup tag here is the same tag
		// CrashListener logs under.
		final CrashStrategyBean strategy = new CrashStrategyBean();
		strategy.setMerged(false);
		strategy.setStoreCrashSdcard(true);
		strategy.setCrashSdcardMaxSize(5000);
		strategy.setMaxLogRow(10);
		strategy.setOnlyLogTag("eup");
		return strategy;
	}

}
