package com.tencent.dnf.games.dnf.achieve_and_gift;

import static com.tencent.dnf.JobTests.areaOf;
import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.findShown;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.main.MainExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Badges and gifts of the signed-in player (the seed's standing of a player: 150 honor points, 5 active
 * points, badges 1-3 achieved, 3 got), opened from the battle tab's entry: the badge page and the gift page
 * show the lists; exchanging a badge spends active points and gives honor points, which opens a gift; the
 * gift is obtained; a badge or gift that costs more points than the player has can't be got; pages opened
 * again show what the server kept.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// tall enough for every row to be laid out
@Config(qualifiers = "w360dp-h1000dp")
public class BadgeGiftJobTest {

	@Test
	public void exchangeBadgeAndObtainGiftShowInTheLists() throws Exception {
		MainExActivity main = signIn("10001");
		areaOf(main);
		((ViewGroup) main.findViewById(R.id.ll_tab_container)).getChildAt(1).performClick();
		run(2);
		View entry = findShown(main.findViewById(R.id.content), R.id.game_gift_item);

		DNFBadgeGiftActivity host = open(main, entry);
		ListView badges = ((DNFBadgeFragment) host.getSupportFragmentManager().findFragmentByTag("badge")).listView.getRefreshableView();
		ListView gifts = ((DNFGiftFragment) host.getSupportFragmentManager().findFragmentByTag("gift")).listView.getRefreshableView();
		View switchPage = (View) findByText(host.getWindow().getDecorView(), "礼包").getParent();
		assertEquals(R.id.get_view, state(badges, "First dungeon cleared"));
		assertEquals(R.id.get_view, state(badges, "Hundred monsters"));
		assertEquals(R.id.has_got_view, state(badges, "Guild founder"));
		assertEquals(R.id.can_not_get_view, state(badges, "Legend hunter"));
		assertEquals("120 名玩家已领取", text(badges, "First dungeon cleared", R.id.desc_view));
		show(switchPage);
		assertEquals(R.id.get_view, state(gifts, "Potion pack"));
		// 150 honor points are too few for the gold chest's 160 and the epic box's 500
		assertEquals(R.id.can_not_get_view, state(gifts, "Gold chest"));
		assertEquals(R.id.can_not_get_view, state(gifts, "Epic box"));

		// badge 1 costs 2 of the 5 active points and gives 20 honor points: 3 left, too few for badge 2's 4;
		// 170 honor points reach the gold chest's 160
		show(switchPage);
		row(badges, "First dungeon cleared").findViewById(R.id.get_view).performClick();
		run(10);
		assertEquals(R.id.has_got_view, state(badges, "First dungeon cleared"));
		assertEquals("121 名玩家已领取", text(badges, "First dungeon cleared", R.id.desc_view));
		assertEquals(R.id.can_not_get_view, state(badges, "Hundred monsters"));
		show(switchPage);
		assertEquals(R.id.get_view, state(gifts, "Gold chest"));

		row(gifts, "Gold chest").findViewById(R.id.get_view).performClick();
		run(10);
		assertEquals(R.id.has_got_view, state(gifts, "Gold chest"));
		assertEquals(R.id.can_not_get_view, state(gifts, "Epic box"));

		// opened again, the pages show what the server kept
		host = open(main, entry);
		badges = ((DNFBadgeFragment) host.getSupportFragmentManager().findFragmentByTag("badge")).listView.getRefreshableView();
		gifts = ((DNFGiftFragment) host.getSupportFragmentManager().findFragmentByTag("gift")).listView.getRefreshableView();
		assertEquals(R.id.has_got_view, state(badges, "First dungeon cleared"));
		assertEquals(R.id.can_not_get_view, state(badges, "Hundred monsters"));
		show((View) findByText(host.getWindow().getDecorView(), "礼包").getParent());
		assertEquals(R.id.has_got_view, state(gifts, "Gold chest"));
		assertEquals(R.id.get_view, state(gifts, "Potion pack"));
	}

	/** Taps the battle tab's badges and gifts entry and waits for the page's lists. */
	private static DNFBadgeGiftActivity open(MainExActivity main, View entry) throws Exception {
		entry.performClick();
		DNFBadgeGiftActivity host = follow(main, DNFBadgeGiftActivity.class);
		run(10);
		return host;
	}

	/** Taps the title bar's button that switches between the badge and the gift page. */
	private static void show(View switchPage) throws InterruptedException {
		switchPage.performClick();
		run(2);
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
