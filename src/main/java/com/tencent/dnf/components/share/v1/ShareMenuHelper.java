/*
 * Describes the seven share targets of this share menu and decides which of them appear. Each
 * ShareType carries a code, an icon, a label and, for some, the package of an app that must be
 * installed. A ShareItem pairs one type with the ItemListener attached to it. The item-list
 * classes in this package read the helper's activity, context and listener fields and pass each
 * candidate item through addItemIfSupported, so those fields must be set before such a list is
 * built.
 */
package com.tencent.dnf.components.share.v1;

import android.app.Activity;
import android.text.TextUtils;

import com.squareup.wire.ProtoEnum;
import com.tencent.dnf.R;
import com.tencent.share.OneShareUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

@Deprecated
public class ShareMenuHelper {

    /**
     * Empty marker interface; ShareItem stores one, but no method is declared on it.
     */
    public static interface ItemListener {

    }
    /**
     * Because every type is present, the package-name check in addItemIfSupported is the part that
     * can drop an item.
     */
    private Set<ShareType> shareTypes = EnumSet.allOf(ShareType.class);
    ShareContext context;
    Activity activity;
    /**
     * When non-null, the item lists attach this single listener to every item instead of using the
     * per-type defaults.
     */
    ItemListener listener;

    /**
     * An item is added only if its type is in shareTypes, which holds every type by default.
     */
    final void addItemIfSupported(ArrayList<ShareItem> list, ShareItem item) {
        // items without a package name are always supported, others need the app installed
        if (shareTypes.contains(item.getType()) && (TextUtils.isEmpty(item.getPackageName2())
                || OneShareUtils.isAppInstalled(activity, item.getPackageName2()))) {
            list.add(item);
        }
    }

    /**
     * Pairs a ShareType with its listener; the listener is stored, but this class has no getter
     * for it.
     */
    public static class ShareItem {

        private ShareType type;
        private ItemListener listener;

        public ShareItem(ShareType type, ItemListener listener) {
            this.type = type;
            this.listener = listener;
        }

        public ShareType getType() {
            return type;
        }

        /**
         * Returns the type's package, which is null for INVITE_TYPE__TGP, INVITE_TYPE__GAME_FRIEND
         * and INVITE_TYPE__COPY_LINE.
         */
        public String getPackageName2() {
            return type.getPackageName();
        }

        @Override
        public String toString() {
            return "ShareItem{" +
                    "type=" + type +
                    '}';
        }
    }

    /**
     * Implements the Wire ProtoEnum, so getValue supplies the numeric code; codes run from 1 to 7
     * in declaration order, so INVITE_TYPE__QQ is 5.
     */
    public enum ShareType implements ProtoEnum {
        INVITE_TYPE__TGP(1, R.drawable.share_tgp_icon,  "TGP好友"),
        INVITE_TYPE__GAME_FRIEND(2, R.drawable.share_game_friend_icon,  "游戏好友"),
        INVITE_TYPE__WECHAT(3, R.drawable.share_wechat_icon,  "微信好友", "com.tencent.mm"),
        INVITE_TYPE__WECHAT_FRIEND_GROUP(4, R.drawable.share_wechat_friend_group_icon,  "朋友圈", "com.tencent.mm"),
        INVITE_TYPE__QQ(5, R.drawable.share_qq2_icon,  "QQ好友", "com.tencent.mobileqq"),
        INVITE_TYPE__QZONE(6, R.drawable.share_qzone_icon,  "QQ空间", "com.tencent.mobileqq"),
        INVITE_TYPE__COPY_LINE(7, R.drawable.share_copy_link_icon , "复制链接"),
        ;

        private final int typeCode;
        private final int iconResId;
        private final String desc;
        private final String packageName;

        /**
         * Constructor for targets that need no installed app; packageName becomes null.
         */
        ShareType(int typeCode, int iconResId, String desc)
        {
            this(typeCode, iconResId, desc, null);
        }

        ShareType(int typeCode, int iconResId, String desc, String packageName) {
            this.typeCode = typeCode;
            this.iconResId = iconResId;
            this.desc = desc;
            this.packageName = packageName;
        }

        @Override
        public int getValue() {
            return typeCode;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getDesc() {
            return desc;
        }

        public String getPackageName() {
            return packageName;
        }
    }

}
