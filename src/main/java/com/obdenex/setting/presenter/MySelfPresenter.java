/*
 * Drives the profile screen: loading the user's details and changing the avatar. An avatar comes
 * from the camera (takePhoto writes into a new file) or from the gallery (pickImage, then
 * saveAvatarFromIntent copies a downsampled JPEG into a new file). cropAvatar then either asks a
 * crop activity to rework the file in place or uploads it at once, and uploadAvatar records its
 * local path in Realm and LoginSession. All these steps share the static avatarFile, so each
 * relies on an earlier step having created it. loadUserInfo refreshes the profile from the server
 * and falls back to the Realm copy on error.
 */
package com.obdenex.setting.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.presenter.RxPresenter;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.StoragePaths;
import com.obdenex.setting.ui.activity.MySelfActivity;
import com.obdenex.user.biz.UserDataBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.entity.User;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.FileUriUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.UriPathUtils;
import com.obdenex.utils.rx.RxUtil;

import app.user.LoginSession;
import com.obdenex.db.RealmManager;
import com.obdenex.user.dao.UserDao;
import rx.functions.Action1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MySelfPresenter extends RxPresenter {

    /**
     * These request codes come back to MySelfActivity with each result and tell pick, capture and
     * crop results apart.
     */
    public static final int requestPickImage = 1;

    public static final int requestCaptureImage = 2;

    public static final int requestCropImage = 3;

    /**
     * Static and reassigned by every createImageFile call, this is the file that the save, crop
     * and upload steps act on; it is null until a file is first created.
     */
    private static File avatarFile;
    private final String logTag = MySelfPresenter.class.getSimpleName();

    private UserDataBiz userBiz = new UserDataBiz();

    private MySelfActivity activity;


    public MySelfPresenter(MySelfActivity activity) {
        this.activity = activity;
    }


    /**
     * Names have one-second resolution, fourteen digits plus ".jpg", so two calls within one
     * second give the same name.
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
            // The cache path is used as a directory: it is created if absent, and the image name
            // is then appended to it.
            avatarFile = StoragePaths.getAvatarCacheFile(activity);
            if (!avatarFile.exists())
                avatarFile.mkdirs();
            avatarFile = new File(avatarFile.getAbsolutePath() + "/" + createImageFileName());
            // Deleting a same-named file keeps createNewFile from failing on a same-second
            // collision; null is returned if it still reports false or throws.
            if (avatarFile.exists())
                avatarFile.delete();
            createdFile = avatarFile.createNewFile() ? avatarFile : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return createdFile;
    }

    public void cropAvatar() {
        try {
            // The log and the size check both use integer division, which floors: 103,423 bytes
            // gives 100 and uploads directly, while 103,424 bytes gives 101 and goes to the crop
            // step.
            LogUtils.d(logTag, "所选文件长度：" + avatarFile.length() / 1024);
            // 大于 100KB 时先裁切，否则直接上传
            if (avatarFile.length() / 1024 > 100) {
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                LogUtils.d(logTag, "crop:" + avatarFile.getAbsolutePath());
                // The same URI serves as both input and EXTRA_OUTPUT, so a cropping app that
                // honours it writes the result over avatarFile, which is then what gets uploaded.
                Uri fileUri = FileUriUtils.getUriForFile(activity, avatarFile);
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                cropIntent.setDataAndType(fileUri, "image/*");
                cropIntent.putExtra("crop", "true");
                // Requests a square 1:1 selection scaled to 200×200 pixels.
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputX", 200);
                cropIntent.putExtra("outputY", 200);
                cropIntent.putExtra("return-data", true);

                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                cropIntent.putExtra("noFaceDetection", true);
                activity.startActivityForResult(cropIntent, requestCropImage);
            } else {
                uploadAvatar();
            }
        } catch (Exception e) {
            // A null avatarFile, as when no image file was created yet, lands here and is reported
            // as a crop failure.
            e.printStackTrace();
            activity.onUploadFail("裁切图片异常");
        }
    }

    public void saveAvatarFromIntent(Intent avatarData) {
        try {
            Uri uri = avatarData.getData();
            // The gallery URI is turned into a file path so that BitmapFactory can decode the file
            // directly.
            String picPath = UriPathUtils.getPathFromUri(activity.getContext(),uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // BitmapFactory rounds inSampleSize down to a power of two, so this decodes at 1/8
            // scale per side; for example, 4000×3000 becomes 500×375.
            options.inSampleSize = 10;
            Bitmap bmp = BitmapFactory.decodeFile(picPath, options);
            // The return value is ignored: avatarFile is used below even if createNewFile failed,
            // and FileOutputStream creates the file when it is missing.
            createImageFile();
            FileOutputStream out = new FileOutputStream(avatarFile);
            boolean saved;
            try {
                // If the path could not be decoded, bmp is null and this throws; the finally
                // closes the stream, and the outer catch reports the exception text.
                saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            if (saved) {
                // The saved copy then goes through cropAvatar's size check, so it is either
                // cropped or uploaded.
                cropAvatar();
            } else {
                activity.onUploadFail("头像文件保存失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.onUploadFail("io异常：" + e.toString());
        }
    }

    public void pickImage() {
        Intent pickIntent = new Intent();
        pickIntent.setAction(Intent.ACTION_PICK);//Pick an item from the data
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");//从所有图片中进行选择
        activity.startActivityForResult(pickIntent,
                requestPickImage);
    }

    public void loadUserInfo() {
        addSubscription(userBiz.getUserInfo(LoginSession.getInstance().getToken())
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<UserDTO>() {
                    @Override
                    public void call(final UserDTO user) {
                        try {
                            String phone = LoginSession.getInstance().getPhone();
                            String userName = user.username;
                            TaskUtils.writeTaskLog(phone + "获取用户名成功：" + userName + "|regPhone:" + user.regPhone);
                            // The session and username preference are updated only when the server
                            // returned a username and the response belongs to the phone logged
                            // into this session.
                            if (StringUtils2.isNotEmpty(userName) && phone.equals(user.regPhone)) {
                                LoginSession.getInstance().saveUser(user);
                                if (LoginSession.getInstance().isUsernameChanged(activity)) {
                                    PictureUtils.noop(activity, phone);
                                }
                                AppPreferences.getInstance(activity).setUserName(userName);
                            }

                            // The Realm copy is updated whether or not the check above passed; the
                            // error path and uploadAvatar later look the user up there by
                            // registered phone.
                            new UserDao(activity.getContext()).update(user.convertToRealmObject());
                            activity.showUserInfo(user);
                        } catch (Exception e) {
                            e.printStackTrace();
                            TaskUtils.writeTaskLog(ExceptionUtils.getStackTraceText(e));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            // On failure, the locally stored user, keyed by the registered phone
                            // in preferences, is shown instead and the method returns.
                            User user = new UserDao(activity.getContext()).findUser(AppPreferences.getInstance(
                                    CyyApplication.getAppContext()).getRegPhone());
                            if (user != null) {
                                activity.showUserInfo(new UserDTO().copyRealmObjectToDTO(user));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The message is chosen from the type of the network error passed to
                            // this callback, not from the caught exception.
                            if (throwable instanceof SocketTimeoutException) {
                                activity.onErrorMessage(String.format(activity.getString(R.string.common_load_timeout), "个人信息"));
                            } else if (throwable instanceof ApiException) {
                                activity.onErrorMessage(throwable.getMessage());
                            } else {
                                activity.onErrorMessage(String.format(activity.getString(R.string.common_load_fail), "个人信息"));
                            }
                        }

                    }
                }));
    }

    public void takePhoto() {
        File created = createImageFile();
        if (created != null) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // avatarFile and created are the same file here, so the camera writes straight into
            // the file that cropAvatar and uploadAvatar later read.
            Uri photoURI = FileUriUtils.getUriForFile(activity, avatarFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(takePictureIntent, requestCaptureImage);
        }
    }

    public void uploadAvatar() {
        activity.showLoading(R.string.myself_header_uploading);
        // The token and the current avatarFile are read when the call is built, so the file must
        // already be the one just saved or cropped.
        addSubscription(userBiz.uploadAvatar(LoginSession.getInstance().getToken(), avatarFile)
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<UserDTO>() {
                    @Override
                    public void call(UserDTO user) {
                        LogUtils.d(logTag, "upload avatar success");
                        activity.hideLoading();
                        try {
                            User realmUser = new UserDao(activity.getContext()).findUser(AppPreferences.getInstance(CyyApplication
                                    .getAppContext()).getRegPhone());
                            if (realmUser != null) {
                                RealmManager.getDefaultInstance().beginTransaction();
                                // The local file path becomes the avatar URL, not a value from the
                                // response; it is written inside a Realm transaction.
                                realmUser.setAvatarUrl("file://" + avatarFile.getAbsolutePath());
                                RealmManager.getDefaultInstance().commitTransaction();
                                // The session copy of the user gets the same URL, so LoginSession
                                // and Realm agree.
                                UserDTO user2 = LoginSession.getInstance().getUser();
                                user2.avatarUrl = realmUser.getAvatarUrl();
                                LoginSession.getInstance().saveUser(user2);
                                activity.onUploadSuccess(realmUser.getAvatarUrl());
                                activity.hideLoading();
                            } else {
                                activity.onUploadFail("用户不存在，无法保存头像");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.onUploadFail("数据库操作失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d(logTag, throwable.getMessage());
                        activity.hideLoading();
                        // Timeouts and other errors use format strings filled with the action
                        // name, while an ApiException shows the server's own message.
                        if (throwable instanceof SocketTimeoutException) {
                            activity.onErrorMessage(String.format(activity.getString(R.string.common_load_timeout), "上传头像"));
                        } else if (throwable instanceof ApiException) {
                            activity.onErrorMessage(throwable.getMessage());
                        } else {
                            activity.onErrorMessage(String.format(activity.getString(R.string.common_load_fail), "上传头像"));
                        }
                    }
                }));
    }
}
