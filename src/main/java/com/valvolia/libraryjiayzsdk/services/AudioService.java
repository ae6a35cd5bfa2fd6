/*
 * Started and bound Service that owns one OpenRecorder and one OpenPlayer. It drives them either
 * from action strings in start intents or through the MyBinder methods. Recorder settings (sample
 * rate, channel mode, noise reduction, vocal gain, input gain and low cut) are read from the
 * AppConfig, AudioSetting and VideoSetting singletons. initRec and the binder's do* and
 * setGainRate methods pick audio or video values by media mode. The service registers with the
 * default EventBus in onCreate, unregisters in onDestroy, and posts an EventNotification after a
 * restart action.
 */
package com.valvolia.libraryjiayzsdk.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.valvolia.libraryjiayzsdk.beans.AudioBean;
import com.valvolia.libraryjiayzsdk.config.AudioSetting;
import com.valvolia.libraryjiayzsdk.config.VideoSetting;
import com.valvolia.libraryjiayzsdk.db.AppConfig;
import com.valvolia.libraryjiayzsdk.event.EventNotification;
import com.valvolia.libraryjiayzsdk.utils.SumUtils;
import com.calsabex.opensdk.listner.PlayerStatusListener;
import com.calsabex.opensdk.listner.RecorderStatusListener;
import com.calsabex.opensdk.media.OpenPlayer;
import com.calsabex.opensdk.media.OpenRecorder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 音频处理service
 *
 */

public class AudioService extends Service {
    private AudioManager mAudioManager;
    /**
     * Created when the service object is constructed, before onCreate runs, with the service
     * itself as the context.
     */
    public OpenRecorder mOpenRecorder = new OpenRecorder(this);
    public OpenPlayer mOpenPlayer = new OpenPlayer();
    private MyBinder mBinder = new MyBinder();
    /**
     * These singletons are shared with the rest of the app; every call reads their current values,
     * so changes made elsewhere apply at the next initRec or binder setter call.
     */
    private AudioSetting mAudioSetting = AudioSetting.getInstance();
    private VideoSetting mVideoSetting = VideoSetting.getInstance();
    private AppConfig mAppConfig = AppConfig.getInstance();

