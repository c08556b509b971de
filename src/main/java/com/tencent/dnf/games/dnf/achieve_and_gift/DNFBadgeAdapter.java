/*
 * List adapter for badge rows: it keeps the raw protocol badges, wraps them in BadgeItem objects
 * for CommonAdapter, and binds each row's icon, name, claim state, claim count and reward line.
 * setBadgeList replaces the stored badges and appendBadgeList extends them, and both rebuild the
 * item list. setOwnedPoints rebinds the rows so claim buttons reflect what the user can afford.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.base.BaseApp;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.util.CommonAdapter;
import com.tencent.dnf.util.FineImageSpan;
import com.tencent.dnf.util.ViewHolder;
import com.tencent.imageloader.core.DisplayImageOptions;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.imageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class DNFBadgeAdapter extends CommonAdapter<DNFBadgeAdapter.BadgeItem> {

	/**
	 * Maps a badge's achieveType to its background frame: 1 copper, 2 silver, 3 golden and 4
	 * platinum; bindIcon falls back to copper for any other value.
	 */
	private final SparseIntArray levelIconMap = new SparseIntArray();
	private List<GetBadgeListProtocol.Badge> badges = new ArrayList<>();
	/**
	 * Points the user owns, null until setOwnedPoints receives a value; while it is null,
	 * claimability comes straight from the badge status.
	 */
	private Integer ownedPoints;
	private Listener listener;

	public static interface Listener {
		void onItemClick(BadgeItem item);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	void onItemClick(BadgeItem badgeItem) {
		if (listener != null) {
			listener.onItemClick(badgeItem);
		}
	}

	/**
	 * Thin view over a protocol Badge that keeps the same Badge object, so addReceivedCount and
	 * markReceived change the entry in the adapter's badge list and survive later item rebuilds.
	 */
	public static class BadgeItem {
		private GetBadgeListProtocol.Badge badge;

		public BadgeItem(GetBadgeListProtocol.Badge badge) {
			this.badge = badge;
		}

		public GetBadgeListProtocol.Badge getBadge() {
			return badge;
		}

		public String getName() {
			return badge.name;
		}

		public String getIcon() {
			return badge.iconUrl;
		}

		public int getIconLevel() {
			return badge.achieveType;
		}

		public int getReceivedCount() {
			return badge.exchangeStats;
		}

		public void addReceivedCount() {
			badge.exchangeStats += 1;
		}

		public int getStatus() {
			return badge.exchangeType;
		}

		public void markReceived() {
			badge.exchangeType = 1;
		}

		public int getAchieveReward() {
			return badge.honorPoint;
		}

		public int getCost() {
			return badge.costActivePoint;
		}
	}

	public DNFBadgeAdapter(Context context) {
		super(context, new ArrayList<BadgeItem>(), R.layout.listitem_dnf_badge_tab);
		levelIconMap.put(1, R.drawable.badge_copper);
		levelIconMap.put(2, R.drawable.badge_silver);
		levelIconMap.put(3, R.drawable.badge_golden);
		levelIconMap.put(4, R.drawable.badge_platinum);
	}

	@Override
	public void bindView(ViewHolder viewHolder, BadgeItem data, int position) {
		bindIcon(viewHolder, data, position);
		TextView nameTextView = (TextView) viewHolder.findChild(R.id.name_view);
		String nameText = data.getName();
		nameText = TextUtils.isEmpty(nameText) ? "--" : nameText;
		nameTextView.setText(nameText);
		bindStatus(viewHolder, data, position);
		bindDesc(viewHolder, data, position);
		bindResult(viewHolder, data, position);
	}

	private void bindIcon(ViewHolder viewHolder, BadgeItem data, int position) {
		ImageView iconView = (ImageView) viewHolder.findChild(R.id.icon_view);
		loadIcon(data.getIcon(), iconView, R.drawable.image_default_icon_black);
		ImageView bkgView = (ImageView) viewHolder.findChild(R.id.icon_bkg_view);
		bkgView.setImageResource(levelIconMap.get(data.getIconLevel(), R.drawable.badge_copper));
	}

	private void bindStatus(ViewHolder viewHolder, BadgeItem data, int position) {
		// Status 1 shows the received mark, 2 the claim button and 3 the not-claimable mark; any
		// other value shows none of the three.
		boolean hasGot = data.getStatus() == 1;
		viewHolder.findChild(R.id.has_got_view).setVisibility(hasGot ? View.VISIBLE : View.GONE);

		boolean canGet = data.getStatus() == 2;
		boolean cannotGet = data.getStatus() == 3;
		// An obtainable badge costing more than the owned points is shown as not obtainable
		if (canGet && ownedPoints != null) {
			// With 50 points owned, a badge costing 80 hides the claim button and shows the
			// not-claimable mark, while one costing 50 still shows the button.
			canGet = ownedPoints >= data.getCost();
			if (!canGet) {
				cannotGet = true;
			}
		}
		final View getView = viewHolder.findChild(R.id.get_view);
		getView.setVisibility(canGet ? View.VISIBLE : View.GONE);
		// Rows are recycled, so the click listener is replaced on every bind to point at the
		// current item.
		getView.setOnClickListener(new BadgeExchangeClickListener(this, data));
		viewHolder.findChild(R.id.can_not_get_view).setVisibility(cannotGet ? View.VISIBLE : View.GONE);
	}

	private void bindDesc(ViewHolder viewHolder, BadgeItem data, int position) {
		// Finds the count inside the formatted sentence and colors only that span; with 12 claims
		// the count spans 0 to 2, because the template starts with it.
		String count = String.format("%s", data.getReceivedCount());
		String template = "%s 名玩家已领取";
		String res = String.format(template, count);
		int si = res.indexOf(count);
		int ei = count.length() + si;
		SpannableStringBuilder ssb = new SpannableStringBuilder(res);
		ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_color_c52)), si, ei, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		TextView descView = (TextView) viewHolder.findChild(R.id.desc_view);
		descView.setText(ssb);
	}

	private void bindResult(ViewHolder viewHolder, BadgeItem data, int position) {
		String template = "成就＋%s，消耗%s %s";
		String heart = "心";
		String res = String.format(template, data.getAchieveReward(), data.getCost(), heart);
		SpannableStringBuilder ssb = new SpannableStringBuilder(res);
		// The heart character occurs only where the last placeholder puts it, so indexOf lands on
		// it; reward 5 and cost 10 place it at the final character, which the image span then
		// covers.
		int si = res.indexOf(heart);
		int ei = si + heart.length();
		Drawable heartIcon = context.getResources().getDrawable(R.drawable.solid_red_heart);
		if (heartIcon != null) {
			// A drawable's bounds start empty, so they are set to its intrinsic size before it is
			// spanned; when no drawable is returned, the plain character stays.
			heartIcon.setBounds(0, 0, heartIcon.getIntrinsicWidth(), heartIcon.getIntrinsicHeight());
			ssb.setSpan(new FineImageSpan(heartIcon, 1), si, ei, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		TextView resultView = (TextView) viewHolder.findChild(R.id.result_view);
		resultView.setText(ssb);
	}

	/**
	 * Builds fresh options on each call: a solid color while loading, the given default image on
	 * failure or an empty URL, memory and disk caching, RGB_565 decoding and power-of-two
	 * downsampling.
	 */
	protected static void loadIcon(String url, ImageView target, int defaultResId) {
		ImageLoader.getInstance().displayImage(url, target, buildImageOptions(defaultResId));
	}

	private static DisplayImageOptions buildImageOptions(int defaultImageRes) {
		return new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(new ColorDrawable(BaseApp.getInstance().getResources().getColor(R.color.common_color_c1)))
				.showImageOnFail(defaultImageRes)
				.showImageForEmptyUri(defaultImageRes)
				.build();
	}

	public void setBadgeList(List<GetBadgeListProtocol.Badge> badgeList) {
		TLog.log("quillfox|DNFBadgeAdapter", String.format("[setBadgeList] badgeList = %s", badgeList));
		// A null list clears the adapter, whereas appendBadgeList ignores null.
		if (badgeList == null) {
			badgeList = new ArrayList<>();
		}
		this.badges.clear();
		this.badges.addAll(badgeList);
		updateBadgeItems();
	}

	public void appendBadgeList(List<GetBadgeListProtocol.Badge> badgeList) {
		TLog.log("quillfox|DNFBadgeAdapter", String.format("[appendBadgeList] badgeList = %s", badgeList));
		if (badgeList == null) {
			return;
		}
		this.badges.addAll(badgeList);
		updateBadgeItems();
	}

	/**
	 * Wraps the whole stored list rather than only the new badges, so each set or append hands
	 * CommonAdapter a complete replacement.
	 */
	private void updateBadgeItems() {
		List<BadgeItem> badgeItems = new ArrayList<>();
		for (GetBadgeListProtocol.Badge badge : this.badges) {
			BadgeItem badgeItem = new BadgeItem(badge);
			badgeItems.add(badgeItem);
		}
		TLog.log("quillfox|DNFBadgeAdapter", String.format("[updateBadgeItems] #badgeItems = %s", badgeItems.size()));
		setItems(badgeItems);
	}

	public void setOwnedPoints(Integer ownedPoints) {
		// Null keeps the previous value and an unchanged value skips the refresh; a new value
		// triggers notifyDataSetChanged so that bindStatus recomputes every claim button.
		if (ownedPoints == null || (this.ownedPoints != null) && this.ownedPoints.equals(ownedPoints)) {
			return;
		}
		this.ownedPoints = ownedPoints;
		notifyDataSetChanged();
	}
}
