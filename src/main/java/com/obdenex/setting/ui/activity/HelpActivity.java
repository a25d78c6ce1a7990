/*
 * Shows a help page in a WebView, loading the URL that start passes under the HELP_URL extra.
 * setupWebView installs a WebViewClient that hands phone and app-scheme links to the system and
 * puts a network error view above the web view. It also installs a WebChromeClient that sets the
 * title and routes page file pickers through openFileChooser and onActivityResult. Page script
 * reaches saveImage through the jsCall interface, which fetches the image as a file, saves it to
 * an album and reports the result through SaveImageResultRunnable on the UI thread. Back steps
 * through web history before the activity finishes.
 */
package com.obdenex.setting.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.widget.CoreWebView;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.manager.StoragePaths;
import com.obdenex.utils.ToastUtils2;

import java.io.File;

public class HelpActivity extends BaseCyyActivity {
    private final String TAG = "HelpActivity";
    /**
     * Links openFileChooser to onActivityResult and handleFileChooserResult; results with any
     * other request code are ignored.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 10000;
    private String helpUrl;
    private CoreWebView webView;
    /**
     * Held from onShowFileChooser until the picker returns, then given exactly one value and set
     * to null, so a later picker starts clean.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadCallback;
    /**
     * Guards showNetworkErrorView and removeErrorView, so the error view is added at most once and
     * removal is skipped when nothing was added.
     */
    private boolean isErrorViewShown;
    /**
     * Set by onReceivedError so the onPageFinished that follows a failed load keeps the error
     * view; only the next finished load removes it.
     */
    private boolean isNetworkError;

    @Override
    protected void initViews() {
        webView = findViewById(R.id.webview);
    }

