package com.tencent.dnf.games.dnf.honortime;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.util.UrlUtil;
import com.tencent.imageloader.core.DisplayImageOptions;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.imageloader.core.assist.ImageScaleType;

/**
 * 荣耀时刻图片视频item
 * 
 * 
 */
public class HonoPicAndVideoItem extends RelativeLayout implements View.OnClickListener {

  private ImageView picView; // 图片视图
  private TextView titleView; // 标题视图
  private ImageView selectView; // 选择按钮
  private TextView tagView; // 标签
  private ImageView userIconView; // 头像
  private TextView timeView; // 时间视图
  private View rootView;
  private View videoIconView;

  private Context context;
  /**
   * Last non-null entry passed to setData; updateSelectState reads it, so it needs setData with
   * real data first.
   */
  HonoPicAndVideo data;

  /**
   * 构造函数
   * 
   * @param context
   *          上下文
   */
  public HonoPicAndVideoItem(Context context) {
    super(context);
    this.context = context;
    initViews();
  }

  /**
   * 构造函数
   * 
   * @param context
   *          上下文
   * @param attrs
   *          属性
   */
  public HonoPicAndVideoItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initViews();
  }

  /**
   * 构造函数
   * 
   * @param context
   *          上下文
   * @param attrs
   *          属性
   * @param defStyle
   *          样式
   */
  public HonoPicAndVideoItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    initViews();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      default:
        break;
    }
  }

  private DisplayImageOptions displayOptions;

  /**
   * 初始化视图
   */
  private void initViews() {
    rootView = LayoutInflater.from(context).inflate(R.layout.hono_pic_item, this);
    picView = (ImageView) findViewById(R.id.hono_pic);
    titleView = (TextView) findViewById(R.id.hono_pic_title);

    selectView = (ImageView) findViewById(R.id.hono_pic_isselect);
    // Taps on the select marker go to HonoPicItemClickListener, which is handed this tile.
    selectView.setOnClickListener(new HonoPicItemClickListener(this));

    tagView = (TextView) findViewById(R.id.hono_pic_tag);
    userIconView = (ImageView) findViewById(R.id.hono_pic_user_icon);
    timeView = (TextView) findViewById(R.id.hono_pic_time);
    videoIconView = findViewById(R.id.hono_pic_isvideo);
  }

  /**
   * 设置数据
   * 
   * @param data
   *          数据
   */
  public void setData(HonoPicAndVideo data) {
    // INVISIBLE rather than GONE keeps the empty half of a row taking space, so the left tile
    // stays at its width; the previous data reference is kept.
    if (data == null) {
      rootView.setVisibility(View.INVISIBLE);
    } else {
      rootView.setVisibility(View.VISIBLE);
      this.data = data;
      // Local pictures load from jumpUrl as a file path, remote pictures from jumpUrl as a URL,
      // and videos show thumbnailUrl.
      if (this.data.isLocaPic) {
        loadLocalImage(picView, this.data.jumpUrl);
      } else if (this.data.isPic) {
        ImageLoader.getInstance().displayImage(data.jumpUrl, picView);
      } else {
        ImageLoader.getInstance().displayImage(data.thumbnailUrl, picView);
      }

      if (data.commTag == null || "".equals(data.commTag)) {
        tagView.setVisibility(View.GONE);
      } else {
        tagView.setVisibility(View.VISIBLE);
        tagView.setText(data.commTag);
      }
      // Local pictures carry no hero, so the icon view keeps whatever it showed before.
      if (!data.isLocaPic) {
        ImageLoader.getInstance().displayImage(UrlUtil.getChampionImageUrl(data.heroEnglishName), userIconView);
      }
      // Videos reuse the title view for their formatted duration; pictures hide it.
      if (data.isPic) {
        titleView.setVisibility(View.GONE);
      } else {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(formatDuration(data.videoTime));
      }

      if (data.capTime == null || "".equals(data.capTime)) {
        timeView.setVisibility(View.GONE);
      } else {
        timeView.setVisibility(View.VISIBLE);
        // Shows the text from index 10 to the end; a capTime shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        timeView.setText(data.capTime.substring(10, data.capTime.length()));
      }
      updateSelectState();
      if (this.data.isPic) {
        videoIconView.setVisibility(View.GONE);
      } else {
        videoIconView.setVisibility(View.VISIBLE);
      }
    }

  }

  /**
   * 格式化视频时长
   * 
   * @param duration
   * @return
   */
  private String formatDuration(int duration) {
    // Seconds split into hours, minutes and seconds: 45 gives "45秒", 75 gives "1分15秒", 3725 gives
    // "1小时2分5秒".
    if (duration < 60) {
      return duration + "秒";
    } else if (duration < 3600) {
      return duration / 60 + "分" + duration % 60 + "秒";
    } else {
      return duration / 3600 + "小时" + duration % 3600 / 60 + "分" + duration % 60 + "秒";
    }
  }

  final void updateSelectState() {
    // isSend is cleared for browse modes in appendItems, which hides the marker; otherwise the
    // icon follows isSelect.
    if (data.isSend) {
      selectView.setVisibility(View.VISIBLE);
      if (data.isSelect) {
        selectView.setImageResource(R.drawable.location_selected);
      } else {
        selectView.setImageResource(R.drawable.send_pic_andr_video_notselected);
      }
    } else {
      selectView.setVisibility(View.GONE);
    }
  }

  /**
   * 加载本地图片
   * 
   * @param imageView
   * @param url
   */
  private void loadLocalImage(ImageView imageView, String url) {
    ImageLoader.getInstance().displayImage(toFileUrl(url), imageView, getDisplayImageOptions());
  }

  /**
   * 转换为本地文件URL
   * 
   * @param path
   * @return
   */
  public static String toFileUrl(String path) {
    return path == null ? null : String.format("%s%s", "file://", path);
  }

  private DisplayImageOptions getDisplayImageOptions() {
    // Built once per tile: memory cache only, RGB_565 at two bytes per pixel, power-of-two
    // downsampling, and the same placeholder for loading, failure and an empty URI.
    if (displayOptions == null) {
      displayOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisc(false).resetViewBeforeLoading(true)
          .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).showImageOnLoading(R.drawable.mgc_default_pic).showImageOnFail(R.drawable.mgc_default_pic)
          .showImageForEmptyUri(R.drawable.mgc_default_pic).build();
    }
    return displayOptions;
  }

}
