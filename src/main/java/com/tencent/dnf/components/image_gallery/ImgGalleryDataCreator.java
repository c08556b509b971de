package com.tencent.dnf.components.image_gallery;

import android.os.Parcel;
import android.os.Parcelable;

final class ImgGalleryDataCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createDataArray(size);
	}

	/**
	 * Reads in the order writeToParcel wrote. The count written before the array sets its size,
	 * and readStringArray needs both lengths to match.
	 */
	public ImgGalleryData readFromParcel(Parcel src) {
		int index = src.readInt();
		int count = src.readInt();

		String[] urls = new String[count];
		src.readStringArray(urls);

		return new ImgGalleryData(index, urls);
	}

	public ImgGalleryData[] createDataArray(int size) {
		return new ImgGalleryData[size];
	}
}
