/*
 * Adds direction-aware touch handling to a ViewPager and reports taps. On each move it decides
 * whether the parent may take the gesture. Horizontal drags keep the parent from intercepting,
 * except a rightward drag on the first page, which hands the gesture back. Mostly vertical drags
 * release the parent and return false. A release within 10 pixels of the down point on both axes
 * counts as a single tap, which goes to the registered OnSingleTouchListener and skips the pager's
 * own handling. An exception during handling is logged and the event is reported as unhandled.
 */
package com.tencent.dnf.games.dnf.info.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.common.log.TLog;
import com.tencent.uicomponent.FixCrashViewPager;

public class BaseViewPager extends FixCrashViewPager
{
	private PointF downPoint = new PointF();
	private PointF currentPoint = new PointF();

	private OnSingleTouchListener touchListener;

	public BaseViewPager(Context context)
	{
		super(context);
	}

	public BaseViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		try
		{
			currentPoint.x = ev.getX();
			currentPoint.y = ev.getY();
			int action = ev.getAction();
			if (action == MotionEvent.ACTION_DOWN)
			{
				downPoint.x = ev.getX();
				downPoint.y = ev.getY();
				// Claims the gesture right away, so a scrolling parent cannot intercept before the
				// drag direction is known.
				getParent().requestDisallowInterceptTouchEvent(true);
			}

			if (action == MotionEvent.ACTION_MOVE)
			{
				int differX = (int) (currentPoint.x - downPoint.x);
				int differY = (int) (currentPoint.y - downPoint.y);
				// Index of the last adapter position, compared with the current item for leftward
				// drags.
				int count = getAdapter().getCount() - 1;
				if (Math.abs(differX) > Math.abs(differY))
				{// 如果X轴位移大于Y轴
					if (differX > 0 && getCurrentItem() == 0)
					{// 当继续向右拖动图片到达第一张时
						getParent().requestDisallowInterceptTouchEvent(false);
					}
					else if (differX < 0 && getCurrentItem() == count)
					{
						getParent().requestDisallowInterceptTouchEvent(true);
					}
					else
					{
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				else if (Math.abs(differX) < Math.abs(differY))
				{
					getParent().requestDisallowInterceptTouchEvent(false);
					return false;
				}
			}

			if (action == MotionEvent.ACTION_UP)
			{
				// Example: a down at (100,50) and an up at (106,58) differ by 6 and 8, so the
				// touch is a tap and is consumed here.
				if (Math.abs(downPoint.x - currentPoint.x) < 10 && Math.abs(downPoint.y - currentPoint.y) < 10)
				{// 误差小于10则做触摸时间提醒
					dispatchSingleTap();
					return true;
				}
			}

			if (action == MotionEvent.ACTION_CANCEL)
			{
				// Releases the parent so a cancelled gesture does not leave interception blocked.
				getParent().requestDisallowInterceptTouchEvent(false);
			}

			return super.onTouchEvent(ev);
		}
		catch (Exception e)
		{
			TLog.printStackTrace(e);

		}
		return false;
	}

	public void dispatchSingleTap()
	{
		if (touchListener != null)
		{
			touchListener.onSingleTap();
		}
	}

	public void setOnSingleTouchListener(OnSingleTouchListener l)
	{
		touchListener = l;
	}

	public interface OnSingleTouchListener
	{
		void onSingleTap();
	}
}
