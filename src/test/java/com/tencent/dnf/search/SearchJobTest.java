/*
 * Drives the news search screen after signing in as 10001. The first test opens the screen from
 * the news tab's search box and submits words through the search helper. It then polls with
 * run(1), up to 100 rounds, until the list shows the expected titles or loses its rows. The second
 * test recreates the screen from saved state before searching. Both find the list and the empty
 * view by their resource ids.
 */
package com.tencent.dnf.search;

import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.newsFragment;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.showsNews;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.JobTests;
import com.tencent.dnf.R;
import com.tencent.dnf.games.dnf.info.DNFInfoContentFragment;
import com.tencent.dnf.main.MainExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The news tab's search box opens the search screen; a typed word lists the stand-in's news that match it, and a word
 * that none match shows that nothing was found.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchJobTest {

    @Test
    public void typedWordListsMatchingNews() throws Exception {
        MainExActivity main = signIn("10001");
        run(20);
        DNFInfoContentFragment news = newsFragment(main);

        news.getView().findViewById(R.id.search_layout).performClick();
        DNFInfoSearchActivity search = follow(main, DNFInfoSearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.search_input);
        ListView list = (ListView) search.findViewById(android.R.id.list);
        // Types the word and presses Enter; the loop after it gives up after 100 rounds and leaves
        // the verdict to the assertion.
        search(input, "patch");
        for (int i = 0; i < 100 && !showsNews(list, "Patch notes for April"); i++) {
            run(1);
        }
        assertTrue(showsNews(list, "Patch notes for April"));
        // A title without the word must be absent, which shows the list is filtered rather than
        // listing all news.
        assertFalse(showsNews(list, "New dungeon opens"));

        // a word no news holds: the list empties and tells so, with no retry as after a network error
        search(input, "mermaid");
        // A ListView with headers or footers counts them in its adapter, so the news rows are gone
        // once the count falls to headers plus footers; with one header and no footer, a count of
        // 1 ends the wait.
        for (int i = 0; i < 100 && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount(); i++) {
            run(1);
        }
        run(2);
        View empty = search.findViewById(R.id.empty_view_layout);
        assertTrue(empty.isShown());
        assertEquals("没有找到搜索对象", ((TextView) empty.findViewById(R.id.empty_content)).getText().toString());
        assertFalse(empty.findViewById(R.id.empty_reflesh).isShown());
    }

    @Test
    public void screenCreatedAgainKeepsOneHistoryAndSearches() throws Exception {
        MainExActivity main = signIn("10001");
        run(20);
        newsFragment(main).getView().findViewById(R.id.search_layout).performClick();
        follow(main, DNFInfoSearchActivity.class);
        // as when the phone turns: the screen is created again from its saved state
        DNFInfoSearchActivity search = (DNFInfoSearchActivity) JobTests.lastBuilt.recreate().get();
        run(2);
        // A single fragment after recreation means the restored history fragment was not joined by
        // a second one.
        assertEquals(1, search.getSupportFragmentManager().getFragments().size());

        ListView list = (ListView) search.findViewById(android.R.id.list);
        search((EditText) search.findViewById(R.id.search_input), "patch");
        for (int i = 0; i < 100 && !showsNews(list, "Patch notes for April"); i++) {
            run(1);
        }
        assertTrue(showsNews(list, "Patch notes for April"));
    }

    /**
     * Enter is sent as separate down and up events, as a keyboard sends it, so the screen sees a
     * full press whichever edge it acts on.
     */
    private static void search(EditText input, String word) {
        input.setText(word);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
