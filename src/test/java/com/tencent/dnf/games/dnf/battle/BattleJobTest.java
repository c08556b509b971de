package com.tencent.dnf.games.dnf.battle;

import static com.tencent.dnf.JobTests.areaOf;
import static com.tencent.dnf.JobTests.findShown;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.pull;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.games.dnf.honortime.HonoPicAndVideoActivity;
import com.tencent.dnf.games.dnf.honortime.ShowPhotoActivity;
import com.tencent.dnf.main.MainExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The battle tab: after sign-in the account's default role comes from the zone service, the tab shows
 * that role's info, fighting capacity and honor-time counts; a honor-time card lists that kind's shots
 * and a shot opens in the gallery; a role picked from the role list reloads the tab with the new role's data.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BattleJobTest {

	@Test
	public void battleTabShowsDefaultRoleAndFollowsRoleSwitch() throws Exception {
		MainExActivity main = signIn("20002");

		// the default role arrives once the server login is through
		Session session = TApplication.getSession(main);
		assertEquals(1, areaOf(main));
		assertEquals("Aster", session.getRoleName());

		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_tab_container);
		tabs.getChildAt(1).performClick();
		run(10);
		View battle = battleFragment(main).getView();
		assertNotNull(battle);
		// only the battle page shows: the news list is not left under it
		assertNull(findShown(main.findViewById(R.id.content), R.id.pager));
		// the cards show their cached copies (none yet) first, which can land after the stand-in's quick
		// replies; a pull on the page fetches the role again once they have
		pull(battleFragment(main).refreshScrollView, true);
		awaitText(battle, R.id.tv_nick_name, "Aster");
		awaitText(battle, R.id.tv_combat_capability, "15230");
		awaitText(battle.findViewById(R.id.layout_honor_time_exp_ss), R.id.tv_honor_time_num, "3次");
		assertEquals("Aster", text(battle, R.id.tv_nick_name));
		awaitText(battle, R.id.tv_online_state, "游戏在线");
		assertEquals("游戏在线", text(battle, R.id.tv_online_state));
		assertEquals("广东1区", text(battle, R.id.tv_game_area));
		assertEquals("86", text(battle, R.id.tv_game_level));
		assertEquals("转职", text(battle, R.id.tv_career_type));
		assertEquals("流浪武士", text(battle, R.id.tv_game_career));
		assertEquals("已觉醒", text(battle, R.id.tv_game_awakening));
		assertEquals("15230", text(battle, R.id.tv_combat_capability));
		assertEquals("8760", text(battle, R.id.tv_base_score));
		assertEquals("3次", text(battle.findViewById(R.id.layout_honor_time_exp_ss), R.id.tv_honor_time_num));
		assertEquals("1次", text(battle.findViewById(R.id.layout_honor_time_strengthen), R.id.tv_honor_time_num));
		assertEquals("2次", text(battle.findViewById(R.id.layout_honor_time_exp_powder), R.id.tv_honor_time_num));
		assertEquals("0次", text(battle.findViewById(R.id.layout_honor_time_add), R.id.tv_honor_time_num));

		// the SS card opens the role's honor-time shots: three of one day, two to a row, two a page (a
		// pull-up brings the next), and a shot opens the gallery at it
		battle.findViewById(R.id.layout_honor_time_exp_ss).performClick();
		Activity honor = follow(main, HonoPicAndVideoActivity.class);
		ListView shots = ((PullToRefreshListView) honor.findViewById(R.id.send_hono_pic_listv)).getRefreshableView();
		ListAdapter rows = ((HeaderViewListAdapter) shots.getAdapter()).getWrappedAdapter();
		for (int i = 0; i < 70 && rows.getCount() == 0; i++) {
			run(1);
		}
		assertEquals(1, rows.getCount());
		pull(honor.findViewById(R.id.send_hono_pic_listv), false);
		for (int i = 0; i < 70 && rows.getCount() == 1; i++) {
			run(1);
		}
		assertEquals(2, rows.getCount());
		assertEquals(View.INVISIBLE, rows.getView(1, null, shots).findViewById(R.id.hono_pic_item_right).getVisibility());
		View row = rows.getView(0, null, shots);
		assertEquals(View.VISIBLE, row.findViewById(R.id.hono_pic_item_right).getVisibility());
		row.findViewById(R.id.hono_pic_item_left).performClick();
		Activity gallery = follow(honor, ShowPhotoActivity.class);
		assertEquals(3, ((ViewPager) gallery.findViewById(R.id.gallery)).getAdapter().getCount());
		ImageView picture = null;
		for (int i = 0; i < 70 && (picture == null || picture.getDrawable() == null); i++) {
			run(1);
			picture = (ImageView) gallery.findViewById(R.id.img);
		}
		assertNotNull(picture.getDrawable());

		// the person switches to the second role from the role list
		battle.findViewById(R.id.layout_switch_game_role).performClick();
		ListView roles = null;
		for (int i = 0; i < 50 && roles == null; i++) {
			run(1);
			Dialog dialog = ShadowDialog.getLatestDialog();
			roles = dialog == null ? null : (ListView) dialog.findViewById(R.id.dialog_items);
		}
		assertNotNull(roles);
		assertEquals(2, roles.getAdapter().getCount());
		assertEquals("广东2区 Brisk", roles.getAdapter().getItem(1));
		roles.performItemClick(null, 1, 1);
		run(10);
		assertEquals(15, session.getAreaId());
		pull(battleFragment(main).refreshScrollView, true);
		awaitText(battle, R.id.tv_nick_name, "Brisk");
		awaitText(battle, R.id.tv_combat_capability, "6420");
		awaitText(battle.findViewById(R.id.layout_honor_time_exp_ss), R.id.tv_honor_time_num, "0次");

		assertEquals("Brisk", text(battle, R.id.tv_nick_name));
		assertEquals("广东2区", text(battle, R.id.tv_game_area));
		assertEquals("55", text(battle, R.id.tv_game_level));
		assertEquals("职业", text(battle, R.id.tv_career_type));
		assertEquals("守护者", text(battle, R.id.tv_game_career));
		assertEquals("未觉醒", text(battle, R.id.tv_game_awakening));
		assertEquals("6420", text(battle, R.id.tv_combat_capability));
		assertEquals("0次", text(battle.findViewById(R.id.layout_honor_time_exp_ss), R.id.tv_honor_time_num));
		assertEquals("2次", text(battle.findViewById(R.id.layout_honor_time_add), R.id.tv_honor_time_num));
	}

	private static DNFSelfBattleFragment battleFragment(MainExActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof DNFSelfBattleFragment) {
				return (DNFSelfBattleFragment) f;
			}
		}
		throw new AssertionError("no battle tab");
	}

	/** Lets the app run until the view shows the text, or ten seconds have passed. */
	private static void awaitText(View root, int id, String expected) throws InterruptedException {
		for (int i = 0; i < 70 && !expected.equals(text(root, id)); i++) {
			run(1);
		}
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

}
