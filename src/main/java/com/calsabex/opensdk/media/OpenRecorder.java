/*
 * Wraps a native recording library: initRecord starts native capture with a channel layout and bit
 * depth and opens an AudioTrack for monitoring. The native side then feeds audio back through
 * onRecordData, which saves and forwards it (keeping one channel in the mono modes), and through
 * onRecordPlay, which converts it to 16-bit, measures levels and plays it when enabled.
 * startRecSave, pauseRecSave, resumeRecSave and stopRecSave drive file writing through a helper
 * picked by a numeric file type, with isSavaFile and isSavaFilePause gating each write. After a
 * stop, the file duration is requested from native code and handed once to the registered Duration
 * through get_file_duration.
 */
package com.calsabex.opensdk.media;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.calsabex.opensdk.filehelper.AAcHelper;
import com.calsabex.opensdk.filehelper.Mp3Helper;
import com.calsabex.opensdk.filehelper.PcmHelper;
import com.calsabex.opensdk.filehelper.WavHelper;
import com.calsabex.opensdk.listner.RecorderFileDateListener;
import com.calsabex.opensdk.listner.RecorderStatusListener;
import com.calsabex.opensdk.utils.BitConverter;
import com.calsabex.opensdk.utils.FileUtil;
import com.calsabex.opensdk.utils.LogAAR;
import com.calsabex.opensdk.utils.ToolUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OpenRecorder {
    private static final String TAG = "OpenRecorder";
    private Context mContext;
    private RecorderStatusListener mRecorderStatusListener;
    private RecorderFileDateListener mRecorderFileDateListener;

    /**
     * Save-state codes stored in recordState and passed to onRecordSaveStatus; they are instance
     * constants, so callers read them from an OpenRecorder object.
     */
    public final int RECORD_STOP_SAVE = 10001;
    public final int RECORD_PAUSE_SAVE = 10002;
    public final int RECORDING_SAVE = 10003;
    /**
     * Starts at 0, which matches none of the codes above, so getRecordSaveStates returns 0 until
     * startRecSave has run.
     */
    private int recordState = 0;

    static {
        // Runs once when the class loads, before any native method here can be called; if the
        // library is absent, class initialisation fails.
        System.loadLibrary("recorder_lib");
    }

    public OpenRecorder(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * One-shot receiver for the next duration result; set by stopRecSave or stopSave and cleared
     * in get_file_duration after it fires.
     */
    private Duration mDuration;

    public interface Duration {
        void get(long duration);
    }

    private void setDuration(Duration mDuration) {
        this.mDuration = mDuration;
    }


    /**
     * Selects how many channels are captured and saved; see initRecord for the counts each mode
     * maps to.
     */
    public enum ChannelMode {
        channel_STEREO, //双声道
        channel_MONO_LEFT, //单声道 左
        channel_MONO_RIGHT, //单声道 右
        channel_DUAL_MONO; //双声道单独存储
    }

    private native void n_startrecord(int sampleRate, int channel, int bitDepth);

    private native void n_pause_record();

    private native void n_resume_record();

    private native void n_stop_record();

    private native void n_start_save_time();

    private native void n_pause_save_time();

    private native void n_resume_save_time();

    private native void n_stop_save_time();

    private native void n_set_jz_rate(int rate);

    private native void n_set_lc_rate(int rate);

    private native void n_set_gain_rate(double rate);

    private native void n_set_rs_switch(double rate);


    /**
     * Capture state as held by the native side, independent of the Java-side recordState.
     */
    private native int n_get_record_states();

    
    public int getRecordStates() {
        return n_get_record_states();        
    }
    
    public int getRecordSaveStates() {
        return recordState;        
    }

    /**
     * channel is the count captured by native code and channel_save the count written to files;
     * they differ only in the two single-side mono modes.
     */
    private int channel = 2, channel_save = 2;
    private int bitDepth = 16;
    private ChannelMode channelMode;
    private boolean isPlayWhenRecord = false;
    /**
     * MP3 output buffer, sized from the first chunk saved and reused for later chunks; stopSave
     * does not clear it.
     */
    private byte[] mMp3Buff;


    public void setRecorderStatusListener(RecorderStatusListener l) {
        this.mRecorderStatusListener = l;
    }

    public void setRecorderFileDateListener(RecorderFileDateListener l) {
        this.mRecorderFileDateListener = l;

    }


    /**
     * Sets the layout first, then starts native capture, then builds a 16-bit streaming AudioTrack
     * for monitoring; sample_rate set here is also what startSave writes into file headers and
     * encoders.
     */
    public void initRecord(int samplingRate, ChannelMode channelMode, int bitDepth) {
        // Stops any running capture and releases the previous AudioTrack before a new one is
        // built, so repeated calls do not leave two tracks open.
        stopRecord();
        this.sample_rate = samplingRate;
        this.channelMode = channelMode;
        this.bitDepth = bitDepth;

        int AudioConfig;
        // The left and right mono modes still capture two channels and save one, which
        // onRecordData picks out; channel_DUAL_MONO captures a single channel. A null channelMode
        // throws NullPointerException at this switch.
        switch (channelMode) {
            case channel_STEREO://双声道
                channel = 2;
                channel_save = 2;
                AudioConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            case channel_MONO_LEFT://单声道 左
                channel = 2;
                channel_save = 1;
                AudioConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case channel_MONO_RIGHT: //单声道 右
                channel = 2;
                channel_save = 1;
                AudioConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case channel_DUAL_MONO: //双声道单独存储
                channel = 1;
                channel_save = 1;
                AudioConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;

            default:
                channel = 2;
                channel_save = 2;
                AudioConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
        }

        n_startrecord(samplingRate, channel, bitDepth);

        LogAAR.d("initRecord: -- samplingRate=" + samplingRate + ",channel=" + channel + ",bitDepth=" + bitDepth);
        // The track is always 16-bit because onRecordPlay converts 8, 24 and 32-bit data to 16-bit
        // before playing it.
        int minBuffSize = AudioTrack.getMinBufferSize(samplingRate, AudioConfig, AudioFormat.ENCODING_PCM_16BIT);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, samplingRate, AudioConfig,
                AudioFormat.ENCODING_PCM_16BIT, minBuffSize, AudioTrack.MODE_STREAM);
        mAudioTrack.play();

    }

    public void pauseRecord() {
        LogAAR.d("pauseRecord");
        n_pause_record();
    }

    public void resumeRecord() {
        LogAAR.d("resumeRecord");
        n_resume_record();
    }

    /**
     * 停止音频录制
     */
    public void stopRecord() {
        LogAAR.d("stopRecord");
        n_stop_record();
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    /**
     * Unlike stopRecord(), this can also stop the native save timer when isStopTime is true.
     */
    public void stopRecord(boolean isStopTime) {
        LogAAR.d("stopRecord audio " + isStopTime);
        if (isStopTime) {
            n_stop_save_time();
        }
        n_stop_record();
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    private int sample_rate;
    private long creatTime;
    private String fileName, path;

    /**
     * Marks saving as active and notifies the listener before the helper is created in startSave;
     * initRecord should already have run, otherwise sample_rate is still 0.
     */
    public void startRecSave(String fileName, String path, int file_type) {
        LogAAR.d("startRecSave: -- path=" + path + ",sample_rate=" + sample_rate + ",channel_save=" + channel_save + ",bitDepth=" + bitDepth + ",file_type=" + file_type);
        recordState = RECORDING_SAVE;
        n_start_save_time();
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordSaveStatus(recordState);
        }
        startSave(fileName, path, file_type);
    }

    /**
     * Has no effect unless a save is active; isSavaFile stays true while paused, and saveFile
     * drops chunks because of the pause flag.
     */
    public void pauseRecSave() {
        LogAAR.d("pauseRecSave");
        if (!isSavaFile) {
            return;
        }
        isSavaFilePause = true;
        recordState = RECORD_PAUSE_SAVE;
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordSaveStatus(RECORD_PAUSE_SAVE);
        }
        n_pause_save_time();
    }

    /**
     * Only undoes a pause set by pauseRecSave; calling it while not paused returns at once.
     */
    public void resumeRecSave() {
        LogAAR.d("resumeRecSave");
        if (!isSavaFilePause) {
            return;
        }
        isSavaFile = true;
        isSavaFilePause = false;
        recordState = RECORDING_SAVE;
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordSaveStatus(RECORDING_SAVE);
        }
        n_resume_save_time();

    }

    /**
     * Works while saving or paused: stopSave finalises the helper, the flags reset, and the
     * duration of the saved path is requested. The Duration is stored before the request so the
     * native result has a receiver.
     */
    public void stopRecSave(boolean b, Duration duration) {
        if (!isSavaFile && !isSavaFilePause) {
            return;
        }
        stopSave();
        recordState = RECORD_STOP_SAVE;
        isSavaFile = false;
        isSavaFilePause = false;
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordSaveStatus(RECORD_STOP_SAVE);
        }
        // b decides whether the native save timer stops as well.
        if (b) {
            n_stop_save_time();
        }

        setDuration(duration);
        calc_file_duration(path);

    }

    /**
     * Asks for the duration of any saved file, independent of the current save state.
     */
    public void stopSave(Duration duration, String savePath) {
        setDuration(duration);
        calc_file_duration(savePath);
    }

    private void calc_file_duration(String savePath) {
        get_record_file_duration(savePath);
    }


    /**
     * 设置当前录音有无声音
     *
     * @param isPlayWhenRecord true 有声音播放出去  false 静音播放
     */
    public void setRecordPlay(boolean isPlayWhenRecord) {
        // Read by playAudio for each chunk, so it can be changed while recording.
        this.isPlayWhenRecord = isPlayWhenRecord;
    }


    /**
     * 总线模式
     */
    public void setRS_Gain(float rate) {
        LogAAR.d("rs_rate=" + rate);
        // The float is widened to double for the native call.
        n_set_rs_switch(rate);
    }

    /**
     * 降噪模式
     */
    public void setJZ_Rate(int rate) {
        LogAAR.d("jz_rate=" + rate);
        n_set_jz_rate(rate);
    }

    /**
     * 增益模式
     */
    public void setGain_Rate(double rate) {
        LogAAR.d("gain_rate=" + rate);
        n_set_gain_rate(rate);
    }

    /**
     * 限制模式
     */
    public void setLC_Rate(int rate) {
        LogAAR.d("lc_rate=" + rate);
        n_set_lc_rate(rate);
    }


    public void get_record_file_duration(String path) {
        Log.e(TAG, "get_record_file_duration: path " + path);
        // The int returned by the native call is ignored; the duration comes back later through
        // get_file_duration.
        n_get_record_file_duration(path);
    }

    // Native callback; volume levels are reported from onRecordPlay instead
    private void onCallRecordValumeDB(int db, int left_db, int right_db, int math_db) {
    }

    /**
     * 录音结果回调
     *
     * @param recordTime 录音时长
     */
    private void onCallRecordResult(long recordTime) {
        // The size is read from the path of the last started save, so nothing is reported until
        // startRecSave has set path.
        if (mRecorderStatusListener != null && path != null) {

            long fl = FileUtil.getFileSize1(path);

            mRecorderStatusListener.onRecordResult(fileName, path, sample_rate, channel_save, bitDepth, recordTime, fl, creatTime);
        }
    }

    /**
     * 开始录音回调
     */
    private void onCallRecordStart() {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordStart();
        }
    }

    /**
     * 暂停录音回调
     */
    private void onCallRecordPause() {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordPause();
        }
    }

    /**
     * 停止录音回调
     */
    private void onCallRecordStop() {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordStop();
        }
    }


    /**
     * 录音Error回调
     */
    private void onCallRecordError(int code, String msg) {
        // Restarts capture with the last settings, which stops native recording and rebuilds the
        // AudioTrack, before the listener hears of the error.
        initRecord(sample_rate, channelMode, bitDepth);
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordError(code, msg);
        }
    }

    /**
     * 录音时间回调
     */
    private void onTimeSpace(long time) {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onTimeSpace(time);
        }
    }


    private native int n_get_record_file_duration(String savepath);

    /**
     * 录音时间回调
     */
    private void onCallRecordTime(long timeSpace) {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordTimeShow(timeSpace);
        }
    }

    /**
     * 录音数据返回设备播放
     */

    private void onRecordPlay(byte[] audiodata, int len) {
        // Brings each sample to 16 bits so the track, the channel split and the dB math all see
        // 16-bit data.
        byte[] audiodata_play;
        if (bitDepth == 32) {
            audiodata_play = BitConverter.b32tob16(audiodata);
        } else if (bitDepth == 24) {
            audiodata_play = BitConverter.b24tob16(audiodata);
        } else if (bitDepth == 8) {
            audiodata_play = BitConverter.u8tob16(audiodata);
        } else {
            audiodata_play = audiodata;
        }

        byte[] left_audio_data = new byte[audiodata_play.length / 2];
        byte[] right_audio_data = new byte[audiodata_play.length / 2];

        // Walks 16-bit samples: sample k starts at byte 2k, even k goes to left and odd k to
        // right. E.g. i=0 copies bytes 0-1 to left[0], i=1 copies bytes 2-3 to right[0], i=2
        // copies bytes 4-5 to left[2].
        for (int i = 0; i < audiodata_play.length / 2; i++) {
            if (i % 2 == 0) {
                System.arraycopy(audiodata_play, i * 2, left_audio_data, i, 2);
            } else {
                System.arraycopy(audiodata_play, i * 2, right_audio_data, i - 1, 2);
            }
        }


        //左右声道
        short[] left_shortBuffer = BitConverter.toShorts(left_audio_data);
        short[] right_shortBuffer = BitConverter.toShorts(right_audio_data);
        short[] shortBuffer = BitConverter.toShorts(audiodata_play);

        // Levels are computed on every chunk, whether or not playback is enabled.
        int left_vdb = (int) ToolUtils.getDB(left_shortBuffer, left_shortBuffer.length);
        int right_vdb = (int) ToolUtils.getDB(right_shortBuffer, right_shortBuffer.length);
        int vdb = (int) ToolUtils.getDB(shortBuffer, shortBuffer.length);
        double math_vdb = ToolUtils.getDBMath(shortBuffer, shortBuffer.length);
        // Stereo and dual-mono play the whole chunk; the mono modes play only their side. With a
        // null channelMode nothing is played.
        if (channelMode == ChannelMode.channel_STEREO || channelMode == ChannelMode.channel_DUAL_MONO) {
            playAudio(audiodata_play);
        } else if (channelMode == ChannelMode.channel_MONO_LEFT) {
            playAudio(left_audio_data);
        } else if (channelMode == ChannelMode.channel_MONO_RIGHT) {
            playAudio(right_audio_data);
        }

        if (mRecorderStatusListener != null) {

            // The first argument is true only in stereo mode, telling the listener whether the
            // left and right levels apply.
            mRecorderStatusListener.onRecordVolumeDB(channelMode == ChannelMode.channel_STEREO, vdb, left_vdb, right_vdb, math_vdb);
        }

    }

    /**
     * Writes only when a track exists and monitoring is on, so a stopped recorder or muted
     * monitoring skips the write.
     */
    private void playAudio(byte[] buf) {

        if (mAudioTrack != null && isPlayWhenRecord) {
            mAudioTrack.write(buf, 0, buf.length);
        }
    }

    /**
     * isSavaFile means a file is open; isSavaFilePause means it is open but chunks are being
     * dropped.
     */
    private boolean isSavaFile = false, isSavaFilePause = false;
    private WavHelper mWavHelper = null;
    private AAcHelper mAAcHelper = null;
    private Mp3Helper mp3Helper = null;
    private PcmHelper mPcmHelper = null;

    /**
     * -1 means no MP3 codec is open; saveFile and stopSave check or reset it.
     */
    private long mp3Handle = -1;
    private int file_type = 0;

    /**
     * Picks a helper by type: 1001 uses PcmHelper, 1002 WavHelper, 1003 AAcHelper, 1004 Mp3Helper.
     * Any other type creates no helper, and saveFile then writes nothing but still calls
     * onFileFlush.
     */
    private void startSave(String fileName, String savePath, int file_type) {
        this.fileName = fileName;
        this.path = savePath;
        this.file_type = file_type;
        creatTime = System.currentTimeMillis();
        isSavaFile = true;
        isSavaFilePause = false;
        if (file_type == 1001) {
            mPcmHelper = new PcmHelper();
            mPcmHelper.initPCM(savePath);
        } else if (file_type == 1002) {
            mWavHelper = new WavHelper();
            mWavHelper.initWavaFile(savePath, sample_rate, channel_save, bitDepth);
        } else if (file_type == 1003) {

            // At 24 or 32 bits no AAC helper is made, so chunks are not encoded although saving
            // stays marked active.
            if (bitDepth == 24 || bitDepth == 32) {
                LogAAR.e("the format is not supported yet");
            } else {
                mAAcHelper = new AAcHelper();
                mAAcHelper.initMediacodec(savePath, sample_rate, channel_save, bitDepth);
            }

        } else if (file_type == 1004) {
            if (bitDepth == 24 || bitDepth == 32) {
                LogAAR.e("the format is not supported yet");
            } else {
                mp3Helper = new Mp3Helper();

                // Raw PCM byte rate, e.g. 44100 Hz, 1 channel, 16 bits gives 44100*1*16/8 = 88200.
                int bitRate = sample_rate * channel_save * bitDepth / 8;
                int mode = 0;
                // mode is 0 when two channels are saved and 3 when one is.
                if (channel_save == 1) {
                    mode = 3;
                }
                int quality = 0;
                int complexity = 4;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // Tag strings: file name, device model, app name, current local time, and a note
                // naming the app.
                String[] infos = {fileName, ToolUtils.getMobileModel(), ToolUtils.getAppName(mContext), formatter.format(new Date()), "A mp3 file create by " + ToolUtils.getAppName(mContext)};
                mp3Handle = mp3Helper.initMp3Codec(savePath, sample_rate, channel_save, bitRate, mode, quality, complexity, infos);
            }

        }


    }

    /**
     * Synchronized with stopSave, so a chunk is never written while the helper is being finalised
     * and nulled.
     */
    private synchronized void saveFile(byte[] buf, int size) {

        if (!isSavaFile || isSavaFilePause) {
            return;
        }

        if (file_type == 1001) {
            if (mPcmHelper != null) mPcmHelper.savePCM(buf, size);
        } else if (file_type == 1002) {
            if (mWavHelper != null) mWavHelper.saveWav(buf, size);
        } else if (file_type == 1003) {
            if (mAAcHelper != null) mAAcHelper.savaAAC(buf, size);
        } else if (file_type == 1004) {
            if (mp3Helper != null) {
                if (mp3Handle != -1) {
                    // Sized 7200 bytes plus 1.25 per input byte on first use, e.g. a 4096-byte
                    // chunk gives 7200+5120 = 12320; later chunks reuse that size.
                    if (mMp3Buff == null) {
                        mMp3Buff = new byte[(int) (7200 + size * 1.25)];
                    }
                    mp3Helper.savaMp3(mp3Handle, buf, size, mMp3Buff, mMp3Buff.length);
                }
            }

        }

        // Sent after the write attempt whenever saving is active and not paused, even when no
        // helper exists for the type.
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onFileFlush(path, buf);
        }

    }

    /**
     * Finalises the helper for the current file_type and nulls it; returning when isSavaFile is
     * false keeps a second stop from releasing twice.
     */
    private synchronized void stopSave() {

        if (!isSavaFile) {
            return;
        }
        isSavaFile = false;

        if (file_type == 1001) {
            if (mPcmHelper != null) {
                mPcmHelper.realesePCM();
                mPcmHelper = null;
            }
        } else if (file_type == 1002) {


            if (mWavHelper != null) {
                mWavHelper.finish();
                mWavHelper = null;
            }

        } else if (file_type == 1003) {
            if (mAAcHelper != null) {
                mAAcHelper.finish();
                mAAcHelper = null;
            }
        } else if (file_type == 1004) {
            if (mp3Helper != null) {
                // If no chunk was ever saved, mMp3Buff is null and a buffer of the base size is
                // used for the final flush instead.
                byte[] flushBuff = mMp3Buff != null ? mMp3Buff : new byte[7200];
                // The handle resets to -1 so later saveFile calls cannot write to the released
                // codec.
                mp3Helper.releaseMp3Codec(mp3Handle, flushBuff, flushBuff.length);
                mp3Handle = -1;
                mp3Helper = null;
            }
        }


    }


    /**
     * 录音数据返回
     */

    private void onRecordData(byte[] audiodata, int len) {
        // Stereo and dual-mono data is saved and forwarded unchanged; the mono modes keep one side
        // of the two captured channels.
        if (channelMode == ChannelMode.channel_STEREO || channelMode == ChannelMode.channel_DUAL_MONO) {
            saveFile(audiodata, audiodata.length);
            if (mRecorderStatusListener != null) {
                mRecorderStatusListener.onRecordOutData(audiodata);
            }
            if (mRecorderFileDateListener != null) {
                mRecorderFileDateListener.onSaveDate(audiodata);
            }
        } else {
            // Each half-size buffer holds one side of the interleaved frames, with samples copied
            // at the width that bitDepth gives.
            byte[] left_audio_data = new byte[audiodata.length / 2];
            byte[] right_audio_data = new byte[audiodata.length / 2];
            if (bitDepth == 32) {
                for (int i = 0; i < audiodata.length - 4; i += 4) {
                    if (i % 8 == 0) {
                        System.arraycopy(audiodata, i, left_audio_data, i / 2, 4);
                    } else {
                        System.arraycopy(audiodata, i, right_audio_data, (i - 4) / 2, 4);
                    }
                }
            } else if (bitDepth == 24) {
                for (int i = 0; i < audiodata.length - 3; i += 3) {
                    if (i % 6 == 0) {
                        System.arraycopy(audiodata, i, left_audio_data, i / 2, 3);
                    } else {
                        System.arraycopy(audiodata, i, right_audio_data, (i - 3) / 2, 3);
                    }
                }
            } else if (bitDepth == 16) {
                // Even frame slots go left and odd go right, e.g. i=0 copies to left[0], i=2 to
                // right[0] since (2-1)/2=0, i=4 to left[2], i=6 to right[2].
                for (int i = 0; i < audiodata.length; i += 2) {
                    if (i % 4 == 0) {
                        System.arraycopy(audiodata, i, left_audio_data, i / 2, 2);
                    } else {
                        System.arraycopy(audiodata, i, right_audio_data, (i - 1) / 2, 2);
                    }
                }
            } else if (bitDepth == 8) {
                for (int i = 0; i < audiodata.length - 1; i++) {
                    if (i % 2 == 0) {
                        System.arraycopy(audiodata, i, left_audio_data, i / 2, 1);
                    } else {
                        System.arraycopy(audiodata, i, right_audio_data, (i - 1) / 2, 1);
                    }
                }
            }


            // Only the chosen side is saved and sent to both listeners; the other buffer is
            // discarded.
            if (channelMode == ChannelMode.channel_MONO_LEFT) {
                saveFile(left_audio_data, left_audio_data.length);
                if (mRecorderStatusListener != null) {
                    mRecorderStatusListener.onRecordOutData(left_audio_data);
                }
                if (mRecorderFileDateListener != null) {
                    mRecorderFileDateListener.onSaveDate(left_audio_data);
                }
            } else if (channelMode == ChannelMode.channel_MONO_RIGHT) {
                saveFile(right_audio_data, right_audio_data.length);
                if (mRecorderStatusListener != null) {
                    mRecorderStatusListener.onRecordOutData(right_audio_data);
                }
                if (mRecorderFileDateListener != null) {
                    mRecorderFileDateListener.onSaveDate(right_audio_data);
                }
            }
        }

    }

    /**
     * With no Java caller in this class, it runs when the native duration query answers; the value
     * goes to the waiting Duration once.
     */
    private long get_file_duration(long mms) {
        Log.e(TAG, "get_file_duration: " + "duration " + mms);
        if (mDuration != null) {
            mDuration.get(mms);
            // Clearing the receiver means a later result with no new stopRecSave or stopSave call
            // is logged but not delivered.
            mDuration = null;
        }
        return mms;
    }


    /**
     * Created in initRecord and released in stopRecord; null between a stop and the next
     * initRecord, which playAudio checks.
     */
    private AudioTrack mAudioTrack;
}
