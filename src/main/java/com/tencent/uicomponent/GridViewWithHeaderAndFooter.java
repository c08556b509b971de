/*
 * Wraps the caller's adapter so header views come before its items in a GridView, each header
 * filling one whole row. addHeaderView wraps a view in a FullWidthLayout cell, setAdapter installs
 * a HeaderViewGridAdapter that passes on the inner adapter's change notices, and onMeasure keeps
 * the wrapper's column count equal to the grid's. Each header takes numColumns positions: the
 * first holds the header cell and the rest are invisible placeholders. A header added after
 * setAdapter shows only because the wrapper is told its data changed.
 */
package com.tencent.uicomponent;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header views above the items. Each header takes a whole row: its first cell
 * spans the grid's width and the row's other cells are empty.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    /**
     * FullWidthLayout cells in the order added; header i starts at adapter position i *
     * numColumns.
     */
    private final List<View> headerCells = new ArrayList<View>();
    private HeaderViewGridAdapter wrapper;

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        // The header is wrapped so that its cell, not the caller's view, is forced to the grid's
        // full width.
        FrameLayout cell = new FullWidthLayout(getContext());
        cell.addView(view);
        headerCells.add(cell);
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old wrapper is detached from its adapter before being dropped, or that adapter would
        // keep notifying a wrapper the grid no longer uses.
        if (wrapper != null) {
            wrapper.adapter.unregisterDataSetObserver(wrapper.observer);
        }
        // A null adapter leaves no wrapper, so headers are not shown until an adapter is set.
        wrapper = adapter == null ? null : new HeaderViewGridAdapter(adapter);
        super.setAdapter(wrapper);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Clamped to 1 so the wrapper's position % numColumns and position / numColumns never
        // divide by zero.
        int columns = Math.max(1, getNumColumns());
        // The header positions scale with the columns, so a change must refresh the grid: 2
        // headers at 3 columns take 6 positions, and at 4 columns take 8.
        if (wrapper != null && wrapper.numColumns != columns) {
            wrapper.numColumns = columns;
            wrapper.notifyDataSetChanged();
        }
    }

    /**
     * A header's cell: measured as wide as the grid's content, so it covers its whole row.
     */
    class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            GridViewWithHeaderAndFooter grid = GridViewWithHeaderAndFooter.this;
            // The grid's padding is subtracted so the cell matches the width its columns share.
            int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * The header rows (numColumns cells each), then the wrapped adapter's items.
     */
    class HeaderViewGridAdapter extends BaseAdapter {
        final ListAdapter adapter;
        int numColumns = 1;
        final DataSetObserver observer;

        HeaderViewGridAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            adapter.registerDataSetObserver(observer);
        }

        private int getHeaderCellCount() {
            // Every header row counts as numColumns positions, so the wrapped items always start
            // on a fresh row.
            return headerCells.size() * numColumns;
        }

        @Override
        public int getCount() {
            return getHeaderCellCount() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            int item = position - getHeaderCellCount();
            return item < 0 ? null : adapter.getItem(item);
        }

        @Override
        public long getItemId(int position) {
            int item = position - getHeaderCellCount();
            return item < 0 ? -1 : adapter.getItemId(item);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header positions are never enabled, so any header makes this false.
            return headerCells.isEmpty() && adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            int item = position - getHeaderCellCount();
            return item >= 0 && adapter.isEnabled(item);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int item = position - getHeaderCellCount();
            // header cells are never recycled
            return item < 0 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int item = position - getHeaderCellCount();
            if (item >= 0) {
                return adapter.getView(item, convertView, parent);
            }
            // With 3 columns and 2 headers, position 3 gives item -3 and 3 % 3 == 0, so header 3 /
            // 3 = 1; position 4 falls to an empty cell.
            if (position % numColumns == 0) {
                return headerCells.get(position / numColumns);
            }
            // A new placeholder each time, since header positions are never recycled; INVISIBLE
            // keeps its place in the row.
            View empty = new View(parent.getContext());
            empty.setVisibility(View.INVISIBLE);
            return empty;
        }
    }
}
