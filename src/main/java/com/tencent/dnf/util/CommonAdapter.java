/*
 * List adapter base for a single row layout. getView obtains a ViewHolder for the layout resource
 * through ViewHolder.obtain, which receives convertView, then passes it with the item at that
 * position to the subclass's bindView. setItems swaps the backing list and tells the list view to
 * refresh.
 */
package com.tencent.dnf.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter
{

	protected Context context;
	protected List<T> items;
	/**
	 * One layout resource is used for every row.
	 */
	protected final int layoutRes;

	public CommonAdapter(Context context, List<T> items, int layoutRes)
	{
		super();
		this.context = context;
		this.items = items;
		this.layoutRes = layoutRes;
	}

	@Override
	public int getCount()
	{
		// The item list must be non-null, because its size is read directly.
		return items.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public T getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = createViewHolder(position, convertView, parent);
		bindView(holder, getItem(position), position);
		// The row handed back to the list is the holder's root view.
		return holder.getRootView();
	}

	private ViewHolder createViewHolder(int position, View convertView, ViewGroup parent)
	{
		return ViewHolder.obtain(context, convertView, parent, layoutRes, position);
	}

	/**
	 * 对每一个数据进行绑定，将数据反应到视图上，该方法由项目的子类具体实现。
	 * 
	 * @param viewHolder
	 *            每个数据项视图的ViewHolder，要绑定子项数据就需要通过该对象获取
	 * @param item
	 *            子项的数据
	 * @param position
	 *            子项所处的位置
	 */
	public abstract void bindView(ViewHolder viewHolder, T item, int position);

	public void setItems(List<T> items)
	{
		this.items = items;
		notifyDataSetChanged();
	}
}
