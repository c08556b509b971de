/*
 * Checks how CommentAdapter splits its rows into a hot section and a new section, feeding it plain
 * lists of CommentInfo without showing any view. Before each test, a fresh Session is written into
 * the application by reflection.
 */
package com.tencent.dnf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The comment list shows at most three hot comments, in the hot section, then every new one. */
@RunWith(RobolectricTestRunner.class)
public class CommentAdapterTest {

    /**
     * Builds count comments whose id and content are the prefix plus the index, so comments("hot",
     * 2) gives hot0 and hot1. Each has an empty userId.
     */
    private static List<CommentInfo> comments(String prefix, int count) {
        List<CommentInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CommentInfo info = new CommentInfo();
            info.id = prefix + i;
            info.userId = "";
            info.content = prefix + i;
            list.add(info);
        }
        return list;
    }

    /** The adapter looks commenters up in the profile cache, which needs a (signed-out) session. */
    @Before
    public void setUpSession() throws Exception {
        // Looks up the declared session field on TApplication, and setAccessible lifts Java's
        // access check so the field can be set.
        Field field = TApplication.class.getDeclaredField("session");
        field.setAccessible(true);
        field.set(RuntimeEnvironment.getApplication(), new Session());
    }

    @Test
    public void hotCommentsComeFirstCappedAtThreeThenNewOnes() {
        CommentFragment fragment = new CommentFragment();
        // CommentAdapter is an inner class, so it must be created through a CommentFragment
        // instance, and it is bound to that fragment.
        CommentFragment.CommentAdapter adapter = fragment.new CommentAdapter();
        List<CommentInfo> newer = comments("new", 2);
        List<CommentInfo> hot = comments("hot", 5);

        adapter.setNewComments(newer);
        adapter.setHotComments(hot);

        // With five hot and two new comments, the hot section is capped at three, giving 3 + 2 = 5
        // rows. Positions 0 to 2 are hot and positions 3 and 4 are new.
        assertEquals(5, adapter.getCount());
        assertEquals(3, adapter.getHotCount());
        assertSame(hot.get(2), adapter.getComment(2));
        assertSame(newer.get(0), adapter.getComment(3));
        assertSame(newer.get(1), adapter.getComment(4));
        // Header id 0 marks the hot section and 1 the new section, so the change falls between
        // positions 2 and 3.
        assertEquals(0, adapter.getHeaderId(2));
        assertEquals(1, adapter.getHeaderId(3));
        // allHotComments keeps all five hot comments even though only three are shown.
        assertEquals(5, adapter.allHotComments.size());

        // With only one hot comment, the count falls to 1 + 2 = 3, and the first new comment moves
        // up to position 1.
        adapter.setHotComments(comments("hot", 1));

        assertEquals(3, adapter.getCount());
        assertSame(newer.get(0), adapter.getComment(1));
    }
}
