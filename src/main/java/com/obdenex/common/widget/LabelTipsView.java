/*
 * Wraps an inflated content layout in a FrameLayout with a dismissible tip bar laid over it, and
 * drives that bar from network state. The constructor registers a network listener and checks
 * availability on an IO thread. The bar appears when the network is down and the user is logged
 * in, and hides when the network is up. setTips reuses the bar for other text and disableTips
 * hides it. getView returns the container to attach, and destory must be called to unregister the
 * listener.
 */
package com.obdenex.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.utils.StringUtils2;

import app.user.LoginSession;

public class LabelTipsView {
    private Context    mContext;
    private FrameLayout mFrameLayout;
    private View tipsLayout;
    private TextView   labelTips;
    private String     lastTipType = "";

    public View getView() {
        return mFrameLayout;
    }

    /**
     * The registered listener refers to this object's views, so they stay reachable and keep
     * receiving updates until this is called.
     */
    public void destory() {
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(mListener)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(mListener);
        }
    }

    public void disableTips() {
        if (tipsLayout == null) {
            return;
        }
        tipsLayout.setVisibility(View.GONE);
    }

    /**
     * Empty content is ignored, so the bar keeps its previous text and visibility; any other
     * content shows the bar even if it was closed.
     */
    public void setTips(String content) {
        if (tipsLayout == null) {
            return;
        }
        if (labelTips == null) {
            return;
        }
        if(StringUtils2.isEmpty(content)){
            return;
        }
        tipsLayout.setVisibility(View.VISIBLE);
        labelTips.setText(content);
    }

    private int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension by name and returns 0 when that
        // resource does not exist.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public LabelTipsView(Context context, @LayoutRes int layoutId) {
        mContext = context;
        // Inflated with no parent, so its root layout params are replaced by the MATCH_PARENT
        // params given to addView.
        View view = LayoutInflater.from(context).inflate(layoutId, null);

        tipsLayout = LayoutInflater.from(context).inflate(R.layout.view_top_label_tips, null);
        FrameLayout.LayoutParams tipsLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: if dip2px returns 144 for 48 and the status bar is 72 px, the bar sits 216 px
        // below the top of the container.
        tipsLP.setMargins(0, ScreenUtils.dip2px(context, 48) + getStatusBarHeight(context), 0, 0);

        labelTips = tipsLayout.findViewById(R.id.label_tip);

        tipsLayout.findViewById(R.id.label_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only hides the bar; the next disconnect or setTips call shows it
                        // again.
                        tipsLayout.setVisibility(View.GONE);
                    }
                });

        mFrameLayout = new FrameLayout(context);
        mFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                  ViewGroup.LayoutParams.MATCH_PARENT));
        mFrameLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the content so that it draws on top of it.
        mFrameLayout.addView(tipsLayout, tipsLP);

        // 判断有没有监听器，没有再重新加，否则可能会有相同的监听器
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(mListener)) {
            NetworkUtils.registerNetworkStatusChangedListener(mListener);
        }

        if (labelTips != null) {
            labelTips.setText(mContext.getString(R.string.network_connect_fail));
            // Debounced so that repeated taps open the wireless settings only once.
            ClickUtils.applySingleDebouncing(labelTips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkUtils.openWirelessSettings();
                }
            });

        }


        // The listener reports only changes, so availability is checked once in the background and
        // the result is applied on the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return NetworkUtils.isAvailable();
            }

            @Override
            public void onSuccess(Boolean result) {
                // Offline while logged out leaves the bar in whatever state it already has.
                if (result == false) {
                    if (LoginSession.getInstance().isLoggedIn()) {
                        tipsLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }
            }
        });

    }


    private NetworkUtils.OnNetworkStatusChangedListener mListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            if (tipsLayout != null) {
                tipsLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onDisconnected() {
            // Shows the bar only for logged-in users. A connect event hides the bar whatever put
            // it there, including text from setTips.
            if (tipsLayout != null) {
                if (LoginSession.getInstance().isLoggedIn()) {
                    tipsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };
}
