/*
 * Lays out its adapter's tag views and tracks which are selected. setAdapter registers a
 * DataSetObserver, so every change the adapter reports rebuilds all children through reloadData.
 * onMeasure and onLayout place the children with one shared wrap rule, leaving mSpacing between
 * tags in a row and between rows. Each tap goes to onTagClick, which updates the selection by the
 * check mode and passes the selected child indexes to the listener. Set the check mode before the
 * adapter, because the starting selection is applied only while reloading.
 */
package com.selmetia.shool.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.selmetia.shool.Adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out its adapter's tag views left to right, wrapping to a new row when one is full. In the
 * single or multi checked mode a tap selects or deselects a tag.
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /**
     * Any mode value other than FLOW_TAG_CHECKED_NONE and this one acts as the multi mode: a tap
     * toggles one tag and leaves the others as they are.
     */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;

    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private TagAdapter mAdapter;
    private OnTagSelectListener mOnTagSelectListener;
    private final int mSpacing;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp converted to pixels and truncated by the cast: density 2.0 gives 16 and density 1.5
        // gives 12. The same value separates tags in a row and separates rows.
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // adapter must not be null. The old adapter was unregistered just above, so its later
        // changes no longer rebuild this layout.
        mAdapter.registerDataSetObserver(mObserver);
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        boolean selectedOne = false;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is null, so every reload asks the adapter for new views. Children are
            // added in order, so a child's index equals its adapter position.
            final View tag = mAdapter.getView(i, null, this);
            // The adapter names the tags selected at first; the single mode keeps only the first.
            boolean selected = mTagCheckMode != FLOW_TAG_CHECKED_NONE && mAdapter.isSelectedPosition(i)
                    && !(mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && selectedOne);
            selectedOne |= selected;
            tag.setSelected(selected);
            addView(tag);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(v);
                }
            });
        }
    }

    private void onTagClick(View tag) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Read before the single mode clears every tag. In that mode, tapping the tag that is
        // already selected leaves no tag selected, and the listener gets an empty list.
        boolean select = !tag.isSelected();
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
        }
        tag.setSelected(select);
        if (mOnTagSelectListener != null) {
            // Positions are collected by child index, so they arrive in ascending order.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // UNSPECIFIED leaves the width unbounded, so every tag ends up in a single row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The lineWidth > 0 test lets a tag wider than the row still start a row of its own.
            // Example: maxWidth 200, spacing 16, widths 80, 80, 80. lineWidth goes to 96, then
            // 192; then 192 + 80 > 200, so a second row starts, and usedWidth ends at 176.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
            // Subtracts the trailing spacing that the line just added, so the last tag's right
            // edge sets the width.
            usedWidth = Math.max(usedWidth, lineWidth - mSpacing);
        }
        // Rows are separated by one spacing each, with no spacing after the last row. With no
        // children, the height is just the padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The same wrap test as onMeasure, with left minus paddingLeft standing for lineWidth.
            // Every measured row fits within usedWidth, so rows break at the same tags even when
            // the view is laid out only as wide as it measured.
            if (left > getPaddingLeft() && left + w > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + w, top + h);
            left += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
