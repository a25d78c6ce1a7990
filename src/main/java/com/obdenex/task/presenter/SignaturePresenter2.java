/*
 * Lets the user draw a signature for one command of a stored task and saves it as that command's
 * picture. The constructor calls parseIntent, which loads the task, finds the command from
 * position extras, sets the title and shows any existing signature. saveSignature writes a new
 * bitmap and stores its path; clearPicPath removes the path found at load. Each write saves the
 * whole task DTO through TaskInfoDao. Commands with code SERVICE-SIGNATURE use one fixed file per
 * logged-in phone, so a saved signature is offered again on other tasks.
 */
package com.obdenex.task.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.dradavel.ciara.signature.SignatureUtils;
import com.dradavel.ciara.util.FileUtils;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.manager.AppPreferences;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.SignatureActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.rx.RxUtil;
import app.db.TaskInfoDao;
import app.user.LoginSession;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class SignaturePresenter2 extends BasePresenter {

    private SignatureActivity activity;

    /**
     * Copy of the stored task; command and every path resolved below point into this object, so
     * their changes are saved with it.
     */
    private TaskInfoDTO taskInfo = null;
    private String taskInfoId = "-1";
    /**
     * With releasePos -1 the command is commandDTOList[typePos].commands[commandPos]; otherwise it
     * sits one level deeper. Example: releasePos 2, typePos 0, commandPos 3 gives
     * commandDTOList[2].commands[0].commands[3].
     */
    private int releasePos = -1;
    private int typePos = -1;
    private int commandPos = -1;
    private CommandDTO command;
    /**
     * Picture path found when the screen opened; saves and clears do not update it.
     */
    private String picPath = "";

    public SignaturePresenter2(SignatureActivity activity, Intent intent) {
        this.activity = activity;
        // Parsing runs in the constructor, so the activity must already accept loadDataFail,
        // setTitle and showSignature calls.
        parseIntent(intent);
    }

    /**
     * Empties the command's picture path and saves the task; save failures are only printed. The
     * picPath field is left as is, so a later call repeats the clear.
     */
    public void clearPicPath() {
        if (StringUtils2.isNotEmpty(picPath)) {
            CommandDTO commandDTO = releasePos == -1 ?
                    taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(typePos).commands.get(commandPos) :
                    taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands.get(typePos).commands.get(commandPos);

            commandDTO.picPath = "";

            try {
                TaskInfoDao taskInfoDao = new TaskInfoDao(activity.getContext());
                taskInfoDao.updateTaskInfo(taskInfo.convertToRealmObject());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A bitmap that fails SignatureUtils.isGoodSign is rejected before any file or database work.
     * Otherwise the screen closes only when the database update returns a record.
     */
    public void saveSignature(Bitmap compressBitmap) {
        activity.showLoadingNotCancel("签名保存中...");

        if (!SignatureUtils.isGoodSign(compressBitmap)) {
            ToastUtils2.show("签名内容不符合要求，请重新签名");
            activity.hideLoading();
            return;
        }

        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    String outputPath;
                    // SERVICE-SIGNATURE also refreshes the stored staff signature checksum and
                    // overwrites the fixed per-phone file. Other codes get a file from
                    // PictureUtils.saveBitmap.
                    if ("SERVICE-SIGNATURE".equals(command.code)) {
                        // 固定一个路径
                        AppPreferences.getInstance(activity.getContext()).updateStaffSignatureChecksum();
                        outputPath = PictureUtils.saveBitmapToFile(activity, compressBitmap, PictureUtils.getSignatureFile(activity, LoginSession.getInstance().getPhone()));
                    } else {
                        outputPath = PictureUtils.saveBitmap(activity, compressBitmap);
                    }

                    if (StringUtils2.isNotEmpty(outputPath)) {
                        CommandDTO commandDTO = releasePos == -1 ?
                                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(typePos).commands.get(commandPos) :
                                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands.get(typePos).commands.get(commandPos);

                        commandDTO.picPath = outputPath;

                        TaskInfoDao taskInfoDao = new TaskInfoDao(activity.getContext());
                        // Emits true when updateTaskInfo returns a record and false when it
                        // returns null.
                        subscriber.onNext(taskInfoDao.updateTaskInfo(taskInfo.convertToRealmObject()) != null);
                    } else {
                        subscriber.onError(new ApiException("找不到签名图片"));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.ioToMainTransformer()).subscribe(new Subscriber<Boolean>() {
            // The producer sends one onNext or one onError and never onCompleted, so nothing is
            // needed here.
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
            public void onNext(Boolean result) {
                activity.hideLoading();
                // Only a successful update closes the screen; a null record keeps it open with the
                // failure message.
                if (result) {
                    activity.finish();
                } else {
                    activity.showMessage("保存签名失败");
                }
            }
        });
    }

    public void parseIntent(Intent intent) {
        try {
            // A missing task id extra gives null, which throws on the equals below and ends in the
            // catch with command still null.
            taskInfoId = intent.getStringExtra("extra_taskInfodto_id");
            releasePos = intent.getIntExtra("extra_release_pos", -1);
            typePos = intent.getIntExtra("extra_type_id", -1);
            commandPos = intent.getIntExtra("command_pos", -1);


            if (taskInfoId.equals("-1")) {
                activity.loadDataFail();
                CommonUtil.logError(activity.getContext(), "siganture requestId not find:" + taskInfoId);
                return;
            }

            TaskInfo taskInfo1 = new TaskInfoDao(activity).findByRequestId(taskInfoId);
            // releasePos may stay -1, which selects the two-level path; the other two positions
            // are required.
            if (taskInfo1 == null || typePos == -1 || commandPos == -1) {
                activity.loadDataFail();
                CommonUtil.logError(activity.getContext(), "signature get data fail");
                return;
            }

            taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo1);

            CommandDTO dto = releasePos == -1 ?
                    taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(typePos).commands.get(commandPos) :
                    taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands.get(typePos).commands.get(commandPos);

            command = dto;
            activity.setTitle(dto.name + "签名");

            boolean isSignature = "SERVICE-SIGNATURE".equals(command.code);


            // An empty SERVICE-SIGNATURE path falls back to the saved per-phone file when it
            // exists, so picPath below becomes non-empty and clearPicPath can act on it.
            if (StringUtils2.isEmpty(command.picPath) && isSignature) {
                File file = PictureUtils.getSignatureFile(activity, LoginSession.getInstance().getPhone());
                if (file.exists())
                    command.picPath = file.getAbsolutePath();
            }

            picPath = command.picPath;

            // 显示签名图片
            if (StringUtils2.isNotEmpty(picPath)) {
                // On Android R and above a signature path is passed to
                // FileUtils.copyFromProviderUri to fill the per-phone file, and that file is
                // decoded instead of the path itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isSignature) {
                    File signFile = PictureUtils.getSignatureFile(activity, LoginSession.getInstance().getPhone());
                    FileUtils.copyFromProviderUri(activity, picPath, signFile);
                    activity.showSignature(BitmapFactory.decodeFile(signFile.getAbsolutePath()));
                } else {
                    activity.showSignature(BitmapFactory.decodeFile(picPath));
                }
            }
        } catch (Exception e) {
            // Failures are printed, and fields already assigned keep their values. A failure
            // before the command is found is reported as a load failure.
            e.printStackTrace();
            if (command == null) {
                activity.loadDataFail();
            }
        }
    }

    public String getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(String taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
