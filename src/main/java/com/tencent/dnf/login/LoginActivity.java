/*
 * Screen for logging in with another account: an account field with a history drop-down and a
 * clear button, a password field with its own clear button, and a login button. onCreate injects
 * the views, sets the background and wires the focus, text and click listeners. It then starts
 * loading the saved accounts through ThreadManager and prefills both fields from DebugConfig.
 * onLoginClick shows progress and hands the login to a runnable, and a later result with
 * requestCode 1 and RESULT_OK opens the main screen.
 */
package com.tencent.dnf.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;
import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.dnf.util.BitmapUtils;
import com.tencent.dnf.util.DebugConfig;
import com.tencent.dnf.util.Theme;
import com.tencent.dnf.util.inject.InjectUtil;
import com.tencent.dnf.util.inject.InjectView;

/**
 * 其他帐号登录窗口
 * 
 */
public class LoginActivity extends NavigationBarActivity {
	@InjectView(id = R.id.ll_username_input_container)
	LinearLayout usernameContainer;
	@InjectView(id = R.id.username)
	EditText usernameInput;
	@InjectView(id = R.id.ll_password_input_container)
	LinearLayout passwordContainer;
	@InjectView(id = R.id.password)
	EditText passwordInput;
	@InjectView(id = R.id.rl_login_clear)
	RelativeLayout clearUsernameView;
	@InjectView(id = R.id.rl_login_history)
	RelativeLayout historyToggle;
	@InjectView(id = R.id.iv_arrow)
	ImageView arrowIcon;

	@InjectView(id = R.id.rl_login_clear_password)
	RelativeLayout clearPasswordView;
	@InjectView(id = R.id.ll_account_history)
	LinearLayout accountHistoryList;
	@InjectView(id = R.id.btn_login)
	Button loginButton;

	TGPSmartProgress loadingProgress;

	public static final void launch(Context ctx) {
		Intent intent = new Intent(ctx, LoginActivity.class);
		ctx.startActivity(intent);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected int getLayoutMode() {
		return 1;
	}

	@Override
	protected void onNavigationBarCreated() {
		super.onNavigationBarCreated();
		setTitle("其他帐号登录");
		setNavigationBarBackgroundTransparent();
		enableBackBarButton();
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		// Has to come before the listener setup below, which uses the injected fields.
		InjectUtil.injectViews(this, this);
		try {
			Bitmap bmp = Theme.getDefaultBackground(activity);
			if (bmp != null) {
				Bitmap finalBmp = BitmapUtils.scaleBitmap(bmp, DeviceUtils.getScreenWidth(activity), DeviceUtils.getScreenHeight(activity));
				if (finalBmp != null) {
					((ImageView) findViewById(R.id.root)).setImageBitmap(finalBmp);
				}
			}
		} catch (Exception ex) {
			TLog.printStackTrace(ex);
		}
		loadingProgress = new TGPSmartProgress(activity);
		// Starts disabled; the prefill at the end of onCreate goes through the text watchers
		// attached in between.
		loginButton.setEnabled(false);
		usernameInput.setOnFocusChangeListener(new LoginAccountFocusListener(this));
		usernameInput.addTextChangedListener(new LoginAccountTextWatcher(this));
		passwordInput.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
		passwordInput.addTextChangedListener(new LoginPasswordTextWatcher(this));
		clearPasswordView.setOnClickListener(new LoginClearPasswordClickListener(this));
		clearUsernameView.setOnClickListener(new LoginClearAccountClickListener(this));
		historyToggle.setOnClickListener(new LoginHistoryToggleClickListener(this));
		preloadAccountData();
		// Runs after the text watchers are added, so setText fires them the same way typing would.
		usernameInput.setText(DebugConfig.getConfig("login.username"));
		passwordInput.setText(DebugConfig.getConfig("login.password"));
	}

	final void hideAccountHistory() {
		accountHistoryList.setVisibility(View.GONE);
		arrowIcon.setImageResource(R.drawable.arrow_down);
	}

	/**
	 * 显示帐号下拉框菜单
	 */
	final void showAccountHistory() {
		accountHistoryList.setVisibility(View.VISIBLE);
		arrowIcon.setImageResource(R.drawable.arrow_up);
		// With empty input the list is shown without recoloring; otherwise each tagged row whose
		// tag string equals the input turns c8 and every other tagged row c1, so typing "123"
		// highlights only the row tagged "123". Rows without a tag are skipped.
		String account = usernameInput.getText().toString();
		if (!TextUtils.isEmpty(account)) {
			for (int i = 0; i < accountHistoryList.getChildCount(); i++) {
				View dropDownViewItem = accountHistoryList.getChildAt(i);
				Object tag = dropDownViewItem.getTag();
				if (tag != null) {
					// 与当前输入相同的帐号显示为c8，否则显示为c1
					TextView accountTextView = (TextView) dropDownViewItem.findViewById(R.id.tv_history_account);
					if (accountTextView != null) {
						if (dropDownViewItem.getTag().toString().equals(account)) {
							accountTextView.setTextColor(getResources().getColor(R.color.common_color_c8));
						} else {
							accountTextView.setTextColor(getResources().getColor(R.color.common_color_c1));
						}
					}
				}
			}
		}
	}

	private void preloadAccountData() {
		// Reading the login history goes through ThreadManager rather than running inside
		// onCreate.
		ThreadManager.execute(new LoadLoginHistoryRunnable(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void onLoginClick(View view) {
		// The progress is shown before the login runnable is queued, so it covers the whole
		// attempt.
		loadingProgress.show("正在登录");
		ThreadManager.execute(new LoginRunnable(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only requestCode 1 with RESULT_OK opens the main screen; other results are ignored, and
		// super is not called.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				MainExActivity.launch(activity, 0);
			}
		}
	}
}
