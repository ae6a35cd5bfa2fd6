package com.valvolia.boya.recorder.event

/**
 * Each value equals its constant's name, so senders and receivers must use identical strings.
 */
class EventMsg {
    companion object {

        const val MSG_PAUSE_RECORD = "MSG_PAUSE_RECORD"//暂停录音
        const val MSG_STOP_RECORD = "MSG_STOP_RECORD"// 停止录音
        const val MSG_STOP_RECORD_VIDEO = "MSG_STOP_RECORD_VIDEO"  // 停止视频录制
        const val MSG_RENAME_FILE = "MSG_RENAME_FILE"// 重命名 标题
        const val MSG_GRID = "MSG_GRID"//  (网格 变动)
        const val  MSG_VIDEO_RECORD_RESOLUTION_CHANGE ="MSG_VIDEO_RECORD_RESOLUTION_CHANGE"//录制分辨率 变动

        const val MSG_BIND_AUDIO_SERVICE = "MSG_BIND_AUDIO_SERVICE"// 绑定 服务
        const val MSG_MEDIA_PLAYER_PAUSE="MSG_MEDIA_PLAYER_PAUSE";// 播放 器 暂停 事件

        const val MSG_MEDIA_PLAYER_RESUME="MSG_MEDIA_PLAYER_RESUME";// 播放 器 恢复 事件


        const val MSG_MEDIA_PLAYER_STOP="MSG_MEDIA_PLAYER_STOP";//播放器停止事件

        /**
         * Video player events have their own names, distinct from the media player ones above.
         */
        const val MSG_VIDEO_PLAYER_STOP="MSG_VIDEO_PLAYER_STOP";//视频播放器停止事件

        const val MSG_VIDEO_PLAYER_PAUSE="MSG_VIDEO_PLAYER_PAUSE";//视频播放器暂停事件

    }
}
