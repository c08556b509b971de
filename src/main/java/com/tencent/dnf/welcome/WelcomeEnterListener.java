/*
 * Handles the click on the last welcome page's button by opening MainExActivity with the DNF game
 * id value from the protocol enum.
 */
package com.tencent.dnf.welcome;

import android.view.View;

import com.tencent.dnf.main.MainExActivity;
import com.tencent.protocol.mtgp_common.mtgp_game_id;

class WelcomeEnterListener implements View.OnClickListener
{
	final WelcomeActivity activity;

	WelcomeEnterListener(WelcomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MainExActivity.launch(activity.activity, mtgp_game_id.MTGP_GAME_ID_DNF.getValue());
	}
}
