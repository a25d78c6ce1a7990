/*
 * Runs the app's main screen: a bottom navigation bar swaps five tab fragments inside one
 * container, and a status mask with a progress animation sits over the task list. onCreate sets up
 * views, a receiver for chat broadcasts and EventBus. It then starts several independent chains: a
 * user-info fetch that stores location and crash-report config, and a location-permission or
 * version check that leads to fetching the car list and possibly a car-selection dialog. The tab
 * fragment fields are filled by onAttachFragment, by initProcessingTaskList and by lazy creation
 * in switchTab, so every tab except the processing list may be null until first opened. EventBus
 * subscribers, all on the main thread, react to status, message, token and restart events.
 * onDestroy undoes the receiver, EventBus and handler registrations made during creation.
 */
package com.obdenex.mainframe;

import app.task.state.TaskInfoCache;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdenex.task.net.AccountApi;

import app.user.LoginSession;

import com.obdenex.user.audit.AuditChecker;

import com.obdenex.mainframe.entity.ChatMessageDao;

import com.blankj.utilcode.util.SPUtils;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.AppUtils;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.IntentUtils;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.NotificationUtils;
import com.dradavel.ciara.util.SDCardUtils;
import com.obdenex.R;
import com.obdenex.SplashActivity;
import com.obdenex.common.ImChatHelper;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.dialog.WhiteListDialog;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.eventtrack.EventTracker;
import com.obdenex.common.manager.UpdateManager;
import com.obdenex.common.manager.WhiteListManager;
import com.obdenex.common.map.DecodeGeoManager;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.SelectCarDialogUtils;
import com.obdenex.impush.dto.SocketResponseUserRegisterMessage;
import com.obdenex.impush.websocket.BatteryUtilsKt;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.mainframe.dialog.AutoOpenPermissionDialog;
import com.obdenex.mainframe.entity.CarsBean;
import com.obdenex.mainframe.entity.ChatMessageBean;
import com.obdenex.mainframe.entity.ChatMessageEvent;
import com.obdenex.mainframe.entity.ConfigBean;
import com.obdenex.mainframe.entity.ServiceAccessIdBean;
import com.obdenex.mainframe.ui.MainNavView;
import com.obdenex.mainframe.ui.MainStatusMaskFrameView;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.manager.StarUploadManager;
import com.obdenex.message.MessageApi;
import com.obdenex.message.MessageCheckUnreadDTO;
import com.obdenex.message.MessageEvent;
import com.obdenex.process_phoenix.AppRestarter;
import com.obdenex.process_phoenix.PhoenixProcessBase;
import com.obdenex.setting.ui.widget.JoinCompanyDialog;
import com.obdenex.task.dto.TaskCancelTypeDTO;
import com.obdenex.user.biz.UserDataBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.entity.User;
import com.obdenex.utils.KeepAliveStarter;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.UserKeyCrypto;
import com.obdenex.utils.rx.RxUtil;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.model.entity.FromToMessage;
import com.tencent.bugly.crashreport.CrashReport;

import com.obdenex.user.dao.UserDao;

import app.push.JpushUtils;

import app.session.TaskManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import rx.functions.Action1;
import rx.functions.Func1;

public class MainActivity extends BaseCyyActivity {

    /**
     * SPUtils key for the crash-report app id. fetchUserInfo writes it from
     * UserKeyCrypto.encryptBgk, and initCrashReport reads it, falling back to its built-in id when
     * the stored value is empty.
     */
    public static final String BUGLY_APP_ID_KEY = "KEY_BUGLY_APP_ID";
    private final int launchFlag = 1;
    private boolean firstRunPending = true;
    /**
     * Main-looper handler for delayed work. connectWebSocket is posted on it, and onDestroy
     * removes every callback it still holds.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily in onResume and then reused, so checkUpdate runs on the same UpdateManager at
     * every resume.
     */
    private UpdateManager activityHelper;
    /**
     * Holds the current GPS prompt. checkGpsEnabled dismisses the previous one before possibly
     * creating another, so repeated resumes do not stack prompts.
     */
    private MyAlertDialog alertDialog;
    /**
     * Registered in registerRec during onCreate and unregistered in onDestroy; those two calls
     * must stay paired, because unregistering a receiver that was never registered throws.
     */
    ImMessageReceiver imReceiver;
    /**
     * Tab fragment references. The processing list is created in onCreate; the other four stay
     * null until their tab is first selected or the fragment manager re-attaches a saved instance,
     * so every use must tolerate null.
     */
    private MainFullProcessingTaskListFragment processingTaskListFragment;
    private MainMessageFragment messageFragment;
    private MainHallFragment hallFragment;
    private MainFullTaskListFragment fullTaskListFragment;
    private MainSettingFragment settingFragment;
    /**
     * When true, onStatusMaskTouch consumes every touch on the status mask layout, blocking the
     * content beneath it.
     */
    private boolean statusMaskVisible;

    /**
     * Starts at the main tab to match the processing fragment added in onCreate. switchTab
     * compares against it and returns early when the tab is already current.
     */
    private int currentTabId = R.id.main_tab_main;
    /**
     * initDone and initTrackPending together time the init-complete tracking event: whichever of
     * markInitDone and the user-info success runs second sends it.
     */
    private boolean initDone = false;
    private boolean initTrackPending = false;
    private JoinCompanyDialog joinCompanyDialog;

    private FrameLayout navigatorLayout;
    private MainNavView mainNavView;

    private FrameLayout navMaskLayout;

    private LinearLayout statusAnimationMaskLayout;
    private MainStatusMaskFrameView statusMaskFrame;

