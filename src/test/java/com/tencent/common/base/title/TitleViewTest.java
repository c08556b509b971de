package com.tencent.common.base.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tencent.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TitleView inflates common_navigation_bar by its committed id and finds its views by their committed ids. */
@RunWith(RobolectricTestRunner.class)
public class TitleViewTest {

	@Test
	public void inflatesNavigationBarAndSetsTitle() {
		TitleView titleView = new TitleView(RuntimeEnvironment.getApplication());
		titleView.setTitle("Title");

		assertEquals("Title", ((TextView) titleView.findViewById(R.id.nav_title)).getText().toString());
		assertTrue(titleView.findViewById(R.id.nav_left_button) instanceof QTImageButton);
		assertNotNull(titleView.findViewById(R.id.nav_right_buttons));
		assertNotNull(titleView.findViewById(R.id.nav_content_container));
	}
}
