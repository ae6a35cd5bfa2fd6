/*
 * Wraps a native audio recorder: captured PCM reaches onRecordData, which picks a buffer by
 * ChannelMode, passes it to the status listener and then to saveFile. saveFile writes through
 * whichever file helper startSave opened for file_type, but only while recordState is RECORDING.
 * The start, pause, resume and stop file calls move that state, and stopFileRecord finishes the
 * helper. onRecordPlay can also echo buffers to an AudioTrack through a single-thread executor.
 * initRecord must run before startFileRecord, because startSave and saveFile read the sample_rate,
 * channel_save and bitDepth it sets.
 */
package com.valvolia.opensdk.media;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.util.Log;

import com.valvolia.opensdk.filehelper.AAcHelper;
import com.valvolia.opensdk.filehelper.Mp3Helper;
import com.valvolia.opensdk.filehelper.PcmHelper;
import com.valvolia.opensdk.filehelper.WavHelper;
import com.valvolia.opensdk.listener.FileRecordingListener;
import com.valvolia.opensdk.listener.RecorderStatusListener;
import com.valvolia.opensdk.utils.LogAAR;
import com.valvolia.opensdk.utils.ToolUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OpenRecorder {
    static {
        // The native methods below resolve against this library, so it must load before any
        // instance calls them.
        System.loadLibrary("OpenRecorder");
    }

    private static final String TAG = "OpenRecorder";
    private String fileName;
    private String path;
    /**
     * Set only by initRecord; saveFile divides by a value built from it, so a file recording
     * started before initRecord divides by zero.
     */
    private int sample_rate;
    /**
     * Channel count of the capture device; 1 gives a mono monitor AudioTrack, any other value
     * gives stereo.
     */
    private int device_channel;
    /**
     * Native code for the channel mode: 0 stereo, 1 left, 2 right, 3 mixed, as mapped in
     * initRecord.
     */
    private int device_type;
    private ChannelMode channelMode;
    private Context mContext;

    private FileRecordingListener mFileRecordingListener;
    private RecorderStatusListener mRecorderStatusListener;
    private RecordFileState recordState = RecordFileState.STOP; //录制状态

    private boolean isPlayWhenRecord = false;
    private AudioTrack mAudioTrack;

    private ExecutorService mExecutor4AudioTrack;

    private WavHelper mWavHelper = null;
    private AAcHelper mAAcHelper = null;
    private Mp3Helper mp3Helper = null;
    private PcmHelper mPcmHelper = null;

    /**
     * -1 means no MP3 encoder is open; saveFile and stopSave test it before touching the encoder.
     */
    private long mp3Handle = -1;//mp3编码句柄
    private int file_type = 0;
    private int bitDepth = 16;
    /**
     * Channels written to the file: 1 for the three mono modes, 2 for stereo.
     */
    private int channel_save = 2;

    /**
     * Last origin given to changeDeviceChannel, used to tell the native side whether the origin
     * changed.
     */
    private int device_origin = 0;

    public OpenRecorder(Context context) {
        mContext = context;
    }

    public RecordFileState getRecordSaveStates() {
        return recordState;
    }
    /**
     * 录制状态回调
     *
     * @param mRecorderStatusListener
     */
    public void setRecorderStatusListener(RecorderStatusListener mRecorderStatusListener) {
        this.mRecorderStatusListener = mRecorderStatusListener;
    }

    public void setFileRecordingListener(FileRecordingListener mFileRecordingListener) {
        this.mFileRecordingListener = mFileRecordingListener;
    }
    /*********************************************************************************
     * save
     **********************************************************************************/

    // file_type: 1001 PCM, 1002 WAV, 1003 AAC, 1004 MP3
    private void startSave(String fileName, String path, int file_type) {
        // Codes 1001 to 1004 pick PCM, WAV, AAC or MP3; any other code opens no helper, so
        // saveFile then writes nothing.
        this.fileName = fileName;
        this.path = path;
        this.file_type = file_type;
        Log.e(TAG, "startSave: file_type="+file_type);
        if (file_type == 1001) {
            mPcmHelper = new PcmHelper();
            mPcmHelper.initPCM(path);
        } else if (file_type == 1002) {
            mWavHelper = new WavHelper();
            mWavHelper.initWavaFile(path, sample_rate, channel_save, bitDepth);
        } else if (file_type == 1003) {
            // For 24- or 32-bit AAC or MP3 no helper is created, so recordState stays RECORDING
            // and the listener still gets data, but nothing is encoded.
            if (bitDepth == 24 || bitDepth == 32) {
                LogAAR.e("the format is not supported yet");
                return;
            }
            mAAcHelper = new AAcHelper();
            mAAcHelper.initMediacodec(path, sample_rate, channel_save, bitDepth);
        } else if (file_type == 1004) {
            if (bitDepth == 24 || bitDepth == 32) {
                LogAAR.e("the format is not supported yet");
                return;
            }
            mp3Helper = new Mp3Helper();
            // Bytes per second of input, e.g. 44100 Hz × 2 channels × 16 bits / 8 = 176400.
            int bit = sample_rate * channel_save * bitDepth / 8;
            int mode = 0;
            if (channel_save == 1) {
                mode = 3;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String[] tag_inf = new String[]{
                    fileName, //标题
                    ToolUtils.getMobileModel(), //作者
                    ToolUtils.getAppName(mContext), //专辑
                    sdf.format(new Date()), //年份
                    "A mp3 file create by " + ToolUtils.getAppName(mContext)//注释
            };
            mp3Handle = mp3Helper.initMp3Codec(path, sample_rate, channel_save, bit, mode, 0, 4, tag_inf);
        }
    }

    private long fileSize = 0;
    private long audioTime = 0;
    public long getAudioTime(){
        return audioTime;
    }

    private byte[] mMp3Buff;
    /**
     * Synchronized with stopFileRecord, so a chunk is never written while its helper is being
     * finished and set to null.
     */
    private synchronized void saveFile(byte[] data, int len) {
        if (recordState != RecordFileState.RECORDING) {
            return;
        }
        // Byte totals are stored times 1000 so the division below gives milliseconds: a 3528-byte
        // chunk at 44100 Hz stereo 16-bit adds 3528000, and 3528000 / 176400 = 20 ms.
        fileSize += (data.length * 1000);
        // The duration uses data.length rather than len, the same length onRecordData passes as
        // len.
        audioTime = fileSize / (sample_rate * channel_save * bitDepth / 8);
        if (mFileRecordingListener != null) {
            //将数据向上抛给用户
            mFileRecordingListener.flushData(path, data, audioTime);
        }
        if (file_type == 1001) {
            if (mPcmHelper != null) {
                //整理文件编码
                mPcmHelper.savePCM(data, len);
            }
        } else if (file_type == 1002) {
            if (mWavHelper != null) {
                //整理文件编码
                mWavHelper.saveWav(data, len);
            }
        } else if (file_type == 1003) {
            if (mAAcHelper != null) {
                //整理文件编码
                mAAcHelper.savaAAC(data, len);
            }
        } else if (file_type == 1004) {
            if (mp3Helper != null && mp3Handle != -1) {
                // The buffer is sized once, from the first chunk, and reused for later chunks: a
                // 4096-byte first chunk gives 1.25 × 4096 + 7200 = 12320 bytes.
                if (mMp3Buff == null) {
                    int bufSize = (int) (1.25 * len + 7200);
                    mMp3Buff = new byte[bufSize];//计算缓冲区大小：原数据大小的1.25倍，再加上7200
                }
                mp3Helper.savaMp3(mp3Handle, data, len, mMp3Buff, mMp3Buff.length);
            }
        }
    }

    /**
     * Only the helper matching file_type is finished and cleared.
     */
    private void stopSave() {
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
            // The codec is released whenever it is open. If no chunk reached savaMp3 yet, a
            // buffer of the minimum size from saveFile's formula is used for the final flush.
            if (mp3Helper != null && mp3Handle != -1) {
                byte[] buf = mMp3Buff != null ? mMp3Buff : new byte[7200];
                mp3Helper.releaseMp3Codec(mp3Handle, buf, buf.length);
                mp3Handle = -1;
                mp3Helper = null;
            }
        }
        // The counters reset here, after stopFileRecord has already passed audioTime to its
        // listener, so the final duration is reported first.
        fileSize = 0;
        audioTime = 0;
    }

    private int getMinBufferSize(int sampleRateInHz, int channelConfig, int audioFormat) {
        return AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    }

    private void onCallRecordStart() {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordStart();
        }
    }

    private void onCallRecordPause() {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordPause();
        }
    }

    private void onCallRecordStop() {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordStop();
        }
    }

    private void onCallRecordError(int code, String error_message) {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordError(code, error_message);
        }
    }

    private void onCallRecordTime(long m_time) {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordTimeShow(m_time);
        }
    }

    /**
     * Monitor playback is queued before the volume callback; the stereo flag is true only for
     * CHANNEL_STEREO.
     */
    private void onRecordPlay(final byte[] data, int volumeDbMiddle, final double volumeDbAll, int volumeDbLeft, int volumeDbRight) {
        playAudio(data);
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordVolumeDB(channelMode == ChannelMode.CHANNEL_STEREO, volumeDbMiddle, volumeDbLeft, volumeDbRight, volumeDbAll);
        }
    }

    public void onOpenslRestart(){
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onOpenslRestart();
        }
    }

    private void playAudio(final byte[] data) {
        if (mAudioTrack != null && isPlayWhenRecord) {
            // The track is captured so a queued write is tied to the track that existed when it
            // was queued.
            final AudioTrack track = mAudioTrack;
            if (mExecutor4AudioTrack == null || mExecutor4AudioTrack.isShutdown())
                mExecutor4AudioTrack = Executors.newSingleThreadExecutor();
            mExecutor4AudioTrack.execute(new Runnable() {
                @Override
                public void run() {
                    // stopRecord flushes and releases under the same lock, so a write never
                    // overlaps release; the recheck drops writes queued before monitoring was
                    // turned off or the track was replaced.
                    synchronized (track) {
                        if (isPlayWhenRecord && mAudioTrack == track) {
                            track.write(data, 0, data.length);
                        }
                    }
                }
            });
        }
    }

    /**
     * Empty callbacks are dropped; otherwise one buffer is chosen: left, right or mixed for the
     * mono modes, raw_data for stereo or any other mode.
     */
    private void onRecordData(final byte[] raw_data, final byte[] data, final byte[] data_left, final byte[] data_right, int len) {
        if (len == 0) {
            return;
        }

        if (channelMode == ChannelMode.CHANNEL_MONO_LEFT) {
            saveFile(data_left, data_left.length);
            if (mRecorderStatusListener != null) {
                mRecorderStatusListener.onRecordOutData(data_left);
            }
        } else if (channelMode == ChannelMode.CHANNEL_MONO_RIGHT) {
            saveFile(data_right, data_right.length);
            if (mRecorderStatusListener != null) {
                mRecorderStatusListener.onRecordOutData(data_right);
            }
        } else if (channelMode == ChannelMode.CHANNEL_DUAL_MONO) {
            saveFile(data, data.length);
            if (mRecorderStatusListener != null) {
                mRecorderStatusListener.onRecordOutData(data);
            }
        } else {
            saveFile(raw_data, raw_data.length);
            if (mRecorderStatusListener != null) {
                mRecorderStatusListener.onRecordOutData(raw_data);
            }
        }
    }

    public void initRecord(final int samplingRate, final ChannelMode channel_mode, final int bitDepth, final int device_channel) {
        // Stops any running native capture and releases the previous monitor track before
        // reconfiguring.
        stopRecord();
        this.sample_rate = samplingRate;
        this.channelMode = channel_mode;
        this.bitDepth = bitDepth;
        this.device_channel = device_channel;
        this.device_type = 0;
        switch (channel_mode) {
            case CHANNEL_STEREO:
                channel_save = 2;
                break;
            case CHANNEL_MONO_LEFT:
                device_type = 1;
                channel_save = 1;
                break;
            case CHANNEL_MONO_RIGHT:
                device_type = 2;
                channel_save = 1;
                break;
            case CHANNEL_DUAL_MONO:
                device_type = 3;
                channel_save = 1;
                break;
            default:
                channel_save = 2;
                break;
        }

        // The monitor format follows the device channel count, not channelMode.
        int channelConfig = device_channel == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;

        n_start_record(samplingRate, bitDepth, device_type, device_channel);//设置采样率、采样宽度

        // The monitor track is always 16-bit PCM, whatever bitDepth the capture uses.
        int minBufferSize = AudioTrack.getMinBufferSize(samplingRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT);

        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sample_rate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize,
                AudioTrack.MODE_STREAM);

        mAudioTrack.play();
    }

    public void changeDeviceChannel(int channel, int origin){
        device_channel = channel;
        // The native call gets true only when origin differs from the last one passed; the first
        // call with origin 0 passes false.
        if(device_origin != origin){
            device_origin = origin;
            setDeviceChannel(channel, true);
        }else{
            setDeviceChannel(channel, false);
        }
    }

    public void changeDeviceType(int type){
        device_type = type;
        setDeviceType(type);
    }

    public void pauseRecord() {
        n_pause_record();
    }

    public void resumeRecord() {
        n_resume_record();
    }

    /**
     * Stops native capture and the monitor track only; an open file recording is not finished
     * here.
     */
    public void stopRecord() {
        n_stop_record();
        if (mExecutor4AudioTrack != null && !mExecutor4AudioTrack.isShutdown()) {
            // shutdownNow drops queued writes and interrupts a running one.
            mExecutor4AudioTrack.shutdownNow();
            mExecutor4AudioTrack = null;
            synchronized(this){
                try {
                    //等待，保证AudioTrack句柄不再占用再往下走。
                    wait(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.e(TAG, "stopRecord: mAudioTrack="+mAudioTrack);
        if (mAudioTrack != null) {
            AudioTrack track = mAudioTrack;
            // Holding the track's lock waits for any write still running in playAudio before flush
            // and release.
            synchronized (track) {
                //先清空缓冲再释放
                track.flush();
                track.release();
                mAudioTrack = null;
            }
        }
    }
    /**
     * 開始录制文件
     */
    public void startFileRecord(String fileName, String path, int type) {
        // The state becomes RECORDING and recordStart fires before the helper opens, even when
        // startSave returns early.
        recordState = RecordFileState.RECORDING;
        if (mFileRecordingListener != null) {
            mFileRecordingListener.recordStart();
        }
        startSave(fileName, path, type);
    }

    /**
     * 暂停录制文件
     */
    public void pauseFileRecord() {
        // Repeat calls are ignored; pausing only makes saveFile drop chunks, and the file stays
        // open.
        if (recordState == RecordFileState.PAUSE) return;
        recordState = RecordFileState.PAUSE;
        if (mFileRecordingListener != null) {
            mFileRecordingListener.recordPause();
        }
    }

    /**
     * 继续录制文件
     */
    public void resumeFileRecord() {
        // Repeat calls are ignored; this also moves a stopped recorder to RECORDING without
        // opening a helper.
        if (recordState == RecordFileState.RECORDING) return;
        recordState = RecordFileState.RECORDING;
        if (mFileRecordingListener != null) {
            mFileRecordingListener.recordResume();
        }
    }

    /**
     * 停止录制文件
     */
    public synchronized void stopFileRecord() {
        // Runs only once per recording; the listener receives the duration before stopSave resets
        // it.
        if (recordState == RecordFileState.STOP) return;
        recordState = RecordFileState.STOP;
        if (mFileRecordingListener != null) {
            mFileRecordingListener.recordStop(audioTime);
        }
        stopSave();
    }

    public void setRecordPlay(boolean isChecked) {
        // Read on each playAudio call and again inside each queued write, so turning it off also
        // skips writes already queued.
        isPlayWhenRecord = isChecked;
    }

    public boolean getRecordPlay() {
        return isPlayWhenRecord;
    }

    /*********************************************************************************
     * NDK 方法
     **********************************************************************************/


    private native void n_start_record(int sample_rate, int bitDepth, int deviceType, int deviceChannel);

    private native void setDeviceType(int type);

    private native void setDeviceChannel(int channel, boolean b);

    private native void n_pause_record();

    private native void n_resume_record();

    private native void n_stop_record();

    private native int n_get_record_states();

    public native boolean isOpenslRecording();


    /**
     * Each of these setters logs its value and hands it unchanged to native code; here the float
     * widens to the native double.
     */
    public void setRS_Gain(float rs_rate) {
        LogAAR.d("rs_rate="+rs_rate);
        n_set_rs_switch(rs_rate);
    }


    public void setJZ_Rate(int jz_rate) {
        LogAAR.d("jz_rate="+jz_rate);
        n_set_jz_rate(jz_rate);
    }

    public void setGain_Rate(double gain_rate) {
        LogAAR.d("gain_rate="+gain_rate);
        n_set_gain_rate(gain_rate);
    }

    public void setLC_Rate(int lc_rate) {
        LogAAR.d("lc_rate="+lc_rate);
        n_set_lc_rate(lc_rate);
    }

    private native void n_set_lc_rate(int lc_rate);

    private native void n_set_jz_rate(int jz_rate);

    private native void n_set_gain_rate(double gain_rate);

    private native void n_set_rs_switch(double rs_rate);


    /**
     * Only RECORDING lets saveFile write; PAUSE and STOP both drop data, but only stopFileRecord
     * finishes the file.
     */
    public enum RecordFileState {
        RECORDING, //录制状态
        PAUSE,//暂停中
        STOP//停止中
    }

    /**
     * initRecord maps these to device_type 0 to 3 and to one or two saved channels.
     */
    public enum ChannelMode {
        CHANNEL_STEREO,   //立体声
        CHANNEL_MONO_LEFT,   //coding: 1 左声道
        CHANNEL_MONO_RIGHT,   //coding: 2 右声道
        CHANNEL_DUAL_MONO     //coding: 3 左右声道混合为单声道录制
    }


}
