// Stand-in for the device player SDK's DefaultHatomPlayer (com.hikvision.hatomplayer): a plain player
// that decodes nothing. A well-formed http(s)/rtsp URL with a surface "plays" (SUCCESS), an empty or
// malformed URL or a missing surface FAILS; a local file plays when it exists. A clock stands for the
// picture time: it runs at the playback speed, stops on pause, moves on seek, and reports FINISH when
// a file or a playback range has been played to its end. Screenshots are a plain frame saved as a
// JPEG, a recording is a file created at start and closed at stop (no stream data arrives here).
package com.hikvision.hatomplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.hikvision.hatomplayer.core.PlaybackSpeed;
import com.hikvision.hatomplayer.core.Quality;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Plays nothing: each call only checks its arguments, sets fields and, when a length is known,
 * posts a FINISH timer on the main looper, while the SDK's player opens the stream and shows it on
 * the surface. The position stands in for the picture time: given a startTime of 10:00:00, 5 s
 * after start at DOUBLE speed, position() is 10000 ms and getOSDTime gives 10:00:10.
 */
public class DefaultHatomPlayer implements HatomPlayer {
    private static final String TAG = "DefaultHatomPlayer";
    /** Error codes reported with FAILED. */
    private static final String ERR_URL = "1";
    private static final String ERR_SURFACE = "2";
    private static final String ERR_FILE = "3";
    private static final int DEFAULT_FRAME_RATE = 25;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SurfaceTexture surface;
    private PlayConfig config = new PlayConfig();
    private PlayCallback.PlayStatusCallback statusCallback;
    private PlayCallback.VoiceTalkCallback talkCallback;
    private String url;
    private String voiceUrl;
    private boolean playing;
    private boolean talking;
    private boolean audio;
    private boolean digitalZoom;
    private boolean fishEye;
    private float privateRatio;
    private int frameRate = DEFAULT_FRAME_RATE;
    private int decodeThreads = 1;
    private OutputStream record;

    // the picture clock: position (ms into the media) = base + elapsed real time * speed
    private long originMillis;
    private long lengthMillis = -1;
    private long baseMillis;
    private long resumedAt;
    private boolean paused;
    private PlaybackSpeed speed = PlaybackSpeed.NORMAL;
    private final Runnable finish = this::onFinish;

