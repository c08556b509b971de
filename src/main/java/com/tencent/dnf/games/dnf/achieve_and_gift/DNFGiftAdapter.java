/*
 * Adapts gift records to list rows, showing each gift as claimed, claimable or not yet reachable
 * by comparing its required points with the achievement points the host supplies. Gifts arrive
 * through setGiftList or appendGiftList and are kept in a raw list. Every change rebuilds the
 * whole GiftItem list from that raw list and hands it to setItems. setAchievePoint changes no
 * items; it only forces a rebind so the buttons re-evaluate against the new point total. Clicks on
 * a claimable row go through GiftExchangeClickListener, and dispatchGiftClick forwards a gift to
 * the registered Listener.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.base.BaseApp;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.util.CommonAdapter;
import com.tencent.dnf.util.ViewHolder;
import com.tencent.imageloader.core.DisplayImageOptions;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.imageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: DNF勋章系统 - 礼包分发
 */

public class DNFGiftAdapter extends CommonAdapter<DNFGiftAdapter.GiftItem> {

    private static final String TAG = "devuser|DNFGiftAdapter";

    /**
     * Callback the host registers to react when a gift's claim button is pressed.
     */
    public interface Listener {
        void onGiftClick(GiftItem item);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Forwards to the registered listener; with no listener set, the click is silently dropped.
     */
    void dispatchGiftClick(GiftItem item) {
        if (listener != null) {
            listener.onGiftClick(item);
        }
    }

    /**
     * Raw gift records in arrival order; GiftItem wrappers are rebuilt from this list after every
     * change.
     */
    private List<GetGiftListProtocol.Gift> gifts = new ArrayList<>();

    /**
     * 用于存放并维护当前成就值
     */
    private int achievePoint;

    /**
     * Starts with an empty item list; rows only appear once setGiftList or appendGiftList is
     * called.
     */
    public DNFGiftAdapter(Context ctx) {
        super(ctx, new ArrayList<GiftItem>(), R.layout.listitem_dnf_gift_tab);
    }

    @Override
    public void bindView(ViewHolder holder, GiftItem item, int position) {
        // Bind icon.
        ImageView icon = (ImageView) holder.findChild(R.id.icon_view);
        // The black default icon is used both when the URL is empty and when loading fails.
        displayIcon(item.getIconUrl(), icon, R.drawable.image_default_icon_black);

        // Bind name.
        TextView name = (TextView) holder.findChild(R.id.name_view);
        String strName = item.getName();
        // A null or empty name shows "--" so the row never renders blank.
        name.setText(TextUtils.isEmpty(strName) ? "--" : strName);

        // Bind buttons.
        bindButtons(holder, item, position);

        // bind desc text
        bindDescription(holder, item, position);
    }

