/*
 * Derives recording channel settings from an audio source code and the shared MediaConfig
 * singleton. For source 10001 the answer depends on the current mic. Mic 0 means two channels. For
 * any other mic, if support parameters exist, the number of entries in their channel-count array
 * decides, and more than one entry gives stereo. Without support parameters, mic 3 gives mono. The
 * other codes map to fixed results, and unknown codes keep the stereo default. show_file_type
 * turns file type codes into extensions or labels.
 */
package com.valvolia.boya.media.utils;

import com.valvolia.boya.media.MediaConfig;
import com.valvolia.opensdk.media.OpenRecorder;

public class SumUtils {

    /**
     * Channel count for video recording: 10002 gives 2, while 10003 to 10005 give 1.
     */
    public static int get_video_realy_channll(int audioSource) {
        int channll = 2;
        MediaConfig config = MediaConfig.getInstance();
        if (audioSource == 10001) {
            if (config.getCurrentMIC() != 0) {
                if (config.getSupportParam() != null) {
                    int nChannels[] = config.getSupportParam().getChannelCounts();
                    // The test counts array entries, not their values: counts {1, 2} give 2
                    // channels, while {2} alone gives 1.
                    if (nChannels.length > 1) {//设备支持双声道时
                        channll = 2;
                    } else {
                        channll = 1;
                    }
                } else {
                    if (config.getCurrentMIC() == 3) {
                        channll = 1;
                    } else {
                        channll = 2;
                    }
                }
            } else {
                channll = 2;
            }

        } else if (audioSource == 10002) {
            channll = 2;
        } else if (audioSource == 10003) {

            channll = 1;
        } else if (audioSource == 10004) {
            channll = 1;
        } else if (audioSource == 10005) {
            channll = 1;
        }

        return channll;
    }

    /**
     * Same as get_video_realy_channll for 10001, but here 10003 and 10004 give 2 channels and only
     * 10005 gives 1. The early returns for 10001 yield the same values that falling through would.
     */
    public static int get_realy_channll(int audioSource) {
        int channll = 2;
        MediaConfig config = MediaConfig.getInstance();
        if (audioSource == 10001) {
            if (config.getCurrentMIC() == 0) {
                channll = 2;
                return channll;
            } else {
                if (config.getSupportParam() != null) {
                    int nChannels[] = config.getSupportParam().getChannelCounts();
                    if (nChannels.length > 1) {//设备支持双声道时
                        channll = 2;
                    } else {
                        channll = 1;
                    }
                    return channll;
                } else {
                    if (config.getCurrentMIC() == 3) {
                        channll = 1;
                    } else {
                        channll = 2;
                    }
                    return channll;
                }
            }
        } else if (audioSource == 10002) {
            channll = 2;
        } else if (audioSource == 10003) {

            channll = 2;
        } else if (audioSource == 10004) {
            channll = 2;
        } else if (audioSource == 10005) {
            channll = 1;
        }

        return channll;
    }

    /**
     * 当前输入设备支持的声道数
     *
     * @return 1 为单声道，2 为立体声
     */
    public static int get_device_support_channel() {
        // Ignores any audio source and reads only MediaConfig.
        int channll = 2;
        MediaConfig config = MediaConfig.getInstance();
        if (config.getCurrentMIC() == 0) {
            channll = 2;
        } else {
            if (config.getSupportParam() != null) {
                int nChannels[] = config.getSupportParam().getChannelCounts();
                if (nChannels.length > 1) {//设备支持双声道时
                    channll = 2;
                } else {
                    channll = 1;
                }
            } else {
                // With no support parameters, any non-zero mic reports 1 here, unlike the
                // source-based methods, which report 1 only for mic 3.
                channll = 1;
            }
        }
        return channll;
    }

    /**
     * Mirrors the channel-count rules for 10001, with one channel mapped to CHANNEL_DUAL_MONO
     * instead of a mono count. 10003 records the left channel, 10004 the right and 10005 dual
     * mono, while 10002 or any unknown code gives stereo.
     */
    public static OpenRecorder.ChannelMode get_save_channll_mode(int audioSource) {
        OpenRecorder.ChannelMode channelMode = OpenRecorder.ChannelMode.CHANNEL_STEREO;
        MediaConfig config = MediaConfig.getInstance();
        if (audioSource == 10001) {
            if (config.getCurrentMIC() == 0) {
                channelMode = OpenRecorder.ChannelMode.CHANNEL_STEREO;
            } else {
                if (config.getSupportParam() != null) {
                    int nChannels[] = config.getSupportParam().getChannelCounts();
                    if (nChannels.length > 1) {//设备支持双声道时
                        channelMode = OpenRecorder.ChannelMode.CHANNEL_STEREO;
                    } else {
                        channelMode = OpenRecorder.ChannelMode.CHANNEL_DUAL_MONO;
                    }
                } else {
                    if (config.getCurrentMIC() == 3) {
                        channelMode = OpenRecorder.ChannelMode.CHANNEL_DUAL_MONO;
                    } else {
                        channelMode = OpenRecorder.ChannelMode.CHANNEL_STEREO;
                    }

                }
            }
        } else if (audioSource == 10002) {
            channelMode = OpenRecorder.ChannelMode.CHANNEL_STEREO;
        } else if (audioSource == 10003) {
            channelMode = OpenRecorder.ChannelMode.CHANNEL_MONO_LEFT;
        } else if (audioSource == 10004) {
            channelMode = OpenRecorder.ChannelMode.CHANNEL_MONO_RIGHT;
        } else if (audioSource == 10005) {
            channelMode = OpenRecorder.ChannelMode.CHANNEL_DUAL_MONO;
        }

        return channelMode;
    }

    /**
     * 文件类型处理
     *
     * @param nType 文件类型
     * @param nPos  true 返回扩展名，false 返回大写类型名
     * @return 未知类型时为 null
     */
    public static String show_file_type(int nType, boolean nPos) {
        // The extensions match MediaUtil.getFileTypeShow, but an unknown code yields null here
        // rather than an empty string.
        String showStr = null;
        if (nPos) {
            if (nType == 1001) {
                showStr = ".pcm";
            } else if (nType == 1002) {
                showStr = ".wav";
            } else if (nType == 1003) {
                showStr = ".aac";
            } else if (nType == 1004) {
                showStr = ".mp3";
            } else if (nType == 2001) {
                showStr = ".mp4";
            }
        } else {
            if (nType == 1001) {
                showStr = "PCM";
            } else if (nType == 1002) {
                showStr = "WAV";
            } else if (nType == 1003) {
                showStr = "AAC";
            } else if (nType == 1004) {
                showStr = "MP3";
            } else if (nType == 2001) {
                showStr = "MP4";
            }
        }

        return showStr;
    }



}
