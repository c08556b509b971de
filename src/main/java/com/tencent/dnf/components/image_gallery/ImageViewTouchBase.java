package com.tencent.dnf.components.image_gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Image view that shows its drawable through two matrices: baseMatrix places the image in the
 * view according to the display type, and suppMatrix holds the user's zoom and pan on top of it.
 * The zoom is the scale of suppMatrix, kept between the min and max zoom (1 is the fitted image).
 */
public class ImageViewTouchBase extends ImageView {

	public enum DisplayType {
		/** Original size, scaled down only when bigger than the view. */
		NONE,
		/** Scaled up or down so the whole image just fits the view. */
		FIT_TO_SCREEN
	}

	static final float ZOOM_INVALID = -1f;
	static final float DEFAULT_MAX_ZOOM = 3f;

	protected final Matrix baseMatrix = new Matrix();
	protected final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private final RectF bitmapRect = new RectF();
	private final RectF center = new RectF();

	private float minZoom = 1f;
	private float maxZoom = DEFAULT_MAX_ZOOM;
	private DisplayType displayType = DisplayType.NONE;
	/** Set while a drawable waits for the first layout, which gives the view its size. */
	private Runnable layoutRunnable;

	public ImageViewTouchBase(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public void setDisplayType(DisplayType type) {
		if (type != displayType) {
			displayType = type;
			updateBaseMatrix();
			requestLayout();
		}
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap), null, ZOOM_INVALID, ZOOM_INVALID);
	}

	/**
	 * Shows the drawable with initialMatrix as the user matrix (identity when null). minZoom and
	 * maxZoom bound the zoom; ZOOM_INVALID for either picks the defaults 1 and DEFAULT_MAX_ZOOM.
	 * Before the view has a size the call waits for the first layout.
	 */
	public void setImageDrawable(Drawable drawable, Matrix initialMatrix, float minZoom, float maxZoom) {
		if (getWidth() <= 0) {
			layoutRunnable = new ImageSetRunnable(this, drawable, initialMatrix, minZoom, maxZoom);
			return;
		}
		super.setImageDrawable(drawable);
		if (minZoom != ZOOM_INVALID && maxZoom != ZOOM_INVALID && minZoom <= maxZoom) {
			this.minZoom = minZoom;
			this.maxZoom = maxZoom;
		} else {
			this.minZoom = 1f;
			this.maxZoom = DEFAULT_MAX_ZOOM;
		}
		suppMatrix.reset();
		if (initialMatrix != null) {
			suppMatrix.set(initialMatrix);
		}
		updateBaseMatrix();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Runnable pending = layoutRunnable;
		if (pending != null) {
			layoutRunnable = null;
			pending.run();
		} else if (changed) {
			updateBaseMatrix();
		}
	}

	private void updateBaseMatrix() {
		baseMatrix.reset();
		Drawable drawable = getDrawable();
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			float viewWidth = getWidth();
			float viewHeight = getHeight();
			float width = drawable.getIntrinsicWidth();
			float height = drawable.getIntrinsicHeight();
			float scale = Math.min(viewWidth / width, viewHeight / height);
			if (displayType == DisplayType.NONE) {
				scale = Math.min(1f, scale);
			}
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
		}
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * The current zoom, the scale of suppMatrix.
	 */
	float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	float getMinZoom() {
		return minZoom;
	}

	float getMaxZoom() {
		return maxZoom;
	}

	/**
	 * Where the drawable lies on the view under the base matrix and the given user matrix.
	 */
	RectF getBitmapRect(Matrix supportMatrix) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			bitmapRect.setEmpty();
			return bitmapRect;
		}
		Matrix m = new Matrix(baseMatrix);
		m.postConcat(supportMatrix);
		bitmapRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		m.mapRect(bitmapRect);
		return bitmapRect;
	}

	/**
	 * The shift (left, top) that puts the image back in place: centred on an axis where it is
	 * smaller than the view, else with no gap between its edges and the view's.
	 */
	RectF getBounds(Matrix supportMatrix, boolean horizontal, boolean vertical) {
		RectF rect = getBitmapRect(supportMatrix);
		float deltaX = 0;
		float deltaY = 0;
		if (vertical) {
			int viewHeight = getHeight();
			if (rect.height() < viewHeight) {
				deltaY = (viewHeight - rect.height()) / 2f - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < viewHeight) {
				deltaY = viewHeight - rect.bottom;
			}
		}
		if (horizontal) {
			int viewWidth = getWidth();
			if (rect.width() < viewWidth) {
				deltaX = (viewWidth - rect.width()) / 2f - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < viewWidth) {
				deltaX = viewWidth - rect.right;
			}
		}
		center.set(deltaX, deltaY, 0, 0);
		return center;
	}

	void center(boolean horizontal, boolean vertical) {
		RectF rect = getBounds(suppMatrix, horizontal, vertical);
		if (rect.left != 0 || rect.top != 0) {
			postTranslate(rect.left, rect.top);
		}
	}

	void postTranslate(double deltaX, double deltaY) {
		suppMatrix.postTranslate((float) deltaX, (float) deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Pans by the given distance, but not so far that a gap opens between an edge of an image
	 * larger than the view and the view's edge.
	 */
	void scrollBy(float distanceX, float distanceY) {
		RectF rect = getBitmapRect(suppMatrix);
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		if (rect.width() <= viewWidth) {
			distanceX = 0;
		} else if (rect.left + distanceX > 0) {
			distanceX = -rect.left;
		} else if (rect.right + distanceX < viewWidth) {
			distanceX = viewWidth - rect.right;
		}
		if (rect.height() <= viewHeight) {
			distanceY = 0;
		} else if (rect.top + distanceY > 0) {
			distanceY = -rect.top;
		} else if (rect.bottom + distanceY < viewHeight) {
			distanceY = viewHeight - rect.bottom;
		}
		if (distanceX != 0 || distanceY != 0) {
			postTranslate(distanceX, distanceY);
		}
	}

	/**
	 * Pans by the distance over durationMs, then puts the image back in place.
	 */
	void scrollBy(float distanceX, float distanceY, long durationMs) {
		ValueAnimator animatorX = ValueAnimator.ofFloat(0, distanceX);
		ValueAnimator animatorY = ValueAnimator.ofFloat(0, distanceY);
		animatorY.addUpdateListener(new TranslateAnimatorListener(this, animatorX, animatorY));
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animatorX, animatorY);
		set.setDuration(durationMs);
		set.addListener(new BoundsAnimatorListener(this));
		set.start();
	}

	/**
	 * Zooms to scale, kept within the min and max zoom, around the focus point.
	 */
	void zoomTo(float scale, float focusX, float focusY) {
		scale = Math.max(minZoom, Math.min(maxZoom, scale));
		float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, focusX, focusY);
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	void zoomTo(float scale, float focusX, float focusY, long durationMs) {
		scale = Math.max(minZoom, Math.min(maxZoom, scale));
		ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
		animator.setDuration(durationMs);
		animator.addUpdateListener(new ZoomAnimatorListener(this, focusX, focusY));
		animator.start();
	}

	/**
	 * Zooms around the view's centre over durationMs.
	 */
	public void zoomTo(float scale, long durationMs) {
		zoomTo(scale, getWidth() / 2f, getHeight() / 2f, durationMs);
	}
}
