package com.valvolia.boya.subtitle.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the subtitles of a recording: it reads the .srt file beside it, and for each playback
 * position shows the text of the cue whose span holds that position, or nothing between cues.
 */
public class SimpleSubtitleView extends AppCompatTextView {

    private static final Pattern TIME = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    private static class Cue {
        final long start;
        final long end;
        final String text;

        Cue(long start, long end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    private final List<Cue> cues = new ArrayList<>();

    public SimpleSubtitleView(Context context) {
        super(context);
    }

    public SimpleSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the cues of the SRT file; a missing or unreadable file gives no cues. */
    public void setSubtitlePath(String path) {
        cues.clear();
        setText("");
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = TIME.matcher(line);
                if (!m.find()) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                while ((line = reader.readLine()) != null && !line.trim().isEmpty()) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(line);
                }
                cues.add(new Cue(millis(m, 1), millis(m, 5), text.toString()));
            }
        } catch (IOException e) {
            cues.clear();
        }
    }

    private static long millis(Matcher m, int group) {
        return Long.parseLong(m.group(group)) * 3_600_000L + Long.parseLong(m.group(group + 1)) * 60_000L
                + Long.parseLong(m.group(group + 2)) * 1000L + Long.parseLong(m.group(group + 3));
    }

    /** Shows the cue that holds the position (ms), or nothing when none does. */
    public void setCurrentPosition(long position) {
        for (Cue cue : cues) {
            if (position >= cue.start && position <= cue.end && !cue.text.isEmpty()) {
                setText(cue.text);
                return;
            }
        }
        setText("");
    }

    /** Forgets the cues and clears the text. */
    public void reset() {
        cues.clear();
        setText("");
    }
}
