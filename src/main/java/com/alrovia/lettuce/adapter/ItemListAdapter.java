/*
 * Base list adapter that holds a list of items and one row layout id, leaving subclasses only the
 * filling of a single row. getView obtains a ViewHolder for the new or recycled row, passes it to
 * convert with the item at that position, and returns the holder's root view. A null item list
 * reads as zero rows. setItems and addItems both call notifyDataSetChanged so the list redraws.
 */
package com.alrovia.lettuce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

//通用的Adapter
public abstract class ItemListAdapter<T> extends BaseAdapter {
    public Context context;
    protected List<T> items;
    protected int layoutId;
    protected LayoutInflater inflater;

    public ItemListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Called once per getView with a holder already tied to this row. Rows are recycled and
     * ViewHolder.setText skips empty text, so convert must set every view it uses or the previous
     * item's values remain.
     */
    public abstract void convert(ViewHolder holder, T t, int position);

    /**
     * 设置数据
     */
    public void setItems(List<T> items) {
        // The old list is emptied before the reference is swapped, so any other holder of that
        // list sees it cleared; the same list handed back is kept as it is.
        if (null != this.items && this.items != items)
            this.items.clear();
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addItems(List<T> items) {
        // With a null list the added items are dropped and nothing is redrawn.
        if (null != this.items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside the list makes get throw; only a null list gives convert a null item.
        return null == items ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, view, parent, layoutId, position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getView();
    }
}
