package com.obdenex.utils.call;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;

/**
 * 录音文件的时长和大小文字，如 "1 min 5 sec  12 KB"；读不到时长时为 "0 sec"
 */
public class AudioInfoFormatter {

    public static String formatDuration(Context context, long length, String path) {
        long seconds = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                seconds = Long.parseLong(duration) / 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (seconds <= 0) {
            return "0 sec";
        }
        String text = seconds >= 60 ? (seconds / 60) + " min " + (seconds % 60) + " sec" : seconds + " sec";
        return text + "  " + Formatter.formatShortFileSize(context, length);
    }
}
