/*
 * Shows a grid of local pictures to pick from, counts the picks against a cap, and collects the
 * picked items when the send button is pressed. onCreate reads the intent, builds the grid over
 * the videos list (the adapter holds the same list object), starts a background load task and
 * subscribes to SelectEvent until onDestroy. When a launched screen returns a result, its "data"
 * list replaces the grid contents and its "selectNum" drives the send button label. The pick count
 * is a static field, so onCreate resets it.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.R;
import com.tencent.dnf.components.preference.NavigationBarActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class LocalPicActivity extends NavigationBarActivity
        implements View.OnClickListener {
	
	/**
	 * Static, so it outlives any one instance; onCreate resets it to 0 and onActivityResult
	 * overwrites it with the returned count.
	 */
	public static int mSelectNum = 0;
	private PullToRefreshGridView picGridView;
	LocalPicAdapter adapter;
	/**
	 * This is the same list object the adapter keeps after setVideos, so clearing or adding here
	 * changes what the grid shows once notifyDataSetChanged runs.
	 */
	ArrayList<HonoPicAndVideo> videos = new ArrayList<HonoPicAndVideo>();
	public static int MAX_SELECT_NUM = 9;
	private String sessionId;
	private int type = 1;
	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_send_local_pic;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		type = getIntent().getIntExtra("type", 1);
		mSelectNum = 0;
		// sendButton is still null here because initViews has not run yet, so this call does
		// nothing; initViews sets the first label itself.
		updateSendButton(mSelectNum > 0);
		sessionId = getIntent().getStringExtra("sessionId");
		initViews();
		loadData();
		NotificationCenter.getInstance().subscribe(SelectEvent.class, selectSubscriber);
	}

	private void initViews() {
		setGameBackground();
		setTitle(getIntent().getStringExtra("title"));
		enableBackBarButton();
		addRightBarButton("重选", new LocalPicClearClickListener(this));
		picGridView = (PullToRefreshGridView) findViewById(R.id.pic_grid_view);
		// Pull-to-refresh is disabled, so the gesture cannot fire the listener registered on the
		// next line.
		picGridView.setMode(PullToRefreshBase.Mode.DISABLED);
		picGridView.setOnRefreshListener(new LocalPicRefreshListener(this));
		adapter = new LocalPicAdapter(this, type, sessionId);
		// setVideos clears whatever list the adapter held before (none on the first call) and then
		// keeps this list by reference.
		adapter.setVideos(videos);
		((GridView) picGridView.getRefreshableView()).setAdapter(adapter);
		picGridView.setShowIndicator(false);
		sendButton = (Button) findViewById(R.id.send_btn);
		sendButton.setText(MessageFormat.format(activity.getString(R.string.send_hono_pic_btn), mSelectNum + "/" + MAX_SELECT_NUM));
		sendButton.setOnClickListener(this);
		
	}
	Button sendButton;
	/**
	 * When enable is true it shows the current count, for example "3/9" with the pressable
	 * background; otherwise it forces "0/9" and a grey background.
	 */
	void updateSendButton(boolean enable) {
		if (sendButton != null) {
			if (enable) {
				sendButton.setText(MessageFormat.format(activity.getString(R.string.send_hono_pic_btn), mSelectNum + "/" + MAX_SELECT_NUM));
				sendButton.setBackgroundResource(R.drawable.hono_pic_send_bg_selector);
			} else {
				sendButton.setText(MessageFormat.format(activity.getString(R.string.send_hono_pic_btn), "0/" + MAX_SELECT_NUM));
				sendButton.setBackgroundColor(0xffB2B2B2);
			}
		}
	}
	Subscriber<SelectEvent> selectSubscriber = new LocalPicSelectSubscriber(this);
	Handler handler = new LocalPicHandler(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		NotificationCenter.getInstance().unsubscribe(SelectEvent.class, selectSubscriber);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_btn:
			// Nothing happens when nothing is picked; buildEntity returns null for null or
			// unselected items, so picSet holds only picked entries.
			if (mSelectNum > 0) {
				ArrayList<LOLLocalPicEntity> picSet = new ArrayList<LOLLocalPicEntity>();
				for(HonoPicAndVideo video : videos) {
					LOLLocalPicEntity entity = buildEntity(video);
					if (entity != null) {
						picSet.add(entity);
					}
				}
				activity.finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// A result without an intent closes this screen as well.
			if (data == null) {
				finish();
				return;
			}
			// The keys "selectNum" and "data" match the extras that
			// ShowPhotoActivity.finishWithResult puts.
			mSelectNum = data.getIntExtra("selectNum", 0);
			updateSendButton(mSelectNum > 0);

			ArrayList<HonoPicAndVideo> temp = (ArrayList<HonoPicAndVideo>) data
					.getSerializableExtra("data");
			// Clearing first makes the returned list replace the contents instead of being
			// appended; a null or empty list leaves the grid empty.
			videos.clear();
			addAllVideos(temp);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			TLog.e("LocalPicActivity", "SendPicAndVideoActivity onActivityResult"
					+ e.getMessage());
		}
	}

	private LOLLocalPicEntity buildEntity(HonoPicAndVideo video) {
		LOLLocalPicEntity entity = null;
		if (video == null || !video.isSelect) {
			return null;
		}
		entity = new LOLLocalPicEntity();
		entity.jump_url = video.jumpUrl;
		return entity;
	}

	private void addAllVideos(ArrayList<HonoPicAndVideo> temp) {
		if (temp != null && temp.size() > 0) {
			videos.addAll(temp);
		}
	}

	/**
	 * Appends to the shared list without notifying the adapter, so the grid changes only after a
	 * later notifyDataSetChanged.
	 */
	final void appendVideos(ArrayList<HonoPicAndVideo> temp) {
		if (temp == null || temp.size() <= 0) {
			return;
		}
		for (int i = 0; i < temp.size(); i++) {
			videos.add(temp.get(i));
		}
	}

	final void loadData() {
		loadPics();
	}
	
	private void loadPics() {
		// Each call starts a new plain thread for LocalPicLoadTask, off the main thread.
		new Thread(new LocalPicLoadTask(this)).start();
	}

	/**
	 * No "type" extra is set, so the screen opens with type 1; startActivity is used, so no result
	 * reaches the caller.
	 */
	public static void launchSendLocaPic(Activity activity, String sessionId) {
		Intent intent = new Intent(activity, LocalPicActivity.class);
		intent.putExtra("sessionId", sessionId);
		intent.putExtra("title", "选择本地图片");
		activity.startActivity(intent);
	}

	/**
	 * Event carried through NotificationCenter; this activity receives it only between onCreate
	 * and onDestroy.
	 */
	public static class SelectEvent {
		public SelectEvent(boolean selected) {
			this.selected = selected;
		}

		public boolean selected;
	}
}
