package com.obdenex.utils.record;

import android.os.Environment;

/**
 * 录音配置：文件格式和保存目录（目录以分隔符结尾）
 */
public class RecordConfig {

    public enum RecordFormat {
        WAV(".wav"),
        PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordFormat format = RecordFormat.WAV;
    private String recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Record/";
    private int sampleRate = 16000;

    public RecordFormat getFormat() {
        return format;
    }

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
