package com.valvolia.opensdk.filehelper;

import com.valvolia.opensdk.utils.LogAAR;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes a RIFF/WAVE file of integer PCM (16, 24 or 32 bit, little-endian). The 44-byte header is
 * written at the start with zero sizes and given the real sizes in finish, so a file that received
 * no samples is exactly 44 bytes long.
 */
public class WavHelper {
    private static final int HEADER_SIZE = 44;

    private RandomAccessFile file;
    private long dataSize;

    /** Creates (or empties) the file at path and writes the header for rate, channels and bits. */
    public synchronized void initWavaFile(String path, int rate, int channels, int bits) {
        dataSize = 0;
        try {
            file = new RandomAccessFile(path, "rw");
            file.setLength(0);
            file.write(header(rate, channels, bits, 0));
        } catch (IOException e) {
            LogAAR.e("initWavaFile: " + e);
            closeQuietly(file);
            file = null;
        }
    }

    /** Appends the first len bytes of data to the data chunk. */
    public synchronized void saveWav(byte[] data, int len) {
        if (file == null) {
            return;
        }
        try {
            file.write(data, 0, len);
            dataSize += len;
        } catch (IOException e) {
            LogAAR.e("saveWav: " + e);
        }
    }

    /** Writes the RIFF and data sizes into the header and closes the file. */
    public synchronized void finish() {
        if (file == null) {
            return;
        }
        try {
            // A RIFF chunk is padded to an even length; the data size itself stays exact.
            if (dataSize % 2 == 1) {
                file.write(0);
            }
            file.seek(4);
            file.write(le32(HEADER_SIZE - 8 + dataSize + dataSize % 2));
            file.seek(40);
            file.write(le32(dataSize));
            file.close();
        } catch (IOException e) {
            LogAAR.e("finish: " + e);
            closeQuietly(file);
        }
        file = null;
    }

    private static byte[] header(int rate, int channels, int bits, long dataSize) {
        int blockAlign = channels * bits / 8;
        byte[] h = new byte[HEADER_SIZE];
        put(h, 0, "RIFF");
        System.arraycopy(le32(HEADER_SIZE - 8 + dataSize), 0, h, 4, 4);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        System.arraycopy(le32(16), 0, h, 16, 4);
        h[20] = 1; // WAVE_FORMAT_PCM
        h[22] = (byte) channels;
        System.arraycopy(le32(rate), 0, h, 24, 4);
        System.arraycopy(le32((long) rate * blockAlign), 0, h, 28, 4);
        h[32] = (byte) blockAlign;
        h[34] = (byte) bits;
        put(h, 36, "data");
        System.arraycopy(le32(dataSize), 0, h, 40, 4);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    private static byte[] le32(long v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static void closeQuietly(RandomAccessFile f) {
        if (f == null) {
            return;
        }
        try {
            f.close();
        } catch (IOException ignored) {
        }
    }
}
