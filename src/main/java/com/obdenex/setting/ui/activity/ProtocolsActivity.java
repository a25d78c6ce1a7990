/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the launching
 * intent's action. onCreate reads the action before initViews because both the title and the page
 * depend on it. "ACTION_PRIVATE_POLICY" selects the privacy page and any other action, including
 * none, the agreement. UrlUtils.isUpApiEnabled then chooses between two remote pages, or for the
 * agreement between a remote page and a bundled asset. onDestroy detaches and destroys the
 * WebView.
 */
package com.obdenex.setting.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.config.UrlUtils;

public class ProtocolsActivity extends BaseCyyActivity implements View.OnClickListener {

    private LinearLayout layoutProtocols;
    private WebView webView;
    private String action;

    public void loadProtocolPage(WebView webView) {

        String url;
        // Four outcomes: privacy or agreement, each in an up-API and a default variant; only the
        // default agreement is a local asset file.
        if ("ACTION_PRIVATE_POLICY".equals(action)) {
            if (UrlUtils.isUpApiEnabled()) {
                url = "https://portal.example/privacyPolicyNew.html";
            } else {
                url = "https://www.service.example/app/privacyPolicy.html";
            }
        } else {
            if (UrlUtils.isUpApiEnabled()) {
                url = "https://portal.example/userAgreementNew.html";
            } else {
                url = "file:///android_asset/protocols.html";
            }
        }

        webView.loadUrl(url);

        //解决安全漏洞
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        //解决安全漏洞
        webView.removeJavascriptInterface("searchBoxJavaBridge");
        //避免rce漏洞
        webView.getSettings().setJavaScriptEnabled(false);

        // Page start and error callbacks only defer to the default client; page finish does
        // nothing.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true keeps navigation
                // inside the app.
                view.loadUrl(url);
                return true;
            }
        });
    }


    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // action is already set here because onCreate reads it before calling initViews.
        if("ACTION_PRIVATE_POLICY".equals(action)){
            setTitle(R.string.private_policy);
        }else {
            setTitle(R.string.protocols_title);
        }
        mLeftLayout = findViewById(R.id.iv_tools_left);
        layoutProtocols = findViewById(R.id.layout_protocols);
        webView = findViewById(R.id.webview_protocols);
        loadProtocolPage(webView);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_tools_left) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocols);
        Intent intent = getIntent();
        // The action must be read before initViews, which picks both the title and the page from
        // it.
        action = intent.getAction();
        initViews();
        initEvents();
    }

    //-------------------------------- destroy -------------------------
    @Override
    public void onDestroy() {
        // The WebView is detached from its layout and cleared before destroy so it holds no views
        // once the activity is gone.
        if (webView != null) {
            layoutProtocols.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
