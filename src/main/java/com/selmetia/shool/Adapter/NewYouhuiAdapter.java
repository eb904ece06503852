/*
 * Binds message items to ListView rows that have two mirrored pairs of views, each pair being a
 * text view and an image layout. stype picks the pair, and type picks text or image within that
 * pair. Images are loaded by getimage with Picasso from the prefix given to the constructor plus
 * the item's detail.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.XiaoxiModel;
import com.selmetia.shool.util.DateUtils;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class NewYouhuiAdapter extends CommonAdapter<XiaoxiModel> {
    Context context;
    String resultDate1;
    public NewYouhuiAdapter(Context context, int layoutId, List<XiaoxiModel> datas, String resultDate1) {
        super(context, layoutId, datas);
        this.context = context;
        this.resultDate1 = resultDate1;
    }

    @Override
    protected void convert(ViewHolder holder, XiaoxiModel s, int position) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        ImageView image2=(ImageView) holder.getView(R.id.image2);
        // With a null stype no visibility is changed, so a recycled row shows whatever its
        // previous item left.
        if (s.getStype() !=null){
            // stype "2" uses text1 and imagelayout and hides the second pair; any other value does
            // the reverse. The four calls below set a base state that the type branch then
            // narrows: type "1" leaves only the text view shown, and any other type leaves only
            // the image layout.
            if (s.getStype().equals("2")){
                holder.setVisible(R.id.imagelayout2,  false);
                holder.setVisible(R.id.imagelayout,  true);
                holder.setVisible(R.id.text1,  true);
                holder.setVisible(R.id.text2,  false);
                if (s.getType().equals("1")){
                    holder.setVisible(R.id.text1,  true);
                    holder.setVisible(R.id.imagelayout,  false);
                    holder.setText(R.id.text1, s.getDetail());
                }else {
                    holder.setVisible(R.id.imagelayout,  true);
                    holder.setVisible(R.id.text1,  false);
                    getimage(s.getDetail(),image,context);
                }
            }else {
                holder.setVisible(R.id.imagelayout,  false);
                holder.setVisible(R.id.imagelayout2,  true);
                holder.setVisible(R.id.text2,  true);
                holder.setVisible(R.id.text1,  false);
                if (s.getType().equals("1")){
                    holder.setVisible(R.id.text2,  true);
                    holder.setVisible(R.id.imagelayout2,  false);
                    holder.setText(R.id.text2, s.getDetail());
                }else {
                    holder.setVisible(R.id.imagelayout2,  true);
                    holder.setVisible(R.id.text2,  false);
                    getimage(s.getDetail(),image2,context);
                }
            }
        }
        holder.setVisible(R.id.time,  true);
        try {
            // A null or non-numeric addtime is caught and logged, and the time view keeps its old
            // text.
            holder.setText(R.id.time, DateUtils.getDateStr(Long.parseLong(s.getAddtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The URL is the prefix given to the constructor plus detail, so detail is read as a path
     * relative to that prefix. resbg is shown until the image arrives.
     */
    void getimage(String image,ImageView imageView, Context context){
        Picasso.with(context).load(resultDate1+image).placeholder(R.drawable.resbg).into(imageView);
    }
}
