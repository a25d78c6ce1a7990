/*
 * Builds and maintains a settings-style "mine" screen: profile header, shop onboarding and
 * service-fee banner, join and quit company, certification status, help-center shortcuts,
 * keep-alive entry and the user's rating level. refreshUserInfo is the one redraw routine;
 * initData, updateUser, updateShopName and a successful quitCompany all end in it. It reads the
 * shared user field, the serviceFeeAmount string and the rating cached in AppPreferences.
 * onViewCreated runs the base init and starts the fee and rating requests once per view. onResume
 * asks the presenter to load user info, and updateUser then stores the user and redraws. Clicks go
 * through onClick, keyed by view id, and most branches route on the same status strings the redraw
 * used.
 */
package com.obdenex.mainframe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.manager.BatteryWhiteListBuilder;
import com.obdenex.common.manager.dto.WhiteListWrapper;
import com.obdenex.manager.AppPreferences;
import com.obdenex.setting.presenter.MainPresenter;
import com.obdenex.setting.ui.activity.AboutActivity;
import com.obdenex.setting.ui.activity.CodeDetailActivity;
import com.obdenex.setting.ui.activity.GuidePermissionActivity;
import com.obdenex.setting.ui.activity.HelpActivity;
import com.obdenex.setting.ui.activity.KeepAliveSettingActivity;
import com.obdenex.setting.ui.activity.MyEmployeesActivity;
import com.obdenex.setting.ui.activity.MySelfActivity;
import com.obdenex.setting.ui.activity.NotificationSettingActivity;
import com.obdenex.setting.ui.activity.StagnationPointSettingActivity;
import com.obdenex.setting.ui.widget.PaymentTypePopupWindow;
import com.obdenex.mainframe.ui.HelpItemBackground;
import com.obdenex.task.dto.GoodsAmount;
import com.obdenex.task.ui.activity.CertificationActivity;
import com.obdenex.task.ui.activity.CertificationTabActivity;
import com.obdenex.task.ui.activity.EnterShopActivity;
import com.obdenex.task.ui.activity.EnterShopSubmitSuccessActivity;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.dto.UserRateLevelRuleRsp;
import com.obdenex.user.ui.activity.UserRateLevelRuleActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.wallet.WalletActivity;

import app.user.LoginSession;
import com.obdenex.task.net.AccountApi;
import com.obdenex.user.net.LoginApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements OnClickListener so that one onClick, switching on view id, serves most entries. The
 * shop QR row, the rating row, the version row and the permission row get their own listeners
 * instead.
 */
