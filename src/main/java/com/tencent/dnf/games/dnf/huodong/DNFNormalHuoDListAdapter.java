/*
 * Groups activity records into day-of-week groups for an expandable list, in the order each day
 * first appears. setData clears both structures before grouping. groupByWeekDay alone appends to
 * the existing groups. When nothing has been grouped, the adapter reports a single placeholder
 * group with an empty layout and no children. Child rows show name, time range and one of three
 * buttons chosen from status and subscription. Button clicks go to listener objects, and subscribe
 * sends the request with the session id, reporting through NormalSubscribeCallback.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.games.dnf.huodong.protocol.SubscribeHuoDProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DNFNormalHuoDListAdapter extends BaseExpandableListAdapter {
	/** 用于保存每个星期的活动列表 **/
	private HashMap<String, List<HuoDongInfo>> itemsByWeekDay;
	/** 用于记录星期出现的顺序 **/
	private List<String> weekDays;
	/** 列表是否为空 **/
	private boolean isEmpty;
    Context context;
	
	public DNFNormalHuoDListAdapter(Context context) {
		this.context = context;
		this.itemsByWeekDay = new HashMap<String, List<HuoDongInfo>>();
		this.weekDays = new ArrayList<String>();
	}
	
	/**
	 * Replaces the whole data set; without the two clears, the new records would be merged into
	 * the old groups.
	 */
	public void setData(List<HuoDongInfo> data) {
		this.itemsByWeekDay.clear();
		this.weekDays.clear();
		groupByWeekDay(data);
	}

	/**
	 * Appends to any groups already present. A null list throws NullPointerException in the
	 * for-each.
	 */
	public void groupByWeekDay(List<HuoDongInfo> huodonglist) {
		for (HuoDongInfo huo_dong_info : huodonglist) {
			String weekDayName = getWeekDayName(huo_dong_info.weekDay);
			List<HuoDongInfo> items;
			// A new day creates its list and is added to weekDays together, so the map and the
			// order list always hold the same keys.
			if (this.itemsByWeekDay.containsKey(weekDayName)) {
				items = itemsByWeekDay.get(weekDayName);
			} else {
				items = new ArrayList<HuoDongInfo>();
				itemsByWeekDay.put(weekDayName, items);
				weekDays.add(weekDayName);
			}
			
			items.add(huo_dong_info);
		}

		// Both checks agree because every put is paired with an add; isEmpty is recomputed on
		// every call.
		if (itemsByWeekDay.size() == 0 && weekDays.isEmpty()) {
			isEmpty = true;
		} else {
			isEmpty = false;
		}
		notifyDataSetChanged();
	}

	/**
	 * 获取星期名称
	 */
	private String getWeekDayName(int id) {
		// Maps 1 to Monday through 7 to Sunday; any other id gives the empty string.
		String result;
		switch (id) {
		case 1:
			result = "星期一";
			break;
		case 2:
			result = "星期二";
			break;
		case 3:
			result = "星期三";
			break;
		case 4:
			result = "星期四";
			break;
		case 5:
			result = "星期五";
			break;
		case 6:
			result = "星期六";
			break;
		case 7:
			result = "星期日";
			break;
		default:
			result = "";
			break;
		}

		return result;
	}
	
	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, which change whenever the data is regrouped.
		return false;
	}

	@Override
	public int getGroupCount() {
		// For example, with no data this returns 1 (the placeholder); with records on Monday and
		// Friday it returns 2.
		return isEmpty ? 1 : weekDays.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns null; group views read weekDays directly instead.
		return null;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View groupView;
		
		// The placeholder is inflated fresh on every call and convertView is not reused.
		if (isEmpty) {
  			groupView = LayoutInflater.from(context).inflate(R.layout.layout_battle_list_empty, parent, false);
  			return groupView;
		}
		
		groupView = LayoutInflater.from(context).inflate(R.layout.layout_dnf_huodong_group_head, parent, false);
		groupView.setOnClickListener(new NormalHuoDAdapterClickListener(this));
		TextView headName = (TextView) groupView.findViewById(R.id.tv_name);
		LinearLayout headRightView = (LinearLayout) groupView.findViewById(R.id.ll_right);
		String typeName = weekDays.get(groupPosition);
		headName.setText(typeName);
		// The header's right-hand area is hidden for every day group.
		headRightView.setVisibility(View.INVISIBLE);
		
		return groupView;
	}

	/**
	 * Caches the row's subviews so they need not be looked up again when a row view is reused.
	 */
	public static class NormalHuoDongViewHolder {
		public TextView nameView;
		public TextView beginTimeView;
		public TextView endTimeView;
		public Button toSubscribeButton;
		public Button enterButton;
		public Button subscribedButton;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int childCount;
		// The placeholder group reports 0 children, so expanding it shows nothing.
		if (isEmpty) {
			childCount = 0;
		} else {
			String weekDayName = weekDays.get(groupPosition);
			childCount = itemsByWeekDay.get(weekDayName).size();
		}
		
		return childCount;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		NormalHuoDongViewHolder holder;
		
		// A recycled row is reused only when its tag holds a NormalHuoDongViewHolder; otherwise a
		// new row is inflated and its subviews are looked up.
		if (convertView != null && convertView.getTag() instanceof NormalHuoDongViewHolder) {
			holder = (NormalHuoDongViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_dnf_huodong_node_normal, parent, false);
			holder = new NormalHuoDongViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_huodong_name);
			holder.beginTimeView = (TextView) convertView.findViewById(R.id.tv_huodong_begintime);
			holder.endTimeView = (TextView) convertView.findViewById(R.id.tv_huodong_endtime);
			holder.toSubscribeButton = (Button)convertView.findViewById(R.id.btn_tosubscribe);
			holder.enterButton = (Button)convertView.findViewById(R.id.btn_entersubscribe);
			holder.subscribedButton = (Button)convertView.findViewById(R.id.btn_subscribed);
		}
		List<HuoDongInfo> huodonginfo_list = itemsByWeekDay.get(weekDays.get(groupPosition));
		// If the day has no list, an error is logged and the row is returned without its text or
		// buttons being set.
		if(null == huodonginfo_list) {
			TLog.e("devuser|DNFHuoDListAdapter","huo dong info is null");
		} else {
			holder.nameView.setText(huodonginfo_list.get(childPosition).huodongName);
			boolean bSubscribe = huodonginfo_list.get(childPosition).bSubscribe;
			// Status 1 and 3 show either the subscribe or the subscribed button, depending on
			// bSubscribe; 2 shows only the enter button; 4 hides all three. Any other value leaves
			// the buttons as the reused or newly inflated row had them.
			switch(huodonginfo_list.get(childPosition).huodongStatus) {
			case 1:
				if(bSubscribe) {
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
				if(bSubscribe) {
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
			}	
			holder.beginTimeView.setText(huodonginfo_list.get(childPosition).startTime);
			// The end time is prefixed with "-" so the two fields read as a range, e.g. "10:00"
			// followed by "-12:00".
			String endTime = "-" + huodonginfo_list.get(childPosition).endTime;
			holder.endTimeView.setText(endTime);
			// New listeners are made on every bind. Each captures this day's list and the child
			// position, so a click acts on the item currently shown in the row.
			holder.enterButton.setOnClickListener(new NormalHuoDItemClickListener(this,huodonginfo_list,childPosition));
			convertView.setOnClickListener(new NormalHuoDItemTapListener(this,huodonginfo_list,childPosition));
			holder.toSubscribeButton.setOnClickListener(new NormalSubscribeClickListener(this,holder,huodonginfo_list,childPosition));
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * The session id is sent as the uin and the activity id as the element id; the result is
	 * reported only through toasts in NormalSubscribeCallback.
	 */
	void subscribe(long elementID) {
		SubscribeHuoDProtocol.Param param = new SubscribeHuoDProtocol.Param();
		param.setUin(TApplication.getSession(this.context).getSessionId());
		param.setElementId(elementID);
		SubscribeHuoDProtocol protocol = new SubscribeHuoDProtocol();
		protocol.send(param, new NormalSubscribeCallback(this));
	}
}
