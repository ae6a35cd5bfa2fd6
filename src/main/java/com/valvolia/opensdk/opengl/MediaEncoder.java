/*
 * Records one file through Mp4Writer, which owns the file, and two MediaCodec encoders.
 * startRecord opens the writer and the AAC encoder, and, when a picture size is set, an H.264
 * encoder whose input surface goes to Camera2Manager and whose output a thread of its own writes
 * as it comes. putPCMData turns each chunk into 16-bit samples, queues them and writes what the
 * AAC encoder returns. finish runs on its own thread: it detaches the surface, ends both encoders,
 * appends the movie box, releases everything and posts onMediaRecordComplete to the main thread. A
 * later startRecord waits for that thread before it reuses the fields.
 */
package com.valvolia.opensdk.opengl;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.valvolia.opensdk.opengl.camera2.Camera2Manager;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Records one MP4 file: the sound handed to putPCMData, encoded to AAC, and while the camera
 * sends frames, the picture, encoded to H.264 from a MediaCodec input surface that joins the
 * camera's preview session. The samples go into the file as they come out of the encoders and
 * the movie header is written when recording stops, so the file holds the tracks that got
 * samples: with no camera frames it is a sound-only MP4. The file stays under 4 GB (its sample
 * offsets are 32-bit); reaching that ends the recording as a limit stop.
 */