    /**
     * Defaults to 30 until fetchUserInfo replaces it with the server value, or with 120 when the
     * server sends zero or less.
     */
    public int roadApiInterval = 30;

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MainFullProcessingTaskListFragment) {
            processingTaskListFragment = (MainFullProcessingTaskListFragment) fragment;
        } else if (fragment instanceof MainMessageFragment) {
            messageFragment = (MainMessageFragment) fragment;
        } else if (fragment instanceof MainHallFragment) {
            hallFragment = (MainHallFragment) fragment;
        } else if (fragment instanceof MainFullTaskListFragment) {
            fullTaskListFragment = (MainFullTaskListFragment) fragment;
        } else if (fragment instanceof MainSettingFragment) {
            settingFragment = (MainSettingFragment) fragment;
        }
    }

    @Override
    protected void initViews() {
        navigatorLayout = findViewById(R.id.fl_main_navigator);
        mainNavView = findViewById(R.id.main_nav_view);
        navMaskLayout = findViewById(R.id.fl_main_nav_mask);
        statusAnimationMaskLayout = findViewById(R.id.ll_status_animation_mask_frame);
        statusMaskFrame = findViewById(R.id.ll_main_status_frame);

        joinCompanyDialog = new JoinCompanyDialog();
        // The loading indicator is shown while the join code is sent and hidden on either outcome.
        // A successful join pushes the company name into the settings tab.
        joinCompanyDialog.setOnStatusChangeListener(new JoinCompanyDialog.StatusChangeListener() {
            @Override
            public void onCodeSending() {
                showLoading("");
            }

            @Override
            public void onCodeSent() {
                hideLoading();
            }

            @Override
            public void onCodeFailed() {
                hideLoading();
            }

            @Override
            public void onCompanyJoined(String companyName) {
                // The settings fragment is null until its tab is opened, and isAdded skips an
                // instance that is not attached. In both cases the new name is not shown until the
                // settings tab loads its own data.
                if (settingFragment != null && settingFragment.isAdded()) {
                    settingFragment.updateShopName(companyName);
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        mainNavView.setOnNavItemClickListener(this::onNavItemSelected);
        navMaskLayout.setOnTouchListener(this::onNavMaskTouch);
        statusAnimationMaskLayout.setOnTouchListener(this::onStatusMaskTouch);
        statusMaskFrame.setOnAnimationCallback(new MainStatusMaskFrameView.AnimationCallback() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // A shown frame calls setStatusVisible(true); a hidden frame calls
                // setStatusEnabled(false) instead. Each end of the animation then hides the
                // touch-blocking mask layout.
                if (visible) {
                    //显示
                    processingTaskListFragment.setStatusVisible(visible);
                } else {
                    //隐藏
                    processingTaskListFragment.setStatusEnabled(visible);
                }
                // The mask layout is hidden after either direction of the animation, so touches
                // reach the task list again once the animation reports its visibility.
                statusAnimationMaskLayout.setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged(int currentProgress) {
                // Each progress tick from the frame animation is shown as the status count in the
                // processing list.
                processingTaskListFragment.setStatusCount(currentProgress);
            }
        });
    }

    /**
     * Forwards count and step to the status frame. The null check covers calls made before
     * initViews has found the view.
     */
    public void updateStatusMaskProgress(int count, int step) {
        if (statusMaskFrame != null) {
            statusMaskFrame.setCenter(count, step);
        }

    }

    /**
     * Dropped once the activity is finishing or destroyed, and also when the settings tab has
     * never been created.
     */
    public void updateSettingUser(UserDTO userDTO) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (settingFragment != null) {
            settingFragment.updateUser(userDTO);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        initViews();
        initEvents();
        registerRec();

        // The isRegistered check keeps EventBus from throwing on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Posts the IM login broadcast at 500 ms and the order sync at 3000 ms after creation.
        scheduleDelayedTasks();
        fetchUserInfo();
        checkNotificationPermission();

        // Adds the processing list so the main tab, which currentTabId already names, has content
        // from the start.
        initProcessingTaskList();
        fetchUnreadMessages();
        // MAIN_LOC_PERMISSION holds the time of the last location denial, written in
        // requestLocationPermission's onDenied. For example, a denial at time T followed by a
        // relaunch at T plus 5 minutes gives 300,000 ms, which is under 1,200,000, so the request
        // is skipped and checkAppVersion runs directly. A stored 0 always triggers the request.
        long mainLocPermission = AppPreferences.getInstance(this).getLong(AppPreferences.PermissionKeys.MAIN_LOC_PERMISSION);
        // 大于20分钟
        if (System.currentTimeMillis() - mainLocPermission > 20 * 60 * 1000) {
            // Records the auto-start agreement so that showAutoStartDialog later goes straight to
            // the permission request instead of showing its dialog.
            if (!SPUtils.getInstance().getBoolean("HAS_AGREE_START_LIVE_SERVICE", false)) {
                SPUtils.getInstance().put("HAS_AGREE_START_LIVE_SERVICE", true);
            }
            // Both the granted and the denied callbacks of this request call checkAppVersion, so
            // either branch of this if ends in the version and car check.
            requestLocationPermission();
        } else {
            checkAppVersion();
        }
        fetchAccessId();
        initCrashReport();


        // Shown only on a fresh start, not after recreation, and only while battery optimisation
        // is on and AppPreferences.isNeverShowWhiteList returns true.
        if (savedInstanceState == null &&
                BatteryUtilsKt.isBatteryOptimizationEnabled(this)
                && AppPreferences.getInstance(this).isNeverShowWhiteList()
        ) {
            showBatteryWhiteListDialog(this);
        }
        DecodeGeoManager.INSTANCE.startTimer();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerRec in onCreate.
        unregisterReceiver(imReceiver);
        if (autoStartDialog != null) {
            autoStartDialog = null;
        }
        if (alertDialog != null) {
            alertDialog = null;
        }
        if (storagePermissionDialog != null) {
            storagePermissionDialog = null;
        }
        if (batteryWhiteListDialog != null){
            batteryWhiteListDialog = null;
        }

        if (processingTaskListFragment != null) {
            processingTaskListFragment.onDestroy();
        }
        if (messageFragment != null) {
            messageFragment.onDestroy();
        }
        if (hallFragment != null) {
            hallFragment.onDestroy();
        }
        if (fullTaskListFragment != null) {
            fullTaskListFragment.onDestroy();
        }
        if (settingFragment != null) {
            settingFragment.onDestroy();
        }
        WhiteListManager.getInstance().dismissDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (joinCompanyDialog != null) {
            joinCompanyDialog.onDestroy();
        }
        // Removes the pending connectWebSocket post so it cannot run after the activity is gone.
        // The IM login broadcast was posted on a separate Handler and is not covered by this call.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fullTaskListFragment != null
                    && currentTabId == R.id.main_tab_order_list
                    && fullTaskListFragment.isSearching()
            ) {
                fullTaskListFragment.refreshVisibleLists();
                return true;
            }
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returning statusMaskVisible consumes the touch while the mask is meant to block input, and
     * lets it pass otherwise.
     */
    private boolean onStatusMaskTouch(View v, MotionEvent event) {
        return statusMaskVisible;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(StatusInfo statusInfo) {
        if (statusInfo == null) {
            return;
        }
        if (statusInfo.getStatus() == 0) {
            mainNavView.selectHomeTab();
        } else if (statusInfo.getStatus() == 1) {

            // Only the labels "t" and "true" count as online. For example, "false" or a null label
            // gives false, which is logged before setStatusBusy(false) is called.
            String isOnlineStr = statusInfo.getLabel();
            boolean isOnline = false;
            if (isOnlineStr != null &&
                    (isOnlineStr.equals("t") || isOnlineStr.equals("true"))) {
                isOnline = true;
            }
            if (!isOnline) {
                TaskUtils.writeTaskLog("isOnlineStr = " + isOnlineStr);
            }
            // processingTaskListFragment is created in onCreate, so it is set by the time EventBus
            // delivers events to this subscriber.
            processingTaskListFragment.setStatusBusy(isOnline);
        } else if (statusInfo.getStatus() == 2) {
            processingTaskListFragment.updateStatus(true, TaskManager.getInstance().getCurrentServiceId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        if (messageEvent.getAction() == MessageEvent.ACTION_REFRESH_CHECK_UNREAD_AND_LIST) {
            refreshUnreadStatus();
            // The message list is reloaded only when the fragment exists and is not hidden;
            // otherwise only the unread dot is refreshed.
            if (messageFragment != null && !messageFragment.isHidden()) {
                messageFragment.refreshCurrentTab(false, false);
            }
        } else if (MessageEvent.ACTION_ONLY_CHECK_UNREAD == messageEvent.getAction()) {
            refreshUnreadStatus();
        } else if (MessageEvent.ACTION_MESSAGE_SELECTED == messageEvent.getAction()) {
            // The selection is ignored while the activity is not visible (mIsVisible).
            if (!mIsVisible) {
                return;
            }
            // 切换到消息 Tab
            mainNavView.selectMessageTab();
            // The nav bar is moved to the message tab first, then the fragments are swapped.
            // switchTab returns early if the message tab is already current.
            switchTab(R.id.main_tab_message);
            // Posts the category-selected event 500 ms after the tab switch, so the transaction
            // committed in switchTab has had time to run first.
            new Handler().postDelayed(MainActivity::postRefreshEvent, 500);
        }
    }

    private static void postRefreshEvent() {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_CATEGORY_SYSTEM_SELECTED));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("INTENT", "onNewIntent");
        TaskInfoCache.clearCompletedFlags();
        if (intent != null && intent.getBooleanExtra("exit_app", false)) {
            finish();
            System.exit(0);
            System.gc();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SelectCarDialogUtils.getInstances().dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activityHelper == null) {
            activityHelper = new UpdateManager(this);
        }
        StarUploadManager.getInstance().startStarUploadService(getContext());
        activityHelper.checkUpdate();
        // The white-list prompts are shown only while no auto-start dialog is pending, so the two
        // dialogs do not appear together.
        if (autoStartDialog == null) {
            WhiteListManager.getInstance().showWhiteList(MainActivity.this);
            WhiteListManager.getInstance().onActivityResumed(MainActivity.this);
        }

        checkGpsEnabled();
        long sdFreeSize = SDCardUtils.getSDFreeSize();
        // The limit is compared against the raw value from SDCardUtils.getSDFreeSize; at or below
        // 350 the only button of the dialog finishes the activity through exitApp.
        if (sdFreeSize <= 350) {
            new MyAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您手机的内存存储不足，请清理手机内存或SD卡后再运行~")
                    .setPositiveButton("确定", this::exitApp)
                    .create().show();
            return;
        }
        // The refresh runs only when the main tab is current and its fragment is visible, and it
        // goes to the full task list fragment if that fragment exists.
        if (processingTaskListFragment != null
                && processingTaskListFragment.isVisible()
                && currentTabId == R.id.main_tab_main
        ) {
            if (fullTaskListFragment != null) {
                fullTaskListFragment.refreshVisibleLists();
            }
        }
        fetchUnreadMessages();
        AssetUploadManager.getInstance().uploadNext(this);
    }

    /**
     * Button handler for the low-storage dialog: closes the dialog and finishes the activity.
     */
    private void exitApp(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onUrgentlyCallWait(String requestId) {
        if (processingTaskListFragment != null
                && processingTaskListFragment.isVisible()
                && currentTabId == R.id.main_tab_main) {
            processingTaskListFragment.refreshState();
        }
    }

    /**
     * Handles the four actions added in registerRec. The message and unread actions update the
     * stored chat row and then post ChatMessageEvent; the create-chat action stores a chat entry.
     */
    class ImMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.m7.imkfsdk.msgreceiver")) {
                // An empty result from getMessages(1) ends handling before anything is posted.
                // Otherwise the first entry is treated as the newest message.
                if (IMChatManager.getInstance().getMessages(1).size() <= 0)
                    return;
                FromToMessage fromMsg = IMChatManager.getInstance().getMessages(1).get(0);
                String name = fromMsg.displayName;
                String userId = fromMsg.userId;
                String message = fromMsg.message;

                // The preview text becomes a bracketed placeholder for image, file and voice
                // messages, and for text that both starts and ends with a colon. For example,
                // ":smile:" becomes the sticker placeholder, while plain text is kept as is.
                if (fromMsg.msgType.equals("image")) {
                    message = "【图片】";
                } else if (fromMsg.msgType.equals("file")) {
                    message = "【文件】";
                } else if (fromMsg.msgType.equals("voice")) {
                    message = "【语音】";
                } else if (message != null && message.startsWith(":") && message.endsWith(":")) {
                    message = "【表情】";
                }

                int unReadNum = IMChatManager.getInstance().getMsgUnReadCount();

                // The row is looked up by the sender's userId. When no row matches, nothing is
                // stored, and any exception is swallowed, so ChatMessageEvent is posted either
                // way.
                try {
                    ChatMessageDao chatMessageDao = new ChatMessageDao();
                    ChatMessageBean bean = chatMessageDao.queryByOrderNumber(userId);

                    if (bean != null) {
                        bean.setMessage(message);
                        bean.setUnReadNum(unReadNum);
                        bean.setLastTime(System.currentTimeMillis());
                        chatMessageDao.update(bean);
                    }
                } catch (Exception e) {
                }

                // Lets subscribers reload their chat lists after the row update.
                EventBus.getDefault().post(new ChatMessageEvent());
            } else if ("action_finish".equals(action)) {
                Log.e("alkjkdjsks", "============ ");
            } else if (action.equals("com.m7.imkfsdk.unread")) {
                // Same lookup as the message action, but only the unread count is updated; the
                // preview text and timestamp stay unchanged.
                if (IMChatManager.getInstance().getMessages(1).size() <= 0)
                    return;
                FromToMessage fromMsg = IMChatManager.getInstance().getMessages(1).get(0);
                String name = fromMsg.displayName;
                String userId = fromMsg.userId;

                int unReadNum = IMChatManager.getInstance().getMsgUnReadCount();

                try {
                    ChatMessageDao chatMessageDao = new ChatMessageDao();
                    ChatMessageBean bean = chatMessageDao.queryByOrderNumber(userId);

                    if (bean != null) {
                        bean.setUnReadNum(unReadNum);
                        chatMessageDao.update(bean);
                    }
                } catch (Exception e) {
                }

                EventBus.getDefault().post(new ChatMessageEvent());
            } else if (action.equals("com.m7.imkfsdk.createchat")) {
                // The four extras are read under these keys and passed to saveChatMessage in this
                // order.
                String platformId = intent.getStringExtra("agentId");
                String taskId = intent.getStringExtra("plateNumber");
                String plateNumber = intent.getStringExtra("orderNo");
                String toNick = intent.getStringExtra("techGroupId");
                ImChatHelper.getInstance().saveChatMessage(platformId, taskId, plateNumber, toNick);
            }
        }
    }

    public boolean isStatusMaskVisible() {
        return statusMaskVisible;
    }

    /**
     * Sets the touch-consuming flag and shows or hides the mask layout to match it.
     */
    public void setStatusMaskVisible(boolean statusMaskVisible) {
        this.statusMaskVisible = statusMaskVisible;
        if (statusMaskVisible) {
            statusAnimationMaskLayout.setVisibility(View.VISIBLE);
        } else {
            statusAnimationMaskLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the status frame animation. Its onVisibilityChanged callback later hides the mask and
     * updates the processing list.
     */
    public void setHelperState(boolean state) {
        statusMaskFrame.startAnimation(state);
    }


    /**
     * Any touch on the nav mask refreshes the full task list's visible lists and is consumed, so
     * the nav bar underneath cannot be tapped while the mask is shown.
     */
    private boolean onNavMaskTouch(View v, MotionEvent event) {
        if (fullTaskListFragment != null) {
            fullTaskListFragment.refreshVisibleLists();
        }
        return true;
    }

    private void onNavItemSelected(int itemId) {
        switchTab(itemId);
    }

    /**
     * Public entry for other components; does nothing before the processing fragment exists.
     */
    public void refreshProcessingTaskList() {
        if (processingTaskListFragment != null) {
            processingTaskListFragment.refreshState();
        }
    }

    /**
     * Sends the "im_login_ok" action through BroadcastUtils. It is posted 500 ms after onCreate by
     * scheduleDelayedTasks.
     */
    private void sendImLoginBroadcast() {
        Intent ckIntent = new Intent("im_login_ok");
        BroadcastUtils.send(getContext(), ckIntent);
    }

    /**
     * Order sync runs only when TaskManager is not in manual mode.
     */
    private static void connectWebSocket() {
        if (!TaskManager.getInstance().isManual) {
            ConnectionManager.getInstance().syncOrders();
        }
    }

    private void refreshUnreadStatus() {
        fetchUnreadMessages();
    }

    /**
     * Sets the message-tab dot from the server's hasUnRead flag, and clears it when the data is
     * null. A failure leaves the dot unchanged.
     */
    private void fetchUnreadMessages() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<MessageCheckUnreadDTO>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(MessageApi.class).getMessageOverview();
            }

            @Override
            public void onSuccess(BaseResponse2<MessageCheckUnreadDTO> body) {
                // The response can arrive after the activity is finishing or destroyed, so the nav
                // view is not touched then.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (body.getData() != null && body.getData().isHasUnRead()) {
                    mainNavView.setMessageReadStatus(true);
                } else {
                    mainNavView.setMessageReadStatus(false);
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Requests the access id for the "ANDROID" platform. A non-null id is stored in
     * AppPreferences; a failure shows the exception message as a toast.
     */
    private void fetchAccessId() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<ServiceAccessIdBean>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getAccessId("ANDROID");
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse2<ServiceAccessIdBean> stringBaseResponse) {
                if (stringBaseResponse == null || stringBaseResponse.getData() == null) {
                    return;
                }
                String accessId = stringBaseResponse.getData().getAccessId();
                if (accessId != null) {
                    AppPreferences.getInstance(getContext()).
                            setServiceAccessId(stringBaseResponse.getData().getAccessId());
                }
            }
        });
    }

    /**
     * Builds a new processing fragment on every onCreate. addFragment removes any instance with
     * the same tag first, for example one restored after recreation, so one copy stays in the
     * container. refreshState is called on the new instance right after the commit.
     */
    private void initProcessingTaskList() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        processingTaskListFragment = new MainFullProcessingTaskListFragment();
        addFragment("MainFullProcessingTaskListFragment", processingTaskListFragment, transaction);
        transaction.commitAllowingStateLoss();
        processingTaskListFragment.refreshState();
    }

    /**
     * A null transaction is ignored. An existing fragment with the same tag is removed in the same
     * transaction before the new one is added to ll_frag_content under that tag.
     */
    private void addFragment(String tag, Fragment f, FragmentTransaction transaction) {
        if (transaction == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
        }
        transaction.add(R.id.ll_frag_content, f, tag);
    }

    /**
     * Stores the cancel types as a JSON string in AppPreferences; a failure leaves the stored
     * value unchanged.
     */
    private void fetchTaskCancelTypes() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<TaskCancelTypeDTO>>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getTaskCancelTypes();
            }

            @Override
            public void onSuccess(BaseResponse2<List<TaskCancelTypeDTO>> stringBaseResponse) {
                LogUtils.e("initTaskCancelTypeList", "tyypse:" + JsonManager.toString(stringBaseResponse));
                AppPreferences.getInstance(getContext()).setTaskCancelTypes(
                        JsonManager.toString(stringBaseResponse.getData()));
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Runs push setup and crash-report setup on a background thread, and skips both if the
     * activity is already finishing or destroyed.
     */
    private void initCrashReport() {
        new Thread() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                JpushUtils.initPush(CyyApplication.getInstance());

                final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getContext());
                strategy.setAppChannel("official");
                strategy.setAppPackageName("com.obdenex");
                strategy.setAppVersion("3.35.11");
                // The stored id is written by fetchUserInfo, which is still in flight during
                // onCreate, so this may read the value from an earlier launch or nothing. An empty
                // value keeps the built-in id.
                String buglyAppId = SPUtils.getInstance().getString(MainActivity.BUGLY_APP_ID_KEY);

                String appId = "YOUR_BUGLY_APP_ID";

                if (!TextUtils.isEmpty(buglyAppId)) {
                    appId = buglyAppId;
                }
                CrashReport.initCrashReport(CyyApplication.getInstance(), appId, false, strategy);
                CrashReport.putUserData(getContext(), "phone", LoginSession.getInstance().getPhone());
            }
        }.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadEventBus(TokenHolder tokenHolder) {
        plateNumber = tokenHolder.getToken();
        if (tokenHolder.position == 1) {
            showBoundCar = true;
        }
        refreshFragments();
    }

    /**
     * Plate number shown by the settings and processing fragments. It is set by the token event,
     * the car list match and a successful bind.
     */
    private String plateNumber = "";
    private boolean showBoundCar = false;
    private WhiteListDialog autoStartDialog;
    private WhiteListDialog storagePermissionDialog;
    private WhiteListDialog batteryWhiteListDialog;

    /**
     * Pushes the current plate and bound-car flag to whichever of the two fragments exists.
     */
    public void refreshFragments() {
        if (settingFragment != null) {
            settingFragment.hideCarNumber(plateNumber, showBoundCar);
        }
        if (processingTaskListFragment != null) {
            processingTaskListFragment.setStatusText(plateNumber, showBoundCar);
        }
    }

    /**
     * The old prompt is dismissed first. A new prompt is shown only while GPS is off, and it
     * cannot be cancelled, so its settings button is the only way to close it.
     */
    public void checkGpsEnabled() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        // 转到手机设置界面，用户设置GPS
        if (!CommonUtil.isGpsEnabled(getContext())) {

            alertDialog = new MyAlertDialog.Builder(getContext())
                    .setTitle("系统提示")
                    .setMessage("GPS未打开，请前去开启").setCancelable(false)
                    .setPositiveButton("去设置", this::openLocationSettings)
                    .create();
            alertDialog.show();
        }
    }

    /**
     * Closes the GPS prompt and opens the app's location settings.
     */
    private void openLocationSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        IntentUtils.openAppLocationSetting(getContext(), 0);
    }


    /**
     * If the agreement flag is already stored, the dialog is skipped and permission is requested
     * at once. Accepting stores the flag and requests permission; declining goes on to
     * checkAppVersion. Both buttons clear autoStartDialog, which lets onResume show the white-list
     * prompts again.
     */
    private void showAutoStartDialog() {
        if (SPUtils.getInstance().getBoolean("HAS_AGREE_START_LIVE_SERVICE", false)) {
            requestLocationPermission();
            return;
        }
        if (autoStartDialog != null && autoStartDialog.isShowing()) {
            autoStartDialog.dismiss();
        }
        autoStartDialog = new AutoOpenPermissionDialog(this);
        autoStartDialog.setPositiveButton("开启自启动", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestLocationPermission();
                SPUtils.getInstance().put("HAS_AGREE_START_LIVE_SERVICE", true);
                dialog.dismiss();
                autoStartDialog = null;
            }
        });
        autoStartDialog.setCancelButton("暂不开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                autoStartDialog = null;
                checkAppVersion();
            }
        });
        autoStartDialog.show();
    }

    /**
     * Shown at most once per install, because the flag is stored as soon as the dialog appears. It
     * is shown only when StorageAccessUtils reports that all-files access is needed.
     */
    private void showStoragePermissionDialog() {
        boolean hasShown = SPUtils.getInstance().getBoolean("HAS_SHOW_STORAGE_PERMISSION_DIALOG", false);
        if (hasShown) {
            return;
        }
        if (!StorageAccessUtils.needsAllFilesAccess(this)) {
            return;
        }
        if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
            storagePermissionDialog.dismiss();
        }
        storagePermissionDialog = new WhiteListDialog(this);
        storagePermissionDialog.setTitle("授予管理所有文件权限");
        storagePermissionDialog.setContent("为了保证您能及时处理订单，请点击“去设置”按钮，并在随后显示的弹窗内选择“允许”完成配置");
        storagePermissionDialog.setPositiveButton("去设置", (dialog, which) -> {
            StorageAccessUtils.requestAllFilesAccessLimited(MainActivity.this, false);
            dialog.dismiss();
        });
        storagePermissionDialog.setCancelButton("暂不设置", (dialog, which) -> dialog.dismiss());
        storagePermissionDialog.show();
        SPUtils.getInstance().put("HAS_SHOW_STORAGE_PERMISSION_DIALOG", true);
    }

    /**
     * A tip view explains the request while it is pending. Both outcomes remove it and continue to
     * checkAppVersion. A denial also stores the current time, which onCreate compares against its
     * 20-minute window.
     */
    public void requestLocationPermission() {
        addPermissionTipView(R.string.permission_location_title, R.string.permission_location_desc);
        XXPermissions.with(this)
                .permission(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_BACKGROUND_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        removePermissionTipView();
                        checkAppVersion();
                        DecodeGeoManager.INSTANCE.logDebug(" on location permission granted .");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        removePermissionTipView();
                        ToastUtils2.showToast(getString(R.string.location_permission_error));
                        checkAppVersion();
                        AppPreferences.getInstance(MainActivity.this)
                                .setLongValue(AppPreferences.PermissionKeys.MAIN_LOC_PERMISSION, System.currentTimeMillis());
                        TaskUtils.writeTaskLog("denied location permission. " + never);
                    }
                });
    }


    /**
     * Marks the car whose personId matches the config as selected, takes its plate number and
     * moves it to the front of the list. The break right after remove ends the loop before the
     * iterator advances again.
     */
    public void showCarSelection(List<CarsBean.ItemBean> data, ConfigBean config,
                                 double interval, long lastShowCarTime) {
        for (CarsBean.ItemBean item : data) {
            if (!TextUtils.isEmpty(item.getPersonId())) {
                if (item.getPersonId().equals(config.getPersonId())) {
                    item.setSelected(true);
                    // 更新本地显示车牌
                    plateNumber = item.getPlateNumber();
                    // 将绑定车辆提置首位
                    data.remove(item);
                    data.add(0, item);
                    break;
                }
            }
        }
        // interval is an epoch-millisecond deadline from fetchCarsAndConfig. With lastShowCarTime
        // 0, the second clause is always true, so the dialog opens when the plate is empty or now
        // is past the deadline. With a nonzero time and a logged-in session, no dialog is shown.
        long now = System.currentTimeMillis();
        // When the server no longer requires binding but the local must-show flag is set, the
        // session is refreshed.
        if (!config.isMustBoundCar() && AppPreferences.getInstance(this).isMustShowCar()) {
            CyyApplication.getInstance().refreshSession(true);
        }
        if ((TextUtils.isEmpty(plateNumber)
                || now > interval)
                && (0 == lastShowCarTime || !CyyApplication.getInstance().isLoggedIn())) {
            // The must-show flag is set before the dialog opens, so it stays set even if no car is
            // chosen.
            AppPreferences.getInstance(this).markMustShowCar();
            // 展示选车
            SelectCarDialogUtils.getInstances()
                    .showSelectCarDialog(this, data, config.getPhone(), new SelectCarDialogUtils.SelectCarCallback() {
                        @Override
                        public void onSelectCar(CarsBean.ItemBean itemBean) {
                            bindCar(itemBean);
                        }});
        }
        refreshFragments();
    }

    /**
     * On success, stores the current time as the last car-selection time, takes the bound plate,
     * shows a toast and refreshes both fragments. A failure shows the exception message.
     */
    private void bindCar(CarsBean.ItemBean itemBean) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(CarApi.class).bindCar(itemBean.getId());
            }

            @Override
            public void onFailure(Exception e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse2 result) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                AppPreferences.getInstance(MainActivity.this).setLastShowSelectCarTime(System.currentTimeMillis());
                // 更新本地显示车牌
                plateNumber = itemBean.getPlateNumber();
                showShortToast("绑定成功");
                // 刷新UI
                refreshFragments();
            }
        });
    }

    /**
     * Called from checkAppVersion with the last car-selection time and whether the app version
     * changed. The response decides whether to show the unbind notice, the car selection, or
     * nothing.
     */
    public void fetchCarsAndConfig(long lastShowCarTime, boolean isUpgrade) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<CarsBean>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(CarApi.class).getCars();
            }

            @Override
            public void onFailure(Exception e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse2<CarsBean> result) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // conf is converted to JSON and back to get a typed ConfigBean.
                Gson gson = new Gson();
                String json1 = gson.toJson(result.getConf());
                ConfigBean config = gson.fromJson(json1, ConfigBean.class);
                LogUtils.writeLog(getContext(), "mIsShowBoundCar config:"
                        + JsonManager.toString(config));

                showBoundCar = config.isShowBoundCar();
                if (showBoundCar) {
                    // Adds the configured interval in days, converted to milliseconds, to the last
                    // selection time. For example, 1,000,000 plus 1 day gives 1,000,000 +
                    // 86,400,000 = 87,400,000.
                    double interval = lastShowCarTime +
                            (config.getInterval() * 24.0 * 60.0 * 60.0 * 1000.0);
                    // After an upgrade, when binding is required and the account has no cars, the
                    // unbind notice is shown if a phone number is configured. Otherwise the
                    // selection opens only on first use or when at least one car exists.
                    if (isUpgrade && config.isMustBoundCar() &&
                            (result.getData().getItems() == null ||
                                    result.getData().getItems().size() == 0)) {
                        if (!TextUtils.isEmpty(config.getPhone())) {
                            DialogUtils.showUnbindCar(MainActivity.this, config.getPhone());
                        }
                    } else if (lastShowCarTime == 0 || (result.getData().getItems() != null
                            && result.getData().getItems().size() > 0)) {
                        showCarSelection(result.getData().getItems() != null ? result.getData().getItems()
                                : new ArrayList<>(), config, interval, lastShowCarTime);
                    }

                }
                refreshFragments();
            }
        });
    }

    /**
     * The dialog text names the app. The settings button opens the battery white-list screen; the
     * other button only closes the dialog.
     */
    public void showBatteryWhiteListDialog(Activity activity) {
        String applicationName = AppUtils.getApplicationName(activity);
        batteryWhiteListDialog = new WhiteListDialog(activity);
        batteryWhiteListDialog.setTitle("为了保障" + applicationName + "的正常运行");
        batteryWhiteListDialog.setContent("为了保障正常运行，请将" + applicationName + "加入电池优化白名单,在点击『去设置』按钮后，按照提示步骤进行设置。");
        batteryWhiteListDialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                BatteryUtilsKt.openBatteryWhitelistSettings(activity);
            }
        });
        batteryWhiteListDialog.setCancelButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        batteryWhiteListDialog.show();
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to the receiver.
     */
    private void registerRec() {
        IntentFilter intentFilter = new IntentFilter("com.m7.imkfsdk.msgreceiver");
        intentFilter.addAction("action_finish");
        intentFilter.addAction("com.m7.imkfsdk.unread");
        intentFilter.addAction("com.m7.imkfsdk.createchat");
        imReceiver = new ImMessageReceiver();
        ContextCompat.registerReceiver(this, imReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * isUpgrade is true when the stored version name differs from the running one. For example,
     * stored "1.0" against running "1.1" gives true, and the store is then set to "1.1", so later
     * calls give false.
     */
    private void checkAppVersion() {
        long lastShowSelectCarTime = AppPreferences.getInstance(this).getLastShowSelectCarTime();
        String currentVersion = AppPreferences.getInstance(this).getCurrentVersionName();
        String thisVersionName = AppUtils.getVersionName(this);
        boolean isUpgrade = !currentVersion.equals(thisVersionName);
        // The one-time storage dialog, the car fetch and keep-alive all start from here, after the
        // location permission flow or directly from onCreate.
        showStoragePermissionDialog();
        AppPreferences.getInstance(this).setCurrentVersionName(thisVersionName);
        fetchCarsAndConfig(lastShowSelectCarTime, isUpgrade);
        KeepAliveStarter.startKeepAlive();
    }

    /**
     * Returns false without a dialog when notifications are on and the new-order channel can
     * alert. Otherwise a dialog opens, with different text below and above API level 26, and true
     * is returned.
     */
    private boolean checkNotificationPermission() {
        if (NotificationUtils.isEnable(this)
                && NotificationHelper.isNewOrderChannelAlertable(this)
        ) {
            return false;
        } else {
            MyAlertDialog.Builder builder = new MyAlertDialog.Builder(this);
            builder.setMsgGravity(Gravity.LEFT);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder.setTitle(R.string.notification_permission_title_below_o);
                builder.setMessage(getString(R.string.notification_permission_tips_below_o,
                        getString(R.string.app_name)));
            } else {
                builder.setTitle(R.string.notification_permission_title_above_o);
                builder.setMessage(R.string.notification_permission_tips_above_o);
            }
            builder.setPositiveButton(R.string.notification_permission_set, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NotificationUtils.openSetting(getContext(), 1);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.i_get_it, MainActivity::dismissDialog);
            builder.create().show();
            return true;
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The IM broadcast is posted on a new main-looper Handler rather than the field, so
     * onDestroy's clear does not remove it.
     */
    private void scheduleDelayedTasks() {
        new Handler(Looper.getMainLooper()).postDelayed(MainActivity.this::sendImLoginBroadcast, 500);
        handler.postDelayed(MainActivity::connectWebSocket, 3000);
    }

    /**
     * 标记初始化完成；若用户信息已先返回，则补发初始化完成埋点。
     */
    public void markInitDone() {
        initDone = true;
        if (initTrackPending) {
            initTrackPending = false;
            EventTracker.sendEvent("初始化", "App初始化完成");
        }
    }



    /**
     * The map step copies the stored ad info into the DTO, stores intervals, thresholds, GPS
     * settings and encrypted keys, and returns the DTO. The subscriber then saves the user and
     * sends the init tracking event. It also picks the audit path or the join-company dialog.
     * Errors go to onUserInfoError.
     */
    public void fetchUserInfo() {
        addSubscribe(new UserDataBiz()
                .getUserInfo(LoginSession.getInstance().getToken())
                .map(new Func1<UserDTO, UserDTO>() {
                    @Override
                    public UserDTO call(UserDTO dto) {
                        try {
                            User user = new UserDao(getContext()).findUser(LoginSession.getInstance().getPhone());
                            // Without a locally stored user, the ad info is not copied, but the
                            // config below is still written.
                            if (null != user) {
                                dto.adInfo = new UserDTO().copyRealmObjectToDTO(user).adInfo;
                            }
                            // Non-positive server values fall back to defaults. For example,
                            // callBaiduRoadApiInterval 0 gives 120 and callHomeGeoApiInterval 0
                            // gives 10.
                            roadApiInterval = dto.callBaiduRoadApiInterval > 0 ? dto.callBaiduRoadApiInterval : 120;
                            int homeGeoInterval = dto.callHomeGeoApiInterval > 0 ? dto.callHomeGeoApiInterval : 10;

                            if (processingTaskListFragment != null) {
                                processingTaskListFragment.updateProcessing(roadApiInterval);
                            }
                            // 车辆到达时间修改凭证数目
                            int threshold = dto.photoThreshold;
                            int maxThreshold = dto.maxPhotoThreshold;
                            // A maximum below 10 is replaced by 60; for example, 5 becomes 60 and
                            // 12 stays 12.
                            if (maxThreshold < 10) {
                                maxThreshold = 60;
                            }
                            SPUtils.getInstance().put(LocationManager2.GpsConfigKeys.gpsFrequencyKey, dto.gpsFrequency);
                            SPUtils.getInstance().put(LocationManager2.GpsConfigKeys.gpsFirstKey, dto.gpsFirst);
                            SPUtils.getInstance().put(LocationManager2.GpsConfigKeys.callHomeGeoApiIntervalKey, homeGeoInterval);
                            SPUtils.getInstance().put(LocationManager2.GpsConfigKeys.callBaiduRoadApiIntervalKey, roadApiInterval);
                            SPUtils.getInstance().put("KEY_ADJUST_MARK_ARRIVE_TIME_PHOTO_THRESHOLD", threshold);
                            SPUtils.getInstance().put("KEY_ADJUST_MARK_ARRIVE_TIME_PHOTO_MAX_THRESHOLD", maxThreshold);

                            // Each encrypted key is written only when it differs from the stored
                            // value.
                            final String gk = UserKeyCrypto.encryptGk(dto);
                            final String bgk = UserKeyCrypto.encryptBgk(dto);
                            String amapConfig = SPUtils.getInstance().getString(LocationManager2.GpsConfigKeys.amapConfigKey);
                            if (!TextUtils.equals(amapConfig, gk)) {
                                SPUtils.getInstance().put(LocationManager2.GpsConfigKeys.amapConfigKey, gk);
                            }
                            String buglyAppId = SPUtils.getInstance().getString(BUGLY_APP_ID_KEY);
                            if (!TextUtils.equals(buglyAppId, bgk)) {
                                SPUtils.getInstance().put(BUGLY_APP_ID_KEY, bgk);
                            }
                            SPUtils.getInstance().put("notAllowRequestFailureDataSources", dto.notAllowRequestFailureSourceAgencyIds);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return dto;
                    }
                })
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<UserDTO>() {
                    @Override
                    public void call(UserDTO dto) {
                        try {
                            String phone = LoginSession.getInstance().getPhone();
                            String username = dto.username;
                            TaskUtils.writeTaskLog(phone + "获取用户名成功：" + username + "|regPhone:" + dto.regPhone);
                            // The session is updated only when the username is valid and the login
                            // phone equals the DTO's regPhone. The local database row is updated
                            // in every case.
                            if (StringUtils2.isValidString(username) && phone.equals(dto.regPhone)) {
                                LoginSession.getInstance().saveUser(dto);
                                if (LoginSession.getInstance().isUsernameChanged(getContext())) {
                                    PictureUtils.noop(getContext(), phone);
                                }
                                AppPreferences.getInstance(getContext()).setUserName(username);
                            }
                            new UserDao(getContext()).update(dto.convertToRealmObject());

                            // Sends the init tracking event now if markInitDone already ran;
                            // otherwise leaves it for markInitDone.
                            if (initDone) {
                                initTrackPending = false;
                                EventTracker.sendEvent("初始化", "App初始化完成");
                            } else {
                                initTrackPending = true;
                            }

                            AppPreferences.getInstance(getContext()).setRegisterAuditAgreeFirst(dto.registerFirstLoginFlag);
                            checkRegisterAudit();
                            // With the up API enabled, the audit status decides what follows;
                            // otherwise an empty shop name opens the join-company dialog.
                            if (UrlUtils.isUpApiEnabled()) {
                                AuditChecker.INSTANCE.handleAuditStatus(MainActivity.this, dto.registerAuditStatus);
                            } else if (TextUtils.isEmpty(dto.shopName)) {
                                showJoinCompanyDialog();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            TaskUtils.writeTaskLog(ExceptionUtils.getStackTraceText(e));
                        }
                    }
                }, this::onUserInfoError));
    }

    /**
     * On failure, the session falls back to the locally stored user for the logged-in phone, if
     * there is one.
     */
    private void onUserInfoError(Throwable throwable) {
        try {
            User user = new UserDao(getContext()).findUser(LoginSession.getInstance().getPhone());
            if (null != user) {
                UserDTO dto = new UserDTO();
                dto.copyRealmObjectToDTO(user);
                LoginSession.getInstance().saveUser(dto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A stored but not yet shown register message whose status counts as passed sets agree-first
     * and clears the stored message. Without the up API or a stored message, nothing changes.
     */
    private void checkRegisterAudit() {
        if (!UrlUtils.isUpApiEnabled()) {
            return;
        }
        String json = AppPreferences.getInstance(getContext()).getNotShownUserApplyInfo();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        SocketResponseUserRegisterMessage registerMessage = JsonManager.getObject(json, SocketResponseUserRegisterMessage.class);
        if (AuditChecker.INSTANCE.isPassed(registerMessage.getRegisterAuditStatus())) {
            AppPreferences.getInstance(getContext()).setRegisterAuditAgreeFirst(true);
            AppPreferences.getInstance(getContext()).setNotShownUserApplyInfo(null);
        }
    }


    /**
     * Each case shows its own fragment, creating it on first use, and hides the rest; null
     * fragments are skipped by the helpers. The order-list tab reloads its tasks on every switch
     * into it. commitAllowingStateLoss lets the switch run even after state is saved, though the
     * change can then be lost on recreation.
     */
    private void switchTab(int tabId) {
        if (currentTabId == tabId) return;

        currentTabId = tabId;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        switch (tabId) {
            case R.id.main_tab_main:
                hideFragment(ft, messageFragment);
                hideFragment(ft, hallFragment);
                hideFragment(ft, fullTaskListFragment);
                hideFragment(ft, settingFragment);
                showFragment(ft, processingTaskListFragment);
                break;
            case R.id.main_tab_message:
                if (messageFragment == null) {
                    messageFragment = new MainMessageFragment();
                    addFragment("MainMessageFragment", messageFragment, ft);
                }
                showFragment(ft, messageFragment);
                hideFragment(ft, hallFragment);
                hideFragment(ft, processingTaskListFragment);
                hideFragment(ft, fullTaskListFragment);
                hideFragment(ft, settingFragment);
                break;
            case R.id.main_tab_order_list:
                if (fullTaskListFragment == null) {
                    fullTaskListFragment = new MainFullTaskListFragment();
                    addFragment("MainFullTaskListFragment", fullTaskListFragment, ft);
                }
                showFragment(ft, fullTaskListFragment);
                hideFragment(ft, processingTaskListFragment);
                hideFragment(ft, messageFragment);
                hideFragment(ft, hallFragment);
                hideFragment(ft, settingFragment);
                fullTaskListFragment.refreshTaskList();
                break;
            case R.id.main_tab_hall:
                if (hallFragment == null) {
                    hallFragment = new MainHallFragment();
                    addFragment("MainHallFragment", hallFragment, ft);
                }
                showFragment(ft, hallFragment);
                hideFragment(ft, messageFragment);
                hideFragment(ft, processingTaskListFragment);
                hideFragment(ft, fullTaskListFragment);
                hideFragment(ft, settingFragment);
                break;
            case R.id.main_tab_setting:
                if (settingFragment == null) {
                    settingFragment = new MainSettingFragment();
                    addFragment("MainSettingFragment", settingFragment, ft);
                }
                showFragment(ft, settingFragment);
                hideFragment(ft, processingTaskListFragment);
                hideFragment(ft, messageFragment);
                hideFragment(ft, hallFragment);
                hideFragment(ft, fullTaskListFragment);
                break;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Null-tolerant helper, so tabs not yet created can be passed in.
     */
    private void showFragment(FragmentTransaction fragmentTransaction, BaseFragment fragment) {
        if (fragmentTransaction == null || fragment == null) {
            return;
        }
        fragmentTransaction.show(fragment);
    }

    private void hideFragment(FragmentTransaction fragmentTransaction, BaseFragment fragment) {
        if (fragmentTransaction == null || fragment == null) {
            return;
        }
        fragmentTransaction.hide(fragment);
    }

    /**
     * Hides or shows the bottom navigator container; GONE also frees its layout space.
     */
    public void setNavVisible(boolean visible) {
        if (visible){
            navigatorLayout.setVisibility(View.VISIBLE);
        } else {
            navigatorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * While visible, the nav mask takes every touch through onNavMaskTouch.
     */
    public void setNavMaskVisible(boolean visible){
        if (visible){
            navMaskLayout.setVisibility(View.VISIBLE);
        } else {
            navMaskLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the dialog built in initViews through the support fragment manager.
     */
    public void showJoinCompanyDialog() {
        if (joinCompanyDialog != null) {
            joinCompanyDialog.show(getSupportFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restartApp(PhoenixProcessBase phoenixProcessBase) {
        AppRestarter.restart(this, SplashActivity.class);
    }
}
