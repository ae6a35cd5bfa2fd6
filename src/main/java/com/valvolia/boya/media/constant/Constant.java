/*
 * Gathers shared int, long and String constants for the media code: update kinds, broadcast action
 * strings, a memory limit, audio sample rates and bit depths, countdown and resolution choices,
 * voice options, channel modes and file-type codes. Groups that are stored as codes use number
 * ranges that don't overlap: channel modes start at 10001, audio file types at 1001 and the video
 * type at 2001.
 */
package com.valvolia.boya.media.constant;

public class Constant {

    /**
     * Update kinds: 1 for forced, 0 for normal.
     */
    public final static int  FORCE_UPDATE= 1;
    public final static int  NORMAL_UPDATE= 0;


    /**
     * Action strings under a shared package prefix. Sender and receiver must use exactly the same
     * string to match.
     */
    public final static String CALL_STATE_RINGING="com.valvolia.boya.record.audio.CALL_STATE_RINGING";
    public final static String CALL_STATE_OFFHOOK="com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK";
    public final static String CALL_STATE_IDLE="com.valvolia.boya.record.audio.CALL_STATE_IDLE";

    public final static String TAG_ACTION = "android.intent.action.record.service";
    public final static String ACTION_CHECK_DEV="com.valvolia.boya.record.audio.ACTION_CHECK_DEV";

    /**
     * 1024 * 1024 * 140 = 146,800,640 bytes (140 MiB). The L suffix makes the result a long.
     */
    public final static long MEMORY_LIMIT2 = 1024*1024*140L;



    /**
     * Sample rates in hertz. 24000 sits at the end of the list rather than in numeric order.
     */
    public final static int sample_rate_8000 = 8000;
    public final static int sample_rate_11025 = 11025;
    public final static int sample_rate_12000 = 12000;
    public final static int sample_rate_16000 = 16000;
    public final static int sample_rate_22050 = 22050;
    public final static int sample_rate_32000 = 32000;
    public final static int sample_rate_44100 = 44100;
    public final static int sample_rate_48000 = 48000;
    public final static int sample_rate_88200 = 88200;
    public final static int sample_rate_96000 = 96000;
    public final static int sample_rate_24000 = 24000;


    /**
     * Bits per sample.
     */
    public final static int bit_format_8 = 8;
    public final static int bit_format_16 = 16;

    public final static int bit_format_24 = 24;
    public final static int bit_format_32 = 32;


    /**
     * Countdown lengths in seconds, with 0 meaning no countdown.
     */
    public final static int countDown_0 = 0;
    public final static int countDown_3s = 3;
    public final static int countDown_5s = 5;
    public final static int countDown_10s = 10;


    /**
     * Resolution values are selection codes 0 to 2, not pixel sizes.
     */
    public final static int resolution_720p = 0;
    public final static int resolution_1080p = 1;
    public final static int resolution_4k = 2;


    public final static int voiceToText_off = 0;
    public final static int voiceToText_on = 1;


    public final static int voice_enhance_0 = 0;
    public final static int voice_enhance_1 = 1;
    public final static int voice_enhance_2 = 2;
    public final static int voice_enhance_3 = 3;



    /**
     * Grade 0 is 0. Grades 1 to 5 rise by 3 each step, from -41 up to -29.
     */
    public final static int dinoise_grade_0 = 0;
    public final static int dinoise_grade_1 = -41;
    public final static int dinoise_grade_2 = -38;
    public final static int dinoise_grade_3 = -35;
    public final static int dinoise_grade_4 = -32;
    public final static int dinoise_grade_5 = -29;

    /**
     * Low-cut choices: 0, 75, 150 and 300, each step after 75 doubling the last.
     */
    public final static int AudioLowCut_0 = 0;
    public final static int AudioLowCut_75 = 75;
    public final static int AudioLowCut_150 = 150;
    public final static int AudioLowCut_300 = 300;





    /**
     * Channel modes start at 10001, so a mode code can't equal a sample rate, bit depth or
     * file-type code above.
     */
    public final static int CHANNELMODE_AUTO = 10001;

    public final static int CHANNELMODE_STEREO = 10002;

    public final static int CHANNELMODE_MONO_LEFT = 10003;

    public final static int CHANNELMODE_MONO_RIGHT = 10004;

    public final static int CHANNELMODE_DUAL_MONO = 10005;

    /**
     * Audio file types use 1001 to 1005, and AudioSetting.getFileType's default of 0 matches none
     * of them.
     */
    public final static int FILETYPE_PCM = 1001;

    public final static int FILETYPE_WAV = 1002;

    public final static int FILETYPE_AAC = 1003;

    public final static int FILETYPE_MP3 = 1004;

    public final static int FILETYPE_TEMP = 1005;


    /**
     * The video file type starts a separate 2001 range.
     */
    public final static int FILETYPE_MP4 = 2001;

}
