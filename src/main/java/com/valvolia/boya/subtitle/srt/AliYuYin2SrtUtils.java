/*
 * Turns one recognized sentence into a SubRip cue and appends it to a cache file. Millisecond
 * offsets are formatted as HH:mm:ss,SSS by a shared static formatter. The index, time range, text
 * and a blank separator line are then written, and the PayloadBean overload feeds the same path.
 */
package com.valvolia.boya.subtitle.srt;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class AliYuYin2SrtUtils implements Serializable {

    private static final String TAG = "AliYuYin2SrtUtils";

    static public final String date = "HH:mm:ss,SSS";

    public static final SimpleDateFormat sdf = new SimpleDateFormat(date, Locale.ROOT);

    public static void aliYuYin2srt(String messsage, String beginTime, String endTime, int position, String srtCacheTemp) throws IOException {

        StringBuilder srtcontent = new StringBuilder();

        File dropsFile = new File(srtCacheTemp);
        // If creation fails, the error is only printed and the method goes on to the append
        // writer.
        if (!dropsFile.exists()) {
            try {
                dropsFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.e(TAG, "aliYuYin2srt: aliYuYin2srt b: " + beginTime + "  aliYuYin2srt e: " + endTime);

        sdf.setTimeZone(TimeZone.getTimeZone("GMT+:00:00"));
        // Both strings must parse as longs, or NumberFormatException escapes before anything is
        // written.
        long bt = Long.parseLong(beginTime);
        long et = Long.parseLong(endTime);
        String b = sdf.format(bt);
        String e = sdf.format(et);

        Log.e(TAG, "aliYuYin2srt: beginTime: " + b + "  endTime: " + e);

        srtcontent.append(position).append("\n").append(b).append(" --> ").append(e).append("\n")
                .append(messsage).append("\n").append("\n");


        // The true flag opens in append mode, so each call adds one cue after those already in the
        // file.
        BufferedWriter out = new BufferedWriter(new FileWriter(srtCacheTemp, true));
        out.write(srtcontent.toString());
        out.close();
    }

    /**
     * The payload's time field becomes the cue end. The numbers are turned into strings here only
     * to be parsed back to longs.
     */
    public static void aliYuYin2srt(YuYinBean.PayloadBean payloadBean, String srtCacheTemp) throws IOException {
        aliYuYin2srt(payloadBean.getResult(), payloadBean.getBegin_time() + "", payloadBean.getTime() + "", payloadBean.getIndex(), srtCacheTemp);
    }

}
