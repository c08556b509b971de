// Stand-in for com.tencent.imageloader.core.assist.FailReason, outside code (a renamed Universal
// Image Loader): why an image failed to load, as reported by the served universal-image-loader.
package com.tencent.imageloader.core.assist;

public class FailReason {

    private final com.nostra13.universalimageloader.core.assist.FailReason reason;

    public FailReason(com.nostra13.universalimageloader.core.assist.FailReason reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "FailReason{" + reason.getType() + ", " + reason.getCause() + '}';
    }
}