    /**
     * Exactly one of the three state views ends up visible per row, chosen from the claimed flag
     * and the current achievePoint.
     */
    private void bindButtons(ViewHolder holder, GiftItem item, int position) {
        final View alreadyObtainView = holder.findChild(R.id.has_got_view);
        // 基于成就值区分显示状态
        final View getView = holder.findChild(R.id.get_view);
        final View notExchangeView = holder.findChild(R.id.can_not_get_view);

        // All three views are hidden first because row views are recycled and may still show the
        // state of a previous item.
        alreadyObtainView.setVisibility(View.GONE);
        getView.setVisibility(View.GONE);
        notExchangeView.setVisibility(View.GONE);

        if (item.isObtained()) { // 已经兑换成功
            alreadyObtainView.setVisibility(View.VISIBLE);
        } else { // 未兑换
            // The comparison is inclusive: with 300 points, a gift needing 300 is claimable and
            // one needing 301 is not.
            boolean couldObtain = achievePoint >= item.getRequiredPoint();
            if (couldObtain) {
                getView.setVisibility(View.VISIBLE);
                // A fresh click listener bound to this row's item replaces any earlier one, so a
                // recycled view never claims the wrong gift.
                getView.setOnClickListener(new GiftExchangeClickListener(this, item));
            } else {
                notExchangeView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindDescription(ViewHolder holder, GiftItem item, int position) {
        // Builds "成就点需要达到 N" and colours only N; for N=300 the number starts at index 8 and the
        // span covers 8 to 11.
        String numStr = String.format("%s", item.getRequiredPoint());
        String src = String.format("成就点需要达到 %s", numStr);
        // indexOf finds the number because the fixed prefix contains no digits, so the first match
        // is always the inserted value.
        int begin = src.indexOf(numStr);
        int end = begin + numStr.length();

        final SpannableStringBuilder spannable = new SpannableStringBuilder(src);
        // INCLUSIVE_EXCLUSIVE makes text inserted at the start take the colour while text appended
        // at the end does not.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_color_c52)),
                begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView descView = (TextView) holder.findChild(R.id.desc_view);
        descView.setText(spannable);
    }

    /**
     * Uses the shared ImageLoader instance with options rebuilt on each call for the given
     * placeholder.
     */
    protected static void displayIcon(String iconUrl, ImageView target, int placeholderResId) {
        com.tencent.imageloader.core.ImageLoader.getInstance().displayImage(iconUrl, target,
                buildImageOptions(placeholderResId));
    }

    /**
     * RGB_565 stores two bytes per pixel instead of four, and power-of-two downsampling keeps
     * decoding cheap; a solid colour shows while loading, and the placeholder is used for both an
     * empty URI and a failed load.
     */
    private static DisplayImageOptions buildImageOptions(int placeholderResId) {
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(new ColorDrawable(BaseApp.getInstance().getResources().getColor(R.color.common_color_c1)))
                .showImageOnFail(placeholderResId)
                .showImageForEmptyUri(placeholderResId)
                .build();
    }

    /**
     * Replaces the whole list; a null argument clears it rather than being ignored.
     */
    public void setGiftList(List<GetGiftListProtocol.Gift> giftList) {
        TLog.debug(TAG, String.format("[setGiftList] giftList = %s", giftList));
        if (giftList == null) {
            giftList = new ArrayList<>();
        }
        gifts.clear();
        gifts.addAll(giftList);
        updateGiftItems();
    }

    /**
     * Adds to the end of the current list for paging; a null argument leaves everything unchanged
     * and triggers no refresh.
     */
    public void appendGiftList(List<GetGiftListProtocol.Gift> giftList) {
        TLog.debug(TAG, String.format("[appendGiftList] giftList = %s", giftList));

        if (giftList == null) {
            return;
        }
        gifts.addAll(giftList);
        updateGiftItems();
    }

    /**
     * Wraps every stored gift anew, so all GiftItem objects are replaced on each update even when
     * only a page was appended.
     */
    private void updateGiftItems() {
        List<GiftItem> giftItems = new ArrayList<>();
        for (GetGiftListProtocol.Gift gift : gifts) {
            giftItems.add(new DNFGiftAdapter.GiftItem(gift));
        }
        TLog.debug(TAG, String.format("[updateGiftItems] #giftItems = %s", giftItems.size()));
        setItems(giftItems);
    }

    /**
     * 设置最新的成就点并刷新列表
     */
    public void setAchievePoint(int achievePoint) {
        // No items change here; the rebind lets bindButtons recompute which gifts are claimable.
        this.achievePoint = achievePoint;
        notifyDataSetChanged();
    }

    /**
     * Thin view over one gift record; it holds the record itself, so claim() changes the same
     * object kept in the adapter's raw list and the state survives item rebuilds.
     */
    public static class GiftItem {

        private GetGiftListProtocol.Gift gift;

        public GiftItem(GetGiftListProtocol.Gift gift) {
            this.gift = gift;
        }

        public GetGiftListProtocol.Gift getGift() {
            return gift;
        }

        public String getName() {
            return gift.name;
        }

        public boolean isObtained() {
            return gift.isObtained();
        }

        /**
         * Marks the underlying gift obtained; the row only changes after the adapter rebinds it.
         */
        public void claim() {
            gift.markObtained();
        }

        public String getIconUrl() {
            return gift.iconUrl;
        }

        public int getRequiredPoint() {
            // Only the first entry of conditions is used. A null list, an empty list or a null
            // first entry yields 0.
            if (gift.conditions == null || gift.conditions.isEmpty() || gift.conditions.get(0) == null) {
                return 0;
            }
            return gift.conditions.get(0);
        }
    }


}
