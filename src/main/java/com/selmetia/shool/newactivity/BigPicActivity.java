/*
 * Shows one picture full screen with Picasso, its URL taken from the "imgurl" intent extra.
 * Tapping the picture closes the screen, and tapping the save text loads the same URL again as a
 * bitmap through Glide and hands it to ImgUtils to store in the gallery.
 */
package com.selmetia.shool.newactivity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.util.ImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.picasso.Picasso;

public class BigPicActivity extends NewBaseActivity {

    @BindView(R.id.big_img)
    ImageView bigImg;
    @BindView(R.id.save_img)
    TextView saveImg;



    private String imgurl;
    @Override
    public void init() {
      imgurl=getIntent().getStringExtra("imgurl");
        Picasso.with(this).load(imgurl).placeholder(R.drawable.resbg).into(bigImg);
        bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick(R.id.save_img)
    public void onViewClicked() {
        // The save path loads the image a second time instead of reusing what Picasso drew; if
        // that load fails, onResourceReady is never called and nothing is saved or reported.
        Glide.with(BigPicActivity.this).load(imgurl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ImgUtils.saveImageToGallery(BigPicActivity.this,resource);
            }
        });
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_big_pic;
    }
}
