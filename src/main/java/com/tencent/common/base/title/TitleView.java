/*
 * A vertical LinearLayout that inflates the common navigation bar layout into itself and keeps
 * handles to the inner navigation bar, the status-bar strip and the left button. Title text,
 * colour and centre content go through NavigationBarController using this view as the root.
 * Buttons are created here and appended to the nav_right_buttons or nav_left_buttons containers.
 * Showing and hiding act either on the inner bar or status strip alone, or on the whole view with
 * optional animation. buttonColor is read each time a right button is created, so it must be set
 * before the buttons are added for them to use it.
 */
package com.tencent.common.base.title;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.tencent.common.R;
import com.tencent.common.base.title.statusbar.StatusBarHelper;

public class TitleView extends LinearLayout {

	protected View navigationBar;

	protected View statusBar;

	protected QTImageButton leftButton;

	/**
	 * Computed once from the construction context and not recomputed later.
	 */
	protected int titleHeight;
	
	/**
	 * 0 means unset: text buttons then get a gradient, and styled buttons keep their style's
	 * colour.
	 */
	protected int buttonColor;

	public TitleView(Context context) {
		super(context);
		initViews(context);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		// With the nav_bar id on this view, NavigationBarController lookups for nav_bar under this
		// view find the view itself.
		setId(R.id.nav_bar);
		setOrientation(LinearLayout.VERTICAL);
		inflate(context, R.layout.common_navigation_bar, this);
		navigationBar = findViewById(R.id.navigation_bar);
		statusBar = findViewById(R.id.nav_status_bar);
		leftButton = (QTImageButton) findViewById(R.id.nav_left_button);
		titleHeight = getTitleHeight(context);
	}
	
	public void setButtonColor(int color) {
		buttonColor = color;
	}

	public void setTitleColor(int color) {
		NavigationBarController.setTitleTextColor(this, color);
	}

	public void setTitleColorByResId(int colorId) {
		NavigationBarController.setTitleTextColor(this,
				getResources().getColor(colorId));
	}

	public void setTitle(CharSequence title) {
		// Concatenating with an empty string turns a null title into the text "null" instead of
		// throwing.
		NavigationBarController.setTitleText(this, title + "");
	}

	public void setTitle(int id) {
		NavigationBarController.setTitleResId(this, id);
	}

	public void setTitleContent(View view) {
		NavigationBarController.setTitleContent(this, view);
	}

	public void showNavigationBar() {
		navigationBar.setVisibility(VISIBLE);
	}

	public void hideNavigationBar() {
		navigationBar.setVisibility(GONE);
	}

	/**
	 * Acts on the whole view, not only the inner bar. When animated, HideOnAnimationEndListener
	 * sets GONE at the end of the animation.
	 */
	public void hideNavigationBarAnimated(boolean isAnimated) {
		if (isAnimated) {
			Animation move_up_top = AnimationUtils.loadAnimation(getContext(),
					R.anim.move_up_top);
			move_up_top
					.setAnimationListener(new HideOnAnimationEndListener(this));
			startAnimation(move_up_top);
		} else {
			setVisibility(GONE);
		}
	}

	public void showNavigationBarAnimated(boolean isAnimated) {
		if (isAnimated) {
			// The view must be visible before the slide-down starts, or the animation would run on
			// a GONE view and show nothing.
			setVisibility(VISIBLE);
			Animation move_down = AnimationUtils.loadAnimation(getContext(),
					R.anim.move_down);
			startAnimation(move_down);
		} else {
			setVisibility(VISIBLE);
		}
	}

	public void setNavigationBarBackgroundTransparent() {
		NavigationBarController.setNavigationBarBackgroundColor(this,
				getResources().getColor(android.R.color.transparent));
	}

	public void showStatusBar() {
		// Shown only where status-bar support is reported; hideStatusBar has no such check.
		if (StatusBarHelper.isStatusBarSupported()) {
			statusBar.setVisibility(VISIBLE);
		}

	}

	public void hideStatusBar() {
		statusBar.setVisibility(GONE);
	}

