package com.tencent.dnf.components.image_gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelled as index, url count, then the urls; ImgGalleryDataCreator reads them back in that
 * order.
 */
public class ImgGalleryData implements Parcelable {

	public static final Creator<ImgGalleryData> CREATOR = new ImgGalleryDataCreator();
	public final int index;
	public final String[] urls;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(index);
		dest.writeInt(urls.length);
		dest.writeStringArray(urls);
	}

	public ImgGalleryData(int index, String[] urls) {
		this.index = index;
		this.urls = urls;
	}

	/**
	 * Value equality lets the activity skip reloading when an intent carries the same index and
	 * urls.
	 */
	@Override
	public boolean equals(Object rhs) {
		if (this == rhs) {
			return true;
		}
		if (rhs == null || getClass() != rhs.getClass()) {
			return false;
		}

		ImgGalleryData data = (ImgGalleryData) rhs;
		if (index != data.index) {
			return false;
		}

		return Arrays.equals(urls, data.urls);
	}

	@Override
	public int hashCode() {
		int result = index;
		return 31 * result + (urls != null ? Arrays.hashCode(urls) : 0);
	}

}
