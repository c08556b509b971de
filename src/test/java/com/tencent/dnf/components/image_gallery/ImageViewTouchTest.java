package com.tencent.dnf.components.image_gallery;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fitted image fills the view centred, and zoom stays between the fitted size and the max zoom. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {

    @Test
    public void fitsToScreenAndKeepsZoomInBounds() {
        ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication());
        view.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // set before the view has a size: applied at the first layout
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);

        assertRect(0, 100, 400, 300, view.getBitmapRect(view.suppMatrix));

        view.zoomTo(10f, 100f, 100f);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.001f);

        view.zoomTo(0.1f, 100f, 100f);
        assertEquals(1f, view.getScale(), 0.001f);
        assertRect(0, 100, 400, 300, view.getBitmapRect(view.suppMatrix));
    }

    private static void assertRect(float left, float top, float right, float bottom, RectF rect) {
        assertEquals(left, rect.left, 0.01f);
        assertEquals(top, rect.top, 0.01f);
        assertEquals(right, rect.right, 0.01f);
        assertEquals(bottom, rect.bottom, 0.01f);
    }
}