    private static final String TAG = "AudioService";


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object bean) {
        if (bean instanceof EventNotification) {
            EventNotification event = (EventNotification) bean;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Pairs with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    public OpenPlayer getOpenPlayer() {
        return mOpenPlayer;
    }


    /**
     * 初始化录音器
     */
    private void initRec() {
        //按媒体模式（1 为音频模式）选择不同的参数
        if (mAppConfig.getMediaMode() == 1) {
            // The channel value and the recorder's ChannelMode both come from the same stored
            // channel config, and the channel value is written back into AudioSetting.
            int audioChannel = SumUtils.get_realy_channll(mAudioSetting.getChannelConfig());
            mAudioSetting.setChannel(audioChannel);
            OpenRecorder.ChannelMode channelMode = SumUtils.get_save_channll_mode(mAudioSetting.getChannelConfig());
            try {
                // A failed init is only logged; the noise-reduction and gain setters below still
                // run on the recorder.
                mOpenRecorder.initRecord(mAudioSetting.getSampleRateInHz(),
                        channelMode,
                        mAudioSetting.getFormat());
            } catch (Exception e1) {
                Log.e(TAG, "initRec: audio init failed", e1);
            }
            mOpenRecorder.setJZ_Rate(mAppConfig.getAudioJiazaoGrad());
            mOpenRecorder.setRS_Gain(mAppConfig.getAudioRenSheng());
            mOpenRecorder.setGain_Rate(mAppConfig.getAudioGain());
            mOpenRecorder.setLC_Rate(mAppConfig.getAudioLowCut());
        } else {
            OpenRecorder.ChannelMode channelMode = SumUtils.get_save_channll_mode(mVideoSetting.getChannelConfig());
            // In video mode the derived channel is written back into VideoSetting instead, using
            // the video-specific conversion.
            int vidoeChannel = SumUtils.get_video_realy_channll(mVideoSetting.getChannelConfig());
            Log.d(TAG, "initRec: mediamode_video mVideoSetting.getChannelConfig() " + mVideoSetting.getChannelConfig());
            Log.d(TAG, "initRec: mediamode_video get_video_realy_channll " + vidoeChannel);

            mVideoSetting.setVideoChannel(vidoeChannel);
            try {
                // Video mode passes a fixed 16 as the format argument, where audio mode passes the
                // format from AudioSetting.
                mOpenRecorder.initRecord(mVideoSetting.getVideoSampleRateInHz(),
                        channelMode,
                        16);
            } catch (Exception e1) {
                Log.e(TAG, "initRec: video init failed", e1);
            }
            //设置VN降噪
            mOpenRecorder.setJZ_Rate(mAppConfig.getVideoJiazaoGrad());
            //设置人声增益
            mOpenRecorder.setRS_Gain(mAppConfig.getVideoRenSheng());
            //设置输入增益
            mOpenRecorder.setGain_Rate(mAppConfig.getVideoGain());
            //设置 低切
            mOpenRecorder.setLC_Rate(mAppConfig.getVideoLowCut());
        }

        //耳返设置：打开耳返选项且当前麦克风不为0时启用耳返
        if (mAppConfig.getIsRecordPlay() && mAppConfig.getCurrentMIC() != 0) {
            mOpenRecorder.setRecordPlay(true);
        } else {
            mOpenRecorder.setRecordPlay(false);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, a null action or an empty action skips all handling; a sticky restart can
        // deliver a null intent.
        if (intent != null && intent.getAction() != null && !intent.getAction().isEmpty()) {
            switch (intent.getAction()) {
                case "com.valvolia.boya.record.audio.ACTION_REC_INIT":
                    // INIT stops any current recording before initRec, so the new settings are
                    // applied to a stopped recorder.
                    mOpenRecorder.stopRecord();
                    initRec();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_REC_START":
                    // This action takes the file name, path and type straight from AudioSetting
                    // and does not call initRec first, unlike the binder's startRecordAudio.
                    mOpenRecorder.startRecSave(mAudioSetting.getFileName(), mAudioSetting.getFilePath(), mAudioSetting.getFileType());
                    break;
                case "com.valvolia.boya.record.audio.ACTION_REC_START_PLAY":
                    mOpenRecorder.setRecordPlay(true);
                    break;
                case "com.valvolia.boya.record.audio.ACTION_REC_STOP_PLAY":
                    mOpenRecorder.setRecordPlay(false);
                    break;
                case "com.valvolia.boya.record.audio.ACTION_REC_PAUSE":
                    mOpenRecorder.pauseRecord();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_REC_RESUME":
                    mOpenRecorder.resumeRecord();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_REC_STOP":
                    mOpenRecorder.stopRecord();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_RECORD_RESTART":
                    // RESTART reinitialises without stopping first, then posts "change" to
                    // EventBus subscribers.
                    initRec();
                    sendto("change");
                    break;
                case "com.valvolia.boya.record.audio.ACTION_PLAY_START":
                    // An active save is ended before playback starts, but only while the save
                    // state is 10003 or 10002; here true is passed as the first stopRecSave
                    // argument.
                    if (mOpenRecorder.getRecordSaveStates() == 10003 || mOpenRecorder.getRecordSaveStates() == 10002) {
                        mOpenRecorder.stopRecSave(true, null);
                    }
                    String mAudioPath = intent.getStringExtra("audioPath");
                    mOpenPlayer.setSource(mAudioPath);
                    mOpenPlayer.preparePlay();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_PLAY_PAUSE":
                    mOpenPlayer.pausePlay();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_PLAY_RESUME":
                    mOpenPlayer.resumePlay();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_PLAY_STOP":
                    mOpenPlayer.stopPlay();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_PLAY_SEEK":
                    // If the "audioSeek" extra is missing, the seek value is 0.
                    float seek = intent.getFloatExtra("audioSeek", 0);
                    mOpenPlayer.seekPlay(seek);
                    break;
                case "com.valvolia.boya.record.audio.ACTION_SET_JZ":
                    // These four actions use the binder methods doJiangZao, doLowCut, doRenSheng
                    // and setGainRate, which choose audio or video values by mode.
                    mBinder.doJiangZao();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_SET_GAIN":
                    mBinder.setGainRate();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_SET_LC":
                    mBinder.doLowCut();
                    break;
                case "com.valvolia.boya.record.audio.ACTION_SET_RS":
                    mBinder.doRenSheng();
                    break;
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the restarted
        // service then gets a null intent, which the check above skips.
        return START_STICKY;
    }

    /**
     * Wraps param under the key "change" with the action "android.intent.action.record.service".
     * Because this service is registered for Object, its own onEvent also receives the post.
     */
    private void sendto(String param) {
        Bundle bundle = new Bundle();
        bundle.putString("change", param);
        EventNotification eventNotification = new EventNotification("android.intent.action.record.service", bundle);
        EventBus.getDefault().post(eventNotification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before releasing the player and stopping the recorder, so no more
        // main-thread events reach this instance.
        EventBus.getDefault().unregister(this);
        mOpenPlayer.release();
        mOpenRecorder.stopRecord();
        Log.d(TAG, "onDestroy:");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

    }

    /**
     * Local binder returned from onBind; clients in the same process cast to it and call the
     * service's recorder and player directly on the calling thread.
     */
    public class MyBinder extends Binder {

        public AudioService getInstance() {
            return AudioService.this;
        }

        public OpenPlayer getOpenPlay() {
            return mOpenPlayer;
        }

        public OpenRecorder getOpenRecorder() {
            return mOpenRecorder;
        }

        public void startRecordAudio() {
            // initRec runs first so the recording uses the current media mode and settings; the
            // file name, path and type come from the current AudioBean.
            initRec();
            AudioBean audioBean = mAudioSetting.getCurentAudioBean();
            mOpenRecorder.startRecSave(audioBean.getFileName(), audioBean.getFilePath(), audioBean.getFileType());
        }

        public void startRecordVideo() {
            // Only reconfigures the recorder; it starts no save.
            initRec();
        }

        public void stopRecordVideo(OpenRecorder.Duration duration) {
            // Passes false as islock to stopRecord.
            stopRecord(false, duration);
        }


        public void startPlayRecord() {
            mOpenRecorder.setRecordPlay(true);
        }

        public void stopPlayRecord() {
            mOpenRecorder.setRecordPlay(false);
        }

        public void pauseRecord() {
            if (mOpenRecorder != null) {
                // Pauses both capture and saving, so the saved file does not keep receiving data
                // while paused.
                mOpenRecorder.pauseRecord();
                mOpenRecorder.pauseRecSave();
            }
        }

        public void resumeRecord() {
            if (mOpenRecorder != null) {
                mOpenRecorder.resumeRecord();
                mOpenRecorder.resumeRecSave();
            }

        }

        /**
         * Stops capture with the given islock flag, then ends the save only in state 10003 or
         * 10002, passing the duration and false as the first argument.
         */
        public void stopRecord(boolean islock, OpenRecorder.Duration duration) {
            if (mOpenRecorder != null) {
                mOpenRecorder.stopRecord(islock);
                if (mOpenRecorder.getRecordSaveStates() == 10003 || mOpenRecorder.getRecordSaveStates() == 10002) {
                    mOpenRecorder.stopRecSave(false, duration);
                }
            }
        }

        /**
         * This overload ends the save through stopSave with a file name and does not stop capture.
         */
        public void stopRecord(OpenRecorder.Duration duration, String fileName) {
            if (mOpenRecorder != null) {
                mOpenRecorder.stopSave(duration, fileName);
            }

        }

        /**
         * Media mode 1 takes the audio value, and any other mode takes the video value, matching
         * the choice in initRec. A change made at runtime therefore matches what the next initRec
         * would set.
         */
        public void doJiangZao() {
            if (mAppConfig.getMediaMode() == 1) {
                mOpenRecorder.setJZ_Rate(mAppConfig.getAudioJiazaoGrad());
            } else {
                mOpenRecorder.setJZ_Rate(mAppConfig.getVideoJiazaoGrad());
            }
        }

        public void doLowCut() {
            if (mAppConfig.getMediaMode() == 1) {
                //设置 低切
                mOpenRecorder.setLC_Rate(mAppConfig.getAudioLowCut());
            } else {
                //设置 低切
                mOpenRecorder.setLC_Rate(mAppConfig.getVideoLowCut());
            }
        }

        public void doRenSheng() {
            if (mAppConfig.getMediaMode() == 1) {
                //设置 人声增益
                mOpenRecorder.setRS_Gain(mAppConfig.getAudioRenSheng());
            } else {
                //设置 人声增益
                mOpenRecorder.setRS_Gain(mAppConfig.getVideoRenSheng());

            }
        }

        public void setGainRate() {
            if (mAppConfig.getMediaMode() == 1) {
                mOpenRecorder.setGain_Rate(mAppConfig.getAudioGain());
            } else {
                //设置输入增益
                mOpenRecorder.setGain_Rate(mAppConfig.getVideoGain());
            }
        }

        public int getPlayStates() {
            return mOpenPlayer.getPlayStates();
        }

        public void startPlayVideo(String path) {
            // path must be non-null because equals is called on it. The same path as the current
            // source restarts without preparing again; a different path sets a new source and
            // prepares it.
            if (path.equals(mOpenPlayer.getSource())) {
                mOpenPlayer.startPlay();
            } else {
                mOpenPlayer.setSource(path);
                mOpenPlayer.preparePlay();
            }
        }

        public void startPlay(String fileAudioPath) {
            // Same rule as startPlayVideo: fileAudioPath must be non-null, and only a new path
            // triggers setSource and preparePlay.
            if (fileAudioPath.equals(mOpenPlayer.getSource())) {
                mOpenPlayer.startPlay();
            } else {
                mOpenPlayer.setSource(fileAudioPath);
                mOpenPlayer.preparePlay();
            }
        }

        public void startPlay() {
            mOpenPlayer.startPlay();
        }

        public void pausePlay() {
            mOpenPlayer.pausePlay();
        }

        /**
         * Does the same as pausePlay.
         */
        public void pause() {
            mOpenPlayer.pausePlay();
        }

        public void seekTo(Float seek) {
            mOpenPlayer.seekPlay(seek);
        }

        public void seekToPause(boolean seek) {
            mOpenPlayer.seekPlayPause(seek);
        }

        public void resumePlay() {
            mOpenPlayer.resumePlay();
        }

        public void stopPlay() {
            mOpenPlayer.stopPlay();
        }

        public void release_play() {
            mOpenPlayer.release_play();
        }

        public long getPlayCurrentTime() {
            // Returns 0 when the player is null.
            return mOpenPlayer != null ? mOpenPlayer.getCurrent() : 0;
        }

        public long getPlayDurationTime() {
            return mOpenPlayer != null ? mOpenPlayer.getDuration() : 0;
        }

        public void setValvoliaRecorderStatusListener(RecorderStatusListener recorderStatusListener) {
            // The listener goes straight to the recorder; the service keeps no reference to it.
            mOpenRecorder.setRecorderStatusListener(recorderStatusListener);
        }

        public void setValvoliaPlayerStatusListener(PlayerStatusListener playerStatusListener) {
            mOpenPlayer.setPlayerStatusListener(playerStatusListener);
        }
    }
}
