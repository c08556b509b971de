/*
 * Stacks exactly two children vertically and scrolls the whole layout so the top child collapses,
 * while the lower child is measured to fill the rest. onInterceptTouchEvent claims vertical drags,
 * onTouchEvent applies them through scrollBy, and on release an OverScroller fling is replayed by
 * computeScroll through scrollTo. scrollTo clamps to maxScrollY and updates scrolledToEnd, which
 * the touch handlers read. When a fling passes the collapsed edge, overScrollBy reports its
 * velocity once to the fling listener. At that edge, synthetic down events restart the ViewGroup
 * touch routine so a gesture can move between the layout and its content.
 */
package com.tencent.dnf.games.common.video.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.tencent.common.log.TLog;

/**
 * 上下滑动时候具有联动效果的layout, 包括上部的headView, 下部的contentView(如ListView或ScrollView等)
 * 
 * 1. 需要监听下部View的内容是否滑到最顶层
 * 
 * 2. 向上快速滑动滑到边界时，通过OnFlingEdgeListener分发当前fling速度
 *
 */
public class StickyLayout extends LinearLayout {
	private static final String TAG = StickyLayout.class.getSimpleName(); //$NON-NLS-1$
	private static final TLog.TLogger logger = new TLog.TLogger(TAG);
	private View topView; // 需要联动展示/ 隐藏的顶层view
	private View contentView; // 真正的内容view
	/**
	 * Largest scroll offset, set in onLayout to the top child's height minus headHeightReversed;
	 * for example, a 400 px header with a 100 px reserve gives 300.
	 */
	private int maxScrollY;
	/**
	 * Pixels of the top child that stay visible when it is fully collapsed; the content child is
	 * measured this much shorter than the layout.
	 */
	private int headHeightReversed;
	private OverScroller scroller;
	private int touchSlop;
	private int minFlingVelocity;
	private int maxFlingVelocity;
	private VelocityTracker velocityTracker;
	private int activePointerId;

	private int overflingDistance;

	private OnFlingEdgeListener flingEdgeListener;
	private OnContentReadyForScrollListener contentReadyListener;
	private OnScrollListener scrollListener;
	private OnStickyLayoutScrollTopListener scrollTopListener;

	private float lastY;
	private float lastX;
	private boolean horizontalMove; // 判断是否是水平移动
	private boolean verticalMove; // 判断是否是垂直移动
	private boolean flingTransferred; // 这一轮fling是否已经传递出去
	private boolean scrolledToEnd = false; // 是否已经滑动到底部了

	private boolean dragging = false; // 是否处于拖拽中
	/**
	 * Reset by each down, including the injected one during its own dispatch, so it becomes true
	 * only after that recursive call returns.
	 */
	private boolean analogDownDispatched = false;
	/**
	 * Limits onTouchEvent to one injected down per drag; it is cleared whenever a new drag starts.
	 */
	private boolean analogDownSent = false;
	private boolean analogEventEnabled = true;

