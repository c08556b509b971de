/*
 * Backs a ListView of reply and praise notifications. Each entry is a PersonalMsgEntity whose body
 * PersonalMsgBodyParser decodes into a NotifyInfo. setMessages sorts the list with
 * MsgTimeComparator and refreshes the view. getView picks a layout by msgType and fills it through
 * a small holder hierarchy: BaseViewHolder binds avatar, nick, gender and time; InfoViewHolder
 * binds the target comment and topic; ReplyViewHolder adds the reply text. Sender profiles come
 * from an OperatorProfileManager whose listener is an AdapterRefreshListener built on this
 * adapter.
 */
package com.tencent.dnf.im.personalmessagebox;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.TGPImageLoader;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.im.personalmessagebox.protocol.OperatorProfileManager;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgBodyParser;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgEntity;
import com.tencent.dnf.im.utils.TimeToStringUtil;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.personalcenter.TGPUserProfile;
import com.tencent.dnf.personalcenter.userprofileeditor.UserProfileManager;
import com.tencent.protocol.commentsvr.NotifyInfo;
import com.tencent.uicomponent.RoundedImage.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PersonalMsgAdapter extends BaseAdapter {
    private Context context;
    private List<PersonalMsgEntity> messages;
    private PersonalMsgBodyParser bodyParser;
    private OperatorProfileManager profileManager;
    /**
     * Package-private, so other classes in this package can read it. It stays null until
     * setOnUIClickListener runs.
     */
    OnUIClickListener clickListener;

    public PersonalMsgAdapter(Context context) {
        this.context = context;
        profileManager = new OperatorProfileManager();
        messages = new ArrayList<PersonalMsgEntity>();
        bodyParser = new PersonalMsgBodyParser();
        // Registers an AdapterRefreshListener holding this adapter on the profile manager, which
        // gives profile updates a path back to this list.
        profileManager.setListener(new AdapterRefreshListener(this));
    }

    public void setOnUIClickListener(OnUIClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * Sorts the caller's list in place rather than a copy, so the caller sees the new order as
     * well. A null list fails inside Collections.sort.
     */
    public void setMessages(List<PersonalMsgEntity> messages) {
        this.messages = messages;
        Collections.sort(this.messages, new MsgTimeComparator(this));
        notifyDataSetChanged();
    }

    /**
     * Returns 0 when getItem yields null, which happens for any position at or beyond the list
     * size.
     */
    public int getMsgType(int position) {
        int msgType = 0;
        PersonalMsgEntity message = (PersonalMsgEntity) getItem(position);

        if (message != null) {
            msgType = message.msgType;
        }
        return msgType;

    }

    /**
     * Decodes the body afresh through the parser on every call. Returns null for an out-of-range
     * position or when the parser returns null.
     */
    public Object getBody(int position) {
        Object object = null;
        PersonalMsgEntity message = (PersonalMsgEntity) getItem(position);

        if (message != null) {
            object = bodyParser.getBody(message);
        }

        return object;
    }

    /**
     * Only reply and praise entries have a sender name. Any other type, a missing body, or a
     * profile that profileManager does not yet hold gives the empty string. The cast assumes the
     * parser returns a NotifyInfo for these two types.
     */
    public String getSenderName(int position) {
        String name = "";
        if (getMsgType(position) == PersonalMsgConstants.replyMsgType || getMsgType(position) == PersonalMsgConstants.praiseMsgType) {
            NotifyInfo body = (NotifyInfo) getBody(position);
            if (body == null) {
                return name;
            }

            TGPUserProfile userProfile = profileManager.getProfile(body.from_user_id);
            if (userProfile == null) {
                return name;
            }
            name = userProfile.getNick();
        }
        return name;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    /**
     * This bounds check lets getMsgType and getBody return their defaults for a stale position
     * instead of throwing.
     */
    @Override
    public Object getItem(int i) {
        if (i >= messages.size()) {
            return null;
        }
        return messages.get(i);
    }

    /**
     * The row position doubles as the id, so ids shift whenever setMessages reorders the list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Unlike getItem, this indexes messages directly and depends on the ListView asking only for
     * positions below getCount. Any type other than reply or praise gets an empty placeholder View
     * and an error log.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        PersonalMsgEntity message = messages.get(i);
        View view;
        if (message.msgType == PersonalMsgConstants.replyMsgType) {
            view = getCommentView(message, i, convertView, parent);
        } else if (message.msgType == PersonalMsgConstants.praiseMsgType) {
            view = getPraiseView(message, i, convertView, parent);
        } else {
            view = new View(context);
            TLog.e("PersonalMsgAdapter", "unrecognized message type");
        }
        return view;
    }

    /**
     * Reuses convertView only when its tag is a ReplyViewHolder. A praise row handed back by the
     * ListView fails that check, and a fresh comment layout is inflated instead.
     */
    public View getCommentView(PersonalMsgEntity message, int position, View convertView, ViewGroup parent) {
        ReplyViewHolder viewHolder = null;

        if (convertView == null || !(convertView.getTag() instanceof ReplyViewHolder)) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.listitem_personal_comment_msg, parent, false);
            viewHolder = new ReplyViewHolder();
            viewHolder.rootView = convertView.findViewById(R.id.layout_basic_info);
            viewHolder.targetLayout = convertView.findViewById(R.id.layout_target_comment);
            viewHolder.replyButton = (Button) convertView.findViewById(R.id.bn_reply);
            viewHolder.replyContent = (TextView) convertView.findViewById(R.id.tv_reply_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReplyViewHolder) convertView.getTag();
        }
        // Set before the early return, so a recycled button never keeps an old row's position. The
        // click listener is attached further down.
        viewHolder.replyButton.setTag(position);

        NotifyInfo body = (NotifyInfo) bodyParser.getBody(message);

        // With no body the row is returned unbound, so a recycled view still shows what it last
        // displayed.
        if (body == null) {
            return convertView;
        }

        TGPUserProfile userProfile = profileManager.getProfile(body.from_user_id);

        // A missing profile leaves avatar, nick and gender as they were, but time and comment
        // fields are still bound below.
        if (userProfile != null) {
            viewHolder.bindProfile(userProfile);
        }

        viewHolder.bindTime(message.msgTimeSec);
        viewHolder.bindInfo(body);
        viewHolder.bindReply(body);
        // A new AdapterClickListener built on this adapter is attached on every bind.
        viewHolder.replyButton.setOnClickListener(new AdapterClickListener(this));
        return convertView;
    }

    /**
     * Follows the same flow as getCommentView without the reply button or reply text. Reuse is
     * likewise limited to views tagged with a PraiseViewHolder.
     */
    public View getPraiseView(PersonalMsgEntity message, int position, View convertView, ViewGroup parent) {
        PraiseViewHolder viewHolder;
        if (convertView == null || !(convertView.getTag() instanceof PraiseViewHolder)) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.listitem_personal_praise_msg, parent, false);
            viewHolder = new PraiseViewHolder();
            viewHolder.rootView = convertView.findViewById(R.id.layout_basic_info);
            viewHolder.targetLayout = convertView.findViewById(R.id.layout_target_comment);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PraiseViewHolder) convertView.getTag();
        }

        NotifyInfo body = (NotifyInfo) bodyParser.getBody(message);

        if (body == null) {
            return convertView;
        }

        TGPUserProfile userProfile = profileManager.getProfile(body.from_user_id);

        if (userProfile != null) {
            viewHolder.bindProfile(userProfile);
        }

        viewHolder.bindTime(message.msgTimeSec);

        viewHolder.bindInfo(body);
        return convertView;
    }

    /**
     * An empty subclass that matters only for its type: getPraiseView checks it with instanceof,
     * so praise and reply rows never reuse each other's holders.
     */
    private static class PraiseViewHolder extends InfoViewHolder {

    }

    private static class ReplyViewHolder extends InfoViewHolder {

        public Button replyButton;
        public TextView replyContent;

        /**
         * Does nothing when self_content is null, so a recycled row keeps its earlier reply text.
         */
        public void bindReply(NotifyInfo info) {
            if (info.self_content != null) {
                String content = "回复了你的评论：" + BaseProtocol.fromByteString(info.self_content);
                SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                ForegroundColorSpan fcs = new ForegroundColorSpan(0xFF808080);
                // Greys characters 0 to 8, which is the length of the fixed prefix in front of the
                // decoded text. Changing the prefix means changing this end index. 0xFF808080 is
                // an opaque grey in ARGB.
                ssb.setSpan(fcs, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                replyContent.setText(ssb);
            }
        }
    }

    private static class InfoViewHolder extends BaseViewHolder {

        public View targetLayout;

        /**
         * Looks views up inside targetLayout on every bind instead of caching them. The nick line
         * shows the session user's cached nick plus a colon, not the sender's. With no session or
         * no cached profile, that text is left unchanged.
         */
        public void bindInfo(NotifyInfo info) {
            if (info != null) {
                TextView nickNameAndTitle = (TextView) targetLayout.findViewById(R.id.tv_nick_name);

                Session session = TApplication.getSession(TApplication.getInstance());

                if (session != null) {
                    TGPUserProfile userProfile = UserProfileManager.getInstance().getCachedUserProfile(session.getUuid());
                    if (userProfile != null)
                        nickNameAndTitle.setText(userProfile.getNick() + ":");
                }
                TextView commentDetail = (TextView) targetLayout.findViewById(R.id.tv_comment_detail);
                commentDetail.setText(BaseProtocol.fromByteString(info.target_content));

                // Starts empty and is always written, so a row without topic_data clears any
                // source text left by a recycled view.
                String sourceContent = "";

                if (info.topic_data != null) {
                    String source = "来自";
                    source += "-";
                    source += "《";
                    source += BaseProtocol.fromByteString(info.topic_data.title);
                    source += "》";

                    sourceContent += source;
                }

                TextView commentSource = (TextView) targetLayout.findViewById(R.id.tv_info_source);
                commentSource.setText(sourceContent);
            }
        }

    }

    private static class BaseViewHolder {
        public View rootView;

        public void bindProfile(TGPUserProfile userProfile) {
            if (userProfile != null) {
                RoundedImageView headImage = (RoundedImageView) rootView.findViewById(R.id.iv_head_image);
                TGPImageLoader.displayImage(userProfile.getPicUrl(), headImage, R.drawable.sns_default);
                TextView nickText = (TextView) rootView.findViewById(R.id.tv_nick_name);
                nickText.setText(userProfile.getNick());
                ImageView gender = (ImageView) rootView.findViewById(R.id.iv_gender);
                gender.setBackgroundResource(userProfile.isFemale() ? R.drawable.person_center_female : R.drawable.person_center_male);
            }
        }

        /**
         * msg_sec is in seconds, and multiplying by 1000 gives the milliseconds Date expects; for
         * example, 1,500,000,000 becomes 1,500,000,000,000. The multiplication is done in long.
         */
        public void bindTime(long msg_sec) {
            TextView time = (TextView) rootView.findViewById(R.id.tv_time);
            Date date = new Date(msg_sec * 1000);
            time.setText(TimeToStringUtil.formatChatTime(date));
        }
    }

    /**
     * The activity registers a CommentJumpListener through setOnUIClickListener.
     */
    public interface OnUIClickListener {
        void onItemClick(int position);
    }


}
