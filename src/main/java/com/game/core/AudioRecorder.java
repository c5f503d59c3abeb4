/*
 * Records the microphone as 16-bit mono PCM into a WAV file, in the call order init, start, stop,
 * and then init again before the next recording. init claims an AudioRecord and empties the file.
 * start reserves a 44-byte header and starts a thread that reads samples, scales them by mVolume
 * and appends little-endian bytes. stop clears mRecording, stops the recorder and joins the
 * thread, which writes the real header before the AudioRecord is released. The synchronized
 * methods share the singleton's state with that thread through the volatile mRecording and
 * mVolume.
 */
package com.game.core;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 录音: records the microphone as 16-bit mono PCM into a WAV file. Driven by the audio* keys of
 * GameHelper.sdkCallFunc, which come from the GL thread.
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    private static AudioRecorder sInstance;

    private Activity mActivity;
    private AudioRecord mRecord;
    private String mFilePath;
    private int mSampleRate;
    /**
     * Minimum buffer size in bytes from getMinBufferSize; the recording thread reads half this
     * many shorts per call.
     */
    private int mBufferSize;
    private Thread mThread;
    /**
     * Written by stop on the caller's thread and polled by the recording thread's loop, hence
     * volatile.
     */
    private volatile boolean mRecording;
    /** 增益, in percent of the recorded level. */
    private volatile int mVolume = 100;

    public static synchronized AudioRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new AudioRecorder();
        }
        return sInstance;
    }

    public void setCurrentActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Prepares the microphone at sampleRate and creates the file at filePath. False when either
     * fails or a recording is running.
     */
    public synchronized boolean init(int sampleRate, String filePath) {
        // Refuses while recording, since the release below would free the AudioRecord the thread
        // is reading from.
        if (mRecording) {
            return false;
        }
        // Frees a recorder left by an earlier init that was never started, so repeated init calls
        // do not hold the microphone twice.
        release();
        try {
            int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            // A negative result is an error code for an unsupported rate or format.
            if (minSize <= 0) {
                return false;
            }
            File file = new File(filePath);
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            // Creating and closing the stream creates or truncates the file, so a bad path fails
            // here, before the microphone is claimed.
            new FileOutputStream(file).close();
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minSize * 2);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return false;
            }
            mRecord = record;
            mFilePath = filePath;
            mSampleRate = sampleRate;
            mBufferSize = minSize;
            return true;
        } catch (Exception e) {
            Log.e(TAG, "init failed", e);
            return false;
        }
    }

    /**
     * Starts recording on a background thread. False when not initialised or already recording.
     */
    public synchronized boolean start() {
        if (mRecord == null || mRecording) {
            return false;
        }
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(mFilePath, "rw");
            // Drops anything left from an earlier recording to the same path.
            file.setLength(0);
            // The zero bytes put the PCM data at offset 44, which writeHeader relies on when it
            // computes the data size as length minus 44.
            file.write(new byte[44]); // 头部在stop时填写
            mRecord.startRecording();
            // startRecording can return without recording, for example while another app holds the
            // microphone, so the state is checked and turned into a failure.
            if (mRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                throw new IllegalStateException("microphone busy");
            }
        } catch (Exception e) {
            Log.e(TAG, "start failed", e);
            // On failure only the file is closed; mRecord stays initialised, so start can be tried
            // again.
            try {
                if (file != null) file.close();
            } catch (IOException ignored) {
            }
            return false;
        }
        // Set before the thread starts, so its loop does not end at once.
        mRecording = true;
        // The thread works on these captured locals, never on mRecord, which release later sets to
        // null.
        final AudioRecord record = mRecord;
        final RandomAccessFile out = file;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(record, out);
            }
        });
        mThread.start();
        return true;
    }

    private void record(AudioRecord record, RandomAccessFile file) {
        // Example: mBufferSize 3840 gives 1920 shorts per read and a 3840-byte output buffer.
        short[] samples = new short[mBufferSize / 2];
        byte[] bytes = new byte[samples.length * 2];
        // Try-with-resources closes the file on every path, but the header is written only when
        // the loop ends without an IOException.
        try (RandomAccessFile out = file) {
            while (mRecording) {
                int n = record.read(samples, 0, samples.length);
                // A negative count is an error code; it ends the loop, and the header is still
                // written for what was recorded.
                if (n < 0) {
                    break;
                }
                // The volatile is read once per buffer, so setVolume takes effect from the next
                // buffer.
                int volume = mVolume;
                for (int i = 0; i < n; i++) {
                    // Example: sample 20000 at volume 200 gives 40000, which is clamped to 32767;
                    // at volume 50 it gives 10000.
                    int v = samples[i] * volume / 100;
                    v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
                    // Low byte first, as WAV PCM is little-endian: v = -2 (0xFFFE) is written as
                    // FE then FF.
                    bytes[i * 2] = (byte) v;
                    bytes[i * 2 + 1] = (byte) (v >> 8);
                }
                out.write(bytes, 0, n * 2);
            }
            writeHeader(out);
        } catch (IOException e) {
            Log.e(TAG, "record failed", e);
        }
    }

    /**
     * RIFF/WAVE header for 16-bit mono PCM, sized from what was written.
     */
    private void writeHeader(RandomAccessFile out) throws IOException {
        // The length includes the 44 reserved bytes; one second at 16000 Hz leaves 32000 data
        // bytes.
        int dataSize = (int) out.length() - 44;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 plus the data size, that is the file length minus 8; then a 16-byte
        // fmt chunk with format 1 (PCM), 1 channel, the rate, byte rate rate*2, block align 2 and
        // 16 bits per sample.
        h.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(mSampleRate)
                .putInt(mSampleRate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataSize);
        // Only the placeholder is overwritten; the data after it stays in place.
        out.seek(0);
        out.write(h.array());
    }

    /**
     * Ends the recording and completes the file. The recorder must be initialised again before the
     * next start.
     */
    public synchronized void stop() {
        if (!mRecording) {
            return;
        }
        // Cleared before the recorder stops, so the thread's loop ends after its current read.
        mRecording = false;
        mRecord.stop();
        try {
            // Joining waits for the header to be written, and release comes after, so the thread
            // never reads from a released AudioRecord.
            mThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mThread = null;
        release();
    }

    private void release() {
        if (mRecord != null) {
            mRecord.release();
            mRecord = null;
        }
    }

    /**
     * No range check here: the thread clamps each scaled sample, so 0 silences the recording and
     * values above 100 amplify it.
     */
    public void setVolume(int volume) {
        mVolume = volume;
    }

    public int getVolume() {
        return mVolume;
    }

    public boolean isRecording() {
        return mRecording;
    }
}
