package com.valvolia.opensdk.filehelper;

import com.valvolia.opensdk.utils.LogAAR;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes the recorded samples (signed little-endian PCM) to an MP3 file with the LAME encoder of
 * jump3r. Each open encoder is known by the handle initMp3Codec returns. The file starts with an
 * ID3v2 tag made from the id3 strings, and its first frame becomes the LAME/Info tag (frame count)
 * when the encoder is released.
 */
public class Mp3Helper {
    private static final Map<Long, Codec> CODECS = new HashMap<>();
    private static long nextHandle = 1;

    /** One open encoder and its file. */
    private static class Codec {
        Lame lame;
        VBRTag vbr;
        LameGlobalFlags gfp;
        RandomAccessFile file;
        int channels;
        int bytesPerSample;
        int[] left = new int[0];
        int[] right = new int[0];
    }

    /**
     * Opens an encoder and creates (or empties) the file at path.
     *
     * @param bytesPerSecond PCM bytes per second (rate * channels * bits / 8); it gives the sample
     *                       size, and the MP3 bit rate is the one nearest to it that MP3 allows
     * @param mode           MPEG mode: 0 stereo, 1 joint stereo, 2 dual channel, 3 mono
     * @param quality        LAME's algorithm quality, 0 (best) to 9
     * @param complexity     not used: LAME has no setting of that name
     * @param id3            title, artist, album, year (its leading digits) and comment
     * @return the handle, or -1 when the encoder or the file could not be opened
     */
    public long initMp3Codec(String path, int rate, int channels, int bytesPerSecond, int mode,
                             int quality, int complexity, String[] id3) {
        Codec c = new Codec();
        c.channels = channels;
        c.bytesPerSample = Math.max(1, bytesPerSecond / (rate * channels));

        GainAnalysis ga = new GainAnalysis();
        BitStream bs = new BitStream();
        Presets p = new Presets();
        QuantizePVT qupvt = new QuantizePVT();
        Quantize qu = new Quantize();
        Version ver = new Version();
        ID3Tag tag = new ID3Tag();
        Reservoir rv = new Reservoir();
        Takehiro tak = new Takehiro();
        MPGLib mpg = new MPGLib();
        Interface intf = new Interface();
        Common common = new Common();
        c.lame = new Lame();
        c.vbr = new VBRTag();
        c.lame.setModules(ga, bs, p, qupvt, qu, c.vbr, ver, tag, mpg);
        bs.setModules(ga, mpg, ver, c.vbr);
        tag.setModules(bs, ver);
        p.setModules(c.lame);
        qu.setModules(bs, rv, qupvt, tak);
        qupvt.setModules(tak, rv, c.lame.enc.psy);
        rv.setModules(bs);
        tak.setModules(qupvt);
        c.vbr.setModules(c.lame, bs, ver);
        mpg.setModules(intf, common);
        intf.setModules(c.vbr, common);

        LameGlobalFlags gfp = c.lame.lame_init();
        gfp.num_channels = channels;
        gfp.in_samplerate = rate;
        // MP3 goes up to 48000 Hz: higher rates (USB devices give up to 96000) are resampled.
        gfp.out_samplerate = Math.min(rate, 48000);
        gfp.mode = MPEGMode.values()[mode];
        gfp.brate = bytesPerSecond * 8 / 1000;
        gfp.quality = quality;
        tag.id3tag_init(gfp);
        if (id3 != null) {
            // Title, artist and album go in as UCS-2 (the text after a byte order mark), so names
            // in any script survive; LAME takes the comment as Latin-1 only.
            tag.id3tag_v2_only(gfp);
            tag.id3tag_set_textinfo_ucs2(gfp, "TIT2", "\uFEFF" + field(id3, 0));
            tag.id3tag_set_textinfo_ucs2(gfp, "TPE1", "\uFEFF" + field(id3, 1));
            tag.id3tag_set_textinfo_ucs2(gfp, "TALB", "\uFEFF" + field(id3, 2));
            tag.id3tag_set_year(gfp, field(id3, 3).replaceFirst("^(\\d*).*$", "$1"));
            tag.id3tag_set_comment(gfp, field(id3, 4));
        }
        // Writes the ID3v2 tag and room for the Info frame into the stream.
        if (c.lame.lame_init_params(gfp) < 0) {
            LogAAR.e("initMp3Codec: parameters not supported");
            return -1;
        }
        c.gfp = gfp;
        try {
            c.file = new RandomAccessFile(path, "rw");
            c.file.setLength(0);
        } catch (IOException e) {
            LogAAR.e("initMp3Codec: " + e);
            c.lame.lame_close(gfp);
            return -1;
        }
        synchronized (CODECS) {
            long handle = nextHandle++;
            CODECS.put(handle, c);
            return handle;
        }
    }

