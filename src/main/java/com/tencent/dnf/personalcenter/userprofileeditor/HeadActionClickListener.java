/*
 * Maps a tap in the head-picture action list to one of two listener calls: the album label starts
 * picking from the album and the photo label starts the camera. Out-of-range positions, a missing
 * listener and any other label do nothing.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.view.View;
import android.widget.AdapterView;

final class HeadActionClickListener implements AdapterView.OnItemClickListener
{
	final String[] options;
	final HeadActionSelectDialogHelper.Listener listener;
	
	HeadActionClickListener(String[] options, HeadActionSelectDialogHelper.Listener listener)
	{
		this.options = options;
		this.listener = listener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) 
	{
		if(index < 0 || index >= options.length)
		{
			return;
		}
		
		if(listener == null)
			return;
		
		if("照片选取".equals(options[index]))
		{
			listener.onPickFromAlbum();
		}
		else if("拍照".equals(options[index]))
		{
			listener.onTakePhoto();
		}
	}
}
