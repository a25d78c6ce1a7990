/*
 * Runs a full-screen portrait camera screen that takes photos for the items of one task-flow
 * category, shows them as thumbnails and writes each photo's path, size, time and location into
 * the stored task record. Intent extras pick the task, the category index (selectedType), the item
 * index (selectedTypeItem) and an optional release position that selects a nested command list. A
 * snap click passes photoCallback to takePicture, which stops the preview and hands the bytes to
 * savePhoto; savePhoto writes the image, with or without a watermark, then updates the stored
 * TaskInfoDTO and moves the thumbnail selection on. The static snapReady flag and the enabled
 * state of snapButton gate each capture, and a delayed RESTORE_SNAP_MSG turns them back on if no
 * photo arrives within three seconds. The newest location comes in through onLocationSuccess, and
 * screen on/off broadcasts start and stop the preview.
 */
package com.obdenex.task.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.ClickUtils;
import com.dradavel.ciara.util.IntentUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.account.session.SessionManager;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.core.camera.CameraController;
import com.obdenex.core.dao.TaskDataStore;
import com.obdenex.core.photo.TaskPhotoManager;
import com.obdenex.core.state.CaptureState;
import com.obdenex.file.ImageFileUtils;
import com.obdenex.file.StorageHelper;
import com.obdenex.location.record.LocationRecordManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.FlashMode;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.ui.widget.ShowSurfaceViewLayout2;
import com.obdenex.task.ui.widget.ShowThumbnailLayout;
import com.obdenex.utils.CommonUtils;
import com.obdenex.utils.DebugLog;
import com.obdenex.utils.LocationUtils;
import com.obdenex.utils.ThrowableUtils;
import com.obdenex.utils.WatermarkUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.e;
import rx.t.c_2;

public class TaskFlowCameraActivity extends BaseCyyActivity
{
    private static final String TAG = "TaskFlowCameraActivity";
    /**
     * Static, so every instance of this screen shares it. It is set true when a live preview is
     * ready for a new shot (new item, redo click, restore message, successful save) and false
     * while a capture is running and in onDestroy; a snap click only takes a picture while it is
     * true.
     */
    public static boolean snapReady = false;
    /*必须参数*/
    public  TaskInfoDTO taskInfo;
    /**
     * Read from the "rescue" extra. It changes how the stored item is found in deletePhoto and
     * writeImage (by id or picNewId instead of by index) and how typeItemId is worked out for the
     * guide screen.
     */
    private  boolean isRescue;
    /**
     * The category whose commands are the thumbnail items. It is set only when a gallery item is
     * clicked; until then updateTitle does nothing and getNeedTotal and getPhotoCount treat the
     * category as empty.
     */
    private  CommandDTO category;
    /**
     * The item being shot; writeImage fills in its photo fields and stores this same object in the
     * task record.
     */
    private  CommandDTO currentCommand;
    /**
     * Cache for getNeedTotal, where 0 means not yet computed.
     */
    private int needTotal;
    /*拍摄视图*/
    private TextView titleView;
    private ShowSurfaceViewLayout2 surfaceLayout;
    private ShowThumbnailLayout thumbnailLayout;
    private TextView helpView;
    private TextView snapText;

    /*按钮*/
    protected ImageView snapButton;
    private TextView flashText;
    private TextView backView;
    private ImageView switchCameraButton;

    private BDLocation location;
    private TaskDataStore taskDataStore;
    /**
     * Posts RESTORE_SNAP_MSG; it is null after onDestroy, which is why every use checks it first.
     */
    private RestoreSnapHandler handler;
    private TaskPhotoManager photoManager;
    /**
     * Weak reference used by the error dialogs in savePhoto and handleCaptureError, so they only
     * show while the activity still exists and is not finishing.
     */
    private WeakReference<Context> contextRef;

    public  int selectedType;//type选择
    public  int selectedTypeItem;//type下的tabitem选择
    /**
     * Read from the intent and sent on to the guide screen.
     */
    public  int serviceTypeId;
    public  int typeItemId;//type下的tabitem所对应的id
    /**
     * Set from the "extra_rescue_fail" extra; when true the title always asks for exactly one
     * photo.
     */
    private boolean isRescueFail;
    public int tempCount;
    /**
     * A value of -1 means no override; any other value replaces the category's maxAssetCount in
     * isOverMaxCount and in the limit dialog.
     */
    private int maxPhotoCount;
    /**
     * Passed to IntentUtils.openAppSetting when the user chooses to open the permission settings.
     */
    private final int requestCode=101;
    /**
     * Runs when the camera delivers a photo. Pending restore messages are cancelled first, so the
     * three-second timeout cannot re-enable the button or reset the preview while this photo is
     * being saved. Stopping the preview keeps the last frame on screen, and the loading dialog
     * cannot be cancelled; the savePhoto callbacks hide it.
     */
    CameraController.PhotoTakenCallback photoCallback = new CameraController.PhotoTakenCallback(){
        @Override
        public void onPhotoTaken(final byte[] tempdata, CameraController.CameraActions actions)
        {
            try
            {
                if(handler != null)
                    handler.removeMessages(RESTORE_SNAP_MSG);
            }catch (Exception e){
                e.printStackTrace();
            }
            actions.getCameraHelper().stopPreview();
            LogUtils.d(TAG,"getHorizontalViewAngle="+actions.getCameraHelper().getCamera().getParameters().getHorizontalViewAngle());
            LogUtils.d(TAG,"getVerticalViewAngle="+actions.getCameraHelper().getCamera().getParameters().getVerticalViewAngle());
            showLoadingNotCancel("保存照片中...");
            savePhoto(tempdata);
        }
    };

