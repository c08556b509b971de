/*
 * Binds one video entry to a card layout inside a given container, showing the cover image, a
 * shortened title, the play count and a relative creation time. The derived title and time texts
 * are written back into the entity, so rebinding the same entity reuses them. Clicks on the card
 * body, play button or avatar area all open the same detail page for the bound entry.
 */
package com.tencent.dnf.games.common.video.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.TGPImageLoader;
import com.tencent.common.log.TLog;
import com.tencent.common.util.DeviceUtils;
import com.tencent.component.utils.StringUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.components.text.TextViewUtil;
import com.tencent.dnf.games.common.video.VideoInfoEntity;
import com.tencent.dnf.util.DebugConfig;
import com.tencent.dnf.web.InfoDetailActivity;

public class VideoShowCard implements View.OnClickListener{

	// 布局
	private Context context;
	private ViewGroup container;
	// 内容容器视图层：video整体布局
	private RelativeLayout videoLayout;
	// 视频预览图
	private ImageView coverImage;
	// 播放按钮图标
	private ImageView playButton;
	// 头像
	private RelativeLayout avatarLayout;
	// 标题与播放时刻
	private TextView titleView;
	private TextView playTimesView;
	private TextView createTimeView;

	// card绑定的数据对象
	private VideoInfoEntity videoInfo;

	private Handler handler = new Handler(Looper.getMainLooper());
	private String pendingText = null;

	/**
	 * Title width budget in pixels, computed on the first bindData; 0 means it has not been
	 * measured yet.
	 */
	int maxTextWidth = 0;
	int ellipsisWidth = 0;

	public VideoShowCard(Context context, ViewGroup container) {
		this.context = context;
		this.container = container;
		// Views are looked up once here, so the container must already hold the card layout.
		bindViews();
	}


	private void bindViews(){
		videoLayout = (RelativeLayout) container.findViewById(R.id.layout_video);
		coverImage = (ImageView)container.findViewById(R.id.iv_video_card_cover);
		playButton = (ImageView)container.findViewById(R.id.iv_play_button);
		avatarLayout = (RelativeLayout) container.findViewById(R.id.layout_avater);
		titleView = (TextView)container.findViewById(R.id.tv_video_card_title);
		playTimesView = (TextView) container.findViewById(R.id.tv_play_times);
		createTimeView = (TextView)container.findViewById(R.id.tv_video_create_time);
		videoLayout.setOnClickListener(this);
		playButton.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
	}

	public ViewGroup getContainer() {
		return container;
	}

	public void bindData(VideoInfoEntity videoInfo){
		// A null entity is ignored and the previous content stays on screen.
		if (videoInfo == null) {
			return;
		}
		this.videoInfo = videoInfo;
		TGPImageLoader.displayImage(this.videoInfo.imageUrl, coverImage , R.drawable.image_default_icon);

		if (maxTextWidth == 0) {
			ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
			int paddingWidth = DeviceUtils.dip2px(context, 12.0F);
			// Assumes the container's layout params hold a pixel width. For example, 360 px minus
			// 12 dp at density 2 (24 px) leaves 336 px.
			maxTextWidth = layoutParams.width - paddingWidth;
			Rect rect = measureText("...", titleView.getPaint());
			ellipsisWidth = rect.width();
		}

		if (StringUtils.isEmpty(this.videoInfo.summary)) {
			// 标题过长以省略号显示
			String summary = TextViewUtil.ellipsize(this.videoInfo.title, titleView.getPaint(), maxTextWidth, 1, 0);
			this.videoInfo.summary = summary;
			Rect measureText = measureText(summary, titleView.getPaint());
			
			TLog.debug(getClass().getSimpleName(), "summaryText Width:"+measureText.width());
		}

		titleView.setText(this.videoInfo.summary);
		playTimesView.setText(this.videoInfo.playCount);
		if (StringUtils.isEmpty(this.videoInfo.createTimeText)) {
			// Computed once per entity and cached, so the relative time does not advance on later
			// binds.
			this.videoInfo.createTimeText = formatTimeAgo(this.videoInfo.createTime);
		}

		createTimeView.setText(this.videoInfo.createTimeText);
	}

	private Rect measureText(String text, Paint paint) {
		// A null paint falls back to a default Paint; the returned bounds are the tight glyph box
		// of the text.
		if (paint == null) {
			paint = new Paint();
		}
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing before data is bound; after that, the detail URL is built from the
		// video id and passed through DebugConfig.rewriteUrl.
		if (null != videoInfo) {
			String url = DebugConfig.rewriteUrl(String.format("http://news.example/php_cgi/dnf_news/php/varcache_vod_spec.php?id=%d&app=dnfapp", Long.valueOf(videoInfo.videoId)));
			InfoDetailActivity.launch(context, url, "视频详情", "视频");
		}
	}
	
	/**
	 * Uses integer division with 30-day months and 12-month years, so 90 minutes gives 1小时以前 and
	 * 400 days gives 1年以前. Anything under a minute, or a future time, falls through to 1分钟以前.
	 */
	private static String formatTimeAgo(long millisecond) {
        long current = System.currentTimeMillis();
        long minutes = (current - millisecond) / 60000; // 分钟
        long hours = minutes / 60;
        long days = hours / 24;
        long months = days / 30;
        long years = months / 12;
        if (years > 0) {
            return years + "年以前";
        } else if (months > 0) {
            return months + "个月以前";
        } else if (days > 0) {
            return days + "天以前";
        } else if (hours > 0) {
            return hours + "小时以前";
        } else if (minutes > 0) {
            return minutes + "分钟以前";
        }
        return "1分钟以前";
    }
}
