/*
 * Backs a list with an `ArrayAdapter`. Each row shows an item's `mTime` followed by a double-quote
 * mark and sets a frame's width in proportion to that value. The constructor reads the screen
 * width once and `getView` reuses it for every row. Rows are recycled through a `ViewHolder`
 * stored in each view's tag.
 */
package com.selmetia.shool.newactivity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmetia.shool.R;

import java.util.List;

public class MyAdapter extends ArrayAdapter<Recoder>
{
    private Context mContext;
    private int width = 0;

    public MyAdapter(Context context, List<Recoder> datas)
    {
        // `getView` inflates `listitem` itself instead of using the resource id passed here.
        super(context, -1, datas);
        mContext = context;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.listitem, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView
                    .findViewById(R.id.tv_time);
            viewHolder.fl = (FrameLayout) convertView
                    .findViewById(R.id.id_frame);

            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv.setText(getItem(position).mTime+"\"");
        ViewGroup.LayoutParams lp = viewHolder.fl.getLayoutParams();
        // The width is `width*mTime/35` with integer division, capped at three quarters of the
        // screen. On a 1080 px screen, `mTime` 10 gives 308 px, while `mTime` 30 gives 925, which
        // is cut to 810.
        int mlen = width*getItem(position).mTime/35;
        if(mlen>width*3/4){
            mlen = width*3/4;
        }
        lp.width = mlen;
        return convertView;
    }

    class ViewHolder
    {
        private TextView tv;
        private FrameLayout fl;
    }
}
