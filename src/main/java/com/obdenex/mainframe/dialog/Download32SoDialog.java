/*
 * Shows a progress dialog that the user cannot cancel while a shared downloader fetches map
 * resources, and listens to it through one callback object. show registers the callback before the
 * dialog appears. onCreate registers it again when the fragment is recreated from saved state,
 * because show is not called then. dismiss and onDestroy both remove it. Progress values are
 * stored in a field and pushed to the main thread through a Handler, which updates the bar and the
 * percentage text. A successful download closes the dialog, while an error is only logged.
 */
package com.obdenex.mainframe.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obdenex.R;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.manager.AmapSoDownloader;

/**
 * Description: 下载地图相关资源的进度dialog
 */
public class Download32SoDialog extends AppCompatDialogFragment {

    private ProgressBar progressBar;// 进度条
    private TextView percentView;
    private TextView fileSizeView;
    private TextView fileNameView;
    private ImageView closeView;

    /**
     * Latest percentage reported by the downloader; written in onProgress and read by the handler
     * when it updates the views.
     */
    private int progress;
    /**
     * Runs on the main looper, so view updates happen on the UI thread whatever thread reports
     * progress. The null checks cover messages that arrive before onCreateDialog has found the
     * views.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            if (percentView != null) {
                percentView.setText(progress + "%");
            }
            return false;
        }
    });

    public Download32SoDialog() {
        progress = 0;
    }

    @Override
    public void dismiss() {
        // Any exception from removing the callback or from the fragment dismissal is swallowed, so
        // a failed dismissal leaves the dialog open without an error.
        try {
            AmapSoDownloader.INSTANCE.removeCallback(downloadListener);
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            AmapSoDownloader.INSTANCE.addCallback(downloadListener);
        }
    }

    @Override
    public void onDestroy() {
        AmapSoDownloader.INSTANCE.removeCallback(downloadListener);
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.ykfsdk_kf_field_file_uploading, null);
        fileNameView = view.findViewById(R.id.erp_field_file_upload_tv_filename);
        fileSizeView = view.findViewById(R.id.erp_field_file_upload_tv_filesize);
        percentView = view.findViewById(R.id.erp_field_file_upload_tv_precent);
        progressBar = view.findViewById(R.id.erp_field_file_upload_pb);
        closeView = view.findViewById(R.id.iv_kf_closeup);
        closeView.setVisibility(View.GONE);
        fileNameView.setText("下载地图相关资源.");
        Dialog dialog = new Dialog(getActivity(), R.style.ykfsdk_dialog);
        dialog.setContentView(view);
        // Together with the back-key handler in onCreateView, this leaves the user no gesture that
        // closes the dialog; within this class it closes only on a successful download.
        dialog.setCanceledOnTouchOutside(false);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private AmapSoDownloader.AmapDownloadCallback downloadListener = new AmapSoDownloader.AmapDownloadCallback() {
        @Override
        public void onProgress(int progress) {
            Log.v("DownloadAmapMgr", " download progress = " + progress);
            Download32SoDialog.this.progress = progress;
            // Dropping any pending message before sending merges rapid progress reports into one
            // view update, which reads the newest value.
            uiHandler.removeMessages(111);
            uiHandler.sendEmptyMessage(111);
        }

        @Override
        public void onError(@Nullable Throwable error) {
            Log.e("DownloadAmapMgr", " onError = " + error);
        }

        @Override
        public void onSuccess() {
            Log.e("DownloadAmapMgr", " onSuccess = ");
            Download32SoDialog.this.dismiss();
        }
    };

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Registration happens before super.show. A failure is rethrown only when
            // UrlUtils.isInternalBuild() returns true; otherwise the dialog still shows but
            // receives no progress.
            AmapSoDownloader.INSTANCE.addCallback(downloadListener);
        } catch (Exception e) {
            if (UrlUtils.isInternalBuild()) {
                throw e;
            }
        }
        super.show(manager, tag);
    }
}
