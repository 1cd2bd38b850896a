/*
 * Base list adapter over a List: subclasses choose a layout for each row and fill it in convert,
 * while ViewHolder inflates or reuses the row view. getView fetches the item, gets a holder for
 * the layout from getLayoutId, lets convert bind it, and returns the holder's view.
 */
package com.drabera.dj.libs.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：子类给出每行的布局并绑定数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private List<T> mDatas;

    public CommonAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so it changes when items move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Routes through the item-aware overload, which returns type 0 for every row unless a
        // subclass overrides it.
        return getItemViewType(position, getItem(position));
    }

    public int getItemViewType(int position, T item) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // A reused convertView keeps its old holder and layout, so a layout id that varies by item
        // needs matching view types.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, getLayoutId(position, item), position);
        convert(holder, item);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);

    public abstract int getLayoutId(int position, T item);
}
