package com.obdenex.mainframe;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.session.TaskManager;

import app.user.LoginSession;

import com.blankj.utilcode.util.PermissionUtils;
import com.dradavel.ciara.util.ClickUtils;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.activities.SysActivityEvent;
import com.obdenex.activities.SysActivityManager;
import com.obdenex.activities.entity.SysActivityBean;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.TipsEvent;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.map.AddressUpdateGate;
import com.obdenex.common.map.DecodeGeoManager;
import com.obdenex.common.map.GeoData;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.ClickShowSelectCar;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

import com.obdenex.user.audit.AuditChecker;

/**
 * 首页在线状态
 */
public class MainStatusFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout addressLayout;
    private TextView addressText;
    private RelativeLayout headerLayout;
    private TextView titleCenterText;
    private TextView rightText;
    private ImageView downIcon;
    private LinearLayout carInfoLayout;
    private TextView carNumberText;
    private ImageView carNumberArrow;

    /**
     * 背景
     */
    private RelativeLayout statusBackground;
    private TextView statusText;
    private ImageView faceImage;
    private Button statusButton;
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
    private ValueAnimator fadeAnimator;
    private Animator.AnimatorListener animatorListener;
    private GifDrawable faceGif;
    private ImageView activityImage;
    private LinearLayout mapLayout;
    private MainMapFragment mapFragment;
    /**
     * Tri-state pending status: null means nothing is waiting, so the fallback timer's
     * applyOnlineStatus(pendingOnline) does nothing once the status has already been applied.
     */
    private Boolean pendingOnline;
    private String carNumber;
    private boolean hasBoundCar;
    /**
     * Last status confirmed by the server or pushed through setOnlineFromServer; toggleOnline
     * flips against it, and updateButtonStyle redraws from it, so a failed request falls back to
     * the old look.
     */
    private boolean online;
    /**
     * True from sending a status packet until its success, failure or timeout callback, or a send
     * exception; setOnlineFromServer ignores pushes while it is set.
     */
    private boolean requesting;
    private boolean waitAnimating;//是否正在待接单动画
    /**
     * Kept even before the views exist so initViews can apply it to the header once inflated.
     */
    private boolean headerVisible = true;
    /**
     * Bound to the main looper so the delayed refresh can touch views; only MSG_REFRESH_ADDRESS is
     * acted on, and returning false lets the Handler's own empty handleMessage run as well.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_REFRESH_ADDRESS) {
                refreshLocationAddress();
            }
            return false;
        }
    });
    private static final int MSG_REFRESH_ADDRESS = 111;

    /**
     * True only when the parent is the processing-task list fragment and it reports itself
     * visible; any other parent, or none, counts as not ready and keeps the address from
     * refreshing.
     */
    private boolean isParentListReady() {
        if (getParentFragment() != null && getParentFragment() instanceof MainFullProcessingTaskListFragment) {
            MainFullProcessingTaskListFragment fragment = ((MainFullProcessingTaskListFragment) getParentFragment());
            if (fragment != null) {
                return fragment.isVisibleToUser;
            }
        }
        return false;
    }
    /**
     * The result is posted to the main-thread handler before addressText is touched; isInvalid is
     * checked before posting and again when the runnable runs, since the fragment can become
     * invalid in between.
     */
    private DecodeGeoManager.GeoCallback addressCallback = new DecodeGeoManager.GeoCallback() {
        @Override
        public void onResult(@Nullable String address, @Nullable String city) {
            if(isInvalid()){
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(isInvalid()){
                        return;
                    }
                    if (addressText != null) {
                        // A null or empty address shows the loading text instead of leaving stale
                        // text.
                        if (!TextUtils.isEmpty(address)) {
                            addressText.setText(address);
                        } else {
                            addressText.setText(getString(R.string.mylocation_loading));
                        }
                    }
                    if (UrlUtils.isInternalBuild()) {
                        Log.i("DecodeGeoMgr", " address = " + address);
                    }
                }
            });
        }
    };
    /**
     * 启动计时器[2s]
     * 到达2s后应用待定的在线状态
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(2000, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The animation callbacks pass their own boolean, so only this fallback relies on
            // pendingOnline; it is null once the status was applied, which makes this call a
            // no-op.
            applyOnlineStatus(pendingOnline);
        }
    };

    /**
     * Number of dots currently appended to the waiting label by waitAnimTimer.
     */
    private int dotCount = 0;
    // 待接单文字的省略号动画
    private CountDownTimer waitAnimTimer = new CountDownTimer(2400, 800) {
        @Override
        public void onTick(long millisUntilFinished) {
            String label = getString(R.string.label_wait_order);
            // If the status text no longer holds the waiting label, for example after onTipsEvent
            // replaced it or the UI went offline, the animation stops itself instead of appending
            // dots.
            if (TextUtils.isEmpty(statusText.getText().toString()) || !statusText.getText().toString().contains(label)) {
                startWaitAnimation(false);
                return;
            }

            // Each 800 ms tick adds one dot: with dotCount now 2 the text becomes the label
            // followed by "..".
            dotCount++;

            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < dotCount; i++) {
                dots.append(".");
            }
            statusText.setText(label + dots.toString());
        }

        @Override
        public void onFinish() {
            // Resetting the count and restarting this same timer makes the dots cycle from one
            // again, looping until startWaitAnimation(false) cancels it.
            dotCount = 0;
            start();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent and returned directly; the super call's return
        // value is not used.
        View view = inflater.inflate(R.layout.frag_main_status, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        // Enables coarse geo decoding while this view exists; onHiddenChanged, onPause, onResume
        // and onDestroy switch the same gate with visibility.
        AddressUpdateGate.INSTANCE.setCoarseDecodeEnabled(true);
        // This registration is paired with removeCallBack in onDestroyView.
        DecodeGeoManager.INSTANCE.addCallBack(this.addressCallback);
    }

    @Override
    protected void initListeners() {
        statusButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        activityImage.setOnClickListener(this);
        // The in-content car info row reuses the header's car-number action through
        // onCarInfoClick.
        carInfoLayout.setOnClickListener(this::onCarInfoClick);
    }

    @Override
    protected void initViews(View view) {
        headerLayout = view.findViewById(R.id.header);
        titleCenterText = view.findViewById(R.id.tv_title_center);
        rightText = view.findViewById(R.id.tv_right);
        downIcon = view.findViewById(R.id.im_down);
        // Registered here rather than in initListeners; in onClick, tv_right leads to the host's
        // fetchCarsAndConfig.
        rightText.setOnClickListener(this);
        statusBackground = view.findViewById(R.id.rl_status_background);
        statusText = view.findViewById(R.id.tv_status);
        faceImage = view.findViewById(R.id.iv_anim_face);
        statusButton = view.findViewById(R.id.btn_status);
        addressLayout = view.findViewById(R.id.ll_location_address);
        addressText = view.findViewById(R.id.tv_location_address);
        mapLayout = view.findViewById(R.id.ll_map);
        activityImage = view.findViewById(R.id.iv_activity);
        carInfoLayout = view.findViewById(R.id.ll_content_car_info);
        carNumberText = view.findViewById(R.id.tv_content_car_number);
        carNumberArrow = view.findViewById(R.id.iv_content_car_number);
        ((MainActivity)getHostActivity()).refreshFragments();
        // Reapplies a header visibility set through setHeaderVisible before the header view
        // existed.
        setHeaderVisible(headerVisible);

    }

    @Override
    protected void initData() {
        titleCenterText.setText(R.string.app_name);
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Shows the last cached location name right away, before the geo decoder reports.
        if (!TextUtils.isEmpty(TaskManager.getInstance().getLocationName())) {
            addressText.setText(TaskManager.getInstance().getLocationName());
        }
    }

    /**
     * 车牌信息点击
     */
    private void onCarInfoClick(View view) {
        // Delegates to the header's tv_right click so both car-number entries trigger the same
        // action.
        rightText.performClick();
    }

    /**
     * 在线状态，检测权限
     */
    private void checkLocationPermission() {
        // Both fine and coarse location must be granted to toggle; otherwise the host is asked for
        // permission (only when it is MainActivity) and no toggle happens in this call.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            toggleOnline();
            return;
        }
        if (getHostActivity() instanceof MainActivity) {
            ((MainActivity) getHostActivity()).requestLocationPermission();
        }
    }

    private void showUnbindDialog() {
        // Shown only before going online; only the cancel action is handled here, and it continues
        // to the permission check and toggle.
        ClickShowSelectCar.showUnbindCarDialog(getContext(), new ClickShowSelectCar.ActionDialogCallback() {
            @Override
            public void onCancelClick() {
                checkLocationPermission();
            }
        });
    }

    /**
     * 在线开关
     */
    private void toggleOnline() {
        ((MainActivity) getHostActivity()).setStatusMaskVisible(true);
        // The mask's reveal origin is the button's horizontal centre, with its top edge moved up
        // half a height and down by the status-bar height; e.g. a 200×60 button at window (100,
        // 800) with a 50 px status bar gives x = 100 + 100 = 200 and y = 800 − 30 + 50 = 820.
        int[] location = new int[2];
        statusButton.getLocationInWindow(location);
        int x = location[0] + (statusButton.getMeasuredWidth() / 2);
        int y = location[1] - (statusButton.getMeasuredHeight() / 2) + ScreenUtils.getStatusBarHeight(getHostActivity());
        ((MainActivity) getHostActivity()).updateStatusMaskProgress(x, y);
        // Requests the opposite of the last status confirmed by the server.
        setOnlineState(!online);
        // online has not changed yet, since only a server reply updates it, so this order sync
        // runs when the tap starts going online.
        if (!online) {
            ConnectionManager.getInstance().syncOrders();
        }
    }

    public void setStatusAlpha(int alpha) {
        // Maps an alpha of 0–255 to the view's 0–1 range, e.g. 128 becomes about 0.5.
        statusButton.setAlpha(alpha / 255f);
    }

    /**
     * 提交在线状态
     *
     * @param online true: 在线 false：离线
     */
    public void commitStatus(boolean online) {
        // Restores full opacity in case setStatusAlpha dimmed the button; the request below
        // carries an empty car number.
        statusButton.setAlpha(1.0f);
        sendStatusRequest(online, "");
    }

    @Deprecated
    private void reconnectSocket() {
        // Reports the local network as lost once, then as back five times in a row.
        ConnectionManager.getInstance().onLocalNetLost();
        for (int i = 0; i < 5; i++) {
            LogUtils.e("尝试开启", " mLastReconnectFinish onstart：" + i);
            ConnectionManager.getInstance().onLocalNetOk();
        }
    }

    /**
     * 延迟刷新定位地址
     */
    public void scheduleLocationRefresh(boolean first) {
        // Dropping every pending message first collapses repeated calls within 300 ms into a
        // single refresh.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_ADDRESS, 300);
    }

    /**
     * 在线状态，动画展示
     *
     * @param online true：在线 false：离线
     */
    public void showStatusAnimation(final boolean online) {
        // Remembered so timeoutTimer can apply the status if neither the GIF nor the fade has done
        // so within 2 s.
        pendingOnline = online;

        if (null != timeoutTimer) {
            // Cancel-then-start restarts the full 2 s window on every call rather than keeping an
            // earlier deadline.
            timeoutTimer.cancel();
            timeoutTimer.start();
        }

        if (online) {
            statusBackground.setBackgroundResource(R.drawable.bg_main_status_on);
            statusText.setTextColor(getResources().getColor(R.color.common_color_white));
            statusButton.setBackgroundResource(R.drawable.selector_main_status_on);
            statusButton.setTextColor(getResources().getColor(R.color.common_text2));
            try {
                // The GIF and its listener are built once; the listener captures online, which is
                // always true because only this branch creates it. Loop count 1 makes it play
                // once, and reset replays it on each call.
                if (faceGif == null) {
                    faceGif = new GifDrawable(getResources(), R.drawable.gif_status_on);
                    faceGif.setLoopCount(1);
                    faceGif.addAnimationListener(frameIndex -> onFaceGifFrame(online, frameIndex));
                }
                faceImage.setImageDrawable(faceGif);
                faceGif.reset();
            } catch (IOException e) {
                e.printStackTrace();
                // If the GIF cannot be loaded, the status is applied at once instead of after an
                // animation.
                applyOnlineStatus(online);
            }
        } else {
            // Built on the first offline transition only, so the listener's captured online is
            // always false; later calls just restart the same 500 ms animation.
            if (null == fadeAnimator) {
                fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(500);
                animatorUpdateListener = MainStatusFragment.this::onFadeUpdate;
                fadeAnimator.addUpdateListener(animatorUpdateListener);
                animatorListener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Restores the full opacity that onFadeUpdate left partly faded before
                        // applying the offline status.
                        faceImage.setImageAlpha(255);
                        applyOnlineStatus(online);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                };
                fadeAnimator.addListener(animatorListener);
            }
            fadeAnimator.start();
        }
    }

    private void onFaceGifFrame(boolean online, int frameCount) {
        // Runs when the single GIF loop completes and applies the status captured when the
        // listener was built.
        applyOnlineStatus(online);
    }

    private void onFadeUpdate(ValueAnimator animation) {
        // Cross-fades the face: up to 0.5 the "on" icon fades out, above it the "off" icon fades
        // in; e.g. 0.25 gives the on icon alpha (int)(255 × 0.75) = 191, and 0.8 gives the off
        // icon alpha 204.
        float process = (float) animation.getAnimatedValue();
        if (process > 0.5) {
            faceImage.setImageResource(R.drawable.ic_status_off);
            faceImage.setImageAlpha((int) (255 * process));
        } else {
            faceImage.setImageResource(R.drawable.ic_status_on);
            faceImage.setImageAlpha((int) (255 * (1 - process)));
        }
    }

    private void hideMapFragment() {
        showMapFragment(false);
    }

    /**
     * 加载活动Icon
     */
    private void loadActivityIcon() {
        // Runs posted to the UI thread from refreshActivityIcon, so the fragment may already be
        // gone by then.
        if (isInvalid()) {
            return;
        }
        SysActivityBean bean = SysActivityManager.getInstance().getSysActivity();
        // With no current activity the icon is hidden.
        if (bean == null) {
            activityImage.setVisibility(View.GONE);
            return;
        }
        ImageLoader.loadGifOrImage(getContext(), activityImage, bean.getActivityIconUrl(), R.drawable.avator_defaultloading);
        activityImage.setVisibility(View.VISIBLE);
    }

    /**
     * 添加在线状态
     */
    private void setOnlineState(boolean online) {
        // Going online only switches the host's helper state and shows the online UI; no status
        // packet is sent on this path. Going offline runs the fade, which ends in
        // applyOnlineStatus(false).
        if (online) {
            ((MainActivity) getHostActivity()).setHelperState(online);
            updateStatusUi(true);
        } else {
            showStatusAnimation(false);
        }
    }

    /**
     * 开始或停止待接单动画
     */
    private void startWaitAnimation(boolean start) {
        if (start) {
            // Starts only once, and only when the status text shows the waiting label, which
            // updateStatusUi(true) sets just before calling this.
            if (waitAnimating) {
                return;
            }
            String waitStr = getString(R.string.label_wait_order);
            if (TextUtils.isEmpty(statusText.getText().toString()) || !statusText.getText().toString().contains(waitStr)) {
                return;
            }
            waitAnimTimer.start();
            dotCount = 0;
            waitAnimating = true;
        } else {
            // The null check covers the timer being released in onDestroy.
            if (waitAnimTimer != null) {
                waitAnimTimer.cancel();
            }
            dotCount = 0;
            waitAnimating = false;
        }
    }

    /**
     * 应用在线状态
     */
    private void applyOnlineStatus(Boolean online) {
        // Only the fallback timer can pass null, namely after pendingOnline was cleared by an
        // earlier apply.
        if (null == online) return;
        if (online) {
            faceImage.setImageResource(R.drawable.ic_status_on);
            // Only the online path sends a status packet; the offline path below updates the local
            // UI and the host's helper state only.
            commitStatus(online);
        } else {
            faceImage.setImageResource(R.drawable.ic_status_off);
            statusBackground.setBackgroundResource(R.color.color_f1f1f1);
            // The host can be gone by the time an animation or timer fires, so the colour and
            // helper-state updates are skipped then.
            if (getHostActivity() != null) {
                statusText.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.common_text2));
                ((MainActivity) getHostActivity()).setHelperState(online);
            }
        }
        if (online) {
            if (faceGif != null) {
                faceGif.stop();
            }
        } else {
            fadeAnimator.cancel();
        }
        // Clearing the pending value turns a later fallback-timer finish into a no-op.
        pendingOnline = null;
    }

    private void showMapFragment(boolean show) {
        // The map fragment is created and added to ll_map on the first show, then only shown or
        // hidden; its option callback hides it again. Hiding before it exists only collapses the
        // container.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        if (show) {
            if (null == mapFragment) {
                mapFragment = new MainMapFragment();
                mapFragment.setOnOptionListener(() -> hideMapFragment());
                transaction.add(R.id.ll_map, mapFragment);
            }
            transaction.show(mapFragment).commit();
            mapLayout.setVisibility(View.VISIBLE);
        } else {
            if (null != mapFragment) {
                transaction.hide(mapFragment).commit();
            }
            mapLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 请求提交服务器状态
     *
     * @param online: true: 在线 or false：离线
     */
    public void sendStatusRequest(final boolean online, String carNumber) {
        // The send time doubles as the message id and is passed both inside the packet and to send
        // alongside the listener.
        long message_id = System.currentTimeMillis();
        requesting = true;
        try {
            ConnectionManager.getInstance().send(online ? ImRequestBuilder.buildOnline(LoginSession.getInstance().getToken(), carNumber, message_id)
                    : ImRequestBuilder.buildOffline(LoginSession.getInstance().getToken(), carNumber, message_id), message_id, new Packetlistener() {
                @Override
                public void onFaild() {
                    // requesting is cleared before the host check, so a finished activity cannot
                    // leave it set.
                    requesting = false;
                    if (getHostActivity() == null || getHostActivity().isFinishing()) {
                        return;
                    }
                    ((MainActivity) getHostActivity()).setStatusMaskVisible(false);
                    // online is unchanged on failure, so this redraws the button in the status it
                    // had before the tap.
                    updateButtonStyle();
                    showStatusToast(online, R.string.common_load_fail);
                }

                @Override
                public void onSuccess(Object element) {
                    requesting = false;
                    if (getHostActivity() == null || getHostActivity().isFinishing()) {
                        return;
                    }
                    IMResponseResult basePojo = ImResponseParser.parseResponse(element.toString());
                    // Only code 200 commits the new status; any other code shows the server's info
                    // text and leaves online as it was, while the mask is hidden either way.
                    if (basePojo.getCode() == 200) {
                        MainStatusFragment.this.online = online;
                        updateStatusUi(online);
                    } else {
                        ToastUtils2.showWithDuration(basePojo.getInfo(), Toast.LENGTH_SHORT);
                    }
                    ((MainActivity) getHostActivity()).setStatusMaskVisible(false);
                }

                @Override
                public void onTimeout() {
                    requesting = false;
                    if (getHostActivity() == null || getHostActivity().isFinishing()) {
                        return;
                    }
                    ((MainActivity) getHostActivity()).setStatusMaskVisible(false);
                    // The timeout path also makes the button clickable again before restyling it.
                    statusButton.setClickable(true);
                    updateButtonStyle();
                    showStatusToast(online, R.string.common_load_timeout);
                }
            });
        } catch (Exception e) {
            // A send that throws is handled like a failure.
            requesting = false;
            if (getHostActivity() != null && !getHostActivity().isFinishing()) {
                ((MainActivity) getHostActivity()).setStatusMaskVisible(false);
                updateButtonStyle();
                showStatusToast(online, R.string.common_load_fail);
            }
        }
    }

    /**
     * 更新UI显示在线状态
     */
    public void setOnlineFromServer(boolean online) {
        // Server pushes are ignored while the mask is up or a request is pending, so they cannot
        // overwrite a change the user just started.
        if (!((MainActivity) getHostActivity()).isStatusMaskVisible() && !requesting) {
            this.online = online;
            updateStatusUi(online);
        }
    }

    public void setCarNumber(String carNumber, boolean hasCar) {
        this.carNumber = carNumber;
        this.hasBoundCar = hasCar;
        if (headerLayout != null) {
            LogUtils.writeLog(getContext(), "mIsShowBoundCar:" + hasBoundCar + ",setCarNumber visible:" + headerLayout.getVisibility());
        }
        // With the header showing, the car number goes on the header's right text; otherwise it
        // appears in the in-content car row.
        if (headerLayout != null && headerLayout.getVisibility() == View.VISIBLE) {
            updateCarNumberButton();
        } else {
            updateCarInfoVisibility();
        }
    }

    public void setHeaderVisible(boolean visible) {
        this.headerVisible = visible;
        // Before initViews runs, the value is only stored.
        if (headerLayout == null) return;
        if (visible) {
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    private void showStatusToast(boolean online, @StringRes int message) {
        String action = online ? getString(R.string.main_status_action_online) : getString(R.string.main_status_action_offline);
        // The message resource is a format pattern taking the online or offline action word, so
        // one string serves both directions.
        String text = String.format(getString(message), action);
        ToastUtils2.show(text);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding does not pause a fragment, so resumed is also driven from here and then read by
        // refreshLocationAddress.
        resumed = !hidden;
        // The same 300 ms debounced refresh as scheduleLocationRefresh; when hidden it ends in
        // stopping the decoder.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_ADDRESS, 300);
        startWaitAnimation(!hidden);
        // On becoming visible, the task list, activity info and orders are refreshed.
        if (!hidden) {
            ((MainActivity) getHostActivity()).refreshProcessingTaskList();
            SysActivityManager.getInstance().fetchActivity(getHostActivity());
            ConnectionManager.getInstance().syncOrders();
        }
        AddressUpdateGate.INSTANCE.setCoarseDecodeEnabled(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        startWaitAnimation(false);
        resumed = false;
        // Removing pending messages keeps a delayed refresh from restarting decoding after the
        // pause.
        handler.removeCallbacksAndMessages(null);
        // This runs after resumed is set to false, so the call goes to stop and decoding stops.
        refreshLocationAddress();
        AddressUpdateGate.INSTANCE.setCoarseDecodeEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before scheduling, so the delayed refresh sees the fragment as resumed.
        resumed = true;
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_ADDRESS, 300);
        startWaitAnimation(true);
        ((MainActivity) getHostActivity()).refreshProcessingTaskList();
        SysActivityManager.getInstance().fetchActivity(getHostActivity());
        AddressUpdateGate.INSTANCE.setCoarseDecodeEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending refreshes and releases both timers; showStatusAnimation and the stop
        // path of startWaitAnimation check for the nulled timers.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mapFragment != null) mapFragment.onDestroy();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (waitAnimTimer != null) {
            waitAnimTimer.cancel();
            waitAnimTimer = null;
        }
        AddressUpdateGate.INSTANCE.setCoarseDecodeEnabled(false);
    }

    @Override
    public void onDestroyView() {
        // Removed before super, so the geo callback registered in onViewCreated no longer reaches
        // this view.
        DecodeGeoManager.INSTANCE.removeCallBack(addressCallback);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_status:
                // Guards run in order: no logged-in user, a blocked audit status, a fast repeat
                // tap, then a status change already in progress with the mask visible.
                if (LoginSession.getInstance().getUser() == null) {
                    return;
                }
                if (AuditChecker.INSTANCE.isAuditBlocked(getHostActivity(),
                        LoginSession.getInstance().getUser().registerAuditStatus)) {
                    return;
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (((MainActivity) getHostActivity()).isStatusMaskVisible()) {
                    return;
                }
                // Going online first shows the unbind-car dialog; going offline goes straight to
                // the permission check and toggle.
                if (!online) {
                    showUnbindDialog();
                } else {
                    checkLocationPermission();
                }
                break;
            case R.id.iv_activity:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                SysActivityManager.getInstance().openDetail(getHostActivity());
                break;
            case R.id.ll_location_address:
                // Opens the map only with both location permissions; otherwise asks the host for
                // them.
                if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    showMapFragment(true);
                } else {
                    if (getHostActivity() instanceof MainActivity) {
                        ((MainActivity) getHostActivity()).requestLocationPermission();
                    }
                }
                break;
            case R.id.tv_right:
                ((MainActivity) getHostActivity()).fetchCarsAndConfig(0L, true);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        // Only the "self" location is handled: it marks the host's init done and, when the map
        // exists, passes it the MapLocation's coordinates if present, otherwise the event's plain
        // latitude and longitude. Exceptions from the map are swallowed.
        if (event.getType().equals("self")) {
            ((MainActivity) getHostActivity()).markInitDone();
            MapLocation location = event.getBdLocation();
            try {
                if (mapFragment != null) {
                    if (location == null) {
                        mapFragment.showLocation(event.getLatitude(), event.getLongitude());
                    } else {
                        mapFragment.showLocation(location.getLatitude(), location.getLongitude());
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Without a thread mode this runs on the posting thread, so refreshActivityIcon switches to
     * the UI thread before touching views.
     */
    @Subscribe
    public void onSysActivityEvent(SysActivityEvent event) {
        if (event.getType() == SysActivityEvent.TYPE_UPDATED) {
            refreshActivityIcon();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTipsEvent(TipsEvent event) {
        // Replacing the status text also stops the waiting-dot animation on its next tick, since
        // the label is gone; other tip types are ignored.
        switch (event.getType()) {
            case "network_error":
                statusText.setText("网络连接异常");
                break;
            case "socket_error":
                statusText.setText("服务器连接中");
                break;
        }
    }

    private void refreshActivityIcon() {
        getHostActivity().runOnUiThread(() -> loadActivityIcon());
    }


    /**
     * The waiting label must be set before startWaitAnimation(true), which only starts when the
     * text contains it. The offline path writes a task log entry. Both paths then restyle the
     * button and car row from the online field, not from the argument.
     */
    private void updateStatusUi(boolean online) {
        if (null == statusButton) return;
        if (online) {
            statusButton.setText(R.string.task_stop);
            statusText.setText(R.string.label_wait_order);
            statusButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            startWaitAnimation(true);
        } else {
            statusButton.setText(R.string.task_start);
            statusButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            statusText.setText(R.string.main_status_tips);
            TaskUtils.writeTaskLog("下线 ");
        }
        updateButtonStyle();
        updateCarInfoVisibility();
    }

    private void updateCarInfoVisibility() {
        // The content car row shows only when the header is hidden and a car is bound, coloured
        // for the online field; an empty number shows the "绑定车辆" (bind car) placeholder.
        if (headerLayout != null && headerLayout.getVisibility() == View.VISIBLE) {
            carInfoLayout.setVisibility(View.GONE);
        } else {
            if (hasBoundCar) {
                carInfoLayout.setVisibility(View.VISIBLE);
                if (online) {
                    carNumberText.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.common_color_white));
                    carNumberArrow.setImageResource(R.drawable.ic_main_status_arrow_online);
                } else {
                    carNumberText.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.common_text2));
                    carNumberArrow.setImageResource(R.drawable.ic_main_status_arrow_offline);
                }
                if (TextUtils.isEmpty(carNumber)) {
                    carNumberText.setText("绑定车辆");
                } else {
                    carNumberText.setText(carNumber);
                }
            } else {
                if (carInfoLayout != null) carInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    private void updateButtonStyle() {
        // Styles come from the online field, so after a failure or timeout the button returns to
        // its pre-tap look.
        if (!online) {
            statusButton.setBackgroundResource(R.drawable.selector_main_status_off);
            statusButton.setTextColor(ContextCompat.getColor(getContext(), R.color.ciara_white));
            statusBackground.setBackgroundResource(R.color.color_f1f1f1);
            faceImage.setImageResource(R.drawable.ic_status_off);
            statusText.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.common_text3));
        } else {
            statusButton.setBackgroundResource(R.drawable.selector_main_status_on);
            statusButton.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text2));
            statusBackground.setBackgroundResource(R.drawable.bg_main_status_on);
            faceImage.setImageResource(R.drawable.ic_status_on);
            statusText.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.ciara_white));
        }
    }

    private void updateCarNumberButton() {
        // Header counterpart of updateCarInfoVisibility: the right text and arrow show only with a
        // bound car, with the same placeholder for an empty number.
        if (rightText != null) {
            if (hasBoundCar) {
                rightText.setVisibility(View.VISIBLE);
                downIcon.setVisibility(View.VISIBLE);
                rightText.setTextSize(14);
                rightText.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.color_link));
                if (TextUtils.isEmpty(carNumber)) {
                    rightText.setText("绑定车辆");
                } else {
                    rightText.setText(carNumber);
                }
            } else {
                rightText.setVisibility(View.GONE);
                downIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors resume and hidden state; together with isParentListReady it decides whether
     * refreshLocationAddress starts or stops the decoder.
     */
    private boolean resumed = false;

    private void refreshLocationAddress() {
        // The text falls back in order: a permission notice only when both location permissions
        // are denied, the loading text when there is no geo data or its address is empty,
        // otherwise the cached address. When the check fails, the decoder is stopped and the text
        // is left as it was.
        if (resumed && isParentListReady()) {
            GeoData geoData = TaskManager.getInstance().getLastGeoData();
            String address;
            if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && !PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                address = getString(R.string.permission_not_have_location);
            } else if (geoData == null || TextUtils.isEmpty(geoData.locationAddress)) {
                address = getString(R.string.mylocation_loading);
            } else {
                address = geoData.locationAddress;
            }
            if (addressText != null) {
                addressText.setText(address);
            }
            DecodeGeoManager.INSTANCE.start();
        } else {
            DecodeGeoManager.INSTANCE.stop();
        }
    }
}
