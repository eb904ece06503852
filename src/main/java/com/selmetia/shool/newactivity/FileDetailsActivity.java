/*
 * Shows a file whose URL and name arrive in the launching intent. When viewFlag accepts the name's
 * extension (office, text or PDF), the file is downloaded into the public Downloads folder. While
 * it downloads, a centered progress bar tracks it; when it finishes, the media scanner is told
 * about it and a FileReaderView renders it. Any other name, or a missing one, makes a WebView load
 * the URL directly instead. Both viewers are created in code and added to the bound root layout,
 * and onDestroy releases whichever one init created.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.util.DownloadUtil;
import com.fanneng.android.web.file.FileReaderView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

/**
 * 文件详情
 */
public class FileDetailsActivity extends NewBaseActivity {

    /**
     * Container for whichever viewer init creates; the reader, the progress bar and the WebView
     * are all added to it in code.
     */
    @BindView(R.id.detail_web)
    RelativeLayout rootRl ;//根布局
    /**
     * Created only on the web branch of init, so it stays null when the file is shown by the
     * reader.
     */
    WebView detailweb ;
    /**
     * Created only when viewFlag accepts the name; null otherwise, which is why onDestroy checks
     * it.
     */
    private FileReaderView mDocumentReaderView;
    /**
     * Built in code on the reader branch only; the download callbacks reach it through the UI
     * thread.
     */
    ProgressBar progressBar ;//进度条
    @BindView(R.id.back)
    ImageView back ;
    @BindView(R.id.card_back_title)
    TextView title ;//标题
    /**
     * The possibly shortened name is what the title shows, what viewFlag inspects and what the
     * download is saved as.
     */
    String mFileName ;//文件标题

    @Override
    public void init() {
        Intent intent = getIntent();
        // Used both as the download source and, on the web branch, as the page to load.
        String fielUrl = intent.getStringExtra("fileUrl");
        mFileName = intent.getStringExtra("fileName");

        if(mFileName != null && !mFileName.isEmpty()){
            mFileName = intent.getStringExtra("fileName");
            if(mFileName.length() > 30){
                // Keeps the first 5 characters and the 4 characters before the last dot, plus the
                // extension. For example, a 40-character name ending in "abcd.docx" becomes its
                // first 5 characters, then "...", then "abcd.docx". With no dot, or a dot among the
                // first 9 characters, the part kept after "..." starts at the sixth character.
                mFileName = mFileName.substring(0, 5) + "..." + mFileName.substring(Math.max(mFileName.lastIndexOf(".")-4, 5));
            }
            title.setText(mFileName);
        }

        // The shortening above keeps the original extension whenever the last dot sits at index 5
        // or later, so viewFlag sees the same extension the full name has. A null name falls
        // through to the WebView.
        if(mFileName != null && viewFlag(mFileName)){
            mDocumentReaderView = new FileReaderView(this);
            // Fills the root; the progress bar is added after it, so it is drawn on top of the
            // reader.
            rootRl.addView(mDocumentReaderView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar = new ProgressBar(this);
            progressBar.setLayoutParams(layout);
            // Stays hidden until the first onDownloading callback makes it visible.
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(1);
            rootRl.addView(progressBar);

            // Each callback touches views, so it hops onto the UI thread with runOnUiThread before
            // updating the progress bar or the reader.
            DownloadUtil.get().download(fielUrl, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(),
                    mFileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(final File file) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            // The media scanner is asked to index the saved path before the reader
                            // opens that same path.
                            scanFile(file.getPath());
                            mDocumentReaderView.show(file.getPath());
                        }
                    });
                }

                @Override
                public void onDownloading(final int progress) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(progress);
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failure only hides the bar; the reader stays empty and nothing
                            // else is displayed.
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
    });

        }
        else{
            // Fallback for names viewFlag rejects or a missing name: the URL itself is loaded in
            // the Tencent SDK WebView.
            detailweb = new WebView(this);
            rootRl.addView(detailweb,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
            WebSettings settings = detailweb.getSettings();

            settings.setBlockNetworkImage(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);      //支持缩放，默认为true。是下面那个的前提。
            settings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
            settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
            settings.setAllowFileAccess(true);      //设置可以访问文件
            settings.setLoadsImagesAutomatically(true); //支持自动加载图片
            // Every load goes to the network rather than the WebView cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Mixed-content mode exists from API 21, so older devices keep their default; the
            // value passed is the android.webkit constant for always allowing it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                detailweb.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            detailweb.loadUrl(fielUrl);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 通知系统文件扫描器去扫描路径指定的文件
     * @param path
     */
    public void scanFile(String path) {
        //步骤1，发起广播请求
        Intent mIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        //步骤2，获取文件的路径地址
        Uri contentUrl = Uri.fromFile(new File(path));
        //步骤3，将获取的URL添加携带到意图中
        mIntent.setData(contentUrl);
        //步骤4，发送携带意图的广播，请求媒体扫描器扫描指定的SD卡，获取指定的文件
        sendBroadcast(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_item;
    }

    /**
     * Only one of the two viewers exists for a given launch, hence the separate null checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDocumentReaderView != null) {
            mDocumentReaderView.stop();
        }
        if(detailweb != null){
            detailweb.destroy();
        }
    }

    /**
     * 判断是否是支持的预览文件
     * @param fileName
     * @return
     */
    private boolean viewFlag(String fileName){
        // lastIndexOf gives -1 when there is no dot, so index is then 0 and ext becomes the whole
        // name upper-cased; for "report.pdf" index is 7 and ext is "PDF".
        int index = fileName.lastIndexOf(".") + 1;
        String ext = fileName;
        if (index >= 0) {
            ext = fileName.substring(index).toUpperCase();
        }

        // Upper-casing makes the match case-insensitive, so "Notes.Docx" is accepted as DOCX;
        // sixteen extensions are accepted in all.
        return "DOC".equals(ext)
                || "DOCX".equals(ext)
                || "TXT".equals(ext)
                || "PPTX".equals(ext)
                || "PPT".equals(ext)
                || "PPTM".equals(ext)
                || "POTX".equals(ext)
                || "POTM".equals(ext)
                || "POT".equals(ext)
                || "XLS".equals(ext)
                || "XLSX".equals(ext)
                || "XLSM".equals(ext)
                || "XLTX".equals(ext)
                || "XLTM".equals(ext)
                || "XLSB".equals(ext)
                || "PDF".equals(ext);
    }

}
