/*
 * Shows a guide page from the app's bundled HTML assets in a WebView. onCreate binds the views,
 * wires the back control, then reads the intent extras and picks the page. A self-check request
 * gets a fixed inspection page with anchor cyy1. A set release position gets a fixed page.
 * Anything else gets the page mapped from the task type for the request source, with anchor "cyy"
 * plus the item id. The WebViewClient keeps every link inside the view and reloads an anchored URL
 * once so it lands on the anchor; the back key, the left button and onDestroy all release the
 * WebView.
 */
package com.obdenex.task.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.task.entity.TaskRequestResource;

import java.util.HashMap;

/**
 * @Description: 查看规范界面
 */

public class TaskCaptureGuideActivity extends BaseCyyActivity implements View.OnClickListener {
    private final String tag = "TaskCaptureGuideActivity";
    public WebView webView;
    public LinearLayout webContainer;
    /**
     * Shared between successive onPageFinished calls: true only between the first finish of an
     * anchored URL and the finish of its one extra reload, so each anchored load is reloaded
     * exactly once.
     */
    public boolean anchorLoaded = false;

    /**
     * 从Intent中获取传参,并匹配加载指定页面(ITEM页面)
     */
    private void loadFromIntent() {
        Intent intent = getIntent();
        String requestSource = intent.getStringExtra("request_source");
        int taskTypeId = intent.getIntExtra("extra_service_type_id", 0);
        int itemId = intent.getIntExtra("extra_type_item_id", 0);
        // -1 is the default when no release position is passed, and it is the value that selects
        // the mapped page below.
        int releaseStockOutPos = intent.getIntExtra("extra_release_pos", -1);
        boolean isCheckSelf = intent.getBooleanExtra("extra_is_check_self", false);

        loadPageUrl(requestSource, taskTypeId, itemId, releaseStockOutPos, isCheckSelf);
    }

