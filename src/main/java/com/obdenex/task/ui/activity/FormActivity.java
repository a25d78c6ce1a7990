/*
 * Shows a web form in a BridgeWebView run by FormPresenter, which gets the activity, the view and
 * the launching intent. A file chooser result is passed to the presenter's pending upload
 * callback, and the back key is swallowed.
 */
package com.obdenex.task.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.task.presenter.FormPresenter;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class FormActivity extends BaseCyyActivity {

    private BridgeWebView bridgeWebView;
    private FormPresenter presenter;

    @Override
    protected void initEvents() {
        // Needs the web view, so initViews must run first.
        presenter = new FormPresenter(this,bridgeWebView,getIntent());
    }

    @Override
    protected void initViews() {
        bridgeWebView = (BridgeWebView) findViewById(R.id.my_webview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        initViews();
        initEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bridgeWebView != null)
            bridgeWebView.destroy();
    }

    public void loadDataFail(){
        showShortToast("数据异常，请尝试重启APP");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel or an empty result sends null to the callback, and the callback is cleared so
        // each request gets exactly one value.
        if (requestCode == presenter.fileChooserRequestCode) {

            if (presenter.fileUploadCallback == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            presenter.fileUploadCallback.onReceiveValue(result);
            presenter.fileUploadCallback = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back neither closes the screen nor navigates
        // the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
