/*
 * Profile editor screen for the signed-in user's head picture, nickname and gender. onCreate wires
 * the views and loads the profile through UserProfileManager, and ProfileRequestHandler stores it
 * in profile and fills the views. Edits are held in nick, gender and localHeadPath and compared
 * with profile by the modification checks, which decide whether a save click sends anything and
 * what is sent. Saving either uploads the fields directly or first preprocesses a newly picked
 * head image. A layout listener tracks the soft keyboard so that a tap outside the nickname field
 * can hide it.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.common.base.BaseApp;
import com.tencent.common.base.title.QTImageButton;
import com.tencent.common.log.TLog;
import com.tencent.common.picuploader.ImagePreprocessor;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.components.imagechoose.ImageChooseActivity;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.personalcenter.TGPUserProfile;
import com.tencent.dnf.util.TToast;
import com.tencent.dnf.util.picpicker.LocalPicPickerActivity;
import com.tencent.imageloader.core.DisplayImageOptions;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.imageloader.core.assist.ImageScaleType;
import com.tencent.protocol.mtgp_common.mtgp_user_gender;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

import java.util.regex.Pattern;

/**
 * 个人资料编辑器
 */
public class TGPUserProfileActivity extends NavigationBarActivity {
	/**
	 * 拍照获取图片
	 **/
	public static final int REQUEST_CODE__LAUNCH_TAKE_PHOTO = 1;
	/**
	 * 本地图片选取器获取图片
	 **/
	public static final int REQUEST_CODE__LAUNCH_LOCAL_PIC_PICKER = 2;

	// 昵称只允许中英文字母、数字、下划线
	private static final Pattern NICK_PATTERN = Pattern.compile("^[a-zA-Z0-9_\u4e00-\u9fa5]+$");

	/**
	 * Profile as loaded, null until the first load arrives; while null, the gender and head
	 * dialogs stay closed and every modification check returns false.
	 */
	TGPUserProfile profile;
	String nick;
	/**
	 * -1 means no gender was picked in this session; uploadProfile also sends -1 for an unchanged
	 * gender.
	 */
	int gender = -1;
	String headUrl;
	/**
	 * File URL of a newly picked head image; a non-empty value means the head was changed.
	 */
	String localHeadPath;
	TGPSmartProgress progress;
	/**
	 * Written by KeyboardLayoutListener and read by dispatchTouchEvent.
	 */
	boolean keyboardShown;

	// view zone
	private QTImageButton saveButton;
	private AsyncRoundedImageView headView;
	private View takePhotoView;
	EditText nickEdit;
	private TextView genderView;
	/**
	 * Set in watchKeyboard; KeyboardLayoutListener measures the window through it.
	 */
	View decorView;

	private DisplayImageOptions displayOptions;

