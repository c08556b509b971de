/*
 * Shows the badge and gift pages of the session's user and role in one container. Both fragments
 * get the same argument bundle, are added at once with the gift page hidden, and the right bar
 * button swaps which one is shown.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tencent.common.base.title.QTImageButton;
import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.games.base.GameContextParcel;
import com.tencent.dnf.games.base.UserContextParcel;
import com.tencent.protocol.mtgp_common.mtgp_game_id;

/**
 * The badges and gifts of the session's user and selected role. Both pages are added at once, since the
 * gift page learns the player's points from the badge page; the title bar's button switches between them.
 */
public class DNFBadgeGiftActivity extends NavigationBarActivity {

	public static void launch(Context context) {
		context.startActivity(new Intent(context, DNFBadgeGiftActivity.class));
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_fragment;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		enableBackBarButton();
		setDNFBackground();
		setTitle("徽章");

		Session session = TApplication.getSession(activity);
		Bundle args = new Bundle();
		args.putParcelable("userContext", new UserContextParcel(session.getUuid(), session.getSessionId()));
		// Both fragments share this bundle, so they see the same user, game, area and role.
		args.putParcelable("gameContext", new GameContextParcel(mtgp_game_id.MTGP_GAME_ID_DNF.getValue(), session.getAreaId(), session.getRoleName()));
		final Fragment gift = new DNFGiftFragment();
		gift.setArguments(args);
		final Fragment badge = new DNFBadgeFragment();
		badge.setArguments(args);
		// The gift fragment is added but hidden, so the badge page shows first while the gift page
		// is already created.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.ll_content, gift, "gift")
				.hide(gift)
				.add(R.id.ll_content, badge, "badge")
				.commit();

		addRightBarButton("礼包", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The gift page's hidden state decides the direction, so each tap shows the other
				// page.
				boolean toGift = gift.isHidden();
				getSupportFragmentManager().beginTransaction()
						.hide(toGift ? badge : gift)
						.show(toGift ? gift : badge)
						.commit();
				// The title names the page now shown, and the button names the page it will switch
				// to.
				setTitle(toGift ? "礼包" : "徽章");
				((QTImageButton) v).setText(toGift ? "徽章" : "礼包");
			}
		});
	}
}
