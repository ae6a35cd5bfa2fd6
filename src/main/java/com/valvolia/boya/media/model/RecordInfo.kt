/*
 * Recording callback interface; implementers must write only updateTimeRulerDB and
 * onOpenslRestart, because the other methods default to empty bodies.
 */
package com.valvolia.boya.media.model

interface RecordInfo {
    open fun start(){}
    open fun pause(){}
    open fun stop(){}
    open fun updateRecordTime(time: Long){}
    fun updateTimeRulerDB(stereo: Boolean, db: Int, left_db: Int, right_db: Int, midle_db_math: Double)
    open fun updateRecordOutData(buffer: ByteArray?){}
    fun onOpenslRestart()
}
