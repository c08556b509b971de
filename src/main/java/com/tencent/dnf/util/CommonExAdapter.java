/*
 * Adapter where each item supplies its own layout, view type and binding. getView asks the item
 * for its layout resource when obtaining a ViewHolder, then calls bindItem, which by default calls
 * the item's own bind; subclasses can override bindItem for custom binding. notifyDataSetChanged
 * runs the onDataChanged hook first, so subclasses can recompute state such as viewTypeCount
 * before the list refreshes.
 */
package com.tencent.dnf.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 增强型adapter，可以用来编写多视图类型的ListView项目，
 * 该类可以针对每个子项分别对其视图布局和绑定方法进行定制。
 * 
 * 
 */
public class CommonExAdapter<T extends CommonExAdapter.Item> extends BaseAdapter
{
	/**
	 * 与CommonExAdapter适配的子项实体需要实现该接口，自行处理视图ID和视图绑定方法。
	 * 
	 * 
	 */
	public static interface Item
	{
		/**
		 * 获得该子项的布局文件ID。
		 * 
		 * @return 布局文件ID
		 */
		public abstract int getLayoutRes();

		/**
		 * 获得该子项的视图类型。 注意，一旦确定在一个adapter中子项的类型个数，就不能修改。
		 * 
		 * @return 字项的视图类型
		 */
		public abstract int getViewType();

		/**
		 * 对子项的数据进行绑定，将数据反应到视图上的操作(如果使用自定义绑定方式，该方法就不需移植代码,随便实现)。
		 * 
		 * @param viewHolder
		 *            每个数据项视图的ViewHolder，要绑定子项数据就需要通过该对象获取
		 * @param position
		 *            子项所处的位置
		 */
		public abstract void bind(ViewHolder viewHolder, int position);
	}

	protected Context context;
	protected List<T> items;
	/**
	 * Reported to the list view as the number of view types, so every getViewType result must lie
	 * from 0 to this value minus one. Subclasses must set context, items and this field, since
	 * nothing in this class assigns them.
	 */
	protected int viewTypeCount;

	@Override
	public Object getItem(int position)
	{
		return getItemAt(position);
	}

	@Override
	public int getItemViewType(int position)
	{
		return getItemAt(position).getViewType();
	}

	@Override
	public int getViewTypeCount()
	{
		return viewTypeCount;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	public T getItemAt(int pos)
	{
		return items.get(pos);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = createViewHolder(position, convertView, parent);
		bindItem(holder, getItemAt(position), position);
		return holder.getRootView();
	}

	public void bindItem(ViewHolder holder, T item, int position)
	{
		item.bind(holder, position);
	}

	private ViewHolder createViewHolder(int position, View convertView, ViewGroup parent)
	{
		// The layout resource comes from the item at this position, so rows of different types
		// inflate different layouts.
		return ViewHolder.obtain(context, convertView, parent, getItemAt(position).getLayoutRes(), position);
	}

	protected void onDataChanged()
	{

	}

	@Override
	public void notifyDataSetChanged()
	{
		// The hook runs before the base notification, so observers see the updated state.
		onDataChanged();
		super.notifyDataSetChanged();
	}

}
