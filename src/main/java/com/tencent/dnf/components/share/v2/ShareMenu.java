/*
 * Shows a dialog of share channels anchored at the bottom and reports the one the user taps.
 * showWithTitle stores the title, the allowed channel set and the listener, then builds the dialog
 * on first use. It fills two grids, the first with SCT__TGP and SCT__GAME_FRIEND and the second
 * with the app and copy-link channels, keeping each channel only if it is allowed and supported. A
 * tap dismisses the dialog and passes the ShareChannelType to the current listener.
 */
package com.tencent.dnf.components.share.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.wire.ProtoEnum;
import com.tencent.common.base.BaseApp;
import com.tencent.dnf.R;
import com.tencent.dnf.util.CommonAdapter;
import com.tencent.dnf.util.FlagHelper;
import com.tencent.dnf.util.ViewHolder;
import com.tencent.share.OneShareUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ShareMenu {
    private String title;
    /**
     * addChannelIfSupported reads this while the grids are built; it is not null after
     * showWithTitle.
     */
    private Set<ShareChannelType> channelTypes;
    /**
     * Read at click time, so a later showWithTitle call redirects taps from the existing dialog.
     */
    Listener listener;
    /**
     * Created once and reused by later showWithTitle calls.
     */
    AlertDialog dialog;

    public void show(Activity activity, Set<ShareChannelType> channelTypes, Listener listener) {
        showWithTitle(activity, null, channelTypes, listener);
    }

    public void showWithTitle(Activity activity, String title, Set<ShareChannelType> channelTypes, Listener listener) {
        this.title = title;
        // A null set is replaced by the set FlagHelper returns after addAll over ShareChannelType.
        this.channelTypes = channelTypes == null ? new FlagHelper<ShareChannelType>(ShareChannelType.class).addAll().getFlags() : channelTypes;
        this.listener = listener;
        // Only the first call builds and populates the view; later calls just show it again, so
        // the title and grid contents stay as first built.
        if (dialog == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(BaseApp.getInstance());
            View view = layoutInflater.inflate(R.layout.layout_share_menu, null);
            // The Builder(Context, int) theme constructor needs API 11, so older versions get the
            // theme through a ContextThemeWrapper.
            if (Build.VERSION.SDK_INT >= 11) {
                dialog = new AlertDialog.Builder(activity, R.style.MenuDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.MenuDialogTheme)).create();
            }
            // show() comes before setContentView on the window, because the dialog installs its
            // own layout when first shown and would otherwise replace this view.
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            // Anchors the dialog to the bottom edge and stretches it to full width.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);

            populateView(view);
        } else {
            dialog.show();
        }
    }

    private void populateView(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.title_view);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(title))
        {
            titleView.setText(title);
        }

        // An anonymous ArrayList subclass whose initializer adds items in order, so grid order
        // follows these calls.
        ChannelAdapter adapterTop = new ChannelAdapter(BaseApp.getInstance(), new ArrayList<ShareChannelType>() {{
            addChannelIfSupported(this, ShareChannelType.SCT__TGP);
            addChannelIfSupported(this, ShareChannelType.SCT__GAME_FRIEND);
        }}, R.layout.griditem_invite_friend);
        GridView gridViewTop = (GridView) view.findViewById(R.id.top_grid_view);
        gridViewTop.setAdapter(adapterTop);

        View splitLineView = view.findViewById(R.id.split_line_view);
        // The divider shows only when the top grid has at least one channel.
        splitLineView.setVisibility(adapterTop.isEmpty() ? View.GONE : View.VISIBLE);

        ChannelAdapter adapterBottom = new ChannelAdapter(BaseApp.getInstance(), new ArrayList<ShareChannelType>() {{
            addChannelIfSupported(this, ShareChannelType.SCT__WX);
            addChannelIfSupported(this, ShareChannelType.SCT__WX_TIMELINE);
            addChannelIfSupported(this, ShareChannelType.SCT__QQ);
            addChannelIfSupported(this, ShareChannelType.SCT__QZONE);
            addChannelIfSupported(this, ShareChannelType.SCT__COPY_LINK);
        }}, R.layout.griditem_invite_friend);
        GridView gridViewBottom = (GridView) view.findViewById(R.id.bottom_grid_view);
        gridViewBottom.setAdapter(adapterBottom);
    }

    final void addChannelIfSupported(ArrayList<ShareChannelType> list, ShareChannelType item) {
        // A channel is kept when the caller allowed it and it either needs no package or that
        // package is installed; SCT__QQ is dropped when its app is absent, even if allowed.
        if (channelTypes.contains(item) && item.isSupported()) {
            list.add(item);
        }
    }

    public interface Listener {
        public void onChannelSelected(ShareChannelType channelType);
    }

    /**
     * getValue is the ordinal, 0 to 6, not a stored code, so SCT__WX returns 2.
     */
    public enum ShareChannelType implements ProtoEnum {
        SCT__TGP("TGP好友", R.drawable.share_tgp_icon, null, null),
        SCT__GAME_FRIEND("游戏好友", R.drawable.share_game_friend_icon, null, null),
        SCT__WX("微信好友", R.drawable.share_wechat_icon, "com.tencent.mm", 4),
        SCT__WX_TIMELINE("朋友圈", R.drawable.share_wechat_friend_group_icon, "com.tencent.mm", 8),
        SCT__QQ("QQ好友", R.drawable.share_qq2_icon, "com.tencent.mobileqq", 1),
        SCT__QZONE("QQ空间", R.drawable.share_qzone_icon, "com.tencent.mobileqq", 2),
        SCT__COPY_LINK("复制链接", R.drawable.share_copy_link_icon, null, null),
        ;
        private final String name;
        private final int iconResId;
        private final String packageName;
        /**
         * Null for SCT__TGP, SCT__GAME_FRIEND and SCT__COPY_LINE; ImageShare and NormalShare test
         * for copy-link first, then show a toast for the other two.
         */
        private final Integer oneSharePlatform;

        ShareChannelType(String name, int iconResId, String packageName, Integer oneSharePlatform) {
            this.name = name;
            this.iconResId = iconResId;
            this.packageName = packageName;
            this.oneSharePlatform = oneSharePlatform;
        }

        @Override
        public int getValue() {
            return ordinal();
        }

        public String getName() {
            return name;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getPackageName() {
            return packageName;
        }

        /**
         * Checks the install through the application instance, not the activity that shows the
         * menu.
         */
        public boolean isSupported() {
            return TextUtils.isEmpty(packageName) || OneShareUtils.isAppInstalled(BaseApp.getInstance(), packageName);
        }

        public Integer getOneSharePlatform() {
            return oneSharePlatform;
        }
    }

    /**
     * An inner class, so clicks can reach the enclosing menu's dialog and listener.
     */
    class ChannelAdapter extends CommonAdapter<ShareChannelType> {

        public ChannelAdapter(Context context, List<ShareChannelType> datas, int itemLayoutId) {
            super(context, datas, itemLayoutId);
        }

        @Override
        public void bindView(ViewHolder holder, final ShareChannelType channelType, final int position) {
            ImageView iconView = holder.findChild(R.id.icon_view);
            iconView.setImageResource(channelType.getIconResId());

            TextView nameView = holder.findChild(R.id.name_view);
            nameView.setText(channelType.getName());

            holder.findChild(R.id.container_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and a null listener just closes
                    // it.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onChannelSelected(channelType);
                    }
                }
            });
        }
    }
}
