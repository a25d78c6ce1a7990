package com.obdenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.m7.imkfsdk.chat.ChatActivity;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.PullListView;
import com.obdenex.db.RealmManager;
import com.obdenex.host.AppHost;
import com.obdenex.host.Backend;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.message.MessageApi;
import com.obdenex.setting.ui.activity.CloseAccountActivity;
import com.obdenex.setting.ui.activity.CodeDetailActivity;
import com.obdenex.setting.ui.activity.MyEmployeesActivity;
import com.obdenex.setting.ui.activity.MySelfActivity;
import com.obdenex.setting.ui.activity.PayOfflineActivity;
import com.obdenex.setting.ui.activity.SettingPasswordActivity;
import com.obdenex.setting.ui.activity.StagnationPointSettingActivity;
import com.obdenex.setting.ui.activity.TaskInfoDetailActivity;
import com.obdenex.setting.ui.widget.JoinCompanyDialog;
import com.obdenex.shop.ShopOrderAcceptOrderActivity;
import com.obdenex.shop.ShopOrderDetailActivity;
import com.obdenex.task.dto.TaskListRequestDTO;
import com.obdenex.task.dto.TaskListResponseDTO;
import com.obdenex.task.net.AccountApi;
import com.obdenex.task.ui.activity.CertificationActivity;
import com.obdenex.task.ui.activity.CertificationTabActivity;
import com.obdenex.task.ui.activity.EnterShopActivity;
import com.obdenex.task.ui.activity.HallTaskDetailActivity;
import com.obdenex.user.activity.LoginActivity;
import com.obdenex.user.activity.PersonRegisterActivity;
import com.obdenex.user.biz.UserDataBiz;
import com.obdenex.user.net.LoginApi;
import com.obdenex.user.ui.activity.ForgetPasswordActivity;
import com.obdenex.user.ui.activity.UserRateLevelRuleActivity;
import com.obdenex.wallet.BankCardListActivity;
import com.obdenex.wallet.BankListActivity;
import com.obdenex.wallet.NewBankCardActivity;
import com.obdenex.wallet.WalletActivity;
import com.obdenex.wallet.WithDrawActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.session.TaskManager;
import app.user.LoginSession;
import stubserver.Store;
import stubserver.Store.Driver;
import stubserver.Store.Task;
import stubserver.StubServer;

