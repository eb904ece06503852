/*
 * Shows a list of strings in Android's built-in single-line row layout, one string per row.
 * getCount treats a null list as empty, and getView reuses a recycled row when the ListView passes
 * one, inflating a new one only otherwise.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A student's teachers (VQinZiGuanXiModel.getRekelaoshi()), one line each.
 */
public class QinZiListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public QinZiListViewAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    /**
     * A student without teachers may come with no list at all.
     */
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        // Unlike getCount this has no null check; getView asks only for positions below getCount,
        // which is zero for a null list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed for layout parameters, and false keeps the ListView in charge
            // of attaching the row.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position));
        return convertView;
    }
}
