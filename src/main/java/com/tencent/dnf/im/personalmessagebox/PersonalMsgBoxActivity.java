/*
 * Screen listing the reply and praise notifications held by PersonalMsgManager. init builds the
 * list view and adapter, registers a MsgsUpdatedListener on the manager, then loads the current
 * messages. showOptionsDialog offers an option list that depends on the message type and passes
 * the choice to MsgActionClickListener. Destroying the screen marks all messages read.
 */
package com.tencent.dnf.im.personalmessagebox;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.components.dialog.DialogHelper;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgEntity;

import java.util.List;

public class PersonalMsgBoxActivity extends NavigationBarActivity {
    private static final String[] commentOptions = {"回复评论", "查看原文"};
    private static final String[] praiseOptions = {"查看原文"};

    PersonalMsgAdapter adapter;
    ListView listView;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PersonalMsgBoxActivity.class);
        context.startActivity(intent);
    }


    /**
     * Marks every message read once the superclass teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PersonalMsgManager.getInstance().markAllRead();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal_msg_box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        setTitle("与我相关");
        enableBackBarButton();
        setGameBackground();
    }

    /**
     * initListView must run first, because loadMessages writes into adapter.
     */
    private void init() {
        initListView();
        PersonalMsgManager.getInstance().setMsgsUpdatedListener(new MsgsUpdatedListener(this));
        loadMessages();
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.lv_personal_msg);
        adapter = new PersonalMsgAdapter(this);
        listView.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty);
        TextView tipsView = (TextView) emptyView.findViewById(R.id.tv_empty_text);
        tipsView.setText("这里啥都没有，先去别的地方逛逛呗！");
        listView.setEmptyView(emptyView);
        adapter.setOnUIClickListener(new CommentJumpListener(this));
        listView.setOnItemClickListener(new MsgItemClickListener(this));
        listView.setOnItemLongClickListener(new MsgItemLongClickListener(this));
    }

    /**
     * position is a ListView position; subtracting the header count gives the adapter index, so
     * position 3 with one header reads entry 2. MsgActionClickListener receives the unadjusted
     * position.
     */
    final void showOptionsDialog(int position) {
        int msgType = adapter.getMsgType(position - listView.getHeaderViewsCount());


        String[] options = null;

        // Reply entries get two options and praise entries get one. Any other type returns without
        // showing a dialog.
        if (msgType == PersonalMsgConstants.replyMsgType) {
            options = commentOptions;
        } else if (msgType == PersonalMsgConstants.praiseMsgType) {
            options = praiseOptions;
        } else {
            return;
        }

        if (options != null) {
            DialogHelper
                    .showListDialog(this,
                            "请选择",
                            options,
                            new MsgActionClickListener(this, options, msgType, position));
        }
    }

    /**
     * Whatever list the manager returns goes to setMessages, which sorts it in place.
     */
    final void loadMessages() {
        List<PersonalMsgEntity> messages = PersonalMsgManager
                .getInstance().getMessages();

        adapter.setMessages(messages);
    }
}
