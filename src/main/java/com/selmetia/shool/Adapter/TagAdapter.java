/*
 * Builds a fresh styled TextView for each position, showing the item's String.valueOf text. State
 * lists switch a view to white text on a blue fill while it is in the selected state, and to blue
 * text on a transparent fill otherwise. Both states share a thin blue border and rounded corners.
 * Items are only ever appended through onlyAddAll, which notifies observers so the layout
 * rebuilds.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for FlowTagLayout: each item is a rounded TextView of its text, filled blue while selected.
 * The first tag is the one selected at first.
 */
public class TagAdapter<T> extends BaseAdapter {
    /**
     * Used for the selected fill, the border in both states and the unselected text.
     */
    private static final int BLUE = Color.parseColor("#05a6da");
    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        mContext = context;
    }

    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Depends on the position alone: 0 gives true and any other position gives false; no stored
     * selection is read.
     */
    public boolean isSelectedPosition(int position) {
        return position == 0;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call allocates a new view.
        TextView textView = new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        textView.setText(String.valueOf(getItem(position)));
        textView.setGravity(Gravity.CENTER);
        // The padding is 14dp sideways and 5dp up and down, turned into pixels by density and
        // truncated; at density 2.0 that is 28 and 10 pixels.
        textView.setPadding((int) (14 * density), (int) (5 * density), (int) (14 * density), (int) (5 * density));
        // The selected set comes first because a ColorStateList takes the first matching set, and
        // the empty set matches every state.
        textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, BLUE}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, round(BLUE, density));
        background.addState(new int[]{}, round(Color.TRANSPARENT, density));
        textView.setBackground(background);
        return textView;
    }

    private static GradientDrawable round(int fill, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        // The stroke is one dp truncated to whole pixels, so 2 at density 2.0 and 1 at density
        // 1.5; the corner radius is 14dp.
        drawable.setStroke((int) density, BLUE);
        drawable.setCornerRadius(14 * density);
        return drawable;
    }
}
