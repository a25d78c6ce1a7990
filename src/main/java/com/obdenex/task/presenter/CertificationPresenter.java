/*
 * Handles the certification image flow for CertificationActivity: it starts the camera or the
 * gallery, compresses the chosen image, uploads it, and reports the URL back. takePhoto first
 * creates a timestamped empty file in the avatar directory through setImageFile and the static
 * mCurrentPhotoFile, then asks the camera to write into it. uploadImg compresses on a ThreadUtils
 * worker into a per-call path under filesDir/compress, and only on success does executeUploadImage
 * send it as a multipart part. The activity shows a loading indicator during the request, receives
 * the URL through uploadHeaderSuccess, and the compressed copy is deleted after a successful
 * response.
 */
package com.obdenex.task.presenter;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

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
import com.obdenex.task.ui.activity.CertificationActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.FileProviderUtil;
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

public class CertificationPresenter extends RxPresenter {
    private final String TAG = "MySelfPresenter";
    /**
     * PIC and PHO are the request codes passed to startActivityForResult for the gallery and the
     * camera, so the activity can tell the two results apart.
     */
    public static final int PIC = 1;
    public static final int PHO = 2;
    public static final int DONE = 3;
    /**
     * Static, so it is shared by all instances; takePhoto reads it after setImageFile has set it.
     */
    private static File mCurrentPhotoFile;
    private CertificationActivity mCertificationActivity;

    public CertificationPresenter(CertificationActivity mCertificationActivity) {
        this.mCertificationActivity = mCertificationActivity;
    }

    public void takePhoto() {
        // The return value is ignored; the check below uses the static field that setImageFile
        // sets.
        setImageFile();
        //拍照上传
        if (null != mCurrentPhotoFile) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The grant flags let the camera app write through the content URI that
            // FileProviderUtil builds for mCurrentPhotoFile.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // With EXTRA_OUTPUT set, the full image is written into mCurrentPhotoFile instead of
            // being returned in the result intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.getUri(mCertificationActivity, mCurrentPhotoFile));
            mCertificationActivity.startActivityForResult(cameraIntent, PHO);
        }
    }

    public void selectPhoto() {
        //从相册中选取
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        // Picks from the external image store, limited to image MIME types; the result comes back
        // under request code PIC.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mCertificationActivity.startActivityForResult(intent, PIC);
    }

    public void uploadImg(Context context,File file) {
        // The path has the form <filesDir>/compress/<currentMillis>.jpg and is shared by the
        // background step and onSuccess.
        String headerPicPath = context.getFilesDir() + "/compress/" + System.currentTimeMillis() + ".jpg";
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Exceptions are logged and rethrown, so onFail runs instead of the upload.
                try {
                    // The empty PhotoParam and the no-watermark param ask for plain compression
                    // into headerPicPath. The size callback is left empty.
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
            public void onFail(Throwable t) {
                // Unlike the fragment presenter, super.onFail is not called here; the failure only
                // produces a toast.
                ToastUtils.showToast(t.getMessage());
            }

            @Override
            public void onSuccess(Object result) {
                // Uploads the compressed copy, not the file the caller passed in.
                executeUploadImage(new File(headerPicPath));
            }
        });
    }

    private void executeUploadImage(final File headerPic) {
        HashMap<String, RequestBody> params = new HashMap<>();
        try {
            // The key closes the part's name attribute and adds a filename, giving name="file";
            // filename="<encoded name>". Encoding stops quotes or spaces in the name from
            // corrupting that header.
            params.put("file\"; filename=\"" + URLEncoder.encode(headerPic.getName(), "UTF-8"),
                    RequestBody.create(MediaType.parse("image/*"), headerPic));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Shown before the request starts; each callback below hides it, on success and on
        // failure.
        mCertificationActivity.showLoading("");
        HttpManager.request(mCertificationActivity, new RequestCallback<BaseResponse2<UploadDTO>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(TaskService.class).uploadImg(params);
            }
            @Override
            public void onSuccess(BaseResponse2<UploadDTO> response) {
                Log.e("asdfasdss", "onSuccess: "+response );
                mCertificationActivity.hideLoading();
                // A null data payload gives no URL callback, but the temporary file is still
                // deleted.
                if (response.getData() != null) {
                    mCertificationActivity.uploadHeaderSuccess(response.getData().url);
                }
                // The compressed copy is removed only after success; on failure it remains in the
                // compress folder.
                if (headerPic != null && headerPic.exists()) {
                    headerPic.delete();
                }
            }

            @Override
            public void onFailure(Exception e) {
                mCertificationActivity.hideLoading();
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 为相机拍照照的图片命名
     */
    private String getPhotoFileName() {
        Date date = new Date(CommonUtil.getRealNowTime());
        // One-second resolution, so photos taken in the same second share a name, for example
        // yyyyMMddHHmmss.jpg.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 创建图片文件夹及拍照图片文件
     */
    private File setImageFile() {
        File imageFile = null;
        try {
            // mCurrentPhotoFile holds the directory here, and is replaced by the photo file a few
            // lines down.
            mCurrentPhotoFile = FileManager.getAvatarDir(mCertificationActivity);
            if (!mCurrentPhotoFile.exists()) {
                mCurrentPhotoFile.mkdirs();
            }
            mCurrentPhotoFile = new File(mCurrentPhotoFile.getAbsolutePath() + "/" + getPhotoFileName());
            // A same-second leftover is deleted so that createNewFile can return true and the file
            // is handed out.
            if (mCurrentPhotoFile.exists()) {
                mCurrentPhotoFile.delete();
            }
            if (mCurrentPhotoFile.createNewFile()) {
                imageFile = mCurrentPhotoFile;
            }
        } catch (IOException e) {
            // On IOException null is returned, but mCurrentPhotoFile keeps the path it was last
            // given.
            e.printStackTrace();
        }
        return imageFile;
    }

}
