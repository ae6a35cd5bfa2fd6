package com.valvolia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.valvolia.common.base.BaseApp;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * General helpers: input checks, device and app facts, files, toasts and the soft keyboard.
 */
public class Utils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Mainland China mobile numbers: 11 digits starting with 13-19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** True when the text holds a character outside the basic multilingual plane or a symbol block. */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (isEmojiCharacter(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmojiCharacter(int cp) {
        return cp >= 0x1F000 // pictographs, emoticons, transport, flags and the rest
                || (cp >= 0x2600 && cp <= 0x27BF) // miscellaneous symbols and dingbats
                || (cp >= 0x2300 && cp <= 0x23FF) // technical symbols (watch, hourglass...)
                || (cp >= 0x2B00 && cp <= 0x2BFF) // arrows and stars
                || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3; // joiner, variation selector, keycap
    }

    public static void showToast(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Free bytes on the external storage. */
    public static long getSDCardAvailSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /**
     * Gives the file at oldPath the name newName in its own folder, keeping its extension (from the
     * last dot): "/rec/a.wav" with "talk" becomes "/rec/talk.wav", and "/rec/a.wav.srt" with
     * "talk.wav" becomes "/rec/talk.wav.srt". Returns true when the file was renamed.
     */
    public static boolean FixFileName(String oldPath, String newName) {
        if (oldPath == null || newName == null) {
            return false;
        }
        File old = new File(oldPath);
        String name = old.getName();
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        return old.exists() && old.renameTo(new File(old.getParentFile(), newName + ext));
    }

    public static String getMobileModel(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getMobileSDK(Context context) {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The first IPv4 address of a network interface that is up and not the loopback, else "". */
    public static String getIpAddressString() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("getIpAddressString: " + e);
        }
        return "";
    }

    /** Shows the soft keyboard when it is hidden, hides it when it shows. */
    public static void toggleSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void closeSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View target = view != null ? view : activity.getCurrentFocus();
        if (target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /**
     * A frame of the video at path, scaled to cover width x height and cropped to that size;
     * null when the file gives no frame.
     */
    public static Bitmap getRoundVideoPreview(Context context, String path, int width, int height) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            float scale = Math.max((float) width / frame.getWidth(), (float) height / frame.getHeight());
            int w = Math.round(frame.getWidth() * scale);
            int h = Math.round(frame.getHeight() * scale);
            Bitmap scaled = Bitmap.createScaledBitmap(frame, w, h, true);
            return Bitmap.createBitmap(scaled, (w - width) / 2, (h - height) / 2, Math.min(width, w), Math.min(height, h));
        } catch (RuntimeException e) {
            LogUtil.e("getRoundVideoPreview: " + e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
