/*
 * Turns a tap in the gender option list into a gender code for the dialog listener. The tapped
 * label is matched against the male and female labels, and the resulting protocol value is passed
 * on.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.protocol.mtgp_common.mtgp_user_gender;

final class GenderOptionClickListener implements AdapterView.OnItemClickListener
{
	final String[] options;
	final GenderSelectDialogHelper.Listener listener;
	
	GenderOptionClickListener(String[] options, GenderSelectDialogHelper.Listener listener)
	{
		this.options = options;
		this.listener = listener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) 
	{
		// Positions outside the options array are ignored, so the listener is not called at all.
		if(index < 0 || index >= options.length)
		{
			return;
		}
		
		// Any label other than the male or female one maps to GENDER_OTHER.
		int genderValue = mtgp_user_gender.GENDER_OTHER.getValue();
		
		if("男".equals(options[index]))
		{
			genderValue = mtgp_user_gender.GENDER_MALE.getValue();
		}
		else if("女".equals(options[index]))
		{
			genderValue = mtgp_user_gender.GENDER_FEMALE.getValue();
		}
	
		if(listener != null)
		{
			listener.onGenderSelected(genderValue);
		}
	}
}
