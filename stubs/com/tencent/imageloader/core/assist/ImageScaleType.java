// Stand-in for com.tencent.imageloader.core.assist.ImageScaleType, outside code (a renamed
// Universal Image Loader): how a decoded image is scaled; each constant stands for the served
// universal-image-loader's constant of the same name.
package com.tencent.imageloader.core.assist;

public enum ImageScaleType {
    /** Decoded at the largest power-of-2 reduction that still covers the target view. */
    IN_SAMPLE_POWER_OF_2;

    public com.nostra13.universalimageloader.core.assist.ImageScaleType toServed() {
        return com.nostra13.universalimageloader.core.assist.ImageScaleType.valueOf(name());
    }
}
