/*
 * Holds the badge header's help button and seven level icons, lighting the first N icons to show
 * an active level; setLevel does nothing until bind has located the views.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.view.View;
import android.widget.ImageView;

import com.tencent.dnf.R;

import java.util.ArrayList;
import java.util.List;

public class BadgeHeaderViewHolder {
	View helpView;
	private List<ImageView> levelViews = new ArrayList<>();
	private boolean visible;

	public void bind(View root) {
		visible = true;
		initViews(root);
	}

	private void initViews(View root) {
		helpView = root.findViewById(R.id.help_view);
		helpView.setOnClickListener(new BadgeHelpClickListener(this));

		// Cleared first so that binding again replaces the icons rather than growing the list past
		// seven.
		levelViews.clear();
		levelViews.add((ImageView) root.findViewById(R.id.active_level_1_view));
		levelViews.add((ImageView) root.findViewById(R.id.active_level_2_view));
		levelViews.add((ImageView) root.findViewById(R.id.active_level_3_view));
		levelViews.add((ImageView) root.findViewById(R.id.active_level_4_view));
		levelViews.add((ImageView) root.findViewById(R.id.active_level_5_view));
		levelViews.add((ImageView) root.findViewById(R.id.active_level_6_view));
		levelViews.add((ImageView) root.findViewById(R.id.active_level_7_view));
		for (int i = 0; i < levelViews.size(); ++i) {
			levelViews.get(i).setSelected(false);
		}
	}

	public void setLevel(int level) {
		if (!visible) {
			return;
		}
		// The first loop selects icons up to min(level, 7) and the second deselects the rest;
		// level 3 lights icons 1–3 and clears 4–7, while 0 or a negative level clears all.
		int index = 0;
		while (index < level && index < levelViews.size()) {
			levelViews.get(index).setSelected(true);
			index += 1;
		}
		while (index < levelViews.size()) {
			levelViews.get(index).setSelected(false);
			index += 1;
		}
	}
}
