/*
 * Touch events drive a small state machine: ACTION_DOWN calls startRecord, which sets isRecording
 * only after MediaRecorder has started; ACTION_MOVE flips wantCancel and the label while
 * recording; ACTION_UP, ACTION_CANCEL and detaching all end in finishRecord, which does nothing
 * unless isRecording is set. mRecorder is released and nulled after each attempt, while mFilePath
 * and mStartTime are overwritten by the next one.
 */
package com.zalnetro.cf.ui.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * 按住说话的录音按钮：按下开始用麦克风录音（AMR），松开结束，把录音时长（秒）和文件路径交给
 * AudioFinishRecorderListener；按住时手指上滑超过按钮上方 50dp 再松开则取消，录音文件删掉。
 * 没有录音权限时先申请，这次按下不录。
 */
public class AudioRecordButton extends Button {
    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_CANCEL = "松开手指，取消发送";
    /**
     * Request code for the permission dialog; the result goes to the Activity and nothing here
     * listens for it, so the user has to press again once granted.
     */
    private static final int REQUEST_RECORD_AUDIO = 0x5A;

    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;
    private boolean isRecording;
    private boolean wantCancel;
    private AudioFinishRecorderListener mListener;

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) {
            setText(TEXT_NORMAL);
        }
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                wantCancel = false;
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Y is relative to the button's top, so this is true once the finger is more
                    // than 50 dp above the button; moving back below clears it again.
                    wantCancel = event.getY() < -50 * getResources().getDisplayMetrics().density;
                    setText(wantCancel ? TEXT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecord(wantCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away by the parent always discards the recording.
                finishRecord(true);
                break;
            default:
                break;
        }
        // Passing the event on keeps the button's pressed state and click handling.
        return super.onTouchEvent(event);
    }

    private void startRecord() {
        Context context = getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                // Only an Activity can show the request; with another context the press just does
                // nothing.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            }
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            // Falls back to app-internal storage when external storage is not available.
            dir = new File(context.getFilesDir(), "audio");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(context, "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        mFilePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // 麦克风被占用等
            releaseRecorder();
            Toast.makeText(context, "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The clock starts only after start succeeded; elapsedRealtime is not affected by changes
        // to the wall clock.
        mStartTime = SystemClock.elapsedRealtime();
        isRecording = true;
        setText(TEXT_RECORDING);
    }

    private void finishRecord(boolean cancel) {
        if (!isRecording) {
            return;
        }
        // Cleared first so a second call, e.g. UP followed by detach, returns at once.
        isRecording = false;
        setText(TEXT_NORMAL);
        // Duration is taken before stop, e.g. 2.35 for a 2350 ms hold.
        float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 按下就松开时还没有录到数据，stop 会抛异常
            stopped = false;
        }
        releaseRecorder();
        if (cancel || !stopped) {
            // Cancelled or failed recordings lose their file; only a failed, non-cancelled one
            // shows a toast.
            new File(mFilePath).delete();
            if (!cancel) {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (mListener != null) {
            // The file is left in place for the listener to use.
            mListener.onFinished(seconds, mFilePath);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window mid-recording stops and deletes it, releasing the microphone.
        finishRecord(true);
    }
}
