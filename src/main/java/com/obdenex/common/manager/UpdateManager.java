package com.obdenex.common.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;

import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.AppUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.manager.dto.NewAppInfo;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.service.UpdateAppService;
import com.obdenex.user.dto.CheckVerInfo;
import com.obdenex.user.net.LoginApi;
import com.obdenex.utils.TaskUtils;

import retrofit2.Call;

/**
 * 版本检查：服务端版本比当前版本新时弹出更新提示，确认后由 UpdateAppService 下载安装包
 * （地址不是 apk 时交给浏览器）。正在检查、正在下载或提示框已显示时不再重复检查。
 */
public class UpdateManager {

    private final Activity activity;
    private MyAlertDialog updateDialog;
    private boolean checking;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate() {
        if (checking || UpdateAppService.isDownloading || (updateDialog != null && updateDialog.isShowing())) {
            return;
        }
        checking = true;
        HttpManager.request(activity, new BaseHttpCallback<BaseResponse2<CheckVerInfo>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(LoginApi.class).appLatestVersionInfo();
            }

            @Override
            public void onSuccess(BaseResponse2<CheckVerInfo> response) {
                checking = false;
                CheckVerInfo info = response.getData();
                if (info == null || activity.isFinishing()) {
                    return;
                }
                String version = info.getAndroidHsfVersion();
                if (isNewerVersion(AppUtils.getVersionName(activity), version)) {
                    showUpdateDialog(version, info.getAndroidHsfDownloadUrl());
                }
            }

            @Override
            public void onFailure(Exception e) {
                checking = false;
                TaskUtils.writeTaskLog("checkUpdate，返回结果：" + e.getMessage());
            }
        });
    }

    private void showUpdateDialog(final String version, final String downloadUrl) {
        updateDialog = new MyAlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(activity.getString(R.string.check_new_version) + " -v" + version)
                .setMsgGravity(Gravity.CENTER)
                .setCancelable(false)
                .setNegativeButton(R.string.check_new_version_cancel, null)
                .setPositiveButton(R.string.check_new_version_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (TextUtils.isEmpty(downloadUrl)) {
                            return;
                        }
                        if (downloadUrl.toLowerCase().contains("apk")) {
                            NewAppInfo appInfo = new NewAppInfo();
                            appInfo.version = version;
                            appInfo.downloadUrl = downloadUrl;
                            UpdateAppService.isDownloading = true;
                            Intent intent = new Intent(activity, UpdateAppService.class);
                            intent.putExtra("update_info", appInfo);
                            activity.startService(intent);
                        } else {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                        }
                    }
                })
                .create();
        updateDialog.show();
    }

    /**
     * 按点分的各段数字比较，remote 比 current 新时返回 true，如 "3.35.11" 比 "3.35.9" 新；
     * 任一为空或含非数字段时返回 false
     */
    public static boolean isNewerVersion(String current, String remote) {
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(remote)) {
            return false;
        }
        String[] cur = current.split("\\.");
        String[] rem = remote.split("\\.");
        try {
            for (int i = 0; i < Math.max(cur.length, rem.length); i++) {
                int c = i < cur.length ? Integer.parseInt(cur[i].trim()) : 0;
                int r = i < rem.length ? Integer.parseInt(rem[i].trim()) : 0;
                if (r != c) {
                    return r > c;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }
}
