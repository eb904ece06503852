/*
 * Shows a web page in a WebView and lets the user save images from it. init takes the page address
 * from the "url" intent extra and passes it to initWeb. initWeb configures the WebView and
 * installs a long-press handler. A long press on an image opens a confirm dialog. Confirming
 * starts a background thread that runs url2bitmap, which downloads and decodes the image and hands
 * it to save2Album to write a file. Success and failure are reported with toasts posted back to
 * the UI thread through runOnUiThread.
 */
package com.selmetia.shool.newactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class GrowthRecordDetailsActivity extends NewBaseActivity {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.yuding_rela)
    RelativeLayout yudingRela;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("详情内容");
        // The address is handed to initWeb exactly as the intent carries it.
        initWeb(getIntent().getStringExtra("url"));
        System.out.println("urlurlurlurlurlurlurl=======" + getIntent().getStringExtra("url"));
    }

    private void initWeb(String url) {

        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        };
        webView.setWebViewClient(client);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays a desktop-width page out at its declared
        // width, then zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);  //启用内置缩放
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);


        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The hit test describes what was under the finger at the long press. It is
                // captured as final because the confirm button reads its image address later.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
               /* 只有图片类型或者带有图片链接的类型才提示保存 */
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出提示框，确认是否下载图片
                    AlertDialog.Builder builder = new AlertDialog.Builder(GrowthRecordDetailsActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");

                    //确认
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // For both image hit types, getExtra supplies the image's URL, which
                            // becomes the download address.
                            final String picUrl = hitTestResult.getExtra();
                            // Download and file writing run on a new thread so network I/O stays
                            // off the main thread. This is why every later UI effect goes through
                            // runOnUiThread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    url2bitmap(picUrl);
                                }
                            }).start();
                        }
                    });

                    //取消
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();

                    // The long press is consumed only for images. For anything else, false lets
                    // the WebView handle it as usual.
                    return true;
                }
                return false;
            }
        });

        webView.loadUrl(url);
    }

    /**
     * Runs on the worker thread. It opens the URL, decodes the stream into a Bitmap, and passes
     * the result to save2Album. If decoding yields null, for example because the data is not an
     * image, nothing is saved and no message appears. Any exception, such as a malformed URL or a
     * network error, shows the "保存失败" toast.
     */
    public void url2bitmap(String picUrl) {
        try {
            URL url = new URL(picUrl);
            URLConnection connection = url.openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();


            // 使用默认缓冲区大小
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            inputStream.close();
            if (bitmap != null) {
                save2Album(bitmap, picUrl);
            }

        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GrowthRecordDetailsActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    private void save2Album(Bitmap bitmap, String picUrl) {
        // Files go into a folder named by this literal at the external storage root. mkdir creates
        // only that one level.
        File fileDir = new File(Environment.getExternalStorageDirectory(), "相册名称");
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        String pictureUrl[] = picUrl.split("/");
        String fileName = pictureUrl[pictureUrl.length - 1];
        File file = new File(fileDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // a .png keeps PNG data (and its transparency); other images are written as JPEG
            bitmap.compress(fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // This runs only after compress and flush succeeded without an IOException.
            onSaveSuccess(file);
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GrowthRecordDetailsActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Called from the worker thread, so the broadcast and the toast are posted to the UI thread.
     * The media-scanner broadcast asks the system to index the new file so that gallery apps list
     * it.
     */
    private void onSaveSuccess(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新相册
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.fromFile(file));
                sendBroadcast(mediaScanIntent);
                Toast.makeText(GrowthRecordDetailsActivity.this, "已成功保存到系统相册。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The back arrow closes this screen.
     */
    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_record_details;
    }
}