public class MediaEncoder {
    private static final String TAG = "MediaEncoder";
    /**
     * Kept below 2^32 (4,294,967,296) so every sample offset fits the 32-bit entries that trak
     * writes into stco.
     */
    private static final long MAX_FILE_BYTES = 4000L * 1000 * 1000;
    /**
     * Every dequeue waits at most 10 ms; the end-of-stream loops allow 100 such waits, about one
     * second.
     */
    private static final long TIMEOUT_US = 10000;
    /**
     * The AAC sampling frequency indexes 0..12; audioSpecificConfig takes the first one not above
     * the rate, so 44100 gives 4 and 45000 also gives 4 (44100), while anything under 7350 gives
     * 12.
     */
    private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350};

    /** Calls come on the main thread, except onMediaTime, which comes with the sound. */
    public interface OnMediaInfoListener {
        void onMediaRecordStart();

        /** The file is complete; isLimit: recording stopped because the file reached 4 GB. */
        void onMediaRecordComplete(boolean isLimit);

        /** Milliseconds recorded so far. */
        void onMediaTime(int time);
    }

    private final Context context;
    /**
     * Posts onMediaRecordComplete to the main thread from the finish thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held by putPCMData and by the finish thread around endAudio, so the end of stream is queued
     * only after a running putPCMData returns, and the two never use the audio encoder at once.
     */
    private final Object audioLock = new Object();
    /**
     * Only drainAudio uses it, and every call of drainAudio runs under audioLock.
     */
    private final MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
    private OnMediaInfoListener listener;

    private String path;
    private int width;
    private int height;
    private int degree;
    private int fps;
    private int bitRate;
    private int sampleRate;
    private int channels;
    private int bits;

    private Mp4Writer writer;
    private Mp4Writer.Track audioTrack;
    private Mp4Writer.Track videoTrack;
    private MediaCodec audioCodec;
    private MediaCodec videoCodec;
    private Surface inputSurface;
    private Thread videoThread;
    /**
     * Bytes of 16-bit PCM queued so far; pcmTimeUs derives each presentation time from it.
     */
    private long pcmBytes;
    /**
     * Read by the sound thread in putPCMData; finish clears it, which stops feeding mid-chunk.
     */
    private volatile boolean recording;
    /**
     * Set by endVideo; from then on drainVideo counts its empty waits in endWaits and stops after
     * 100.
     */
    private volatile boolean endRequested;
    private int endWaits;
    /**
     * The thread of the last finish; startRecord joins it before it opens a new file.
     */
    private volatile Thread finishThread;

    public MediaEncoder(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnMediaInfoListener(OnMediaInfoListener listener) {
        this.listener = listener;
    }

    /**
     * The file and its tracks: the picture width x height turned by degree when played, at fps
     * frames a second and bitRate bits a second (width or height 0: no picture); the sound as
     * the PCM that putPCMData gets, at sampleRate, channels and bits (16, 24 or 32 bit
     * little-endian integers).
     */
    public void init(String path, int width, int height, int degree, int fps, int bitRate,
                     int sampleRate, int channels, int bits) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.degree = degree;
        // An fps of zero or less becomes 30.
        this.fps = fps > 0 ? fps : 30;
        this.bitRate = bitRate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bits = bits;
    }

    /** Opens the file and the encoders; onMediaRecordStart follows when they run. */
    public void startRecord() {
        // Ignored while a recording runs, or before init has given a path.
        if (recording || path == null) {
            return;
        }
        // Waits until the previous recording's finish thread has written its file and released its
        // encoders, since that thread still uses writer, audioCodec and videoCodec; an interrupt
        // returns without starting and keeps the interrupt flag set.
        Thread previous = finishThread;
        if (previous != null) {
            try {
                previous.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        try {
            writer = new Mp4Writer(path);
            // The computed AudioSpecificConfig gives the track a config from the start; drainAudio
            // replaces it with the encoder's own when one comes out.
            audioTrack = writer.addAudio(sampleRate, channels, audioSpecificConfig());
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            // 64 kb/s per channel, the same figure mp4a writes as maximum and average bit rate
            // into the esds box.
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels);
            audioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            audioCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            audioCodec.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecord: " + e);
            // Closes the writer and frees whatever was opened; onMediaRecordStart is not called.
            release();
            return;
        }
        // A failed picture encoder only logs, leaving a sound-only file.
        if (width > 0 && height > 0) {
            startVideo();
        }
        // Reset before recording turns true, so the first queued buffer gets time 0.
        pcmBytes = 0;
        recording = true;
        if (listener != null) {
            listener.onMediaRecordStart();
        }
    }

    /** The picture track, when the device gives an H.264 encoder with an input surface. */
    private void startVideo() {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // With no bit rate given, width * height * 4 is used: 1280 x 720 gives 3,686,400 b/s.
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate > 0 ? bitRate : width * height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
            // A key frame every second, which stss lists as sync samples.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            videoCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            videoCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = videoCodec.createInputSurface();
            if (inputSurface == null) {
                throw new IllegalStateException("no input surface");
            }
            videoCodec.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "no picture track: " + e);
            // No video track has been added yet, so the writer stays sound-only.
            if (videoCodec != null) {
                videoCodec.release();
                videoCodec = null;
            }
            inputSurface = null;
            return;
        }
        videoTrack = writer.addVideo(width, height, degree);
        // Reset for this recording, since a previous recording may have left them set.
        endRequested = false;
        endWaits = 0;
        // The drain thread starts before the camera gets the surface, so output is taken from the
        // first frame on.
        videoThread = new Thread(this::drainVideo, "MediaEncoder-video");
        videoThread.start();
        Camera2Manager.getInstance(context).setRecordSurface(inputSurface);
    }

    /** Encodes the first size bytes of data, the sound recorded since the last call. */
    public void putPCMData(byte[] data, int size) {
        // Chunks before startRecord, after finish, or with null data are dropped.
        if (!recording || data == null) {
            return;
        }
        synchronized (audioLock) {
            // Null after release or a failed start.
            if (audioCodec == null) {
                return;
            }
            // size is clamped to the array length before the conversion.
            byte[] pcm = to16Bit(data, Math.min(size, data.length));
            try {
                int off = 0;
                // When recording turns false mid-chunk (a stop, or the 4 GB limit reached in
                // write), the rest of the chunk is dropped.
                while (off < pcm.length && recording) {
                    int index = audioCodec.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        ByteBuffer in = audioCodec.getInputBuffer(index);
                        in.clear();
                        int n = Math.min(pcm.length - off, in.remaining());
                        in.put(pcm, off, n);
                        // The time of the first byte of this buffer: at 48000 Hz stereo, 192,000
                        // bytes a second, after 96,000 bytes it is 500,000 µs.
                        audioCodec.queueInputBuffer(index, 0, n, pcmTimeUs(), 0);
                        pcmBytes += n;
                        off += n;
                    }
                    // Drains without waiting after every input, so output buffers are freed and
                    // input buffers become free again.
                    drainAudio(false);
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "putPCMData: " + e);
            }
        }
    }

    /** Ends the recording; onMediaRecordComplete(false) follows once the file is written. */
    public void stopRecord() {
        finish(false);
    }

    /** Ends a recording still running, without telling the listener. */
    public void destroy() {
        // Cleared first, so neither onMediaTime nor onMediaRecordComplete reaches the old
        // listener.
        listener = null;
        finish(false);
    }

    /**
     * Synchronized with the recording check so only the first caller starts a finish thread; write
     * may call this from the sound thread while it holds audioLock, which works because this
     * method only starts the thread and never takes that lock itself.
     */
    private synchronized void finish(final boolean isLimit) {
        if (!recording) {
            return;
        }
        recording = false;
        finishThread = new Thread(() -> {
            // The camera stops drawing into the surface before the video encoder gets its end of
            // stream and before release frees the surface.
            if (inputSurface != null) {
                Camera2Manager.getInstance(context).setRecordSurface(null);
            }
            synchronized (audioLock) {
                endAudio();
            }
            endVideo();
            try {
                writer.finish();
            } catch (IOException e) {
                Log.e(TAG, "finish: " + e);
            }
            release();
            // Read once, since destroy may clear the field meanwhile.
            final OnMediaInfoListener l = listener;
            if (l != null) {
                mainHandler.post(() -> l.onMediaRecordComplete(isLimit));
            }
        }, "MediaEncoder-finish");
        finishThread.start();
    }

    private long pcmTimeUs() {
        // Always 2 bytes per sample, since to16Bit has turned every width into 16 bits.
        return pcmBytes * 1000000L / ((long) sampleRate * channels * 2);
    }

    /** The samples as 16-bit little-endian integers: the upper two bytes of wider ones. */
    private byte[] to16Bit(byte[] data, int size) {
        // Bits other than 24 and 32 are handled as 16.
        int width = bits == 24 ? 3 : bits == 32 ? 4 : 2;
        if (width == 2) {
            // 16-bit data goes through unchanged, copied only when size is shorter than the array.
            return size == data.length ? data : Arrays.copyOf(data, size);
        }
        // Whole samples only: 24-bit with size 10 gives 3 samples, 6 bytes, and the last byte is
        // dropped.
        byte[] out = new byte[size / width * 2];
        for (int i = 0, o = 0; o < out.length; i += width, o += 2) {
            // Little-endian, so the upper two bytes are the last two of each sample.
            out[o] = data[i + width - 2];
            out[o + 1] = data[i + width - 1];
        }
        return out;
    }

    /** AAC-LC AudioSpecificConfig: object type 2, the rate index and the channel layout. */
    private byte[] audioSpecificConfig() {
        int index = 0;
        while (index < AAC_RATES.length - 1 && AAC_RATES[index] > sampleRate) {
            index++;
        }
        // 5 bits object type, 4 bits rate index, 4 bits channel configuration, 3 zero bits: 44100
        // Hz stereo (index 4) gives 0x12 0x10.
        return new byte[]{(byte) ((2 << 3) | (index >> 1)), (byte) (((index & 1) << 7) | (channels << 3))};
    }

    private void drainAudio(boolean endOfStream) {
        int waits = 0;
        while (true) {
            // Timeout 0 while feeding, so putPCMData never blocks here; at the end each dequeue
            // waits up to 10 ms.
            int index = audioCodec.dequeueOutputBuffer(audioInfo, endOfStream ? TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++waits > 100) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // When the new format carries csd-0, it becomes the track's AudioSpecificConfig.
                ByteBuffer csd = audioCodec.getOutputFormat().getByteBuffer("csd-0");
                if (csd != null) {
                    audioTrack.config = bytes(csd, csd.position(), csd.remaining());
                }
            } else if (index >= 0) {
                ByteBuffer out = audioCodec.getOutputBuffer(index);
                // A codec-config buffer is not a sample; it only replaces the track's config.
                if ((audioInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    if (audioInfo.size > 0) {
                        audioTrack.config = bytes(out, audioInfo.offset, audioInfo.size);
                    }
                } else if (audioInfo.size > 0) {
                    // The time is the one pcmTimeUs gave when the PCM was queued.
                    write(audioTrack, bytes(out, audioInfo.offset, audioInfo.size), audioInfo.presentationTimeUs, true);
                    OnMediaInfoListener l = listener;
                    if (l != null) {
                        // Called on the thread that drains: the sound thread, or the finish thread
                        // at the end.
                        l.onMediaTime((int) (audioInfo.presentationTimeUs / 1000));
                    }
                }
                // Released even when the sample was not written, or the encoder runs out of output
                // buffers.
                audioCodec.releaseOutputBuffer(index, false);
                if ((audioInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void endAudio() {
        if (audioCodec == null) {
            return;
        }
        try {
            int index;
            int tries = 0;
            // Up to 100 tries, about one second, for an input buffer, draining between tries to
            // free one; if none comes, the end of stream is not queued and drainAudio(true)
            // collects what is ready until 100 empty waits.
            while ((index = audioCodec.dequeueInputBuffer(TIMEOUT_US)) < 0 && ++tries < 100) {
                drainAudio(false);
            }
            if (index >= 0) {
                audioCodec.queueInputBuffer(index, 0, 0, pcmTimeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
            drainAudio(true);
        } catch (RuntimeException e) {
            Log.e(TAG, "endAudio: " + e);
        }
    }

    /** Runs on the picture thread until the encoder's end of stream. */
    private void drainVideo() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Picture times are taken relative to the first written frame, so the video track starts
        // at 0.
        long firstUs = -1;
        try {
            while (true) {
                int index = videoCodec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat f = videoCodec.getOutputFormat();
                    ByteBuffer sps = f.getByteBuffer("csd-0");
                    ByteBuffer pps = f.getByteBuffer("csd-1");
                    // The avcC record needs both the SPS and the PPS.
                    if (sps != null && pps != null) {
                        videoTrack.config = Mp4Writer.avcConfig(bytes(sps, sps.position(), sps.remaining()),
                                bytes(pps, pps.position(), pps.remaining()));
                    }
                } else if (index >= 0) {
                    ByteBuffer out = videoCodec.getOutputBuffer(index);
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    // Frames that come before the config are dropped, as the track could not
                    // describe them.
                    if (!config && info.size > 0 && videoTrack.config != null) {
                        if (firstUs < 0) {
                            firstUs = info.presentationTimeUs;
                        }
                        write(videoTrack, Mp4Writer.lengthPrefixed(bytes(out, info.offset, info.size)),
                                info.presentationTimeUs - firstUs, (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0);
                    }
                    videoCodec.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return;
                    }
                } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER && endRequested && ++endWaits > 100) {
                    return;
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "drainVideo: " + e);
        }
    }

    private void endVideo() {
        if (videoCodec == null) {
            return;
        }
        try {
            endRequested = true;
            videoCodec.signalEndOfInputStream();
        } catch (RuntimeException e) {
            Log.e(TAG, "endVideo: " + e);
        }
        try {
            // The finish thread waits at most 3 seconds for the drain thread, then goes on and
            // writes the movie box.
            videoThread.join(3000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void write(Mp4Writer.Track track, byte[] sample, long timeUs, boolean sync) {
        try {
            // The sample that would cross the limit is not written, and the recording ends as a
            // limit stop.
            if (writer.size() + sample.length > MAX_FILE_BYTES) {
                finish(true);
                return;
            }
            writer.writeSample(track, sample, timeUs, sync);
        } catch (IOException e) {
            Log.e(TAG, "write: " + e);
            // A failed write ends the recording as an ordinary stop.
            finish(false);
        }
    }

    private void release() {
        if (audioCodec != null) {
            try {
                audioCodec.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "audio stop: " + e);
            }
            audioCodec.release();
            audioCodec = null;
        }
        if (videoCodec != null) {
            try {
                videoCodec.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "video stop: " + e);
            }
            videoCodec.release();
            videoCodec = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (writer != null) {
            // close is safe to repeat: Mp4Writer.close returns once closed is set.
            writer.close();
        }
    }

    private static byte[] bytes(ByteBuffer buffer, int offset, int size) {
        byte[] b = new byte[size];
        // Reads through a duplicate, so the position and limit of the codec's buffer stay as they
        // are.
        ByteBuffer d = buffer.duplicate();
        d.position(offset);
        d.get(b);
        return b;
    }

    /**
     * An MP4 (ISO base media) file written as samples come: the file type, one media data box
     * that grows, and at the end the movie box with a track for each kind of sample written,
     * one sample per chunk.
     */
    private static final class Mp4Writer {
        /**
         * The sample tables of one track, filled as samples are written and turned into the stbl
         * boxes by trak.
         */
        static final class Track {
            final boolean video;
            /**
             * The sample rate for sound, 90000 for the picture.
             */
            final int timescale;
            final int sampleRate;
            final int channels;
            final int width;
            final int height;
            final int degree;
            /**
             * Written by the drain threads and read by drainVideo and the finish thread.
             */
            volatile byte[] config;
            int count;
            long[] offsets = new long[256];
            int[] sizes = new int[256];
            long[] timesUs = new long[256];
            boolean[] syncs = new boolean[256];

            Track(boolean video, int timescale, int sampleRate, int channels, int width, int height, int degree) {
                this.video = video;
                this.timescale = timescale;
                this.sampleRate = sampleRate;
                this.channels = channels;
                this.width = width;
                this.height = height;
                this.degree = degree;
            }

            void add(long offset, int size, long timeUs, boolean sync) {
                if (count == offsets.length) {
                    // The four tables grow together by doubling: 256, 512, 1024 ...
                    int n = count * 2;
                    offsets = Arrays.copyOf(offsets, n);
                    sizes = Arrays.copyOf(sizes, n);
                    timesUs = Arrays.copyOf(timesUs, n);
                    syncs = Arrays.copyOf(syncs, n);
                }
                offsets[count] = offset;
                sizes[count] = size;
                timesUs[count] = timeUs;
                syncs[count] = sync;
                count++;
            }

            /** Sample durations in the track's timescale; the last one repeats the one before. */
            long[] durations() {
                long[] d = new long[count];
                // Each duration is the tick difference to the next sample, with a negative one
                // clamped to 0: at timescale 44100, 0 µs and 23,219 µs give 0 and 1023 ticks. With
                // one sample the duration is timescale / 30 (3000) for the picture and 1024 for
                // sound.
                for (int i = 0; i + 1 < count; i++) {
                    d[i] = Math.max(0, ticks(timesUs[i + 1]) - ticks(timesUs[i]));
                }
                if (count > 0) {
                    d[count - 1] = count > 1 ? d[count - 2] : video ? timescale / 30 : 1024;
                }
                return d;
            }

            long ticks(long us) {
                // Truncates: 23,219 µs at 44100 gives 1023.96, so 1023.
                return us * timescale / 1000000L;
            }
        }

        private final RandomAccessFile file;
        private final long mdatStart;
        private Track audio;
        private Track video;
        private boolean finished;
        private boolean closed;

        Mp4Writer(String path) throws IOException {
            file = new RandomAccessFile(path, "rw");
            try {
                file.setLength(0);
                // Major brand isom, minor version 512, then the compatible brands.
                Box ftyp = new Box("ftyp").str("isom").i32(512).str("isom").str("iso2").str("avc1").str("mp41");
                file.write(ftyp.bytes());
                // Remembered so finish can write the media data size into this header.
                mdatStart = file.getFilePointer();
                // An empty media data header (size 8); samples are appended after it and its size
                // is set in finish.
                file.write(new Box("mdat").bytes());
            } catch (IOException e) {
                // Closes the file and rethrows, so a failed constructor leaves nothing open.
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
        }

        Track addAudio(int sampleRate, int channels, byte[] config) {
            audio = new Track(false, sampleRate, sampleRate, channels, 0, 0, 0);
            audio.config = config;
            return audio;
        }

        Track addVideo(int width, int height, int degree) {
            video = new Track(true, 90000, 0, 0, width, height, degree);
            return video;
        }

        synchronized long size() throws IOException {
            // After close the file cannot be asked, so 0 is returned; writeSample then returns
            // without writing.
            return closed ? 0 : file.length();
        }

        synchronized void writeSample(Track track, byte[] sample, long timeUs, boolean sync) throws IOException {
            if (finished || closed) {
                return;
            }
            // The recorded offset is where the sample begins in the file, and becomes its stco
            // entry.
            long offset = file.length();
            file.seek(offset);
            file.write(sample);
            track.add(offset, sample.length, timeUs, sync);
        }

        /** Sets the media data size and appends the movie box. */
        synchronized void finish() throws IOException {
            if (finished || closed) {
                return;
            }
            finished = true;
            long end = file.length();
            file.seek(mdatStart);
            // The size counts from the mdat header to the end; writeInt writes the low 32 bits, so
            // sizes up to the 4 GB limit come out as the unsigned box size.
            file.writeInt((int) (end - mdatStart));
            Box moov = new Box("moov");
            long movieMs = 0;
            int id = 0;
            Box tracks = new Box("tracks");
            // The picture comes first and gets id 1 when present; a track with no samples or no
            // config is left out of the movie.
            for (Track t : new Track[]{video, audio}) {
                if (t == null || t.count == 0 || t.config == null) {
                    continue;
                }
                long[] durations = t.durations();
                long total = 0;
                for (long d : durations) {
                    total += d;
                }
                // Track length in milliseconds: 441,000 ticks at 44100 give 10,000 ms; the longest
                // track sets the movie length.
                long ms = total * 1000 / t.timescale;
                movieMs = Math.max(movieMs, ms);
                tracks.add(trak(t, ++id, durations, total, ms));
            }
            // Version and times 0, timescale 1000, the length in ms, rate 1.0, volume 1.0,
            // reserved bytes, the identity matrix, predefined zeros and the next free track id.
            moov.add(new Box("mvhd").i32(0).i32(0).i32(0).i32(1000).i32((int) movieMs)
                    .i32(0x00010000).i16(0x0100).zeros(10).matrix(0).zeros(24).i32(id + 1));
            // The tracks box only gathers the trak boxes; its body is spliced in, so no box of
            // that type reaches the file.
            moov.raw(tracks.body());
            file.seek(end);
            file.write(moov.bytes());
            // Forces the finished file to storage before the writer is closed.
            file.getFD().sync();
        }

        void close() {
            synchronized (this) {
                if (closed) {
                    return;
                }
                // Set under the lock so writeSample, size and finish see it and stop; the file is
                // closed outside the lock.
                closed = true;
            }
            try {
                file.close();
            } catch (IOException e) {
                Log.e(TAG, "close: " + e);
            }
        }

        private static Box trak(Track t, int id, long[] durations, long total, long ms) {
            boolean v = t.video;
            // Flags 7 (enabled, in movie, in preview), the track id and length, volume 1.0 for
            // sound only, the rotation matrix for the picture, and width and height as 16.16 fixed
            // point.
            Box tkhd = new Box("tkhd").i32(0x00000007).i32(0).i32(0).i32(id).i32(0).i32((int) ms)
                    .zeros(8).i16(0).i16(0).i16(v ? 0 : 0x0100).i16(0).matrix(v ? t.degree : 0)
                    .i32(v ? t.width << 16 : 0).i32(v ? t.height << 16 : 0);
            Box mdhd = new Box("mdhd").i32(0).i32(0).i32(0).i32(t.timescale).i32((int) total)
                    .i16(0x55C4).i16(0);
            Box hdlr = new Box("hdlr").i32(0).i32(0).str(v ? "vide" : "soun").zeros(12)
                    .raw((v ? "VideoHandler\0" : "SoundHandler\0").getBytes(StandardCharsets.US_ASCII));
            Box header = v ? new Box("vmhd").i32(1).zeros(8) : new Box("smhd").i32(0).zeros(4);
            Box dinf = new Box("dinf").add(new Box("dref").i32(0).i32(1).add(new Box("url ").i32(1)));
            Box stbl = new Box("stbl").add(new Box("stsd").i32(0).i32(1).add(v ? avc1(t) : mp4a(t)));
            Box stts = new Box("stts").i32(0);
            int runs = 0;
            Box entries = new Box("entries");
            // Equal durations are run-length coded: 1024, 1024, 1024, 512 gives the entries (3,
            // 1024) and (1, 512), so runs is 2.
            for (int i = 0; i < durations.length; ) {
                int j = i;
                while (j < durations.length && durations[j] == durations[i]) {
                    j++;
                }
                entries.i32(j - i).i32((int) durations[i]);
                runs++;
                i = j;
            }
            stbl.add(stts.i32(runs).raw(entries.body()));
            if (v) {
                Box stss = new Box("stss").i32(0);
                Box numbers = new Box("numbers");
                int syncCount = 0;
                for (int i = 0; i < t.count; i++) {
                    if (t.syncs[i]) {
                        // Sample numbers in stss start at 1.
                        numbers.i32(i + 1);
                        syncCount++;
                    }
                }
                stbl.add(stss.i32(syncCount).raw(numbers.body()));
            }
            // One entry: from chunk 1 on, one sample per chunk with description 1, so each stco
            // offset is one sample.
            stbl.add(new Box("stsc").i32(0).i32(1).i32(1).i32(1).i32(1));
            Box stsz = new Box("stsz").i32(0).i32(0).i32(t.count);
            Box stco = new Box("stco").i32(0).i32(t.count);
            for (int i = 0; i < t.count; i++) {
                stsz.i32(t.sizes[i]);
                // The cast keeps the offset exact, since the file stays below 2^32 bytes.
                stco.i32((int) t.offsets[i]);
            }
            stbl.add(stsz).add(stco);
            Box minf = new Box("minf").add(header).add(dinf).add(stbl);
            return new Box("trak").add(tkhd).add(new Box("mdia").add(mdhd).add(hdlr).add(minf));
        }

        private static Box mp4a(Track t) {
            byte[] asc = t.config;
            // An ES descriptor (tag 3) holds the decoder config (tag 4: object type 0x40,
            // stream-type byte 0x15, buffer size 0, maximum and average bit rate), the
            // AudioSpecificConfig (tag 5) and an SL config (tag 6); the lengths count the bytes
            // that follow, 25 for the ES descriptor with a 2-byte config.
            Box esds = new Box("esds").i32(0)
                    .i8(3).i8(23 + asc.length).i16(0).i8(0)
                    .i8(4).i8(15 + asc.length).i8(0x40).i8(0x15).zeros(3)
                    .i32(64000 * t.channels).i32(64000 * t.channels)
                    .i8(5).i8(asc.length).raw(asc)
                    .i8(6).i8(1).i8(2);
            // Reserved bytes, data reference 1, channels, 16-bit sample size, then the rate as
            // 16.16; rates of 65536 and above, such as 96000, cannot fit and are written as 0.
            return new Box("mp4a").zeros(6).i16(1).zeros(8).i16(t.channels).i16(16).i16(0).i16(0)
                    .i32(t.sampleRate < 65536 ? t.sampleRate << 16 : 0).add(esds);
        }

        private static Box avc1(Track t) {
            // Data reference 1, width and height, 72 dpi both ways, one frame per sample, an empty
            // compressor name, depth 24 and predefined -1, then the avcC record.
            return new Box("avc1").zeros(6).i16(1).zeros(16).i16(t.width).i16(t.height)
                    .i32(0x00480000).i32(0x00480000).i32(0).i16(1).zeros(32).i16(0x0018).i16(0xFFFF)
                    .add(new Box("avcC").raw(t.config));
        }

        /** The AVC decoder configuration record of one SPS and one PPS (given with start codes). */
        static byte[] avcConfig(byte[] sps, byte[] pps) {
            // The record holds the NAL units without their start codes.
            sps = Arrays.copyOfRange(sps, startCodeLength(sps, 0), sps.length);
            pps = Arrays.copyOfRange(pps, startCodeLength(pps, 0), pps.length);
            // Version 1, profile, compatibility and level from SPS bytes 1 to 3, 0xFF for 4-byte
            // NAL lengths, 0xE1 for one SPS, then one PPS.
            return new Box("avcC").i8(1).i8(sps[1]).i8(sps[2]).i8(sps[3]).i8(0xFF).i8(0xE1)
                    .i16(sps.length).raw(sps).i8(1).i16(pps.length).raw(pps).body();
        }

        /** An Annex B access unit (NAL units after start codes) as 4-byte length-prefixed units. */
        static byte[] lengthPrefixed(byte[] annexB) {
            // Data with no leading start code is returned as it is.
            if (startCodeLength(annexB, 0) == 0) {
                return annexB;
            }
            Box out = new Box("nals");
            int i = startCodeLength(annexB, 0);
            while (i < annexB.length) {
                int next = i;
                // Scans to the next start code: 00 00 00 01 A A 00 00 01 B gives 00 00 00 02 A A
                // 00 00 00 01 B.
                while (next < annexB.length && startCodeLength(annexB, next) == 0) {
                    next++;
                }
                out.i32(next - i).raw(Arrays.copyOfRange(annexB, i, next));
                i = next + (next < annexB.length ? startCodeLength(annexB, next) : 0);
            }
            return out.body();
        }

        private static int startCodeLength(byte[] b, int at) {
            // At 00 00 00 01 the 3-byte test fails on the third byte, so the 4-byte test is the
            // one that matches there.
            if (at + 3 <= b.length && b[at] == 0 && b[at + 1] == 0 && b[at + 2] == 1) {
                return 3;
            }
            if (at + 4 <= b.length && b[at] == 0 && b[at + 1] == 0 && b[at + 2] == 0 && b[at + 3] == 1) {
                return 4;
            }
            return 0;
        }
    }

    /** A box being built: its type, then its body, big-endian. */
    private static final class Box {
        private final String type;
        private byte[] data = new byte[64];
        private int length;

        Box(String type) {
            this.type = type;
        }

        Box raw(byte[] b) {
            if (length + b.length > data.length) {
                // Grows to at least twice the size, or to exactly what is needed when that is
                // more.
                data = Arrays.copyOf(data, Math.max(data.length * 2, length + b.length));
            }
            System.arraycopy(b, 0, data, length, b.length);
            length += b.length;
            return this;
        }

        Box i8(int v) {
            return raw(new byte[]{(byte) v});
        }

        Box i16(int v) {
            return raw(new byte[]{(byte) (v >> 8), (byte) v});
        }

        Box i32(int v) {
            return raw(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
        }

        Box str(String s) {
            return raw(s.getBytes(StandardCharsets.US_ASCII));
        }

        Box zeros(int n) {
            return raw(new byte[n]);
        }

        /** The display matrix that turns the picture by degree (0, 90, 180 or 270). */
        Box matrix(int degree) {
            // Entries are 16.16 fixed point, except the last, which is 2.30 (0x40000000 is 1.0).
            int one = 0x00010000;
            int a = one;
            int b = 0;
            int c = 0;
            int d = one;
            // Negative degrees are brought into 0..359 (-90 becomes 270); any other value leaves
            // the identity.
            switch (((degree % 360) + 360) % 360) {
                case 90:
                    a = 0;
                    b = one;
                    c = -one;
                    d = 0;
                    break;
                case 180:
                    a = -one;
                    d = -one;
                    break;
                case 270:
                    a = 0;
                    b = -one;
                    c = one;
                    d = 0;
                    break;
                default:
                    break;
            }
            // Written in the order a, b, u, c, d, v, x, y, w, with u, v, x and y zero.
            return i32(a).i32(b).i32(0).i32(c).i32(d).i32(0).i32(0).i32(0).i32(0x40000000);
        }

        Box add(Box child) {
            return raw(child.bytes());
        }

        byte[] body() {
            return Arrays.copyOf(data, length);
        }

        byte[] bytes() {
            // The size field counts the 8-byte header too: an empty body gives size 8.
            byte[] out = new byte[8 + length];
            int size = out.length;
            out[0] = (byte) (size >> 24);
            out[1] = (byte) (size >> 16);
            out[2] = (byte) (size >> 8);
            out[3] = (byte) size;
            System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, out, 4, 4);
            System.arraycopy(data, 0, out, 8, length);
            return out;
        }
    }
}