    /**
     * Encodes the first len bytes of pcm into mp3buf and appends the result to the file.
     *
     * @return the number of MP3 bytes written, or a negative LAME error code
     */
    public int savaMp3(long handle, byte[] pcm, int len, byte[] mp3buf, int mp3bufSize) {
        Codec c = get(handle);
        if (c == null) {
            return -1;
        }
        synchronized (c) {
            if (c.file == null) {
                return -1;
            }
            int frames = len / (c.bytesPerSample * c.channels);
            if (c.left.length < frames) {
                c.left = new int[frames];
                c.right = new int[frames];
            }
            int pos = 0;
            for (int i = 0; i < frames; i++) {
                c.left[i] = sample(pcm, pos, c.bytesPerSample);
                pos += c.bytesPerSample;
                if (c.channels > 1) {
                    c.right[i] = sample(pcm, pos, c.bytesPerSample);
                    pos += c.bytesPerSample;
                }
            }
            int n = c.lame.lame_encode_buffer_int(c.gfp, c.left, c.right, frames, mp3buf, 0, mp3bufSize);
            if (!write(c, mp3buf, n)) {
                return -1;
            }
            return n;
        }
    }

    /** Writes the last frames and the Info frame, closes the file and forgets the handle. */
    public void releaseMp3Codec(long handle, byte[] mp3buf, int size) {
        Codec c;
        synchronized (CODECS) {
            c = CODECS.remove(handle);
        }
        if (c == null) {
            return;
        }
        synchronized (c) {
            int n = c.lame.lame_encode_flush(c.gfp, mp3buf, 0, size);
            write(c, mp3buf, n);
            try {
                // The Info frame replaces the empty first frame, which follows the ID3v2 tag.
                // (VBRTag.putVbrTag would do this, but it writes over the ID3v2 tag instead.)
                if (c.gfp.bWriteVbrTag) {
                    byte[] frame = new byte[VBRTag.MAXFRAMESIZE];
                    int frameSize = c.vbr.getLameTagFrame(c.gfp, frame);
                    if (frameSize > 0) {
                        c.file.seek(id3v2Size(c.file));
                        c.file.write(frame, 0, frameSize);
                    }
                }
            } catch (IOException e) {
                LogAAR.e("releaseMp3Codec: " + e);
            } finally {
                try {
                    c.file.close();
                } catch (IOException e) {
                    LogAAR.e("releaseMp3Codec: " + e);
                }
            }
            c.file = null;
            c.lame.lame_close(c.gfp);
        }
    }

    private static Codec get(long handle) {
        synchronized (CODECS) {
            return CODECS.get(handle);
        }
    }

    /** Writes n bytes (none when n is not positive); false when the file write fails. */
    private static boolean write(Codec c, byte[] buf, int n) {
        if (n <= 0) {
            return true;
        }
        try {
            c.file.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            LogAAR.e("write: " + e);
            return false;
        }
    }

    /** One signed little-endian sample, scaled to the full int range as LAME expects. */
    private static int sample(byte[] pcm, int pos, int bytes) {
        int v = 0;
        for (int b = 0; b < bytes; b++) {
            v |= (pcm[pos + b] & 0xFF) << (8 * (4 - bytes + b));
        }
        return v;
    }

    /** The length of the ID3v2 tag at the start of the file, 0 when there is none. */
    private static long id3v2Size(RandomAccessFile file) throws IOException {
        byte[] h = new byte[10];
        file.seek(0);
        file.readFully(h);
        if (h[0] != 'I' || h[1] != 'D' || h[2] != '3') {
            return 0;
        }
        return 10 + ((h[6] & 0x7F) << 21 | (h[7] & 0x7F) << 14 | (h[8] & 0x7F) << 7 | (h[9] & 0x7F));
    }

    private static String field(String[] id3, int i) {
        return i < id3.length && id3[i] != null ? id3[i] : "";
    }
}
