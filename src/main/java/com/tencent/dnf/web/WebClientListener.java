/*
 * Callbacks through which the web and chrome clients report page loading, titles and failures.
 */
package com.tencent.dnf.web;

public interface WebClientListener {
	void onPageStarted(String url);

	void onProgressChanged(int newProgress);

	void onPageFinished2(String url);

	void onReceivedTitle(String title);

	void onLoadFailed();
}
