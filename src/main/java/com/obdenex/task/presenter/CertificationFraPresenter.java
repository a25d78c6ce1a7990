/*
 * Compresses a picked image into app-private storage on a background thread, then uploads the
 * compressed copy as a multipart image part. Compression runs through ThreadUtils; only when it
 * finishes without throwing does executeUploadImage build the part map and call
 * TaskService.uploadImg. The loading indicator lives on the hosting CertificationTabActivity,
 * while the returned URL goes to the fragment's uploadHeaderSuccess. The class also names and
 * creates a camera photo file in the avatar directory, keeping it in the static mCurrentPhotoFile.
 */
package com.obdenex.task.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.presenter.RxPresenter;
import com.obdenex.common.http.RequestCallback;
import com.obdenex.manager.FileManager;
import com.obdenex.manager.ImageProcessManager;
import com.obdenex.manager.WatermarkParam;
import com.obdenex.setting.dto.UploadDTO;
import com.obdenex.task.net.TaskService;
import com.obdenex.task.ui.activity.CertificationFragment;
import com.obdenex.task.ui.activity.CertificationTabActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CertificationFraPresenter extends RxPresenter {
    private final String TAG = "MySelfPresenter";
    public static final int PIC = 1;
    public static final int PHO = 2;
    public static final int DONE = 3;
    /**
     * Static, so one value is shared by every instance of this presenter; setImageFile briefly
     * stores the directory here and then the photo file.
     */
    private static File mCurrentPhotoFile;
    private CertificationFragment mCertificationFraActivity;

    public CertificationFraPresenter(CertificationFragment mCertificationFraActivity) {
        this.mCertificationFraActivity = mCertificationFraActivity;
    }



    public void uploadImg(Context context,File file) {
        // The path is built once, before the task starts, so the compressor writes to it and
        // onSuccess reads from it. It has the form <filesDir>/compress/<currentMillis>.jpg, which
        // gives each call its own name.
        String headerPicPath = context.getFilesDir() + "/compress/" + System.currentTimeMillis() + ".jpg";
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Exceptions are logged and rethrown, so onFail runs instead of onSuccess.
                try {
                    // The empty PhotoParam and the no-watermark param ask for plain compression
                    // from file into headerPicPath. The size callback is left empty.
                    ImageProcessManager.compressImageOld("", context, false,
                            file.getAbsolutePath(), headerPicPath, new PhotoParam("", 0.0, 0.0, "", "", "", 0),
                            WatermarkParam.buildNoNeedWatermark(),
                            (imageWidth, imageHeight) -> {//此处不需要

                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // Uploads the compressed copy, never the caller's original file.
                executeUploadImage(new File(headerPicPath));
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                ToastUtils.showToast(t.getMessage());
            }
        });
    }

    private void executeUploadImage(final File headerPic) {
        HashMap<String, RequestBody> params = new HashMap<>();
        try {
            // The key ends the part's name attribute early and adds a filename attribute, so a
            // part named 123.jpg goes out as name="file"; filename="123.jpg". URL-encoding stops
            // quotes or spaces in the name from breaking that header.
            params.put("file\"; filename=\"" + URLEncoder.encode(headerPic.getName(), "UTF-8"),
                    RequestBody.create(MediaType.parse("image/*"), headerPic));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported in Java, so in practice this branch does not run.
            e.printStackTrace();
        }
        ((CertificationTabActivity) mCertificationFraActivity.getLifecycleActivity()).showLoading("");
        HttpManager.request(mCertificationFraActivity, new RequestCallback<BaseResponse2<UploadDTO>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(TaskService.class).uploadImg(params);
            }

            @Override
            public void onSuccess(BaseResponse2<UploadDTO> response) {
                    ((CertificationTabActivity) mCertificationFraActivity.getLifecycleActivity()).hideLoading();
                // A null data payload skips the URL callback, but the temporary file is still
                // deleted below.
                if (response.getData() != null) {
                    mCertificationFraActivity.uploadHeaderSuccess(response.getData().url);
                }
                // The compressed copy is removed only after a successful response; on failure it
                // stays in the compress folder.
                if (headerPic != null && headerPic.exists()) {
                    headerPic.delete();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ((CertificationTabActivity) mCertificationFraActivity.getLifecycleActivity()).hideLoading();
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 为相机拍照照的图片命名
     */
    private String getPhotoFileName() {
        Date date = new Date(CommonUtil.getRealNowTime());
        // The name has one-second resolution, so two photos taken in the same second get the same
        // name; setImageFile handles this by deleting the older file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 创建图片文件夹及拍照图片文件
     */
    private File setImageFile() {
        // Stays null, and is returned as null, if the file cannot be created.
        File imageFile = null;
        try {
            mCurrentPhotoFile = FileManager.getAvatarDir(mCertificationFraActivity.getContext());
            if (!mCurrentPhotoFile.exists()) {
                mCurrentPhotoFile.mkdirs();
            }
            mCurrentPhotoFile = new File(mCurrentPhotoFile.getAbsolutePath() + "/" + getPhotoFileName());
            // createNewFile returns false when the file already exists, so a file left over from
            // the same second is deleted first.
            if (mCurrentPhotoFile.exists()) {
                mCurrentPhotoFile.delete();
            }
            if (mCurrentPhotoFile.createNewFile()) {
                imageFile = mCurrentPhotoFile;
            }
        } catch (IOException e) {
            // On IOException null is returned, but mCurrentPhotoFile keeps whatever path was last
            // assigned to it.
            e.printStackTrace();
        }
        return imageFile;
    }

}