/**
 * The account and shop jobs: register (2), forgotten password (5), hall (9), my task list (10), past-task record (11),
 * mall product orders (27), messages (28), customer-service chat (29), wallet (30), merchant and service fee (31),
 * certification (32), company and employees (33), profile, password, account closing and logout (34), star rating
 * (35), standby point (36), QR codes (44); each through the app's own screens, presenters and Retrofit APIs against
 * the backend stand-in. The hall and the messages are reached through the main screen's tabs; the task list's requests
 * are driven through the API its tab calls. The screen is the phone's (Robolectric's default size): what a test taps has
 * room there.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountAndShopJobsTest {

    static final StubServer SERVER = Backend.server();

    @BeforeClass
    public static void backend() {
        assertNotNull(SERVER.url());
    }

    // ---------------------------------------------------------------- plumbing

    static void await(BooleanSupplier done) throws InterruptedException {
        Backend.await(done);
    }

    static void awaitToast(String text) throws InterruptedException {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the dialog whose button (by id) can be tapped, not a dialog shown before it (a loading one). */
    static void awaitDialog(int button) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(button) != null
                && ShadowDialog.getLatestDialog().findViewById(button).hasOnClickListeners());
    }

    /**
     * A driver of this class's own in the stand-in (the seeded ones are shared with the other test classes); with a
     * shop name, one of a company whose shop and fee the platform passed, and certified, as the seeded drivers are.
     */
    static Driver driver(String phone, String shopName) {
        synchronized (SERVER.store) {
            Driver d = SERVER.store.drivers.get(phone);
            if (d == null) {
                d = SERVER.store.addDriver(phone, "123456", "司机" + phone.substring(7));
                d.shopName = shopName;
                if (shopName != null) {
                    d.shopStatus = d.certStatus = "PASS";
                    d.chargeStatus = "PAID";
                }
            }
            return d;
        }
    }

    /** The auditor's admin call of the stand-in: passes or refuses the driver's pending application (shop, cert) or offline fee (charge). */
    static void audit(Driver d, String kind, boolean pass, String reason) throws Exception {
        Backend.admin("/admin/audit?phone=" + d.phone + "&kind=" + kind + "&pass=" + pass + "&reason=" + reason);
    }

    /** What a login leaves behind (LoginActivity.loginWithPassword, then the profile fetch of the main screen). */
    static void signIn(String phone) throws Exception {
        BaseResponse2 login = HttpManager.createService(LoginApi.class).loginByPassword(phone, "123456", "ANDROID", "3.35.11").execute().body();
        LoginSession.getInstance().setLoggedIn(true);
        LoginSession.getInstance().setPhone(phone);
        LoginSession.getInstance().setToken(login.getToken());
        AppPreferences.getInstance(app()).saveLoginInfo(login.getToken(), phone, false);
        RealmManager.initConfig(phone);
        LoginSession.getInstance().saveUser(new UserDataBiz().getUserInfo(login.getToken()).toBlocking().first());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return AppHost.start(cls, intent);
    }

    /** The next screen the app asked for, started as Android would start it. */
    static <A extends Activity> A startNext(Activity from, Class<A> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static long lastClick;

    /** A tap; taps are half a second apart, as the app's double-tap guard (NoDoubleClick* views) wants. */
    static void tap(View v) throws InterruptedException {
        long wait = lastClick + 510 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        assertNotNull(v);
        assertTrue(v.performClick());
        lastClick = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) throws InterruptedException {
        tap(a.findViewById(id));
    }

    /** Taps the row that shows the text (the first clickable view holding it). */
    static void clickText(Activity a, String text) throws InterruptedException {
        View v = onScreen(a, text);
        assertNotNull("not on the screen: " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The view showing the text on the screen of the activity, with room there (a person can see and tap it), or null. */
    static View onScreen(Activity a, String text) {
        View v = AppHost.find(a.getWindow().getDecorView(), text);
        return v != null && v.isShown() && v.getHeight() > 0 ? v : null;
    }

    /** Scrolls the list a row at a time, as a person looking for the text does, until the text is on the screen; its view. */
    static View scrollTo(Activity a, RecyclerView list, String text) {
        for (int i = 0; onScreen(a, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return onScreen(a, text);
    }

    /** 首页 of the signed-in driver, as the app opens it on his phone (location allowed, shared storage). */
    static MainActivity mainScreen() throws Exception {
        AppHost.setUpPhone(app());
        MainActivity main = start(MainActivity.class, null);
        await(() -> HttpManager.callbackCache.get(main.hashCode()) == null);
        return main;
    }

    /** The next start of that screen by the app, started as Android would start it (other screens it starts meanwhile are passed over). */
    static <A extends Activity> A startWhenStarted(Class<A> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = Backend.nextStart(cls)) != null); // asked once more after it holds
        return start(cls, next[0]);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view of the latest dialog (DialogUtils and MyAlertDialog have layouts of their own). */
    static void clickInDialog(int id) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.findViewById(id));
        ShadowDialog.reset(); // the next awaitDialog waits for a dialog of its own
    }

    /** A picture picked in the gallery (PictureSelector) after a tap on the view: the album entry of the photo menu, then the picker's answer. */
    static void pickImage(Activity a, int viewId) throws Exception {
        AppHost.setUpPhone(app());
        click(a, viewId);
        // the picker ignores an opening within 0.6 s of its last one; its last time outlives the test, the phone's clock does not
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        PopupWindow menu = ((ShadowApplication) Shadow.extract(app())).getLatestPopupWindow();
        assertNotNull("no photo menu", menu);
        tap(menu.getContentView().findViewById(R.id.album));
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no picker", picker);
        File jpeg = new File(app().getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(Uri.fromFile(jpeg).toString(), "image/jpeg");
        int files = SERVER.store.files.size();
        ShadowToast.reset(); // the toast of the last picture must not stand for this one's
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        await(() -> SERVER.store.files.size() > files);
        awaitToast("图片上传完毕");
    }

    static Task task(String phone, String status) {
        synchronized (SERVER.store) {
            Task t = SERVER.store.newTask(1, 31.2404, 121.4837, "记录路8号");
            t.driver = phone;
            t.status = status;
            t.acceptTime = t.dispatchTime = Store.now();
            return t;
        }
    }

    // ---------------------------------------------------------------- 2 register

    @Test
    public void registerNewDriver() throws Exception {
        String phone = "13900000021";
        PersonRegisterActivity a = start(PersonRegisterActivity.class, null);
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_get_code);
        await(() -> SERVER.store.smsCodes.containsKey("REGISTER:" + phone));
        type(a, R.id.et_verification_code, SERVER.store.smsCodes.get("REGISTER:" + phone));
        type(a, R.id.et_new_password, "654321");
        type(a, R.id.et_confirm_password, "654321");
        click(a, R.id.im_choose_policy);
        click(a, R.id.btn_confirm);
        await(() -> SERVER.store.drivers.containsKey(phone));
        assertEquals("654321", SERVER.store.drivers.get(phone).password);
        awaitDialog(R.id.tv_confirm);
        clickInDialog(R.id.tv_confirm);
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerChecksPolicyPasswordsAndCode() throws Exception {
        PersonRegisterActivity a = start(PersonRegisterActivity.class, null);
        type(a, R.id.et_phone, "13800000002");
        type(a, R.id.et_verification_code, "000000");
        type(a, R.id.et_new_password, "654321");
        type(a, R.id.et_confirm_password, "654320");
        click(a, R.id.btn_confirm);
        awaitToast("登录前请阅读并勾选同意以下条款");
        click(a, R.id.im_choose_policy);
        click(a, R.id.btn_confirm);
        awaitToast("两次密码输入不一致");
        type(a, R.id.et_new_password, "65432");
        type(a, R.id.et_confirm_password, "65432");
        click(a, R.id.btn_confirm);
        awaitToast("密码最少6位，请重新设置");
        type(a, R.id.et_new_password, "654321");
        type(a, R.id.et_confirm_password, "654321");
        click(a, R.id.btn_confirm);
        awaitToast("验证码错误");
        assertEquals("123456", SERVER.store.drivers.get("13800000002").password);
    }

    // ---------------------------------------------------------------- 5 forgot / reset password

    @Test
    public void resetForgottenPassword() throws Exception {
        Driver d = driver("13900000051", null);
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class, null);
        type(a, R.id.et_phone, d.phone);
        click(a, R.id.tv_get_code);
        awaitToast("验证码发送成功，请注意查收!");
        type(a, R.id.et_verification_code, SERVER.store.smsCodes.get("LOGIN:" + d.phone));
        type(a, R.id.et_new_password, "abcdef");
        type(a, R.id.et_confirm_password, "abcdef");
        click(a, R.id.btn_confirm);
        await(() -> "abcdef".equals(d.password));
        awaitDialog(R.id.positiveButton); // the success dialog, not a dialog of an earlier step
        clickInDialog(R.id.positiveButton);
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgottenPasswordOfUnknownNumberSendsNoCode() throws Exception {
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class, null);
        type(a, R.id.et_phone, "13900000059");
        click(a, R.id.tv_get_code);
        awaitToast("该手机号未注册");
        assertFalse(SERVER.store.smsCodes.containsKey("LOGIN:13900000059"));
    }

    // ---------------------------------------------------------------- 9 hall

    @Test
    public void hallListQuoteAndGrab() throws Exception {
        Driver me = driver("13900000091", "示例救援公司");
        Task quoted, fixed;
        synchronized (SERVER.store) {
            quoted = SERVER.store.newTask(2, 31.2404, 121.4837, "大厅路1号");
            quoted.hall = true;
            quoted.status = "HALL";
            quoted.hallPrice = "300";
        }
        // the platform puts a fixed-price task in the hall
        String dispatched = Backend.admin("/admin/dispatch?hall=true&hallType=FIXED_PRICE&price=300&serviceId=1&address=" + "大厅路2号");
        fixed = SERVER.store.task(JsonParser.parseString(dispatched).getAsJsonObject().getAsJsonObject("data").get("requestId").getAsString());
        signIn(me.phone);
        MainActivity main = mainScreen();
        click(main, R.id.main_tab_hall);
        RecyclerView hall = ((PullListView) main.findViewById(R.id.plv_order)).getContentView();
        await(() -> scrollTo(main, hall, "大厅路1号") != null);
        clickText(main, "大厅路1号");
        HallTaskDetailActivity a = startWhenStarted(HallTaskDetailActivity.class);
        assertEquals(String.valueOf(quoted.id), a.getIntent().getStringExtra("requestId"));
        await(() -> "我要报价".contentEquals(((TextView) a.findViewById(R.id.tv_offer)).getText()) && text(a, R.id.tv_task_address).equals("大厅路1号"));
        clickText(a, "我要报价");
        awaitDialog(R.id.tv_confirm);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("350");
        clickInDialog(R.id.tv_confirm);
        await(() -> quoted.quotes.size() == 1);
        assertEquals("350", quoted.quotes.get(0).getAsJsonObject().get("quotedPrice").getAsString());
        awaitToast("报价成功！");
        await(() -> a.findViewById(R.id.rv_offer).getVisibility() == View.VISIBLE);

        HallTaskDetailActivity b = start(HallTaskDetailActivity.class, new Intent().putExtra("requestId", String.valueOf(fixed.id)));
        await(() -> "立即抢单".contentEquals(((TextView) b.findViewById(R.id.tv_offer)).getText()));
        assertEquals("300元", text(b, R.id.tv_amount));
        clickText(b, "立即抢单");
        awaitDialog(R.id.tv_confirm);
        clickInDialog(R.id.tv_confirm);
        await(() -> me.phone.equals(fixed.driver));
        assertEquals("ACCEPTED", fixed.status);
        await(b::isFinishing);
    }

    @Test
    public void hallGateSendsToMerchantOrCertification() throws Exception {
        Driver me = driver("13900000092", "示例救援公司");
        Task t;
        synchronized (SERVER.store) {
            t = SERVER.store.newTask(2, 31.2404, 121.4837, "大厅路3号");
            t.hall = true;
            t.status = "HALL";
            t.hallPrice = "300";
        }
        Intent detail = new Intent().putExtra("requestId", String.valueOf(t.id));

        me.shopStatus = "UNAUDIT";
        signIn(me.phone);
        HallTaskDetailActivity a = start(HallTaskDetailActivity.class, detail);
        await(() -> "我要报价".contentEquals(((TextView) a.findViewById(R.id.tv_offer)).getText()));
        click(a, R.id.tv_offer);
        awaitToast("入驻平台状态审核中，请稍后！");

        me.shopStatus = "NO_PASS";
        signIn(me.phone);
        click(a, R.id.tv_offer);
        awaitDialog(R.id.tv_confirm);
        clickInDialog(R.id.tv_confirm);
        assertEquals(EnterShopActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        me.shopStatus = "PASS";
        me.certStatus = "NO_PASS";
        signIn(me.phone);
        click(a, R.id.tv_offer);
        awaitDialog(R.id.tv_confirm);
        clickInDialog(R.id.tv_confirm);
        assertEquals(CertificationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(t.quotes.size() == 0 && t.driver == null);
    }

    // ---------------------------------------------------------------- 29 customer-service chat

    @Test
    public void theHallTaskOpensTheCustomerServiceChatAboutItsOrder() throws Exception {
        Driver me = driver("13900000291", "示例救援公司");
        Task t;
        synchronized (SERVER.store) {
            t = SERVER.store.newTask(1, 31.2604, 121.5037, "大厅路3号");
            t.hall = true;
            t.status = "HALL";
        }
        signIn(me.phone);
        HallTaskDetailActivity a = start(HallTaskDetailActivity.class, new Intent().putExtra("requestId", String.valueOf(t.id)));
        await(() -> text(a, R.id.tv_task_address).equals("大厅路3号"));
        click(a, R.id.tv_connect);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("the seat the backend names", "4000000000", chat.getStringExtra("companyId"));
        assertEquals(t.reqNo, chat.getStringExtra("orderNumber"));
        assertEquals(t.plate, chat.getStringExtra("plateNumber"));
    }

    // ---------------------------------------------------------------- 10 my task list

    @Test
    public void myTaskListFiltersAndSearches() throws Exception {
        Driver me = driver("13900000101", null);
        Task done = task(me.phone, "COMPLETED"), going = task(me.phone, "ACCEPTED");
        signIn(me.phone);
        TaskListRequestDTO request = new TaskListRequestDTO();
        request.setToken(LoginSession.getInstance().getToken());
        request.setPageSize(20);
        request.setStatuses(new ArrayList<>(Collections.singletonList("COMPLETED")));
        TaskListResponseDTO byStatus = HttpManager.createService(AccountApi.class).getMyTasks(JsonManager.toString(request)).execute().body();
        assertEquals(1, byStatus.getRequests().size());
        assertEquals(done.id, byStatus.getRequests().get(0).id);

        request = new TaskListRequestDTO();
        request.setKeyword(going.reqNo);
        TaskListResponseDTO bySearch = HttpManager.createService(AccountApi.class).getMyTasks(JsonManager.toString(request)).execute().body();
        assertEquals(1, bySearch.getRequests().size());
        assertEquals(going.id, bySearch.getRequests().get(0).id);
    }

    // ---------------------------------------------------------------- 11 past-task record

    @Test
    public void pastTaskRecordWithItsPhotos() throws Exception {
        Driver me = driver("13900000111", null);
        Task t = task(me.phone, "COMPLETED");
        JsonObject shots = SERVER.store.photoCategories(t).get(0).getAsJsonObject();
        t.assets.add(Store.J.o("id", 9001, "picUrl", SERVER.url() + "/files/x.jpg", "commandId", shots.get("commandId").getAsString(),
                "commandType", "SHOOT", "commandName", "照片", "requestId", String.valueOf(t.id), "key", "x.jpg"));
        signIn(me.phone);
        // as the message list opens a task's record
        TaskInfoDetailActivity a = start(TaskInfoDetailActivity.class, new Intent().putExtra("EXTRA_REQUEST_ID", t.id).putExtra("isOpen", false));
        await(() -> onScreen(a, t.plate) != null);
        ((TabLayout) a.findViewById(R.id.tl_tabs)).getTabAt(2).select();
        String title = String.format(a.getString(R.string.task_info_detail_photo_title), shots.get("commandName").getAsString(), 1,
                shots.get("definedAssetCount").getAsInt());
        await(() -> onScreen(a, title) != null);
    }

    // ---------------------------------------------------------------- 27 mall product orders

    @Test
    public void mallOrderAcceptedAndVerified() throws Exception {
        Driver me = driver("13900000271", "示例救援公司");
        JsonObject order = SERVER.store.newProductOrder(me.phone);
        signIn(me.phone);
        ShopOrderAcceptOrderActivity a = start(ShopOrderAcceptOrderActivity.class,
                new Intent().putExtra("BUNDLE_ORDER_ID", order.get("orderId").getAsString()));
        await(() -> "更换电瓶".equals(text(a, R.id.tv_service_name)) && "蓄电池".equals(text(a, R.id.tv_product_name)));
        click(a, R.id.receiving);
        await(() -> "EXECUTING".equals(order.get("orderStatus").getAsString()));
        await(a::isFinishing);

        ShopOrderDetailActivity d = startNext(a, ShopOrderDetailActivity.class);
        await(() -> d.findViewById(R.id.btn_photo).getVisibility() == View.VISIBLE);
        // the photo and the signature, as the upload's callback records them
        for (String command : new String[]{"1", "2"}) {
            order.getAsJsonArray("assets").add(Store.J.o("id", SERVER.store.nextId(), "orderId", order.get("orderId"), "commandId", command,
                    "url", SERVER.url() + "/files/o" + command + ".jpg", "photoName", "p", "photoType", "TASK_PHOTO", "key", "o" + command));
        }
        d.reloadWorkflows();
        await(() -> d.findViewById(R.id.ll_options).getVisibility() == View.VISIBLE);
        click(d, R.id.btn_captcha);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment verify = (DialogFragment) d.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().orElse(null);
        assertNotNull(verify);
        ((TextView) verify.getDialog().findViewById(R.id.et_code)).setText(order.get("verifyCode").getAsString());
        tap(verify.getDialog().findViewById(R.id.btn_confirm));
        await(() -> "VERIFIED".equals(order.get("verifyStatus").getAsString()));
        awaitToast("验证成功");
    }

    @Test
    public void aPaidMallOrderShowsAsInProgress() throws Exception {
        Driver me = driver("13900000272", "示例救援公司");
        JsonObject order = SERVER.store.newProductOrder(me.phone); // freshly paid: PAID
        signIn(me.phone);
        ShopOrderDetailActivity d = start(ShopOrderDetailActivity.class,
                new Intent().putExtra("BUNDLE_ORDER_ID", order.get("orderId").getAsLong()));
        await(() -> onScreen(d, order.get("orderNo").getAsString()) != null);
        assertEquals(d.getString(R.string.shop_order_status_executing), text(d, R.id.tv_statue));
    }

    // ---------------------------------------------------------------- 28 messages

    @Test
    public void messagesListedAndMarkedRead() throws Exception {
        Driver me = driver("13900000281", null);
        JsonObject m1 = SERVER.store.addMessage(me.phone, "SYSTEM", "SYSTEM", "系统通知", "第一条", null, null);
        JsonObject m2 = SERVER.store.addMessage(me.phone, "SYSTEM", "SYSTEM", "系统通知", "第二条", null, null);
        signIn(me.phone);
        MainActivity main = mainScreen();
        click(main, R.id.main_tab_message);
        clickText(main, app().getString(R.string.main_message_tab_system));
        await(() -> onScreen(main, "第二条") != null && onScreen(main, "第一条") != null);
        clickText(main, "第二条"); // the row
        await(() -> "READED".equals(m2.get("status").getAsString()));
        assertEquals("UNREAD", m1.get("status").getAsString());
        clickText(main, app().getString(R.string.main_message_read_all_dialog_title));
        awaitDialog(R.id.positiveButton);
        clickInDialog(R.id.positiveButton);
        await(() -> "READED".equals(m1.get("status").getAsString()));
        MessageApi api = HttpManager.createService(MessageApi.class);
        BaseResponse2 overview = api.getMessageOverview().execute().body();
        assertEquals(Boolean.FALSE, ((Map<?, ?>) overview.getData()).get("hasUnRead"));
    }

    // ---------------------------------------------------------------- 30 wallet and bank cards

    @Test
    public void walletBindsACardAndWithdraws() throws Exception {
        Driver me = driver("13900000301", null);
        me.balance = 520.0;
        signIn(me.phone);
        MainActivity main = mainScreen(); // the wallet is a row of 我的
        click(main, R.id.main_tab_setting);
        clickText(main, "我的钱包");
        WalletActivity w = startWhenStarted(WalletActivity.class);
        await(() -> text(w, R.id.tv_balance).startsWith("520"));
        click(w, R.id.ll_withdraw);
        awaitDialog(R.id.positiveButton);
        clickInDialog(R.id.positiveButton); // no card yet: withdrawing asks for one
        assertEquals(NewBankCardActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());

        // the card is added from the bank cards of the wallet, whose empty list offers it
        clickText(w, app().getString(R.string.wallet_bank_card));
        BankCardListActivity cards = startNext(w, BankCardListActivity.class);
        await(() -> onScreen(cards, app().getString(R.string.wallet_bank_card_add)) != null);
        clickText(cards, app().getString(R.string.wallet_bank_card_add));
        ShadowActivity.IntentForResult adding = shadowOf(cards).getNextStartedActivityForResult();
        NewBankCardActivity card = start(NewBankCardActivity.class, adding.intent);
        type(card, R.id.et_name, me.name);
        type(card, R.id.et_identityNum, "310000199001010001");
        type(card, R.id.et_bank_card_num, "6227000000000002");
        click(card, R.id.btn_commit);
        awaitToast("请选择开户银行");
        assertTrue(card.findViewById(R.id.cl_bank).getHeight() > 0);
        click(card, R.id.cl_bank);
        ShadowActivity.IntentForResult bankPick = shadowOf(card).getNextStartedActivityForResult();
        BankListActivity banks = start(BankListActivity.class, bankPick.intent);
        await(() -> onScreen(banks, "建设银行") != null);
        clickText(banks, "建设银行");
        shadowOf(card).receiveResult(bankPick.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("建设银行", text(card, R.id.tv_bank));
        click(card, R.id.btn_commit);
        await(() -> me.cards.size() == 1);
        awaitDialog(R.id.positiveButton);
        clickInDialog(R.id.positiveButton);
        assertTrue(card.isFinishing());
        shadowOf(cards).receiveResult(adding.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        await(() -> onScreen(cards, "建设银行") != null);

        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the screens started so far (the bank list) are behind us
        }
        click(w, R.id.ll_withdraw);
        WithDrawActivity withdraw = startNextWhenStarted(w, WithDrawActivity.class);
        assertEquals("建设银行(0002)", text(withdraw, R.id.tv_bank_card));
        click(withdraw, R.id.btn_commit);
        await(() -> me.withdraws.size() == 1);
        assertEquals(0.0, me.balance, 0.001);
        assertEquals("6227000000000002", me.withdraws.get(0).getAsJsonObject().get("bankAccountNo").getAsString());
    }

    @Test
    public void withdrawingABalanceOfTenMillionTakesTheWholeBalance() throws Exception {
        Driver me = driver("13900000302", null);
        me.balance = 12345678.0;
        me.cards.add(Store.J.o("id", 1, "bankAccount", me.name, "bankAccountNo", "6227000000000003", "bankName", "建设银行", "identityNo", "310000199001010002"));
        signIn(me.phone);
        MainActivity main = mainScreen();
        click(main, R.id.main_tab_setting);
        clickText(main, "我的钱包");
        WalletActivity w = startWhenStarted(WalletActivity.class);
        await(() -> text(w, R.id.tv_balance).startsWith("12345678"));
        click(w, R.id.ll_withdraw);
        WithDrawActivity withdraw = startNextWhenStarted(w, WithDrawActivity.class);
        click(withdraw, R.id.btn_commit);
        await(() -> me.withdraws.size() == 1);
        assertEquals(12345678.0, me.withdraws.get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    static <A extends Activity> A startNextWhenStarted(Activity from, Class<A> cls) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return startNext(from, cls);
    }

    // ---------------------------------------------------------------- 31 merchant and service fee

    @Test
    public void becomeMerchantAndPayTheServiceFee() throws Exception {
        Driver me = driver("13900000311", null); // as registered: no shop applied for
        signIn(me.phone);
        assertNull(LoginSession.getInstance().getUser().shopStatus);
        EnterShopActivity a = start(EnterShopActivity.class, null);
        click(a, R.id.tv_company);
        type(a, R.id.et_company, "新开救援公司");
        pickImage(a, R.id.im_upload_company);
        click(a, R.id.tv_confirm);
        awaitToast("请选择地区");
        click(a, R.id.tv_local);
        confirmPicker(a);
        assertEquals("上海市", text(a, R.id.tv_local));
        type(a, R.id.et_project_type, "拖车、搭电");
        type(a, R.id.et_des, "24小时服务");
        click(a, R.id.tv_confirm);
        await(() -> me.shopApply != null);
        assertEquals("COMPANY", me.shopApply.get("type").getAsString());
        assertEquals("新开救援公司", me.shopApply.get("name").getAsString());
        assertEquals(1, me.shopApply.getAsJsonArray("photos").size());
        await(a::isFinishing);
        signIn(me.phone);
        assertEquals("UNAUDIT", LoginSession.getInstance().getUser().latestShopStatus);
        EnterShopActivity pending = start(EnterShopActivity.class, null);
        await(() -> "已提交，运营将在24小时内完成审核~".equals(text(pending, R.id.tv_top_tip)));

        // the auditor refuses it with a reason, which the driver is shown; he applies again, and it is passed
        audit(me, "shop", false, "照片不清晰");
        EnterShopActivity refused = start(EnterShopActivity.class, null);
        await(() -> "照片不清晰".equals(text(refused, R.id.tv_top_tip)));
        pickImage(refused, R.id.im_upload_company);
        click(refused, R.id.tv_confirm);
        await(() -> "UNAUDIT".equals(me.shopApply.get("auditStatus").getAsString()));
        audit(me, "shop", true, "");
        signIn(me.phone);
        assertEquals("PASS", LoginSession.getInstance().getUser().shopStatus);
        assertEquals("新开救援公司", LoginSession.getInstance().getUser().shopName);
        assertNull(LoginSession.getInstance().getUser().chargeStatus); // the service fee is due

        // the fee is paid offline, and confirmed by the platform
        PayOfflineActivity pay = start(PayOfflineActivity.class, null);
        click(pay, R.id.tv_date);
        confirmPicker(pay);
        type(pay, R.id.et_pay_name, me.name);
        pickImage(pay, R.id.im_credentials);
        click(pay, R.id.tv_confirm);
        await(() -> "UNCONFIRMED".equals(me.chargeStatus));
        awaitToast("提交成功");
        audit(me, "charge", true, "");
        signIn(me.phone);
        assertEquals("PAID", LoginSession.getInstance().getUser().chargeStatus);
    }

    /** The ID number on the page of CertificationTabActivity (its pager's tag "f" + position), or null before the page is there. */
    static String page(CertificationTabActivity tabs, int position) {
        Fragment page = tabs.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page == null || page.getView() == null ? null : ((TextView) page.getView().findViewById(R.id.et_id_num)).getText().toString();
    }

    /** Confirms the wheel picker (region or date) that the screen shows over its content. */
    static void confirmPicker(Activity a) throws InterruptedException {
        ViewGroup content = a.findViewById(android.R.id.content);
        await(() -> content.getChildCount() > 1);
        tap(content.getChildAt(content.getChildCount() - 1).findViewById(R.id.tv_finish));
    }

    // ---------------------------------------------------------------- 32 certification

    @Test
    public void certificationSubmittedAndPassed() throws Exception {
        Driver me = driver("13900000321", null); // as registered: not certified
        signIn(me.phone);
        CertificationActivity a = start(CertificationActivity.class, null);
        await(() -> onScreen(a, "拖车") != null);
        type(a, R.id.et_name, me.name);
        type(a, R.id.et_id_num, "310000199001010002");
        pickImage(a, R.id.im_idcard_front);
        pickImage(a, R.id.im_idcard_back);
        pickImage(a, R.id.im_headshot);
        clickText(a, "拖车");
        click(a, R.id.tv_confirm);
        await(() -> me.certApply != null);
        assertEquals("310000199001010002", me.certApply.get("identityNo").getAsString());
        assertEquals(2, me.certApply.getAsJsonArray("cardPhotos").size());
        assertEquals("[\"1\"]", me.certApply.getAsJsonArray("serviceItems").toString());
        await(a::isFinishing);
        signIn(me.phone);
        assertEquals("UNAUDIT", LoginSession.getInstance().getUser().latestCertStatus);
        CertificationActivity pending = start(CertificationActivity.class, null);
        await(() -> "已提交，运营将在24小时内完成审核~".equals(text(pending, R.id.tv_top_tip)));

        // his earlier certification had passed: 我的 opens the tabs of the passed one and of the one waiting
        me.certStatus = "PASS";
        CertificationTabActivity tabs = start(CertificationTabActivity.class, new Intent().putExtra("type", 0));
        await(() -> "310000199001010000".equals(page(tabs, 0)) && "310000199001010002".equals(page(tabs, 1)));
        assertTrue(tabs.findViewById(R.id.myViewPager).getHeight() > 0); // the pages have room below the tabs

        audit(me, "cert", true, ""); // the auditor passes it
        signIn(me.phone);
        assertEquals("PASS", LoginSession.getInstance().getUser().certStatus);
        CertificationActivity passed = start(CertificationActivity.class, null);
        await(() -> "310000199001010002".equals(text(passed, R.id.et_id_num)));
        assertEquals(View.GONE, passed.findViewById(R.id.tv_top_tip).getVisibility());
    }

    // ---------------------------------------------------------------- 33 company and employees

    @Test
    public void joinCompanyAddEmployeeAndQuit() throws Exception {
        Driver boss = driver("13900000331", "三三救援");
        boss.shopCreator = true;
        Driver me = driver("13900000332", null);
        signIn(me.phone);
        MySelfActivity host = start(MySelfActivity.class, null);
        JoinCompanyDialog join = new JoinCompanyDialog();
        join.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = join.getDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.et_join_company)).setText("三三救援");
        ((TextView) dialog.findViewById(R.id.et_join_phone)).setText(boss.phone);
        tap(dialog.findViewById(R.id.tv_join_get_vcode));
        await(() -> SERVER.store.smsCodes.containsKey("JOIN_SHOP:" + boss.phone));
        ((TextView) dialog.findViewById(R.id.et_join_vcode)).setText(SERVER.store.smsCodes.get("JOIN_SHOP:" + boss.phone));
        tap(dialog.findViewById(R.id.tv_confirm));
        await(() -> "三三救援".equals(me.shopName));
        awaitToast("加入成功！");

        signIn(boss.phone);
        MyEmployeesActivity employees = start(MyEmployeesActivity.class, null);
        await(() -> onScreen(employees, me.name) != null);
        click(employees, R.id.tv_add_employees);
        awaitDialog(R.id.tv_get_code);
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_phone)).setText("13900000333");
        tap(add.findViewById(R.id.tv_get_code));
        await(() -> SERVER.store.smsCodes.containsKey("ADD_MEMBER:13900000333"));
        ((TextView) add.findViewById(R.id.et_verification_code)).setText(SERVER.store.smsCodes.get("ADD_MEMBER:13900000333"));
        tap(add.findViewById(R.id.tv_confirm));
        await(() -> SERVER.store.drivers.containsKey("13900000333") && "三三救援".equals(SERVER.store.drivers.get("13900000333").shopName));
        await(() -> scrollTo(employees, employees.findViewById(R.id.rv_employees), SERVER.store.drivers.get("13900000333").name) != null);

        signIn(me.phone);
        assertEquals(200, HttpManager.createService(AccountApi.class).quitCompany().execute().body().getCode());
        assertNull(me.shopName);
    }

    // ---------------------------------------------------------------- 34 profile, password, closing, logout

    @Test
    public void profileAvatarAndLogout() throws Exception {
        Driver me = driver("13900000341", "示例救援公司");
        signIn(me.phone);
        MySelfActivity a = start(MySelfActivity.class, null);
        await(() -> me.phone.equals(text(a, R.id.tv_self_phone)));
        assertEquals(me.name, text(a, R.id.tv_self_name));
        assertEquals("示例救援公司", text(a, R.id.tv_self_company));

        File avatar = new File(app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3});
        }
        new UserDataBiz().uploadAvatar(LoginSession.getInstance().getToken(), avatar).toBlocking().first();
        assertNotNull(me.avatarUrl);

        click(a, R.id.btn_logout);
        awaitDialog(R.id.positiveButton);
        clickInDialog(R.id.positiveButton);
        assertEquals("", LoginSession.getInstance().getToken());
        assertEquals("", AppPreferences.getInstance(app()).getRegPhone());
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void profileShownWhenThePageComesBackBeforeItLoaded() throws Exception {
        Driver me = driver("13900000348", "示例救援公司");
        signIn(me.phone);
        // the page goes to the background and comes back before the profile has arrived
        MySelfActivity a = Robolectric.buildActivity(MySelfActivity.class).create().start().postCreate(null).resume()
                .pause().resume().visible().get();
        await(() -> me.phone.equals(text(a, R.id.tv_self_phone)));
        assertEquals(me.name, text(a, R.id.tv_self_name));
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        Driver me = driver("13900000342", null);
        signIn(me.phone);
        SettingPasswordActivity a = start(SettingPasswordActivity.class, new Intent().putExtra("phonenum", me.phone));
        type(a, R.id.et_old_password, "000000");
        type(a, R.id.et_new_password, "222222");
        type(a, R.id.et_confirm_password, "222222");
        click(a, R.id.btn_confirm);
        awaitToast("原密码错误");
        type(a, R.id.et_old_password, "123456");
        click(a, R.id.btn_confirm);
        await(() -> "222222".equals(me.password));
    }

    @Test
    public void closeAccountAppliedAndWithdrawn() throws Exception {
        Driver me = driver("13900000343", null);
        signIn(me.phone);
        CloseAccountActivity a = start(CloseAccountActivity.class, null);
        await(() -> a.getString(R.string.close_account_apply).equals(text(a, R.id.tv_close)));
        click(a, R.id.tv_close);
        awaitToast(a.getString(R.string.close_account_no_reason));
        click(a, R.id.rl_not_doing);
        type(a, R.id.et_input_reason, "转行");
        click(a, R.id.tv_close);
        awaitDialog(R.id.tv_confirm);
        clickInDialog(R.id.tv_confirm);
        await(() -> me.closeApply != null);
        assertEquals("[\"" + a.getString(R.string.close_account_reason_not_doing) + "\"]", me.closeApply.getAsJsonArray("reasons").toString());
        await(() -> a.getString(R.string.close_account_cancel).equals(text(a, R.id.tv_close)));
        click(a, R.id.tv_close);
        await(() -> me.closeApply == null);
        await(() -> a.getString(R.string.close_account_apply).equals(text(a, R.id.tv_close)));
    }

    @Test
    public void unknownTokenLogsOut() throws Exception {
        Driver me = driver("13900000344", null);
        signIn(me.phone);
        SERVER.store.tokens.remove(LoginSession.getInstance().getToken());
        WalletActivity w = start(WalletActivity.class, null);
        // the logout runs where the answer arrives (an OkHttp thread), once for each of the screen's two requests: both are in
        await(() -> shadowOf(app()).peekNextStartedActivity() != null && HttpManager.callbackCache.get(w.hashCode()) == null);
        assertEquals("", LoginSession.getInstance().getToken());
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(LoginSession.getInstance().isLoggedIn());
    }

    // ---------------------------------------------------------------- 35 star rating

    @Test
    public void starRatingRules() throws Exception {
        Driver me = driver("13900000351", null);
        signIn(me.phone);
        // what the Me tab does before it opens the rules
        AppPreferences.getInstance(app()).setUserRateLevelInfo(HttpManager.createService(LoginApi.class).getUserRateLevel().execute().body().getData());
        UserRateLevelRuleActivity a = start(UserRateLevelRuleActivity.class, null);
        assertNotNull(onScreen(a, "按月计分"));
        assertNotNull(onScreen(a, "五星"));
        assertNotNull(onScreen(a, "90-100"));
    }

    // ---------------------------------------------------------------- 36 standby point

    @Test
    public void standbyPointChosenAndSwitchedOff() throws Exception {
        Driver me = driver("13900000361", null);
        signIn(me.phone);
        TaskManager.getInstance().setLocationCallback(location(31.2304, 121.4737));
        StagnationPointSettingActivity a = start(StagnationPointSettingActivity.class, null);
        await(() -> onScreen(a, "驻点2") != null);
        View row = (View) onScreen(a, "驻点2").getParent();
        tap(row.findViewById(R.id.iv_check));
        click(a, R.id.btn_on);
        await(() -> Long.valueOf(12).equals(me.stagnationId));
        awaitToast("修改驻点成功！");
        assertEquals(12L, LoginSession.getInstance().getUser().stagnationPointDto.id);

        StagnationPointSettingActivity b = start(StagnationPointSettingActivity.class, null);
        click(b, R.id.btn_off);
        await(() -> me.stagnationId == null);
    }

    static MapLocation location(double lat, double lng) {
        MapLocation l = new MapLocation();
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    // ---------------------------------------------------------------- 44 QR codes

    @Test
    public void qrCodeCarriesTheProfileAddress() throws Exception {
        Driver me = driver("13900000441", null);
        signIn(me.phone);
        String url = LoginSession.getInstance().getUser().paRescueQRCodeUrl;
        assertTrue(url.startsWith(SERVER.url()));
        Activity from = start(WalletActivity.class, null);
        CodeDetailActivity.start(from, CodeDetailActivity.ACTION_PINGAN, url);
        CodeDetailActivity a = startNext(from, CodeDetailActivity.class);
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.im_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // read as the drawn picture it is (a camera's finder misses a few codes with the app's one-module margin)
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
    }

    // ---------------------------------------------------------------- the password kept out of the address

    @Test
    public void passwordLoginSendsNoPasswordInTheAddress() throws Exception {
        Driver me = driver("13900000345", null);
        java.util.List<String> lines = Collections.synchronizedList(new ArrayList<>());
        java.util.function.Consumer<String> log = SERVER.log;
        SERVER.log = line -> {
            lines.add(line);
            log.accept(line);
        };
        try {
            signIn(me.phone);
        } finally {
            SERVER.log = log;
        }
        String login = lines.stream().filter(l -> l.startsWith("POST /agency/v1/login")).findFirst().get();
        assertTrue(login, login.endsWith("code 200"));
        assertFalse(login, login.contains("password"));
    }
}
