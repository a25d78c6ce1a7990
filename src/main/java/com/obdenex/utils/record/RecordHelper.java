package com.obdenex.utils.record;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.obdenex.utils.record.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录音：AudioRecord 采集单声道 16 位 PCM，结束时按配置保存为 wav 或 pcm 文件
 */
public class RecordHelper {
    private static final String TAG = "RecordHelper";

    public enum RecordState {
        IDLE,
        RECORDING,
        PAUSE,
        STOP
    }

    private static final RecordHelper instance = new RecordHelper();

    private volatile RecordState state = RecordState.IDLE;

    private RecordHelper() {
    }

    public static RecordHelper getInstance() {
        return instance;
    }

    public RecordState getState() {
        return state;
    }

    @SuppressLint("MissingPermission")
    public synchronized void start(String path, RecordConfig config) {
        if (state != RecordState.IDLE || path == null) {
            Logger.e(TAG, "状态异常或路径为空，当前状态：%s", state);
            return;
        }
        final int sampleRate = config.getSampleRate();
        final int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 2048));
            try {
                audioRecord.startRecording();
            } catch (Exception e) {
                audioRecord.release();
                throw e;
            }
        } catch (Exception e) {
            Logger.e(TAG, "录音启动失败：%s", e.getMessage());
            return;
        }
        final File pcmFile = new File(path + ".tmp");
        final boolean wav = config.getFormat() == RecordConfig.RecordFormat.WAV;
        state = RecordState.RECORDING;
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[Math.max(bufferSize, 2048)];
                try {
                    OutputStream os = new FileOutputStream(pcmFile);
                    try {
                        while (state != RecordState.STOP) {
                            int read = audioRecord.read(buffer, 0, buffer.length);
                            if (read > 0 && state == RecordState.RECORDING) {
                                os.write(buffer, 0, read);
                            }
                        }
                    } finally {
                        os.close();
                    }
                    audioRecord.stop();
                    if (wav) {
                        writeWav(pcmFile, new File(path), sampleRate);
                        pcmFile.delete();
                    } else if (!pcmFile.renameTo(new File(path))) {
                        Logger.e(TAG, "文件保存失败：%s", path);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "录音失败：%s", e.getMessage());
                } finally {
                    audioRecord.release();
                    state = RecordState.IDLE;
                }
            }
        }, TAG).start();
    }

    public void pause() {
        if (state == RecordState.RECORDING) {
            state = RecordState.PAUSE;
        }
    }

    public void resume() {
        if (state == RecordState.PAUSE) {
            state = RecordState.RECORDING;
        }
    }

    public void stop() {
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) {
            state = RecordState.STOP;
        }
    }

    /**
     * 16 位单声道 PCM 加 44 字节 wav 头
     */
    private static void writeWav(File pcmFile, File wavFile, int sampleRate) throws IOException {
        long dataLength = pcmFile.length();
        long byteRate = sampleRate * 2L;
        byte[] header = new byte[44];
        writeString(header, 0, "RIFF");
        writeInt(header, 4, dataLength + 36);
        writeString(header, 8, "WAVE");
        writeString(header, 12, "fmt ");
        writeInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        writeInt(header, 24, sampleRate);
        writeInt(header, 28, byteRate);
        header[32] = 2;
        header[34] = 16;
        writeString(header, 36, "data");
        writeInt(header, 40, dataLength);
        InputStream is = new FileInputStream(pcmFile);
        OutputStream os = new FileOutputStream(wavFile);
        try {
            os.write(header);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } finally {
            is.close();
            os.close();
        }
    }

    private static void writeString(byte[] header, int offset, String value) {
        for (int i = 0; i < value.length(); i++) {
            header[offset + i] = (byte) value.charAt(i);
        }
    }

    private static void writeInt(byte[] header, int offset, long value) {
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
        header[offset + 2] = (byte) ((value >> 16) & 0xff);
        header[offset + 3] = (byte) ((value >> 24) & 0xff);
    }
}
