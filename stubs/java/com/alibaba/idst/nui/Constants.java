// Stand-in for com.alibaba.idst.nui.Constants of the Aliyun NUI speech SDK. This is a plain
// stand-in, not the real library: only the enums and values the app names or the stand-in
// NativeNui reports.
package com.alibaba.idst.nui;

public class Constants {

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }

    public enum VadMode {
        TYPE_P2T
    }

    /** Reported by NativeNui when a dialog starts pulling audio and when it stops. */
    public enum AudioState {
        STATE_OPEN,
        STATE_CLOSE
    }

    public enum NuiEvent {
        EVENT_SENTENCE_START,
        EVENT_ASR_PARTIAL_RESULT,
        EVENT_SENTENCE_END,
        EVENT_ASR_ERROR
    }

    /** Voiceprint events; the stand-in has none to report. */
    public enum NuiVprEvent {
    }
}