	/**
	 * Main-thread handler that clears pendingDownEvent 200 ms after it is set.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private boolean enabled = true; // 是否启用联动逻辑

	@SuppressLint("Recycle")
	public StickyLayout(final Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller(attrs);
	}

	private void initScroller(AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		scroller = new OverScroller(getContext());
		velocityTracker = VelocityTracker.obtain();
		final ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
		touchSlop = viewConfiguration.getScaledTouchSlop();
		maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
		minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
		overflingDistance = viewConfiguration.getScaledOverflingDistance();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child 0 becomes the collapsible header and child 1 the content.
		if (getChildCount() != 2) {
			throw new RuntimeException("StickyLayout must have 2 child view!");
		}
		topView = getChildAt(0);
		contentView = getChildAt(1);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		logger.debug("onMeasure:" + height + ", " + headHeightReversed);
		int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		// Remeasures the content at exactly the layout height minus the reserve, so 1800 - 100
		// gives 1700 px. Once the header is scrolled away, the content fills the area below the
		// reserved strip.
		int heightSpec = MeasureSpec.makeMeasureSpec(height - headHeightReversed, MeasureSpec.EXACTLY);
		contentView.measure(widthSpec, heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Recomputed on each layout pass, so a new reserve changes maxScrollY only after the next
		// layout.
		maxScrollY = topView.getHeight() - headHeightReversed;
	}
	
	public void setIsEnable(boolean isEnable){
		this.enabled = isEnable;
	}

	public OverScroller getScroller() {
		return scroller;
	}

	@Override
	public void scrollTo(int x, int y) {

		// The top listener receives the requested y before clamping, so it can see values above
		// maxScrollY.
		if (scrollTopListener != null) {
			scrollTopListener.onScrollTopOffset(y);
		}

		if (y > maxScrollY) {
			y = maxScrollY;
		}
		if (y != getScrollY()) {
			super.scrollTo(x, y);
		}
		if (scrollListener != null) {
			// This is the collapse fraction: y 150 with maxScrollY 300 gives 0.5. With maxScrollY
			// 0, the float division yields NaN or infinity instead of throwing.
			float percent = (float) y / maxScrollY;
			scrollListener.onScrolled(this, percent, y);
		}
		scrolledToEnd = (getScrollY() == maxScrollY);
	}

	public int getMaxScrollLength() {
		return maxScrollY;
	}

	public void setHeadHeightReversedMaxScrollLength(int pixel) {
		headHeightReversed = pixel;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The injection path runs only while the layout is not dragging; despite its name, x holds
		// the y coordinate.
		if (enabled && analogEventEnabled && !dragging) {
			final float x = ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The injected down below also passes through here, which moves downY to the
				// injection point.
				downY = x;
				analogDownDispatched = false;
				break;

			case MotionEvent.ACTION_MOVE:
				float dy = x - downY;
				if (Math.abs(dy) > touchSlop) {
					boolean isIntercept = false;

					// At the collapsed edge, a downward pull beyond the slop on a ready page means
					// the layout should take the gesture back from the content.
					if (scrolledToEnd && isContentReadyForScroll()) {
						if (dy > 0) {
							isIntercept = true;
							logger.info("intercept");
						}
					}

					// The injected copy re-enters this method and then the ViewGroup dispatch,
					// which clears the current touch target and runs interception again from a
					// fresh down. This happens at most once per gesture.
					if (isIntercept && !analogDownDispatched) {
						// 补发一个模拟的down事件，重新走一遍拦截逻辑
						MotionEvent injectEvent = MotionEvent.obtain(ev);
						injectEvent.setAction(MotionEvent.ACTION_DOWN);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
							injectEvent.setSource(10000);
						}
						dispatchTouchEvent(injectEvent);
						logger.info("dispatch analog down event:" + injectEvent);
						injectEvent.recycle();
						analogDownDispatched = true;
					}
				}

				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * InterceptionTouch是竖直方向的时候，进行拦截，否则多横滑切换页面的手势需要进行分发
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intecepted = false;
		if (enabled) {
			int action = ev.getActionMasked();
			float y = ev.getY();
			float x = ev.getX();
			ensureVelocityTracker();
			velocityTracker.addMovement(ev);
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				logger.info("onIntercetTouchDown:" + ev.getSource());

				// A new gesture clears the direction locks. The dx and dy below are measured from
				// this origin, not from the previous move.
				horizontalMove = false;
				verticalMove = false;
				lastY = y;
				lastX = x;

				activePointerId = ev.getPointerId(0);
				ensureVelocityTracker();
				velocityTracker.addMovement(ev);

				break;

			case MotionEvent.ACTION_MOVE:
				float dy = y - lastY;
				float dx = x - lastX;
				logger.info("onIntercept:" + dx + ", " + dy);

				// A horizontal lock needs twice the slop and only applies if no vertical lock
				// exists yet, so sideways page swipes reach the children.
				if (Math.abs(dx) > touchSlop * 2 && !verticalMove) {
					horizontalMove = true;
				}

				if (Math.abs(dy) > touchSlop) {
					if (!horizontalMove) {
						verticalMove = true;
					}

					// If collapsed, take only a ready downward pull; if partly scrolled, take any
					// vertical drag; if fully expanded, take a ready downward pull or any upward
					// drag.
					boolean isIntecept = false;
					if (scrolledToEnd) {
						if (dy > 0 && isContentReadyForScroll()) {
							isIntecept = true;
						}
					} else {
						if (!isAtTop()) {
							isIntecept = true;
						} else if (dy > 0 && isContentReadyForScroll()) {
							// dy > 0 的情况，需要要求上面已经滚到头了
							isIntecept = true;
						} else if (dy < 0) {
							isIntecept = true;
						}
					}

					// A horizontal lock vetoes interception. On success, onTouchEvent receives the
					// rest of the gesture already in dragging mode.
					if (isIntecept && verticalMove) {
						dragging = true;
						analogDownSent = false;
						intecepted = true;
					}
				}
				break;

			case MotionEvent.ACTION_UP:
				logger.info("onIntercept:" + ev.getAction() + ", " + pendingDownEvent);
				final VelocityTracker velocityTracker = this.velocityTracker;
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				int heightVelocity = (int) velocityTracker.getYVelocity();
				logger.info("intercept actionUp:" + heightVelocity);

				// Intercepting the up sends the child a cancel, so an up within 200 ms of an
				// injected down never reaches the content as a release.
				if (pendingDownEvent != null) {
					// 之前补发过模拟的down事件，这次的up由自己消费
					intecepted = true;
					pendingDownEvent = null;
				}

				break;
			default:
				break;
			}
		}

		if (!intecepted) {
			intecepted = super.onInterceptTouchEvent(ev);
		}

		return intecepted;
	}

	/**
	 * With no listener registered, the content counts as ready.
	 */
	private boolean isContentReadyForScroll() {
		boolean isReady = true;
		if (contentReadyListener != null) {
			isReady = contentReadyListener.isContentReady();
		}
		return isReady;
	}

