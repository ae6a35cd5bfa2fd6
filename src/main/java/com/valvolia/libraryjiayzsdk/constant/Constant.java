/*
 * Holds the shared constants of the SDK. String action names tag recording, playback, setting and
 * call-state commands, and int codes stand for channel modes, file types, sample rates,
 * noise-reduction grades, low-cut values, voice-enhance levels, bit depths and video resolutions.
 * Each group of int codes uses its own range or values, so a code from one group does not equal a
 * code from another. Examples are 10001–10005 for channel modes and 1001–1004 or 2001 for file
 * types.
 */
package com.valvolia.libraryjiayzsdk.constant;

/**
 * Description : 声明常量
 */
public class Constant {

    /**
     * Unlike the other actions, this name does not share the com.valvolia.boya.record.audio
     * prefix.
     */
    public static final  String TAG_ACTION = "android.intent.action.record.service";

	/** 手机来电可能的状态 CALL_STATE_RINGING 响铃 CALL_STATE_OFFHOOK接听 CALL_STATE_IDLE 挂断 */
	public static final String CALL_STATE_RINGING = "com.valvolia.boya.record.audio.CALL_STATE_RINGING";
	/**
	 * The three call-state strings differ only in their last segment, which matches the constant's
	 * name.
	 */
	public static final String CALL_STATE_OFFHOOK = "com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK";
	public static final String CALL_STATE_IDLE = "com.valvolia.boya.record.audio.CALL_STATE_IDLE";

	/** 初始化 */
	public static final String ACTION_REC_INIT = "com.valvolia.boya.record.audio.ACTION_REC_INIT";
	/** 开始录制 */
	public static final String ACTION_REC_START = "com.valvolia.boya.record.audio.ACTION_REC_START";
	/** 恢复录制 */
	public static final String ACTION_REC_RESUME = "com.valvolia.boya.record.audio.ACTION_REC_RESUME";
	/** 暂停录制 */
	public static final String ACTION_REC_PAUSE = "com.valvolia.boya.record.audio.ACTION_REC_PAUSE";
	/** 停止录制 */
	public static final String ACTION_REC_STOP = "com.valvolia.boya.record.audio.ACTION_REC_STOP";

	/** 开始试听 */
	public static final String ACTION_REC_START_PLAY = "com.valvolia.boya.record.audio.ACTION_REC_START_PLAY";
	/** 停止试听 */
	public static final String ACTION_REC_STOP_PLAY = "com.valvolia.boya.record.audio.ACTION_REC_STOP_PLAY";

	/** 灵敏度设置 */
	public static final String ACTION_SET_GAIN = "com.valvolia.boya.record.audio.ACTION_SET_GAIN";
	/** 低截设置 */
	public static final String ACTION_SET_LC = "com.valvolia.boya.record.audio.ACTION_SET_LC";
	/**
	 * Built the same way as the other setting actions: a shared prefix followed by the constant's
	 * name.
	 */
	public static final String ACTION_SET_RS = "com.valvolia.boya.record.audio.ACTION_SET_RS";
	/** 降噪设置 */
	public static final String ACTION_SET_JZ = "com.valvolia.boya.record.audio.ACTION_SET_JZ";


	/** 开始播放 */
	public static final String ACTION_PLAY_START = "com.valvolia.boya.record.audio.ACTION_PLAY_START";
	/** 停止播放 */
	public static final String ACTION_PLAY_STOP = "com.valvolia.boya.record.audio.ACTION_PLAY_STOP";
	/** 暂停播放 */
	public static final String ACTION_PLAY_PAUSE = "com.valvolia.boya.record.audio.ACTION_PLAY_PAUSE";
	/** 恢复播放 */
	public static final String ACTION_PLAY_RESUME = "com.valvolia.boya.record.audio.ACTION_PLAY_RESUME";
	/** 播放跳转 */
	public static final String ACTION_PLAY_SEEK = "com.valvolia.boya.record.audio.ACTION_PLAY_SEEK";
	/**  录音重新录制*/
	public static final String ACTION_RECORD_RESTART = "com.valvolia.boya.record.audio.ACTION_RECORD_RESTART";

	/** 检查设备*/
	public static final String ACTION_CHACK_DEV = "com.valvolia.boya.record.audio.ACTION_CHACK_DEV";

	/**
	 * The channel modes run from 10001 to 10005, one step apart, so their values stay clear of the
	 * file-type codes.
	 */
	public static final int CHANNELMODE_AUTO = 10001;

	public static final int CHANNELMODE_STEREO = 10002;

	public static final int CHANNELMODE_MONO_LEFT = 10003;

	public static final int CHANNELMODE_MONO_RIGHT = 10004;

	public static final int CHANNELMODE_DUAL_MONO = 10005;


	/**
	 * The first four file types are numbered from 1001 in steps of one. MP4 alone sits in the 2000
	 * series.
	 */
	public static final int FILETYPE_PCM = 1001;

	public static final int FILETYPE_WAV = 1002;

	public static final int FILETYPE_AAC = 1003;

	public static final int FILETYPE_MP3 = 1004;

	public static final int FILETYPE_MP4 = 2001;


	/**
	 * Each sample-rate constant's value equals the number in its name. The list is not sorted, so
	 * do not rely on the order in which they are declared.
	 */
	public static final int sample_rate_48000 = 48000;

	public static final int sample_rate_32000 = 32000;

	public static final int sample_rate_8000 = 8000;

	public static final int sample_rate_16000 = 16000;

	public static final int sample_rate_24000 = 24000;

	public static final int sample_rate_12000 = 12000;

	public static final int sample_rate_22050 = 22050;

	public static final int sample_rate_11025 = 11025;

	public static final int sample_rate_96000 = 96000;

	public static final int sample_rate_44100 = 44100;

	public static final int sample_rate_88200 = 88200;

	/**
	 * Grade 0 is 0. Grades 1 to 5 fall by 5 from -20, so grade n equals -15 - 5n: grade 3 gives
	 * -15 - 15 = -30.
	 */
	public static final int dinoise_grade_0 = 0;

	public static final int dinoise_grade_1 = -20;

	public static final int dinoise_grade_2 = -25;

	public static final int dinoise_grade_3 = -30;

	public static final int dinoise_grade_4 = -35;

	public static final int dinoise_grade_5 = -40;

	/**
	 * The low-cut values are 0, 75, 150 and 300, each equal to the number in its name, and are
	 * declared out of order.
	 */
	public static final int AudioLowCut_300 = 300;

	public static final int AudioLowCut_0 = 0;

	public static final int AudioLowCut_75 = 75;

	public static final int AudioLowCut_150 = 150;

	/**
	 * The enhance levels 0 to 3 use the level number as their value.
	 */
	public static final int voice_enhance_0 = 0;

	public static final int voice_enhance_1 = 1;

	public static final int voice_enhance_2 = 2;

	public static final int voice_enhance_3 = 3;

	/**
	 * Each bit-format value is the number of bits in its name: 8, 16, 24 or 32.
	 */
	public static final int bit_format_16 = 16;

	public static final int bit_format_24 = 24;

	public static final int bit_format_32 = 32;

	public static final int bit_format_8 = 8;

	/**
	 * The resolution codes rise with size: 720p is 0, 1080p is 1 and 4k is 2, even though 720p is
	 * declared last.
	 */
	public static final int resolution_1080p = 1;

	public static final int resolution_4k = 2;

	public static final int resolution_720p = 0;

}
