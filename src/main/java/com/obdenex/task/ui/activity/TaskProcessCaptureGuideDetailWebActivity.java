/*
 * Shows a photo capture guide page in a WebView and lets the user save the rendered page as an
 * image. The URL comes from the COMMAND_GUIDE_URL intent extra; if it is missing or empty, a toast
 * appears and nothing loads. The save button stays hidden until the page has finished loading.
 * Saving draws the scroll view into a bitmap, writes it as a PNG to a temporary file in the app's
 * external files folder, hands that file to StoragePaths.saveToGuideAlbum, reports the outcome in
 * a toast and deletes the temporary file.
 */
package com.obdenex.task.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.dradavel.ciara.util.FileUtils;
import com.dradavel.ciara.widget.CoreWebView;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.manager.StoragePaths;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.ToastUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 图片拍摄指南详情页面
 */

public class TaskProcessCaptureGuideDetailWebActivity extends BaseCyyActivity implements View.OnClickListener {
    private final String tag = "TaskProcessCaptureGuideDetailWebActivity";
    private ImageView backButton;
    private CoreWebView webView;
    private ProgressBar progressBar;
    private ImageView saveButton;
    private String guideUrl;
    private ScrollView scrollView;


    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        scrollView = (ScrollView) findViewById(R.id.sv_parent);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        webView = (CoreWebView) findViewById(R.id.wv_web);
        saveButton = (ImageView) findViewById(R.id.iv_save);
    }


    @Override
    protected void initEvents() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        guideUrl = getIntent().getStringExtra("COMMAND_GUIDE_URL");
        if (TextUtils.isEmpty(guideUrl)) {
            ToastUtils2.show(getString(R.string.capture_guide_no_big_image_url));
        } else {
            loadGuideUrl(guideUrl);
        }
    }

    /**
     * 截取整个页面并保存到相册
     */
    private void saveImage() {
        // Captures the ScrollView that wraps the page, not just the WebView.
        Bitmap bitmap = PictureUtils.captureView(scrollView);
        // A millisecond timestamp gives each save its own file name.
        String fileName = System.currentTimeMillis() + ".png";
        File bigImgFile = new File(this.getExternalFilesDir("files") + File.separator + fileName);
        try {
            bigImgFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            FileUtils.saveByte2File(baos.toByteArray(), bigImgFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baos.close();
            // The bitmap is recycled only after its bytes have been copied into the stream, and
            // must not be used after this.
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The toast depends only on this call's result; failures in the earlier steps are only
        // printed.
        boolean fileSaved = StoragePaths.saveToGuideAlbum(getContext(), bigImgFile, fileName);
        if (fileSaved) {
            ToastUtils2.show(getString(R.string.capture_guide_save_suc));
        } else {
            ToastUtils2.show(getString(R.string.capture_guide_save_fail));
        }
        // The temporary file is deleted whether or not the album save worked.
        bigImgFile.delete();
    }

    private void loadGuideUrl(String url) {
        // Hidden while loading so the page cannot be saved half drawn; onPageFinished shows it
        // again.
        saveButton.setVisibility(View.GONE);
        // These three named interfaces are removed before JavaScript is enabled, so the loaded
        // page cannot call them.
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("searchBoxJavaBridge");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and is copied directly to the bar.
                progressBar.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                progressBar.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                // The bar reappears at every page start, including redirects, and is hidden again
                // in onPageFinished.
                progressBar.setVisibility(View.VISIBLE);
            }

        });
        webView.loadUrl(url);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                saveImage();
                break;
            default:

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_process_capture_guide_detail_web);
        initViews();
        initEvents();
    }
}
