/*
 * Builds chat-style ListView rows from reply records. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag, then shows either the left or the right bubble according to
 * rType and fills it with the URL-decoded reply text. The layout id given to the constructor must
 * contain both bubbles and both text views.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.Reply;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class MsgAdapter extends ArrayAdapter<Reply.DataBean> {

private int resourceId;

public MsgAdapter(Context context, int textViewResourceId,
        List<Reply.DataBean> objects) {
        super(context, textViewResourceId, objects);
        // Kept so that getView can inflate the same layout the ArrayAdapter was created with.
        resourceId = textViewResourceId;
        }

@Override
public View getView(int position, View convertView, ViewGroup parent) {
       Reply.DataBean msg = getItem(position);
        View view;
        ViewHolder viewHolder;
        // A new row is inflated and its four views are looked up once, then stored as the tag. A
        // recycled row gets them back from the tag, which only works if every convertView came
        // from this adapter.
        if (convertView == null) {
        view = LayoutInflater.from(getContext()).inflate(resourceId, null);
        viewHolder = new ViewHolder();
        viewHolder.leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
        viewHolder.rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
        viewHolder.leftMsg = (TextView) view.findViewById(R.id.left_msg);
        viewHolder.rightMsg = (TextView) view.findViewById(R.id.right_msg);
        view.setTag(viewHolder);
        } else {
        view = convertView;
        viewHolder = (ViewHolder) view.getTag();
        }
        // rType "0" shows the left bubble and "1" the right. Any other value changes neither, so a
        // recycled row keeps its previous bubble and text.
        if (msg.getRType().equals("0")) {
        // 显示左边消息布局，将右边消息布局隐藏
        viewHolder.leftLayout.setVisibility(View.VISIBLE);
        viewHolder.rightLayout.setVisibility(View.GONE);
        try {
            // Replies arrive URL-encoded, so for example "a+b%21" decodes to "a b!". UTF-8 is
            // always supported in Java, so this catch only satisfies the checked exception.
            viewHolder.leftMsg.setText(URLDecoder.decode(msg.getReply(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
       } else if (msg.getRType().equals("1")) {
        // 显示右边消息布局，将左边消息布局隐藏
        viewHolder.rightLayout.setVisibility(View.VISIBLE);
        viewHolder.leftLayout.setVisibility(View.GONE);
       try {
            viewHolder.rightMsg.setText(URLDecoder.decode(msg.getReply(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        }
        return view;
        }

/**
 * Holds the four views looked up once per inflated row, so rebinding skips findViewById.
 */
class ViewHolder {

LinearLayout leftLayout;

LinearLayout rightLayout;

TextView leftMsg;

TextView rightMsg;

        }

        }