    /**
     * Handles every button on the screen, chosen by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId()){
                case R.id.switch_camera:
                    // The camera may be missing when openCamera failed in loadIntentExtras; in
                    // that case the click does nothing.
                    if(surfaceLayout.getCamera() == null){
                        return;
                    }
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }

                    surfaceLayout.switchCamera();
                    break;
                case R.id.flash:
                    if(surfaceLayout.getCamera() == null){
                        return;
                    }

                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }

                    // The flash button cycles OFF, ON, AUTO, TORCH and back to OFF, updating the
                    // label and restarting the preview at each step. A mode outside these four is
                    // left as it is.
                    if (surfaceLayout.getFlashMode() == FlashMode.OFF)
                    {
                        surfaceLayout.setFlashMode(FlashMode.ON);
                        surfaceLayout.startPreview();
                        flashText.setText("开");
                    }
                    else if(surfaceLayout.getFlashMode() == FlashMode.ON)
                    {
                        surfaceLayout.setFlashMode(FlashMode.AUTO);
                        flashText.setText("自动");
                        surfaceLayout.startPreview();
                    }
                    else if(surfaceLayout.getFlashMode() == FlashMode.AUTO)
                    {
                        surfaceLayout.setFlashMode(FlashMode.TORCH);
                        flashText.setText("常亮");
                        surfaceLayout.startPreview();
                    }
                    else if(surfaceLayout.getFlashMode() == FlashMode.TORCH)
                    {
                        surfaceLayout.setFlashMode(FlashMode.OFF);
                        flashText.setText("关闭");
                        surfaceLayout.startPreview();
                    }
                    break;
                case R.id.snap:
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }
                    // The button is disabled while a capture is running, so clicks until the photo
                    // is saved or the timeout fires are dropped.
                    if(!snapButton.isEnabled()){
                        return;
                    }
                    // The redo label skips the limit check; otherwise isOverMaxCount decides, and
                    // it shows the limit dialog itself when the limit is exceeded.
                    if(getString(R.string.task_capture_redo).equals(snapText.getText().toString()) || !isOverMaxCount()){//没有超过上限
                        LogUtils.d(TAG,"snap...."+snapText.getText());
                        // REDO_TAG is set when the selected item already has a photo. The first
                        // click only clears the tag and goes back to live preview with snapReady
                        // true; the next click then takes the new picture.
                        if(REDO_TAG.equals(snapText.getTag())){
                            LogUtils.d(TAG,"snap....重拍该照片");
                            snapText.setTag(null);
                            snapReady = true;
                            surfaceLayout.resetPreview();
                        }else{
                            // When snapReady is false the click is ignored, which keeps a second
                            // capture from starting before the first is saved.
                            if(snapReady){
                                LogUtils.d(TAG,"拍照中。。。。");
                                snapButton.setEnabled(false);
                                if(handler != null)
                                    handler.sendEmptyMessageDelayed(RESTORE_SNAP_MSG,1000*3);
                                LogUtils.d(TAG,"286 snap is enable:"+snapButton.isEnabled());
                                snapReady = false;
                                // If takePicture throws at once, only the button is re-enabled
                                // here; the restore message already scheduled sets snapReady back
                                // to true.
                                try{
                                    surfaceLayout.takePicture(photoCallback);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    snapButton.setEnabled(true);
                                    LogUtils.d(TAG,"293 snap is enable:"+snapButton.isEnabled());
                                }
                            }
                        }
                    }
                    break;
                case R.id.back:
                    finish();
                    break;
                case R.id.help://规范or删除
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }
                    // The same view works as a delete button when refreshCurrentCommand has given
                    // it the delete label, and as a link to the capture guide otherwise.
                    if (helpView.getText().toString().equals("删除"))
                    {
                        deletePhoto();
                    }else {
                        Intent i = new Intent(TaskFlowCameraActivity.this, TaskCaptureGuideActivity.class);
                        i.putExtra("request_source", taskInfo.requestSource);
                        i.putExtra("extra_service_type_id", serviceTypeId);
                        i.putExtra("extra_release_pos", releasePos);
                        List<CommandDTO> parentDTO;
                        // Use the top-level command list when releasePos is -1, otherwise the
                        // commands of the entry at releasePos; selectedType indexes into this
                        // list.
                        if (releasePos == -1) {
                            parentDTO = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
                        } else {
                            parentDTO = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands;
                        }
                        // Rescue items send their id minus one, so id 3 sends 2; other items send
                        // their sortId. Online annual inspection tasks whose process type is
                        // "STATION" also send extra_is_check_self.
                        if (isRescue)
                        {
                            typeItemId = (int) parentDTO.get(selectedType).commands.get(selectedTypeItem).id - 1;
                        } else
                        {
                            typeItemId = parentDTO.get(selectedType).commands.get(selectedTypeItem).sortId;
                            if(taskInfo.serviceTypeDTO.id == TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION && taskInfo.processTypeDTO != null && taskInfo.processTypeDTO.type.equals("STATION")){
                                i.putExtra("extra_is_check_self",true);
                            }
                        }
                        i.putExtra("extra_type_item_id", typeItemId);
                        startActivity(i);
                    }
            }
        }
    };

    /**
     * Returns true, and shows the limit dialog, when the category holds more items than allowed.
     * It returns false with no task info or when the limit text is empty. The limit comes from the
     * first command of the release entry when releasePos is set, otherwise from the category at
     * selectedType, and maxPhotoCount overrides it. If the text does not parse and there is no
     * override, the limit stays 0, so any category with items counts as over.
     */
    private boolean isOverMaxCount(){
        if(taskInfo == null){
            return false;
        }

        if(releasePos != -1){
            if(TextUtils.isEmpty(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands.get(0).maxAssetCount)){
                return false;
            }
        }else{
            if(TextUtils.isEmpty(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(selectedType).maxAssetCount)){
                return false;
            }
        }

        Integer max_count=0;
        try{
            if(releasePos != -1){
                max_count = Integer.valueOf(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands.get(0).maxAssetCount);
            }else{
                max_count = Integer.valueOf(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList
                        .get(selectedType).maxAssetCount);
            }
        }catch (Exception e){
        }

        if(maxPhotoCount != -1){
            max_count = maxPhotoCount;
        }

        // Counts every item in the category, with or without a photo. With a limit of 5, six items
        // return true and five return false, because the test is strictly greater.
        int now_count = getPhotoCount(true);

        if(now_count>max_count){
            showMaxCountDialog();
            return true;
        }
        return false;
    }

