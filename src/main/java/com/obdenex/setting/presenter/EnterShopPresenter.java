/*
 * Lets the shop-entry screen take a photo and upload an image. takePhoto creates an empty
 * timestamped JPEG in the avatar cache directory and gives its URI to a camera app; the result
 * returns to EnterShopActivity under requestCaptureImage. uploadImage sends a given file as a
 * multipart part through HttpManager, shows a loading indicator until either callback runs, and
 * passes the returned URL back to the activity.
 */
package com.obdenex.setting.presenter;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.presenter.RxPresenter;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.manager.StoragePaths;
import com.obdenex.setting.dto.UploadDTO;
import com.obdenex.task.ui.activity.EnterShopActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.FileUriUtils;
import com.obdenex.utils.ToastUtils2;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import com.obdenex.task.net.AccountApi;

public class EnterShopPresenter extends RxPresenter {

    /**
     * These request codes tell apart which startActivityForResult flow a result belongs to; the
     * values match those in MySelfPresenter.
     */
    public static final int requestPickImage = 1;

    public static final int requestCaptureImage = 2;

    public static final int requestCropImage = 3;

    /**
     * The field is static, so the path of the most recently created capture file is shared by
     * every instance of this presenter.
     */
    private static File photoFile;
    private final String logTag = MySelfPresenter.class.getSimpleName();

    private EnterShopActivity activity;


    public EnterShopPresenter(EnterShopActivity activity) {
        this.activity = activity;
    }


    /**
     * Names have one-second resolution, fourteen digits plus ".jpg", so two calls within the same
     * second produce the same name.
     */
    private String createImageFileName() {
        Date now = new Date(CommonUtil.getCurrentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String dateString = sdf.format(now);
        return dateString + ".jpg";
    }

    private File createImageFile() {
        File createdFile = null;
        try {
            photoFile = StoragePaths.getAvatarCacheFile(activity);
            // The cache path is used as a directory: it is created if absent, and the image name
            // is then appended to it.
            if (!photoFile.exists())
                photoFile.mkdirs();
            photoFile = new File(photoFile.getAbsolutePath() + "/" + createImageFileName());
            // Deleting a same-named file first keeps a same-second collision from failing; null is
            // returned when createNewFile reports false or an IOException is thrown.
            if (photoFile.exists())
                photoFile.delete();
            createdFile = photoFile.createNewFile() ? photoFile : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return createdFile;
    }

    public void takePhoto() {
        File created = createImageFile();
        // When no file could be created, the camera is not launched and the caller gets no signal.
        if (created != null) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri photoURI = FileUriUtils.getUriForFile(activity, photoFile);
            // With EXTRA_OUTPUT the camera app writes the full image into photoFile instead of
            // returning it in the result Intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(takePictureIntent, requestCaptureImage);
        }
    }

    public void uploadImage(File file) {
        final Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        // The part key is URL-encoded, so spaces, quotes and non-ASCII characters become "+" or
        // %XX forms (a quote becomes %22) and cannot break the part header.
        try {
            // 文件名拼进 part 名，作为 multipart 的 filename
            params.put("file\"; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"),
                    RequestBody.create(MediaType.parse("image/*"), file));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        activity.showLoading("");
        HttpManager.request(activity, new BaseHttpCallback<BaseResponse2<UploadDTO>>() {
            @Override
            public void onFailure(Exception ex) {
                activity.hideLoading();
                ToastUtils2.show(ex.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).uploadFile(params);
            }

            @Override
            public void onSuccess(BaseResponse2<UploadDTO> response) {
                Log.e("asdfasdss", "onSuccess: " + response);
                activity.hideLoading();
                // Only a non-null data payload reaches the activity; otherwise the indicator is
                // hidden with no further feedback.
                if (response.getData() != null) {
                    activity.onUploadSucceeded(response.getData().url);
                }
            }
        });
    }
}