    @Override
    protected void initEvents() {
        helpUrl = getIntent().getStringExtra("HELP_URL");
        findViewById(R.id.iv_tools_left)
                .setOnClickListener(this::onBackClick);
        // The web view is configured before the URL check, so it is set up even when the extra is
        // empty and nothing is loaded.
        setupWebView(webView);
        // A null or empty URL only shows a toast and leaves the page blank.
        if (TextUtils.isEmpty(helpUrl)) {
            ToastUtils2.showToast(getString(R.string.json_parse_error));
            return;
        }
        webView.loadUrl(helpUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) {
            return;
        }
        // Nothing is waiting for a file, so a stray result with this code is dropped.
        if (uploadCallback == null && filePathCallback == null) {
            return;
        }
        // Null when the picker was cancelled or returned no data, which tells the page that no
        // file was chosen.
        Uri result = data == null
                || resultCode != RESULT_OK ? null : data.getData();
        // The array callback takes precedence; the single Uri callback is used only when no array
        // callback is pending.
        if (filePathCallback != null) {
            handleFileChooserResult(requestCode, resultCode, data);
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }

    private void goBackOrFinish() {
        if (webView != null) {
            // Each back press first steps back one page in the web history; the activity finishes
            // only once there is no history left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // Clears the web view's child views, form data and cache, including files on disk,
                // before the activity closes.
                webView.removeAllViews();
                webView.clearFormData();
                webView.clearCache(true);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        initViews();
        initEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cookies are accepted in setupWebView and cleared here, so they do not persist after the
        // help page is closed.
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to goBackOrFinish instead of the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setupWebView(WebView webView) {
        CookieManager.getInstance()
                .setAcceptCookie(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("searchBoxJavaBridge");
        // Exposes this activity to page script as jsCall, so the page can call its
        // @JavascriptInterface methods such as saveImage.
        webView.addJavascriptInterface(this, "jsCall");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i(TAG, "onPageFinished---url：" + url);
                // For a load that failed with a disconnect, only the flag is reset and the error
                // view stays. Any other finished load removes the error view.
                if (isNetworkError) {
                    isNetworkError = false;
                } else {
                    removeErrorView();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d(TAG, "onPageStarted---url：" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.i(TAG, JsonManager.toString(error));
                String errorString = JsonManager.toString(error);
                // Only errors whose serialized form contains DISCONNECTED count as network loss.
                // Other load errors are logged and the page is left as the WebView renders it.
                if (!TextUtils.isEmpty(errorString)
                        && errorString.contains("DISCONNECTED")) {
                    isNetworkError = true;
                    try {
                        // Stops the failed load before the error view is shown; a failure to stop
                        // is ignored.
                        view.stopLoading();
                    } catch (Exception e) {
                        //ignore
                    }
                    showNetworkErrorView();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link containing tel: followed by the help phone string is handled by
                // PhoneCaller, which goes through the permission check. Returning true keeps the
                // WebView from loading it.
                if (url.contains("tel:" + getString(R.string.help_phone))) {
                    PhoneCaller.callPhoneWithPermission(getContext(), getString(R.string.help_phone));
                    return true;
                }
                LogUtils.d(TAG, "shouldOverrideUrlLoading---url：" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String command = request.getUrl()
                        .toString();
                LogUtils.d(TAG, command);
                if (command.contains("tel:" + getString(R.string.help_phone))) {
                    PhoneCaller.callPhoneWithPermission(getContext(), getString(R.string.help_phone));
                    return true;
                }
                // These schemes are opened by other apps through ACTION_VIEW. If no app can open
                // them the exception is ignored, and the method still returns true so the WebView
                // never tries to load the scheme itself.
                if (command.startsWith("weixin://")
                        || command.startsWith("alipays://")
                        || command.startsWith("tel:")
                        || command.startsWith("baiduboxapp://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(command));
                        startActivity(intent);
                    } catch (Exception e) {
                        //ignore
                    }
                    return true;
                }
                LogUtils.d(TAG, "shouldOverrideUrlLoading---url：" + command);
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title containing http, such as a page address shown as the title, is replaced
                // by an empty title.
                if (view.getTitle().contains("http")) {
                    setTitle("");
                } else {
                    setTitle(view.getTitle());
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true means this activity owns the callback and must answer it.
                // handleFileChooserResult does this with the picked URIs, or with null on cancel.
                HelpActivity.this.filePathCallback = filePathCallback;
                HelpActivity.this.openFileChooser();
                return true;
            }

        });
    }

    private void removeErrorView() {
        if (!isErrorViewShown) {
            return;
        }
        // Assumes the web view's parent is a LinearLayout with the web view as its last child.
        // Every child before it is removed, which takes out the error view added at index 0.
        LinearLayout linearLayout = (LinearLayout) webView.getParent();
        while (linearLayout.getChildCount() > 1) {
            linearLayout.removeViewAt(0);
        }
        isErrorViewShown = false;
    }

    private void onBackClick(View view) {
        goBackOrFinish();
    }

    @JavascriptInterface
    public void saveImage(final String orgId, final String startTime, final String endTime, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils2.showToast(getString(R.string.html_error));
            return;
        }
        ImageLoader.fetchImageSize(getContext(), imageUrl, (file, width, height) -> saveImageFile(orgId, startTime, endTime, file, width, height));
    }

    private void saveImageFile(String orgId, String startTime, String endTime, File file, int width, int height) {
        // Builds the album file name from the non-empty parts. For example, orgId 12, startTime
        // 0800 and endTime 0900 give 12-0800-0900.jpg, only orgId 12 gives 12-.jpg, and all empty
        // gives .jpg.
        StringBuilder attachNameBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(orgId)) {
            attachNameBuilder.append(orgId + "-");
        }
        if (!TextUtils.isEmpty(startTime)) {
            attachNameBuilder.append(startTime + "-");
        }
        if (!TextUtils.isEmpty(endTime)) {
            attachNameBuilder.append(endTime);
        }
        attachNameBuilder.append(".jpg");
        boolean saveSuccess = StoragePaths.saveToGuideAlbum(getContext(), file, attachNameBuilder.toString());
        // The toast is posted to the UI thread, since this method is reached from the image fetch
        // callback and not directly from the UI.
        runOnUiThread(new SaveImageResultRunnable(HelpActivity.this, saveSuccess));
    }

    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) {
            return;
        }
        if (filePathCallback != null) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    // ClipData holds the URIs when several files are picked; each item's URI fills
                    // the array in order.
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A single picked file arrives as the data string and replaces any ClipData
                    // result, giving a one-element array.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Null is passed when the result is not RESULT_OK or carries no intent, which cancels
            // the page's file request.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }

    }

    private void showNetworkErrorView() {
        if (isErrorViewShown) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) webView.getParent();
        ConstraintLayout errorView = (ConstraintLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_help_center_net_work_error, null);
        // Anything above the web view is cleared first, so a stale view is never left in front of
        // the new error view.
        while (linearLayout.getChildCount() > 1) {
            linearLayout.removeViewAt(0);
        }
        // The error view goes in at index 0 with MATCH_PARENT in both directions, so it fills the
        // parent above the web view; removeErrorView takes it out again.
        linearLayout.addView(errorView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        isErrorViewShown = true;
    }

    /**
     * Entry point used by callers: the URL travels under HELP_URL, which initEvents reads.
     */
    public static void start(Context context, String helpUrl) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("HELP_URL", helpUrl);
        context.startActivity(intent);
    }

    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only openable image content is offered, and the picker's result returns through
        // onActivityResult with REQUEST_CODE_FILE_CHOOSER.
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
    }

}
