/*
 * Wraps a single NativeNui speech-recognition session as a lazily created singleton. doInit builds
 * init parameters from an Auth ticket, initializes the engine and applies streaming settings.
 * start() then opens a dialog only if initialization succeeded. The engine calls back into this
 * object: audio requests and state changes go to the registered INuiCallback, and recognized text
 * is forwarded to it too. At each sentence end, a task on a single-thread executor appends an SRT
 * cue to srtPath. Callers should set the listener and path before start().
 */
package com.valvolia.boya.subtitle.srt;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.valvolia.boya.subtitle.token.Auth;
import com.valvolia.boya.subtitle.token.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeechTranscriber implements INativeNuiCallback {

    private static final String TAG = "SpeechTranscriber";
    private Context sContext;
    private String srtPath;

    /**
     * Optional listener. Every forward checks it for null, so events are dropped and audio
     * requests answer 0 while it is unset.
     */
    private INuiCallback iNuiCallback;

    public void setINuiCallback(INuiCallback iNuiCallback) {
        this.iNuiCallback = iNuiCallback;
    }

    public interface INuiCallback {

        void onNuiEventCallback(int nuiEvent, String result);

        int onNuiNeedAudioData(byte[] buffer, int len);

        void onNuiAudioStateChanged(Constants.AudioState state);

    }

    private NativeNui nui_instance = new NativeNui();
    /**
     * Set only when initialize returns 0. While it is false, start() does nothing.
     */
    private boolean mInit = false;


    private SpeechTranscriber() {
    }

    /**
     * The holder class loads on the first getInstance call, so the JVM's class-initialization
     * rules create the instance lazily and exactly once.
     */
    private static class SpeechTranscriberHolder {
        private final static SpeechTranscriber sINSTANCE = new SpeechTranscriber();
    }

    public static SpeechTranscriber getInstance() {
        return SpeechTranscriberHolder.sINSTANCE;
    }


    /**
     * Each call creates a fresh debug directory named after the current time in milliseconds. It
     * reuses any existing executor, and setParams runs whatever initialize returned.
     */
    public void doInit(Context context) {
        sContext = context.getApplicationContext();
        String assetPath = CommonUtils.getModelPath(sContext);
        Log.i(TAG, "use workspace " + assetPath);
        String debugPath = sContext.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        Utils.createDir(debugPath);

        // Reused across repeated doInit calls, so every SRT write runs on one thread in submission
        // order.
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        int ret = nui_instance.initialize(this, genInitParams(assetPath, debugPath), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        Log.i(TAG, "result = " + ret);
        if (ret == 0) {
            mInit = true;
        }
        nui_instance.setParams(genParams());
    }


    /**
     * Asks for partial results, punctuation, inverse text normalization, a max_sentence_silence of
     * 800, word info and 16000 Hz opus audio. On a JSON error it returns an empty string.
     */
    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("enable_intermediate_result", true);
            nls_config.put("enable_punctuation_prediction", true);
            nls_config.put("enable_inverse_text_normalization", true);
            nls_config.put("max_sentence_silence", 800);
            nls_config.put("enable_words", true);
            nls_config.put("sample_rate", 16000);
            nls_config.put("sr_format", "opus");

            JSONObject tgt = new JSONObject();
            tgt.put("nls_config", nls_config);
            tgt.put("service_type", 4);

            params = tgt.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The result starts from the ticket returned by Auth, so app_key and token come from that
     * object. It then adds the gateway URL, device id, workspace and debug path, and a JSON error
     * leaves the string empty.
     */
    private String genInitParams(String assetPath, String debugPath) {
        String str = "";
        try {
            JSONObject object = Auth.getAliYunTicket();
            object.put("app_key", object.getString("app_key"));
            object.put("token", object.getString("token"));
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("device_id", Utils.getDeviceId());
            object.put("workspace", assetPath);
            object.put("debug_path", debugPath);
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The init params carry the app key and token, so only their presence is logged
        Log.i(TAG, "InsideUserContext: " + (str.isEmpty() ? "empty" : "generated"));
        return str;
    }

    /**
     * Uses push-to-talk VAD mode with the dialog parameters below, and logs the engine's return
     * code.
     */
    public void start() {
        if (mInit) {
            int ret = nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
            Log.e(TAG, "start done with " + ret);
        }
    }

    public void pause() {
    }

    public void resume() {
        nui_instance.resumeDialog();
    }

    public void stop() {
        long ret = nui_instance.stopDialog();
        Log.e(TAG, "cancel dialog " + ret + " end");
    }

    /**
     * No fields are put, so a successful serialization yields an empty JSON object.
     */
    private String genDialogParams() {
        String params = "";
        try {
            JSONObject dialog_params = new JSONObject();
            params = dialog_params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "dialog params: " + params);
        return params;
    }

    /**
     * The queued write reads this field when it runs, not when the sentence ends, so changing it
     * in between redirects that cue.
     */
    public void setSrtPath(String path) {
        this.srtPath = path;
    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent event, final int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult) {
        Log.e(TAG, "event=" + event);

        // Sentence end appends a cue. At start, listeners get an empty string instead of text.
        if (event == Constants.NuiEvent.EVENT_SENTENCE_START) { //检测到语音的开始
            try {
                YuYinBean yuYinBean = JSON.parseObject(asrResult.asrResult, YuYinBean.class);
                Log.e(TAG, "EVENT_SENTENCE_START: " + asrResult.asrResult);

                if (iNuiCallback != null) {
                    iNuiCallback.onNuiEventCallback(resultCode, "");
                }
            } catch (Exception e) {
                Log.e(TAG, "onNuiEventCallback: " + e.getMessage());
            }
        } else if (event == Constants.NuiEvent.EVENT_SENTENCE_END) {//检测到语音的结束
            try {
                YuYinBean yuYinBean = JSON.parseObject(asrResult.asrResult, YuYinBean.class);
                Log.e(TAG, "EVENT_SENTENCE_END: " + asrResult.asrResult);
                // Queuing moves file I/O off the engine's callback thread and keeps cues in event
                // order. The cue number comes from the payload index.
                executorService.submit(() -> writeAsr(srtPath, yuYinBean));

                if (iNuiCallback != null) {
                    iNuiCallback.onNuiEventCallback(resultCode, yuYinBean.getPayload().getResult());
                }
            } catch (Exception e) {
                Log.e(TAG, "onNuiEventCallback: " + e.getMessage());
            }
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            Log.e(TAG, "EVENT_ASR_ERROR: errorCode " + resultCode);
        } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {//识别到中间结果
            // This branch has no try block, so a parse or payload exception leaves this method.
            YuYinBean yuYinBean = JSON.parseObject(asrResult.asrResult, YuYinBean.class);
            Log.e(TAG, "EVENT_ASR_PARTIAL_RESULT: " + asrResult.asrResult);
            if (iNuiCallback != null) {
                iNuiCallback.onNuiEventCallback(resultCode, yuYinBean.getPayload().getResult());
            }
        }
    }

    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        if (iNuiCallback != null) {
            return iNuiCallback.onNuiNeedAudioData(buffer, len);
        }
        return 0;
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        if (iNuiCallback != null) {
            iNuiCallback.onNuiAudioStateChanged(state);
        }
    }

    @Override
    public void onNuiAudioRMSChanged(float val) {
        Log.e(TAG, "onNuiAudioRMSChanged vol " + val);
    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
        Log.e(TAG, "onNuiVprEventCallback event " + event);
    }


    private ExecutorService executorService;

    /**
     * synchronized makes concurrent callers on this instance write one at a time. Any exception
     * from formatting or file I/O is only logged.
     */
    private synchronized void writeAsr(String path, YuYinBean yuYinBean) {
        try {
            AliYuYin2SrtUtils.aliYuYin2srt(yuYinBean.getPayload(), path);
        } catch (Exception e) {
            Log.e(TAG, "run: " + e.getMessage());
        }
    }

}
