/*
 * Uploads one file as a multipart form part by PUT or POST on a new background thread, and reports
 * progress, completion, failure and cancellation to a listener on the main thread. The worker
 * wraps the multipart body in a ProgressRequestBody whose updates are posted as messages to a
 * main-looper Handler. The handler reads the static progressListener when each message is
 * delivered, so a later upload also takes over messages still queued from an earlier one. The
 * running Call is kept in the static currentCall so cancel() can abort it, and the handler clears
 * it on finish or cancel only while it still refers to that same call.
 */
package com.dradavel.ciara.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.dradavel.ciara.CoreConfig;
import com.dradavel.ciara.net.listener.ProgressListener;
import com.dradavel.ciara.net.model.FileProgressBean;
import com.dradavel.ciara.net.model.ProgressRequestBody;
import com.dradavel.ciara.util.FileUtils;
import com.dradavel.ciara.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http2.StreamResetException;

// Manage upload files
public class UploadManager {

    // Message codes sent to the main-thread handler
    private static final int NOTIFY_PROGRESS = 1;
    private static final int NOTIFY_FINISH = 2;
    private static final int NOTIFY_ERROR = 3;
    private static final int NOTIFY_CANCEL = 4;

    /**
     * Only a requestType equal to this value selects PUT; every other value, including 0, sends
     * POST.
     */
    private static final int REQUEST_PUT = 1;

    public static UploadManager instance;

    /**
     * Set by the upload thread just before execute() and read by cancel(), so it holds only the
     * most recently started call.
     */
    public static Call currentCall;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * Static and overwritten by each upLoadFile call, so only the latest listener receives
     * messages, including ones posted by older uploads.
     */
    public static UpLoadProgressListener progressListener;

    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whichever thread
     * posted the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            UpLoadProgressListener listener = progressListener;
            // With no listener the message is dropped, and with it the clearing of currentCall
            // done for finish and cancel below.
            if (listener == null) {
                return;
            }
            switch (msg.what) {
                case NOTIFY_PROGRESS:
                    FileProgressBean fileProgress = (FileProgressBean) msg.obj;
                    if (fileProgress != null) {
                        long totalBytes = fileProgress.getContentLength();
                        long curBytes = fileProgress.getBytesRead();
                        // Integer percentage of bytes written, for example 2500 of 10000 bytes
                        // gives 2500 * 100 / 10000 = 25.
                        long progress = curBytes * 100L / totalBytes;
                        listener.onProgressUpdate((int) progress, curBytes, totalBytes);
                    }
                    break;
                case NOTIFY_FINISH:
                    listener.onFinish();
                    // Clears currentCall only when it is still the call that finished, so an
                    // upload started meanwhile keeps its own reference.
                    if (currentCall == msg.obj) {
                        currentCall = null;
                    }
                    break;
                case NOTIFY_ERROR:
                    listener.onError((Exception) msg.obj);
                    break;
                case NOTIFY_CANCEL:
                    listener.onCancel();
                    if (currentCall == msg.obj) {
                        currentCall = null;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * @param url
     * @param requestType  1 for PUT, any other value for POST
     * @param formName
     * @param fileName
     * @param filePath
     * @param listener
     */
    public void upLoadFile(final String url, final int requestType, final String formName, final String fileName,
                           final String filePath, final UpLoadProgressListener listener) {
        // Checked on the caller's thread, so the exception is thrown before the listener is stored
        // or any thread starts; filePath must name an existing file.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(fileName) || !FileUtils.isExist(filePath)) {
            throw new IllegalArgumentException("URL or file name,filePath is incorrect");
        }
        progressListener = listener;

        // A plain new thread per upload, because call.execute() blocks until the response arrives.
        new Thread() {
            @Override
            public void run() {
                // Path
                File file = new File(filePath);

                // RequestBody
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(formName, fileName,
                                RequestBody.create(MultipartBody.FORM, file))
                        .build();

                Request.Builder requestBuilder = new Request.Builder()
                        .url(url);
                // Called by ProgressRequestBody on the upload thread; each update is wrapped in a
                // FileProgressBean and posted so the listener sees it on the main thread.
                ProgressListener bodyListener = new ProgressListener() {
                    @Override
                    public void update(long total, long progress, boolean done) {
                        handler.sendMessage(handler.obtainMessage(NOTIFY_PROGRESS,
                                new FileProgressBean(total, progress, done)));
                    }
                };
                if (requestType == REQUEST_PUT) {
                    requestBuilder.put(new ProgressRequestBody(body, bodyListener));
                } else {
                    requestBuilder.post(new ProgressRequestBody(body, bodyListener));
                }
                Request request = requestBuilder.build();

                // A new OkHttpClient is built for every upload from the CoreConfig file timeouts,
                // all read as milliseconds.
                CoreConfig config = CoreConfig.getInstance();
                // OkHttpClient
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(config.getNetworkFileTimeoutDuration(), TimeUnit.MILLISECONDS)
                        .writeTimeout(config.getNetworkFileWriteTimeoutDuration(), TimeUnit.MILLISECONDS)
                        .readTimeout(config.getNetworkFileReadTimeoutDuration(), TimeUnit.MILLISECONDS)
                        .build();
                Call call = client.newCall(request);
                // Published before execute() so that cancel() on another thread can abort this
                // call while it blocks.
                currentCall = call;
                // Send request
                try {
                    Response response = call.execute();
                    // Any status outside 200 to 299 is reported as an error holding the response
                    // text; no call is passed, so the handler leaves currentCall as it is.
                    if (!response.isSuccessful()) {
                        handler.sendMessage(handler.obtainMessage(NOTIFY_ERROR,
                                new Exception("Unexpected code " + response)));
                    } else {
                        handler.sendMessage(handler.obtainMessage(NOTIFY_FINISH, call));
                    }
                    // The body is never read; closing the response releases its connection.
                    response.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If cancel call, StreamResetException may occur
                    if (e instanceof StreamResetException || call.isCanceled()) {
                        handler.sendMessage(handler.obtainMessage(NOTIFY_CANCEL, call));
                    } else {
                        // Any other I/O failure, such as a timeout, goes to onError.
                        handler.sendMessage(handler.obtainMessage(NOTIFY_ERROR, e));
                    }
                }
            }
        }.start();
    }

    /**
     * Cancelling makes the blocked execute() throw an IOException with call.isCanceled() true,
     * which the upload thread reports as onCancel; with no current call nothing happens.
     */
    public void cancel() {
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Every method is called on the main thread through the handler; rate is the integer
     * percentage computed from current and total.
     */
    public interface UpLoadProgressListener {
        void onProgressUpdate(int rate, long current, long total);

        void onFinish();

        void onError(Exception e);

        void onCancel();
    }
}
