package com.valvolia.opensdk.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the decoder's codec names (FFmpeg's) to MediaCodec MIME types, and tells whether the
 * device has a hardware or software decoder for one.
 */
public class VideoSupportUitl {
    private static final Map<String, String> CODECS = new HashMap<>();

    static {
        CODECS.put("h264", "video/avc");
        CODECS.put("hevc", "video/hevc");
        CODECS.put("h265", "video/hevc");
        CODECS.put("mpeg4", "video/mp4v-es");
        CODECS.put("h263", "video/3gpp");
        CODECS.put("vp8", "video/x-vnd.on2.vp8");
        CODECS.put("vp9", "video/x-vnd.on2.vp9");
        CODECS.put("av1", "video/av01");
    }

    /** The MIME type for FFmpeg's codec name, or "" when there is none. */
    public static String findVideoCodecName(String ffcodename) {
        String mime = CODECS.get(ffcodename);
        return mime == null ? "" : mime;
    }

    public static boolean isSupportCodec(String ffcodecname) {
        String mime = findVideoCodecName(ffcodecname);
        if (mime.isEmpty()) {
            return false;
        }
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    return true;
                }
            }
        }
        return false;
    }
}