    @Override
    public synchronized void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        surface = surfaceTexture;
    }

    @Override
    public synchronized void setPlayConfig(PlayConfig config) {
        this.config = config;
    }

    @Override
    public synchronized void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback) {
        statusCallback = callback;
    }

    @Override
    public synchronized void setVoiceStatusCallback(PlayCallback.VoiceTalkCallback callback) {
        talkCallback = callback;
    }

    @Override
    public synchronized void setDataSource(String url, Map<String, String> headers) {
        this.url = url;
        long start = headers == null ? -1 : parseTime(headers.get("startTime"));
        long end = headers == null ? -1 : parseTime(headers.get("endTime"));
        originMillis = start >= 0 ? start : System.currentTimeMillis();
        lengthMillis = start >= 0 && end > start ? end - start : -1;
    }

    @Override
    public void start() {
        String error;
        synchronized (this) {
            error = !isStreamUrl(url) ? ERR_URL : surface == null ? ERR_SURFACE : null;
            if (error == null) {
                playing = true;
                speed = PlaybackSpeed.NORMAL;
                startClock(0);
            }
        }
        report(error == null ? PlayCallback.Status.SUCCESS : PlayCallback.Status.FAILED, error);
    }

    @Override
    public void changeStream(Quality quality) {
        String error;
        synchronized (this) {
            error = !isStreamUrl(url) ? ERR_URL : surface == null ? ERR_SURFACE : null;
            if (error == null) {
                playing = true;
                startClock(0);
            }
        }
        log("changeStream " + quality);
        report(error == null ? PlayCallback.Status.SUCCESS : PlayCallback.Status.FAILED, error);
    }

    @Override
    public synchronized void stop() {
        playing = false;
        talking = false;
        audio = false;
        digitalZoom = false;
        fishEye = false;
        handler.removeCallbacks(finish);
        stopRecord();
    }

    @Override
    public void playFile(String path) {
        String error;
        synchronized (this) {
            url = path;
            File file = path == null ? null : new File(path);
            error = file == null || !file.isFile() ? ERR_FILE : surface == null ? ERR_SURFACE : null;
            if (error == null) {
                playing = true;
                speed = PlaybackSpeed.NORMAL;
                originMillis = file.lastModified();
                lengthMillis = fileLength(path);
                startClock(0);
            }
        }
        report(error == null ? PlayCallback.Status.SUCCESS : PlayCallback.Status.FAILED, error);
    }

    /** Length of a media file in ms, or -1 when it can't be read. */
    private static long fileLength(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    @Override
    public synchronized int pause() {
        if (!playing || paused) return -1;
        baseMillis = position();
        paused = true;
        handler.removeCallbacks(finish);
        return 0;
    }

    @Override
    public synchronized int resume() {
        if (!playing || !paused) return -1;
        startClock(baseMillis);
        return 0;
    }

    @Override
    public synchronized void seekPlayback(String time) {
        long t = parseTime(time);
        if (playing && t >= 0) {
            boolean wasPaused = paused;
            startClock(Math.max(0, t - originMillis));
            if (wasPaused) pause();
        }
    }

    @Override
    public synchronized int setCurrentFrame(double fraction) {
        if (!playing || lengthMillis <= 0 || fraction < 0 || fraction > 1) return -1;
        boolean wasPaused = paused;
        startClock((long) (lengthMillis * fraction));
        if (wasPaused) pause();
        return 0;
    }

    @Override
    public synchronized long getTotalTime() {
        return lengthMillis < 0 ? 0 : lengthMillis / 1000;
    }

    @Override
    public synchronized long getPlayedTime() {
        return playing ? position() / 1000 : 0;
    }

    @Override
    public synchronized long getOSDTime() {
        return playing ? originMillis + position() : -1;
    }

    /** No stream data is received by this stand-in. */
    @Override
    public long getTotalTraffic() {
        return 0;
    }

    @Override
    public synchronized void setPlaybackSpeed(PlaybackSpeed speed) {
        if (!playing || speed == null) return;
        long now = position();
        this.speed = speed;
        if (paused) {
            baseMillis = now;
        } else {
            startClock(now);
        }
    }

    @Override
    public synchronized PlaybackSpeed getPlaybackSpeed() {
        return speed;
    }

    @Override
    public synchronized boolean screenshot(String path, String thumbnailPath) {
        if (!playing || path == null) return false;
        // The saved JPEG is always a dark-grey 640x360 frame showing only the clock's date and
        // time, not a picture from the stream as the SDK's player would save.
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(getOSDTime())), 20, 40, paint);
        boolean ok = save(frame, path);
        if (ok && thumbnailPath != null && !thumbnailPath.isEmpty()) {
            ok = save(Bitmap.createScaledBitmap(frame, 160, 90, true), thumbnailPath);
        }
        return ok;
    }

    private static boolean save(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public synchronized int startRecord(String path) {
        if (!playing || record != null || path == null) return -1;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return -1;
        try {
            record = new FileOutputStream(file);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public synchronized int stopRecord() {
        if (record == null) return -1;
        try {
            record.close();
            return 0;
        } catch (IOException e) {
            return -1;
        } finally {
            record = null;
        }
    }

    @Override
    public synchronized void setVoiceDataSource(String url, Map<String, String> headers) {
        voiceUrl = url;
    }

    @Override
    public void startVoiceTalk() {
        PlayCallback.VoiceTalkCallback callback;
        boolean ok;
        synchronized (this) {
            ok = isStreamUrl(voiceUrl) || isTalkUrl(voiceUrl);
            talking = ok;
            callback = talkCallback;
        }
        if (callback != null) {
            callback.onTalkStatus(ok ? PlayCallback.Status.SUCCESS : PlayCallback.Status.FAILED, ok ? "" : ERR_URL);
        }
    }

    @Override
    public synchronized void stopVoiceTalk() {
        talking = false;
    }

    @Override
    public synchronized int enableAudio(boolean enable) {
        if (!playing) return -1;
        audio = enable;
        return 0;
    }

    @Override
    public synchronized void setPrivateFatio(float ratio) {
        privateRatio = ratio;
    }

    @Override
    public synchronized int openDigitalZoom(Rect original, Rect current) {
        if (!playing || original == null || current == null || original.isEmpty() || current.isEmpty()) return -1;
        digitalZoom = true;
        return 0;
    }

    @Override
    public synchronized int closeDigitalZoom() {
        if (!digitalZoom) return -1;
        digitalZoom = false;
        return 0;
    }

    @Override
    public synchronized int setFishEyeEnable(boolean enable) {
        if (!playing) return -1;
        fishEye = enable;
        return 0;
    }

    @Override
    public synchronized int setFishEyeMode(int correctType, int placeType) {
        return playing && fishEye ? 0 : -1;
    }

    @Override
    public synchronized void setOriginalFECParam(float originalX, float originalY, int width, int height) {
        // no picture is corrected here
    }

    @Override
    public synchronized int handleFishEyeCorrect(boolean isZoom, float zoom, float zoom3D, float curX, float curY) {
        return playing && fishEye ? 0 : -1;
    }

    /** The rate pictures are shown at: the stream's 25 fps unless a lower rate was asked for. */
    @Override
    public synchronized int getFrameRate() {
        return playing ? frameRate : -1;
    }

    @Override
    public synchronized int setExpectedFrameRate(float rate) {
        if (!playing || config.hardDecode || rate <= 0) return -1;
        frameRate = Math.min(DEFAULT_FRAME_RATE, Math.round(rate));
        return 0;
    }

    @Override
    public synchronized int setDecodeThreadNum(int num) {
        if (!playing || config.hardDecode || num <= 0) return -1;
        decodeThreads = num;
        log("decode threads " + decodeThreads + ", ratio " + privateRatio + ", audio " + audio + ", talk " + talking);
        return 0;
    }

    // ---- clock ----

    private void startClock(long fromMillis) {
        baseMillis = fromMillis;
        resumedAt = SystemClock.elapsedRealtime();
        paused = false;
        handler.removeCallbacks(finish);
        if (lengthMillis > 0) {
            long left = Math.max(0, lengthMillis - fromMillis);
            handler.postDelayed(finish, (long) (left / speed.getFactor()));
        }
    }

    private long position() {
        long pos = paused ? baseMillis : baseMillis + (long) ((SystemClock.elapsedRealtime() - resumedAt) * speed.getFactor());
        return lengthMillis > 0 ? Math.min(pos, lengthMillis) : pos;
    }

    private void onFinish() {
        synchronized (this) {
            if (!playing) return;
        }
        report(PlayCallback.Status.FINISH, null);
    }

    private void report(PlayCallback.Status status, String error) {
        PlayCallback.PlayStatusCallback callback;
        synchronized (this) {
            callback = statusCallback;
        }
        log(status + " " + url + (error == null ? "" : " error " + error));
        if (callback != null) {
            callback.onPlayerStatus(status, error == null ? "" : error);
        }
    }

    // ---- helpers ----

    private static boolean isStreamUrl(String url) {
        return hasHost(url, "http", "https", "rtsp");
    }

    private static boolean isTalkUrl(String url) {
        return hasHost(url, "ws", "wss", "rtmp");
    }

    private static boolean hasHost(String url, String... schemes) {
        if (url == null || url.trim().isEmpty()) return false;
        Uri uri = Uri.parse(url.trim());
        if (uri.getScheme() == null || uri.getHost() == null || uri.getHost().isEmpty()) return false;
        for (String s : schemes) {
            if (s.equalsIgnoreCase(uri.getScheme())) return true;
        }
        return false;
    }

    /** ISO-like times as the app sends them ("yyyy-MM-dd'T'HH:mm:ss.SSS+08:00" and close forms); -1 if unreadable. */
    private static long parseTime(String time) {
        if (time == null) return -1;
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(time).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return -1;
    }

    private static void log(String message) {
        if (HatomPlayerSDK.isPrintLog()) Log.d(TAG, message);
    }
}
