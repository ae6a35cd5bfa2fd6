/*
 * String keys that name media events such as record stop and pause, delete, rename, save results
 * and player control. Each key's value is its own name spelled out, so two keys collide only if
 * two names do. Match incoming keys against these constants rather than against literal text.
 */
package com.valvolia.boya.media

class MediaMsg {

    companion object {
        const val MSG_GRID = "MSG_GRID"

        //停止录像
        const val MSG_STOP_RECORD = "MSG_STOP_RECORD"

        //停止录像
        const val MSG_STOP_RECORD_VIDEO = "MSG_STOP_RECORD_VIDEO"

        //暂停录像
        const val MSG_PAUSE_RECORD = "MSG_PAUSE_RECORD"

        //删除单个文件
        const val MSG_DELETE = "MSG_DELETE"

        //录制转文字通知
        const val MSG_VOICE_TO_TEXT = "MSG_VOICE_TO_TEXT"

        //停止播放
        const val MSG_MEDIA_PLAYER_STOP = "MSG_MEDIA_PLAYER_STOP"

        //视频保存成功
        const val MSG_VIDEO_SAVE_SUCCESS = "MSG_VIDEO_SAVE_SUCCESS"

        //视频创建失败
        const val MSG_SAVE_FAILED = "MSG_SAVE_FAILED"

        //防抖开关状态发生改变
        const val MSG_ANTISHAKE_CHANGED = "MSG_ANTISHAKE_CHANGED"

        //视频保存过程出现异常了，需要删除数据库信息
        const val MSG_FILE_EXCEPTION_TO_DEL = "MSG_FILE_EXCEPTION_TO_DEL"
        /**
         * Video player stop and pause keys, kept apart from the MSG_MEDIA_PLAYER_* keys.
         */
        const val MSG_VIDEO_PLAYER_STOP = "MSG_VIDEO_PLAYER_STOP"
        const val MSG_VIDEO_PLAYER_PAUSE = "MSG_VIDEO_PLAYER_PAUSE"

        const val MSG_MEDIA_PLAYER_RESUME = "MSG_MEDIA_PLAYER_RESUME"
        const val MSG_MEDIA_PLAYER_PAUSE = "MSG_MEDIA_PLAYER_PAUSE"

        /**
         * Keys for changes to recording resolution, frame and frame rate.
         */
        const val MSG_VIDEO_RECORD_RESOLUTION_CHANGE = "MSG_VIDEO_RECORD_RESOLUTION_CHANGE"
        const val MSG_MEDIA_FRAME_CHANGED = "MSG_MEDIA_FRAME_CHANGED"

        const val MSG_VIDEO_FPS_CHANGED = "MSG_VIDEO_FPS_CHANGED"

        /**
         * One availability key per resolution: 4K, 1080p and 720p.
         */
        const val MSG_4K_AVAILABLE = "MSG_4K_AVAILABLE"
        const val MSG_1080P_AVAILABLE = "MSG_1080P_AVAILABLE"
        const val MSG_720P_AVAILABLE = "MSG_720P_AVAILABLE"

        const val MSG_PAUSE_PLAY = "MSG_PAUSE_PLAY"

        const val MSG_CAMERAVIEW2MANAGE_DESTROY = "MSG_CAMERAVIEW2MANAGE_DESTROY"

        //重命名文件
        const val MSG_RENAME_FILE = "MSG_RENAME_FILE"

        const val MSG_HITCHCOCK = "MSG_HITCHCOCK"
    }

}
