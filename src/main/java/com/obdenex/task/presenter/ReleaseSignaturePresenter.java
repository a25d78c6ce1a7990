/*
 * Loads one signature command from a locally stored task, shows any signature image it already
 * has, and later saves or clears that command's signature path. The constructor reads a task id
 * and two list positions from the launching Intent. It resolves them into the command and keeps
 * the copied task DTO. confirmSignature and clearSignature find the same command again in that DTO
 * tree, change its picPath, and write the whole converted task back through TaskInfoDao. Saving
 * runs inside an Rx Observable composed with RxUtil.rxSchedulerHelper, and the result is reported
 * back to the activity.
 */
package com.obdenex.task.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dradavel.ciara.signature.SignatureUtils;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.ReleaseSignatureActivity;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.ToastUtils;
import com.obdenex.utils.rx.RxUtil;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ReleaseSignaturePresenter extends BasePresenter {
    private ReleaseSignatureActivity mActivity;
    private CommandDTO curCommandDTO;
    private TaskInfoDTO taskInfoDTO = null;
    /**
     * Starts at "-1", the same sentinel getDatas checks for.
     */
    private String requestId = "-1";
    /**
     * -1 means the command is in the flow's top-level commandDTOList; any other value picks the
     * parent command whose commands list holds it.
     */
    private int releasePos = -1;
    /**
     * Index of the command within the list chosen by releasePos; -1 stops loading with
     * loadDataFail.
     */
    private int typePos = -1;
    /**
     * The picPath seen at load time, including a cached sign file; clearSignature does nothing
     * unless this is non-empty.
     */
    private String oldPath = "";

    public ReleaseSignaturePresenter(ReleaseSignatureActivity mActivityParam, Intent intent) {
        this.mActivity = mActivityParam;
        getDatas(intent);
    }

    /**
     * 获取数据
     */
    public void getDatas(Intent intent) {
        try {
            requestId = intent.getStringExtra("extra_taskInfodto_id");
            releasePos = intent.getIntExtra("extra_release_pos", -1);
            typePos = intent.getIntExtra("extra_type_id", -1);
            if (requestId.equals("-1")) {
                mActivity.loadDataFail();
                CommonUtil.uploadException(mActivity.getContext(), "siganture requestId not find:" + requestId);
                return;
            }
            TaskInfo taskInfo = new TaskInfoDao(mActivity).findByTaskId(requestId);
            if (taskInfo == null || typePos == -1) {
                mActivity.loadDataFail();
                CommonUtil.uploadException(mActivity.getContext(), "signature get data fail");
                return;
            }

            // Edits are made on this DTO copy, and convertToRealmObject later turns the whole task
            // back into an entity to store.
            taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);

            List<CommandDTO> parentDTO;
            // Example: releasePos 2 and typePos 0 select commandDTOList.get(2).commands.get(0),
            // while releasePos -1 and typePos 3 select commandDTOList.get(3).
            if (releasePos == -1) {
                parentDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
            } else {
                parentDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands;
            }

            curCommandDTO = parentDTO.get(typePos);

            mActivity.setTitle(curCommandDTO.name + "签名");
            //缓存
            if (StringUtils.isEmpty(curCommandDTO.picPath) && "SERVICE-SIGNATURE".equals(curCommandDTO.code)) {
                // A SERVICE-SIGNATURE command with no stored path falls back to the per-phone sign
                // file, so an earlier signature is reused; this path stays only in memory until a
                // save writes the task.
                File signFile = PictureUtils.getSignFile(mActivity, LoginSession.getInstance().getRegPhone());
                if (signFile.exists()) {
                    curCommandDTO.picPath = signFile.getAbsolutePath();
                }
            }

            oldPath = curCommandDTO.picPath;
            if (StringUtils.isNotEmpty(oldPath)) {
                mActivity.showSignature(BitmapFactory.decodeFile(oldPath));
            }
        } catch (Exception e) {
            // Unlike the checks above, an exception here does not call loadDataFail; the stack
            // trace is only printed.
            e.printStackTrace();
        }
    }

    public void confirmSignature(final Bitmap bitmap) {
        mActivity.showLoadingNotCancel("签名保存中...");
        // A rejected bitmap stops before any saving, so the loading dialog shown just above must
        // be hidden here.
        if (!SignatureUtils.isGoodSign(bitmap)) {
            ToastUtils.showToast("签名内容不符合要求，请重新签名");
            mActivity.hideLoading();
            return;
        }

        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    String savePath;
                    // A SERVICE-SIGNATURE overwrites the per-phone sign file that getDatas reads
                    // as a cache; other codes save to whatever path saveSignature returns.
                    if ("SERVICE-SIGNATURE".equals(curCommandDTO.code)) {
                        savePath = PictureUtils.saveSignature(mActivity, bitmap
                                , PictureUtils.getSignFile(mActivity, LoginSession.getInstance().getRegPhone()));
                    } else {
                        savePath = PictureUtils.saveSignature(mActivity, bitmap);
                    }
                    if (StringUtils.isNotEmpty(savePath)) {
                        //替换bitmap
                        List<CommandDTO> parentDTO;
                        // Same resolution as in getDatas, using the positions stored at load time.
                        if (releasePos == -1) {
                            parentDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
                        } else {
                            parentDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands;
                        }

                        parentDTO.get(typePos).picPath = savePath;

                        // The whole task is rewritten, and true is emitted only when update
                        // returns a non-null entity.
                        TaskInfo result = new TaskInfoDao(mActivity.getContext()).update(taskInfoDTO.convertToRealmObject());
                        subscriber.onNext(result != null);
                    } else {
                        // An empty save path is turned into an error, so onError shows the
                        // failure.
                        subscriber.onError(new ApiException("找不到签名图片"));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        CommonUtil.uploadException(mActivity, e, "confirmSignature");
                        mActivity.hideLoading();
                        mActivity.overridePendingTransition(0, 0);
                        mActivity.signFail("保存签名失败");
                    }

                    @Override
                    public void onNext(Boolean isSuccessed) {
                        mActivity.hideLoading();
                        // A false result keeps the activity open with the same failure message as
                        // onError.
                        if (isSuccessed) {
                            mActivity.finish();
                        } else {
                            mActivity.signFail("保存签名失败");
                        }
                    }
                });
    }

    public void clearSignature() {
        if (StringUtils.isNotEmpty(oldPath)) {
            List<CommandDTO> parentDTO;
            if (releasePos == -1) {
                parentDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
            } else {
                parentDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands;
            }

            // The path is set to an empty string rather than null, matching the isEmpty checks
            // used when loading.
            parentDTO.get(typePos).picPath = "";

            try {
                new TaskInfoDao(mActivity.getContext()).update(taskInfoDTO.convertToRealmObject());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Changing the id does not reload the task; the DTO and command resolved in the constructor
     * are still the ones used.
     */
    public void setRequestId(String orderId) {
        this.requestId = orderId;
    }
}
