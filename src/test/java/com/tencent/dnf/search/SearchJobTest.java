package com.tencent.dnf.search;

import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.games.dnf.info.DNFInfoContentFragment;
import com.tencent.dnf.main.MainExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The news tab's search box opens the search screen; a typed word lists the stand-in's news that match it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchJobTest {

    @Test
    public void typedWordListsMatchingNews() throws Exception {
        MainExActivity main = signIn("10001");
        run(20);
        DNFInfoContentFragment news = null;
        for (Fragment info : main.getSupportFragmentManager().getFragments()) {
            if (info == null) continue; // a removed page leaves an empty slot
            for (Fragment f : info.getChildFragmentManager().getFragments()) {
                if (f instanceof DNFInfoContentFragment && DNFInfoContentFragment.CHANNEL_NEWS.equals(f.getArguments().getString("id"))) {
                    news = (DNFInfoContentFragment) f;
                }
            }
        }
        assertNotNull(news);

        news.getView().findViewById(R.id.search_layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DNFInfoSearchActivity.class.getName(), intent.getComponent().getClassName());
        DNFInfoSearchActivity search = Robolectric.buildActivity(DNFInfoSearchActivity.class, intent).setup().get();
        EditText input = (EditText) search.findViewById(R.id.search_input);
        input.setText("dungeon");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ListView list = (ListView) search.findViewById(android.R.id.list);
        for (int i = 0; i < 100 && !shows(list, "New dungeon opens"); i++) {
            run(1);
        }
        assertTrue(shows(list, "New dungeon opens"));
        assertTrue(shows(list, "Weekend double drop event"));
        assertFalse(shows(list, "Server maintenance on Thursday"));
    }

    private static boolean shows(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = (TextView) list.getChildAt(i).findViewById(R.id.tv_info_title);
            if (titleView != null && titleView.isShown() && title.equals(titleView.getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
