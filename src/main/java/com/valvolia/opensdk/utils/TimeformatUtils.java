/*
 * Static formatters that split a duration in seconds, milliseconds or microseconds into days,
 * hours, minutes, seconds and a fraction. They do this by repeated subtraction and integer
 * division, then build display strings with differing padding and separators for clocks, centred
 * labels and a time ruler. A null Long argument throws NullPointerException when it is unboxed.
 */
package com.valvolia.opensdk.utils;

import java.util.Locale;

/**
 * 时间格式工具类
 */
public class TimeformatUtils {

    /**
     * 时间格式化
     *
     * @param timeS 秒
     * @return 如 13:25:33
     */
    public static String formatTime_s(Long timeS) {
        // Units here are seconds. 90061 gives day 1, hour 1, minute 1, second 1, so "1D 01:01:01",
        // and 3725 gives "01:02:05".
        Integer ss = 1;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = timeS / dd;
        Long hour = (timeS - day * dd) / hh;
        Long minute = (timeS - day * dd - hour * hh) / mi;
        Long second = (timeS - day * dd - hour * hh - minute * mi) / ss;

        // Fields below 10 get a leading zero, so for non-negative input hour, minute and second
        // show at least two digits. Days appear only when positive, followed by "D ".
        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "D ");
        }
        if (hour > 9) {
            sb.append(hour + ":");
        } else {
            sb.append("0" + hour + ":");
        }
        if (minute > 9) {
            sb.append(minute + ":");
        } else {
            sb.append("0" + minute + ":");
        }
        if (second > 9) {
            sb.append(second);
        } else {
            sb.append("0" + second);
        }

        return sb.toString();
    }


    /**
     * 时间格式化
     *
     * @param timeMs 毫秒
     * @return 如 13:25:33.9
     */
    public static String formatTime_ms(Long timeMs) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = timeMs / dd;
        Long hour = (timeMs - day * dd) / hh;
        Long minute = (timeMs - day * dd - hour * hh) / mi;
        Long second = (timeMs - day * dd - hour * hh - minute * mi) / ss;
        // The millisecond remainder divided by 100 is tenths of a second, so 3725450 ms gives
        // "01:02:05.4".
        Long mSecond = (timeMs - day * dd - hour * hh - minute * mi - second * ss) / 100;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "D ");
        }
        if (hour > 9) {
            sb.append(hour + ":");
        } else {
            sb.append("0" + hour + ":");
        }
        if (minute > 9) {
            sb.append(minute + ":");
        } else {
            sb.append("0" + minute + ":");
        }
        if (second > 9) {
            sb.append(second + ".");
        } else {
            sb.append("0" + second + ".");
        }
        // For non-negative input the remainder is never below zero, so the tenths digit is what
        // gets appended.
        if (mSecond > -1) {
            sb.append(mSecond);
        } else {
            sb.append("0");
        }

        return sb.toString();
    }

    /**
     * 时间格式化
     *
     * @param timeMs 微秒
     * @return 如 13:25:33.9800
     */
    public static String formatTime_us(Long timeMs) {
        Integer ss = 1000 * 1000;
        Integer mi = ss * 60;
        // The hour and day sizes are long because 3,600,000,000 µs exceeds the int maximum of
        // 2,147,483,647. mi, at 60,000,000, still fits in an int.
        Long hh = mi * 60L;
        Long dd = hh * 24;

        Long day = timeMs / dd;
        Long hour = (timeMs - day * dd) / hh;
        Long minute = (timeMs - day * dd - hour * hh) / mi;
        Long second = (timeMs - day * dd - hour * hh - minute * mi) / ss;
        // The remainder divided by 100 counts units of 100 µs, printed as four digits. 5,123,456
        // µs leaves 123,456, which gives 1234 and "00:00:05.1234".
        Long mSecond = (timeMs - day * dd - hour * hh - minute * mi - second * ss) / 100;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "D ");
        }
        if (hour > 9) {
            sb.append(hour + ":");
        } else {
            sb.append("0" + hour + ":");
        }
        if (minute > 9) {
            sb.append(minute + ":");
        } else {
            sb.append("0" + minute + ":");
        }
        if (second > 9) {
            sb.append(second + ".");
        } else {
            sb.append("0" + second + ".");
        }
        if (mSecond > -1) {
            sb.append(String.format(Locale.US, "%04d", mSecond));
        } else {
            sb.append("0");
        }

        return sb.toString();
    }

    /**
     * 时间格式化
     * 1s
     * 1m 1s
     * 1h 1m 1s
     *
     * @param timeS 毫秒
     * @return 如 13h 25m 33.9s
     */
    public static String formatTimeCenter(Long timeS) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Input is in milliseconds. Hours show only when non-zero, and minutes only when hours or
        // minutes are non-zero; seconds are never padded. 65,300 gives "1m 5.3s" and 3,600,000
        // gives "1h 0m 0.0s". 90,000,000 gives "1d1h 0m 0.0s", since the day has no trailing
        // space.
        Long day = timeS / dd;
        Long hour = (timeS - day * dd) / hh;
        Long minute = (timeS - day * dd - hour * hh) / mi;
        Long second = (timeS - day * dd - hour * hh - minute * mi) / ss;
        Long mSecond = (timeS - day * dd - hour * hh - minute * mi - second * ss) / 100;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "d");
        }
        if (hour == 0) {
            sb.append("");
        } else {
            sb.append(hour + "h ");
        }
        if (hour == 0 && minute == 0) {
            sb.append("");
        } else {
            sb.append(minute + "m ");
        }
        if (second > 9) {
            sb.append(second + ".");
        } else {
            sb.append(second + ".");
        }
        if (mSecond > -1) {
            sb.append(mSecond + "s");
        } else {
            sb.append("0" + "s");
        }

        return sb.toString();
    }


    /**
     * @param secds      当前秒数
     * @param totalsecds 总计秒数
     * @return 00:00:00或00:00
     */
    public static String secdsToDateFormat(int secds, int totalsecds) {
        // Integer division: for secds 3725 this yields hour 1, min 2 and sec 5.
        long hour = (secds / 60) / 60;
        long min = ((secds / 60) % 60);
        long sec = (secds % 60);

        String str_hour = "00";
        String str_min = "00";
        String str_sec = "00";

        if (hour > 0) {
            if (hour < 10) {
                str_hour = "0" + hour;
            } else {
                str_hour = "" + hour;
            }
        }

        if (min > 0) {
            if (min < 10) {
                str_min = "0" + min;
            } else {
                str_min = "" + min;
            }
        }

        if (sec > 0) {
            if (sec < 10) {
                str_sec = "0" + sec;
            } else {
                str_sec = "" + sec;
            }
        }


        String ret = "";
        // The total, not the current value, decides whether hours appear. 3725 with a total of
        // 7200 gives "01:02:05", but with a total of 600 it gives "02:05" and the hour is dropped.
        if (totalsecds >= 3600) {
            ret = str_hour + ":" + str_min + ":" + str_sec;
        } else {
            ret = str_min + ":" + str_sec;
        }

        return ret;
    }


    /**
     * 时间格式化，适用于时间刻度尺
     *
     * @param timeMs       毫秒（isFileResult 为 true 时为微秒）
     * @param isFileResult 是否为时间文件本身
     * @return 刻度尺显示的时间文本
     */
    public static String formatTimeRuler(Long timeMs, boolean isFileResult) {

        // A file result arrives in microseconds and is converted to milliseconds here, so the rest
        // of the method works in milliseconds either way.
        if (isFileResult) {
            timeMs = timeMs / 1000;
        }

        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = timeMs / dd;
        Long hour = (timeMs - day * dd) / hh;
        Long minute = (timeMs - day * dd - hour * hh) / mi;
        Long second = (timeMs - day * dd - hour * hh - minute * mi) / ss;
        Long mSecond = (timeMs - day * dd - hour * hh - minute * mi - second * ss);

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天");
        }
        // Zero hours print nothing. Otherwise hours are padded to two digits and followed by ": "
        // with a space.
        if (hour > 9) {
            sb.append(hour + ": ");
        } else {
            if (hour == 0) {
                sb.append("");
            } else {
                sb.append("0" + hour + ": ");
            }
        }

        if (!isFileResult) {
            // Ruler labels: 5,000 ms gives "00:05", 65,000 gives "01: 05" and 3,725,000 gives "01:
            // 02: 05".
            if (hour == 0 && minute == 0) {
                sb.append("00:");

            } else {
                if (minute > 9) {
                    sb.append(minute + ": ");
                } else {
                    sb.append("0" + minute + ": ");
                }
            }
            if (second > 9) {
                sb.append(second);
            } else {
                sb.append("0" + second);
            }
        } else {
            // File results keep minutes and seconds unpadded and end the seconds with a dot for
            // the fraction appended below.
            if (hour == 0 && minute == 0) {
                sb.append("");
            } else {
                sb.append( minute + ": ");
            }
            if (second > 9) {
                sb.append(second + ".");
            } else {
                sb.append(second + ".");
            }
        }

        if (isFileResult) {
            // Under one second the fraction is in hundredths, with a leading zero below 100 ms:
            // 50,000 µs gives "0.05", 250,000 µs gives "0.25" and 0 gives "0.0". Otherwise it is
            // in tenths, so 65,300,000 µs gives "1: 5.3".
            if (hour == 0 && minute == 0 && second == 0 && timeMs < 1000) {
                if (mSecond > -1) {
                    if (mSecond == 0) {
                        sb.append("0");
                    } else {
                        if (mSecond < 100) {
                            sb.append("0" + mSecond / 10);
                        } else {
                            sb.append(mSecond / 10);
                        }

                    }
                } else {
                    sb.append("0");
                }
            } else {
                if (mSecond > -1) {
                    sb.append(mSecond / 100);
                } else {
                    sb.append("0");
                }
            }

        }

        return sb.toString();
    }
}
