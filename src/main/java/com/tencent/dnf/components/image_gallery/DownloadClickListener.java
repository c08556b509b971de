package com.tencent.dnf.components.image_gallery;

import android.view.View;

class DownloadClickListener implements View.OnClickListener
{
	final ImgGalleryActivity activity;

	DownloadClickListener(ImgGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = activity.pager.getCurrentItem();

		ImgGalleryData data = activity.galleryData;
		// The pager index is checked against the current url list before indexing into it.
		if (data != null
				&& data.urls != null
				&& index < data.urls.length)
		{
			String url = activity.galleryData.urls[index];
			ImgGalleryActivity.saveImageInBackground(activity, url);
		}
	}


}
