/*
 * Shows a pull-to-refresh list of honor-moment pictures or videos, two per row, in a mode taken
 * from the intent's "type" extra. onCreate reads the extras, sets the selection cap, builds the
 * views and, only in the DNF picture browse mode, asks GetDNFHonorTimeListProtocol for a page; the
 * other modes get their list back through onActivityResult. Incoming entries go through
 * appendItems, which packs same-day entries into HonoPicAndVideoItemData rows in itemDataList, the
 * same list the adapter reads. Selection changes arrive as SelectEvent notifications, subscribed
 * in onCreate and unsubscribed in onDestroy, and the selected count lives in the static
 * mSelectNum, shared by every instance.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.games.dnf.EmptyView;
import com.tencent.dnf.games.dnf.battle.protocol.DNFBattleParam;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFHonorTimeListProtocol;
import com.tencent.protocol.mtgp_common.mtgp_honor_action_type;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 荣耀时刻图片视频Activity
 *
 */
public class HonoPicAndVideoActivity extends NavigationBarActivity implements View.OnClickListener {

  public static final int TYPE_SEND_PIC = 1; // 发送图片
  public static final int TYPE_SEND_VIDEO = 2; // 发送视频
  public static final int TYPE_SCAN_PIC = 3; // 浏览图片
  public static final int TYPE_SCAN_VIDEO = 4; // 浏览视频
  public static final int TYPE_SCAN_DNF_PIC = 5; // 浏览DNF图片

  PullToRefreshListView listView;
  HonoPicAdapter adapter;

  ArrayList<HonoPicAndVideoItemData> itemDataList = new ArrayList<HonoPicAndVideoItemData>();

  public int source;
  /**
   * Start offset for the honor list request; it is narrowed to int when put into the request
   * param.
   */
  long lastId = 0;
  public int gameId;
  private int type = TYPE_SEND_PIC;
  public int mAreaId;
  /**
   * Static cap, rewritten in onCreate from the mode and shown on the send button as the
   * denominator, e.g. "2/9".
   */
  public static int MAX_SELECT_NUM = 9;
  /**
   * Static count of selected entries: reset to 0 in onCreate and overwritten with the "selectNum"
   * extra in onActivityResult.
   */
  public static int mSelectNum = 0;