	/**
	 * 启动个人信息编辑页面
	 */
	public static void launch(Context context) {
		// Non-activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity; any failure to
		// start is only printed, not rethrown.
		try {
			Intent intent = new Intent(context, TGPUserProfileActivity.class);
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 启动个人信息编辑页面，编辑完成后通过onActivityResult获取结果
	 */
	public static void launchForResult(Activity activity, int requestCode) {
		try {
			Intent intent = new Intent(activity, TGPUserProfileActivity.class);
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports RESULT_OK to a caller that opened this screen with launchForResult.
	 */
	final void setResultOk() {
		setResult(Activity.RESULT_OK);
	}

	@Override
	protected void onNavigationBarCreated() {
		super.onNavigationBarCreated();
		setTitle("个人资料");
		setDNFBackground();
		enableBackBarButton();
		String sendText = "保存";
		saveButton = addRightBarButton(sendText, new SendClickListener(this));
		saveButton.setTextColor(this.getResources().getColorStateList(R.color.white_text_color));
		// Save starts disabled; edits enable it through setSaveEnabled.
		setSaveEnabled(false);
	}

	void setSaveEnabled(boolean enabled) {
		saveButton.setEnabled(enabled);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_userprofile;
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		// 窗口以正常的方式被调整大小
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		getWindow().setBackgroundDrawable(null);

		// initViews must run first because it creates progress, which is shown two steps later.
		initViews();
		watchKeyboard();  // 键盘监听
		progress.show("正在加载...");
		loadProfile();
	}

	private void loadProfile() {
		String uuid = TApplication.getSession(this).getUuid();
		// fromServer true asks for a server refresh even when a cached copy is shown first.
		UserProfileManager.getInstance().fetchUserProfile(uuid, true, new ProfileRequestHandler(this));
	}

	private void initViews() {
		progress = new TGPSmartProgress(this);

		// 用户头像
		headView = (AsyncRoundedImageView) findViewById(R.id.head_view);
		headView.setOnClickListener(new HeadClickListener(this));

		// 拍照选取
		takePhotoView = findViewById(R.id.take_photo_view);
		takePhotoView.setOnClickListener(new TakePhotoClickListener(this));

		// 昵称
		nickEdit = (EditText) findViewById(R.id.nick_edit_view);
		nickEdit.setText("");
		nickEdit.setOnClickListener(new NickClickListener(this));
		nickEdit.addTextChangedListener(new NickTextWatcher(this));

		// 性别
		genderView = (TextView) findViewById(R.id.gender_view);
		genderView.setText("");
		genderView.setOnClickListener(new GenderClickListener(this));

	}

	/**
	 * Validates only a changed nickname: it must be non-empty, at most 10 characters and match
	 * NICK_PATTERN, checked in that order so only one toast appears. An unchanged nickname always
	 * passes.
	 */
	final boolean checkInput() {
		boolean pass = true;

		if (isNickModified()) {
			if (TextUtils.isEmpty(nick)) {
				TLog.e("jdoe|TGPUserProfileActivity", String.format("[checkBeforeSend] nick INVALID: empty. nick = %s", nick));
				String artiName = "昵称";
				TToast.show(this, artiName + "不能为空", false);
				pass = false;
			} else if (nick.length() > 10) {
				TLog.e("jdoe|TGPUserProfileActivity", String.format("[checkBeforeSend] nick INVALID: too long(>%s). nick = %s", 10, nick));
				String artiName = "昵称";
				TToast.show(this, String.format("%s不应超过%s个字", artiName, 10), false);
				pass = false;
			} else if (!NICK_PATTERN.matcher(nick).find()) {
				TLog.e("jdoe|TGPUserProfileActivity", String.format("[checkBeforeSend] nick INVALID. nick = %s", nick));
				TToast.show(this, "昵称中只能包含中英文字母、数字、下划线", false);
				pass = false;
			}
		}

		return pass;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (progress != null) {
			progress.destroy();
			// Nulling progress also makes ProfileRequestHandler ignore results that arrive later.
			progress = null;
		}
	}

	final void uploadProfile() {
		// An unchanged nickname is sent as null and an unchanged gender as -1, while headUrl is
		// sent whatever its current value; the outcome goes to SaveResultHandler.
		String finalNick = isNickModified() ? nick : null;
		String finalHeadUrl = headUrl;  // 修改的时候是传新的url
		int finalGender = isGenderModified() ? gender : -1;
		TLog.info("jdoe|TGPUserProfileActivity", String.format("[sendUserProfilePB] finalNick = %s, finalHeadUrl = %s, finalGender = %s",
				finalNick, finalHeadUrl, finalGender));

		UserProfileManager.getInstance().setUserProfile(profile.user.uuid, profile.user.uin, finalNick, finalHeadUrl, finalGender,
				new SaveResultHandler(this));
	}

	final void saveProfile() {
		progress.show("保存中...");
		// With no new head image the fields are uploaded at once. Otherwise the picked file URL is
		// turned back into a path and preprocessed, the result goes to PicPreprocessCallback, and
		// uploadProfile is not called on that branch here.
		if (!isHeadModified()) {
			uploadProfile();
		} else {
			ImagePreprocessor.getInstance().preprocess(new PicPreprocessCallback(this), LocalPicPickerActivity.localFileUrl2FilePath(localHeadPath));
		}
	}

	final void showGenderDialog() {
		if (profile == null)
			return;

		GenderSelectDialogHelper.showGenderSelectDialog(this, new GenderSelectListener(this));
	}

	/**
	 * Values other than male and female leave the label unchanged.
	 */
	void showGender(int gender) {
		if (gender == mtgp_user_gender.GENDER_MALE.getValue())
			genderView.setText("男");
		else if (gender == mtgp_user_gender.GENDER_FEMALE.getValue())
			genderView.setText("女");
	}

	void loadHeadImage(String url) {
		// A null or empty URL leaves the current image in place.
		if (!TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().displayImage(url, headView, getHeadOptions());
		}
	}

	private void setNickText(String nick) {
		nickEdit.setText(nick);
	}

	final void showProfile() {
		if (profile == null)
			return;

		loadHeadImage(profile.getPicUrl());
		setNickText(profile.getNick());
		showGender(profile.user.gender);
	}

	/**
	 * Built once and reused. RGB_565 and power-of-two sampling keep decoded bitmaps small, and the
	 * default avatar covers loading, failure and empty URIs.
	 */
	private DisplayImageOptions getHeadOptions() {
		if (displayOptions == null) {
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.bitmapConfig(Bitmap.Config.RGB_565);
			builder.cacheInMemory(true);
			builder.cacheOnDisc(true);
			builder.resetViewBeforeLoading(true);
			builder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
			builder.showImageOnLoading(R.drawable.sns_default);
			builder.showImageOnFail(R.drawable.sns_default);
			builder.showImageForEmptyUri(R.drawable.sns_default);

			displayOptions = builder.build();
		}
		return displayOptions;
	}

	final void showHeadActionDialog() {
		if (profile == null)
			return;

		HeadActionSelectDialogHelper.showHeadActionDialog(this, new HeadActionSelectListener(this));
	}

	/**
	 * Shows the keyboard only when focus was actually granted; a refused focus request, or
	 * hasFocus false, hides it instead.
	 */
	private static void setEditFocus(View v, boolean hasFocus) {
		InputMethodManager imm = (InputMethodManager) BaseApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);

		if (hasFocus && v.requestFocus()) {
			imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		} else {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	final void focusNick() {
		if (nickEdit != null)
			setEditFocus(nickEdit, true);
	}

	private void unfocusNick() {
		if (nickEdit != null)
			setEditFocus(nickEdit, false);
	}

	/**
	 * Returns false when nothing, or a view that is not an EditText, has focus. Example: a field
	 * at window position (40, 300) sized 600 by 100 covers (40,300)-(640,400), so a touch at (100,
	 * 500) counts as outside.
	 */
	private boolean isTouchOutsideEditText(View editText, MotionEvent event) {
		boolean res = false;
		if (editText != null
				&& editText instanceof EditText) {
			//得到输入框在屏幕中上下左右的位置
			int location[] = {0, 0};
			editText.getLocationInWindow(location);
			int left = location[0], top = location[1], right = left
					+ editText.getWidth(), bottom = top + editText.getHeight();
			// 判断焦点位置坐标是否在输入框位置内，不在位置内则触摸位置为输入框之外
			if (!new Rect(left, top, right, bottom).contains(
					(int) event.getX(), (int) event.getY())) {
				res = true;
			}
		}
		return res;
	}

	/**
	 * 如果软键盘在显示的时候点击了输入框之外的地方，则隐藏软键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A touch down outside the focused field while the keyboard is up is consumed: the
		// keyboard is hidden and the event is not passed on, so it does not also click what lies
		// below. All other events dispatch normally.
		boolean res = false;
		View v = getCurrentFocus();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN
				&& isTouchOutsideEditText(v, event)
				&& keyboardShown) {
			unfocusNick();
			res = true;
		} else {
			res = super.dispatchTouchEvent(event);
		}
		return res;
	}

	/**
	 * 键盘监听
	 */
	private void watchKeyboard() {
		decorView = getWindow().getDecorView();
		if (decorView != null) {
			// The listener runs on every global layout of the window for as long as the decor view
			// lives.
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
		}
	}

	final boolean isNickModified() {
		// A null nick counts as unchanged, so only text that differs from the loaded nickname
		// counts as an edit.
		return profile != null && nick != null && !nick.equals(profile.getNick());
	}

	final boolean isGenderModified() {
		// Picking the same gender as the loaded one counts as unchanged.
		return profile != null && gender != -1 && gender != profile.user.gender;
	}

	final boolean isHeadModified() {
		// Any picked image counts as a change, even the same picture as before.
		return profile != null && !TextUtils.isEmpty(localHeadPath);
	}

	final boolean hasModifications() {
		return isNickModified() || isGenderModified() || isHeadModified();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both picker codes store the chosen image as a file URL, enable saving and preview it;
		// cancelled results or missing data change nothing. super is called for every request
		// code.
		switch (requestCode) {
			case REQUEST_CODE__LAUNCH_LOCAL_PIC_PICKER:
			case REQUEST_CODE__LAUNCH_TAKE_PHOTO:
				if (resultCode == Activity.RESULT_OK && data != null) {
					String path = data.getStringExtra(ImageChooseActivity.CHOOSED_IMAGE);
					localHeadPath = LocalPicPickerActivity.localFilePath2FileUrl(path);
					setSaveEnabled(true);
					loadHeadImage(localHeadPath);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
