package com.tencent.dnf.games.dnf.battle;

import static com.tencent.dnf.JobTests.areaOf;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.tencent.dnf.R;
import com.tencent.dnf.main.MainExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The battle tab of an account with no role in the game: the zone service has no default role for it, and
 * the tab shows its empty view instead of the role cards.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NoRoleBattleJobTest {

	@Test
	public void battleTabOfAnAccountWithNoRoleShowsTheEmptyView() throws Exception {
		MainExActivity main = signIn("40004");

		assertEquals(-1, areaOf(main));
		((ViewGroup) main.findViewById(R.id.ll_tab_container)).getChildAt(1).performClick();
		run(10);
		DNFSelfBattleFragment battle = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof DNFSelfBattleFragment) {
				battle = (DNFSelfBattleFragment) f;
			}
		}
		assertTrue(battle.getView().findViewById(R.id.layout_empty).isShown());
		assertFalse(battle.refreshScrollView.isShown());
	}

}
