/*
 * Adapts HuoDongInfo entries to an expandable list that has two fixed groups, or one placeholder
 * group when it holds no entries. Entries are bucketed by huodongType in huodongGroups, and group
 * position p reads key p + 1. So type 1 fills group 0 with compact rows, and type 2 fills group 1
 * with rows that carry a banner, prize, status and platform marker. setData replaces the entries
 * and addData appends them; both recompute empty and notify the list. Row clicks and buttons get
 * listener objects that hold this adapter, the group's list and the child index, and subscribe
 * sends a SubscribeHuoDProtocol request handled by HotSubscribeCallback.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.games.dnf.huodong.protocol.SubscribeHuoDProtocol;
import com.tencent.dnf.web.InfoDetailActivity;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.uicomponent.RoundedImage.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DNFHuoDListAdapter extends BaseExpandableListAdapter {

    Context context;

    public DNFHuoDListAdapter(Context context) {
        this.context = context;
        // Buckets keyed by huodongType; within each list, order is the order in which entries were
        // added.
        huodongGroups = new HashMap<>();
    }

    private HashMap<Integer, List<HuoDongInfo>> huodongGroups;
    /**
     * Starts false, so before any data arrives the list shows both group headers with no children.
     */
    private boolean empty;

    public void setData(List<HuoDongInfo> huodongInfos){
        // Clearing the buckets before appending turns addData into a full replace.
        huodongGroups.clear();
        addData(huodongInfos);
    }

    public void addData(List<HuoDongInfo> huodongInfos) {
        // Each entry is appended to its type's bucket, which is created the first time that type
        // appears. Example: types 1, 2, 1 give key 1 two entries and key 2 one entry.
        for (HuoDongInfo e : huodongInfos) {
            List<HuoDongInfo> list;
            if (huodongGroups.containsKey(e.huodongType)) {
                list = huodongGroups.get(e.huodongType);
            } else {
                list = new ArrayList<>();
                huodongGroups.put(e.huodongType, list);
            }
            list.add(e);
        }
        // empty means there is no bucket at all. Entries of a type other than 1 or 2 set it to
        // false, but they are never read, because only keys 1 and 2 are looked up.
        if (huodongGroups.size() == 0) {
            empty = true;
        } else {
            empty = false;
        }
        // Makes the list re-query group counts, child counts and views.
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        // A single group carries the empty layout. Otherwise both groups always show, even when
        // one bucket is missing.
        if(empty){
            return 1;
        }
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (!empty) {
            // Group 0 maps to key 1 and group 1 to key 2. A missing bucket gives zero children
            // instead of a null dereference.
            if (huodongGroups.get((groupPosition + 1)) == null) {
                return 0;
            } else {
                return huodongGroups.get((groupPosition + 1)).size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Group and child objects are not exposed; the views read huodongGroups directly.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child index is used, so children of both groups share the ids 0, 1, 2 and so
        // on.
        return childPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        // convertView is ignored, and a header is inflated on every call.
        if (empty) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_battle_list_empty, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_dnf_huodong_group_head, parent, false);
            // In both groups the whole header gets a HotEmptyClickListener.
            view.setOnClickListener(new HotEmptyClickListener(this));
            TextView titleText = (TextView) view.findViewById(R.id.tv_name);
            LinearLayout rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
            // Only group 0 shows the right-hand area and its NormalEntryClickListener. Group 1
            // hides it with INVISIBLE, which keeps its width in the layout.
            if (groupPosition == 0) {
                titleText.setText("今日常规活动");
                rightLayout.setVisibility(View.VISIBLE);
                rightLayout.setOnClickListener(new NormalEntryClickListener(this));
            } else if (groupPosition == 1) {
                titleText.setText("热门活动");
                rightLayout.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Group 0 rows use the compact node layout. Group 1 rows use the full node layout, which
        // DNFMySubscribeActivity also uses.
        if (groupPosition == 0) {
            NormalHuoDongViewHolder holder;
            // The instanceof check keeps a recycled row of the other group's layout from being
            // reused with the wrong holder type. Otherwise a fresh row is inflated and its views
            // are looked up.
            if (convertView != null && convertView.getTag() instanceof NormalHuoDongViewHolder) {
                holder = (NormalHuoDongViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_dnf_huodong_node_normal, parent, false);
                holder = new NormalHuoDongViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.tv_huodong_name);
                holder.beginTime = (TextView) convertView.findViewById(R.id.tv_huodong_begintime);
                holder.endTime = (TextView) convertView.findViewById(R.id.tv_huodong_endtime);
                holder.toSubscribeButton = (Button) convertView.findViewById(R.id.btn_tosubscribe);
                holder.enterButton = (Button) convertView.findViewById(R.id.btn_entersubscribe);
                holder.subscribedButton = (Button) convertView.findViewById(R.id.btn_subscribed);
            }
            // Same key rule as getChildrenCount. A missing bucket only logs, and the row is
            // returned without data bound.
            List<HuoDongInfo> list = huodongGroups.get((groupPosition + 1));
            if (list == null) {
                TLog.e("devuser|DNFHuoDListAdapter", "huo dong info is null");
            } else {
                holder.name.setText(list.get(childPosition).huodongName);
                boolean isSubscribe = list.get(childPosition).bSubscribe;
                // Statuses 1 and 3 use bSubscribe to choose between the to-subscribe and
                // subscribed buttons. Status 2 shows only the enter button and 4 hides all three.
                // Any other value leaves the buttons as a recycled row last had them.
                switch (list.get(childPosition).huodongStatus) {
                    case 1:
                        if (isSubscribe) {
                            holder.toSubscribeButton.setVisibility(View.INVISIBLE);
                            holder.enterButton.setVisibility(View.INVISIBLE);
                            holder.subscribedButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.toSubscribeButton.setVisibility(View.VISIBLE);
                            holder.enterButton.setVisibility(View.INVISIBLE);
                            holder.subscribedButton.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        holder.toSubscribeButton.setVisibility(View.INVISIBLE);
                        holder.enterButton.setVisibility(View.VISIBLE);
                        holder.subscribedButton.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        if (isSubscribe) {
                            holder.toSubscribeButton.setVisibility(View.INVISIBLE);
                            holder.enterButton.setVisibility(View.INVISIBLE);
                            holder.subscribedButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.toSubscribeButton.setVisibility(View.VISIBLE);
                            holder.enterButton.setVisibility(View.INVISIBLE);
                            holder.subscribedButton.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 4:
                        holder.toSubscribeButton.setVisibility(View.INVISIBLE);
                        holder.enterButton.setVisibility(View.INVISIBLE);
                        holder.subscribedButton.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }

                holder.beginTime.setText(list.get(childPosition).startTime);
                // The leading dash joins the two texts into a range: a startTime of 10:00 and an
                // endTime of 12:00 show as 10:00 and -12:00.
                holder.endTime.setText("-" + list.get(childPosition).endTime);

                 // Listeners are rebuilt on every bind with the current list and index, so a
                 // recycled row never acts on an earlier entry.
                 convertView.setOnClickListener(new HotListLinkClickListener(this,list,childPosition));
                 holder.enterButton.setOnClickListener(new HotGroupLinkClickListener(this,list,childPosition));
                // Unlike the other two listeners, the subscribe listener also receives the holder.
                holder.toSubscribeButton.setOnClickListener(new HotNormalSubscribeClickListener(this,holder,list,childPosition));
            }
        } else if (groupPosition == 1) {
            HotHuoDongViewHolder holder;
            if (convertView != null && convertView.getTag() instanceof HotHuoDongViewHolder) {
                holder = (HotHuoDongViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_dnf_huodong_node, parent, false);
                holder = new HotHuoDongViewHolder();
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
                holder.banner = (RoundedImageView) convertView.findViewById(R.id.iv_huodong_img);
                holder.name = (TextView) convertView.findViewById(R.id.tv_huodong_name);
                holder.giftText = (TextView) convertView.findViewById(R.id.tv_huodong_gift);
                holder.toSubscribeButton = (Button) convertView.findViewById(R.id.btn_tosubscribe);
                holder.enterButton = (Button) convertView.findViewById(R.id.btn_entersubscribe);
                holder.subscribedButton = (Button) convertView.findViewById(R.id.btn_subscribed);

                holder.beginTime = (TextView) convertView.findViewById(R.id.tv_huodong_begintime);
                holder.endTime = (TextView) convertView.findViewById(R.id.tv_huodong_endtime);
                holder.statusText = (TextView) convertView.findViewById(R.id.tv_huodong_status);

                holder.mobileTypeLayout = (LinearLayout) convertView.findViewById(R.id.ll_mobile_type);
                holder.computerTypeLayout = (LinearLayout) convertView.findViewById(R.id.ll_computer_type);
            }
            List<HuoDongInfo> list = huodongGroups.get((groupPosition + 1));
            if (list == null) {
                TLog.e("devuser|DNFHuoDListAdapter", "huo dong info is null");
            } else {
                // The check icon belongs to the subscription screen's edit mode and is always
                // hidden here.
                holder.checkIcon.setVisibility(View.GONE);
                // ImageLoader loads the banner from headUrl into the rounded view.
                ImageLoader.getInstance().displayImage(list.get(childPosition).headUrl, holder.banner);
                holder.name.setText(list.get(childPosition).huodongName);
                holder.giftText.setText(list.get(childPosition).huodongPrize);
                boolean isSubscribe = list.get(childPosition).bSubscribe;

                // Same button rules by status and bSubscribe as in group 0.
                switch (list.get(childPosition).huodongStatus) {
                    case 1:
                        if (isSubscribe) {
                            holder.toSubscribeButton.setVisibility(View.INVISIBLE);
                            holder.enterButton.setVisibility(View.INVISIBLE);
                            holder.subscribedButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.toSubscribeButton.setVisibility(View.VISIBLE);
                            holder.enterButton.setVisibility(View.INVISIBLE);
                            holder.subscribedButton.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        holder.toSubscribeButton.setVisibility(View.INVISIBLE);
                        holder.enterButton.setVisibility(View.VISIBLE);
                        holder.subscribedButton.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        if (isSubscribe) {
                            holder.toSubscribeButton.setVisibility(View.INVISIBLE);
                            holder.enterButton.setVisibility(View.INVISIBLE);
                            holder.subscribedButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.toSubscribeButton.setVisibility(View.VISIBLE);
                            holder.enterButton.setVisibility(View.INVISIBLE);
                            holder.subscribedButton.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 4:
                        holder.toSubscribeButton.setVisibility(View.INVISIBLE);
                        holder.enterButton.setVisibility(View.INVISIBLE);
                        holder.subscribedButton.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }


                holder.beginTime.setText(list.get(childPosition).startTime);
                holder.endTime.setText("-" + list.get(childPosition).endTime);

                // Status text colour is c26 for status 2, c52 for status 3, and c51 for 1, 4 and
                // any other value. The text itself comes from statusDes.
                switch (list.get(childPosition).huodongStatus) {
                    case 1:
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.common_color_c51));
                        break;
                    case 2:
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.common_color_c26));
                        break;
                    case 3:
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.common_color_c52));
                        break;
                    case 4:
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.common_color_c51));
                        break;
                    default:
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.common_color_c51));
                        break;
                }
                holder.statusText.setText(list.get(childPosition).statusDes);

                // enterType 2 shows the computer marker and any other value shows the mobile one.
                // INVISIBLE keeps the row spacing the same either way.
                if (list.get(childPosition).enterType == 2) {
                    holder.computerTypeLayout.setVisibility(View.VISIBLE);
                    holder.mobileTypeLayout.setVisibility(View.INVISIBLE);
                } else {
                    holder.computerTypeLayout.setVisibility(View.INVISIBLE);
                    holder.mobileTypeLayout.setVisibility(View.VISIBLE);
                }

                // Group 1 uses its own listener classes, built on every bind as in group 0.
                convertView.setOnClickListener(new HotChildLinkClickListener(this,list,childPosition));
                holder.enterButton.setOnClickListener(new HotEntryLinkClickListener(this,list,childPosition));
                holder.toSubscribeButton.setOnClickListener(new HotSubscribeClickListener(this,holder,list,childPosition));
            }
        }
        // For a group other than 0 or 1, the incoming convertView is returned unchanged.
        return convertView;
    }

    /**
     * Opens InfoDetailActivity from the adapter's context, passing the id, gift, a fixed label and
     * reward.
     */
    public void openDetail(String huoDId, String gift, String reward) {
        InfoDetailActivity.launch(context, huoDId, gift, "活动", reward);
    }

    /**
     * Also used by DNFMySubscribeActivity, which fills every field except enterButton.
     */
    public static class HotHuoDongViewHolder {
        public ImageView checkIcon;
        public RoundedImageView banner;
        public TextView name;
        public TextView giftText;
        public Button toSubscribeButton;
        public Button enterButton;
        public Button subscribedButton;
        public TextView beginTime;
        public TextView endTime;
        public TextView statusText;
        public LinearLayout mobileTypeLayout;
        public LinearLayout computerTypeLayout;
    }

    /**
     * Holds only the views of the compact node layout used by group 0.
     */
    public static class NormalHuoDongViewHolder {
        public TextView name;
        public TextView beginTime;
        public TextView endTime;
        public Button toSubscribeButton;
        public Button enterButton;
        public Button subscribedButton;
    }


    /**
     * Sends the session id as uin and the given id as element id, and HotSubscribeCallback, which
     * receives this adapter, handles the response. The buckets are not changed here.
     */
    void subscribe(long huodongId) {
        SubscribeHuoDProtocol.Param param = new SubscribeHuoDProtocol.Param();
        param.setUin(TApplication.getSession(context).getSessionId());
        param.setElementId(huodongId);
        SubscribeHuoDProtocol protocol = new SubscribeHuoDProtocol();
        protocol.send(param, new HotSubscribeCallback(this));
    }

}
