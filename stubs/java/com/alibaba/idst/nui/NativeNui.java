// Stand-in for com.alibaba.idst.nui.NativeNui of the Aliyun NUI speech SDK. This is a plain
// stand-in, not the real library: no speech service is contacted and no words are recognised.
// After startDialog it pulls the PCM the app feeds through onNuiNeedAudioData (16-bit mono
// little-endian at "sample_rate", 16000 unless setParams names another), finds sentences as
// stretches of sound between silences (20 ms frames whose RMS level reaches about -40 dBFS; a
// sentence ends after "max_sentence_silence" ms without such a frame, 800 unless setParams names
// another) and reports them as a recogniser would: EVENT_SENTENCE_START when a stretch begins,
// EVENT_ASR_PARTIAL_RESULT every 200 ms while it lasts, EVENT_SENTENCE_END when it ends. Each
// event's AsrResult holds {"header":{"name":...},"payload":{"index":n,"begin_time":ms,"time":ms,
// "result":text}}: index counts sentences from 1, begin_time is where the sentence starts and time
// where the event stands (the sentence's end for EVENT_SENTENCE_END), both in milliseconds of
// audio fed since startDialog. The text says only which sentence it is ("sentence 1"); it is empty
// at the start of a sentence.
// Return codes: 0 done; -1 not initialized; -2 a dialog is already running; -3 no dialog running.
package com.alibaba.idst.nui;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NativeNui {

    private static final Logger LOG = Logger.getLogger("NativeNui");
    private static final int FRAME_MS = 20;
    private static final int PARTIAL_EVERY_MS = 200;
    /** RMS of a 16-bit frame at about -40 dBFS. */
    private static final double VOICE_RMS = 328;
    private static final long IDLE_SLEEP_MS = 10;

    private INativeNuiCallback callback;
    private volatile int sampleRate = 16000;
    private volatile int maxSentenceSilenceMs = 800;
    private Dialog dialog;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return 0;
    }

    /** Reads "max_sentence_silence" and "sample_rate" where the JSON names them. */
    public int setParams(String params) {
        if (params != null) {
            Integer silence = intParam(params, "max_sentence_silence");
            if (silence != null && silence > 0) maxSentenceSilenceMs = silence;
            Integer rate = intParam(params, "sample_rate");
            if (rate != null && rate > 0) sampleRate = rate;
        }
        return 0;
    }

    public synchronized int startDialog(Constants.VadMode mode, String params) {
        if (callback == null) return -1;
        if (dialog != null && dialog.thread.isAlive()) return -2;
        dialog = new Dialog(callback, sampleRate, maxSentenceSilenceMs);
        dialog.thread.start();
        return 0;
    }

    /** Nothing pauses a dialog here, so a running dialog simply goes on. */
    public synchronized int resumeDialog() {
        return dialog != null && dialog.thread.isAlive() ? 0 : -3;
    }

    /** Ends the dialog thread, which first ends an open sentence. */
    public synchronized int stopDialog() {
        Dialog running = dialog;
        dialog = null;
        if (running == null || !running.thread.isAlive()) return -3;
        running.stopping = true;
        if (running.thread != Thread.currentThread()) {
            try {
                running.thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return 0;
    }

    private static Integer intParam(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?(\\d+)").matcher(json);
        return m.find() ? Integer.valueOf(m.group(1)) : null;
    }

    private static class Dialog implements Runnable {
        final Thread thread = new Thread(this, "NativeNui-dialog");
        volatile boolean stopping;
        private final INativeNuiCallback cb;
        private final int frameBytes;
        private final int silenceMs;
        private long framesDone;
        private int index;
        private boolean inSentence;
        private long beginMs, lastVoiceEndMs, lastPartialMs;

        Dialog(INativeNuiCallback cb, int rate, int silenceMs) {
            this.cb = cb;
            this.frameBytes = rate * FRAME_MS / 1000 * 2;
            this.silenceMs = silenceMs;
        }

        @Override
        public void run() {
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            byte[] buffer = new byte[frameBytes];
            byte[] frame = new byte[frameBytes];
            int filled = 0;
            try {
                while (!stopping) {
                    int n = cb.onNuiNeedAudioData(buffer, buffer.length);
                    if (n <= 0) {
                        Thread.sleep(IDLE_SLEEP_MS);
                        continue;
                    }
                    for (int i = 0; i < Math.min(n, buffer.length); i++) {
                        frame[filled++] = buffer[i];
                        if (filled == frameBytes) {
                            onFrame(frame);
                            filled = 0;
                        }
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "audio callback failed; dialog ends", e);
            } finally {
                if (inSentence) endSentence();
                cb.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
            }
        }

        private void onFrame(byte[] frame) {
            long startMs = framesDone * FRAME_MS;
            long endMs = startMs + FRAME_MS;
            framesDone++;
            double sum = 0;
            for (int i = 0; i + 1 < frame.length; i += 2) {
                int s = (short) ((frame[i] & 0xff) | (frame[i + 1] << 8));
                sum += (double) s * s;
            }
            boolean voiced = Math.sqrt(sum / (frame.length / 2)) >= VOICE_RMS;
            if (voiced) {
                if (!inSentence) {
                    inSentence = true;
                    index++;
                    beginMs = startMs;
                    lastPartialMs = startMs;
                    report(Constants.NuiEvent.EVENT_SENTENCE_START, "SentenceBegin", startMs, "");
                }
                lastVoiceEndMs = endMs;
                if (endMs - lastPartialMs >= PARTIAL_EVERY_MS) {
                    lastPartialMs = endMs;
                    report(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, "TranscriptionResultChanged", endMs, text());
                }
            } else if (inSentence && endMs - lastVoiceEndMs >= silenceMs) {
                endSentence();
            }
        }

        private void endSentence() {
            inSentence = false;
            report(Constants.NuiEvent.EVENT_SENTENCE_END, "SentenceEnd", lastVoiceEndMs, text());
        }

        private String text() {
            return "sentence " + index;
        }

        private void report(Constants.NuiEvent event, String name, long timeMs, String result) {
            String json = "{\"header\":{\"name\":\"" + name + "\"},\"payload\":{\"index\":" + index
                    + ",\"begin_time\":" + beginMs + ",\"time\":" + timeMs + ",\"result\":\"" + result + "\"}}";
            try {
                cb.onNuiEventCallback(event, 0, 0, null, new AsrResult(json));
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "event callback failed for " + event, e);
            }
        }
    }
}
