/*
 * Lets the user draw, redraw or clear the signature for one command step of a task stored locally.
 * loadFromIntent runs in the constructor: it loads the task, picks the command by commandPos and
 * commandIndex, and shows any existing image. saveSignature checks the drawing, writes it to a
 * file on an IO thread, stores the path on the command and saves the whole task back.
 * clearSignature blanks that path. Both of these methods use taskInfo and command, so they need
 * loadFromIntent to have succeeded first.
 */
package com.obdenex.task.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dradavel.ciara.signature.SignatureUtils;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.ReleaseSignatureActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.rx.RxUtil;
import app.db.TaskInfoDao;
import rx.Observable;
import rx.Subscriber;
import app.user.LoginSession;

import java.io.File;

public class SignaturePresenter extends BasePresenter {

    private ReleaseSignatureActivity activity;
    /**
     * Copy of the stored task; the signature path is edited here and then the whole task is
     * written back.
     */
    private TaskInfoDTO taskInfo = null;
    private String requestId = "-1";
    private CommandDTO command;
    /**
     * -1 selects the top-level commandDTOList; any other value selects the sub-commands of that
     * entry.
     */
    private int commandPos = -1;
    /**
     * Position inside the chosen list; -1 means the intent gave no index, and loading then fails.
     */
    private int commandIndex = -1;
    /**
     * The image path captured at load time; saveSignature does not update it.
     */
    private String picPath = "";

    public SignaturePresenter(ReleaseSignatureActivity activity, Intent intent) {
        this.activity = activity;
        loadFromIntent(intent);
    }

    public void clearSignature() {
        // Acts only if an image existed when the screen loaded. It blanks the command's path and
        // saves the task, but leaves the file on disk untouched.
        if (StringUtils2.isNotEmpty(picPath)) {
            (commandPos == -1 ?
                    taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList :
                    taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPos).commands).get(commandIndex).picPath = "";
            try {
                new TaskInfoDao(activity.getContext()).updateTaskInfo(taskInfo.convertToRealmObject());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存电子签名
     *
     * @param bitmap 签名图片
     */
    public void saveSignature(final Bitmap bitmap) {
        activity.showLoadingNotCancel("签名保存中...");
		// A drawing that fails the quality check is rejected before any file is written.
		boolean isGoodSign = SignatureUtils.isGoodSign(bitmap);
        if(!isGoodSign){
            ToastUtils2.show("签名内容不符合要求，请重新签名");
            activity.hideLoading();
            return;
        }
        
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    String filePath = "";
                    // Service signatures are saved as a JPEG at a file built from the user's phone
                    // number, which loadFromIntent can reuse on other tasks. Other signatures go
                    // to the app files directory.
                    if ("SERVICE-SIGNATURE".equals(command.code)) {
                        File file = PictureUtils.buildPicFile(activity, LoginSession.getInstance().getPhone());
                        filePath = PictureUtils.saveBitmapAsJpeg(activity, bitmap, file);
                    } else {
                        filePath = PictureUtils.saveBitmapToFilesDir(activity, bitmap);
                    }

                    if (StringUtils2.isNotEmpty(filePath)) {
                        (commandPos == -1 ?
                                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList :
                                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPos).commands).get(commandIndex).picPath = filePath;
                        // Emits true only when the DAO returns a non-null result from the update.
                        subscriber.onNext(new TaskInfoDao(activity.getContext()).updateTaskInfo(taskInfo.convertToRealmObject()) != null ? true : false);
                    } else {
                        subscriber.onError(new ApiException("找不到签名图片"));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .compose(RxUtil.<Boolean>ioToMainTransformer())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        CommonUtil.logException(activity, e, "confirmSignature");
                        activity.hideLoading();
                        activity.overridePendingTransition(0, 0);
                        activity.showMessage("保存签名失败");
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        activity.hideLoading();
                        if (isSuccess) {
                            activity.finish();
                        } else {
                            activity.showMessage("保存签名失败");
                        }
                    }
                });
    }

    public void loadFromIntent(Intent intent) {
        try {
            // If the extra is missing, requestId is null and equals throws; the catch below then
            // reports the load failure.
            requestId = intent.getStringExtra("extra_taskInfodto_id");
            commandPos = intent.getIntExtra("extra_release_pos", -1);
            commandIndex = intent.getIntExtra("extra_type_id", -1);
            if (requestId.equals("-1")) {
                activity.loadDataFail();
                CommonUtil.logError(activity.getContext(), "siganture requestId not find:" + requestId);
                return;
            }
            TaskInfo taskInfo = new TaskInfoDao(activity).findByRequestId(requestId);
            // A missing task or a missing command index ends loading with a failure.
            if (taskInfo == null || commandIndex == -1) {
                activity.loadDataFail();
                CommonUtil.logError(activity.getContext(), "signature get data fail");
                return;
            }
            this.taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            this.command = (commandPos == -1 ?
                    this.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList :
                    this.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPos).commands).get(commandIndex);
            activity.setTitle(command.name + "签名");
            // A service signature with no saved path reuses this user's existing signature file if
            // it is already on disk.
            if (StringUtils2.isEmpty(command.picPath) &&
                    "SERVICE-SIGNATURE".equals(command.code)) {
                File file = PictureUtils.buildPicFile(activity, LoginSession.getInstance().getPhone());
                if (file.exists()) {
                    command.picPath = file.getAbsolutePath();
                }
            }
            picPath = command.picPath;
            if (StringUtils2.isNotEmpty(picPath)) {
                // Any existing signature image is decoded and shown so the user can see it before
                // redrawing.
                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                activity.showSignature(bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.loadDataFail();
        }
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
