// Stand-in for com.alibaba.idst.nui.INativeNuiCallback of the Aliyun NUI speech SDK. This is a
// plain stand-in, not the real library: the callbacks that SpeechTranscriber implements.
package com.alibaba.idst.nui;

public interface INativeNuiCallback {

    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    /** Fills buffer with up to len bytes of PCM and returns how many it wrote (0 or less: none). */
    int onNuiNeedAudioData(byte[] buffer, int len);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float val);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);
}
