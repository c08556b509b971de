// Stand-in for com.tencent.imageloader.core.assist.QueueProcessingType, outside code (a renamed
// Universal Image Loader): the order queued loads run in; each constant stands for the served
// universal-image-loader's constant of the same name.
package com.tencent.imageloader.core.assist;

public enum QueueProcessingType {
    /** The most recently queued load runs first. */
    LIFO;

    public com.nostra13.universalimageloader.core.assist.QueueProcessingType toServed() {
        return com.nostra13.universalimageloader.core.assist.QueueProcessingType.valueOf(name());
    }
}
