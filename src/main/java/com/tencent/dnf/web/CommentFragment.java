/*
 * Shows the comments for one commented item in a pull-to-refresh list with sticky section headers:
 * a "hot" section of at most three top comments followed by a "new" section. onCreate reads the
 * item's ids from the fragment arguments and subscribes to two notification sources. onCreateView
 * builds the adapter and, if a comment id is already known, asks CommentManager to load the list
 * through a CommentFetchHandler; setCommentId triggers the same load when the id changes. Before
 * rows are drawn, the adapter collects author uuids whose cached profiles are missing or stale and
 * batches them into one profile request. The subscriptions made in onCreate are removed in
 * onDestroy.
 */
package com.tencent.dnf.web;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.common.base.FragmentEx;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.Subscriber;
import com.tencent.common.notification.TopicSubscriber;
import com.tencent.common.util.TimeUtil;
import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.base.Pull2RefreshStickyListView;
import com.tencent.dnf.games.dnf.EmptyView;
import com.tencent.dnf.personalcenter.TGPUserProfile;
import com.tencent.dnf.personalcenter.userprofileeditor.UserProfileManager;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.protocol.commentsvr.commentsvr_app_id;
import com.tencent.protocol.mtgp_common.mtgp_game_id;
import com.tencent.protocol.usercentersvr.SOURCE_TYPE;
import com.tencent.qt.alg.util.AndroidNewApi;
import com.tencent.qt.alg.util.CollectionUtils;
import com.tencent.qt.alg.util.DeviceManager;
import com.tencent.uicomponent.RoundedImage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CommentFragment extends FragmentEx {

    /**
     * Starts with pull mode disabled; removeComment disables it again whenever the adapter becomes
     * empty.
     */
    protected Pull2RefreshStickyListView commentListView;
    CommentAdapter adapter;
    EmptyView emptyView;
    /**
     * seq, intent and title come from the fragment arguments. intent and title become empty
     * strings when absent, so later string use never sees null.
     */
    long seq;
    String intent;
    String title;
    int appId;
    /**
     * Zero means no item is known yet; onCreateView only loads comments when this is non-zero.
     */
    long commentId;
    CommentManager commentManager;

    /**
     * The two label arrays differ only in their last entry: one set is for the user's own
     * comments, the other for comments by someone else.
     */
    public static final String[] ownMenuItems     = {"回复", "复制", "删除"};
    public static final String[] otherMenuItems   = {"回复", "复制", "举报"};

    /**
     * Only stores the value; title is later passed through postComment to CommentManager.
     */
    void setTitle(String title) {
        this.title = title;
    }

    /**
     * Does nothing when the id is unchanged, so repeated calls with the same id never trigger a
     * reload. It touches emptyView, so it needs onCreateView to have run first.
     */
    void setCommentId(long commentId) {
        if (this.commentId != commentId) {
            this.commentId = commentId;
            if (isLolGame()) {
                emptyView.setLogoType(EmptyView.LOGO_TYPE.LOGO_LOL_NO_COMMENT);
            } else {
                emptyView.setContent("暂无评论是什么鬼，你快来评论一下呗！");
            }
            // A null token is passed, so the fetch handler gets no caller-specific object.
            fetchComments(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            seq = bundle.getLong("seq", 0);
            intent = bundle.getString("intent");
            if (intent == null) {
                intent = "";
            }

            title = bundle.getString("title");
            if (title == null) {
                title = "";
            }

            // A missing "commentId" or "appId" argument reads as 0, which the code below and in
            // onCreateView treats as not set.
            commentId = bundle.getLong("commentId", 0);
            appId = bundle.getInt("appId", 0);

            // When no appId is supplied, it is derived from the session's current game zone. If
            // the zone matches neither known game, appId stays 0.
            if (appId == 0) {
                if (TApplication.getSession(getActivity()).getZoneId() == mtgp_game_id.MTGP_GAME_ID_LOL.getValue())
                    this.appId = commentsvr_app_id.APP_ID_MOBILE_TGP_LOL.getValue();
                else if (TApplication.getSession(getActivity()).getZoneId() == mtgp_game_id.MTGP_GAME_ID_DNF.getValue())
                    this.appId = commentsvr_app_id.APP_ID_MOBILE_TGP_DNF.getValue();
            }
        }

        commentManager = CommentManager.getInstance();
        // Both subscriptions are kept until onDestroy, so the fragment gets comment events and
        // refresh topics for its whole lifetime.
        NotificationCenter.getInstance().subscribe(InfoDetailActivity.OnInfoCommentInfoEvent.class, commentInfoSubscriber);
        NotificationCenter.getInstance().subscribe("topic_refresh_comment", refreshSubscriber);
    }

    protected int getLayoutId() {
        return R.layout.fragment_info_comment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from getLayoutId so a subclass can supply a different layout with the
        // same view ids.
        View contentView = inflater.inflate(getLayoutId(), container, false);

        this.adapter = new CommentAdapter();

        emptyView = (EmptyView) contentView.findViewById(R.id.empty);
        // These defaults describe the case where comments are unavailable. They only apply until a
        // comment id is known, and then the empty text is replaced.
        emptyView.setLogoType(EmptyView.LOGO_TYPE.LOGO_DNF_COMMON);
        emptyView.setContent("啊哦，评论功能暂时不对外开放，去别的地方逛逛吧！");

        commentListView = (Pull2RefreshStickyListView) contentView.findViewById(R.id.lv_comment);
        ((StickyListHeadersListView) commentListView.getRefreshableView()).setAdapter(adapter);
        ((StickyListHeadersListView) commentListView.getRefreshableView()).setEmptyView(emptyView);
        commentListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // The listener is registered even though refresh starts disabled; it only fires once some
        // other code turns the mode back on.
        commentListView.setOnRefreshListener(new CommentPullRefreshListener(this));

        if (commentId != 0) {
            // Here this call is a no-op, because commentId already equals the argument. The lines
            // after it do the actual empty-view setup and the first fetch.
            setCommentId(commentId);
            if (isLolGame()) {
                emptyView.setLogoType(EmptyView.LOGO_TYPE.LOGO_LOL_NO_COMMENT);
            } else {
                emptyView.setContent("暂无评论是什么鬼，你快来评论一下呗！");
            }
            fetchComments(null);
        }

        return contentView;
    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows avoid repeated findViewById
     * calls.
     */
    public static class CommentNewItemViewHolder {
        RoundedImageView avatarView;
        TextView nameView;
        ImageView genderIcon;
        ImageView praiseIcon;
        TextView contentView;
        TextView timeView;
        TextView praiseCountView;
        TextView expandAllView;
        LinearLayout praiseArea;

        TextView hotAllView;
        ImageView hotIcon;
        TextView hotTagView;
        ImageView dividerView;
    }

    /**
     * Lays out rows as hot comments first and new comments after them. allHotComments keeps the
     * full hot list, and hotComments holds only the first hotCount entries that are shown.
     */
    public class CommentAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        final CommentFragment fragment = CommentFragment.this;
        List<CommentInfo>   newComments;
        List<CommentInfo>   hotComments;
        List<CommentInfo>   allHotComments;
        final int           hotCount = 3;

        public CommentAdapter() {
            newComments = new ArrayList<>();
            hotComments = new ArrayList<>();
            allHotComments = new ArrayList<>();
        }

        public Object getItem(int position) {
            return getComment(position);
        }

        /**
         * Removal relies on CommentInfo.equals, which compares id, userId and createTime, so an
         * equal copy of a comment is removed too. The comment is taken out of all three lists.
         */
        public void removeComment(CommentInfo comment) {
            newComments.remove(comment);
            hotComments.remove(comment);
            allHotComments.remove(comment);

            notifyDataSetChanged();

            if (adapter.getCount() == 0) {
                commentListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }

        public int getHotCount() {
            return hotComments!=null ? hotComments.size() : 0;
        }

        /**
         * Example: with 5 hot comments, allHotComments holds all 5 and hotComments the first 3.
         * getView then shows the "show all" link on row 2.
         */
        public void setHotComments(List<CommentInfo> comments) {
            allHotComments.clear();
            allHotComments.addAll(comments);

            this.hotComments.clear();
            if (allHotComments.size() > hotCount) {
                this.hotComments.addAll(allHotComments.subList(0, hotCount));
            } else {
                this.hotComments.addAll(allHotComments);
            }

            // For each shown hot comment, the author and the author of its first reply are queued
            // for a profile load if their cached profile is missing, has no user, or is older than
            // 300000 ms (five minutes). requestUserProfiles filters the list again before sending.
            if (!CollectionUtils.isEmpty(this.hotComments)) {
                List<String> requestUuids = new ArrayList<>();
                for (CommentInfo comment : this.hotComments) {
                    TGPUserProfile profile = UserProfileManager.getInstance().getCachedUserProfile(comment.userId);
                    long now = System.currentTimeMillis();

                    if (profile==null || profile.user==null || now-profile.user.lastModifyTimestamp>300000) {
                        requestUuids.add(comment.userId);
                    }

                    if (!CollectionUtils.isEmpty(comment.replyIds)) {
                        // Replies are looked up under the item id as a string, and only the first
                        // reply id of each comment is checked.
                        CommentInfo replyComment = CommentFragment.this.commentManager.getComment(""+commentId, comment.replyIds.get(0));
                        if (replyComment!=null) {
                            profile = UserProfileManager.getInstance().getCachedUserProfile(replyComment.userId);
                            if (profile==null || profile.user==null || now-profile.user.lastModifyTimestamp>300000) {
                                requestUuids.add(replyComment.userId);
                            }
                        }
                    }
                }
                requestUserProfiles(requestUuids);
            }

            // Runs even when the list is empty, so clearing the hot comments also refreshes the
            // view.
            this.notifyDataSetChanged();
        }

        /**
         * Same profile pre-fetch as setHotComments, but over every new comment instead of only the
         * shown hot ones.
         */
        public void setNewComments(List<CommentInfo> comments) {
            this.newComments.clear();
            this.newComments.addAll(comments);

            if (!CollectionUtils.isEmpty(newComments)) {
                List<String> requestUuids = new ArrayList<>();
                for (CommentInfo comment : newComments) {
                    TGPUserProfile profile = UserProfileManager.getInstance().getCachedUserProfile(comment.userId);
                    long now = System.currentTimeMillis();

                    if (profile==null || profile.user==null || now-profile.user.lastModifyTimestamp>300000) {
                        requestUuids.add(comment.userId);
                    }

                    if (!CollectionUtils.isEmpty(comment.replyIds)) {
                        CommentInfo replyComment = CommentFragment.this.commentManager.getComment(""+commentId, comment.replyIds.get(0));
                        if (replyComment!=null) {
                            profile = UserProfileManager.getInstance().getCachedUserProfile(replyComment.userId);
                            if (profile==null || profile.user==null || now-profile.user.lastModifyTimestamp>300000) {
                                requestUuids.add(replyComment.userId);
                            }
                        }
                    }
                }
                requestUserProfiles(requestUuids);
            }

            this.notifyDataSetChanged();
        }

        /**
         * Only the shown hot comments are counted; extra entries in allHotComments add no rows.
         */
        public int getCount() {
            return this.newComments.size() + this.hotComments.size();
        }

        /**
         * Example: with 3 hot and 5 new comments, position 4 maps to newComments.get(1). A
         * position at or past getCount() throws from the list.
         */
        public CommentInfo getComment(int position) {
            if (position < this.hotComments.size()) {
                return this.hotComments.get(position);
            } else {
                return this.newComments.get(position - this.hotComments.size());
            }
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled row keeps whatever state its last comment left behind. Every visible
         * attribute (avatar, name, gender, divider, hot styling, background, link) is reset before
         * this comment's state is applied.
         */
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final CommentInfo comment = getComment(position);

            CommentNewItemViewHolder holder = null;
            if (convertView == null) {
                holder = new CommentNewItemViewHolder();

                convertView = LayoutInflater.from(CommentFragment.this.getActivity()).inflate(R.layout.listitem_info_comment, parent, false);

                holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.img);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.genderIcon = (ImageView) convertView.findViewById(R.id.iv_gender);
                holder.praiseIcon = (ImageView) convertView.findViewById(R.id.zan_icon);
                holder.contentView = (TextView) convertView.findViewById(R.id.trend_content);
                holder.timeView = (TextView) convertView.findViewById(R.id.time);
                holder.praiseCountView = (TextView) convertView.findViewById(R.id.praise_count);
                holder.expandAllView = (TextView) convertView.findViewById(R.id.expand_all);
                holder.praiseArea = (LinearLayout) convertView.findViewById(R.id.ll_zan_area);

                holder.hotAllView = (TextView) convertView.findViewById(R.id.tv_all_hot);
                holder.hotIcon = (ImageView) convertView.findViewById(R.id.img_hot_icon);
                holder.hotTagView = (TextView) convertView.findViewById(R.id.tv_hot_tag);
                holder.dividerView = (ImageView) convertView.findViewById(R.id.divider);

                convertView.setTag(holder);
            } else {
                holder = (CommentNewItemViewHolder) convertView.getTag();
            }

            final CommentNewItemViewHolder finalHolder = holder;

            final String uuid = comment.userId;
            holder.nameView.setTag(uuid);

            String nickName = null;

            holder.avatarView.setImageResource(R.drawable.sns_default);
            holder.nameView.setText("");
            holder.genderIcon.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.VISIBLE);

            // The "show all" link goes on the last shown hot row, and only when more hot comments
            // exist than are shown. Its divider is hidden there.
            if (allHotComments.size()>0 && allHotComments.size()>this.hotComments.size() && position==(this.hotComments.size()-1)) {
                holder.hotAllView.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.INVISIBLE);
                holder.hotAllView.setOnClickListener(new ShowAllCommentsClickListener(this));
            } else {
                holder.hotAllView.setVisibility(View.GONE);
                holder.hotAllView.setOnClickListener(null);
            }

            holder.hotIcon.setVisibility(View.GONE);
            AndroidNewApi.setBackground(convertView, null);
            holder.avatarView.setBorderWidth(0.0F);
            holder.nameView.setTextColor(getResources().getColor(R.color.common_color_c50));
            holder.hotTagView.setVisibility(View.GONE);

            // Rows 0, 1 and 2 of the hot section each get their own rank styling: border, name
            // colour, icon, background and tag. Each check also needs the hot list to be long
            // enough.
            if (this.hotComments.size() > 0) {
                if (position == 0) {
                    holder.avatarView.setBorderWidth(DeviceManager.dip2px(getContext(), 1.0F) * 1.0F);
                    holder.avatarView.setBorderColor(getResources().getColor(R.color.dnf_hot_comment_color_1));
                    holder.nameView.setTextColor(getResources().getColor(R.color.dnf_hot_comment_color_1));
                    holder.hotIcon.setVisibility(View.VISIBLE);
                    holder.hotIcon.setImageResource(R.drawable.hot_comment_tag_1);
                    convertView.setBackgroundResource(R.drawable.hot_comment_1);
                    holder.hotTagView.setVisibility(View.VISIBLE);
                    holder.hotTagView.setBackgroundResource(R.drawable.dnf_hot_tag_bg_1);
                    holder.hotTagView.setText("史诗");
                    holder.dividerView.setVisibility(View.INVISIBLE);
                } else if (this.hotComments.size()>=2 && position == 1) {
                    holder.avatarView.setBorderWidth(DeviceManager.dip2px(getContext(), 1.0F) * 1.0F);
                    holder.avatarView.setBorderColor(getResources().getColor(R.color.dnf_hot_comment_color_2));
                    holder.nameView.setTextColor(getResources().getColor(R.color.dnf_hot_comment_color_2));
                    holder.hotIcon.setImageResource(R.drawable.hot_comment_tag_2);
                    holder.hotIcon.setVisibility(View.VISIBLE);
                    convertView.setBackgroundResource(R.drawable.hot_comment_2);
                    holder.hotTagView.setBackgroundResource(R.drawable.dnf_hot_tag_bg_2);
                    holder.hotTagView.setText("勇者");
                    holder.hotTagView.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.INVISIBLE);
                } else if (this.hotComments.size()>=3 && position == 2) {
                    holder.avatarView.setBorderWidth(DeviceManager.dip2px(getContext(), 1.0F) * 1.0F);
                    holder.avatarView.setBorderColor(getResources().getColor(R.color.dnf_hot_comment_color_3));
                    holder.nameView.setTextColor(getResources().getColor(R.color.dnf_hot_comment_color_3));
                    holder.hotIcon.setImageResource(R.drawable.hot_comment_tag_3);
                    holder.hotIcon.setVisibility(View.VISIBLE);
                    convertView.setBackgroundResource(R.drawable.hot_comment_3);
                    holder.hotTagView.setBackgroundResource(R.drawable.dnf_hot_tag_bg_3);
                    holder.hotTagView.setText("神器");
                    holder.hotTagView.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.INVISIBLE);
                }

                // tempPos is the index just past the last shown hot row, capped at hotCount. That
                // last row gets its divider back unless the "show all" link took its place.
                int tempPos = hotComments.size();

                if (hotComments.size()>hotCount) {
                    tempPos = hotCount;
                }

                if (holder.hotAllView.getVisibility() == View.GONE && position==(tempPos-1)) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
            }

            // The left padding is set again on each bind, because setting a background resource
            // can replace the view's padding.
            convertView.setPadding(DeviceManager.dip2px(getContext(), 12.0F), 0, 0, 0);

            // With an empty uuid or no cached profile, the defaults set above stay in place: the
            // default avatar, an empty name and a hidden gender icon.
            if (!uuid.equals("")) {
                final TGPUserProfile profile = UserProfileManager.getInstance().getCachedUserProfile(uuid);
                if (profile != null && profile.user != null) {
                    if (!TextUtils.isEmpty(profile.user.picurl)) {
                        ImageLoader.getInstance().displayImage(profile.user.picurl, holder.avatarView);
                    }

                    nickName = profile.user.nick;
                    holder.nameView.setText(profile.user.nick);

                    if (profile.isFemale()) {
                        holder.genderIcon.setImageResource(R.drawable.person_center_female);
                        holder.genderIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.genderIcon.setVisibility(View.GONE);
                    }
                }
            }

            String content = comment.content;
            int length = content.length();
            CommentInfo replyComment = null;
            if (!CollectionUtils.isEmpty(comment.replyIds)) {
                replyComment = CommentFragment.this.commentManager.getComment(""+commentId, comment.replyIds.get(0));
            }

            boolean abbreviated = false;
            String replyNickName = "";
            String replyContent = "";
            // With a reply, the text becomes the comment, then " ||", then the reply author's name
            // (or a fixed fallback when no profile is cached), then ": ", then the reply text.
            // Example: "hi" plus reply "ok" by Bob gives "hi ||Bob: ok"; contentLength is 2,
            // replyContentLength is 10 and totalLength is 12.
            if (replyComment != null) {
                int contentLength = length;
                content = content + " ||";
                final TGPUserProfile profile = UserProfileManager.getInstance().getCachedUserProfile(replyComment.userId);
                if (profile != null && profile.user != null) {
                    content = content + profile.user.nick;
                    replyNickName = profile.user.nick;
                } else {
                    content = content + "掌上TGP用户";
                    replyNickName = "掌上TGP用户";
                }
                content = content + ": ";
                int replyContentLength = content.length();
                content = content + replyComment.content;
                replyContent = replyComment.content;
                int totalLength = content.length();

                // the full text stays in content, only the shown text is cut
                String displayContent = content;
                // Text longer than 97 characters is cut to its first 97 and then "..." is added.
                if (content.length() > 97) {
                    abbreviated = true;
                    displayContent = content.substring(0, 97) + "...";
                }

                SpannableStringBuilder builder = new SpannableStringBuilder(displayContent);
                // In the cut case, span ends are clamped to 97 so that no span starts or ends past
                // the shown text. The name span is skipped when the comment alone already fills
                // the 97 characters, and the reply-text span is skipped when the name part already
                // reaches past 97.
                if (abbreviated) {
                    if (contentLength < 97) {
                        int replyContentAbbLen = replyContentLength>97 ? 97:replyContentLength;
                        builder.setSpan(new ForegroundColorSpan(Color.rgb(57, 70, 124)), contentLength, replyContentAbbLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    if (replyContentLength<97 && totalLength>97) {
                        builder.setSpan(new ForegroundColorSpan(Color.rgb(139, 139, 139)), replyContentLength, 97, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else {
                    // Not cut: the separator and reply name, from contentLength to
                    // replyContentLength, get one colour, and the reply text, from
                    // replyContentLength to totalLength, gets grey.
                    builder.setSpan(new ForegroundColorSpan(Color.rgb(57, 70, 124)), contentLength, replyContentLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.rgb(139, 139, 139)), replyContentLength, totalLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                holder.contentView.setText(builder);
            } else {
                String displayContent = content;
                if (content.length() > 97) {
                    abbreviated = true;
                    displayContent = content.substring(0, 97) + "...";
                }
                holder.contentView.setText(displayContent);
            }

            // fullContent is the uncut combined text, so the options listener works with
            // everything and not only what is shown.
            final String fullContent = content;
            if (abbreviated) {
                holder.expandAllView.setVisibility(View.VISIBLE);
                // The expand link gets the comment itself plus the reply name and reply text, so
                // the full view can be built again from parts instead of from the cut string.
                holder.expandAllView.setOnClickListener(new CommentFullContentClickListener(this, comment, replyNickName, replyContent));
            } else {
                holder.expandAllView.setVisibility(View.GONE);
            }

            final String selfUuid = TApplication.getSession(getActivity()).getUuid();
            // Ownership is decided by comparing the session uuid with the comment's author id. The
            // result is handed to the options listener.
            final boolean isOwnComment = selfUuid.equals(comment.userId);
            // View On Click
            final String finalNickName = nickName;
            convertView.setOnClickListener(new CommentOptionsClickListener(this, comment, finalNickName, finalHolder, fullContent, isOwnComment, selfUuid));

            finalHolder.timeView.setText(TimeUtil.formatTime(comment.createTime));

            String praiseCount = CommentViewUtil.formatCountWithSuffix(comment.praiseCount, "");
            // For DNF the count view is always shown, and a zero count shows a fixed label in
            // place of a number. Other games hide the count view when the count is zero.
            if (isDnfGame()) {
                finalHolder.praiseCountView.setVisibility(View.VISIBLE);
                if (comment.praiseCount == 0) {
                    finalHolder.praiseIcon.setImageResource(R.drawable.dnf_comment_praise_gray);
                    finalHolder.praiseCountView.setText("强化");
                    finalHolder.praiseCountView.setTextColor(getResources().getColor(R.color.common_color_c1));
                } else if (comment.praised) {
                    finalHolder.praiseIcon.setImageResource(R.drawable.dnf_comment_praise_red);
                    finalHolder.praiseCountView.setText(praiseCount);
                    finalHolder.praiseCountView.setTextColor(getResources().getColor(R.color.common_color_c8));
                } else {
                    finalHolder.praiseIcon.setImageResource(R.drawable.dnf_comment_praise_gray);
                    finalHolder.praiseCountView.setText(praiseCount);
                    finalHolder.praiseCountView.setTextColor(getResources().getColor(R.color.common_color_c1));
                }
            } else {
                finalHolder.praiseCountView.setVisibility(comment.praiseCount > 0 ? View.VISIBLE : View.GONE);
                finalHolder.praiseCountView.setText(praiseCount);
                if (comment.praised) {
                    finalHolder.praiseIcon.setImageResource(R.drawable.praise_blue_checked);
                } else {
                    finalHolder.praiseIcon.setImageResource(R.drawable.praise_blue);
                }
            }

            // The row position is passed along with the holder, so the like handler can update
            // this row.
            finalHolder.praiseArea.setOnClickListener(new CommentLikeClickListener(this, comment, finalHolder, position));

            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            SectionViewHolder holder;
            if (convertView == null) {
                holder = new SectionViewHolder();
                convertView = LayoutInflater.from(CommentFragment.this.getActivity()).inflate(R.layout.layout_info_comment_section, parent, false);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_section_title);
                convertView.setTag(holder);
            } else {
                holder = (SectionViewHolder) convertView.getTag();
            }

            if (position < hotComments.size()) {
                holder.titleView.setText("最热评论");
                holder.titleView.setBackgroundResource(R.drawable.info_comment_hot_label);
            } else {
                holder.titleView.setText("最新评论");
                holder.titleView.setBackgroundResource(R.drawable.info_comment_new_label);
            }

            return convertView;
        }

        /**
         * The header id picks the section: 0 for the hot rows and 1 for the new rows.
         * StickyListHeaders groups neighbouring rows that share an id under one header, which
         * getHeaderView then labels.
         */
        @Override
        public long getHeaderId(int position) {
            if (position < hotComments.size()) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Changes the comment's count in place and redraws only the holder's praise views, without
         * notifyDataSetChanged. Going up, a result of zero or less is forced to 1. Going down, the
         * count view is hidden once the count reaches zero or less. Only the blue icon pair is
         * used, whatever the game.
         */
        void updatePraise(CommentInfo comment, CommentNewItemViewHolder holder, boolean refresh) {
            if (refresh) {
                holder.praiseIcon.setImageResource(R.drawable.praise_blue_checked);
                comment.praiseCount += 1;
                if (comment.praiseCount <= 0) {
                    comment.praiseCount = 1;
                }
                holder.praiseCountView.setText(CommentViewUtil.formatCountWithSuffix(comment.praiseCount,""));
                holder.praiseCountView.setVisibility(View.VISIBLE);
            } else {
                holder.praiseIcon.setImageResource(R.drawable.praise_blue);
                comment.praiseCount -= 1;
                holder.praiseCountView.setText(CommentViewUtil.formatCountWithSuffix(comment.praiseCount,""));
                if (comment.praiseCount <= 0) {
                    holder.praiseCountView.setVisibility(View.GONE);
                }
            }
        }

        class SectionViewHolder {
            TextView titleView;
        }
    }

    /**
     * obj is handed through to CommentFetchHandler unchanged. The item id is sent as its decimal
     * string.
     */
    public void fetchComments(final Object obj) {
        commentManager.loadCommentList(getActivity(), appId, ""+commentId, new CommentFetchHandler(this, obj));
    }

    /**
     * These fields are created when the fragment is constructed, so they already exist when
     * onCreate subscribes them.
     */
    public TopicSubscriber refreshSubscriber = new CommentTopicSubscriber(this);

    public Subscriber<InfoDetailActivity.OnInfoCommentInfoEvent> commentInfoSubscriber = new CommentInfoSubscriber(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationCenter.getInstance().unsubscribe(InfoDetailActivity.OnInfoCommentInfoEvent.class, commentInfoSubscriber);
        NotificationCenter.getInstance().unsubscribe("topic_refresh_comment", refreshSubscriber);
    }

    /**
     * Reads the session through the application instance, not the activity, so it also works when
     * the fragment is detached. A null session counts as not DNF.
     */
    private boolean isDnfGame() {
        Session session = TApplication.getSession(TApplication.getInstance());
        if (session != null) {
            return session.getZoneId() == mtgp_game_id.MTGP_GAME_ID_DNF.getValue();
        }

        return false;
    }

    /**
     * Unlike isDnfGame, this goes through getActivity, so it needs the fragment to be attached.
     */
    final boolean isLoggedIn() {
        return TApplication.getSession(getActivity()).isLoggedIn();
    }

    private boolean isLolGame() {
        Session session = TApplication.getSession(TApplication.getInstance());
        if (session != null) {
            return session.getZoneId() == mtgp_game_id.MTGP_GAME_ID_LOL.getValue();
        }

        return false;
    }

    /**
     * Returns false without a call when the text or reply id is empty, or when the fragment has no
     * activity. Otherwise it returns the manager's result.
     */
    final boolean postComment(String text, String replyId) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(replyId)) {
            return false;
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            return this.commentManager.favourComment(activity, appId, ""+commentId, replyId, title, intent, null);
        } else {
            return false;
        }
    }

    /**
     * Walks the uuids from last to first and keeps at most 50. Empty uuids are skipped. The last
     * ten entries are kept when their profile is missing or older than 300000 ms. Earlier entries
     * are kept only when no profile is cached at all. Example: with 15 uuids, indices 14 to 5 use
     * the freshness check and 4 to 0 need no cached profile.
     */
    private void requestUserProfiles(List<String> uuids) {
        if (uuids==null || getActivity()==null) { return; }

        int count = 50;
        List<String> realRequestUUIDList = new ArrayList<String>();
        for (int i = uuids.size()-1; i>=0; --i) {
            String uuid = uuids.get(i);
            if (uuid.equals("")) { continue; }
            TGPUserProfile profile = UserProfileManager.getInstance().getCachedUserProfile(uuid);
            long now = System.currentTimeMillis();
            if (i < uuids.size()-10) {
                if(profile == null) {
                    realRequestUUIDList.add(uuid);
                    if (realRequestUUIDList.size() >= count) {
                        break;
                    }
                }
            } else if (profile==null || profile.user==null || now-profile.user.lastModifyTimestamp>300000) {
                realRequestUUIDList.add(uuid);
                if (realRequestUUIDList.size() >= count) {
                    break;
                }
            }
        }

        // Nothing is sent when no uuid is left. Otherwise one request goes out, tagged with the
        // comment-list source type, and its result is handled by CommentListDataHandler.
        if (realRequestUUIDList.size() > 0) {
            UserProfileManager.getInstance().getUserProfilesBySource(realRequestUUIDList, SOURCE_TYPE.SOURCE_TYPE_USER_DATA_LIST_COMMENT.getValue(), new CommentListDataHandler(this));
        }
    }
}
