package com.handmark.pulltorefresh;

import android.view.View;
import android.widget.AdapterView;

/**
 * A pull-to-refresh view whose items report clicks to an {@link ItemClickListener}.
 */
public interface ItemClickable {

	void setItemClickListener(ItemClickListener listener);

	interface ItemClickListener {
		void onItemClick(AdapterView<?> parent, View view, int position, long id);
	}
}
