/*
 * Walks the settings screen as account 10001. It opens the game-message switches, reads two
 * checkboxes by row title, toggles one and checks the new state on a freshly opened switches
 * screen. It then logs out through the confirm dialog and follows the launcher to the quick-login
 * screen.
 */
package com.tencent.dnf.setting;

import static com.tencent.dnf.JobTests.clickRow;
import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;

import com.tencent.dnf.R;
import com.tencent.dnf.login.LaunchActivity;
import com.tencent.dnf.login.QuickLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings job: from the drawer's settings, the game message switches load from the backend and a
 * change is kept there; logging out (confirmed) returns to the quick-login screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsJobTest {

	@Test
	public void switchChangeIsKeptAndLogoutReturnsToQuickLogin() throws Exception {
		Activity main = signIn("10001");
		main.findViewById(R.id.layout_setting).performClick();
		Activity settings = follow(main, SettingActivity.class);

		clickRow(settings, "游戏动态消息");
		Activity switches = follow(settings, GameMessageActivity.class);
		run(10);
		// the backend keeps the person's screenshot switch off (1) and the video switch on
		CheckBox pic = checkBoxOf(switches, "荣誉截图");
		assertFalse(pic.isChecked());
		assertTrue(checkBoxOf(switches, "英雄时刻").isChecked());

		pic.performClick();
		run(10);
		// Finishing this screen and following a new one means the state checked below comes from a
		// fresh load, not from the clicked views.
		switches.finish();
		clickRow(settings, "游戏动态消息");
		Activity again = follow(settings, GameMessageActivity.class);
		run(10);
		assertTrue(checkBoxOf(again, "荣誉截图").isChecked());

		ListView rows = (ListView) settings.findViewById(android.R.id.list);
		// Scrolling to the last row, where the logout row is expected, gives it a view that
		// findByText can reach; run(2) lets the list lay out.
		rows.setSelection(rows.getAdapter().getCount() - 1);
		run(2);
		findByText(rows, "退出登录(10001)").performClick();
		findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		Activity launcher = follow(settings, LaunchActivity.class);
		follow(launcher, QuickLoginActivity.class);
	}

	/**
	 * Searches only the list's current child views, so a row that has not been laid out is not
	 * found. A missing row throws an AssertionError that names the title, rather than failing
	 * later on a null checkbox.
	 */
	private static CheckBox checkBoxOf(Activity activity, String title) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (findByText(list.getChildAt(i), title) != null) {
				return (CheckBox) list.getChildAt(i).findViewById(android.R.id.checkbox);
			}
		}
		throw new AssertionError("no row " + title);
	}

}
