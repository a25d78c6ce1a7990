/*
 * Base activity for the app's screens, giving them a shared title bar, loading and tip dialogs, a
 * per-task "more" menu, and checks that run on every resume. onCreate makes the status bar
 * transparent, keeps the screen on and registers with EventBus. onDestroy dismisses the dialogs,
 * ends Rx subscriptions and unregisters. Each onResume sizes the toolbar spacer and then replays
 * pending state held outside the activity: a stored urgency reminder, the last announcement,
 * canceled tasks, destination and location changes, and unpaid price spreads. mIsVisible is set in
 * onResume and cleared in onPause, and it stops background screens from showing the urgency,
 * announcement and audit dialogs that arrive as EventBus events.
 */
package com.obdenex.common.base.activity;

import app.task.state.DestinationChangeState;
import app.task.state.LocationChangeState;
import app.task.state.TaskInfoCache;
import app.task.state.TaskInfoRegistry;
import app.user.LoginSession;
import app.db.TaskInfoDao;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.dradavel.ciara.basic.CoreBaseActivity;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.SplashActivity;
import com.obdenex.common.ImChatHelper;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.config.IntentConstant;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.eventtrack.EventTracker;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.widget.LabelTipsView;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.toprightmenu.MenuItem;
import com.obdenex.common.widget.toprightmenu.TopRightMenu;
import com.obdenex.impush.dto.PushMsg;
import com.obdenex.impush.dto.SocketResponseUserRegisterMessage;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.mainframe.ui.TipsView;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.VoiceManager;
import com.obdenex.message.MessageActions;
import com.obdenex.setting.event.StagnationPointEvent;
import com.obdenex.setting.ui.activity.GuideActivity;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskUrgencyDTO;
import com.obdenex.task.dto.TaskUrgentInfoDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.task.entity.CustomerServiceNumberBean;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.manager.TaskCanceledOrderManager;
import com.obdenex.task.ui.activity.FallEmptyActivity;
import com.obdenex.task.ui.activity.FallEmptySecondActivity;
import com.obdenex.task.ui.activity.FlowTrailerActivity;
import com.obdenex.task.ui.activity.MoreTaskActivity;
import com.obdenex.task.ui.activity.SignatureActivity;
import com.obdenex.task.ui.activity.StarPraiseActivity;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.task.ui.activity.TaskDoingTuocheActivity;
import com.obdenex.task.ui.activity.TaskFlowCameraNewActivity;
import com.obdenex.task.ui.activity.TaskProcessCaptureGuideDetailWebActivity;
import com.obdenex.task.ui.activity.TaskProcessCapturePreviewActivity;
import com.obdenex.task.ui.activity.TaskProcessPhotoGuideActivity;
import com.obdenex.task.ui.activity.TaskReleaseActivity;
import com.obdenex.task.ui.widget.TaskCancelPopWindow;
import com.obdenex.task.ui.widget.TaskPriceSpreadPayDialog;
import com.obdenex.user.dto.RegisterReplyDTO;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.PopupHelper;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.view.PermissionTipView;
import com.m7.imkfsdk.chat.ChatActivity;

