/*
 * Maps an audio type code (10001 to 10005) to channel settings: an output channel count, an input
 * channel count and an OpenRecorder channel mode. All three use the same rule for 10001, read from
 * the AppConfig singleton, and fall back to 2 channels or stereo for any other code.
 */
package com.valvolia.libraryjiayzsdk.utils;

import com.valvolia.libraryjiayzsdk.db.AppConfig;
import com.calsabex.opensdk.media.OpenRecorder;

public class SumUtils {

    /**
     * 获取输出的声道相应的声道数量
     * @param type
     * @return
     */
    public static int get_video_realy_channll(int type){

        int channll = 2;
        AppConfig mAppConfig = AppConfig.getInstance();
        // For 10001, microphone 0 is stereo. Otherwise, when getSupportParam is set, the supported
        // channel counts decide: more than one entry gives 2, else 1. Without it, microphone 3
        // gives 1 and any other microphone gives 2.
        if (type == 10001) {

            if (mAppConfig.getCurrentMIC() == 0) {
                channll = 2;
            } else {

                //判断支持的音频通道数量，
                if (mAppConfig.getSupportParam() != null){

                    channll = mAppConfig.getSupportParam().getChannelCounts().length > 1 ? 2 : 1;
                }else {

                    channll = mAppConfig.getCurrentMIC() == 3 ? 1 : 2;
                }
            }

        } else if (type == 10002) {
            channll = 2;
        } else if (type == 10003 || type == 10004 || type == 10005) {
            channll = 1;
        }
        return channll;
    }

    /**
     * 音频输入相应的声道选择
     * @param type
     * @return
     */
    public static int get_realy_channll(int type){

        int channll = 2;
        AppConfig mAppConfig = AppConfig.getInstance();
        if (type == 10001) {

            if (mAppConfig.getCurrentMIC() == 0) {
                channll = 2;
            } else {
                //判断支持的音频通道数量，
                if (mAppConfig.getSupportParam() != null){

                    channll = mAppConfig.getSupportParam().getChannelCounts().length > 1 ? 2 : 1;
                }else {
                    channll = mAppConfig.getCurrentMIC() == 3 ? 1 : 2;
                }

            }

        } else if (type == 10002 || type == 10003 || type == 10004) {
            channll = 2;
        } else if (type == 10005) {

            channll = 1;
        }
        return channll;
    }


    /**
     * 存录屏channllMode保存数据
     * @param type
     * @return
     */
    public static OpenRecorder.ChannelMode get_save_channll_mode(int type) {

        OpenRecorder.ChannelMode mode = OpenRecorder.ChannelMode.channel_STEREO;
        AppConfig mAppConfig = AppConfig.getInstance();
        if (type == 10001) {

            if (mAppConfig.getCurrentMIC() == 0){
                mode = OpenRecorder.ChannelMode.channel_STEREO;
            }else {

                //判断支持的音频通道数量，
                if (mAppConfig.getSupportParam() != null){

                    // Follows the count rule, but where a count would be 1 this returns
                    // channel_DUAL_MONO rather than a single-side mode; only 10003 and 10004 below
                    // pick the left or right mono mode.
                    mode = mAppConfig.getSupportParam().getChannelCounts().length > 1 ? OpenRecorder.ChannelMode.channel_STEREO : OpenRecorder.ChannelMode.channel_DUAL_MONO;
                }else {
                    mode = mAppConfig.getCurrentMIC() == 3 ? OpenRecorder.ChannelMode.channel_DUAL_MONO : OpenRecorder.ChannelMode.channel_STEREO;
                }

            }

        } else if (type == 10002) {
            mode = OpenRecorder.ChannelMode.channel_STEREO;
        } else if (type == 10003){

            mode = OpenRecorder.ChannelMode.channel_MONO_LEFT;
        } else if (type == 10004){

            mode = OpenRecorder.ChannelMode.channel_MONO_RIGHT;
        } else if (type == 10005) {

            mode = OpenRecorder.ChannelMode.channel_DUAL_MONO;
        }
        return mode;
    }
}