  Button sendButton;
  private long uin;
  private int actionType;
  private String sessionId;
  private String roleName;

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_send_hono_pic;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    Intent intent = getIntent();
    if (intent == null) {
      finish();
      return;
    }
    type = intent.getIntExtra("type", TYPE_SEND_PIC);
    // -1 marks a missing extra; the session id is used instead. The area on the next lines falls
    // back the same way.
    uin = intent.getLongExtra("uin", -1);
    if (uin == -1) {
      uin = TApplication.getSession(this).getSessionId();
    }
    mAreaId = intent.getIntExtra("area", -1);
    if (mAreaId == -1) {
      mAreaId = TApplication.getSession(this).getAreaId();
    }
    roleName = intent.getStringExtra("role_name");
    // Picture modes allow 9 selections and send-video allows 3; TYPE_SCAN_VIDEO matches neither
    // branch and keeps whatever value the static field already holds.
    if (type == TYPE_SEND_PIC || type == TYPE_SCAN_DNF_PIC || type == TYPE_SCAN_PIC) {
      MAX_SELECT_NUM = 9;
    } else if (type == TYPE_SEND_VIDEO) {
      MAX_SELECT_NUM = 3;
    }
    actionType = getIntent().getIntExtra("action_type", mtgp_honor_action_type.MTGP_HONOR_ACTION_TYPE_ALL.getValue());
    mSelectNum = 0;
    // sendButton is still null at this point, so this call changes nothing; the first label is set
    // in initViews.
    updateSendButton(mSelectNum > 0);
    sessionId = getIntent().getStringExtra("sessionId");
    initViews();
    // 请求荣耀图片或视频
    requestHonorList();
    // Pairs with the unsubscribe in onDestroy; the subscriber field already exists because it is
    // set when the activity object is built.
    NotificationCenter.getInstance().subscribe(SelectEvent.class, selectSubscriber);
  }

  private void initViews() {
    setGameBackground();

    setTitle(getIntent().getStringExtra("title"));
    enableBackBarButton();
    // The reset button appears only in the two send modes, where entries can be selected.
    if (type == TYPE_SEND_VIDEO || type == TYPE_SEND_PIC) {
      addRightBarButton("重选", new ResetClickListener(this));
    }

    listView = (PullToRefreshListView) findViewById(R.id.send_hono_pic_listv);
    // 设置空数据视图
    EmptyView emptyView = (EmptyView) findViewById(R.id.empty_view);
    emptyView.setLogoType(EmptyView.LOGO_TYPE.LOGO_DNF_COMMON);
    emptyView.setContent("这里什么都没有哦");
    ((ListView) listView.getRefreshableView()).setEmptyView(emptyView);
    // Only pulling up at the bottom of the list triggers RefreshListener; the top does not
    // refresh.
    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    listView.setOnRefreshListener(new RefreshListener(this));
    ((ListView) listView.getRefreshableView()).addFooterView(getLayoutInflater().inflate(R.layout.layout_hono_tips,
        null));

    // The adapter holds this very itemDataList, so clearing or appending to it followed by
    // notifyDataSetChanged is enough to redraw the rows.
    adapter = new HonoPicAdapter(this, type, sessionId);
    adapter.setItems(itemDataList);
    ((ListView) listView.getRefreshableView()).setAdapter(adapter);
    listView.setShowIndicator(false);

    sendButton = (Button) findViewById(R.id.send_btn);
    sendButton.setText(MessageFormat.format(activity.getString(R.string.send_hono_pic_btn),
        mSelectNum + "/" + MAX_SELECT_NUM));
    sendButton.setOnClickListener(this);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
    int margin = getResources().getDimensionPixelOffset(R.dimen.honor_list_margin_bottom);
    // Browse modes hide the send button and drop the bottom margin that otherwise keeps the last
    // rows clear of it.
    if (type == TYPE_SCAN_PIC || type == TYPE_SCAN_VIDEO || type == TYPE_SCAN_DNF_PIC) {
      sendButton.setVisibility(View.GONE);
      params.setMargins(0, 0, 0, 0);
    } else {
      params.setMargins(0, 0, 0, margin);
    }
  }

  /**
   * 更新发送按钮
   * 
   * @param enabled
   */
  void updateSendButton(boolean enabled) {
    // Enabled shows the real count with the selector background, e.g. "3/9"; disabled always shows
    // "0/" plus the cap on a flat grey background.
    if (sendButton != null) {
      if (enabled) {
        sendButton.setText(MessageFormat.format(activity.getString(R.string.send_hono_pic_btn), mSelectNum + "/"
            + MAX_SELECT_NUM));
        sendButton.setBackgroundResource(R.drawable.hono_pic_send_bg_selector);
      } else {
        sendButton.setText(MessageFormat.format(activity.getString(R.string.send_hono_pic_btn), 0 + "/" + MAX_SELECT_NUM));
        sendButton.setBackgroundColor(0xffb2b2b2);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    NotificationCenter.getInstance().unsubscribe(SelectEvent.class, selectSubscriber);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.send_btn:
      if (mSelectNum > 0) {
        if (type == TYPE_SEND_PIC) {
          ArrayList<LOLHonourPicEntity> picList = new ArrayList<LOLHonourPicEntity>();
          for (HonoPicAndVideoItemData itemData : itemDataList) {
            LOLHonourPicEntity entity = toHonourPicEntity(itemData.left);
            if (entity != null) {
              picList.add(entity);
            }
            entity = toHonourPicEntity(itemData.right);
            if (entity != null) {
              picList.add(entity);
            }
          }
        } else if (type == TYPE_SEND_VIDEO) {
          ArrayList<LOLHeroTimeEntity> videoList = new ArrayList<LOLHeroTimeEntity>();
          for (HonoPicAndVideoItemData itemData : itemDataList) {
            LOLHeroTimeEntity entity = toHeroTimeEntity(itemData.left);
            if (entity != null) {
              videoList.add(entity);
            }
            entity = toHeroTimeEntity(itemData.right);
            if (entity != null) {
              videoList.add(entity);
            }
          }
        }
      }
      break;
    }

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    try {
      // A null result closes this screen as well.
      if (data == null) {
        finish();
        return;
      }
      mSelectNum = data.getIntExtra("selectNum", 0);
      updateSendButton(mSelectNum > 0);
      // The cast is unchecked; a wrong type throws before the clear below, is caught and logged,
      // and the current rows stay as they were.
      ArrayList<HonoPicAndVideo> list = (ArrayList<HonoPicAndVideo>) data.getSerializableExtra("data");
      // The returned list replaces the rows instead of being added after them.
      itemDataList.clear();
      appendItems(list);
      adapter.notifyDataSetChanged();
    } catch (Exception e) {
      TLog.e("SendPicAndVideoActivity", "SendPicAndVideoActivity onActivityResult" + e.getMessage());
    }
  }

  /**
   * 转成LOLHonourPicEntity
   * 
   * @param data
   * @return
   */
  private LOLHonourPicEntity toHonourPicEntity(HonoPicAndVideo data) {
    // Returns null for a missing or unselected entry so callers can skip it; uuid and uin keep
    // their defaults.
    if (data != null && data.isSelect) {
      LOLHonourPicEntity entity = new LOLHonourPicEntity();
      entity.title = data.title;
      entity.comm_tag = data.commTag;
      entity.nick = data.nick;
      entity.picurl = data.picUrl;
      entity.cap_time = data.capTime;
      entity.tgp_tag = data.tgpTag;
      entity.jump_url = data.jumpUrl;
      entity.hero_english_name = data.heroEnglishName;
      return entity;
    }
    return null;
  }

  /**
   * 转成LOLHeroTimeEntity
   * 
   * @param data
   * @return
   */
  private LOLHeroTimeEntity toHeroTimeEntity(HonoPicAndVideo data) {
    // Same rule as toHonourPicEntity, and it also carries thumbnailUrl for the video preview.
    if (data != null && data.isSelect) {
      LOLHeroTimeEntity entity = new LOLHeroTimeEntity();
      entity.title = data.title;
      entity.comm_tag = data.commTag;
      entity.nick = data.nick;
      entity.picurl = data.picUrl;
      entity.cap_time = data.capTime;
      entity.tgp_tag = data.tgpTag;
      entity.jump_url = data.jumpUrl;
      entity.thumbnailUrl = data.thumbnailUrl;
      entity.hero_english_name = data.heroEnglishName;
      return entity;
    }
    return null;
  }

  /**
   * 追加数据，同一天的两项放在同一行
   * 
   * @param list
   */
  void appendItems(ArrayList<HonoPicAndVideo> list) {
    // Only neighbouring entries are compared by day. Example with A and B on day 1, C on day 2, D
    // on day 3: i=0 pairs A with B, i=2 finds C and D differ and steps back so C gets a row alone,
    // then i=3 puts D alone, giving rows [A,B], [C], [D]. In browse modes each placed entry has
    // isSend cleared, which hides its select marker.
    if (list != null && list.size() > 0) {
      int i = 0;
      // If the last row has a free right slot and shares a day with the first new entry, that
      // entry fills it and the loop starts at 1. Every row built here has a non-null left, so the
      // equalsDay call is reached only on a real entry.
      if (itemDataList.size() > 0 && itemDataList.get(itemDataList.size() - 1).right == null
          && itemDataList.get(itemDataList.size() - 1).left.equalsDay(list.get(0))) {
        itemDataList.get(itemDataList.size() - 1).right = list.get(0);
        if (type == TYPE_SCAN_DNF_PIC || type == TYPE_SCAN_PIC || type == TYPE_SCAN_VIDEO) {
          list.get(0).isSend = false;
        }
        i = 1;
      }
      for (; i < list.size(); i += 2) {
        if (type == TYPE_SCAN_DNF_PIC || type == TYPE_SCAN_PIC || type == TYPE_SCAN_VIDEO) {
          list.get(i).isSend = false;
        }
        HonoPicAndVideoItemData data = new HonoPicAndVideoItemData();
        data.left = list.get(i);
        if (list.size() > i + 1) {
          if (data.left.equalsDay(list.get(i + 1))) {
            data.right = list.get(i + 1);
            if (type == TYPE_SCAN_DNF_PIC || type == TYPE_SCAN_PIC || type == TYPE_SCAN_VIDEO) {
              list.get(i + 1).isSend = false;
            }
          } else {
            // Undoes half of the coming i += 2, so the unpaired next entry starts the following
            // row instead of being skipped.
            i--;
          }
        }
        itemDataList.add(data);
      }
    }
  }

  /**
   * 获取荣耀时刻数据
   */
  final void requestHonorList() {
    // The uin taken from the intent in onCreate is kept; the session's uin is used only when none was set.
    if (uin == -1) {
      uin = TApplication.getSession(this).getSessionId();
    }
    // Only the DNF picture browse mode fetches from the server; the other modes show nothing until
    // onActivityResult supplies a list.
    if (type == TYPE_SCAN_DNF_PIC) {
      // A new param is built for each request while the protocol object in requestHolder is
      // reused.
      requestHolder.param = new GetDNFHonorTimeListProtocol.Param();
      requestHolder.param.userParam = DNFBattleParam.ofDnfRole(uin, mAreaId, roleName);
      requestHolder.param.reason = actionType;
      requestHolder.param.start = Integer.parseInt(String.valueOf(lastId));
      requestHolder.protocol.send(requestHolder.param, new HonoTimeListCallback(this));
    }
  }

  /**
   * Built when the activity object is created, so the same instance is passed to both subscribe
   * and unsubscribe.
   */
  Subscriber<SelectEvent> selectSubscriber = new HonoPicSelectSubscriber(this);

  /**
   * Notification payload telling whether an entry was just selected or unselected.
   */
  public static class SelectEvent {

    public boolean selected;

    public SelectEvent(boolean selected) {
      this.selected = selected;
    }
  }

  /**
   * Keeps one protocol instance for the activity's lifetime; requestHonorList replaces param on
   * each request.
   */
  static class RequestHolder {

    GetDNFHonorTimeListProtocol.Param param;
    GetDNFHonorTimeListProtocol protocol;

    RequestHolder() {
      protocol = new GetDNFHonorTimeListProtocol();
    }
  }

  private RequestHolder requestHolder = new RequestHolder();

  /**
   * Always opens the DNF picture browse mode, so there is no send or reset button and the list is
   * fetched from the server; passing -1 as uin or areaId makes onCreate use the session's values.
   */
  public static void launchSendDNFHonoPic(Context context, int action_type, String title, long uin, int areaId, String roleName) {
    Intent intent = new Intent(context, HonoPicAndVideoActivity.class);
    intent.putExtra("type", TYPE_SCAN_DNF_PIC);
    intent.putExtra("title", title);
    intent.putExtra("action_type", action_type);
    intent.putExtra("uin", uin);
    intent.putExtra("area", areaId);
    intent.putExtra("role_name", roleName);
    context.startActivity(intent);
  }
}
