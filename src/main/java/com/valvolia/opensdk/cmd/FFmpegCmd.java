package com.valvolia.opensdk.cmd;

import com.valvolia.opensdk.utils.LogAAR;

import org.jaudiotagger.audio.mp3.MP3AudioHeader;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the streams of a media file, with the names ffprobe gives them: WAV (RIFF chunks), MP3
 * (frame headers and Xing/Info frame, through jaudiotagger), AAC in ADTS frames, and MP4/M4A/MOV
 * (the moov boxes). Durations are in seconds and bit rates in bits per second.
 */
public class FFmpegCmd {
    /** The largest moov box read into memory. */
    private static final long MAX_MOOV = 64L * 1024 * 1024;
    private static final int[] ADTS_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350};

    /** What probeStreams finds in one file. */
    public static class MediaInfo {
        public Format format = new Format();
        public List<Stream> streams = new ArrayList<>();
    }

    public static class Format {
        public double duration;
    }

    public static class Stream {
        /** "audio", "video", "subtitle" or "data". */
        public String codec_type;
        public double duration;
        public int sample_rate;
        public long bit_rate;
        public int channels;
    }

    /**
     * The file's format and streams, or null when the file is missing or not one of the kinds
     * read here (raw PCM included, which has no header to read).
     */
    public static MediaInfo probeStreams(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            if (in.length() < 12) {
                return null;
            }
            byte[] head = new byte[12];
            in.readFully(head);
            MediaInfo info;
            if (fourcc(head, 0).equals("RIFF") && fourcc(head, 8).equals("WAVE")) {
                info = probeWav(in);
            } else if (fourcc(head, 4).equals("ftyp")) {
                info = probeMp4(in);
            } else {
                long start = id3v2Size(head);
                byte[] sync = new byte[2];
                in.seek(start);
                in.readFully(sync);
                if ((sync[0] & 0xFF) != 0xFF || (sync[1] & 0xE0) != 0xE0) {
                    return null;
                }
                // Layer bits 00 mark ADTS; MPEG audio uses 01..11 for layers III..I.
                info = (sync[1] & 0x06) == 0 ? probeAdts(file, start) : probeMp3(file, start);
            }
            if (info == null || info.streams.isEmpty()) {
                return null;
            }
            if (info.format.duration <= 0) {
                for (Stream s : info.streams) {
                    info.format.duration = Math.max(info.format.duration, s.duration);
                }
            }
            return info;
        } catch (Exception e) {
            LogAAR.e("probeStreams " + path + ": " + e);
            return null;
        }
    }

    private static MediaInfo probeWav(RandomAccessFile in) throws IOException {
        Stream s = null;
        int byteRate = 0;
        long pos = 12;
        long length = in.length();
        while (pos + 8 <= length) {
            in.seek(pos);
            byte[] h = new byte[8];
            in.readFully(h);
            String id = fourcc(h, 0);
            long size = le32(h, 4);
            if (id.equals("fmt ")) {
                byte[] f = new byte[16];
                in.readFully(f);
                s = new Stream();
                s.codec_type = "audio";
                s.channels = le16(f, 2);
                s.sample_rate = (int) le32(f, 4);
                byteRate = (int) le32(f, 8);
                s.bit_rate = byteRate * 8L;
            } else if (id.equals("data")) {
                if (s == null || byteRate == 0) {
                    return null;
                }
                // A header that was never finished has 0 (or too much) here: the data then runs
                // to the end of the file.
                if (size == 0 || pos + 8 + size > length) {
                    size = length - pos - 8;
                }
                s.duration = (double) size / byteRate;
                MediaInfo info = new MediaInfo();
                info.streams.add(s);
                info.format.duration = s.duration;
                return info;
            }
            pos += 8 + size + (size & 1);
        }
        return null;
    }

    private static MediaInfo probeMp3(File file, long start) throws Exception {
        MP3AudioHeader header = new MP3AudioHeader(file, start);
        Stream s = new Stream();
        s.codec_type = "audio";
        s.duration = header.getPreciseTrackLength();
        s.sample_rate = header.getSampleRateAsNumber();
        s.bit_rate = header.getBitRateAsNumber() * 1000;
        s.channels = "Mono".equals(header.getChannels()) ? 1 : 2;
        MediaInfo info = new MediaInfo();
        info.streams.add(s);
        info.format.duration = s.duration;
        return info;
    }

    /** Walks the ADTS frame headers: each raw data block holds 1024 samples per channel. */
    private static MediaInfo probeAdts(File file, long start) throws IOException {
        Stream s = null;
        long samples = 0;
        long bytes = 0;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            in.skipBytes((int) start);
            byte[] h = new byte[7];
            while (true) {
                try {
                    in.readFully(h);
                } catch (EOFException e) {
                    break;
                }
                int frameLength = ((h[3] & 0x03) << 11) | ((h[4] & 0xFF) << 3) | ((h[5] & 0xFF) >> 5);
                if ((h[0] & 0xFF) != 0xFF || (h[1] & 0xF6) != 0xF0 || frameLength < 7) {
                    break;
                }
                if (s == null) {
                    int rateIndex = (h[2] >> 2) & 0x0F;
                    if (rateIndex >= ADTS_RATES.length) {
                        return null;
                    }
                    s = new Stream();
                    s.codec_type = "audio";
                    s.sample_rate = ADTS_RATES[rateIndex];
                    s.channels = ((h[2] & 0x01) << 2) | ((h[3] & 0xFF) >> 6);
                }
                samples += 1024L * ((h[6] & 0x03) + 1);
                bytes += frameLength;
                in.skipBytes(frameLength - 7);
            }
        }
        if (s == null) {
            return null;
        }
        s.duration = (double) samples / s.sample_rate;
        s.bit_rate = s.duration > 0 ? (long) (bytes * 8 / s.duration) : 0;
        MediaInfo info = new MediaInfo();
        info.streams.add(s);
        info.format.duration = s.duration;
        return info;
    }

    /** Finds the top-level moov box and reads the movie and its tracks from it. */
    private static MediaInfo probeMp4(RandomAccessFile in) throws IOException {
        long pos = 0;
        long length = in.length();
        while (pos + 8 <= length) {
            in.seek(pos);
            long size = in.readInt() & 0xFFFFFFFFL;
            byte[] type = new byte[4];
            in.readFully(type);
            int headerSize = 8;
            if (size == 1) {
                size = in.readLong();
                headerSize = 16;
            } else if (size == 0) {
                size = length - pos;
            }
            if (size < headerSize) {
                return null;
            }
            if (fourcc(type, 0).equals("moov")) {
                if (size > MAX_MOOV || pos + size > length) {
                    return null;
                }
                byte[] moov = new byte[(int) (size - headerSize)];
                in.readFully(moov);
                MediaInfo info = new MediaInfo();
                readBoxes(ByteBuffer.wrap(moov), info, null, "moov");
                return info;
            }
            pos += size;
        }
        return null;
    }

    /**
     * Reads the boxes between the buffer's position and limit. Containers on the path
     * moov/trak/mdia/minf/stbl are entered; track is the stream of the trak being read and parent
     * the type of the box that holds these.
     */
    private static void readBoxes(ByteBuffer buf, MediaInfo info, Stream track, String parent) {
        while (buf.remaining() >= 8) {
            int start = buf.position();
            long size = buf.getInt() & 0xFFFFFFFFL;
            byte[] t = new byte[4];
            buf.get(t);
            String type = fourcc(t, 0);
            if (size == 1) {
                size = buf.getLong();
            } else if (size == 0) {
                size = buf.limit() - start;
            }
            if (size < buf.position() - start || start + size > buf.limit()) {
                return;
            }
            int end = (int) (start + size);
            ByteBuffer body = buf.duplicate();
            body.limit(end);
            switch (type) {
                case "trak": {
                    Stream s = new Stream();
                    s.codec_type = "data";
                    readBoxes(body, info, s, type);
                    info.streams.add(s);
                    break;
                }
                case "mdia":
                case "minf":
                case "stbl":
                    readBoxes(body, info, track, type);
                    break;
                case "mvhd":
                    info.format.duration = readDuration(body);
                    break;
                case "mdhd":
                    if (track != null) {
                        track.duration = readDuration(body);
                    }
                    break;
                case "hdlr":
                    // Only the media handler: QuickTime files have a data handler in minf too.
                    if (track != null && parent.equals("mdia")) {
                        body.position(body.position() + 8);
                        track.codec_type = codecType(body);
                    }
                    break;
                case "stsd":
                    if (track != null && "audio".equals(track.codec_type)) {
                        readAudioEntry(body, track);
                    }
                    break;
                case "stsz":
                    if (track != null) {
                        track.bit_rate = track.duration > 0
                                ? (long) (sampleBytes(body) * 8 / track.duration) : 0;
                    }
                    break;
                default:
                    break;
            }
            buf.position(end);
        }
    }

    /**
     * Reads the first sample entry of an audio stsd box: after the full box header and the entry
     * count come its size and format, 6 reserved bytes, the data reference index, 8 reserved
     * bytes (a version first, in QuickTime files), the channel count, the sample size, 4 more
     * bytes, and the rate as 16.16 fixed point.
     * For AAC the AudioSpecificConfig in its esds box then gives the real rate and channels.
     */
    private static void readAudioEntry(ByteBuffer body, Stream track) {
        int entry = body.position() + 8;
        int entryEnd = entry + body.getInt(entry);
        track.channels = body.getShort(entry + 24) & 0xFFFF;
        track.sample_rate = body.getInt(entry + 32) >>> 16;
        // QuickTime sound descriptions of version 1 and 2 carry 16 and 36 more bytes.
        int version = body.getShort(entry + 16);
        int pos = entry + 36 + (version == 1 ? 16 : version == 2 ? 36 : 0);
        while (pos + 8 <= entryEnd) {
            int size = body.getInt(pos);
            if (size < 8) {
                return;
            }
            if (body.getInt(pos + 4) == 0x65736473) { // "esds"
                ByteBuffer esds = body.duplicate();
                esds.limit(pos + size);
                esds.position(pos + 12);
                readAudioSpecificConfig(esds, track);
                return;
            }
            pos += size;
        }
    }

    /**
     * Finds the decoder specific info (tag 5) in the ES descriptor (tag 3) and its decoder config
     * descriptor (tag 4), and reads the rate and channels from that AudioSpecificConfig.
     */
    private static void readAudioSpecificConfig(ByteBuffer esds, Stream track) {
        while (esds.remaining() >= 2) {
            int tag = esds.get() & 0xFF;
            int length = 0;
            int b;
            do {
                b = esds.get() & 0xFF;
                length = (length << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0 && esds.hasRemaining());
            if (tag == 3) {
                esds.getShort();
                int flags = esds.get() & 0xFF;
                if ((flags & 0x80) != 0) {
                    esds.getShort();
                }
                if ((flags & 0x40) != 0) {
                    esds.position(esds.position() + (esds.get() & 0xFF));
                }
                if ((flags & 0x20) != 0) {
                    esds.getShort();
                }
            } else if (tag == 4) {
                esds.position(esds.position() + 13);
            } else if (tag == 5) {
                if (length < 2) {
                    return;
                }
                // 5 bits object type, 4 bits rate index (15: 24 bits of rate follow), 4 bits
                // channel configuration.
                long bits = 0;
                for (int i = 0; i < Math.min(length, 6); i++) {
                    bits |= (long) (esds.get() & 0xFF) << (40 - 8 * i);
                }
                int rateIndex = (int) (bits >> 39) & 0x0F;
                int channels;
                if (rateIndex == 15) {
                    track.sample_rate = (int) (bits >> 15) & 0xFFFFFF;
                    channels = (int) (bits >> 11) & 0x0F;
                } else {
                    if (rateIndex < ADTS_RATES.length) {
                        track.sample_rate = ADTS_RATES[rateIndex];
                    }
                    channels = (int) (bits >> 35) & 0x0F;
                }
                if (channels > 0) {
                    track.channels = channels;
                }
                return;
            } else {
                esds.position(esds.position() + length);
            }
        }
    }

    /** Duration in seconds from an mvhd or mdhd box (version 0 or 1). */
    private static double readDuration(ByteBuffer body) {
        int version = body.get() & 0xFF;
        body.position(body.position() + 3);
        long timescale;
        long duration;
        if (version == 1) {
            body.position(body.position() + 16);
            timescale = body.getInt() & 0xFFFFFFFFL;
            duration = body.getLong();
        } else {
            body.position(body.position() + 8);
            timescale = body.getInt() & 0xFFFFFFFFL;
            duration = body.getInt() & 0xFFFFFFFFL;
        }
        return timescale == 0 ? 0 : (double) duration / timescale;
    }

    private static String codecType(ByteBuffer body) {
        byte[] h = new byte[4];
        body.get(h);
        switch (fourcc(h, 0)) {
            case "soun":
                return "audio";
            case "vide":
                return "video";
            case "sbtl":
            case "subt":
            case "text":
                return "subtitle";
            default:
                return "data";
        }
    }

    /** The total size of the track's samples from its stsz box. */
    private static long sampleBytes(ByteBuffer body) {
        body.position(body.position() + 4);
        long sampleSize = body.getInt() & 0xFFFFFFFFL;
        long count = body.getInt() & 0xFFFFFFFFL;
        if (sampleSize != 0) {
            return sampleSize * count;
        }
        long total = 0;
        for (long i = 0; i < count && body.remaining() >= 4; i++) {
            total += body.getInt() & 0xFFFFFFFFL;
        }
        return total;
    }

    /** The length of an ID3v2 tag at the start of the file, 0 when there is none. */
    private static long id3v2Size(byte[] h) {
        if (!fourcc(h, 0).startsWith("ID3")) {
            return 0;
        }
        long size = 10 + ((h[6] & 0x7F) << 21 | (h[7] & 0x7F) << 14 | (h[8] & 0x7F) << 7 | (h[9] & 0x7F));
        // A footer (flag bit 4) adds another 10 bytes.
        return (h[5] & 0x10) != 0 ? size + 10 : size;
    }

    private static String fourcc(byte[] b, int at) {
        return new String(b, at, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static int le16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static long le32(byte[] b, int at) {
        return (b[at] & 0xFFL) | (b[at + 1] & 0xFFL) << 8 | (b[at + 2] & 0xFFL) << 16 | (b[at + 3] & 0xFFL) << 24;
    }
}
