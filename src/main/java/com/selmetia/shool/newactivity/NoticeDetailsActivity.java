/*
 * Shows one notice passed in through the "content" intent extra. Its title and formatted add time
 * go into text views, its HTML detail is cleaned and shown in a WebView, and its comma-separated
 * image paths feed a RecyclerView of images. `getNewContent` filters the HTML through a Jsoup
 * whitelist before the WebView loads it and stretches every img to full width. All of this runs
 * once inside `init`; the back image only finishes the activity.
 */
package com.selmetia.shool.newactivity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmetia.shool.Adapter.WorkImageRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.VNoticeModel;
import com.selmetia.shool.util.DateUtils;
import com.selmetia.shool.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class NoticeDetailsActivity extends NewBaseActivity {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.grow_item_time)
    TextView growItemTime;
    @BindView(R.id.grow_item_text1)
    TextView grow_item_text1;
    @BindView(R.id.wd_recyclerView)
    RecyclerView wdRecyclerView;
    @BindView(R.id.not_scro)
    ScrollView not_scro;
    private LinearLayoutManager linearLayoutManager;
    private VNoticeModel content;
    private List<String> pic = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("详情内容");
        // The extra must be a `VNoticeModel`; the rest of `init` reads the title, add time, detail
        // and image paths from it.
        content = (VNoticeModel) getIntent().getSerializableExtra("content");

        grow_item_text1.setText(content.getTitle());

        linearLayoutManager = new LinearLayoutManager(NoticeDetailsActivity.this);
        wdRecyclerView.setNestedScrollingEnabled(false);
        wdRecyclerView.setLayoutManager(linearLayoutManager);

        try {
            // The add time is parsed as a long before formatting. A non-numeric value is caught
            // and printed, and the time view is left unchanged.
            growItemTime.setText(DateUtils.t2sMDHM(Long.parseLong(content.getAddtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }


        //webView设置

        WebSettings settings = webView.getSettings();

        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);


        // Mixed-content mode exists only from Lollipop on, so this branch tests for versions above
        // KitKat and `init` carries the Lollipop annotation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        webView.getSettings().setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // With a null base URL, the WebView has no page address against which to resolve relative
        // links or image paths in the detail.
        webView.loadDataWithBaseURL(null, getNewContent(content.getDetail()), "text/html", "UTF-8", null);

        String imgPath = content.getImgPath();
        // `String.split` drops trailing empty pieces but always returns at least one element. For
        // example, "a.jpg,b.jpg" gives two entries, while an empty `imgPath` gives one empty
        // entry.
        String[] split = imgPath.split(",");
        for (int i = 0; i < split.length; i++) {
            pic.add(split[i]);
        }

        System.out.println("picpicpicpic1111111=====" + pic.get(0));
        // A single entry shows the list only when it is non-empty, so an empty `imgPath` hides the
        // images. Two or more entries always show it. In both cases the adapter receives the
        // stored "mainimgUrl" preference, or an empty string if it is unset.
        if (pic.size() > 0) {
            if (pic.size() == 1) {
                if (!TextUtils.isEmpty(pic.get(0))) {
                    wdRecyclerView.setVisibility(View.VISIBLE);
                    WorkImageRvAdapter adapter = new WorkImageRvAdapter(SPUtils.getString("mainimgUrl", ""), R.layout.work_item_image,
                            NoticeDetailsActivity.this);
                    wdRecyclerView.setAdapter(adapter);
                    adapter.addData(pic);
                } else {
                    wdRecyclerView.setVisibility(View.GONE);
                }
            } else {
                wdRecyclerView.setVisibility(View.VISIBLE);
                WorkImageRvAdapter adapter = new WorkImageRvAdapter(SPUtils.getString("mainimgUrl", ""), R.layout.work_item_image,
                        NoticeDetailsActivity.this);
                wdRecyclerView.setAdapter(adapter);
                adapter.addData(pic);
            }
        } else {
            wdRecyclerView.setVisibility(View.GONE);
        }
    }

    // Makes images in the HTML fit the WebView width
    private String getNewContent(String htmltext) {
        // `Jsoup.clean` keeps only the relaxed whitelist of tags, plus a style attribute on every
        // element, so tags outside it such as script are dropped. `parseBodyFragment` then wraps
        // the result in a full html/body document, which `toString` returns.
        Document doc = Jsoup.parseBodyFragment(Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style")));
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Width 100% scales each picture to the WebView's width, and the height is left
            // automatic.
            element.attr("width", "100%").attr("height", "auto");

        }
        return doc.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}
