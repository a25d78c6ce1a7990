/*
 * Compresses a photo on a background thread and uploads it for a certification fragment.
 * compressAndUpload writes a compressed copy under the app's files directory and, on success,
 * passes it to uploadPhoto. uploadPhoto shows the loading indicator on the host
 * CertificationTabActivity, passes the returned URL to the fragment's onImageUploaded and deletes
 * the uploaded copy. createImageFile prepares an empty time-stamped .jpg in the avatar cache
 * directory and stores it in the static photoFile.
 */
package com.obdenex.task.presenter;

import android.content.Context;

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
import com.obdenex.task.ui.activity.CertificationFragment;
import com.obdenex.task.ui.activity.CertificationTabActivity;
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

public class CertificationFragmentPresenter extends RxPresenter {
    private final String tag = "MySelfPresenter";

    /**
     * Static, so it holds the file last created by any instance of this presenter.
     */
    private static File photoFile; // 当前照片文件
    public static final int REQUEST_PICK = 1;
    public static final int REQUEST_CAPTURE = 2;
    public static final int REQUEST_OTHER = 3;

    private CertificationFragment fragment;

    public CertificationFragmentPresenter(CertificationFragment fragment) {
        this.fragment = fragment;
    }


    private void uploadPhoto(final File photo) {
        final HashMap<String, RequestBody> params = new HashMap<>();
        try {
            params.put("file\"; filename=\"" + URLEncoder.encode(photo.getName(), "UTF-8"), RequestBody.create(MediaType.parse("image/*"), photo));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        ((CertificationTabActivity)fragment.getHostActivity()).showLoading("");
        // The host activity must be a CertificationTabActivity; otherwise the cast above and the
        // casts in both callbacks throw ClassCastException.
        HttpManager.request(fragment, new BaseHttpCallback<BaseResponse2<UploadDTO>>() {
            @Override
            public void onFailure(Exception error) {
                ((CertificationTabActivity)fragment.getHostActivity()).hideLoading();
                ToastUtils2.show(error.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).uploadImage(params);
            }

            @Override
            public void onSuccess(BaseResponse2<UploadDTO> result) {
                ((CertificationTabActivity)fragment.getHostActivity()).hideLoading();

                // The fragment is notified only when the response has data. The compressed file is
                // removed only on this success path.
                if (result.getData() != null) {
                    fragment.onImageUploaded(result.getData().url);
                }

                if (photo != null && photo.exists())
                    photo.delete();
            }
        });
    }

    private String buildPhotoFileName() {
        // Formats local time to the second, giving 14 digits plus ".jpg", so calls within one
        // second get identical names.
        Date date = new Date(CommonUtil.getCurrentTimeMillis());
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return timeFormat.format(date) + ".jpg";
    }

    private File createImageFile() {
        File imageFile;
        try {
            photoFile = StoragePaths.getAvatarCacheFile(fragment.getContext());
            // The cache path is created as a directory if it is missing, then replaced by a file
            // path inside it.
            if (!photoFile.exists()) photoFile.mkdirs();
            photoFile = new File(photoFile.getAbsolutePath() + "/" + buildPhotoFileName());
            // A leftover file with the same name is removed so createNewFile can succeed. If
            // createNewFile still returns false, null is returned while photoFile keeps the path.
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

    public void compressAndUpload(Context context, final File file) {
        // A fresh millisecond-stamped path under files/compress keeps separate calls from sharing
        // an output file unless they start in the same millisecond.
        final String compressedFilePath = context.getFilesDir() + "/compress/" + System.currentTimeMillis() + ".jpg";
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                try {
                    // PhotoParam and direction are passed as empty or zero values, and progress is
                    // ignored. Rethrowing after printing routes the failure to onFail.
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
                // Only the compressed copy is uploaded and later deleted; the source file passed
                // in stays where it was.
                uploadPhoto(new File(compressedFilePath));
            }

            @Override
            public void onFail(Throwable t) {
                // Compression failures are shown only as a toast, and no upload is attempted.
                ToastUtils2.show(t.getMessage());
            }
        });
    }
}
