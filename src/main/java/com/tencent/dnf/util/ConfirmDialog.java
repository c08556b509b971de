/*
 * Builds a dialog with a title and up to two text buttons, choosing the layout and the OK button
 * background from a style and from which button texts are given. The constructor stores the texts
 * and calls applyStyle at once, so layoutRes and okBgRes are fixed before onCreate. initViews then
 * inflates that layout, fills in the texts and attaches click listeners that receive this dialog.
 * Any touch outside the dialog's bounds dismisses it.
 */
package com.tencent.dnf.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tencent.dnf.R;

/**
 * 提供可设置标题、确定按钮和取消按钮的对话框
 * <p>
 * 若要修改对话框样式，请修改配置资源文件{@link R.layout#layout_confirm_dialog}
 * </p>
 * <p>
 * 目前拥有的特殊样式：确定按钮红蓝，详见{@link OkBtnStyle}
 * </p>
 * <p>
 * 使用说明：调用{@link ConfirmDialog#ConfirmDialog(Context, String, String, String, OkBtnStyle)}生成之后，记得调用{@link ConfirmDialog#show()}
 * </p>
 * <p>
 * 通过{@link ConfirmDialog#setListener(ConfirmDialog.ListenerAdapter)}设置确定和取消的监听器
 * </p>
 * 
 * 
 * @see R.layout#layout_confirm_dialog
 * @see ConfirmDialog.Listener
 * @see ConfirmDialog.OkBtnStyle
 */
public class ConfirmDialog extends AlertDialog
{
	/**
	 * 确定按钮样式
	 * 
	 * 
	 */
	public static enum OkBtnStyle
	{
		STYLE_LIGHT, STYLE_RED, STYLE_BLUE
	}

	public static interface Listener
	{
		/**
		 * 取消回调函数
		 */
		void onCancel();

		/**
		 * 确认回调函数
		 */
		void onOk();
	}

	/**
	 * Listener接口的空实现
	 * 
	 * 
	 */
	public static class ListenerAdapter implements Listener
	{

		@Override
		public void onCancel()
		{
		}

		@Override
		public void onOk()
		{
		}

	}

	protected TextView titleView;
	protected TextView cancelButton;
	protected TextView okButton;
	protected String title;
	protected String cancelText;
	protected String okText;
	protected int layoutRes;
	/**
	 * 0 means no background override. initViews applies this value only when it is non-zero, which
	 * happens only for the red and blue styles.
	 */
	protected int okBgRes = 0;
	/**
	 * Fallback no-op listener used when setListener receives null.
	 */
	protected ListenerAdapter defaultListener = new ListenerAdapter();
	protected ListenerAdapter listener;

	/**
	 * @param context
	 * @param title
	 *            标题文本，必须有
	 * @param cancelText
	 *            取消按钮文本，若为null,则不显示该按钮
	 * @param okText
	 *            确定按钮文本，若为null,则不显示该按钮
	 * @param style
	 *            确定按钮样式
	 */
	public ConfirmDialog(Context context, String title, String cancelText, String okText, OkBtnStyle style)
	{
		super(context, R.style.CheckInDialogTheme);
		this.title = title;
		this.cancelText = cancelText;
		this.okText = okText;
		if(style == null)
		{
			// A null style falls back to the light style.
			style = OkBtnStyle.STYLE_LIGHT;
		}
		applyStyle(style);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews()
	{
		setContentView(layoutRes);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		// The title view is not null-checked, so every chosen layout must contain this id.
		titleView = (TextView) findViewById(R.id.confirm_dialog_title);
		titleView.setText(title);
		cancelButton = (TextView) findViewById(R.id.confirm_dialog_cancel_button);
		// The null checks let a layout leave out either button.
		if(cancelButton != null)
		{
			cancelButton.setText(cancelText);
			cancelButton.setOnClickListener(new ConfirmCancelListener(this));
		}
		okButton = (TextView) findViewById(R.id.confirm_dialog_ok_button);
		if(okButton != null)
		{
			okButton.setText(okText);
			if(okBgRes != 0)
			{
				okButton.setBackgroundResource(okBgRes);
			}
			okButton.setOnClickListener(new ConfirmOkListener(this));
		}
	}

	/**
	 * 设置回调函数
	 * 
	 * @param listener
	 *            回调函数
	 * @return ConfirmDialog对象
	 */
	public ConfirmDialog setListener(ListenerAdapter listener)
	{
		// The listener is reset to the no-op default first, so passing null replaces any earlier
		// listener instead of keeping it.
		this.listener = defaultListener;
		if(listener != null)
		{
			this.listener = listener;
		}
		return this;
	}

	/**
	 * 根据传进来的参数设置对应的界面样式
	 * 
	 * @param style
	 * @see OkBtnStyle
	 */
	private void applyStyle(OkBtnStyle style)
	{
		// The layout depends on which texts are present. Both texts give the two-button layout and
		// only OK text gives the one-button layout. Any other combination, including cancel text
		// without OK text, gives the zero-button layout, which is also marked as closable by
		// touching outside.
		if(style == OkBtnStyle.STYLE_BLUE || style == OkBtnStyle.STYLE_RED)
		{
			if(cancelText != null && okText != null)
			{
				layoutRes = R.layout.layout_confirm_dialog;
			}
			else if(okText != null && cancelText == null)
			{
				layoutRes = R.layout.layout_confirm_dialog_one;
			}
			else
			{
				layoutRes = R.layout.layout_confirm_dialog_zero;
				setCanceledOnTouchOutside(true);
			}
			// Red is the default background; only STYLE_BLUE switches it to blue.
			int okBgId = R.drawable.selector_dialog_ok_btn_bkg_red;
			if(style != null)
			{
				switch(style)
				{
				case STYLE_BLUE:
					okBgId = R.drawable.selector_dialog_ok_btn_bkg_blue;
					break;
				default:
					break;
				}
			}

			this.okBgRes = okBgId;
		}
		else if(style == OkBtnStyle.STYLE_LIGHT)
		{
			// The light style sets no OK background, so okBgRes stays 0 and the layout's own
			// background is kept.
			if(cancelText != null && okText != null)
			{
				layoutRes = R.layout.layout_confirm_dialog_light;
			}
			else if(okText != null && cancelText == null)
			{
				layoutRes = R.layout.layout_confirm_dialog_one_light;
			}
			else
			{
				layoutRes = R.layout.layout_confirm_dialog_zero;
				setCanceledOnTouchOutside(true);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		Rect dialogBounds = new Rect();
		// The touch coordinates are compared with the decor view's hit rectangle.
		getWindow().getDecorView().getHitRect(dialogBounds);

		if(!dialogBounds.contains((int) ev.getX(), (int) ev.getY()))
		{
			// The dialog is dismissed on any such touch event, whatever its action, and the event
			// is still forwarded afterwards.
			dismiss();
		}
		return super.dispatchTouchEvent(ev);
	}

}
