/*
 * Stateless supplier of a fixed log line for the stop click.
 */
package com.valvolia.boya.main.activities

object VideoRecorderOnClickMessage: () -> String{
    override fun invoke(): String {
        return "-----------fl_video_record_stop-----------"
    }
}
