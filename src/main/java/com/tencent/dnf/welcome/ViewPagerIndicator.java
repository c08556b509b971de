/*
 * Shows four indicator views inflated from a layout and keeps at most one of them selected. Each
 * call to setSelectedIndex clears every item before marking the new one, so only the latest index
 * stays highlighted.
 */
package com.tencent.dnf.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.dnf.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends LinearLayout
{
	private List<View> items;

	public ViewPagerIndicator(Context context)
	{
		super(context);
		initViews();
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}
	
	public void setSelectedIndex(int index)
	{
		clearSelection();
		// An index equal to or past the item count, such as 4, leaves all four items unselected.
		if (index < items.size())
		{
			items.get(index).setSelected(true);
		}
	}
	
	private void initViews()
	{
		inflate(getContext(), R.layout.layout_welcome_indicator, this);
		items = new ArrayList<View>();
		items.add(findViewById(R.id.indicator_item_0));
		items.add(findViewById(R.id.indicator_item_1));
		items.add(findViewById(R.id.indicator_item_2));
		items.add(findViewById(R.id.indicator_item_3));
	}
	
	private void clearSelection()
	{
		for (View item : items)
		{
			item.setSelected(false);
		}
	}
}
