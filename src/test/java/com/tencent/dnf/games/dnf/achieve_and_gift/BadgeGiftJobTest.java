package com.tencent.dnf.games.dnf.achieve_and_gift;

import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.games.base.GameContextParcel;
import com.tencent.dnf.games.base.UserContextParcel;
import com.tencent.protocol.mtgp_common.mtgp_game_id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Badges and gifts of the signed-in player (the seed's standing of a player: 150 honor points, 5 active
 * points, badges 1-3 achieved, 3 got): the badge page and the gift page show the lists; exchanging a badge
 * spends active points and gives honor points, which opens a gift; the gift is obtained; pages opened again
 * show both.
 * Nothing in the app opens these pages, so the test hosts them with the session's user and role as their
 * arguments.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// tall enough for every row to be laid out
@Config(qualifiers = "w360dp-h1000dp")
public class BadgeGiftJobTest {

	@Test
	public void exchangeBadgeAndObtainGiftShowInTheLists() throws Exception {
		Activity main = signIn("10001");
		Session session = TApplication.getSession(main);

		FragmentActivity host = open(session);
		ListView badges = ((DNFBadgeFragment) host.getSupportFragmentManager().findFragmentByTag("badge")).listView.getRefreshableView();
		ListView gifts = ((DNFGiftFragment) host.getSupportFragmentManager().findFragmentByTag("gift")).listView.getRefreshableView();
		assertEquals(R.id.get_view, state(badges, "First dungeon cleared"));
		assertEquals(R.id.get_view, state(badges, "Hundred monsters"));
		assertEquals(R.id.has_got_view, state(badges, "Guild founder"));
		assertEquals(R.id.can_not_get_view, state(badges, "Legend hunter"));
		assertEquals("120 名玩家已领取", text(badges, "First dungeon cleared", R.id.desc_view));
		assertEquals(R.id.get_view, state(gifts, "Potion pack"));
		assertEquals(R.id.can_not_get_view, state(gifts, "Gold chest"));
		assertEquals(R.id.can_not_get_view, state(gifts, "Epic box"));

		// badge 1 costs 2 of the 5 active points and gives 20 honor points: 3 left, too few for badge 2's 4;
		// 170 honor points reach the gold chest's 160
		row(badges, "First dungeon cleared").findViewById(R.id.get_view).performClick();
		run(10);
		assertEquals(R.id.has_got_view, state(badges, "First dungeon cleared"));
		assertEquals("121 名玩家已领取", text(badges, "First dungeon cleared", R.id.desc_view));
		assertEquals(R.id.can_not_get_view, state(badges, "Hundred monsters"));
		assertEquals(R.id.get_view, state(gifts, "Gold chest"));

		row(gifts, "Gold chest").findViewById(R.id.get_view).performClick();
		run(10);
		assertEquals(R.id.has_got_view, state(gifts, "Gold chest"));

		// opened again, the pages show what the server kept
		host = open(session);
		badges = ((DNFBadgeFragment) host.getSupportFragmentManager().findFragmentByTag("badge")).listView.getRefreshableView();
		gifts = ((DNFGiftFragment) host.getSupportFragmentManager().findFragmentByTag("gift")).listView.getRefreshableView();
		assertEquals(R.id.has_got_view, state(badges, "First dungeon cleared"));
		assertEquals(R.id.can_not_get_view, state(badges, "Hundred monsters"));
		assertEquals(R.id.has_got_view, state(gifts, "Gold chest"));
		assertEquals(R.id.get_view, state(gifts, "Potion pack"));
	}

	/** Hosts the gift and badge pages for the session's user and role. */
	private static FragmentActivity open(Session session) throws Exception {
		Parcel user = Parcel.obtain();
		user.writeValue(session.getUuid());
		user.writeValue(session.getSessionId());
		user.setDataPosition(0);
		Parcel game = Parcel.obtain();
		game.writeInt(mtgp_game_id.MTGP_GAME_ID_DNF.getValue());
		game.writeInt(session.getAreaId());
		game.writeValue(session.getRoleName());
		game.setDataPosition(0);
		Bundle args = new Bundle();
		args.putParcelable("userContext", UserContextParcel.CREATOR.createFromParcel(user));
		args.putParcelable("gameContext", GameContextParcel.CREATOR.createFromParcel(game));

		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Fragment gift = new DNFGiftFragment();
		gift.setArguments(args);
		Fragment badge = new DNFBadgeFragment();
		badge.setArguments(args);
		host.getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, gift, "gift")
				.add(android.R.id.content, badge, "badge")
				.commitNow();
		run(10);
		return host;
	}

	/** Which of the row's get, got and can't-get views shows. */
	private static int state(ListView list, String name) {
		View row = row(list, name);
		for (int id : new int[] { R.id.get_view, R.id.has_got_view, R.id.can_not_get_view }) {
			if (row.findViewById(id).isShown()) {
				return id;
			}
		}
		return 0;
	}

	private static String text(ListView list, String name, int id) {
		return ((TextView) row(list, name).findViewById(id)).getText().toString();
	}

	private static View row(ListView list, String name) {
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView nameView = (TextView) list.getChildAt(i).findViewById(R.id.name_view);
			if (nameView != null && name.equals(nameView.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(name + " not shown");
	}

}
