/*
 * Lets a certification screen pick a photo from the gallery or take one with the camera, then
 * compress and upload it. openGallery and takePhoto start the picker or camera activities with the
 * request codes below. compressAndUpload compresses a given file on a background thread and then
 * hands the compressed copy to uploadPhoto. uploadPhoto shows a loading indicator, reports the
 * returned URL through the activity's onUploadSuccess and deletes the compressed copy. takePhoto
 * relies on createImageFile having set the static photoFile, which is shared by every instance of
 * this presenter.
 */
package com.obdenex.task.presenter;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import com.obdenex.task.net.AccountApi;

import com.blankj.utilcode.util.ThreadUtils;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.presenter.RxPresenter;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.manager.StoragePaths;
import com.obdenex.setting.dto.UploadDTO;
import com.obdenex.task.ui.activity.CertificationActivity;
import com.obdenex.utils.FileUriUtils;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ToastUtils2;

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

public class CertificationActivityPresenter extends RxPresenter {
    private final String tag = "MySelfPresenter";

    /**
     * Static, so the file last created by any instance is the one takePhoto hands to the camera.
     */
    private static File photoFile; // 当前照片文件
    /**
     * Request codes that come back to the activity in its activity-result callback and tell the
     * result sources apart.
     */
    public static final int REQUEST_PICK = 1;
    public static final int REQUEST_CAPTURE = 2;
    public static final int REQUEST_OTHER = 3;

    private CertificationActivity activity;

    public CertificationActivityPresenter(CertificationActivity activity) {
        this.activity = activity;
    }




    private void uploadPhoto(final File photo) {
        final HashMap<String, RequestBody> params = new HashMap<>();
        try {
            params.put("file\"; filename=\"" + URLEncoder.encode(photo.getName(), "UTF-8"), RequestBody.create(MediaType.parse("image/*"), photo));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        activity.showLoading("");
        HttpManager.request(activity, new BaseHttpCallback<BaseResponse2<UploadDTO>>() {
            @Override
            public void onFailure(Exception error) {
                activity.hideLoading();
                ToastUtils2.show(error.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).uploadImage(params);
            }

            @Override
            public void onSuccess(BaseResponse2<UploadDTO> result) {
                Log.e("asdfasdss", "onSuccess: " + result);
                activity.hideLoading();

                // The URL is reported only when the response carries data. The file is deleted
                // only on this success path, so a failed upload leaves the compressed copy on
                // disk.
                if (result.getData() != null) {
                    activity.onUploadSuccess(result.getData().url);
                }

                if (photo != null && photo.exists())
                    photo.delete();
            }
        });
    }

    private String buildPhotoFileName() {
        Date date = new Date(CommonUtil.getCurrentTimeMillis());
        // Produces 14 digits of local time plus ".jpg". Two calls within the same second therefore
        // produce the same name.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return timeFormat.format(date) + ".jpg";
    }

    private File createImageFile() {
        File imageFile;
        try {
            // The cache location is treated as a directory and created if it is missing. It is
            // then replaced by the path of a new file inside it.
            photoFile = StoragePaths.getAvatarCacheFile(activity);
            if (!photoFile.exists()) photoFile.mkdirs();
            photoFile = new File(photoFile.getAbsolutePath() + "/" + buildPhotoFileName());
            // Removing a leftover file with the same name lets createNewFile succeed. If
            // createNewFile still returns false, null is returned, but photoFile keeps the path.
            if (photoFile.exists()) {
                photoFile.delete();
            }
            imageFile = photoFile.createNewFile() ? photoFile : null;
            return imageFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public void takePhoto() {
        // The return value is not used; the check below relies on the static field that
        // createImageFile assigns.
        createImageFile();
        if (photoFile != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // These grants let the camera app write the capture into the URI built for photoFile.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getUriForFile(activity, photoFile));
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }



    public void compressAndUpload(Context context, final File file) {
        // Each call gets a new millisecond-stamped output path under files/compress, so separate
        // calls write separate files unless they start in the same millisecond.
        final String compressedFilePath = context.getFilesDir() + "/compress/" + System.currentTimeMillis() + ".jpg";
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                try {
                    // All PhotoParam and direction arguments are empty or zero, and progress is
                    // ignored. Any exception is printed and rethrown, so SimpleTask delivers it to
                    // onFail instead of onSuccess.
                    PhotoProcessor.compressAndSave("", context, false, file.getAbsolutePath(), compressedFilePath,
                            new PhotoParam("", 0.0,0.0,"","","",0), OptionalDirection.empty(),(progress, total) -> onProgress(progress, total));
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
                return null;
            }

            // 压缩进度不做处理
            private void onProgress(int progress, int total) {
            }

            @Override
            public void onSuccess(Object result) {
                // Runs after compression completes. The source file is left in place; only the
                // compressed copy is later deleted, by uploadPhoto.
                uploadPhoto(new File(compressedFilePath));
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils2.show(t.getMessage());
            }
        });
    }
}