    /**
     * 根据配置文件加载页面
     *
     * @param releaseStockOutPos 放空标志,EXTRA_RELEASE_POS
     */
    private void loadPageUrl(String requestSource, int taskTypeId, int itemId, int releaseStockOutPos,
                             boolean isCheckSelf) {
        LogUtils.d(tag, "taskTypeId：" + taskTypeId + ",itemId:" + itemId);

        String page;
        // The self-check flag is tested first, so it wins over a release position and over the
        // task type.
        if (isCheckSelf) {
            page = "file:///android_asset/inspection_arrive.html#cyy1";
        } else {
            if (releaseStockOutPos == -1) {
                page = "file:///android_asset/" + buildPageMap(requestSource).get(taskTypeId) + "#" + "cyy" + itemId;
            } else {
                page = "file:///android_asset/" + "fangkong.html";
            }
        }

        webView.loadUrl(page);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, final String url) {
                // 首次加载带锚点的页面时再加载一次，使页面定位到锚点
                if (url.contains("#") && !anchorLoaded) {
                    // Reloading the same anchored URL after the first load finishes makes the view
                    // scroll to the anchor; the reload's own finish then hits the else branch and
                    // clears the flag.
                    view.loadUrl(url);
                    anchorLoaded = true;
                } else {
                    anchorLoaded = false;
                }
                LogUtils.d(tag, "onPageFinished---url：" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d(tag, "onPageStarted---url：" + url);
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.d(tag, "onReceivedError---description：" + error.getDescription() + ",failingUrl:"
                        + request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.d(tag, "onReceivedError---description：" + description + ",failingUrl:" + failingUrl);
            }

            @Override
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app; the deprecated overload below does the
                // same on older platforms.
                view.loadUrl(url);
                LogUtils.d(tag, "shouldOverrideUrlLoading---url：" + url);
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                LogUtils.d(tag, "shouldOverrideUrlLoading---url：" + url);
                return true;
            }
        });
    }

    /**
     * Detaches the view from its container before destroying it; the null check makes a second
     * call a no-op, which matters because the back key and left button release it and onDestroy
     * then releases again.
     */
    public void releaseWebView() {
        if (webView != null) {
            webContainer.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        setTitle("规范");
        // initEvents sets a listener on this field, so initViews must run before it, as onCreate
        // does.
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);

        webView = (WebView) findViewById(R.id.webview);
        webContainer = (LinearLayout) findViewById(R.id.linearlayout);
    }

    /**
     * @Description 配置文件，通过tasktype_id和requestsource获取html url
     */
    public HashMap<Integer, String> buildPageMap(String requestSource) {
        HashMap<Integer, String> pageMap = new HashMap<>();
        boolean isPingAn = TaskRequestResource.isPingAn(requestSource);

        if (isPingAn) {
            /**************************************平安任务html********************************************************/
            pageMap.put(3, "pa-qingjiuyuan.html");
            pageMap.put(4, "pa-qingjiuyuan.html");
            pageMap.put(5, "pa-qingjiuyuan.html");
            pageMap.put(19, "pa-qingjiuyuan.html");
            pageMap.put(23, "pa-qingjiuyuan.html");
            pageMap.put(24, "pa-qingjiuyuan.html");
            pageMap.put(25, "pa-qingjiuyuan.html");
            pageMap.put(6, "pa-tuoche.html");
            pageMap.put(7, "pa-tuoche.html");
            pageMap.put(27, "pa-kunjing.html");
            pageMap.put(28, "pa-kunjing.html");
            pageMap.put(8, "danfangshigu.html");
            pageMap.put(9, "shuangfangshigu.html");
            pageMap.put(10, "yiliaochakan.html");
            pageMap.put(11, "dingsunchakan.html");
            pageMap.put(21, "yiwaijiuyuan.html");
            pageMap.put(22, "zhongdabing.html");
            pageMap.put(31, "inspection_online.html");
            pageMap.put(32, "inspection_offline.html");
            pageMap.put(34, "songfangdongye.html");
            pageMap.put(36, "pa-qingjiuyuan.html");
            pageMap.put(38, "pa-kunjing.html");
            pageMap.put(37, "pa-kunjing.html");
            pageMap.put(41, "peisongyaoshi.html");
            return pageMap;
        }

        pageMap.put(3, "chongqi.html");
        pageMap.put(4, "huantai.html");
        pageMap.put(5, "dadian.html");
        pageMap.put(19, "dianpinshangmen.html");
        pageMap.put(23, "jianyiweixiu.html");
        pageMap.put(24, "songyou.html");
        pageMap.put(25, "songshui.html");
        pageMap.put(6, "jiuyuantuoche.html");
        pageMap.put(7, "dingsuntuoche.html");
        pageMap.put(27, "yibantuokun.html");
        pageMap.put(28, "diaozhuangjiuyuan.html");
        pageMap.put(8, "danfangshigu.html");
        pageMap.put(9, "shuangfangshigu.html");
        pageMap.put(10, "yiliaochakan.html");
        pageMap.put(11, "dingsunchakan.html");
        pageMap.put(21, "yiwaijiuyuan.html");
        pageMap.put(22, "zhongdabing.html");
        pageMap.put(31, "inspection_online.html");
        pageMap.put(32, "inspection_offline.html");
        pageMap.put(34, "songfangdongye.html");
        pageMap.put(36, "jianyiweixiu.html");
        pageMap.put(38, "diaozhuangjiuyuan.html");
        pageMap.put(37, "yibantuokun.html");
        pageMap.put(41, "peisongyaoshi.html");
        return pageMap;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tools_left) {
            releaseWebView();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taskflow_norm);
        initViews();
        initEvents();
        // Runs last because loading the page needs the WebView that initViews has just found.
        loadFromIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            releaseWebView();
            finish();
            // Returning false without calling super skips the default back handling, since the
            // activity has already been finished.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
