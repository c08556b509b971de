/*
 * Drives the home screen's title bar on top of the tab switching it inherits from TabController.
 * The constructor injects the nav bar, puts a small avatar with an unread badge at its left,
 * subscribes to the "switch role" topic and resets to the first tab. Each tab selection then swaps
 * the title content: a lazily built news tab view for tab 0, and one reused text title for every
 * other tab. Callers update the avatar and the badge through showUserProfile and
 * updateUnreadCount.
 */
package com.tencent.dnf.main;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.base.QTActivity;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.TopicSubscriber;
import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.games.base.SessionFragment;
import com.tencent.dnf.games.dnf.info.DNFInfoFragment;
import com.tencent.dnf.games.dnf.info.DNFNewsTabView;
import com.tencent.dnf.im.personalmessagebox.UnreadMessageManager;
import com.tencent.dnf.personalcenter.TGPUserProfile;
import com.tencent.dnf.util.inject.InjectUtil;
import com.tencent.dnf.util.inject.InjectView;
import com.tencent.dnf.zone.RoleDetail;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.uicomponent.RoundedImage.RoundedImageView;

public class HomeController extends TabController {

    private RoundedImageView headImage;
    private TextView unreadMsgView;
    @InjectView(R.id.nav_bar)
    private TGPTitleViewEx titleView;
    DNFNewsTabView newsTabView;
    private TextView battleTitleView;
    int tabIndex;
    /**
     * Built during field initialization with this controller, so it already exists when the
     * constructor subscribes it.
     */
    TopicSubscriber<RoleDetail> roleSwitchSubscriber = new RoleSwitchSubscriber(this);

    public HomeController(QTActivity activity) {
        super(activity);
        // Must run before resetToInfoTab, because its onTabSelected call reads titleView; the
        // super constructor has already shown the first fragment but set no title.
        initViews(activity);

        NotificationCenter.getInstance().subscribe("switch role", roleSwitchSubscriber);
        resetToInfoTab();
    }

    private void initViews(Activity activity) {
        InjectUtil.injectActivityViews(this, activity);
        initHeadView(activity);
        styleTitle();
    }

    private void initHeadView(Activity activity) {
        LayoutInflater inf = LayoutInflater.from(activity);
        // Inflated with a null parent, so the layout root's own size parameters are not applied;
        // the 38dp by 38dp passed below sets the size.
        View headerView = inf.inflate(R.layout.view_small_head, null);
        headImage = (RoundedImageView) headerView.findViewById(R.id.iv_head_image);
        unreadMsgView = (TextView) headerView.findViewById(R.id.tv_unread_msg_num);
        titleView.setCustomViewInLeft(headerView,
                DeviceUtils.dip2px(activity, 38.0F), DeviceUtils.dip2px(activity, 38.0F));
    }

    public ImageView getHeadImage() {
        return headImage;
    }

    public void setTabIndex(int tabIndex) {
        // Only stores the index and reapplies the fixed styling; no fragment is switched.
        this.tabIndex = tabIndex;
        styleTitle();
    }

    public void showUserProfile(TGPUserProfile userProfile) {
        ImageLoader.getInstance().displayImage(userProfile.getPicUrl(), headImage);
    }

    public void updateUnreadCount(UnreadMessageManager.UnreadMessageStat stat) {
        // A zero count hides the badge and any other count shows it with capped text: 7 shows "7"
        // and 150 shows "99+". Nothing happens while the badge view is absent.
        if (unreadMsgView != null)
            if (stat.count == 0) {
                unreadMsgView.setVisibility(View.GONE);
            } else {
                unreadMsgView.setVisibility(View.VISIBLE);
                if (stat.count > 99) {
                    unreadMsgView.setText("99+");
                } else {
                    unreadMsgView.setText("" + stat.count);
                }
            }
    }

    @Override
    public void refresh() {
        // instanceof already rejects null; fragments that are not a SessionFragment are left
        // untouched.
        if(currentFragment != null && currentFragment instanceof SessionFragment){
            ((SessionFragment)(currentFragment)).refresh();
        }
    }

    private void styleTitle() {
        titleView.setGameBackground();
        // Needs headImage, which is why initViews calls initHeadView before styleTitle.
        headImage.setBorderColor(Color.WHITE);

    }

    @Override
    protected void onTabSelected(int index) {
        if (index == 0) {
            // info
            final DNFInfoFragment dnfInfoFragment = (DNFInfoFragment) getCurrentFragment();
            if (dnfInfoFragment != null) {
                dnfInfoFragment.setPageSelectListener(new HomePageSelectListener(this));

                // Built once and reused on later selections, so its click listener stays the one
                // taken from the fragment that was current when it was built.
                if (newsTabView == null) {
                    newsTabView = new DNFNewsTabView(activity);
                    newsTabView.setOnTabClickListener(dnfInfoFragment.getTabClickListener());
                }

                titleView.setTitleContent(newsTabView);
                titleView.setTitleRightMarginType(TGPTitleViewEx.TITLE_MARGIN_TYPE.MARGIN_TYPE_GONE);

                // -1 means nothing is selected yet, so the first news tab becomes the default; an
                // earlier selection is kept.
                if (newsTabView.getSelectedIndex() == -1) {
                    newsTabView.setSelectIndex(0);
                }
            }

        } else {
            // One view is shared by all non-zero indexes; only its text changes between them.
            if (battleTitleView == null)
                battleTitleView = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.layout_my_battle_title, null);
            // the events tab shows its own name in the battle tab's title view
            battleTitleView.setText(index == 2 ? "活动" : "我的战绩");
            titleView.setTitleContent(battleTitleView);
            titleView.setTitleRightMarginType(TGPTitleViewEx.TITLE_MARGIN_TYPE.MARGIN_TYPE_STANDARD);
        }
    }

}
