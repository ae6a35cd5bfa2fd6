package com.valvolia.boya.media.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.valvolia.boya.media.MediaConfig;
import com.valvolia.boya.media.bean.AudioBean;
import com.valvolia.boya.media.config.AudioSetting;
import com.valvolia.boya.media.config.VideoSetting;
import com.valvolia.boya.media.event.DeviceMsg;
import com.valvolia.boya.media.utils.SumUtils;
import com.valvolia.opensdk.listener.FileRecordingListener;
import com.valvolia.opensdk.listener.PlayerStatusListener;
import com.valvolia.opensdk.listener.RecorderStatusListener;
import com.valvolia.opensdk.media.OpenPlayer;
import com.valvolia.opensdk.media.OpenRecorder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioService extends Service {
    private static final String TAG = "AudioService";
    /**
     * Built in the constructor with this service as its argument; the binder hands this same
     * instance to every client.
     */
    private final OpenRecorder mOpenRecorder;
    private final OpenPlayer mOpenPlayer;
    private final MediaBinder mBinder;
    private final AudioSetting mAudioSetting;
    private final VideoSetting mVideoSetting;
    private final MediaConfig mediaConfig;
    public AudioService() {
        mOpenRecorder = new OpenRecorder(this);
        mOpenPlayer = new OpenPlayer();
        mBinder = new MediaBinder();
        mAudioSetting = AudioSetting.getInstance();
        mVideoSetting = VideoSetting.getInstance();
        mediaConfig = MediaConfig.getInstance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof DeviceMsg) {
            DeviceMsg deviceMsg = (DeviceMsg) event;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: ");
        // Every bind returns this one binder, so all clients share the same recorder and player.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets onEvent receive posted events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Configures the recorder for the current media mode; it is called again on each start-record
     * request, so settings changed between recordings are picked up.
     */
    private void initRec(){
        if (mediaConfig.getMediaMode() == MediaConfig.mediamode_audio) {
            // The real channel value is derived from the stored channel config and written back
            // into the settings before the recorder is built. initRecord takes the save mode from
            // that same config, plus the channel count the device supports.
            int real = SumUtils.get_realy_channll(mAudioSetting.getChannelConfig());
            mAudioSetting.setChannel(real);
            OpenRecorder.ChannelMode mode = SumUtils.get_save_channll_mode(mAudioSetting.getChannelConfig());
            int record_channel = SumUtils.get_device_support_channel();
            try {
                mOpenRecorder.initRecord(mAudioSetting.getSampleRateInHz(), mode, mAudioSetting.getFormat(), record_channel);
            } catch (Exception e) {
                Log.e(TAG, "initRec: audio recorder initialization failed", e);
            }
            // These levels are applied even when initRecord threw, since the exception is only
            // logged.
            mOpenRecorder.setJZ_Rate(mediaConfig.getAudioJiazaoGrad());
            mOpenRecorder.setRS_Gain(mediaConfig.getAudioRenSheng());
            mOpenRecorder.setGain_Rate(mediaConfig.getAudioGain());
            mOpenRecorder.setLC_Rate(mediaConfig.getAudioLowCut());
        } else {
            // Same steps as the audio branch, through the video-specific SumUtils call and the
            // VideoSetting values.
            OpenRecorder.ChannelMode mode = SumUtils.get_save_channll_mode(mVideoSetting.getChannelConfig());
            int real = SumUtils.get_video_realy_channll(mVideoSetting.getChannelConfig());
            mVideoSetting.setVideoChannel(real);
            int record_channel = SumUtils.get_device_support_channel();
            try {
                mOpenRecorder.initRecord(mVideoSetting.getVideoSampleRateInHz(), mode, mVideoSetting.getVideoFormat(), record_channel);
            } catch (Exception e) {
                Log.e(TAG, "initRec: video recorder initialization failed", e);
            }
            mOpenRecorder.setJZ_Rate(mediaConfig.getVideoJiazaoGrad());
            mOpenRecorder.setRS_Gain(mediaConfig.getVideoRenSheng());
            mOpenRecorder.setGain_Rate(mediaConfig.getVideoGain());
            mOpenRecorder.setLC_Rate(mediaConfig.getVideoLowCut());
        }
        // Record-play is turned on only when the flag is set and the current MIC is not 0.
        // Otherwise it is forced off, so an earlier setPlayRecord value is overwritten on each
        // set-up.
        if (mediaConfig.getIsRecordPlay() && mediaConfig.getCurrentMIC() != 0) {
            mOpenRecorder.setRecordPlay(true);
        } else {
            mOpenRecorder.setRecordPlay(false);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: ");
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering first means no event is delivered while the player and recorder are being
        // torn down.
        mOpenPlayer.release();
        mOpenRecorder.stopRecord();
        Log.d(TAG, "onDestroy:");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }



    /**
     * Local binder that hands out the service and its live player and recorder objects directly,
     * so it only works for clients in the same process.
     */
    public class MediaBinder extends Binder {
        public AudioService getInstance() {
            return AudioService.this;
        }

        public OpenPlayer getOpenPlay(){
            return mOpenPlayer;
        }

        public OpenRecorder getOpenRecorder(){
            return mOpenRecorder;
        }

        //开始录音
        public void startRecordAudio(){
            // Only runs initRec; this method makes no separate start call on the recorder.
            initRec();
        }

        public void setPlayRecord(boolean isPlayRecord){
            mOpenRecorder.setRecordPlay(isPlayRecord);
        }

        public boolean getPlayRecord(){
            return mOpenRecorder.getRecordPlay();
        }

        //暂停录音
        public void pauseRecord(){
            mOpenRecorder.pauseRecord();
        }

        //重启录音
        public void resumeRecord(){
            mOpenRecorder.resumeRecord();
        }

        //停止录音
        public void stopRecord(){
            mOpenRecorder.stopRecord();
        }

        //开始文件录制
        public void startFileRecord(){
            // File name, path and type come from the AudioBean held by AudioSetting, so a current
            // bean must be set before this is called.
            AudioBean audioBean = mAudioSetting.getCurrentAudioBean();
            mOpenRecorder.startFileRecord(audioBean.getFileName(),audioBean.getFilePath(),audioBean.getFileType());
        }

        //文件录制暂停
        public void pauseFileRecord(){
            mOpenRecorder.pauseFileRecord();
        }
        //重启文件录制
        public void resumeFileRecord(){
            mOpenRecorder.resumeFileRecord();
        }

        //停止文件录制
        public void stopFileRecord(){
            mOpenRecorder.stopFileRecord();
        }


        //开始录屏
        public void startRecordVideo(){
            // Identical to startRecordAudio; the media mode in MediaConfig, not this method,
            // decides the audio or video branch in initRec.
            initRec();
        }

        public void stopRecordVideo(){
            // Calls this binder's stopRecord, which stops the same shared recorder used for audio.
            stopRecord();
        }

        //设置音频软件参数
        public void doJiangZao(){
            // Chooses the audio or video level by the current media mode, the same test initRec
            // uses, so after a mode switch the new mode's value is applied.
            if (mediaConfig.getMediaMode() == MediaConfig.mediamode_audio) {
                mOpenRecorder.setJZ_Rate(mediaConfig.getAudioJiazaoGrad());
            } else {
                mOpenRecorder.setJZ_Rate(mediaConfig.getVideoJiazaoGrad());
            }
        }

        //设置音频软件参数 (低切)
        public void doLowCut(){
            if (mediaConfig.getMediaMode() == MediaConfig.mediamode_audio) {
                mOpenRecorder.setLC_Rate(mediaConfig.getAudioLowCut());
            } else {
                mOpenRecorder.setLC_Rate(mediaConfig.getVideoLowCut());
            }
        }
        //设置音频软件参数 (人声)
        public void doRenSheng(){
            if (mediaConfig.getMediaMode() == MediaConfig.mediamode_audio) {
                mOpenRecorder.setRS_Gain(mediaConfig.getAudioRenSheng());
            } else {
                mOpenRecorder.setRS_Gain(mediaConfig.getVideoRenSheng());
            }
        }
        //设置音频软件参数 (增益)
        public void setGainRate(){
            if (mediaConfig.getMediaMode() == MediaConfig.mediamode_audio) {
                mOpenRecorder.setGain_Rate(mediaConfig.getAudioGain());
            } else {
                mOpenRecorder.setGain_Rate(mediaConfig.getVideoGain());
            }
        }

        //切换录制的声道
        public void changeDeviceChannel(int deviceType,int channelType){
            mOpenRecorder.changeDeviceChannel(deviceType,channelType);
        }

        public void changeDeviceType(int deviceType){
            mOpenRecorder.changeDeviceType(deviceType);
        }

        public boolean isOpenslRecording(){
            return mOpenRecorder.isOpenslRecording();
        }


        //开始播放
        public void startPlay(String source){
            Log.d(TAG, "startPlay: -1- path=" + source);
            // Source must not be null, because equals is called on it. The same source resumes
            // playback without preparing again; a different one is set and prepared, and
            // startPlay() is not called on that path.
            if (source.equals(mOpenPlayer.getSource())){
                startPlay();
            } else {
                mOpenPlayer.setSource(source);
                Log.d(TAG, "startPlay: -2- path="+mOpenPlayer.getSource());
                mOpenPlayer.preparePlay();
            }
        }

        public void startPlay() {
            Log.d(TAG, "startPlay: path "+ mOpenPlayer.getSource());
            mOpenPlayer.startPlay();
        }

        //暂停播放
        public void pausePlay() {
            mOpenPlayer.pausePlay();
        }

        //播放跳转到指定位置
        public void seekTo(double seekTime,boolean isPlayOnSeek) {
            // This seek takes a double time and seeksTo takes a long; they go to different player
            // methods and the binder adds no conversion.
            mOpenPlayer.seekPlay(seekTime,isPlayOnSeek);
        }

        public void seeksTo(long seekTime,boolean isPlayOnSeek) {
            mOpenPlayer.seeksPlay(seekTime,isPlayOnSeek);
        }

        //重启播放
        public void resumePlay(){
            mOpenPlayer.resumePlay();
        }

        //停止播放
        public void stopPlay(){
            mOpenPlayer.stopPlay();
        }

        //关闭所有播放器相关
        public void release_play(){
            // Unlike onDestroy, which calls release(), this calls release_play() and leaves the
            // service running.
            mOpenPlayer.release_play();
        }

        //获取当前播放时间
        public long getPlayCurrentTime(){

            return mOpenPlayer.getCurrent();
        }

        //获取当前音频长度
        public long getPlayDurationTime(){
            return mOpenPlayer.getDuration();
        }

        //设置录音回调
        public void setRecorderListener(RecorderStatusListener listener) {
            // Passed straight to the shared recorder; the binder keeps no copy of the listener.
            mOpenRecorder.setRecorderStatusListener(listener);
        }

        public void setFileRecordingListener(FileRecordingListener listener) {
            mOpenRecorder.setFileRecordingListener(listener);
        }

        public void setPlayerListener(PlayerStatusListener listener) {
            mOpenPlayer.setPlayerStatusListener(listener);
        }
    }
}
