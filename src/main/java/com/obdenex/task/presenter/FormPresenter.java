/*
 * Drives a form page shown in a BridgeWebView for one command of the current task. The constructor
 * reads the type index, command position and chakanCode from the intent, loads the task from the
 * database into a TaskInfoDTO, then loads the bundled HTML page and pushes the saved form JSON to
 * it through the "initialize" handler. The page answers through "goback" and "save": "save" always
 * calls saveForm, and "goback" calls it when there was no saved form or the user confirms.
 * saveForm stores the form JSON and per-command progress on a background thread, then persists the
 * task and finishes the activity on the main thread.
 */
package com.obdenex.task.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.task.dto.FormDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.FormActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.FileHelper;
import com.obdenex.utils.StringUtils2;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.db.TaskInfoDao;
import app.session.TaskManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写表单
 */
public class FormPresenter extends BasePresenter {

    /**
     * Request code for the image picker; the result reaches the activity's onActivityResult under
     * this code.
     */
    public int fileChooserRequestCode = 0;
    private final String logTag = "FormPresenter";
    private FormActivity activity;
    private BridgeWebView webView;
    private TaskInfoDTO taskInfo;
    /**
     * Index into commandDTOList whose formJson is read and written; -1 from a missing extra makes
     * loadData fail.
     */
    private int typeId = -1;//点击type id
    private int commandPos = -1; //同一type的第几个command
    /**
     * Form JSON last sent to the page by sendInitData; goback compares the page's JSON with it to
     * decide whether to ask about saving.
     */
    private String cachedFormJson = "";
    public ValueCallback<Uri> fileUploadCallback;
    private String chakanCode;


    public FormPresenter(FormActivity activity, BridgeWebView webView, Intent intent) {
        this.activity = activity;
        this.webView = webView;
        // With a null intent nothing is loaded. loadData must run before initWebView, because
        // sendInitData returns early while taskInfo is null.
        if (intent != null) {
            typeId = intent.getIntExtra("extra_type_id", -1);
            commandPos = intent.getIntExtra("command_pos", -1);
            chakanCode = intent.getStringExtra("chakan_code");
            loadData();
            initWebView();
        }
    }


    private void loadData() {
        try {
            TaskInfo task;
            // A current service id of "-1" means none is selected, so the first unfinished task
            // becomes current; an empty list throws in get(0) and the catch reports the same
            // failure.
            if (TaskManager.getInstance().getCurrentServiceId().equals("-1")) {
                task = new TaskInfoDao(activity).getUnfinishedTasks().get(0);
                TaskManager.getInstance().setCurrentServiceId(task.getRequestId());
            } else {
                task = new TaskInfoDao(activity).findByRequestId(TaskManager.getInstance().getCurrentServiceId());
            }
            // If any check fails, taskInfo stays null, so sendInitData and saveForm later do
            // nothing.
            if (task == null || this.typeId == -1 || this.commandPos == -1 || StringUtils2.isEmpty(this.chakanCode)) {
                activity.loadDataFail();
                CommonUtil.showErrorToast(activity.getContext(), "formActivity get data fail");
                return;
            }
            this.taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(task);
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadDataFail();
            CommonUtil.showErrorToast(activity.getContext(), "formActivity get data fail");
        }
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            // Every overload ends here, ignoring acceptType and capture; the callback is stored
            // before the picker starts.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                fileUploadCallback = uploadMsg;
                FormPresenter.this.openFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType,
                                        String capture) {

                openFileChooser(uploadMsg);
            }
        });

        // The page ships with the app and is copied out of its assets, as the video font is.
        String page = activity.getFilesDir() + "/html/index.html";
        FileHelper.copyAssetIfAbsent(activity, "html/index.html", page);
        webView.loadUrl("file://" + page);

        sendInitData();

        registerJsHandlers();

    }

    private void registerJsHandlers() {
        webView.registerHandler("goback", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                LogUtils.d(logTag, "from js:" + data);
                // An empty cache means no saved form, so leaving saves at once; identical JSON
                // means nothing changed and the activity closes without writing; any difference
                // asks first, where cancel finishes at once and confirm goes through saveForm.
                if (StringUtils2.isEmpty(cachedFormJson)) {
                    saveForm(data);
                } else {
                    if (cachedFormJson.equals(data)) {
                        activity.finish();
                    } else {
                        new MyAlertDialog.Builder(activity).setTitle("提示")
                                .setMessage("是否需要保存修改")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        saveForm(data);
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        activity.finish();
                                    }
                                })
                                .create().show();
                    }
                }
            }
        });
        webView.registerHandler("save", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(logTag, "from js:" + data);
                saveForm(data);
            }
        });
    }

    /**
     * With no task loaded the form is dropped and the activity stays open.
     */
    private void saveForm(final String json) {
        if (taskInfo == null) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                // The whole page JSON becomes the formJson of the command at typeId, and
                // sendInitData sends it back on the next open.
                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(typeId)
                        .formJson = json;
                List<FormDTO> formList = null;
                try {
                    // The "data" array holds FormDTO entries; entry i sets formProgress of command
                    // i, so percentages 50 and 100 go to the first two commands. A JSONException
                    // still keeps formJson but leaves progress unchanged.
                    String data = new JSONObject(json).getString("data");
                    Gson gson = new Gson();
                    formList = gson.fromJson(data, new TypeToken<List<FormDTO>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtil.showErrorToast(activity, "html get form data fail");
                }
                if (formList != null && formList.size() > 0) {
                    for (int i = 0; i < formList.size(); i++) {
                        taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(typeId).commands.get(i).formProgress = formList.get(i).percentage;
                    }
                }
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed write is only printed, and the activity then stays open.
                        try {
                            new TaskInfoDao(activity).updateTaskInfo(taskInfo.convertToRealmObject());
                            activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Builds {"type": chakanCode} and adds "data" as the parsed saved form when it is non-blank,
     * so a saved {"a":1} is sent as {"type":chakanCode,"data":{"a":1}}. It also refreshes
     * cachedFormJson; saved JSON that fails to parse means nothing is sent.
     */
    public void sendInitData() {
        if (taskInfo == null) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("type", chakanCode);

            cachedFormJson = this.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(typeId).formJson;
            if (StringUtils2.isNonBlank(cachedFormJson)) {
                json.put("data", new JSONObject(cachedFormJson));
            }

            final String data = json.toString();
            LogUtils.d(logTag, "init json:" + data);
            webView.callHandler("initialize", data, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.d(logTag, "call back from js:" + data);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        activity.startActivityForResult(i, fileChooserRequestCode);
    }
}
