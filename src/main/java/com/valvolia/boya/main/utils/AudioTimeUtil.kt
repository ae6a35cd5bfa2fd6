/*
 * Returns audio durations in milliseconds. WAV uses WavInfoReader, MP3 uses the parsed MP3 header
 * from a path or a File, and raw PCM uses the file size alone. The WAV and MP3 readers catch any
 * exception, print it and return 0, so 0 signals failure.
 */
package com.valvolia.boya.main.utils

import java.io.File
import java.io.RandomAccessFile
import kotlin.math.roundToInt
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.mp3.MP3AudioHeader
import org.jaudiotagger.audio.mp3.MP3File
import org.jaudiotagger.audio.wav.util.WavInfoReader

object AudioTimeUtil {
    /**
     * 获取wav音频文件播放时长
     * @param filePath 音频文件路径
     * @return 成功 > 0 毫秒 / 失败 返回 0 毫秒
     */
    fun getWavDuration(filePath: String): Long {
        try {
            val file = File(filePath)
            val randomAccessFile = RandomAccessFile(file, "r")
            // use closes the file even if parsing throws.
            val result = randomAccessFile.use { WavInfoReader().read(it) }
            // preciseLength is seconds as a double, so 2.5 s becomes 2500 ms; toLong drops any
            // fraction of a millisecond.
            return (1000 * result.preciseLength).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    /**
     * 获取mp3音频文件播放时长
     * @param filePath 音频文件路径
     * @return 成功 > 0 毫秒 / 失败 返回 0 毫秒
     */
    fun getMp3Duration(filePath: String): Long {
        try {
            val mp3File = AudioFileIO.read(
                File(
                    filePath
                )
            ) as MP3File
            val head: MP3AudioHeader = mp3File.audioHeader as MP3AudioHeader
            return (1000 * head.preciseTrackLength).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }


    /**
     * 按 32000 字节/秒计算
     * 获取pcm音频文件播放时长
     * @param filePath 音频文件路径
     * @return 毫秒
     */
    fun getPCMDurationMilliSecond(filePath: String): Long {
        val file = File(filePath)
        val fileLength = file.length()
        val alignment = 32000L
        val timeSecond = fileLength / alignment
        val lessSecond = fileLength % alignment / 32000.0
        // Whole seconds times 1000 plus the rounded remainder: 48000 bytes gives 1 s and 0.5, so
        // 1000 + 500 = 1500 ms. A missing file has length 0 and returns 0 without throwing.
        return (timeSecond * 1000 + (lessSecond * 1000).roundToInt())
    }

    /**
     * 获取mp3音频文件播放时长
     * @param mp3File 音频文件
     * @return 成功 > 0 毫秒 / 失败 返回 0 毫秒
     */
    fun getMp3Duration(mp3File: File): Long {
        try {
            // Shadows the parameter with the parsed MP3File.
            val mp3File = AudioFileIO.read(mp3File) as MP3File
            val head: MP3AudioHeader = mp3File.audioHeader as MP3AudioHeader
            return (1000 * head.preciseTrackLength).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }
}
