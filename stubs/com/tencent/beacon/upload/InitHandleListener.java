/*
 * Stand-in for the beacon SDK's start-up listener (com.tencent.beacon.upload.InitHandleListener),
 * outside code.
 */
package com.tencent.beacon.upload;

public interface InitHandleListener {
	/** Start-up has ended and the device id (UserAction.d()) can be read. */
	void a();

	/** The reporting strategy was fetched from the server. */
	void b();
}
