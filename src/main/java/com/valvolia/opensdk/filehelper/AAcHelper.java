package com.valvolia.opensdk.filehelper;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.valvolia.opensdk.utils.LogAAR;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes the recorded samples to AAC-LC with the device's MediaCodec encoder and writes each
 * encoded frame behind its own 7-byte ADTS header, which makes a plain .aac stream.
 */
public class AAcHelper {
    private static final long TIMEOUT_US = 10000;
    /** ADTS sampling frequency indexes 0..12. */
    private static final int[] ADTS_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350};

    private MediaCodec codec;
    private OutputStream out;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private int rateIndex;
    private int channels;
    private int bytesPerSecond;
    private long queuedBytes;

    /** Starts an encoder for rate, channels and bits and creates (or empties) the file at path. */
    public synchronized void initMediacodec(String path, int rate, int channels, int bits) {
        this.channels = channels;
        bytesPerSecond = rate * channels * bits / 8;
        queuedBytes = 0;
        rateIndex = 0;
        while (rateIndex < ADTS_RATES.length - 1 && ADTS_RATES[rateIndex] > rate) {
            rateIndex++;
        }
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, channels);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            out = new BufferedOutputStream(new FileOutputStream(path));
        } catch (IOException | RuntimeException e) {
            LogAAR.e("initMediacodec: " + e);
            release();
        }
    }

    /** Feeds the first len bytes of data to the encoder and writes the frames that come out. */
    public synchronized void savaAAC(byte[] data, int len) {
        if (codec == null) {
            return;
        }
        try {
            int off = 0;
            while (off < len) {
                int index = codec.dequeueInputBuffer(TIMEOUT_US);
                if (index >= 0) {
                    ByteBuffer in = codec.getInputBuffer(index);
                    in.clear();
                    int n = Math.min(len - off, in.remaining());
                    in.put(data, off, n);
                    codec.queueInputBuffer(index, 0, n, presentationTimeUs(), 0);
                    queuedBytes += n;
                    off += n;
                }
                drain(false);
            }
        } catch (IOException | RuntimeException e) {
            LogAAR.e("savaAAC: " + e);
        }
    }

    /** Ends the stream, writes the last frames, and releases the encoder and the file. */
    public synchronized void finish() {
        if (codec == null) {
            return;
        }
        try {
            int index;
            while ((index = codec.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                drain(false);
            }
            codec.queueInputBuffer(index, 0, 0, presentationTimeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drain(true);
        } catch (IOException | RuntimeException e) {
            LogAAR.e("finish: " + e);
        }
        release();
    }

    private long presentationTimeUs() {
        return queuedBytes * 1000000L / bytesPerSecond;
    }

    /**
     * Writes every frame the encoder has ready. At the end of the stream it waits for the last
     * one, for at most about a second.
     */
    private void drain(boolean endOfStream) throws IOException {
        int waits = 0;
        while (true) {
            int index = codec.dequeueOutputBuffer(info, endOfStream ? TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++waits > 100) {
                    return;
                }
            } else if (index >= 0) {
                // The codec-specific data (the AudioSpecificConfig) is not a frame: ADTS headers
                // carry the same facts.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    ByteBuffer buf = codec.getOutputBuffer(index);
                    byte[] frame = new byte[7 + info.size];
                    writeAdtsHeader(frame, frame.length);
                    buf.position(info.offset);
                    buf.get(frame, 7, info.size);
                    out.write(frame);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /** ADTS header without CRC: MPEG-4, AAC LC, this rate and channel count, one raw block. */
    private void writeAdtsHeader(byte[] frame, int frameLength) {
        int profile = 1; // audio object type 2 (AAC LC) minus 1
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        frame[2] = (byte) ((profile << 6) | (rateIndex << 2) | (channels >> 2));
        frame[3] = (byte) (((channels & 3) << 6) | (frameLength >> 11));
        frame[4] = (byte) ((frameLength >> 3) & 0xFF);
        frame[5] = (byte) (((frameLength & 7) << 5) | 0x1F);
        frame[6] = (byte) 0xFC;
    }

    private void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (RuntimeException e) {
                LogAAR.e("stop: " + e);
            }
            codec.release();
            codec = null;
        }
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                LogAAR.e("close: " + e);
            }
            out = null;
        }
    }
}
