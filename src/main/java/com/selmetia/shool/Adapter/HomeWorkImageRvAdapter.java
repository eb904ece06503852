/*
 * Binds a list of file-name strings to RecyclerView rows through BaseQuickAdapter. For each row,
 * convert shortens a long name for the title view and reads the upper-cased text after the last
 * dot as the extension. It then passes that extension to checkHouzhui, which loads the matching
 * bundled icon drawable into the row's image view with Picasso.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

public class HomeWorkImageRvAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    private Context mc;
    private String imgUrl;
    /**
     * item is the row layout id handed to BaseQuickAdapter, and it must contain fujian_image and
     * homework_title. mc is the Context that every Picasso icon load uses.
     */
    public HomeWorkImageRvAdapter(String imgUrl,int item,Context mc) {
        super(item);
       this.mc=mc;
        this.imgUrl=imgUrl;
    }

    /**
     * The name is shortened before the extension is read. This still works because the shortened
     * form keeps the final dot and the extension, so "ABCDE...2345.docx" still yields DOCX.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

        //图片
        ImageView fileIcon =  helper.getView(R.id.fujian_image);
        //text
        TextView fileName = helper.getView(R.id.homework_title);
        // Names over 30 chars keep their first 5 chars, "...", then the last 4 chars before the
        // final dot and the extension. "ABCDEFGHIJKLMNOPQRSTUVWXYZ12345.docx" becomes
        // "ABCDE...2345.docx". With no dot, or a dot within the first 4 chars, the last 4 chars
        // are kept.
        if(item.length()>30){
            int dot = item.lastIndexOf(".");
            if (dot < 4) dot = item.length();
            String titile_name=item.substring(dot-4);
            item = item.substring(0,5)+"..."+titile_name;
        }
        fileName.setText(item);

        // Upper-casing makes the match case-insensitive, so "Photo.Jpg" yields JPG. With no dot,
        // lastIndexOf gives -1 and substring(0) returns the whole name, so "README" yields README
        // and gets the generic icon.
        String suffix = item.substring(item.lastIndexOf(".")+1).toUpperCase();//后缀名
        //资源图片
        checkHouzhui(fileIcon,suffix);
    }

    /**
     * Maps an upper-case extension to an icon, with several spellings sharing one icon, such as
     * JPG and JPEG or the PowerPoint and Excel families. The checks run top to bottom and the
     * first match wins. Each load shows resbg until the drawable is ready, and fit() scales the
     * drawable to the view's measured size.
     */
    public void checkHouzhui(ImageView view, String suffix) {
        if ("JPG".equals(suffix) || "JPEG".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_jpg).placeholder(R.drawable.resbg).fit().into(view);
        } else if ("PNG".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_png).placeholder(R.drawable.resbg).fit().into(view);
        } else if ("GIF".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_gif).placeholder(R.drawable.resbg).fit().into(view);
        } else if ("WAV".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_wav).placeholder(R.drawable.resbg).fit().into(view);
        } else if ("MP3".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_mp3).placeholder(R.drawable.resbg).fit().into(view);
        } else if ("AVI".equals(suffix) || "MOV".equals(suffix)
                || "RMVB".equals(suffix) || "RM".equals(suffix)
                || "FLV".equals(suffix) || "MP4".equals(suffix)
                || "3GP".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_video).placeholder(R.drawable.resbg).fit().into(view);
        } else if ("DOC".equals(suffix) || "DOCX".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_doc).placeholder(R.drawable.resbg).fit().into(view);
        } else if ("PPT".equals(suffix) || "PPTX".equals(suffix)
                || "PPTM".equals(suffix) || "POTX".equals(suffix)
                || "POTM".equals(suffix) || "POT".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_ppt).placeholder(R.drawable.resbg).fit().into(view);
        } else if ("XLS".equals(suffix) || "XLSX".equals(suffix)
                || "XLSM".equals(suffix) || "XLTX".equals(suffix)
                || "XLTM".equals(suffix) || "XLSB".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_xls).placeholder(R.drawable.resbg).fit().into(view);
        } else if ("APK".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_apk).placeholder(R.drawable.resbg).fit().into(view);
        }  else if ("PDF".equals(suffix)) {
            Picasso.with(mc).load(R.drawable.icon_pdf).placeholder(R.drawable.resbg).fit().into(view);
        }   else {
            // Any extension not listed above gets icon_other, including the empty one from a name
            // ending in a dot.
            Picasso.with(mc).load(R.drawable.icon_other).placeholder(R.drawable.resbg).fit().into(view);
        }
    }

}