	private void ensureVelocityTracker() {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While enabled, every event is consumed so the layout keeps the gesture; when disabled,
		// the default View handling decides.
		boolean consume = true;
		if (enabled) {
			ensureVelocityTracker();
			// This copy goes to the velocity tracker only after the switch, so the up itself is
			// not part of the velocity computed on up.
			MotionEvent vtev = MotionEvent.obtain(event);
			final float y = vtev.getY();

			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				lastY = y;
				activePointerId = event.getPointerId(0);
				break;
			case MotionEvent.ACTION_MOVE:
				// Here dy is measured from the previous move because lastY advances after each
				// scroll. A finger moving up 20 px gives dy -20 and scrollBy(0, 20).
				float dy = y - lastY;
				logger.debug("dy=" + dy);
				if (!dragging && Math.abs(dy) > touchSlop) {
					dragging = true;
					analogDownSent = false;
				}

				if (dragging) {
					scrollBy(0, (int) (-dy));
					lastY = y;

					if (scrolledToEnd && dy < 0 && analogEventEnabled && !analogDownSent) {
						// 执行了一段ListView的滚动后到顶层的时候，回到StickyLayout的Intercept
						// 逻辑，防止重复执行
						dragging = false;
						MotionEvent injectEvent = MotionEvent.obtain(event);
						injectEvent.setAction(MotionEvent.ACTION_DOWN);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
							injectEvent.setSource(10000);
						}
						// Kept so that an up arriving within the next 200 ms is consumed in
						// onInterceptTouchEvent; the runnable posted below clears it.
						pendingDownEvent = injectEvent;
						dispatchTouchEvent(injectEvent);
						logger.info("onTouch analog down event:" + injectEvent);

						analogDownSent = true;
						
						handler.postDelayed(new ClearPendingTouchRunnable(this), 200);
					}
				}
				break;
			case MotionEvent.ACTION_UP: {
				// Each release opens a new fling round, so overScrollBy may report the edge
				// velocity again.
				flingTransferred = false;

				final VelocityTracker velocityTracker = this.velocityTracker;
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				// Velocity is in px/s, capped at the platform maximum, and is negated so that an
				// upward swipe of -3000 flings +3000 toward the collapsed edge.
				final int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
				logger.info("actionUp:" + initialVelocity + ", " + getScrollY());
				if ((Math.abs(initialVelocity) > minFlingVelocity)) {
					flingTo(-initialVelocity);
				}

				activePointerId = -1;
				dragging = false;
				break;
			}

			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				break;
			default:
				break;
			}
			// notify velocity tracker of events
			if (velocityTracker != null) {
				velocityTracker.addMovement(vtev);
			}
			vtev.recycle();

