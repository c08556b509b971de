/*
 * Side drawer menu that shows the user's avatar, nickname and sex icon, plus a personal-message
 * entry with an unread badge and a settings entry. Once the view exists and bindDrawer has linked
 * the activity's menu view, content view and MainDrawerLayout, a DrawerStateListener holding this
 * fragment is attached to the drawer. applyDrawerOffset turns a slide offset into a shift and
 * shrink of the content view. clearChildFragmentManager and reportPageEnter close or open the
 * drawer depending on the open state that reportPageExit reports.
 */
package com.tencent.dnf.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.tencent.common.base.FragmentEx;
import com.tencent.common.base.title.statusbar.StatusBarHelper;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.drawerlayout.MainDrawerLayout;
import com.tencent.dnf.im.personalmessagebox.UnreadMessageManager;
import com.tencent.dnf.personalcenter.TGPUserProfile;
import com.tencent.dnf.util.inject.InjectUtil;
import com.tencent.dnf.util.inject.InjectView;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;
import com.tencent.uicomponent.common.DeviceUtils;

public class MainMenuFragment extends FragmentEx {

    @InjectView(R.id.RelativeLayout_Head)
    public RelativeLayout headLayout;

    @InjectView(R.id.ImageView_Person_head)
    public AsyncRoundedImageView headImage;

    @InjectView(R.id.ImageView_Sex)
    public ImageView sexIcon;

    @InjectView(R.id.TextView_name)
    public TextView nameText;


    @InjectView(R.id.layout_setting)
    public View settingEntry;
    @InjectView(R.id.layout_personal_msg_entry)
    public View personalMsgEntry;

    @InjectView(R.id.tv_unread_msg_num)
    public TextView unreadMsgView;

    Activity activity;
    private MainDrawerLayout drawerLayout;

    private View drawerMenuView;
    private View contentView;
    /**
     * 232.32dp is converted to pixels once, when the fragment is constructed, through the
     * application context; it is how far the content shifts when the drawer is fully open.
     */
    private int drawerWidth = DeviceUtils.dp2px(TApplication.getInstance(), 232.31999F);

    /**
     * Static forwarder to the private applyDrawerOffset, so other classes in the package can drive
     * the slide effect.
     */
    static void applyDrawerOffset(MainMenuFragment fragment, float slideOffset) {
        fragment.applyDrawerOffset(slideOffset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for onCreateView and bindDrawer; onCreate runs before onCreateView, so the cached
        // activity is set by the time the view is built.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_person_center, container, false);
        InjectUtil.injectViews(this, root);
        // When StatusBarHelper reports support, the header sits 70dp from the top instead of 45dp.
        boolean isKitkat = StatusBarHelper.isSupported();
        int dp = 45;
        if (isKitkat) {
            dp = 70;
        }
        // The cast requires headLayout's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headLayout.getLayoutParams();
        params.topMargin = com.tencent.common.util.DeviceUtils.dip2px(activity, dp);
        headLayout.setLayoutParams(params);

        // Each click listener receives this fragment.
        headImage.setOnClickListener(new ProfileClickListener(this));
        personalMsgEntry.setOnClickListener(new PersonalMsgClickListener(this));
        settingEntry.setOnClickListener(new SettingClickListener(this));

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showUserProfile(TGPUserProfile userProfile) {
        TLog.i("asmith|MainMenuFragment", "设置个人信息：" + userProfile);
        ImageLoader.getInstance().displayImage(userProfile.getPicUrl(), headImage);
        nameText.setText(userProfile.getNick());
        setSexIcon(userProfile.isFemale());
    }

    private void setSexIcon(boolean female) {
        int resId = R.drawable.person_center_male;
        if (female) {
            resId = R.drawable.person_center_female;
        }
        sexIcon.setImageResource(resId);
    }

    public void bindDrawer(int menuLayout, int containerLayout, MainDrawerLayout drawer) {
        // Does nothing if called before onCreate has cached the activity; the drawer then stays
        // unbound and the open and close methods have no effect.
        if (activity != null) {
            this.drawerMenuView = activity.findViewById(menuLayout);
            this.contentView = activity.findViewById(containerLayout);
            this.drawerLayout = drawer;
            // A scrim color of 0 is fully transparent, so the content is not dimmed while it
            // slides.
            drawerLayout.setScrimColor(0);
            drawerLayout.setDrawerListener(new DrawerStateListener(this));
        }
    }

    // Slides and shrinks the content view as the drawer opens
    private void applyDrawerOffset(float slideOffset) {
        // contentView stays null until bindDrawer runs, and offsets are ignored until then.
        // Example: an offset of 0.5 shifts the content by half of drawerWidth and scales both axes
        // to 0.9; 1.4 is clamped to 1.0, which gives the full shift and a scale of 0.8.
        if (contentView != null) {
            if (slideOffset > 1.0f) {
                slideOffset = 1.0f;
            } else if (slideOffset < 0) {
                slideOffset = 0.0f;
            }
            ViewHelper.setTranslationX(contentView, drawerWidth * slideOffset);
            ViewHelper.setScaleY(contentView, 1.0f - 0.2f * slideOffset);
            ViewHelper.setScaleX(contentView, 1.0f - 0.2f * slideOffset);
        }
    }

    public void clearChildFragmentManager() {
        // Closes the drawer only when it is bound and currently open.
        if (drawerLayout != null && drawerMenuView != null) {
            if (reportPageExit()) {
                drawerLayout.closeDrawer(drawerMenuView);
            }
        }
    }

    public void reportPageEnter() {
        // Opens the drawer only when it is bound and currently closed.
        if (drawerLayout != null && drawerMenuView != null) {
            if (!reportPageExit()) {
                drawerLayout.openDrawer(drawerMenuView);
            }
        }
    }

    public void updateUnreadCount(UnreadMessageManager.UnreadMessageStat stat) {
        // Follows the same badge rule as the home title: 0 hides the badge, counts above 99 show
        // "99+", and any other count is shown as is.
        if (unreadMsgView != null)
            if (stat.count == 0)
                unreadMsgView.setVisibility(View.GONE);
            else {
                unreadMsgView.setVisibility(View.VISIBLE);
                if (stat.count > 99)
                    unreadMsgView.setText("99+");
                else
                    unreadMsgView.setText("" + stat.count);
            }
    }

    public boolean reportPageExit() {
        // False before bindDrawer; after that, true only while the bound menu view is open.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerMenuView);
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public void onDrawerSettled() {
    }
}