import com.obdenex.task.net.AccountApi;
import com.obdenex.common.base.TaskRefreshEvent;
import com.obdenex.user.audit.AuditChecker;
import com.obdenex.common.event.CommonDialogEvent;
import com.obdenex.user.UserEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseCyyActivity extends CoreBaseActivity {

    /**
     * Simple name of the runtime subclass, so each screen logs under its own name rather than this
     * base class's.
     */
    protected final String TAG = getClass().getSimpleName();

    public TextView mTitleText;

    public ImageView mLeftImage;

    public TextView mLeftText;

    public LinearLayout mLeftLayout;

    public TextView mTvHeaderMore;

    /**
     * Shared by showLoading, showLoadingNotCancel and showTipsNotCancel. Showing any one of them
     * replaces the previous dialog, and hideLoading closes whichever is current, whether it is a
     * loading or a tip dialog.
     */
    protected CyyAlertDialog cyyAlertDialog;

    private TipsView mTipsView;

    protected LabelTipsView labelTipsView;

    /**
     * True from onResume until onPause. The EventBus handlers read it so that screens in the
     * background ignore urgency, announcement and audit events.
     */
    protected boolean mIsVisible;

    /**
     * The count that setLeftText shows in the left title text. It is a plain public field that
     * callers set; it is separate from getReceivedTasks, which counts the stored list instead.
     */
    public int receivedTasks = 0;

    /**
     * Rebuilt by initTopRightMenu on each tap of the "more" button. The click listener reads items
     * back from it by position, so it must be the menu that is currently shown.
     */
    private TopRightMenu mTopRightMenu;

    /**
     * Kept so that the cancel event and onDestroy can dismiss it, and so that a second reminder is
     * not stacked on one that is already showing.
     */
    private MyAlertDialog mTaskUrgencyDialog;

    private TaskPriceSpreadPayDialog mTaskPriceSpreadPayDialog;

    /**
     * Created on first use and then reused. A new stagnation point event is ignored while this
     * dialog is showing.
     */
    private CyyAlertDialog mStagnationPointDialog;

    /**
     * Created on first use and then reused for every announcement. Later announcements are dropped
     * while one is on screen.
     */
    private CyyAlertDialog mCommonDialog;

    /**
     * Created lazily by addSubscribe and ended in onDestroy through unSubscribe.
     */
    protected CompositeSubscription mCompositeSubscription;

    /**
     * Customer service contacts cached by task request id. After the first successful fetch,
     * contactServer is not called again for that task during this activity's life.
     */
    private Map<String, CustomerServiceNumberBean> serviceNumberBeanMap = new HashMap<>();

    protected abstract void initViews();

    protected abstract void initEvents();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_RELEASE is only used when starting FallEmptySecondActivity from this class.
        // A successful release closes this screen too.
        if (requestCode == IntentConstant.REQUEST_CODE_RELEASE && resultCode == RESULT_OK) {
            Log.e("asdfkjahkjfs", "================");
            finish();
        }
    }

    /**
     * The default true wraps every layout in a LabelTipsView. A subclass returns false to use its
     * bare layout, and onDestroy uses the same answer to decide whether to destroy the wrapper.
     */
    public boolean isShowTips() {
        return true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (isShowTips()) {
            // The wrapper inflates the layout itself and its root becomes the content.
            // labelTipsView is therefore only non-null when this path was taken.
            labelTipsView = new LabelTipsView(this, layoutResID);
            super.setContentView(labelTipsView.getView());
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the status bar flags are on the window before the
        // superclass or any subclass sets content.
        setTransparentStatusBar();
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as any screen built on this class is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The check avoids registering twice; greenrobot EventBus throws if the same subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. It returns 0 when the resource
     * is not found, and onResume then leaves the toolbar height unchanged.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 沉浸式状态栏
     */
    private void setTransparentStatusBar() {
        final Window window = getWindow();
        final View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content lay out under the status bar, and LIGHT_STATUS_BAR asks
        // for dark icons over it. onResume fills that strip with the view_toolbar spacer.
        final int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Returns this activity itself. The many instanceof checks in this class therefore test which
     * concrete subclass is running.
     */
    public Context getContext() {
        return BaseCyyActivity.this;
    }

    public int getResColor(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    public String getResString(@StringRes int res) {
        return getResources().getString(res);
    }

    public void showErrorMsg(String message) {
        showShortToast(message);
    }

    public void showErrorMsg(int message) {
        showShortToast(getResString(message));
    }

    public void showMsg(String message) {
        showShortToast(message);
    }

    /**
     * 开启loading
     */
    public void showLoading(String message) {
        // Whatever dialog cyyAlertDialog holds is closed first, so only one is on screen at a
        // time. A finishing activity shows nothing new.
        hideLoading();
        if (isFinishing()) {
            return;
        } else {
            cyyAlertDialog = new CyyAlertDialog(BaseCyyActivity.this, 5);
            cyyAlertDialog.setCancelable(false);
            // Screens of these two types get a loading dialog with no cancel button, so on them
            // only hideLoading or another dialog call can close it.
            if (getContext() instanceof TaskDoingTuocheActivity || getContext() instanceof StarPraiseActivity) {

            } else {
                cyyAlertDialog.setCancelText(getString(R.string.sweet_dialog_cancel));
                cyyAlertDialog.setCancelClickListener(new CyyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CyyAlertDialog sweetAlertDialog) {
                        // The onSweetCancel hook runs first, and only then is the dialog closed.
                        onSweetCancel();
                        hideLoading();
                    }
                });
            }
            cyyAlertDialog.setTitleText(message);
            cyyAlertDialog.show();
        }
    }

    public void onSweetCancel() {

    }

    public void showLoading(int message) {
        showLoading(getResString(message));
    }

    /**
     * 关闭loading
     */
    public void hideLoading() {
        // While the activity is finishing, this returns without dismissing anything; onDestroy
        // dismisses cyyAlertDialog in that case.
        if (isFinishing()) {
            return;
        }
        if (cyyAlertDialog != null && cyyAlertDialog.isShowing()) {
            cyyAlertDialog.dismiss();
        }
    }

    public void showTipsNotCancel(String message, CyyAlertDialog.OnSweetClickListener onSweetClickListener) {
        showTipsNotCancel(message, "确定", onSweetClickListener);
    }

    /**
     * Replaces the current dialog with a non-cancelable message that is answered only through its
     * confirm button. When the listener is null, no confirm listener is attached.
     */
    public void showTipsNotCancel(String message, String btnText, CyyAlertDialog.OnSweetClickListener onSweetClickListener) {
        hideLoading();
        cyyAlertDialog = new CyyAlertDialog(BaseCyyActivity.this, 0);
        cyyAlertDialog.setContentText(message);
        cyyAlertDialog.setConfirmText(btnText);
        if (onSweetClickListener != null) {
            cyyAlertDialog.setConfirmClickListener(onSweetClickListener);
        }
        cyyAlertDialog.setCancelable(false);
        cyyAlertDialog.show();
    }

    /**
     * Same as showLoading, but it never has a cancel button and never calls onSweetCancel,
     * whatever the screen type.
     */
    public void showLoadingNotCancel(String message) {
        if (isFinishing()) {
            return;
        } else {
            hideLoading();
            cyyAlertDialog = new CyyAlertDialog(BaseCyyActivity.this, 5);
            cyyAlertDialog.setTitleText(message);
            cyyAlertDialog.setCancelable(false);
            cyyAlertDialog.show();
        }
    }

    /**
     * Binds view_tips if the layout has it. With a null task or no such view, nothing is set up.
     * Taps are debounced by ClickUtils and open the tutorial only when the task carries both a
     * tutorial type and a URL.
     */
    protected void initTipsView(TaskInfoDTO taskInfo) {
        mTipsView = findViewById(R.id.view_tips);
        if (taskInfo == null || mTipsView == null) return;
        mTipsView.setIconVisible(taskInfo);
        ClickUtils.applySingleDebouncing(mTipsView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskInfo != null && taskInfo.tutorialUrlType != null && taskInfo.tutorialUrl != null) {
                    TipsView.Companion.openTutorial(BaseCyyActivity.this, taskInfo.tutorialUrlType, taskInfo.tutorialUrl);
                }
            }
        });

    }

    /**
     * 设置更多按钮
     */
    public void setRightAction(final TaskInfoDTO taskInfo, final boolean hideOrderInfo) {
        // The header view is looked up again when it has not been found yet or is hidden, and is
        // then made visible. The layout must therefore contain tv_tools_right.
        if (mTvHeaderMore == null || mTvHeaderMore.getVisibility() != View.VISIBLE) {
            mTvHeaderMore = findViewById(R.id.tv_tools_right);
            mTvHeaderMore.setVisibility(View.VISIBLE);
        }

        initTipsView(taskInfo);

        // The menu is rebuilt on every tap. Task status and the ten-minute check thus reflect the
        // moment of the tap, not the moment this method ran.
        mTvHeaderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTopRightMenu(taskInfo, hideOrderInfo);
                // For a null task, initTopRightMenu has already shown an error message, so no menu
                // is opened.
                if (taskInfo == null) {
                    return;
                }
                mTopRightMenu.showAsDropDown(mTvHeaderMore);
            }
        });
    }

    public void setRightAction(final TaskInfoDTO taskInfo) {
        setRightAction(taskInfo, false);
    }

    /**
     * Builds the menu from the task's state. Cancel always comes first, then order info unless
     * hideOrderInfo is set, the report unless the task was agency-created, transfer when the user
     * is allowed and status is 1, and the price-spread QR when status is 1 to 4 and spreads exist.
     * Release is inserted at index 1 for trailer or lite flows below status 2. Example: a trailer
     * task at status 1 with spreads and transfer allowed gives cancel, release, info, report,
     * transfer, QR.
     */
    private void initTopRightMenu(final TaskInfoDTO taskInfo, boolean hideOrderInfo) {
        if (taskInfo == null) {
            showErrorMsg("数据发生异常，请尝试重启APP；如无效请联系技术人员");
            CommonUtil.saveErrorLog(getContext(), "initTopRightMenu----taskinfo is null");
            return;
        }
        mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.icon_menu_order_cancel, getString(R.string.menu_order_cancel)));
        if (!hideOrderInfo) {
            menuItems.add(new MenuItem(R.drawable.icon_menu_order_info, getString(R.string.menu_order_info)));
        }
        if (!taskInfo.isAgencyCreated) {
            // The report item's label depends on UrlUtils.isUpApiEnabled; its icon, and so its
            // click handling, stays the same.
            String orderReport = UrlUtils.isUpApiEnabled() ?
                    getString(R.string.menu_order_reporter_cada) : getString(R.string.menu_order_reporter);
            menuItems.add(new MenuItem(R.drawable.icon_menu_order_reporter, orderReport));
        }
        if (LoginSession.getInstance().getUser().isAllowTransferRequest && taskInfo.taskStatus == 1) {
            menuItems.add(new MenuItem(R.drawable.icon_menu_transfer_request, getString(R.string.menu_transfer_request)));
        }
        boolean hasPriceSpread = taskInfo.taskStatus == 1
                || taskInfo.taskStatus == 2
                || taskInfo.taskStatus == 3
                || taskInfo.taskStatus == 4;
        // When a spread applies, the pay dialog gets its paid listener. Otherwise the listener of
        // an existing dialog is cleared, so a later payment no longer reaches onPriceSpreadPaid on
        // this screen.
        if (hasPriceSpread && taskInfo.priceSpreads != null && !taskInfo.priceSpreads.isEmpty()) {
            menuItems.add(new MenuItem(R.drawable.icon_menu_price_spread_qrcode, getString(R.string.menu_price_spread_qrcode)));
            initTaskPriceSpreadPayDialog();
        } else {
            if (mTaskPriceSpreadPayDialog != null) {
                mTaskPriceSpreadPayDialog.setPaidListener(null);
            }
        }

        // Everything below relies on serviceTypeDTO: the flow-type checks for release and cancel,
        // and the click handling.
        if (taskInfo.serviceTypeDTO == null) {
            showErrorMsg("数据发生异常，请尝试重启APP；如无效请联系技术人员");
            TaskUtils.writeTaskLog("initTopRightMenu----taskinfo servicetypedto is null\n" + taskInfo.toString());
            return;
        }

        long currentTime = CommonUtil.getCurrentTime();
        // Whole minutes since the task's startTime, truncated, with both times in milliseconds.
        // Example: 599,000 ms gives 9, so release is greyed and cancel still opens the popup;
        // 600,000 ms gives 10, which enables release.
        final int time = (int) ((currentTime - taskInfo.startTime) / 1000 / 60);


        // Uses | rather than ||, so both flow checks always run. The task qualifies if either
        // check matches and its status is below 2.
        if ((ServiceFlowUtils.isTrailerFlowType(getContext(), taskInfo.serviceTypeDTO.id) | ServiceFlowUtils.isLiteFlowType(getContext(), taskInfo.serviceTypeDTO.id))
                && taskInfo.taskStatus < 2) {
            // The third argument enables the item only from ten minutes on. Before that the grey
            // icon is used, and its click shows the waiting tip instead.
            menuItems.add(1, new MenuItem(time >= 10 ? R.drawable.icon_menu_order_release :
                    R.drawable.icon_menu_order_release_grey, getString(R.string.menu_order_release), time >= 10));

        }
        mTopRightMenu
                .dimBackground(false)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Items are told apart by their icon resource, so no two items may share
                        // an icon. The release item switches icons with its enabled state, which
                        // routes it to a different case.
                        switch (mTopRightMenu.getMenuItem(position).getIcon()) {
                            case R.drawable.icon_menu_contact_server:
                                if (serviceNumberBeanMap.containsKey(taskInfo.requestId)) {
                                    showContactServerPop(serviceNumberBeanMap.get(taskInfo.requestId), taskInfo.carInfoDTO.plateNumber, taskInfo.reqNo);
                                } else {
                                    contactServer(taskInfo.requestId, taskInfo.carInfoDTO.plateNumber, taskInfo.reqNo);
                                }
                                break;
                            case R.drawable.icon_menu_order_cancel:
                                // For trailer or lite flows, after ten minutes cancel is refused
                                // with a reason. Status 3 or higher gets a flat refusal; status 2
                                // suggests release or rescue failure; below 2 suggests release
                                // only. Example: status 2 at 12 minutes gives the message offering
                                // both. All other tasks open the cancel popup.
                                if ((ServiceFlowUtils.isTrailerFlowType(getContext(), taskInfo.serviceTypeDTO.id) |
                                        ServiceFlowUtils.isLiteFlowType(getContext(), taskInfo.serviceTypeDTO.id)) && time >= 10) {
                                    StringBuilder msg = new StringBuilder();
                                    if (taskInfo.taskStatus >= 3) {
                                        msg.append("不能取消订单");
                                    } else {
                                        msg.append("您接单超过10分钟，不能取消订单，请选择放空");
                                        if (taskInfo.taskStatus >= 2) {
                                            msg.append("或救援失败");
                                        }
                                    }
                                    msg.append("。");
                                    new MyAlertDialog.Builder(getContext())
                                            .setTitle("提示")
                                            .setMessage(msg.toString())
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create()
                                            .show();
                                } else {
                                    // The popup is placed at the bottom of the window that holds
                                    // mTitleText, so the screen must have bound its title view
                                    // through setTitle first.
                                    TaskCancelPopWindow.show((getContext()), taskInfo)
                                            .showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
                                }
                                break;

                            case R.drawable.icon_menu_order_info:
                                TaskNavigator.TaskNavigation.openReadOnlyTask(getContext(), taskInfo);
                                break;

                            case R.drawable.icon_menu_order_reporter:
                                TaskNavigator.TaskNavigation.openTaskReport(getContext(), taskInfo.requestId);
                                break;

                            case R.drawable.icon_menu_transfer_request:
                                TaskNavigator.TaskNavigation.openTaskTransfer(getContext(), taskInfo.requestId);
                                break;

                            case R.drawable.icon_menu_order_release:
                                goToReleaseActivity(taskInfo);
                                break;
                            case R.drawable.icon_menu_order_release_grey:
                                new MyAlertDialog.Builder(getContext())
                                        .setTitle("提示")
                                        .setMessage("接单10分钟后才可以标记放空喔")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create()
                                        .show();
                                break;
                            case R.drawable.icon_menu_price_spread_qrcode:
                                showTaskPriceSpreadPayDialog(taskInfo);
                                break;
                        }
                    }
                });
    }

    /**
     * Fetches one task's customer service contacts behind a loading dialog. A null response or
     * empty data just closes the loading dialog and caches nothing. A failure toasts the exception
     * message. A good result is cached under orderId and the popup is shown.
     */
    private void contactServer(final String orderId, final String plateNum, final String reqNo) {
        showLoading("");
        HttpManager.<BaseResponse2<CustomerServiceNumberBean>>request(this, new BaseHttpCallback<BaseResponse2<CustomerServiceNumberBean>>() {

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getCustomerServiceNumber(orderId);
            }

            @Override
            public void onSuccess(BaseResponse2<CustomerServiceNumberBean> result) {
                hideLoading();
                if (result == null || result.getData() == null) {
                    return;
                }
                serviceNumberBeanMap.put(orderId, result.getData());
                showContactServerPop(result.getData(), plateNum, reqNo);
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                ToastUtils2.showMessage(e.getMessage());
            }
        });
    }

    /**
     * Popup with two contact rows. Each row logs the tap, sends an IM message with the plate and
     * request number to either the service agent or the regional manager, and then closes. The
     * close icon and a tap on the outer area also close it.
     */
    private void showContactServerPop(CustomerServiceNumberBean bean, String plateNum, String reqNo) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_contact_server, null);
        RelativeLayout llServer = view.findViewById(R.id.rl_contact_server);
        RelativeLayout ll_manager = view.findViewById(R.id.rl_contact_manager);
        RelativeLayout rl_all = view.findViewById(R.id.rl_all);
        ImageView close = view.findViewById(R.id.im_close);
        PopupHelper pop = new PopupHelper(this, this, view);
        pop.show();

        llServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.sendEvent("任务管理", "在线客服-联系坐席");
                TaskUtils.writeTaskLog("点击在线联系客服 onlineCustomerService+" + bean.getOnlineCustomerService() + "  techGroupId:" + bean.getTechGroupId());
                ImChatHelper.getInstance().sendMessage(BaseCyyActivity.this, bean.getOnlineCustomerService(), plateNum, reqNo, bean.getTechGroupId());
                pop.dismiss();
            }
        });
        ll_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.sendEvent("任务管理", "在线客服-联系区域");
                TaskUtils.writeTaskLog("点击在线联系区域经理 onlineCustomerService+" + bean.getOnlineRegionalManager() + "  techGroupId:" + bean.getTechGroupId());
                ImChatHelper.getInstance().sendMessage(BaseCyyActivity.this, bean.getOnlineRegionalManager(), plateNum, reqNo, bean.getTechGroupId());
                pop.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
    }

    /**
     * Scans the task flow for a FALLEMPTY command, skipping disabled ones; when several match, the
     * last one wins. Its list index goes to FallEmptySecondActivity. Example: [SHOOT, FALLEMPTY
     * disabled, FALLEMPTY] gives index 2. When none is found, buildEmptyRelease creates a step
     * first.
     */
    private void goToReleaseActivity(TaskInfoDTO taskInfoDTO) {
        boolean flag = false;
        int index = 0;
        CommandDTO commandDTO_temp = null;
        List<CommandDTO> commandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commandDTOList.size() > 0) {
            for (int i = 0; i < commandDTOList.size(); i++) {
                CommandDTO commandDTO = commandDTOList.get(i);
                if ("FALLEMPTY".equals(commandDTO.type)) {
                    if (commandDTO.disable) {
                        continue;
                    }
                    flag = true;
                    index = i;
                    commandDTO_temp = commandDTO;
                }
            }
        }
        if (flag) {
            Intent intent = new Intent(getContext(), FallEmptySecondActivity.class);
            intent.putExtra("extra_taskInfodto_id", taskInfoDTO.requestId);
            intent.putExtra("COMMAND_PHOTO", commandDTO_temp);
            intent.putExtra("COMMAND_PHOTO_POSITION", index);
            // The result comes back through onActivityResult under request code 100.
            startActivityForResult(intent, 100);
        } else {
            buildEmptyRelease(taskInfoDTO);
        }
    }


    /**
     * All the title setters find tv_title_center on first use and do nothing when the layout lacks
     * it.
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        if (mTitleText == null) {
            mTitleText = findViewById(R.id.tv_title_center);
        }
        if (mTitleText != null) {
            mTitleText.setText(titleId);
        }
    }

    public void setTitle(String title) {
        if (mTitleText == null) {
            mTitleText = findViewById(R.id.tv_title_center);
        }
        if (mTitleText != null) {
            mTitleText.setText(title);
        }
    }

    public void setTitleTextColor(@ColorRes int color) {
        if (mTitleText == null) {
            mTitleText = findViewById(R.id.tv_title_center);
        }
        if (mTitleText != null) {
            mTitleText.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * Posted through runOnUiThread, so it can be called from a network or worker thread.
     */
    protected void showShortToast(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.show(msg, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Unlike the String overload, this calls ToastUtils2 directly on the calling thread.
     */
    protected void showShortToast(int msgId) {
        ToastUtils2.show(getString(msgId), Toast.LENGTH_SHORT);
    }

    protected void showLongToast(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.show(str, Toast.LENGTH_LONG);
            }
        });
    }

    protected void showLongToast(int res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.show(getString(res), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Needs mLeftText to be bound first. Example: 3 shows "已接单(3)", 1 shows the plain label, and 0
     * or less leaves the text as it was.
     */
    public void setLeftText() {
        if (receivedTasks > 1) {
            mLeftText.setText("已接单(" + receivedTasks + ")");
        } else if (receivedTasks == 1) {
            mLeftText.setText("已接单");
        }
    }

    /**
     * The composite is created on first use. In RxJava 1, once a CompositeSubscription is
     * unsubscribed, anything added to it later is unsubscribed at once.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Counts the received task list from CommonUtil, not the receivedTasks field.
     */
    public int getReceivedTasks() {
        return CommonUtil.getReceivedTaskList().size();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the screen directly and returns false, so the superclass's own back
        // handling is never reached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        // Tears down in this order: Rx work, the tips view, the LabelTipsView wrapper only when
        // isShowTips holds, then every dialog, so none outlives the window. EventBus is
        // unregistered last, after super.onDestroy.
        unSubscribe();
        if (mTipsView != null) {
            mTipsView.reset();
        }
        if (isShowTips()) {
            if (labelTipsView != null) {
                labelTipsView.destory();
            }
        }
        if (mTaskUrgencyDialog != null) {
            mTaskUrgencyDialog.dismiss();
            mTaskUrgencyDialog = null;
        }
        if (cyyAlertDialog != null && cyyAlertDialog.isShowing()) {
            cyyAlertDialog.dismiss();
        }
        if (cyyAlertDialog != null) {
            cyyAlertDialog = null;
        }
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
        }
        if (mStagnationPointDialog != null && mStagnationPointDialog.isShowing()) {
            mStagnationPointDialog.dismiss();
        }
        LogUtils.d("onDestroy", getContext().getClass().getName());
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mIsVisible = false;
        LogUtils.d("onPause", getContext().getClass().getName() + "/" + mIsVisible);
    }

    @Override
    public void onResume() {
        // Any exception from the superclass resume is printed and swallowed, so the rest of this
        // method still runs.
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置ToolBar的高度
        int heigh = getStatusBarHeight(this);
        View toolBar = findViewById(R.id.view_toolbar);
        if (heigh > 0 && toolBar != null) {
            RelativeLayout.LayoutParams lp =
                    (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
            lp.height = heigh;
            toolBar.setLayoutParams(lp);
        }

        // Must be set before checkHasTaskUrgency. The event it posts is delivered immediately on
        // the main thread, and onTaskMessageArrive ignores it while mIsVisible is false.
        mIsVisible = true;
        LogUtils.d("onResume", getContext().getClass().getName() + "/" + mIsVisible);

        // The calls below replay state held in preferences or shared task state, so anything that
        // arrived while this screen was away is shown now.
        checkHasTaskUrgency();

        dispatchCommmonDialog();

        dispatchCanceledTask();

        dispatchAddressUpdateTask();

        dispatchLoaclAddressUpdateTask();

        dispatchPriceSpreadUnpaidTask();

        // mIsVisible is always true at this point, so the only case that skips saving the first
        // task is MoreTaskActivity.
        if (mIsVisible && !(getContext() instanceof MoreTaskActivity)) {
            LogUtils.d("new order dispatchTask", this.getClass().getName());
            TaskInfoCache.saveFirstTask(this);
        }


        // Until the registration audit passes, every screen except the splash and guide screens
        // triggers CommonUtil.dispatchAction on each resume.
        if (!(getContext() instanceof SplashActivity) && !AuditChecker.isAuditPassed(getContext()) && !(getContext() instanceof GuideActivity)) {
            CommonUtil.dispatchAction(getContext(), "action");
        }

    }

    /**
     * Reposts the last stored urgency reminder as an event, but only when its stored phone equals
     * the logged-in user's phone, so a reminder saved for another account is ignored. It skips
     * when a reminder is already showing, when logged out, or when nothing is stored.
     */
    private void checkHasTaskUrgency() {
        if (mTaskUrgencyDialog != null && mTaskUrgencyDialog.isShowing()) {
            return;
        }
        if (!LoginSession.getInstance().isLoggedIn()) {
            return;
        }
        String json = AppPreferences.getInstance(getContext()).getTaskUrgency();
        if (!TextUtils.isEmpty(json)) {
            TaskUrgencyDTO urgencyDTO = JsonManager.getObject(json, TaskUrgencyDTO.class);
            if (TextUtils.isEmpty(urgencyDTO.getLocalPhone()) || TextUtils.isEmpty(LoginSession.getInstance().getPhone())) {
                return;
            }
            if (urgencyDTO.getLocalPhone().equals(LoginSession.getInstance().getPhone())) {
                EventBus.getDefault().post(new TaskRefreshEvent("type_request_urgently", urgencyDTO.getRequestId(), urgencyDTO));
            }
        }
    }

    /**
     * Passes the stored announcement to showCommonDialog, which does nothing for null and clears
     * the stored copy once it is shown.
     */
    private void dispatchCommmonDialog() {
        PushMsg msg = AppPreferences.getInstance(getContext()).getLastCommonDialogContent();
        showCommonDialog(msg);
    }

    /**
     * Only the main screen, the listed task-flow screens and the chat screen send the first
     * canceled-order notice; other screens send nothing. The same check runs when a
     * "type_request_cancel" event arrives.
     */
    private void dispatchCanceledTask() {
        if (getContext() == null) return;
        if (getContext() instanceof MainActivity ||
                getContext() instanceof TaskDetailActivity ||
                getContext() instanceof TaskDoingTuocheActivity ||
                getContext() instanceof TaskFlowCameraNewActivity ||
                getContext() instanceof TaskReleaseActivity ||
                getContext() instanceof FallEmptySecondActivity ||
                getContext() instanceof FallEmptyActivity ||
                getContext() instanceof SignatureActivity ||
                getContext() instanceof FlowTrailerActivity ||
                getContext() instanceof TaskProcessPhotoGuideActivity ||
                getContext() instanceof TaskProcessCaptureGuideDetailWebActivity ||
                getContext() instanceof TaskProcessCapturePreviewActivity ||
                getContext() instanceof StarPraiseActivity ||
                getContext() instanceof ChatActivity) {
            TaskCanceledOrderManager.sendFirstCancelMessage();
        }
    }

    /**
     * Takes the first pending destination change, flags it as a destination update and opens the
     * update screen through the application context rather than this activity.
     */
    private void dispatchAddressUpdateTask() {
        if (getContext() == null) return;
        UpdateLocalTaskInfoDTO task = DestinationChangeState.getFirstTask();
        if (task == null) return;
        task.isUpdateDestination = true;
        TaskNavigator.TaskNavigation.openOrderUpdate(CyyApplication.getAppContext(), task);

    }


    /**
     * Same as the destination case but for a location change, with isUpdateLocation set and the
     * local update screen opened.
     */
    private void dispatchLoaclAddressUpdateTask() {
        if (getContext() == null) return;
        UpdateLocalTaskInfoDTO task = LocationChangeState.getFirstTask();
        if (task == null) return;
        task.isUpdateLocation = true;
        TaskNavigator.TaskNavigation.openLocalOrderUpdate(CyyApplication.getAppContext(), task);
    }

    /**
     * Takes the first task with an unpaid price spread and shows it through the application
     * context, using the "ACTION_UPDATE_PRICE_SPREAD_UNPAID" action.
     */
    private void dispatchPriceSpreadUnpaidTask() {
        if (getContext() == null) return;
        TaskInfoDTO task = TaskInfoRegistry.getFirstTask();
        if (task == null) return;
        TaskNavigator.TaskNavigation.showUnpaidPriceSpread(CyyApplication.getAppContext(), "ACTION_UPDATE_PRICE_SPREAD_UNPAID", null, task);
    }

    /**
     * Opens the requested task only when both ids are present and differ, so a reminder for the
     * task already on screen does not open it again.
     */
    public void dealUrgentlyCall(String currentRequestID, String requestID) {
        if (TextUtils.isEmpty(currentRequestID) || TextUtils.isEmpty(requestID)) {
            return;
        }
        if (currentRequestID.equals(requestID)) {
            return;
        }
        TaskNavigator.TaskNavigation.openTaskById(getContext(), requestID);
    }

    /**
     * Shows the urgency reminder. It returns when there is no content or a reminder is already
     * showing. Before showing, it marks the message read and cancels the notification. The count
     * just before "次" is coloured: with count 3 the span covers one character ending at that
     * index; with count 12 it covers two.
     */
    private void dealTaskUrgency(final TaskUrgencyDTO urgencyDTO) {
        if (urgencyDTO == null) return;
        final TaskUrgentInfoDTO urgeInfoDTO = urgencyDTO.getUrgeInfo();
        if (urgeInfoDTO == null || TextUtils.isEmpty(urgeInfoDTO.getContent())) return;
        if (mTaskUrgencyDialog != null && mTaskUrgencyDialog.isShowing()) {
            return;
        }
        MessageActions.markMessageRead(getContext(), urgencyDTO.getLocalMessageId(), urgencyDTO.getRequestId());
        NotificationHelper.cancelNotificationById(getContext(), urgencyDTO.getRequestId());
        int index = urgeInfoDTO.getContent().indexOf("次");
        SpannableString spannableString = new SpannableString(urgeInfoDTO.getContent());
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)),
                index - String.valueOf(urgeInfoDTO.getCount()).length(), index,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTaskUrgencyDialog = new MyAlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_tips)
                .setSpannableMessage(spannableString)
                .setMsgGravity(Gravity.LEFT)
                .setPositiveButton(R.string.dialog_view_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The voice prompt stops. On the listed task screens the onUrgentlyCall
                        // hook runs instead of navigating; any other screen opens the task by id.
                        // The stored reminder is then cleared.
                        mTaskUrgencyDialog.dismiss();
                        VoiceManager.getInstance(getContext()).stop();
                        if (!(getContext() instanceof TaskDetailActivity) && !(getContext() instanceof TaskDoingTuocheActivity) && !(getContext() instanceof StarPraiseActivity)
                                && !(getContext() instanceof ChatActivity) && !(getContext() instanceof TaskFlowCameraNewActivity)
                                && !(getContext() instanceof TaskReleaseActivity)
                                && !(getContext() instanceof FallEmptySecondActivity)
                                && !(getContext() instanceof FallEmptyActivity)
                                && !(getContext() instanceof SignatureActivity)
                                && !(getContext() instanceof FlowTrailerActivity)) {
                            TaskNavigator.TaskNavigation.openTaskById(getContext(), urgencyDTO.getRequestId());
                        } else {
                            onUrgentlyCall(urgencyDTO.getRequestId());
                        }
                        NotificationHelper.cancelNotificationById(getContext(), urgencyDTO.getRequestId());
                        clearTaskUrgency(urgencyDTO);
                    }
                })
                .setNegativeButton(R.string.dialog_wait_for_deal, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Waiting also clears the stored reminder and then calls the
                        // onUrgentlyCallWait hook with the request id.
                        mTaskUrgencyDialog.dismiss();
                        VoiceManager.getInstance(getContext()).stop();
                        clearTaskUrgency(urgencyDTO);
                        onUrgentlyCallWait(urgencyDTO.getRequestId());
                        NotificationHelper.cancelNotificationById(getContext(), urgencyDTO.getRequestId());
                    }
                })
                .create();
        LogUtils.d("class", getContext().getClass().getName());
        mTaskUrgencyDialog.show();


    }

    /**
     * Type 2 shows the "stagnation point disabled" text; any other value shows the "point changed"
     * text. Unlike the announcement and urgency dialogs, this one does not check mIsVisible.
     */
    private void showStagnationPointDialog(int type) {
        if (mStagnationPointDialog != null && mStagnationPointDialog.isShowing()) {
            return;
        }
        if (mStagnationPointDialog == null) {
            mStagnationPointDialog = new CyyAlertDialog(this, 0);
            mStagnationPointDialog.setCancelable(false);
        }
        mStagnationPointDialog.setConfirmText(getString(R.string.confirm));
        mStagnationPointDialog.setConfirmClickListener(dialog -> mStagnationPointDialog.dismiss());
        String message;
        if (type == 2) {
            message = "提示：您的驻点设置已停用，请重新设置。";
        } else {
            message = "您的驻点已修改，请注意出发位置。";
        }
        mStagnationPointDialog.setTitleText(getResString(R.string.dialog_title_tips));
        mStagnationPointDialog.setContentText(message);
        mStagnationPointDialog.show();
    }

    /**
     * Clearing the stored JSON stops checkHasTaskUrgency from reposting the reminder. The cancel
     * event closes the reminder dialog on every registered screen.
     */
    private void clearTaskUrgency(TaskUrgencyDTO urgencyDTO) {
        AppPreferences.getInstance(getContext()).setTaskUrgency("");
        EventBus.getDefault().post(new TaskRefreshEvent("type_request_urgently_cancel"
                , urgencyDTO.getRequestId(), urgencyDTO));
    }

    public void onUrgentlyCall(String requestID) {

    }

    public void onUrgentlyCallWait(String requestID) {

    }

    /**
     * True only when both ids are non-empty and equal.
     */
    public boolean isCurrentTask(String currentRequestid, String requestID) {
        return !(TextUtils.isEmpty(currentRequestid) || TextUtils.isEmpty(requestID)) && currentRequestid.equals(requestID);

    }

    /**
     * Inflates view_tip_permission over the decor view and tags it so removePermissionTipView can
     * find it. Each call adds another overlay.
     */
    public void addPermissionTipView(@StringRes int titleRes, @StringRes int contentRes) {
        String title = getString(titleRes);
        String content = getString(contentRes);
        View view = getWindow().getDecorView();
        if (view instanceof ViewGroup) {
            LayoutInflater inflater = LayoutInflater.from(this);
            ViewGroup container = (ViewGroup) view;
            View permissionView = inflater.inflate(R.layout.view_tip_permission, container, false);
            permissionView.setTag("PermissionTipView");
            if (permissionView instanceof PermissionTipView) {
                ((PermissionTipView) permissionView).setTips(title, content);
            }
            container.addView(permissionView);
        }
    }

    /**
     * Walks the children from last to first, so removing one does not shift the indexes not yet
     * visited. Every tagged overlay is removed.
     */
    public void removePermissionTipView() {
        View view = getWindow().getDecorView();
        if (view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) view;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View permissionView = container.getChildAt(i);
                Object tag = permissionView.getTag();
                if (tag instanceof String && TextUtils.equals((String) tag, "PermissionTipView")) {
                    container.removeView(permissionView);
                }
            }
        }
    }

    /**
     * Routes task events: urgency reminders show only on the visible screen, the cancel event
     * closes any open reminder, and task cancellations rerun the cancel dispatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskMessageArrive(TaskRefreshEvent event) {
        if (event == null) return;
        if ("type_request_urgently".equals(event.type) && this.mIsVisible) {
            dealTaskUrgency(event.taskUrgencyDTO);
        } else if ("type_request_urgently_cancel".equals(event.type)) {
            if (mTaskUrgencyDialog != null) {
                mTaskUrgencyDialog.dismiss();
            }
        } else if ("type_request_cancel".equals(event.type)) {
            dispatchCanceledTask();
        }
    }

    /**
     * IM 公告弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonDialogEvent(CommonDialogEvent commonDialogEvent) {
        // Announcements that arrive while this screen is in the background are not shown by this
        // handler.
        if (mIsVisible) {
            showCommonDialog(commonDialogEvent.getPushMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStagnationPointEvent(StagnationPointEvent event) {
        if (event == null) return;
        showStagnationPointDialog(event.getAction());
    }

    /**
     * Applies a pushed registration audit change to the logged-in user. The status is updated and
     * the refuse reason is stored in registerApply, which is created if missing. The status dialog
     * shows only on the visible screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        if (event == null) return;
        if (event.getAction() == UserEvent.ACTION_REGISTER_STATUS_CHANGE && !TextUtils.isEmpty(event.getContentJsonString())) {
            SocketResponseUserRegisterMessage replyDTO = JsonManager.getObject(event.getContentJsonString(), SocketResponseUserRegisterMessage.class);
            LoginSession.getInstance().getUser().registerAuditStatus = replyDTO.getRegisterAuditStatus();
            if (LoginSession.getInstance().getUser().registerApply == null) {
                RegisterReplyDTO registerReply = new RegisterReplyDTO();
                registerReply.setRefuseReason(replyDTO.getRefuseReason());
                LoginSession.getInstance().getUser().registerApply = registerReply;
            } else {
                LoginSession.getInstance().getUser().registerApply.setRefuseReason(replyDTO.getRefuseReason());
            }
            if (mIsVisible) {
                AuditChecker.showAuditStatus(BaseCyyActivity.this, LoginSession.getInstance().getUser().registerAuditStatus);
            }
        }
    }

    protected void onPriceSpreadPaid(String orderID) {

    }

    /**
     * Created once and kept for the activity's life. The paid listener is what links a payment
     * back to this screen's onPriceSpreadPaid hook.
     */
    private void initTaskPriceSpreadPayDialog() {
        if (mTaskPriceSpreadPayDialog == null) {
            mTaskPriceSpreadPayDialog = new TaskPriceSpreadPayDialog();
        }
        // The listener is attached again on every call.
        mTaskPriceSpreadPayDialog.setPaidListener(requestID -> onPriceSpreadPaid(requestID));
    }

    /**
     * Only the first price spread of the task is set. The order id is set on each call before
     * showing through the support fragment manager.
     */
    public void showTaskPriceSpreadPayDialog(TaskInfoDTO taskInfoDTO) {
        initTaskPriceSpreadPayDialog();
        if (taskInfoDTO.priceSpreads != null && !taskInfoDTO.priceSpreads.isEmpty()) {
            mTaskPriceSpreadPayDialog.setPriceSpread(taskInfoDTO.priceSpreads.get(0).convertToRealmObject());
        }
        mTaskPriceSpreadPayDialog.setOrderId(taskInfoDTO.requestId);
        mTaskPriceSpreadPayDialog.show(getSupportFragmentManager());
    }


    /**
     * Shows one announcement at a time and drops new ones while one is showing. The stored copy is
     * cleared right after showing and again on confirm.
     */
    private void showCommonDialog(PushMsg msg) {
        if (msg == null) return;
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            return;
        }
        if (mCommonDialog == null) {
            mCommonDialog = new CyyAlertDialog(this, 0);
            mCommonDialog.setCancelable(false);
        }
        mCommonDialog.setConfirmText(getString(R.string.confirm));
        // On confirm, a request id of "0" or one that is not a number counts as absent. Example:
        // "0" becomes null, so the help page opens if a forwardUrl is present. "12345" opens the
        // stored unfinished task if found, and otherwise the task detail page by id.
        mCommonDialog.setConfirmClickListener(dialog -> {
            String requestId = msg.requestId;
            try {
                if (Long.parseLong(requestId) == 0) {
                    requestId = null;
                }
            } catch (Exception e) {
                requestId = null;
            }
            if (!TextUtils.isEmpty(requestId)) {
                // Any error while loading the stored task falls back to opening the detail page by
                // id.
                try {
                    TaskInfoDao taskInfoDao = new TaskInfoDao(getContext());
                    TaskInfo task = taskInfoDao.findUnfinishedByRequestId(requestId);
                    TaskInfoDTO taskDto = new TaskInfoDTO().copyRealmObjectToDTO(task);
                    if (taskDto != null && !TextUtils.isEmpty(taskDto.requestId)) {
                        TaskNavigator.TaskNavigation.openTask(getContext(), taskDto);
                    } else {
                        TaskNavigator.TaskNavigation.openTaskInfoDetail(getContext(), requestId);
                    }
                } catch (Exception ignoreTask) {
                    ignoreTask.printStackTrace();
                    TaskNavigator.TaskNavigation.openTaskInfoDetail(getContext(), requestId);
                }
            } else if (TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(msg.forwardUrl)) {
                MessageActions.openHelpPage(getBaseContext(), msg.forwardUrl);
            }
            mCommonDialog.dismiss();
            AppPreferences.getInstance(getContext()).setLastCommonDialogContent(null);
        });
        mCommonDialog.setTitleText(msg.title);
        mCommonDialog.setContentText(msg.content);
        mCommonDialog.show();
        AppPreferences.getInstance(getContext()).setLastCommonDialogContent(null);
    }

    /**
     * Builds a default FALLEMPTY step with one SHOOT photo step (id from the current time, sort 1,
     * not required on failure, up to 3 assets). It appends the step to the task's command list and
     * saves the task. The step is added to the in-memory list before the save, so it stays there
     * even if the save throws.
     */
    private void buildEmptyRelease(TaskInfoDTO taskInfoDTO) {
        CommandDTO commandDTO = new CommandDTO();
        commandDTO.type = "FALLEMPTY";
        commandDTO.name = "放空照";
        commandDTO.maxAssetCount = "3";
        List<CommandDTO> commandDTOS = new ArrayList<>();
        CommandDTO photo = new CommandDTO();
        photo.id = System.currentTimeMillis();
        photo.type = "SHOOT";
        photo.name = "放空现场拍照";
        photo.thumbnailUrl = "/files/s/5/1.jpg";
        photo.picUrl = "/files/s/5/1.jpg";
        photo.failedRequired = false;
        photo.sortId = 1;
        commandDTOS.add(photo);
        commandDTO.commands = commandDTOS;
        taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.add(commandDTO);
        try {
            TaskInfoDao dao = new TaskInfoDao(this);
            dao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
            TaskUtils.writeTaskLog("构建放空数据成功:" + taskInfoDTO.requestId);
            // Repeats the scan from goToReleaseActivity. The appended step sits at the end of the
            // list, so the scan picks it whenever it is not disabled.
            CommandDTO commandDTO_temp = null;
            int index = 0;
            List<CommandDTO> commandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
            if (commandDTOList.size() > 0) {
                for (int i = 0; i < commandDTOList.size(); i++) {
                    CommandDTO commandDTO1 = commandDTOList.get(i);
                    if ("FALLEMPTY".equals(commandDTO1.type)) {
                        if (commandDTO1.disable) {
                            continue;
                        }
                        index = i;
                        commandDTO_temp = commandDTO1;
                    }
                }
            }

            Intent intent = new Intent(this, FallEmptySecondActivity.class);
            intent.putExtra("extra_taskInfodto_id", taskInfoDTO.requestId);
            intent.putExtra("COMMAND_PHOTO", commandDTO_temp);
            intent.putExtra("COMMAND_PHOTO_POSITION", index);
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeTaskLog("构建放空数据失败：" + taskInfoDTO.requestId + "请稍后重试");
            CommonUtil.saveErrorLog(this, ExceptionUtils.getStackTrace(e));
        }
    }

}
