/*
 * Lets the user type the picture code that login asks for on one account, and reports the outcome
 * to the activity that started it. onCreate injects the views, sizes the logo and background,
 * attaches the input and touch listeners, and shows the picture the SSO service already holds for
 * the account. As the SSO service's image-code listener, the activity swaps in a new picture on
 * refresh. On a verify callback it shows a new picture, stores the login ticket and returns
 * RESULT_OK, or closes.
 */
package com.tencent.dnf.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.loginservice.ConnectorService;
import com.tencent.dnf.loginservice.sso.QQSSOService;
import com.tencent.dnf.loginservice.ticket.QQTicket;
import com.tencent.dnf.util.BitmapUtils;
import com.tencent.dnf.util.Theme;
import com.tencent.dnf.util.inject.InjectUtil;
import com.tencent.dnf.util.inject.InjectView;
import com.tencent.qt.base.net.NetworkEngine;

import oicq.wlogin_sdk.request.WUserSigInfo;

/**
 * 输入验证码的页面
 * 
 */
public class ImageCodeVerifyActivity extends NavigationBarActivity implements QQSSOService.OnImageCodeListener {
	@InjectView(id = R.id.logo)
	private ImageView logoView;

	@InjectView(id = R.id.code)
	private ImageView codeImageView;
	@InjectView(id = R.id.ll_code_input_container)
	LinearLayout codeInputContainer;
	@InjectView(id = R.id.inputCode)
	EditText codeInput;
	@InjectView(id = R.id.btnCode)
	Button submitButton;

	@InjectView(id = R.id.refresh)
	TextView refreshView;

	int retryCount;

	String account;

	TGPSmartProgress loadingProgress;

	/**
	 * The caller receives RESULT_OK under requestCode only when onVerifyCodeImage ends on return
	 * code 0.
	 */
	public static final void launchForResult(Activity context, String account, int requestCode) {
		Intent intent = new Intent(context, ImageCodeVerifyActivity.class);
		intent.putExtra("account", account);
		context.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_imgcode_verify;
	}

	@Override
	protected int getLayoutMode() {
		return 1;
	}

	@Override
	protected void onNavigationBarCreated() {
		super.onNavigationBarCreated();
		enableBackBarButton();
		setNavigationBarBackgroundTransparent();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The @InjectView fields are used right after this, so it has to run before any of them is
		// touched.
		InjectUtil.injectViews(this, this);
		// 调整Logo的位置
		RelativeLayout.LayoutParams logoLp = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
		// Pushes the logo down by titleHeight so it starts below the title area.
		logoLp.topMargin = titleHeight;
		logoView.setLayoutParams(logoLp);

		// The default background is scaled to the screen size; a failure here is only logged and
		// the screen goes on without it.
		try {
			Bitmap finalBmp = BitmapUtils.scaleBitmap(Theme.getDefaultBackground(activity), DeviceUtils.getScreenWidth(activity), DeviceUtils.getScreenHeight(activity));
			if (finalBmp != null) {
				((ImageView) findViewById(R.id.root)).setImageBitmap(finalBmp);
			}
		} catch (Exception ex) {
			TLog.printStackTrace(ex);
		}
		loadingProgress = new TGPSmartProgress(this);

		account = getIntent().getStringExtra("account");
		// A missing or empty account throws, because loadCodeImage looks the picture up by this
		// account.
		if (TextUtils.isEmpty(account)) {
			throw new IllegalStateException("Verify img code without account !" + account);
		}
		initSubmitButton();
		initRefreshButton();
		initInputListeners();
	}

	private void initSubmitButton() {
		// Starts disabled, before any code has been typed.
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(new ImageCodeVerifyClickListener(this));
	}

	private void initRefreshButton() {
		refreshView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		refreshView.setOnClickListener(new ImageCodeRefreshClickListener(this));
		refreshView.setOnTouchListener(new ImageCodeTouchListener(this));
	}

	RelativeLayout contentView2;

	private void initInputListeners() {
		codeInput.addTextChangedListener(new ImageCodeTextWatcher(this));

		codeInput.setOnFocusChangeListener(new ImageCodeFocusListener(this));

		contentView2 = (RelativeLayout) findViewById(R.id.content_view);

		contentView2.setOnTouchListener(new ImageCodeHideKeyboardListener(this));

		// Runs after the input listeners are attached and before the layout listener is added; it
		// can finish the activity when no picture is available.
		loadCodeImage();

		ViewTreeObserver vto = contentView2.getViewTreeObserver();
		if (vto != null) {
			vto.addOnGlobalLayoutListener(new ImageCodeLayoutListener(this));
		}
	}

	private void loadCodeImage() {
		byte[] data = ConnectorService.getInstance().getSsoService().getPictureData(account);
		// Null or empty picture data closes the screen at once, since there is nothing to decode
		// or type from.
		if (data == null || data.length == 0) {
			finish();
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		codeImageView.setBackgroundDrawable(drawable);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		recycleViews(getWindow().getDecorView());
	}

	@Override
	public void onRefreshCodeImage(byte[] imageData) {
		// A null picture is ignored and the current one stays on screen.
		if (imageData == null) {
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		codeImageView.setBackgroundDrawable(drawable);
	}

	@Override
	public void onVerifyCodeImage(int loginReturnCode, byte[] imageData, long principal, WUserSigInfo sigInfo, String errorMsg) {
		// Handed to runOnUiThread with the return code for every code, 0 included, before the
		// branch below runs.
		runOnUiThread(new ImageCodeErrorRunnable(this, loginReturnCode));

		// Code 2 carries a new picture, which replaces the old one so another code can be entered.
		if (loginReturnCode == 2) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
			BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
			codeImageView.setBackgroundDrawable(drawable);
		} else if (loginReturnCode == 0) {
			// On code 0 the principal and a QQTicket built from sigInfo go into the session,
			// NetworkEngine is given the session's key and sig, and only then is RESULT_OK set and
			// the screen closed.
			Session session = TApplication.getSession(activity);
			session.setUinAndTicket(principal, new QQTicket(sigInfo));
			NetworkEngine.shareEngine().onLogin(principal, session.getQqKey(), session.getQqSig());
			setResult(RESULT_OK);
			finish();
		} else if (loginReturnCode == 1) {
			// Code 1 closes without setting a result; any other code leaves the screen open.
			finish();
		}
	}
}
