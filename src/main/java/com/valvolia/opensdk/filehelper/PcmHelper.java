package com.valvolia.opensdk.filehelper;

import com.valvolia.opensdk.utils.LogAAR;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the recorded samples as they come, with no header, to a raw PCM file.
 */
public class PcmHelper {
    private OutputStream out;

    /** Creates (or empties) the file at path. */
    public synchronized void initPCM(String path) {
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
        } catch (IOException e) {
            LogAAR.e("initPCM: " + e);
            out = null;
        }
    }

    /** Appends the first len bytes of data. */
    public synchronized void savePCM(byte[] data, int len) {
        if (out == null) {
            return;
        }
        try {
            out.write(data, 0, len);
        } catch (IOException e) {
            LogAAR.e("savePCM: " + e);
        }
    }

    /** Closes the file. */
    public synchronized void realesePCM() {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            LogAAR.e("realesePCM: " + e);
        }
        out = null;
    }
}
