/*
 * Callback for file recording lifecycle, flushed data and time ruler updates; all methods
 * abstract.
 */
package com.valvolia.boya.media.model

interface FileRecordInfo {
    fun recordStart()
    fun recordPause()
    fun recordResume()
    fun recordStop(audioTime:Long)
    fun flushData(path: String?, buffer: ByteArray?, audioTime:Long)
    fun updateTimeRuler(time: Long)
}
