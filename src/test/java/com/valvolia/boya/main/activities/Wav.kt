package com.valvolia.boya.main.activities

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Test sounds as WAV files, and reading one back. */
object Wav {
    /**
     * A WAV whose every frame is distinct: a sawtooth of sample values counting up, the right
     * channel a copy of the left, so a stretch of it can be found again in a recording.
     */
    fun ramp(file: File, rate: Int, channels: Int, bits: Int, seconds: Double): File {
        val frames = (rate * seconds).toInt()
        val bytes = bits / 8
        val data = ByteBuffer.allocate(frames * channels * bytes).order(ByteOrder.LITTLE_ENDIAN)
        val max = 1 shl (bits - 2)
        for (i in 0 until frames) {
            val v = (i * 7) % max - max / 2
            repeat(channels) { for (b in 0 until bytes) data.put((v shr (8 * b)).toByte()) }
        }
        return write(file, rate, channels, bits, data.array())
    }

    fun write(file: File, rate: Int, channels: Int, bits: Int, pcm: ByteArray): File {
        val h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        h.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVE".toByteArray())
        h.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort()).putInt(rate)
            .putInt(rate * channels * bits / 8).putShort((channels * bits / 8).toShort()).putShort(bits.toShort())
        h.put("data".toByteArray()).putInt(pcm.size)
        file.writeBytes(h.array() + pcm)
        return file
    }

    /** The samples of a PCM WAV file (after its data chunk header). */
    fun data(file: File): ByteArray {
        val b = file.readBytes()
        var p = 12
        while (p + 8 <= b.size) {
            val id = String(b, p, 4)
            val size = ByteBuffer.wrap(b, p + 4, 4).order(ByteOrder.LITTLE_ENDIAN).int
            if (id == "data") return b.copyOfRange(p + 8, minOf(b.size, p + 8 + size))
            p += 8 + size
        }
        error("no data chunk")
    }
}
