/*
 * Lists the signed-in user's subscribed HuoDongInfo entries in a pull-to-refresh list, fetched
 * through GetMySubscribeListProcotol with the session id and a page index. The right bar button
 * toggles an edit mode that shows a check icon on each row. Checked ids collect in selectedIds.
 * unsubscribeSelected sends them all in one UnSubscribeHuoDProtocol request, and
 * removeSelectedFromList drops them from the local subscribeList. Callbacks and click listeners
 * receive this activity or its adapter.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.base.title.QTImageButton;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.components.pulltorefresh.TGPPullToRefreshListView;
import com.tencent.dnf.games.dnf.EmptyView;
import com.tencent.dnf.games.dnf.huodong.protocol.GetMySubscribeListProcotol;
import com.tencent.dnf.games.dnf.huodong.protocol.UnSubscribeHuoDProtocol;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.uicomponent.RoundedImage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DNFMySubscribeActivity extends NavigationBarActivity {


    MySubscribeAdapter adapter;
    QTImageButton manageButton;
    private TGPPullToRefreshListView listView;
    private Button unsubscribeButton;

    boolean editMode;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DNFMySubscribeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_dnf_my_subsribe;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        listView = (TGPPullToRefreshListView) findViewById(R.id.listview_my_subscribe_contrainer);
        // The empty view appears whenever the adapter reports zero rows, which includes the time
        // before the first response.
        EmptyView emptyView = new EmptyView(activity, EmptyView.LOGO_TYPE.LOGO_DNF_COMMON, "你还没有订阅过活动哦！");

        //设置查不到数据时的空界面
        listView.setEmptyView(emptyView);

        adapter = new MySubscribeAdapter(activity);
        listView.setAdapter(adapter);

        enableBackBarButton();
        setTitle("我的订阅");
        setDNFBackground();
        // Starts hidden; updateManageButton switches its label between the two modes.
        manageButton = addRightBarButton("管理", new EditToggleClickListener(this));
        manageButton.setVisibility(View.INVISIBLE);
        unsubscribeButton = (Button) findViewById(R.id.btn_unSub);
        // updateUnsubscribeButton sets this bottom button's visibility and enabled state; clicks
        // go to MySubscribeRefreshListener.
        unsubscribeButton.setOnClickListener(new MySubscribeRefreshListener(this));
        // pageIndex is already 0 here, because field initialisers run at construction, before
        // onCreate.
        loadSubscribeList(pageIndex);
    }

    int pageIndex = 0;
    /**
     * Stays null until a response arrives; getCount treats null as no rows.
     */
    List<HuoDongInfo> subscribeList = null;
    /**
     * May hold duplicates, because selectItem does not check for them.
     */
    List<Long> selectedIds = new ArrayList<Long>();

    private void loadSubscribeList(int index) {
        GetMySubscribeListProcotol.Param param = new GetMySubscribeListProcotol.Param();
        param.setUin(TApplication.getSession(activity).getSessionId());
        // The page index is sent as the timestamp parameter and is also passed, with this
        // activity, to the callback.
        param.setTimestamp(index);
        GetMySubscribeListProcotol protocol = new GetMySubscribeListProcotol();
        protocol.send(param, new MySubscribeListCallback(this,index));
    }

    final void unsubscribeSelected() {
        // An empty selection sends no request.
        if (selectedIds.size() == 0) return;
        UnSubscribeHuoDProtocol.Param subParam = new UnSubscribeHuoDProtocol.Param();
        subParam.setUin(TApplication.getSession(activity).getSessionId());
        // All selected ids go in one request, and UnsubscribeCallback receives this activity.
        subParam.setElementIds(selectedIds);
        UnSubscribeHuoDProtocol protocol = new UnSubscribeHuoDProtocol();
        protocol.send(subParam, new UnsubscribeCallback(this));
    }

    final void removeSelectedFromList() {
        // Scans every row for each selected id and requires subscribeList to be non-null. It
        // changes neither selectedIds nor the adapter.
        for(int i = 0;i<selectedIds.size();i++) {
            for (int j = 0; j < subscribeList.size(); j++) {
                long curId = subscribeList.get(j).huodongId;
                long toUnsubId = selectedIds.get(i);
                if (curId == toUnsubId) {
                    subscribeList.remove(j);
                    // Stepping back re-checks the row that shifted into slot j. Ids [5, 5, 7] with
                    // 5 selected become [5, 7] at j = 0; j then returns to 0, the second 5 is
                    // removed, and [7] is left.
                    j--;
                }
            }
        }
    }

    boolean isSelected(long id) {
        boolean selected = false;
        for(int i=0;i<selectedIds.size();i++){
            // Comparing the Long element with the primitive id unboxes it, so values are compared,
            // not object identity.
            if(selectedIds.get(i) == id){
                selected = true;
                break;
            }
        }
        return selected;
    }

    void selectItem(long id){
        selectedIds.add(id);
    }

    final void deselectItem(long id){
        // Boxing to Long selects List.remove(Object) instead of remove(int index). Only the first
        // equal element is removed, so an id added twice stays selected after one deselect.
        selectedIds.remove(new Long(id));
    }

    final void updateUnsubscribeButton(){
        // The button is visible only in edit mode and enabled only when at least one id is
        // selected.
        if(!editMode){
            unsubscribeButton.setVisibility(View.GONE);
        } else {
            unsubscribeButton.setVisibility(View.VISIBLE);
        }
        if(selectedIds.size() > 0){
            unsubscribeButton.setEnabled(true);
        }else{
            unsubscribeButton.setEnabled(false);
        }

    }

    final void updateManageButton(){
        if(!editMode){
            manageButton.setText("管理");
        }else{
            manageButton.setText("完成");
        }
    }

    public class MySubscribeAdapter extends BaseAdapter {

        /**
         * The enclosing activity, used for resources in getView.
         */
        final DNFMySubscribeActivity activity = DNFMySubscribeActivity.this;
        private LayoutInflater inflater;

        public MySubscribeAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Returns 0 while subscribeList is null, so the list can render before the first load.
            return subscribeList == null ? 0 : subscribeList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Item objects and ids are unused; rows read subscribeList by position.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DNFHuoDListAdapter.HotHuoDongViewHolder holder;
            // New rows are inflated without a parent and store their holder as the tag, which
            // reuse reads back. enterButton is never looked up here.
            if (convertView == null) {
                holder = new DNFHuoDListAdapter.HotHuoDongViewHolder();
                convertView = inflater
                        .inflate(R.layout.layout_dnf_huodong_node, null);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
                holder.banner = (RoundedImageView) convertView.findViewById(R.id.iv_huodong_img);
                holder.name = (TextView) convertView.findViewById(R.id.tv_huodong_name);
                holder.giftText = (TextView) convertView.findViewById(R.id.tv_huodong_gift);
                holder.toSubscribeButton = (Button) convertView.findViewById(R.id.btn_tosubscribe);
                holder.subscribedButton = (Button) convertView.findViewById(R.id.btn_subscribed);
                holder.beginTime = (TextView) convertView.findViewById(R.id.tv_huodong_begintime);
                holder.endTime = (TextView) convertView.findViewById(R.id.tv_huodong_endtime);
                holder.statusText = (TextView) convertView.findViewById(R.id.tv_huodong_status);
                holder.mobileTypeLayout = (LinearLayout) convertView.findViewById(R.id.ll_mobile_type);
                holder.computerTypeLayout = (LinearLayout) convertView.findViewById(R.id.ll_computer_type);
                convertView.setTag(holder);
            } else {
                holder = (DNFHuoDListAdapter.HotHuoDongViewHolder) convertView.getTag();
            }
            final long id = subscribeList.get(position).huodongId;
            // The check icon shows only in edit mode, but its drawable always follows isSelected,
            // so switching modes needs only a re-render.
            if(editMode){
                holder.checkIcon.setVisibility(View.VISIBLE);
            }else{
                holder.checkIcon.setVisibility(View.GONE);
            }
            if (isSelected(id)) {
                holder.checkIcon.setBackgroundResource(R.drawable.dnf_huodong_check);
            } else {
                holder.checkIcon.setBackgroundResource(R.drawable.dnf_huodong_uncheck);
            }

            // The listener captures this row's id and position and is rebuilt on every bind.
            convertView.setOnClickListener(new MySubscribeItemClickListener(this,id,position));
            ImageLoader.getInstance().displayImage(subscribeList.get(position).headUrl, holder.banner);
            holder.name.setText(subscribeList.get(position).huodongName);
            holder.giftText.setText(subscribeList.get(position).huodongPrize);
            // On this screen both subscribe-state buttons are always hidden.
            holder.toSubscribeButton.setVisibility(View.INVISIBLE);
            holder.subscribedButton.setVisibility(View.INVISIBLE);

            holder.beginTime.setText(subscribeList.get(position).startTime);
            holder.endTime.setText("-" + subscribeList.get(position).endTime);

            // Same colour mapping as group 1 in DNFHuoDListAdapter: c26 for status 2, c52 for 3,
            // and c51 otherwise.
            switch (subscribeList.get(position).huodongStatus) {
                case 1:
                    holder.statusText.setTextColor(activity.getResources().getColor(R.color.common_color_c51));
                    break;
                case 2:
                    holder.statusText.setTextColor(activity.getResources().getColor(R.color.common_color_c26));
                    break;
                case 3:
                    holder.statusText.setTextColor(activity.getResources().getColor(R.color.common_color_c52));
                    break;
                case 4:
                    holder.statusText.setTextColor(activity.getResources().getColor(R.color.common_color_c51));
                    break;
                default:
                    holder.statusText.setTextColor(activity.getResources().getColor(R.color.common_color_c51));
                    break;
            }
            holder.statusText.setText(subscribeList.get(position).statusDes);

            // Uses GONE rather than the INVISIBLE in DNFHuoDListAdapter, so the hidden marker
            // takes no space.
            if (subscribeList.get(position).enterType == 2) {
                holder.computerTypeLayout.setVisibility(View.VISIBLE);
                holder.mobileTypeLayout.setVisibility(View.GONE);
            } else {
                holder.computerTypeLayout.setVisibility(View.GONE);
                holder.mobileTypeLayout.setVisibility(View.VISIBLE);
            }

            return convertView;

        }
    }

}
