package com.tencent.common.downloadservice.impl;

/**
 * Message codes handled by the download service's main-thread handler.
 */
final class Messages {
    /**
     * These values only need to be distinct within ServiceHandler's switch.
     */
    static final int MSG_START = 0;
    static final int MSG_PROGRESS = 1;
    static final int MSG_FINISH = 2;

    private Messages() {
    }
}
