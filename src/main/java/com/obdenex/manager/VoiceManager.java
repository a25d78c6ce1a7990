/*
 * A singleton that plays alert sounds for named action types. playEvent stops any current sound
 * and picks a repeat count and a source. The source is a file under the "sound" assets folder, a
 * raw resource or a downloaded file. startPlayer then prepares the player asynchronously, and the
 * prepared callback starts playback and vibration. The completion listener replays the sound until
 * playCount reaches maxPlayCount, then releases everything. The static player and the prepared,
 * playCount and active fields are shared across all calls, and getInstance must have stored a
 * context before anything plays, because resource lookup and vibration read it.
 */
package com.obdenex.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.utils.LogFileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class VoiceManager {

    private static final String TAG = "VoiceManager";

    /**
     * playEvent compares this value with the file name of a COMMON_ALERT event to choose
     * close_to_case_location.mp3.
     */
    public interface SoundKeys {
        String closeToCaseLocation = "close_to_case_location";
    }

    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static VoiceManager instance;

    /**
     * Static and shared; null means no player exists. It is created in setPlayerSource, and it is
     * set to null after any source or start error and after release.
     */
    private static MediaPlayer player;

    /**
     * True once prepareAsync has been issued for the current player, so later startPlayer calls
     * restart the sound instead of preparing again; releasePlayer clears it.
     */
    private boolean prepared;

    /**
     * Replaced on every getInstance call; raw resources, asset descriptors and the vibrator are
     * all reached through it.
     */
    private static WeakReference<Context> context;
    /**
     * Total number of plays for the current event, set in playEvent before the source is chosen.
     */
    private int maxPlayCount;
    private boolean active;

    /**
     * Used only for unmatched action types, which play the raw receive sound four times; every
     * named type overrides it with 1.
     */
    private final int defaultRepeat = 4;
    private final int initialPlayCount = 0;
    private int playCount = 0;
    private final int firstRepeat = 1;
    private final int secondRepeat = 1;
    private final int thirdRepeat = 1;
    /**
     * Replays the sound until the count is reached. With maxPlayCount 4, completions one to three
     * bring playCount to 1, 2 and 3, and each one rewinds and restarts; the fourth reaches 4 and
     * releases the player. With maxPlayCount 1, the first completion releases it.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            playCount++;
            if (playCount >= maxPlayCount) {
                releasePlayer();
            } else {
                if (player != null) {
                    player.seekTo(0);
                    player.start();
                }
            }
        }
    };

    /**
     * File names listed under the "sound" assets folder, loaded once in the constructor and
     * searched by prefix in findAssetSound.
     */
    private HashSet<String> soundAssets = new HashSet<>();

    private VoiceManager() {
        loadSoundAssets();
    }

    public static VoiceManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new VoiceManager();
        }
        context = new WeakReference<>(ctx);
        return instance;
    }

    private void loadSoundAssets() {
        soundAssets.clear();
        try {
            // Uses the application context rather than the weak one, so the list can be built
            // before getInstance receives a context.
            String[] cacheList = CyyApplication.getAppContext().getAssets().list("sound");
            for (String assetFile : cacheList) {
                soundAssets.add(assetFile);
            }
        } catch (IOException ioe) {
            // Internal builds fail fast; other builds keep an empty set, and every asset lookup
            // then returns null.
            if (UrlUtils.isInternalBuild()) {
                throw new RuntimeException(ioe);
            }
        }
    }

    private boolean isRemoteUrl(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        // The "http" prefix also covers https URLs.
        return fileName.startsWith("http");
    }

    public boolean isActive() {
        return active;
    }

    /**
     * 获取声音文件并播放
     */
    public synchronized void play(String actionType) {
        // An empty file name means a COMMON_ALERT event falls back to common_sound.mp3.
        playEvent(actionType, "");
    }

    private void setAssetDataSource(String fileName) {
        try {
            // Remote URLs are fetched by downloadAndPlay instead, so they are skipped here.
            if (isRemoteUrl(fileName)) {
                LogFileUtils.writeLog("file is remote file " + fileName);
                return;
            }
            String assetName = findAssetSound(fileName);
            if (TextUtils.isEmpty(assetName)) {
                LogFileUtils.writeLog("file not exist in assets " + assetName);
                return;
            }
            AssetFileDescriptor fd = context.get().getResources().getAssets().openFd("sound/" + assetName);
            try {
                // The descriptor is closed in the finally block whether setDataSource succeeds or
                // throws.
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Dropping the player makes the following startPlayer call return without doing
            // anything.
            player = null;
            if (UrlUtils.isInternalBuild()) {
                throw new RuntimeException(exception);
            }
        }
    }

    private synchronized void playRaw(@RawRes Integer id, String fileName) {
        // Only attaches a source; playEvent calls startPlayer afterwards.
        setPlayerSource(id, fileName, null);
    }

    private synchronized void setPlayerSource(@RawRes Integer id, String fileName, File file) {
        // A new player gets media attributes and the shared completion listener, so repeats work
        // for every source.
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            player.setOnCompletionListener(completionListener);
        }
        // Source priority: a raw resource id first, then a local file, and last an asset name.
        if (id != null) {
            try {
                AssetFileDescriptor fd = context.get().getResources().openRawResourceFd(id);
                try {
                    player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                } finally {
                    fd.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                player = null;
            }
        } else {
            if (file != null) {
                // A missing or zero-length file leaves the player without a data source.
                if (!file.exists() || file.length() <= 0) {
                    return;
                }
                try {
                    player.setDataSource(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    player = null;
                }
            } else {
                setAssetDataSource(fileName);
            }
        }
        if (player != null && player.isPlaying()) {
            return;
        }
    }

    private void startPlayer() {
        if (player == null) {
            return;
        }
        try {
            // The lambda parameter shadows the static field, but startPlayback only uses the
            // field.
            player.setOnPreparedListener(player -> startPlayback(player));
            // The first call on a fresh player prepares it asynchronously, and playback begins in
            // startPlayback. A player that is already prepared and idle is rewound and started
            // directly.
            if (!prepared) {
                player.prepareAsync();
                prepared = true;
            } else {
                if (!player.isPlaying()) {
                    player.seekTo(0);
                    player.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the player is reset and dropped, so the next event builds a new one.
            player.reset();
            player = null;
        }
    }

    // Starts the shared player once it is prepared; the callback's argument is not used
    private void startPlayback(MediaPlayer mediaPlayer) {
        prepared = true;
        if (player != null && !player.isPlaying()) {
            // Vibration runs alongside the sound, and releasePlayer stops it.
            VibratorUtil.startVibrate(context.get());
            try {
                player.start();
            } catch (Exception e) {
                if (UrlUtils.isInternalBuild()) {
                    e.printStackTrace();
                }
                LogFileUtils.writeLog(" play media exception : " + e.getMessage());
                stop();
            }
            setActive(true);
        }
    }



    public synchronized void playEvent(String actionType, String fileName) {
        // Stopping first lets a new event replace any sound that is playing and resets playCount
        // to zero.
        stop();
        boolean startPlay = true;
        // The default of 4 applies only to the final branch. For example,
        // "ACTION_TASK_CANCELED_BY_SERVER" sets the count to 1 and plays order_canceled.mp3 once,
        // while an unknown type such as "X" plays the raw receive sound four times.
        maxPlayCount = defaultRepeat;
        if ("ACTION_TASK_CANCELED_BY_SERVER".equals(actionType)) {
            maxPlayCount = firstRepeat;
            playRaw(null, "order_canceled.mp3");
        } else if ("ACTION_TASK_DESTINATION_CHANGED".equals(actionType)) {
            maxPlayCount = secondRepeat;
            playRaw(null, "order_destination_changed.mp3");
        } else if ("LOCATION_CHANGED_SOUND".equals(actionType)) {
            maxPlayCount = secondRepeat;
            playRaw(null, "location_changed_sound.mp3");
        } else if ("ACTION_TASK_CLOSE_TO_CASE_LOCATION".equals(actionType)) {
            maxPlayCount = secondRepeat;
            playRaw(null, "close_to_case_location.mp3");
        } else if ("ACTION_TASK_FAR_FROM_CASE_LOCATION".equals(actionType)) {
            maxPlayCount = secondRepeat;
            playRaw(null, "far_from_case_location.mp3");
        } else if ("ACTION_TASK_CLOSE_TO_DESTINATION_LOCATION".equals(actionType)) {
            maxPlayCount = secondRepeat;
            playRaw(null, "close_to_destination_location.mp3");
        } else if ("ACTION_TASK_FAR_FROM_DESTINATION_LOCATION".equals(actionType)) {
            maxPlayCount = secondRepeat;
            playRaw(null, "far_from_destination_location.mp3");
        } else if ("NO_PROCESS".equals(actionType)) {
            maxPlayCount = secondRepeat;
            playRaw(null, "far_from_task_timeout.mp3");
        } else if ("NEW_SUPPORTER_TIP".equals(actionType)) {
            maxPlayCount = secondRepeat;
            playRaw(null, "new_supporter_tip.mp3");
        } else if ("COMMON_ALERT".equals(actionType)) {
            maxPlayCount = secondRepeat;
            if (TextUtils.equals(fileName, SoundKeys.closeToCaseLocation)) {
                playRaw(null, "close_to_case_location.mp3");
            } else if (TextUtils.isEmpty(fileName)) {
                playRaw(null, "common_sound.mp3");
            } else {
                if (isRemoteUrl(fileName)) {
                    // A remote file is started by the download callback, so the normal start below
                    // is skipped.
                    startPlay = false;
                    downloadAndPlay(fileName);
                    // retrieve file from remote url and play it
                } else if (!TextUtils.isEmpty(findAssetSound(fileName))) {
                    playRaw(null, fileName);
                } else {
                    playRaw(null, "common_sound.mp3");
                }
            }
        } else if ("action_task_urgency".equals(actionType)) {
            maxPlayCount = secondRepeat;
            playRaw(null, "order_urgency.mp3");
        } else {
            playRaw(R.raw.sound_receive, null);
        }
        if (startPlay) {
            startPlayer();
        }
    }

    private void downloadAndPlay(String fileName) {
        // On success the downloaded file becomes the source and playback starts, using the repeat
        // count already set to 1. Errors are only logged, so nothing plays.
        SoundDownloader.INSTANCE.download(fileName, new SoundDownloader.SoundDownloadCallback() {
            @Override
            public void onSuccess(@NonNull String soundName, @NonNull File file) {
                setPlayerSource(null, "", file);
                startPlayer();
            }

            @Override
            public void onError(@Nullable Throwable throwable) {
                String message = "fileName = " + fileName + " onError = " + throwable.toString();
                if (UrlUtils.isInternalBuild()) {
                    Log.e("DownloadSoundMgr", message);
                }
                LogFileUtils.writeLog(message);
            }

            @Override
            public void onProgress(int progress) {
                if (UrlUtils.isInternalBuild()) {
                    Log.v("DownloadSoundMgr", " onProgress = " + progress);
                }
            }
        });
    }

    private String findAssetSound(String fileName) {
        // HashSet iteration order is unspecified, so when several names share the prefix, for
        // example "close_to" matching both the case and destination sounds, any one of them may be
        // returned.
        for (String file : soundAssets) {
            if (file.trim().startsWith(fileName.trim())) {
                return file.trim();
            }
        }
        return null;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void stop() {
        releasePlayer();
    }

    /**
     * 释放语音播放资源
     */
    public synchronized void releasePlayer() {
        // pause, seekTo and stop can throw depending on the player state. Errors are only printed,
        // so the finally block always stops vibration, resets the count and the active flag,
        // releases the player and clears prepared.
        try {
            if (player != null) {
                player.pause();
                player.seekTo(0);
                player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            VibratorUtil.stopVibrate(context.get());
            playCount = initialPlayCount;
            setActive(false);
            if (player != null) {
                player.release();
            }
            player = null;
            prepared = false;
        }
    }

    public synchronized void playLocal(String actionType) {
        // Behaves exactly like play.
        play(actionType);
    }
}
