/*
 * Drives the picture-news flow through the app under Robolectric with a paused looper, so each
 * asynchronous step moves only when run(n) is called, and results are polled with capped loops.
 * The test signs in, finds the info fragment, switches it to the picture tab and waits for the
 * picture fragment's adapter to hold three entries. Opening an item or a channel is not carried
 * out by the host: the test takes the next started intent from the shadow activity and builds the
 * target activity itself. waitFor and bitmapWidth are the shared polling and image-check helpers.
 */
package com.tencent.dnf.games.dnf.info;

import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.components.image_gallery.ImageViewTouch;
import com.tencent.dnf.main.MainExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The news tab's picture page lists the stand-in feed's picture news with their images and a bar of
 * channels; a picked item opens its gallery with the item's pictures, and a picked channel lists that
 * channel's pictures only.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PictureNewsJobTest {

    @Test
    public void picturePageListsFeedAndOpensGallery() throws Exception {
        MainExActivity activity = signIn("10001");
        run(5);

        // The loop keeps the last matching fragment, and the assert below fails if the main
        // activity holds none.
        DNFInfoFragment info = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DNFInfoFragment) {
                info = (DNFInfoFragment) f;
            }
        }
        assertNotNull(info);
        // the user taps the picture tab
        info.getTabClickListener().onTabClick(2);
        // The picture page is a child of the info fragment, so it is looked up in that fragment's
        // child manager and not the activity's.
        DNFImageNewsFragment pictures = null;
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            if (f instanceof DNFImageNewsFragment) {
                pictures = (DNFImageNewsFragment) f;
            }
        }
        assertNotNull(pictures);
        waitFor(pictures, 3);

        assertEquals("Winter wallpapers", ((NewsEntry) pictures.newsAdapter.getItem(0)).title);
        assertEquals("New class artwork", ((NewsEntry) pictures.newsAdapter.getItem(2)).title);
        // Skipping the header rows makes this the view of adapter item 0.
        View first = pictures.listView.getChildAt(pictures.listView.getHeaderViewsCount());
        TextView title = (TextView) first.findViewById(R.id.news_title);
        assertTrue(title.isShown());
        assertEquals("Winter wallpapers", title.getText().toString());
        // Polls up to 50 times until the image has arrived as a BitmapDrawable, since the view can
        // hold a non-bitmap drawable until then.
        for (int i = 0; i < 50 && !(((ImageView) first.findViewById(R.id.news_pic)).getDrawable() instanceof BitmapDrawable); i++) {
            run(1);
        }
        // bitmapWidth gives -1 for any non-bitmap drawable, so this fails if no image was decoded.
        assertEquals(8, bitmapWidth(((ImageView) first.findViewById(R.id.news_pic)).getDrawable()));
        // The channel grid sits in the list's header, which is why it is found through the list
        // view.
        GridView channels = (GridView) pictures.listView.findViewById(R.id.gridview);
        assertTrue(channels.isShown());
        assertEquals(2, channels.getAdapter().getCount());

        // a picked item opens its gallery after the mobile-data prompt
        pictures.listView.performItemClick(first, pictures.listView.getHeaderViewsCount(), 0);
        run(2);
        // The mobile-data prompt may not appear; its positive button is pressed only when a dialog
        // is actually showing.
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) {
            ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run(2);
        }
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("dnfpage://info_pic_detail?title=&imgId=301&commentId=&showFlag=0", open.getDataString());
        // Checks that the dnfpage link resolves through the manifest to the detail activity before
        // that activity is built from the same intent.
        assertEquals(DNFImageNewsDetailActivity.class.getName(),
                activity.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        DNFImageNewsDetailActivity detail = Robolectric.buildActivity(DNFImageNewsDetailActivity.class, open).setup().get();
        ImageViewTouch picture = null;
        // The gallery tags each page's image as "img#" plus its index, so this polls until page 0
        // exists.
        for (int i = 0; i < 100 && picture == null; i++) {
            run(1);
            picture = (ImageViewTouch) detail.getWindow().getDecorView().findViewWithTag("img#0");
        }
        assertNotNull(picture);
        assertEquals(3, detail.galleryData.urls.length);
        assertEquals("1/3", detail.getTitle().toString());
        assertEquals(8, bitmapWidth(picture.getDrawable()));
        // The image sits two levels below the ViewPager, inside its page layout.
        ViewPager gallery = (ViewPager) picture.getParent().getParent();
        assertEquals(3, gallery.getAdapter().getCount());
        // paging to the third picture moves the title on (at once: an animated page change never moves in this host)
        gallery.setCurrentItem(2, false);
        // Lets the page-change callback run so the title reads "3/3".
        run(2);
        assertEquals("3/3", detail.getTitle().toString());

        // a picked channel lists its own pictures
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        Intent channel = shadowOf(activity).getNextStartedActivity();
        DNFImageNewsActivity cosplay = Robolectric.buildActivity(DNFImageNewsActivity.class, channel).setup().get();
        // The channel screen hosts its picture fragment in the ll_content container.
        DNFImageNewsFragment filtered = (DNFImageNewsFragment) cosplay.getSupportFragmentManager().findFragmentById(R.id.ll_content);
        waitFor(filtered, 1);
        assertEquals("Cosplay at the fan meeting", ((NewsEntry) filtered.newsAdapter.getItem(0)).title);
    }

    /**
     * Polls up to 100 steps for the adapter to reach count, then asserts it, so a slow or wrong
     * load fails with the actual count.
     */
    private static void waitFor(DNFImageNewsFragment fragment, int count) throws InterruptedException {
        for (int i = 0; i < 100 && fragment.newsAdapter.getCount() != count; i++) {
            run(1);
        }
        assertEquals(count, fragment.newsAdapter.getCount());
    }

    private static int bitmapWidth(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }
}