			if (scrollTopListener != null) {
				scrollTopListener.onScrollTopTouch(event);
			}

		} else {
			consume = super.onTouchEvent(event);
		}
		return consume;
	}

	/**
	 * Holds the down injected by onTouchEvent. It is reset by ClearPendingTouchRunnable or by an
	 * up in onInterceptTouchEvent.
	 */
	MotionEvent pendingDownEvent;

	private float downY;

	public void flingTo(int y) {
		logger.debug("fling:" + y);
		// The upper limit of twice maxScrollY lets the scroller run past the collapsed edge so
		// computeScroll can detect the overshoot. The invalidate call starts the computeScroll
		// loop.
		scroller.fling(0, getScrollY(), 0, y, 0, 0, 0, (maxScrollY * 2));

		invalidate();

	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {

			// Because scrollTo clamps, getScrollY differs from getCurrY only past maxScrollY. For
			// example, currY 320 with maxScrollY 300 leaves oldY 300 and deltaY 20.
			scrollTo(0, scroller.getCurrY());

			final int oldX = getScrollX();
			final int oldY = getScrollY();
			final int x = scroller.getCurrX();
			final int y = scroller.getCurrY();
			if (oldX != x || oldY != y) {
				final int range = maxScrollY;

				getOverScrollMode();
				// 利用over scroll的机制统一判断是否滑到了边界，方便后面统一处理
				overScrollBy(x - oldX, y - oldY, oldX, oldY, 0, range,
						0, overflingDistance, false);
				onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);

			}

			// Unless awakenScrollBars already invalidated, another frame is requested so
			// computeScroll runs until the scroller finishes.
			if (!awakenScrollBars()) {
					// Keep on drawing until the animation has finished.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						postInvalidateOnAnimation();
					} else {
						postInvalidate();
					}
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		logger.info("overScrollBy:" + deltaX + ", " + deltaY + ",  " + scrollX + ", " + scrollY + ", " + scrollRangeX
				+ ", " + scrollRangeY + ", " + maxOverScrollX + ", " + maxOverScrollY + ", " + isTouchEvent);
		logger.debug("overScrollBy hasTransferFling:" + flingTransferred);

		// 仅在deltaY>0，并且这一轮还没传递过fling的时候，把当前fling速度传递出去
		if (!flingTransferred && deltaY > 0) {
			// Below API 14 no velocity is sent, but the round is still marked as transferred.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				float currentVelocity = scroller.getCurrVelocity();
				logger.info("overScrooBy fling:" + currentVelocity);

				if (flingEdgeListener != null) {
					flingEdgeListener.onFlingEdge(this, currentVelocity);
				}
			}
			flingTransferred = true;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				maxOverScrollY, isTouchEvent);
	}

	/**
	 * Offset zero means the header is fully shown.
	 */
	private boolean isAtTop() {
		return getScrollY() == 0;
	}

	/**
	 * 滑到边界时，将当前fling速度传递出去
	 */
	public interface OnFlingEdgeListener {
		void onFlingEdge(StickyLayout layout, float velocity);
	}

	public void setOnFlingEdgeListener(OnFlingEdgeListener listener) {
		this.flingEdgeListener = listener;
	}

	public interface OnScrollListener {
		/**
		 * @param percent
		 *            滚动百分比
		 */
		void onScrolled(StickyLayout layout, float percent, int scrollY);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.scrollListener = listener;
	}

	public interface OnContentReadyForScrollListener {
		boolean isContentReady();
	}

	public void setOnContentReadyForScrollListener(OnContentReadyForScrollListener listener) {
		contentReadyListener = listener;
	}

	/**
	 * 顶层拖动监听
	 */
	public interface OnStickyLayoutScrollTopListener {
		/**
		 * The layout ignores the boolean results of both callbacks.
		 */
		boolean onScrollTopOffset(int scrollY);

		boolean onScrollTopTouch(MotionEvent ev);
	}

	public void setOnStickyLayoutScrollTopListener(OnStickyLayoutScrollTopListener listener) {
		scrollTopListener = listener;
	}

	/**
	 * Implemented by pages under the header; StickyLayoutHelper attaches each one and routes
	 * readiness checks and edge flings to the current page.
	 */
	public interface IStickyContent {

		/**
		 * StickyLayout滑到边界惯性滚动时，接收传递过来的fling速度
		 * 
		 * @param velocity
		 *            初始速度
		 */
		void onFlingEdge(float velocity);

		/**
		 * @return true 代表内容已经可以交给上层StickyLayout滚动
		 */
		boolean reportPageExit();

		/**
		 * 建立内容和顶层View的联系
		 * @param stickyLayout
		 */
		void attachStickyLayout(StickyLayout stickyLayout);

	}
}
