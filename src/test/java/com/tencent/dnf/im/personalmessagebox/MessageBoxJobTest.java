package com.tencent.dnf.im.personalmessagebox;

import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.lastBuilt;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.web.InfoDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personal message box: after sign-in the main screen's unread count shows the seeded replies and
 * praises of the person's comments, the box opened from the drawer lists them, a message opens the
 * commented news page, and once the box has been opened the count is 0.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageBoxJobTest {

	@Test
	public void unreadCountShowsMessagesAndOpeningTheBoxClearsIt() throws Exception {
		Activity main = signIn("60006");

		// the three seeded messages come in pages after the server login and are counted as new
		List<TextView> counts = unreadViews(main);
		for (int i = 0; i < 100 && !"3".equals(counts.get(0).getText().toString()); i++) {
			run(1);
		}
		for (TextView count : counts) {
			assertEquals(View.VISIBLE, count.getVisibility());
			assertEquals("3", count.getText().toString());
		}

		main.findViewById(R.id.layout_personal_msg_entry).performClick();
		PersonalMsgBoxActivity box = follow(main, PersonalMsgBoxActivity.class);
		ActivityController<? extends Activity> boxScreen = lastBuilt;
		run(2);
		ListView list = (ListView) box.findViewById(R.id.lv_personal_msg);
		assertEquals(3, list.getAdapter().getCount());
		// newest first: a reply, a praise, then the oldest reply
		View newest = list.getChildAt(0);
		assertEquals("回复了你的评论：See you on Thursday", ((TextView) newest.findViewById(R.id.tv_reply_content)).getText().toString());
		assertEquals("Maintenance again?", ((TextView) newest.findViewById(R.id.tv_comment_detail)).getText().toString());
		assertEquals("来自-《Server maintenance on Thursday》", ((TextView) newest.findViewById(R.id.tv_info_source)).getText().toString());
		assertTrue(shows(list, "赞了你的评论"));

		// a message opens the news page it was written on, ready for a comment
		list.performItemClick(newest, list.getHeaderViewsCount(), 0);
		ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items);
		assertEquals("查看原文", options.getAdapter().getItem(1));
		options.performItemClick(null, 1, 1);
		InfoDetailActivity page = follow(box, InfoDetailActivity.class);
		assertNotNull(findByText(page.getWindow().getDecorView(), "Server maintenance on Thursday"));
		assertNotNull(findByText(page.getWindow().getDecorView(), "我也来说两句"));

		list.scrollListBy(1000);
		run(2);
		assertTrue(shows(list, "回复了你的评论：Agreed, the new dungeon is hard"));

		// the person leaves the box: the messages are read
		boxScreen.pause().stop().destroy();
		run(5);
		for (TextView count : counts) {
			assertEquals(View.GONE, count.getVisibility());
		}
	}

	private static List<TextView> unreadViews(Activity main) {
		List<TextView> found = new ArrayList<TextView>();
		collect(main.getWindow().getDecorView(), R.id.tv_unread_msg_num, found);
		assertTrue(found.size() > 0);
		return found;
	}

	private static void collect(View view, int id, List<TextView> found) {
		if (view.getId() == id) {
			found.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), id, found);
			}
		}
	}

	private static boolean shows(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (findByText(list.getChildAt(i), text) != null) {
				return true;
			}
		}
		return false;
	}

}