	public void setLeftBarButton(int id, View.OnClickListener listener) {
		if (leftButton != null) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setImage(id);
			leftButton.setMode(QTImageButton.Mode.left);
			leftButton.setOnClickListener(listener);
		}
	}

	public void hideLeftButton() {
		if (leftButton != null) {
			leftButton.setVisibility(View.GONE);
		}
	}

	public QTImageButton addRightTextButton(String text,
			View.OnClickListener listener) {
		QTImageButton rightButton = new QTImageButton(getContext());
		rightButton.setText(text);
		rightButton.setMinimumHeight((int) getResources().getDimension(
				R.dimen.navigation_bar_min_height));
		rightButton.setMinimumWidth((int) getResources().getDimension(
				R.dimen.navigation_bar_min_width));
		rightButton.setOnClickListener(listener);
		// In ARGB a colour of 0 is fully transparent, so 0 counts as unset. In that case a fixed
		// two-colour vertical gradient spanning the text size is painted instead, and CLAMP holds
		// the end colour below that height.
		if (buttonColor == 0) {
	        LinearGradient mLinearGradient = new LinearGradient(0,0,0,rightButton.textView.getPaint().getTextSize(),-10863,-4619971,Shader.TileMode.CLAMP);       
			rightButton.textView.getPaint().setShader(mLinearGradient);
		} else {
			rightButton.setTextColor(buttonColor);
		}
		// Buttons are appended, so repeated calls line them up in the order they were called.
		LinearLayout rightView = (LinearLayout) findViewById(R.id.nav_right_buttons);
		rightView.addView(rightButton);
		return rightButton;
	}

	public QTImageButton addRightTextButtonWithStyle(String text, int styleId,
			View.OnClickListener listener) {
		QTImageButton rightButton = new QTImageButton(getContext());
		rightButton.setText(text, styleId);
		rightButton.setMinimumHeight((int) getResources().getDimension(
				R.dimen.navigation_bar_min_height));
		rightButton.setMinimumWidth((int) getResources().getDimension(
				R.dimen.navigation_bar_min_width));
		rightButton.setOnClickListener(listener);
		// buttonColor overrides the style's text colour only when it has been set (non-zero).
		if (buttonColor != 0) {
			rightButton.setTextColor(buttonColor);
		}
		LinearLayout rightView = (LinearLayout) findViewById(R.id.nav_right_buttons);
		rightView.addView(rightButton);
		return rightButton;
	}

	public QTImageButton addRightIconButton(int backgroundDrawableId,
			View.OnClickListener l) {
		QTImageButton rightButton = new QTImageButton(getContext());
		rightButton.setImage(backgroundDrawableId);
		rightButton.setMode(QTImageButton.Mode.center);
		int padding = (int) getResources().getDimension(
				R.dimen.navigation_bar_padding_icon);
		rightButton.setPadding(padding, padding, padding, padding);
		rightButton.setMinimumHeight((int) getResources().getDimension(
				R.dimen.navigation_bar_min_height));
		// The minimum width uses the height dimension, so icon buttons are at least square.
		rightButton.setMinimumWidth((int) getResources().getDimension(
				R.dimen.navigation_bar_min_height));
		rightButton.setOnClickListener(l);
		rightButton.setTextColor(buttonColor);

		LinearLayout rightView = (LinearLayout) findViewById(R.id.nav_right_buttons);
		rightView.addView(rightButton);
		return rightButton;
	}

	public void addRightCustomView(View view) {
		final LinearLayout rightView = (LinearLayout) findViewById(R.id.nav_right_buttons);
		rightView.addView(view);
	}

	public void setCustomViewInLeft(View view) {
		final LinearLayout leftView = (LinearLayout) findViewById(R.id.nav_left_buttons);
		leftView.addView(view);
	}

	public void setCustomViewInLeft(View view, int width, int height) {
		final LinearLayout leftView = (LinearLayout) findViewById(R.id.nav_left_buttons);
		leftView.addView(view, width, height);
	}

	public void setHeadBottom(int resourceId) {
		// The id is looked up by name at runtime in the app's package. If no view is found,
		// nothing changes.
		View headView = findViewById(getResources().getIdentifier("head_bottom", "id", getContext().getPackageName()));
		if (headView != null) {
			headView.setVisibility(View.VISIBLE);
			headView.setBackgroundResource(resourceId);
		}

	}

	public static int getTitleHeight(Context context) {
		// Static so callers can get the height without a TitleView. A null context gives 0, and
		// the chosen dimension is truncated to an int.
		if (context == null) {
			return 0;
		}
		return StatusBarHelper.isStatusBarSupported() ? (int) context.getResources()
				.getDimension(R.dimen.title_height_with_statusbar) : (int) context
				.getResources().getDimension(R.dimen.title_height);
	}
}
