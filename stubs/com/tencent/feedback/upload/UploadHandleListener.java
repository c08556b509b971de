/*
 * Stand-in for the crash SDK's upload listener (com.tencent.feedback.upload.UploadHandleListener),
 * outside code. The stand-in uploads nothing, so it has nothing to report to it.
 */
package com.tencent.feedback.upload;

public interface UploadHandleListener {
}