public class MainSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * View references are bound in initViews and stay null until then; refreshUserInfo checks
     * nameText to tell whether binding has happened yet.
     */
    private ConstraintLayout profileLayout;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView phoneText;
    private LinearLayout helpBlock;
    private LinearLayout helpRightBlock;
    /**
     * Always three slots, matching the fixed loop bound in updateHelpCenter; each slot's index is
     * also stored as its view tag so onClick can find the matching help item.
     */
    private TextView[] helpTexts;
    private ConstraintLayout notificationLayout;
    private ConstraintLayout keepAliveLayout;
    /**
     * Shown and hidden together with pingAnCodeDivider through setPingAnCodeVisible.
     */
    private ConstraintLayout pingAnCodeLayout;
    private ConstraintLayout walletLayout;
    private ConstraintLayout stagnationLayout;
    private ConstraintLayout versionCodeLayout;
    private LinearLayout shopQrCodeLayout;
    private View pingAnCodeDivider;
    private TextView versionText;
    /**
     * 用户信息
     */
    private UserDTO user;
    /**
     * 车牌备案号
     */
    private TextView carNumberText;
    /**
     * 审核状态
     */
    private RelativeLayout statusLayout;
    /**
     * Banner text chosen from the shopStatus and chargeStatus pair in refreshUserInfo.
     */
    private TextView statusText;
    /**
     * The banner's action button; its label comes from the same status pair, and onClick on
     * tv_apply routes on that pair again.
     */
    private TextView applyText;
    private TextView companyNameText;
    private TextView joinCompanyText;
    private ConstraintLayout joinAppLayout;
    /**
     * Shows the latest shop application status as a colored label on the join entry.
     */
    private TextView joinAppStatusText;
    private ConstraintLayout certificationLayout;
    private TextView certificationStatusText;
    private ConstraintLayout employeesLayout;
    /**
     * Its text includes serviceFeeAmount and is written both by refreshUserInfo and by
     * loadGoodsAmount; only refreshUserInfo changes its visibility.
     */
    private TextView amountHintText;
    private View employeesLine;
    private LinearLayout rateLevelLayout;
    private ImageView rateLevelIcon;
    private TextView rateLevelNameText;
    private TextView rateLevelScoreText;

    /**
     * Created in initListeners and used in onResume, so initListeners must run before the first
     * resume.
     */
    private MainPresenter presenter;
    /**
     * Created once in initViews and reused; shown from the apply button while the shop has passed
     * but the fee is still unpaid.
     */
    private PaymentTypePopupWindow paymentPopupWindow;

    /**
     * 刷新用户信息展示
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {
        // A null nameText means initViews has not bound the views yet, so an early redraw does
        // nothing.
        if (nameText == null) return;
        // Also stops when the base class's isUnavailable() reports true, so requireActivity and
        // view updates are skipped then.
        if (isUnavailable()) return;
        // With no user the header falls back to the fields cached in LoginSession, and the shop,
        // certification and employee sections keep whatever state they already had.
        if (user == null) {
            // 无用户信息时使用登录缓存
            Glide.with(requireActivity()).load(LoginSession.getInstance().getAvatarUrl()).placeholder(R.drawable.ic_avatar_default).into(avatarImage);
            nameText.setText(LoginSession.getInstance().getUsername());
            phoneText.setText(LoginSession.getInstance().getPhone());
            setPingAnCodeVisible(false);
        } else {
            Glide.with(requireActivity()).load(user.avatarUrl).placeholder(R.drawable.ic_avatar_default).into(avatarImage);
            nameText.setText(user.username);
            phoneText.setText(user.regPhone);
            // When UrlUtils.isUpApiEnabled() is true, the PingAn row stays hidden whatever the
            // user's paRescueQRCodeEnable flag says.
            if (UrlUtils.isUpApiEnabled()) {
                setPingAnCodeVisible(false);
            } else {
                setPingAnCodeVisible(user.paRescueQRCodeEnable);
            }
            // These three lines reset state left by an earlier refresh. The branches below only
            // switch the join entry and banner off and the fee hint on, so without the reset a
            // hidden entry or banner or a stale hint would survive the next user update.
            joinAppLayout.setVisibility(View.VISIBLE);
            amountHintText.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            // When UrlUtils.isUpApiEnabled() is true the banner is hidden outright; otherwise its
            // content is chosen first by shopStatus and then, for PASS, by chargeStatus.
            if (UrlUtils.isUpApiEnabled()) {
                statusLayout.setVisibility(View.GONE);
            } else {
                // Empty and UNAUDIT both show the invitation text and NO_PASS shows the rejection
                // text; all three leave the apply button visible and clickable. A shopStatus
                // outside these four values matches no branch and keeps the previous banner
                // content.
                if (TextUtils.isEmpty(user.shopStatus)) {
                    statusLayout.setBackground(this.getResources().getDrawable(R.drawable.icon_mine_status_bg));
                    statusText.setText("入驻成为商家发布不限量信息");
                    applyText.setVisibility(View.VISIBLE);
                    applyText.setText("立即申请");
                    applyText.setBackgroundResource(R.drawable.bg_f4d8d8_radius);
                    applyText.setClickable(true);
                } else if (user.shopStatus.equals("NO_PASS")) {
                    statusLayout.setBackground(this.getResources().getDrawable(R.drawable.icon_mine_status_bg));
                    statusText.setText("入驻申请未通过，请修改资料后重新提交");
                    applyText.setVisibility(View.VISIBLE);
                    applyText.setText("立即申请");
                    applyText.setBackgroundResource(R.drawable.bg_f4d8d8_radius);
                    applyText.setClickable(true);
                } else if (user.shopStatus.equals("UNAUDIT")) {
                    statusLayout.setBackground(this.getResources().getDrawable(R.drawable.icon_mine_status_bg));
                    statusText.setText("入驻成为商家发布不限量信息");
                    applyText.setVisibility(View.VISIBLE);
                    applyText.setText("立即申请");
                    applyText.setBackgroundResource(R.drawable.bg_f4d8d8_radius);
                    applyText.setClickable(true);
                } else if (user.shopStatus.equals("PASS")) {
                    // For a passed shop: an empty chargeStatus shows the fee hint and a pay
                    // button; UNCONFIRMED shows an offline-payment review notice with no button;
                    // NOTPAID shows a payment-failed notice and a pay button; PAID hides the
                    // banner and the button.
                    if (TextUtils.isEmpty(user.chargeStatus)) {
                        statusLayout.setBackground(this.getResources().getDrawable(R.drawable.icon_mine_status_bg));
                        statusText.setText("恭喜您，入驻成功！");
                        amountHintText.setVisibility(View.VISIBLE);
                        // serviceFeeAmount is empty until loadGoodsAmount succeeds, so the hint
                        // shows no figure until then; that callback rewrites this text once the
                        // amount arrives.
                        amountHintText.setText("缴纳" + serviceFeeAmount + "元服务费即可发布不限量信息");
                        applyText.setVisibility(View.VISIBLE);
                        applyText.setBackgroundResource(R.drawable.bg_f4d8d8_radius);
                        applyText.setText("立即缴纳");
                        applyText.setClickable(true);
                    } else if (user.chargeStatus.equals("UNCONFIRMED")) {
                        statusLayout.setBackground(this.getResources().getDrawable(R.drawable.icon_mine_status_bg));
                        statusText.setText("线下缴费已提交，运营人员将在24小时内完成审核~");
                        applyText.setVisibility(View.GONE);
                    } else if (user.chargeStatus.equals("NOTPAID")) {
                        statusLayout.setBackground(this.getResources().getDrawable(R.drawable.icon_mine_status_bg));
                        statusText.setText("服务费支付失败，请联系客服确认！");
                        applyText.setVisibility(View.VISIBLE);
                        applyText.setText("立即缴纳");
                        applyText.setBackgroundResource(R.drawable.bg_f4d8d8_radius);
                        applyText.setClickable(true);
                    } else if (user.chargeStatus.equals("PAID")) {
                        statusLayout.setVisibility(View.GONE);
                        applyText.setVisibility(View.GONE);
                    }
                }
            }
            // A non-empty shopName shows the company and turns the toggle into "quit"; onClick on
            // tv_join_company tests the same field to choose between quitCompany and the join
            // dialog.
            if (!TextUtils.isEmpty(user.shopName)) {
                companyNameText.setVisibility(View.VISIBLE);
                companyNameText.setText(user.shopName);
                joinCompanyText.setText("退出公司");
            } else {
                companyNameText.setVisibility(View.GONE);
                joinCompanyText.setText("加入公司");
            }
            // The label follows latestShopStatus with the matching audit color; an empty value
            // clears it, and a value outside the three known ones leaves the previous text and
            // color.
            if (TextUtils.isEmpty(user.latestShopStatus)) {
                joinAppStatusText.setText("");
            } else if (user.latestShopStatus.equals("PASS")) {
                joinAppStatusText.setTextColor(getResources().getColor(R.color.audit_allow));
                joinAppStatusText.setText("审核通过");
            } else if (user.latestShopStatus.equals("NO_PASS")) {
                joinAppStatusText.setTextColor(getResources().getColor(R.color.audit_denied));
                joinAppStatusText.setText("审核不通过");
            } else if (user.latestShopStatus.equals("UNAUDIT")) {
                joinAppStatusText.setTextColor(getResources().getColor(R.color.audit_pending));
                joinAppStatusText.setText("待审核");
            }

            // The certification entry is hidden when UrlUtils.isUpApiEnabled() is true; otherwise
            // latestCertStatus sets its label. The PASS branch leaves the entry's visibility as it
            // was.
            if (UrlUtils.isUpApiEnabled()) {
                certificationLayout.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(user.latestCertStatus)) {
                    certificationLayout.setVisibility(View.VISIBLE);
                    certificationStatusText.setText("");
                } else if (user.latestCertStatus.equals("PASS")) {
                    certificationStatusText.setTextColor(getResources().getColor(R.color.audit_allow));
                    certificationStatusText.setText("审核通过");
                } else if (user.latestCertStatus.equals("NO_PASS")) {
                    certificationStatusText.setTextColor(getResources().getColor(R.color.audit_denied));
                    certificationLayout.setVisibility(View.VISIBLE);
                    certificationStatusText.setText("审核不通过");
                } else if (user.latestCertStatus.equals("UNAUDIT")) {
                    certificationStatusText.setTextColor(getResources().getColor(R.color.audit_pending));
                    certificationLayout.setVisibility(View.VISIBLE);
                    certificationStatusText.setText("待审核");
                }
            }

            // The employees entry needs all four conditions: the user created the shop, shopStatus
            // is PASS, chargeStatus is PAID and shopType is COMPANY. Each isEmpty check comes
            // before its equals, so a null field simply fails the test; any other shopType hides
            // the entry.
            if (user.isShopCreator && !TextUtils.isEmpty(user.shopStatus)
                    && user.shopStatus.equals("PASS") && !TextUtils.isEmpty(user.chargeStatus)
                    && user.chargeStatus.equals("PAID") && !TextUtils.isEmpty(user.shopType)
                    && user.shopType.equals("COMPANY")) {
                employeesLine.setVisibility(View.VISIBLE);
                employeesLayout.setVisibility(View.VISIBLE);
            } else {
                employeesLine.setVisibility(View.GONE);
                employeesLayout.setVisibility(View.GONE);
            }


            // When UrlUtils.isUpApiEnabled() is true, the company name is shown even if empty,
            // which overrides the hide above, and the join or quit toggle is removed. Otherwise
            // shop creators never see the toggle.
            if (UrlUtils.isUpApiEnabled()) {
                companyNameText.setVisibility(View.VISIBLE);
                companyNameText.setText(user.shopName);
                joinCompanyText.setVisibility(View.GONE);// 不展示加入公司和退出公司
            } else {
                // 入驻状态（管理员隐藏按钮 非管理员显示按钮）
                if (user.isShopCreator) {
                    joinCompanyText.setVisibility(View.GONE);
                } else {
                    joinCompanyText.setVisibility(View.VISIBLE);
                }
            }
            // Runs after every banner decision so it can override them: a member who did not
            // create a shop whose status is PASS sees no banner, button, fee hint or join entry.
            if (!user.isShopCreator && !TextUtils.isEmpty(user.shopStatus)
                    && user.shopStatus.equals("PASS")) {// 非管理员且公司已入驻
                applyText.setVisibility(View.GONE);
                amountHintText.setVisibility(View.GONE);
                statusLayout.setVisibility(View.GONE);
                joinAppLayout.setVisibility(View.GONE);
            }
        }
        // From here the steps run with or without a user, so the help block, keep-alive entry and
        // QR row are always brought up to date.
        this.updateHelpCenter();
        // The keep-alive entry appears if vendor whitelist entries exist or an all-files-access
        // settings screen is available; it is hidden only when neither holds.
        if (this.hasWhiteList() || this.needsStoragePermission()) {
            keepAliveLayout.setVisibility(View.VISIBLE);
        } else {
            keepAliveLayout.setVisibility(View.GONE);
        }
        // The product mall QR row needs both a user and a non-empty QR URL; onProductMallQrClick
        // passes that same URL on.
        if (user == null || TextUtils.isEmpty(user.productMallQRCodeUrl)) {
            shopQrCodeLayout.setVisibility(View.GONE);
        } else {
            shopQrCodeLayout.setVisibility(View.VISIBLE);
        }
        // The version label joins a string resource with a fixed version suffix.
        versionText.setText(getString(R.string.setting_version) + " - v3.35.11");
        // Shows the rating cached in AppPreferences; loadRateLevel refreshes that cache and also
        // redraws the rating directly.
        showRateLevel(AppPreferences.getInstance(getContext()).getUserRateLevelInfo());
    }

    /**
     * 显示或隐藏平安救援码
     */
    private void setPingAnCodeVisible(boolean enable) {
        // The row and its divider always change together, so the divider never shows on its own.
        if (enable) {
            pingAnCodeLayout.setVisibility(View.VISIBLE);
            pingAnCodeDivider.setVisibility(View.VISIBLE);
        } else {
            pingAnCodeLayout.setVisibility(View.GONE);
            pingAnCodeDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the rating name, score and icon. A null response shows the default name and a score
     * of 0 and leaves the icon untouched.
     */
    private void showRateLevel(UserRateLevelRuleRsp rsp) {
        if (rsp == null) {
            rateLevelNameText.setText(getString(R.string.user_rate_level_default_name));
            rateLevelScoreText.setText("0分");
            return;
        }
        // An icon is looked up only when both starRating and scoringInstruction are non-empty;
        // scoringInstruction holds JSON that is parsed into ScoringInstructionData.
        if (!TextUtils.isEmpty(rsp.getStarRating()) && !TextUtils.isEmpty(rsp.getScoringInstruction())) {
            UserRateLevelRuleRsp.ScoringInstructionData data = JsonManager.getObject(rsp.getScoringInstruction(), UserRateLevelRuleRsp.ScoringInstructionData.class);
            if (data.getStarRatingList() != null && !data.getStarRatingList().isEmpty()) {
                // The loop does not stop at the first match, so every entry whose name equals
                // starRating starts a Glide load into the same ImageView, and the one started last
                // is the one that shows.
                for (UserRateLevelRuleRsp.StarRatingListData item : data.getStarRatingList()) {
                    if (rsp.getStarRating().equals(item.getName())) {
                        Glide.with(getContext()).load(item.getIconUrl()).placeholder(R.drawable.ic_user_ratting_level_default).into(rateLevelIcon);
                    }
                }
            }
        }
        // Falls back to the default rating name when starRating is empty; the score is formatted
        // by CommonUtil.formatScore and given the "分" unit.
        rateLevelNameText.setText(TextUtils.isEmpty(rsp.getStarRating()) ? getString(R.string.user_rate_level_default_name) : rsp.getStarRating());
        rateLevelScoreText.setText(CommonUtil.formatScore(getContext(), rsp.getTotalScore()) + "分");
    }

    /**
     * 是否有后台任务，应用跳转权限限制
     *
     * @return true 如果存在限制 false 反之
     */
    private boolean hasWhiteList() {
        // Merges the builder's general whitelist with the manufacturer-specific list and reports
        // whether the result has any entry. For example, a null general list and two manufacturer
        // entries give a new list of two, so the method returns true.
        BatteryWhiteListBuilder builder = new BatteryWhiteListBuilder();
        ArrayList<WhiteListWrapper> settingList = builder.buildWhiteList();
        final List<WhiteListWrapper> manufacturerWhiteList = builder.getManufacturerWhiteList();
        if (manufacturerWhiteList != null && !manufacturerWhiteList.isEmpty()) {
            // addAll needs a list to write into, so a null general list is replaced by an empty
            // one before the manufacturer entries are added.
            if (settingList == null) {
                settingList = new ArrayList<>();
            }
            settingList.addAll(manufacturerWhiteList);
        }
        return settingList != null && !settingList.isEmpty();
    }

    /**
     * 是否需要所有文件访问权限
     *
     * @return true 如果需要 false 反之
     */
    private boolean needsStoragePermission() {
        // The version check short-circuits, so StorageAccessUtils is consulted only on Android 11
        // (R) and later, where all-files access is a separate setting.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && StorageAccessUtils.hasAllFilesAccessIntent(getAttachedActivity());
    }

    /**
     * 更新帮助中心信息
     */
    private void updateHelpCenter() {
        // The block is shown only for a user with at least one help item. The loop always covers
        // three slots: it names the first num of them, hides the rest, and gives each slot a fixed
        // color, its index as tag, and this fragment as click listener.
        boolean needShow = false;
        if (user != null && user.helpCenterItems != null && !user.helpCenterItems.isEmpty()) {
            needShow = true;
            int num = user.helpCenterItems.size();
            for (int i = 0; i < 3; i++) {
                if (i < num) {
                    this.helpTexts[i].setText(user.helpCenterItems.get(i).getName());
                    this.helpTexts[i].setVisibility(View.VISIBLE);
                } else {
                    this.helpTexts[i].setVisibility(View.GONE);
                }
                String color = null;
                if (i == 0) {
                    color = "#FEE2C0";
                }
                if (i == 1) {
                    color = "#E1E8F9";
                }
                if (i == 2) {
                    color = "#EEE9FA";
                }
                this.helpTexts[i].setBackground(new HelpItemBackground(color));
                this.helpTexts[i].setTag(i);
                this.helpTexts[i].setOnClickListener(this);
            }
            // The right-hand block is hidden with fewer than two items. For example, one item
            // shows slot 0 and hides slots 1, 2 and the right block; five items show only the
            // first three names.
            if (num < 2) {
                helpRightBlock.setVisibility(View.GONE);
            } else {
                helpRightBlock.setVisibility(View.VISIBLE);
            }
        }
        helpBlock.setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

    private void onProductMallQrClick(View view) {
        // Ignored until a user is loaded; otherwise opens the code detail page in the ACTION_SHOP
        // mode with the mall QR URL.
        if (user == null) return;
        CodeDetailActivity.start(getAttachedActivity(), "ACTION_SHOP", user.productMallQRCodeUrl);
    }

    /**
     * 打开用户评级规则页面
     */
    private void onRateLevelClick(View view) {
        // Opens the rating rules page. The row is hidden when UrlUtils.isUpApiEnabled() is true,
        // so this click is not reachable then.
        startActivity(new Intent(getAttachedActivity(), UserRateLevelRuleActivity.class));
    }

    /**
     * 退出公司
     */
    private void quitCompany() {
        // Sends the quit request through HttpManager; failures only show the exception message,
        // and the local user is left unchanged.
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {

            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).quitCompany();
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                ToastUtils2.show("退出成功！");
                // On success the company is cleared locally and the user is saved to LoginSession,
                // then initData redraws, which switches the toggle text back to the join label.
                user.shopName = "";
                LoginSession.getInstance().saveUser(user);
                initData();
            }
        });
    }

    /**
     * Service fee text from loadGoodsAmount; it stays empty until that request succeeds and is
     * read each time the fee hint is built.
     */
    private String serviceFeeAmount = "";

    /**
     * 请求用户评级
     */
    private void loadRateLevel() {
        // Failures are ignored, so the cached rating shown by refreshUserInfo stays on screen.
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<UserRateLevelRuleRsp>>() {
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onSuccess(BaseResponse2<UserRateLevelRuleRsp> response) {
                // The response is cached before it is shown, so later redraws show the same rating
                // without a new request.
                AppPreferences.getInstance(getAttachedActivity()).setUserRateLevelInfo(response.getData());
                showRateLevel(response.getData());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(LoginApi.class).getUserRateLevel();
            }
        });
    }

    /**
     * 更新用户信息
     */
    public void updateUser(UserDTO user) {
        // When the fragment is unavailable the new user is dropped entirely, not only the redraw.
        if (isUnavailable()) return;
        // Replaces the user that every status branch and click route reads, then redraws the whole
        // screen.
        this.user = user;
        refreshUserInfo();
    }

    /**
     * Both arguments are ignored; the plate or filing number text is hidden whenever the view
     * exists.
     */
    public void hideCarNumber(String carNumber, boolean paid) {
        if (carNumberText != null) {
            //默认不显示车牌或者备案号
            carNumberText.setVisibility(View.GONE);
        }
    }

    public void updateShopName(String shopName) {
        // Expects a user already set through updateUser; it writes the new name into that object,
        // saves it to LoginSession and redraws.
        user.shopName = shopName;
        LoginSession.getInstance().saveUser(user);
        initData();
    }

    @Override
    protected void initData() {
        // Data setup here is only a redraw from the current user or the LoginSession cache.
        refreshUserInfo();
    }

    @Override
    protected void initListeners() {
        // The cast requires the host activity to be MainActivity; the presenter must exist before
        // onResume calls loadUserInfo.
        presenter = new MainPresenter(((MainActivity) getAttachedActivity()));
        profileLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        keepAliveLayout.setOnClickListener(this);
        pingAnCodeLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        stagnationLayout.setOnClickListener(this);
        // The QR row uses a method reference, so clicks on it bypass onClick.
        shopQrCodeLayout.setOnClickListener(this::onProductMallQrClick);
        // ClickUtils.applySingleDebouncing ignores rapid repeat taps, so a double tap opens the
        // About page only once.
        ClickUtils.applySingleDebouncing(versionCodeLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AboutActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initViews(View view) {
        profileLayout = view.findViewById(R.id.cl_profile);
        avatarImage = view.findViewById(R.id.iv_avatar);
        nameText = view.findViewById(R.id.tv_name);
        phoneText = view.findViewById(R.id.tv_phone);
        helpBlock = view.findViewById(R.id.ll_help_block);
        helpRightBlock = view.findViewById(R.id.ll_help_right_block);
        // Size 3 matches the fixed loop in updateHelpCenter and the three help ids handled in
        // onClick.
        helpTexts = new TextView[3];
        helpTexts[0] = view.findViewById(R.id.tv_help1);
        helpTexts[1] = view.findViewById(R.id.tv_help2);
        helpTexts[2] = view.findViewById(R.id.tv_help3);
        notificationLayout = view.findViewById(R.id.ll_notification);
        keepAliveLayout = view.findViewById(R.id.ll_keep_alive);
        shopQrCodeLayout = view.findViewById(R.id.ll_shop_task_qrcode);
        pingAnCodeLayout = view.findViewById(R.id.ll_pingan_code);
        pingAnCodeDivider = view.findViewById(R.id.view_pingcode);
        versionText = view.findViewById(R.id.tv_version);
        walletLayout = view.findViewById(R.id.ll_wallet);
        carNumberText = view.findViewById(R.id.tv_car_number);
        // Hidden from the start; hideCarNumber only keeps it hidden.
        carNumberText.setVisibility(View.GONE);
        statusLayout = view.findViewById(R.id.rl_status);
        statusText = view.findViewById(R.id.tv_status);
        applyText = view.findViewById(R.id.tv_apply);
        companyNameText = view.findViewById(R.id.tv_company_name);
        joinCompanyText = view.findViewById(R.id.tv_join_company);
        joinAppLayout = view.findViewById(R.id.ll_join_app);
        joinAppStatusText = view.findViewById(R.id.tv_join_app_status);
        certificationLayout = view.findViewById(R.id.ll_certification);
        certificationStatusText = view.findViewById(R.id.tv_certification_status);
        employeesLayout = view.findViewById(R.id.cl_employees);
        amountHintText = view.findViewById(R.id.tv_amount_hint);
        employeesLine = view.findViewById(R.id.line_employees);
        rateLevelLayout = view.findViewById(R.id.ll_rate_level);
        rateLevelIcon = view.findViewById(R.id.iv_user_rate_level);
        rateLevelNameText = view.findViewById(R.id.tv_user_rate_level_name);
        rateLevelScoreText = view.findViewById(R.id.tv_user_rate_level_score);
        View permissionCheckView = view.findViewById(R.id.ll_permission_check);
        stagnationLayout = view.findViewById(R.id.ll_stagnation);
        versionCodeLayout = view.findViewById(R.id.cl_setting_vcode);
        // The stagnation point entry is always shown, whatever the user state.
        stagnationLayout.setVisibility(View.VISIBLE);
        joinCompanyText.setOnClickListener(this);
        applyText.setOnClickListener(this);
        joinAppLayout.setOnClickListener(this);
        certificationLayout.setOnClickListener(this);
        employeesLayout.setOnClickListener(this);
        ((MainActivity) getAttachedActivity()).refreshFragments();
        paymentPopupWindow = new PaymentTypePopupWindow(getContext());
        // Attaches the rating row's click handler, which bypasses onClick.
        rateLevelLayout.setOnClickListener(this::onRateLevelClick);
        // When UrlUtils.isUpApiEnabled() is true, the wallet and rating rows are hidden for the
        // life of the view.
        if (UrlUtils.isUpApiEnabled()) {
            walletLayout.setVisibility(View.GONE);
            rateLevelLayout.setVisibility(View.GONE);
        }
        // The permission check view is not kept in a field; its debounced listener opens the
        // permission guide.
        ClickUtils.applySingleDebouncing(permissionCheckView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuidePermissionActivity.Launcher.start(getAttachedActivity());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_employees:
                Intent intent = new Intent(getContext(), MyEmployeesActivity.class);
                startActivity(intent);
                break;
            // 个人资料
            case R.id.cl_profile:
                startActivity(new Intent(getAttachedActivity(), MySelfActivity.class));
                break;
            // 入驻
            case R.id.ll_join_app:
                // Routes on latestShopStatus: empty, NO_PASS and PASS open the application form.
                // For UNAUDIT, a shop that has already passed also opens the form, and otherwise a
                // toast and the submission success page are shown.
                if (user == null) return;
                if (TextUtils.isEmpty(user.latestShopStatus)) {
                    Intent entershop = new Intent(getContext(), EnterShopActivity.class);
                    startActivity(entershop);
                } else {
                    if (user == null) return;
                    if (user.latestShopStatus.equals("NO_PASS")) {
                        Intent entershop = new Intent(getContext(), EnterShopActivity.class);
                        startActivity(entershop);
                    } else if (user.latestShopStatus.equals("UNAUDIT")) {
                        if (!TextUtils.isEmpty(user.shopStatus) && user.shopStatus.equals("PASS")) {
                            Intent entershop = new Intent(getContext(), EnterShopActivity.class);
                            startActivity(entershop);
                        } else {
                            ToastUtils2.show("您已提交审核，请耐心等待！");
                            Intent entershopSuccess = new Intent(getContext(), EnterShopSubmitSuccessActivity.class);
                            entershopSuccess.putExtra("title", "入驻援者");
                            startActivity(entershopSuccess);
                        }
                    } else if (user.latestShopStatus.equals("PASS")) {
                        Intent entershop = new Intent(getContext(), EnterShopActivity.class);
                        startActivity(entershop);
                    }
                }
                break;
            case R.id.ll_certification:
                // Routes on latestCertStatus. Empty opens the certification form. NO_PASS and
                // UNAUDIT show a toast and open the tab page, with type 1 and 0 respectively, when
                // an earlier certification (certStatus) passed; otherwise they open the form. PASS
                // shows a toast and opens the form.
                if (user == null) return;
                if (TextUtils.isEmpty(user.latestCertStatus)) {
                    Intent intent1 = new Intent(getContext(), CertificationActivity.class);
                    startActivity(intent1);
                } else if (user.latestCertStatus.equals("NO_PASS")) {
                    ToastUtils2.show("审核不通过，请重新提交！");
                    if (!TextUtils.isEmpty(user.certStatus) && user.certStatus.equals("PASS")) {
                        Intent certification = new Intent(getContext(), CertificationTabActivity.class);
                        certification.putExtra("type", 1);
                        startActivity(certification);
                    } else {
                        Intent intent1 = new Intent(getContext(), CertificationActivity.class);
                        startActivity(intent1);
                    }
                } else if (user.latestCertStatus.equals("UNAUDIT")) {
                    ToastUtils2.show("您已提交审核，请耐心等待！");
                    if (!TextUtils.isEmpty(user.certStatus) && user.certStatus.equals("PASS")) {
                        Intent certification = new Intent(getContext(), CertificationTabActivity.class);
                        certification.putExtra("type", 0);
                        startActivity(certification);
                    } else {
                        Intent intent1 = new Intent(getContext(), CertificationActivity.class);
                        startActivity(intent1);
                    }
                } else if (user.latestCertStatus.equals("PASS")) {
                    ToastUtils2.show("实名认证审核通过");
                    Intent intent1 = new Intent(getContext(), CertificationActivity.class);
                    startActivity(intent1);
                }
                break;
            // 钱包
            case R.id.ll_wallet:
                startActivity(new Intent(getAttachedActivity(), WalletActivity.class));
                break;
            case R.id.ll_keep_alive:// 保活设置
                startActivity(new Intent(getAttachedActivity(), KeepAliveSettingActivity.class));
                break;
            case R.id.ll_notification:
                startActivity(new Intent(getAttachedActivity(), NotificationSettingActivity.class));
                break;
            case R.id.ll_pingan_code:
                // Ignored until a user is loaded; with an empty PingAn QR URL the tap does
                // nothing.
                if (user == null) return;
                if (!TextUtils.isEmpty(user.paRescueQRCodeUrl)) {
                    CodeDetailActivity.start(getAttachedActivity(), "ACTION_PINGAN", user.paRescueQRCodeUrl);
                }
                break;
            case R.id.ll_stagnation:
                startActivity(new Intent(getAttachedActivity(), StagnationPointSettingActivity.class));
                break;
            // 点击入驻状态
            case R.id.tv_apply:
                // Mirrors the banner: empty or NO_PASS shopStatus opens the form and UNAUDIT opens
                // the submission success page. For PASS, an empty or NOTPAID chargeStatus shows
                // the payment popup at the bottom center, while PAID and UNCONFIRMED open nothing,
                // since the button is hidden in those states.
                if (user == null) return;
                if (TextUtils.isEmpty(user.shopStatus)) {
                    Intent entershop = new Intent(getContext(), EnterShopActivity.class);
                    startActivity(entershop);
                } else if (user.shopStatus.equals("NO_PASS")) {
                    Intent entershop = new Intent(getContext(), EnterShopActivity.class);
                    startActivity(entershop);
                } else if (user.shopStatus.equals("UNAUDIT")) {
                    Intent entershopSuccess = new Intent(getContext(), EnterShopSubmitSuccessActivity.class);
                    entershopSuccess.putExtra("title", "入驻援者");
                    startActivity(entershopSuccess);
                } else if (user.shopStatus.equals("PASS")) {
                    if (TextUtils.isEmpty(user.chargeStatus)) {
                        paymentPopupWindow.showAtLocation(applyText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else if (user.chargeStatus.equals("NOTPAID")) {
                        paymentPopupWindow.showAtLocation(applyText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else if (user.chargeStatus.equals("PAID")) {
                    }
                }
                break;
            case R.id.tv_join_company:// 加入或退出公司
                // Tests shopName just as the redraw did when it set the label, so the action
                // matches the text the user saw.
                if (user == null) return;
                if (!TextUtils.isEmpty(user.shopName)) {
                    quitCompany();
                } else {
                    ((MainActivity) getAttachedActivity()).showJoinCompanyDialog();
                }
                break;
            case R.id.tv_help1:
            case R.id.tv_help2:
            case R.id.tv_help3: {
                // The tag is the slot index set in updateHelpCenter; the checks that follow stop a
                // stale tap from reading past a help list that has since shrunk or gone.
                int pos = (int) view.getTag();
                if (user == null || user.helpCenterItems == null || user.helpCenterItems.isEmpty() || pos >= user.helpCenterItems.size()) {
                    return;
                }
                String url = user.helpCenterItems.get(pos).getUrl();
                // A help item with no URL shows a server-error toast and opens nothing.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils2.show(getString(R.string.server_error));
                    return;
                }
                Intent helpIntent = new Intent(getAttachedActivity(), HelpActivity.class);
                // The page receives the URL in the HELP_URL extra.
                helpIntent.putExtra("HELP_URL", url);
                getAttachedActivity().startActivity(helpIntent);
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent; the super call runs for its side effects, and
        // its return value is not used.
        View view = inflater.inflate(R.layout.frag_main_setting, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is requested on every resume, so changes made on other screens appear when the
        // user comes back; the result arrives through updateUser.
        presenter.loadUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base init runs first so the views exist before the fee and rating callbacks write to
        // them; both requests are sent once per view creation, not on every resume.
        init(view);
        loadGoodsAmount();
        loadRateLevel();
    }

    /**
     * 获取服务费金额
     */
    public void loadGoodsAmount() {
        // A failure only shows a toast. On success with data, the amount is stored and the hint
        // text is rewritten even if the hint is hidden, since its visibility stays whatever
        // refreshUserInfo last set.
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<GoodsAmount>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse2<GoodsAmount> response) {
                if (response.getData() != null) {
                    serviceFeeAmount = response.getData().amount;
                    amountHintText.setText("缴纳" + serviceFeeAmount + "元服务费即可发布不限量信息");
                }
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getGoodsAmount();
            }
        });
    }
}
