package com.tencent.dnf.components.image_gallery;

/**
 * Runs on the main thread and takes the context from the task that did the save.
 */
class SaveResultNotifier implements Runnable
{
	final SaveImageTask owner;
	final boolean saved;

	SaveResultNotifier(SaveImageTask owner, boolean saved) {
		this.owner = owner;
		this.saved = saved;
	}

	@Override
	public void run() {
		ImgGalleryActivity.showSaveResult(owner.context, saved);
	}

}