    private MyAlertDialog alertDialog;
    /**
     * The dialog is built once and then reused. Its confirm button closes the whole screen, not
     * just the dialog.
     */
    private void showMaxCountDialog(){
        if(alertDialog == null){
            // The message shows maxPhotoCount when it is set, otherwise the category's own
            // maxAssetCount text.
            alertDialog = new MyAlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_tips)
                    .setMessage(category.name+"最多只能上传"+(maxPhotoCount == -1?category.maxAssetCount:maxPhotoCount)+"张")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            finish();
                            dialog.dismiss();
                        }
                    }).create();
        }

        alertDialog.show();
    }

    private int orientation = 0;
    /**
     * Records the new orientation: portrait is read from newConfig, landscape from the resources'
     * current configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            LogUtils.d(TAG,"onConfigurationChanged----竖屏");
            orientation = Configuration.ORIENTATION_PORTRAIT;
        }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            LogUtils.d(TAG,"onConfigurationChanged----横屏");
        }
    }

    /**
     * Order matters: initViews finds the views that initEvents and loadIntentExtras use, and
     * initEvents creates the handler, data store and photo manager before loadIntentExtras opens
     * the camera. The screen is fixed to portrait and full screen before the layout is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG,"onCreate");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.taskflow_camera_activity);
        initViews();
        initEvents();
        loadIntentExtras();
        registerListener();
    }


    @Override
    protected void initViews() {
        switchCameraButton = (ImageView) findViewById(R.id.switch_camera);
        switchCameraButton.setOnClickListener(clickListener);
        flashText = (TextView)findViewById(R.id.flash);
        flashText.setOnClickListener(clickListener);
        snapButton = (ImageView) findViewById(R.id.snap);
        snapButton.setOnClickListener(clickListener);
        backView = (TextView) findViewById(R.id.back);
        backView.setOnClickListener(clickListener);
        helpView = (TextView) findViewById(R.id.help);
        helpView.setOnClickListener(clickListener);
        snapText = (TextView)findViewById(R.id.snap_txt);
        titleView = (TextView)findViewById(R.id.title);

        surfaceLayout = ((ShowSurfaceViewLayout2) findViewById(R.id.show_surfaceview_layout));
        thumbnailLayout = ((ShowThumbnailLayout) findViewById(R.id.show_thumbnail_layout));
    }


    @Override
    protected void initEvents() {
        handler = new RestoreSnapHandler(this);
        contextRef = new WeakReference<>(getContext());
        taskDataStore = new TaskDataStore(this);
        photoManager = new TaskPhotoManager(this);
        // A tab change cancels any pending restore, stores the new category index and re-enables
        // the snap button; it does not change snapReady or the preview.
        thumbnailLayout.setOnChangeTabListener(new ShowThumbnailLayout.OnChangeTabListener() {
            @Override
            public void onChangeTab(CommandDTO catagoryDTO, int position, TextView tabTextView) {
                if (handler != null && !isFinishing()){
                    handler.removeMessages(RESTORE_SNAP_MSG);
                }
                TaskFlowCameraActivity.this.selectedType = position;
                snapButton.setEnabled(true);
                LogUtils.d(TAG,"466 snap is enable:"+snapButton.isEnabled());
            }
        });
        thumbnailLayout
                .setOnGalleryItemClickListener(new ShowThumbnailLayout.OnGalleryItemClickListener() {
                    @Override
                    public void onGalleryItemClick(CommandDTO catagoryDTO,
                                   CommandDTO command, int position, View view) {
                        if (handler != null){
                            handler.removeMessages(RESTORE_SNAP_MSG);
                        }
                        // This compares object references. Choosing an item in a different
                        // category object clears the needTotal cache, so the title total is
                        // computed again for that category.
                        if (catagoryDTO != TaskFlowCameraActivity.this.category){
                            TaskFlowCameraActivity.this.needTotal = 0;
                        }
                        TaskFlowCameraActivity.this.category = catagoryDTO;
                        TaskFlowCameraActivity.this.currentCommand = command;
                        TaskFlowCameraActivity.this.selectedTypeItem = position;
                        // Passing true means an item that already has a photo shows the redo
                        // label.
                        refreshCurrentCommand(true);
                    }
                });
        updateTitle();
    }

    /**
     * Builds the title "name now/need", where now counts items with a local photo. When fewer
     * photos exist than needed, the counts after the name and space are colored with the lack
     * color. For name "AB" with 1 of 3, the title "AB 1/3" is colored from index 3 to 6, which
     * covers "1/3".
     */
    private void updateTitle(){
        if(category == null){
            return;
        }
        int needTotal = getNeedTotal();
        int nowTotal = getPhotoCount(false);

        int lstartColorIndex = TextUtils.isEmpty(category.name)?0:category.name.length();
        String lTitle =category.name+" "+nowTotal+"/"+needTotal;
        SpannableString spannableString = new SpannableString(lTitle);
        if(needTotal>nowTotal){
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.task_capture_lack)), lstartColorIndex+1, lTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        }
        titleView.setText(spannableString);
    }

    /**
     * The result is cached in the field, with 0 meaning not yet computed. The cache is cleared
     * when a gallery item in another category is selected, so it is computed again for that
     * category. It counts the commands that have a sample picUrl. A failed rescue, or a category with no
     * such commands, needs 1.
     */
    private int getNeedTotal(){
        if(needTotal != 0){
            return needTotal;
        }

        if(isRescueFail){
            needTotal = 1;
            return needTotal;
        }

        if(category == null || category.commands == null || category.commands.isEmpty()){
            needTotal = 1;
        }else{
            needTotal = 0;
            List<CommandDTO> lCommandDTOS = category.commands;
            if(lCommandDTOS != null && !lCommandDTOS.isEmpty()){
                // For example, four commands of which three have a sample picUrl give a total of
                // 3.
                for(CommandDTO lCommandDTO:lCommandDTOS){
                    if(!TextUtils.isEmpty(lCommandDTO.picUrl)){
                        needTotal++;
                    }
                }
            }
            if(needTotal == 0) {
                needTotal = 1;
            }
        }

        return needTotal;
    }

    /**
     * With isIncludeEmpty true it counts every item; with false it counts only items with a local
     * picPath. For four items, two of them shot, it returns 4 or 2. A null or empty category gives
     * 0.
     */
    private int getPhotoCount(boolean isIncludeEmpty){
        int count =0;
        if(category == null || category.commands == null || category.commands.isEmpty()){
            return count;
        }

        int lCommandSize = category.commands.size();
        for(int i=0; i<lCommandSize;i++){
            if(isIncludeEmpty){
                count++;
                continue;
            }
            if(!TextUtils.isEmpty(category.commands.get(i).picPath)){
                count++;
            }
        }
        return count;
    }

    /**
     * A value of -1 means the task's top-level command list holds the categories; otherwise the
     * categories are the commands of the entry at this index.
     */
    public int releasePos = -1;
    private HorizontalScrollView scrollView;

    /**
     * Reads the screen's parameters, with defaults for any missing extra, hands them to the
     * thumbnail strip and opens the camera.
     */
    private void loadIntentExtras()
    {
        Intent intent = getIntent();
        // The TaskInfoDTO parcelable is an app class, so the extras need the app's class loader to
        // unmarshal it.
        intent.setExtrasClassLoader(getClass().getClassLoader());
        taskInfo = intent.getParcelableExtra("extra_taskInfodto");
        releasePos = intent.getIntExtra("extra_release_pos", -1);
        selectedType = intent.getIntExtra("extra_type_id", 0);
        selectedTypeItem = intent.getIntExtra("extra_type_item_id", 0);
        serviceTypeId = intent.getIntExtra("extra_service_type_id", 0);
        isRescue = intent.getBooleanExtra("rescue",false);
        maxPhotoCount = intent.getIntExtra("extra_temp_max_photo_count",-1);
        thumbnailLayout.setData(taskInfo,releasePos,selectedType,selectedTypeItem);
        boolean isShowType = intent.getBooleanExtra("extra_is_show_type", true);
        thumbnailLayout.setShowType(isShowType);
        isRescueFail = intent.getBooleanExtra("extra_rescue_fail",false);

        // Errors are caught as well as exceptions so a camera that will not open only shows a
        // toast; the later click guards then see no camera.
        try{
            surfaceLayout.openCamera();
        }catch (Exception | Error e){
            e.printStackTrace();
            showLongToast("对不起，没有拍照权限！");
        }
        LogUtils.d(TAG,"selectedType："+selectedType+",selectedTypeItem:"+selectedTypeItem+",taskselectedType:"+serviceTypeId);
    }



    /**
     * 更新UI
     * @param isShow true  重新拍摄
     */
    private void refreshCurrentCommand(boolean isShow) {
        updateTitle();
        // An item with a local photo shows that photo instead of the preview. When isShow is
        // false, the snap label and tag keep their current values.
        if (!TextUtils.isEmpty(currentCommand.picPath))
        {
            LogUtils.d(TAG,"mFlowContent:"+currentCommand.picPath);
            if(isShow){
                snapText.setText(R.string.task_capture_redo);
                snapText.setTag(REDO_TAG);
            }
            surfaceLayout.showPicture(currentCommand.picPath);
        } else
        {
            // An item without a photo gets the new-capture label, loses any redo tag and goes back
            // to live preview, ready to shoot.
            snapText.setText(R.string.task_capture_new_capture);
            snapText.setTag(null);
            snapReady = true;
            surfaceLayout.resetPreview();
        }

        // The help view is hidden when the item has neither a sample thumbnail nor a photo. It
        // shows the delete label for a photo the user added (picNewId not -1, local photo, no
        // sample thumbnail), and the guide label in all other cases.
        if(TextUtils.isEmpty(currentCommand.thumbnailUrl) && TextUtils.isEmpty(currentCommand.picPath)){
            helpView.setVisibility(View.INVISIBLE);
            helpView.setText("规范");
        }else if(currentCommand.picNewId != -1 && !TextUtils.isEmpty(currentCommand.picPath) && TextUtils.isEmpty(currentCommand.thumbnailUrl)){
            if(helpView.getVisibility() == View.INVISIBLE){
                helpView.setVisibility(View.VISIBLE);
            }
            helpView.setText("删除");
        }else{
            if(helpView.getVisibility() == View.INVISIBLE){
                helpView.setVisibility(View.VISIBLE);
            }
            helpView.setText("规范");
        }
    }

    @Override
    public boolean isShowTips()
    {
        return false;
    }

    /**
     * Back closes the screen directly and does not pass the key to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unregisters the screen receiver, releases the camera view, cancels and drops the handler so
     * later posts are skipped, and resets the shared snapReady flag so the next instance starts
     * not ready.
     */
    @Override
    public void onDestroy()
    {
        LogUtils.d(TAG,"onDestroy");
        deletePhotoReceiverUnregister();
        surfaceLayout.release();
        if (handler != null){
            handler.removeMessages(RESTORE_SNAP_MSG);
            handler =null;
        }
        taskDataStore = null;
        snapReady = false;
        super.onDestroy();
    }

    /**
     * Removes the current item from the thumbnail strip, then edits a fresh copy of the stored
     * task record and saves it. A failure in the record update is only logged; the thumbnail
     * removal stays.
     */
    public void deletePhoto(){
        thumbnailLayout.removeItem(currentCommand);
        try{
            TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(taskDataStore.findByRequestId(taskInfo.requestId));
            List<CommandDTO> parentDTO;
            if (releasePos == -1)
            {
                parentDTO = dto.serviceTypeDTO.taskFlowDTO.commandDTOList;
            } else
            {
                parentDTO = dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands;
            }
            // Rescue mode deletes the first stored command whose positive picNewId matches the
            // adapter item at selectedTypeItem.
            if (isRescue){
                CommandDTO removeCommandDTO = thumbnailLayout.getAdapter().getData().get(selectedTypeItem);
                List<CommandDTO> commandDTOList = parentDTO.get(selectedType).commands;
                int size = commandDTOList.size();
                for (int i = 0; i < size; i++){
                    CommandDTO commandDTO = commandDTOList.get(i);
                    int picNewId = commandDTO.picNewId;
                    if (picNewId > 0 && picNewId == removeCommandDTO.picNewId){
                        parentDTO.get(selectedType).commands.remove(i);
                        taskDataStore.save(dto.convertToRealmObject());
                        break;
                    }
                }
            }else{
                // Other modes remove the stored command at selectedTypeItem when it is in range.
                // Later added items (no sample thumbnail, picNewId above the removed one and above
                // 1) are then renumbered from the removed id. Removing photo 2 from photos 1 to 4
                // turns 3 into 2 and 4 into 3, and renames them to match.
                int size = parentDTO.get(selectedType).commands.size();
                if(selectedTypeItem < size){
                    CommandDTO removeCommandDTO = parentDTO.get(selectedType).commands.get(selectedTypeItem);
                    int picRemoveId = removeCommandDTO.picNewId;
                    parentDTO.get(selectedType).commands.remove(selectedTypeItem);
                    // The bound size - 1 is the list length after the removal.
                    for (int i = selectedTypeItem; i < (size -1); i++){
                        CommandDTO commandDTO = parentDTO.get(selectedType).commands.get(i);
                        if(TextUtils.isEmpty(commandDTO.thumbnailUrl) && commandDTO.picNewId > picRemoveId && commandDTO.picNewId > 1){
                            commandDTO.picNewId = picRemoveId;
                            commandDTO.name = "照片"+commandDTO.picNewId;
                            picRemoveId++;
                        }
                    }
                    taskDataStore.save(dto.convertToRealmObject());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.d(TAG,"更新任务信息数据异常");
        }
    }

    /**
     * 图片保存到本地
     * @param tempdata
     */
    public void writeImage(byte[] tempdata, PhotoSaveCallback onSaveDataCallback) throws Exception {
        String fileName = ImageFileUtils.createFileName() ;
        String localImagePath = StorageHelper.getImageDir(this) + fileName;//文件路径
        LogUtils.d(TAG,"temp size:"+tempdata.length);
        long nowTime = CommonUtils.getCurrentTime();
        String currentTime = CommonUtils.formatTime(nowTime);
        boolean lWithoutWatermark = false;
        // Location order: the latest valid BDLocation first, then the location last recorded for
        // this request, and if neither exists, coordinates 0,0 with an empty GPS time.
        if(LocationUtils.isValid(location)){//使用当前定位
            currentCommand.latituide = location.getLatitude();
            currentCommand.longituide = location.getLongitude();
            currentCommand.gpsTime = location.getTime();
            saveLocation(null,nowTime);
        }else {
            RecordLocation recordLocation = LocationRecordManager.getInstance().getRecordLocation(taskInfo.requestId);
            if(recordLocation == null){
                currentCommand.latituide = 0;
                currentCommand.longituide = 0;
                currentCommand.gpsTime = "";
                DebugLog.log("记录拍照经纬度------recordLocation is null");
            }else{
                currentCommand.latituide = recordLocation.getLatituide();
                currentCommand.longituide = recordLocation.getLongituide();
                currentCommand.gpsTime = recordLocation.getGpsTime();
                saveLocation(recordLocation,nowTime);
                DebugLog.log("记录拍照经纬度------lat:"+recordLocation.getLatituide()+",log:"+recordLocation.getLongituide());
            }
        }

        // Only a category with code "SJZPH" can turn the watermark off through withoutWatermark;
        // every other category is watermarked.
        if("SJZPH".equals(category.code)){
           lWithoutWatermark = category.withoutWatermark;
        }
        final boolean withoutWatermark = lWithoutWatermark;
        boolean isNeedWaterMark = !withoutWatermark;
        DebugLog.log("照片保存路径："+localImagePath);
        WatermarkUtils.saveImage(taskInfo.imageCopyRight, getContext(),false, tempdata, localImagePath, new PhotoParam(SessionManager.getInstance().getUserName(), currentCommand.latituide, currentCommand.longituide, CaptureState.getInstance().getAddress(), currentTime, currentCommand.gpsTime, 0),isNeedWaterMark, (imageWidth, imageHeight) -> {
            currentCommand.picTime = currentTime;

            // For "SJZPH", needReWaterMark is the opposite of withoutWatermark. For other
            // categories it equals withoutWatermark, which is always false there.
            if ("SJZPH".equals(category.code)){
                currentCommand.needReWaterMark = !category.withoutWatermark;
            }else{
                currentCommand.needReWaterMark = withoutWatermark;
            }

            // Width and height are read back from the saved file, and the command is marked
            // complete and not uploaded.
            int[] imgPx = ImageFileUtils.getImageSize(localImagePath);
            currentCommand.picPath = localImagePath;
            currentCommand.isComplete = true;
            currentCommand.isUpload = false;
            currentCommand.imgWidth = imgPx[0];
            currentCommand.imgHeight = imgPx[1];

            // Reloads the task record from the store and edits that copy, not taskInfo, then saves
            // it with convertToRealmObject.
            TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(taskDataStore.findByRequestId(taskInfo.requestId));
            List<CommandDTO> parentDTO;
            if (releasePos == -1)
            {
                parentDTO = dto.serviceTypeDTO.taskFlowDTO.commandDTOList;
            } else
            {
                parentDTO = dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands;
            }
            // Rescue mode replaces the stored command that matches the adapter item, first by id,
            // else by a positive picNewId. If neither matches, the photo is added at the end.
            if (isRescue){
                List<CommandDTO> datas = thumbnailLayout.getAdapter().getData();
                CommandDTO commandDTO = datas.get(selectedTypeItem);
                List<CommandDTO> commandDTOList = parentDTO.get(selectedType).commands;
                boolean tempResult = false;
                int size = commandDTOList.size();
                for (int i = 0; i < size; i++){
                    if (commandDTO.id == commandDTOList.get(i).id){
                        parentDTO.get(selectedType).commands.set(i, currentCommand);
                        tempResult = true;
                        break;
                    }else{
                        int picNewId = commandDTO.picNewId;
                        if (picNewId > 0 && picNewId == commandDTOList.get(i).picNewId){
                            parentDTO.get(selectedType).commands.set(i, currentCommand);
                            tempResult = true;
                            break;
                        }
                    }
                }
                if (!tempResult){
                    parentDTO.get(selectedType).commands.add(currentCommand);
                }
            }else{
                // An empty or missing list first gets one blank command, so index 0 can be
                // replaced. An index at or past the end adds the photo at the end (size 3 with
                // index 3 adds a fourth); otherwise the command at that index is replaced.
                if(parentDTO.get(selectedType).commands == null || parentDTO.get(selectedType).commands.isEmpty()){
                    parentDTO.get(selectedType).commands = new ArrayList<>();
                    parentDTO.get(selectedType).commands.add(new CommandDTO());
                }
                int size = parentDTO.get(selectedType).commands.size();
                if(selectedTypeItem >= size){
                    parentDTO.get(selectedType).commands.add(currentCommand);
                }else{
                    parentDTO.get(selectedType).commands.set(selectedTypeItem, currentCommand);
                }
            }
            taskDataStore.save(dto.convertToRealmObject());
            if(onSaveDataCallback != null){
                onSaveDataCallback.onFinish();
            }
        });
    }


    /**
     * Stores the capture location for this request, using the live BDLocation when recordLocation
     * is null. A radius above 80 is first set to 45 on that same object, so 120 becomes 45 and 60
     * stays.
     */
    private void saveLocation(RecordLocation recordLocation,long currenttime){
        if (recordLocation == null){
            BDLocation lBdLocation = location;
            if (lBdLocation.getRadius() > 80){
                lBdLocation.setRadius((float) 45);
            }
            LocationRecordManager.getInstance().saveLocation(lBdLocation,null,taskInfo.requestId,currenttime);
        }else{
            if (recordLocation.getRadius() > 80){
                recordLocation.setRadius((float) 45);
            }
            LocationRecordManager.getInstance().saveLocation(null,recordLocation,taskInfo.requestId,currenttime);
        }
    }

    /**
     * The work checks the SD card, prepares the item with photoManager and writes the image;
     * writeImage's callback emits true, and any failure is emitted as an error. The Boolean
     * callback and the Throwable callback below both hide the loading dialog first.
     */
    private void savePhoto(final byte[] imageData){
        e.k1(new e.a_2<Boolean>() {
            @Override
            public void call(rx.l<? super Boolean> subscriber) {
                if (!StorageHelper.isSdCardAvailable()){
                    subscriber.onError(new ApiException("系统SD卡找不到，请确认手机赋予了储存权限再进行拍摄"));
                }else{
                    try{
                        photoManager.preparePhoto(selectedTypeItem);
                        writeImage(imageData, () -> subscriber.onNext(true));
                    }catch (Exception e){
                        subscriber.onError(e);
                    }
                }
            }
        }).x5(c_2.a())
                .J3(rx.n.e.a_2.c())
                .v5(new rx.o.b_2<Boolean>() {
                    @Override
                    public void call(Boolean isSuccessed) {
                        hideLoading();
                        if (isSuccessed){
                            // An added item (no sample thumbnail) moves the selection to the next
                            // index. If selectItem reports there is none, the index steps back and
                            // the same item is shown with the redo label.
                            if (TextUtils.isEmpty(currentCommand.thumbnailUrl)){
                                selectedTypeItem++;
                                boolean result = thumbnailLayout.selectItem(currentCommand, selectedTypeItem);
                                if (!result){
                                    selectedTypeItem--;
                                    selectedTypeItem = thumbnailLayout.refreshItem(selectedTypeItem);
                                    refreshCurrentCommand(true);
                                }
                            }else{
                                // A sample item keeps its selection and is shown without changing
                                // the redo label.
                                selectedTypeItem = thumbnailLayout.refreshItem(selectedTypeItem);
                                refreshCurrentCommand(false);
                            }
                            // Refreshes the category's counts in the strip, then unlocks the snap
                            // button for the next shot.
                            thumbnailLayout.refreshCategory(category, selectedType);
                            snapButton.setEnabled(true);
                            snapReady = true;
                        }else{
                            handleCaptureError();
                        }
                    }
                }, new rx.o.b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        // The message is lowercased so the "permission" and "denied"/"deny" checks
                        // are case-insensitive; a null message becomes "" and falls through to the
                        // other branches.
                        String msg = throwable.getMessage() == null ? "" : throwable.getMessage().toLowerCase(Locale.CHINA);
                        if (msg.contains("permission") && (msg.contains("denied") || msg.contains("deny"))){
                            CommonUtils.reportError(CyyApplication.getInstance(), SessionManager.getInstance().getUserId() + "|缺少权限无法进行拍摄");
                            if (contextRef != null){
                                Context context = contextRef.get();
                                // The permission dialog is only shown while the activity still
                                // exists. "Go to settings" unlocks the snap button and opens the
                                // app settings; "cancel" closes the screen.
                                if (context != null && !((Activity) context).isFinishing()){
                                    new MyAlertDialog.Builder(context).setTitle("提示")
                                            .setMessage("无法拍摄照片，请在手机设置中找到“权限”并开启相应权限后再进行拍摄")
                                            .setPositiveButton("去设置", new DialogInterface
                                                    .OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which)
                                                {
                                                    IntentUtils.openAppSetting(getContext(), requestCode);
                                                    snapButton.setEnabled(true);
                                                    snapReady = true;
                                                    dialog.dismiss();
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }).create().show();
                                }
                            }
                        }else{
                            // An ApiException here comes from the SD card check. Sending the
                            // restore message right away re-enables the button and resets the
                            // preview.
                            if (throwable instanceof ApiException){//SD卡找不到
                                CommonUtils.reportError(CyyApplication.getInstance(), "无SD卡");
                                showLongToast("系统SD卡找不到，请确认手机赋予了储存权限再进行拍摄");
                                if (handler != null){
                                    handler.sendEmptyMessage(RESTORE_SNAP_MSG);
                                }
                            }else{
                                LogUtils.d(TAG,"照片拍摄失败\n"+ThrowableUtils.getStackTraceString(throwable));
                                CommonUtils.reportError(CyyApplication.getInstance(), ThrowableUtils.getStackTraceString(throwable));
                                showLongToast("保存图片发生异常,请尝试重新进行拍摄");
                                handleCaptureError();
                            }
                        }
                    }
                });
    }


    /**
     * Uses the shared CaptureState.captureErrorTimes counter. While it is 0, the first failure
     * increments it and recreates this activity. At 1 or more, a dialog offers a restart and is
     * only shown while the activity is alive.
     */
    private void handleCaptureError(){
        LogUtils.d(TAG,"take photo err times:"+CaptureState.captureErrorTimes);
        if(CaptureState.captureErrorTimes >= 1){
            Context context;
            if (contextRef != null && (context = contextRef.get()) != null && !((Activity) context).isFinishing()){
                new MyAlertDialog.Builder(context).setTitle("提示").setMessage("app拍摄存在异常，在点击确认后将重启app")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Lets the analytics SDK save its state before the process is
                                // killed.
                                MobclickAgent.onKillProcess(getContext());
                                Intent intent = getBaseContext().getPackageManager()
                                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                                // A one-shot, immutable PendingIntent for the app's launch
                                // activity; the alarm fires it 50 ms after the process is killed,
                                // which relaunches the app.
                                PendingIntent restartIntent = PendingIntent.getActivity
                                        (getApplicationContext(), 0, intent,
                                                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                                AlarmManager mgr = (AlarmManager)
                                        getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC,
                                        System.currentTimeMillis() + 50,
                                        restartIntent); // 稍后重启应用
                                //退出程序
                                Process.killProcess(Process.myPid());
                            }
                        }).create().show();
            }
        }else{
            CaptureState.captureErrorTimes ++;
            recreate();
        }
    }

    /**
     * Runs on the main thread. Only "self" events with a non-null location replace the stored
     * location, so the last good fix is kept otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        String type = event.getType();
        if("self".equals(type)){
            BDLocation location = event.getBdLocation();
            if(location != null){
                this.location = location;
            }
        }
    }
    /**
     * Called by writeImage once the task record has been saved; savePhoto uses it to emit success.
     */
    private interface PhotoSaveCallback{
        void onFinish();
    }


    /**
     * The only message RestoreSnapHandler gets; it is removed whenever a capture finishes, the tab
     * changes, an item is chosen or the screen is destroyed.
     */
    private static final int RESTORE_SNAP_MSG = 1000;
    /**
     * Marks the snap label when the next click must return to preview instead of shooting.
     */
    private static final String REDO_TAG = "TAG_REDO_CAPTURE";
    /**
     * Static with a weak reference, so a delayed message does not keep a destroyed activity alive.
     * Every message it handles re-enables the button, sets snapReady and restarts the live preview
     * by stopping and resetting it.
     */
    private static class RestoreSnapHandler extends Handler {

        private WeakReference<TaskFlowCameraActivity> activityRef;

        public RestoreSnapHandler(TaskFlowCameraActivity activity){
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            LogUtils.d(TAG,"恢复snap状态为可点击");
            TaskFlowCameraActivity activity;
            if((activity = activityRef.get())!=null){
                activity.snapButton.setEnabled(true);
                snapReady = true;
                activity.surfaceLayout.stopPreview();
                activity.surfaceLayout.resetPreview();
            }
        }
    }

    interface ScreenStateListener{
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
    private ScreenStateReceiver screenReceiver = new ScreenStateReceiver();
    /**
     * Passes screen on, screen off and user-present broadcasts to the current screenListener.
     */
    private class ScreenStateReceiver extends BroadcastReceiver
    {
        private String lastAction = null;
        @Override
        public void onReceive(Context context, Intent intent)
        {
            lastAction = intent.getAction();
            if(Intent.ACTION_SCREEN_ON.equals(lastAction)){
                screenListener.onScreenOn();
            }else if(Intent.ACTION_SCREEN_OFF.equals(lastAction)){
                screenListener.onScreenOff();
            }else if(Intent.ACTION_USER_PRESENT.equals(lastAction)){
                screenListener.onUserPresent();
            }
        }
    }

    /**
     * The default listener stops the preview when the screen turns off and starts it when the
     * screen turns on; unlocking is ignored.
     */
    private ScreenStateListener screenListener = new ScreenStateListener() {
        @Override
        public void onScreenOn() {
            if(surfaceLayout != null){
                surfaceLayout.startPreview();
            }
        }

        @Override
        public void onScreenOff() {
            if(surfaceLayout != null){
                surfaceLayout.stopPreview();
            }
        }

        @Override
        public void onUserPresent() {

        }
    };

    /**
     * Replaces the listener, registers the receiver again and reports the current screen state at
     * once, so the new listener starts in step with the screen.
     */
    public void setScreenListener(ScreenStateListener listener){
        this.screenListener = listener;
        registerListener();

        checkScreenState();
    }

    private void checkScreenState(){
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if(powerManager.isScreenOn()){
            if(screenListener != null) {
                screenListener.onScreenOn();
            }
        }else{
            if(screenListener != null) {
                screenListener.onScreenOff();
            }
        }
    }


    /**
     * Unregisters the screen broadcast receiver; onDestroy calls it.
     */
    public void deletePhotoReceiverUnregister(){
        BroadcastUtils.unregister(getContext(),screenReceiver);
    }

    /**
     * Listens for screen on, screen off and user-present broadcasts; onCreate calls it.
     */
    private void registerListener(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        BroadcastUtils.register(getContext(), screenReceiver, intentFilter);
    }

    /**
     * Passes this task's request id together with the incoming one to dealUrgentlyCall.
     */
    @Override
    public void onUrgentlyCall(String requestId) {
        dealUrgentlyCall(taskInfo.requestId, requestId);
    }
}
