package com.valvolia.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable

import androidx.core.content.FileProvider

import com.valvolia.common.R

import java.io.File
import java.io.FileNotFoundException

//分享录音示例
class ShareUtils {
    companion object{
        /**
         * These values match the literal branches 0, 1 and 2 in share.
         */
        private const val IMAGE = 0x00

        private const val AUDIO = 0x01

        private const val VIDEO = 0x02

        /**
         * 分享
         *
         * @param context 上下文
         * @param path    分享的文件地址
         * @param type    分享类型
         */
        fun share(context: Context, path: String, type: Int) {
            val intent = Intent(Intent.ACTION_SEND)
            when (type) {
                0 -> intent.setType("image/*")
                1 -> intent.setType("audio/*")
                2 -> intent.type = "video/*"
                else -> {}
            }
            var uri: Uri? = null
            try {
                val applicationInfo = context.applicationInfo
                val targetSdkVersion = applicationInfo.targetSdkVersion
                // A content URI is used only when target is at least N and the device is at least N.
                // getUriForFile throws IllegalArgumentException for paths outside the provider's
                // roots, and that exception propagates.
                if (targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority string must match a FileProvider declared by the app, or no
                    // URI is produced.
                    uri = FileProvider.getUriForFile(
                        context, "com.valvolia.boya.recorder.fileprovider",
                        File(path)
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    uri = Uri.fromFile(File(path))
                }
            } catch (e: FileNotFoundException) {
                // On this exception uri stays null, and the intent is still sent with a null
                // stream.
                e.printStackTrace()
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // The chooser title comes from R.string.share_to.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)))
        }

        fun shareAudio(context: Context, path: String) {
            share(context, path, ShareUtils.AUDIO)
        }

        fun shareVideo(context: Context, path: String) {
            share(context, path, ShareUtils.VIDEO)
        }

        fun shareImage(context: Context, path: String) {
            share(context, path, ShareUtils.IMAGE)
        }

        fun shareMore(context: Context, paths: ArrayList<String>) {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // Mixed file kinds are shared under the one wildcard type.
            intent.type = "*/*"


            val uris: MutableList<Uri?> =
                ArrayList<Uri?>(paths.size)
            try {
                val applicationInfo = context.applicationInfo
                val targetSdkVersion = applicationInfo.targetSdkVersion
                for (i in paths.indices) {
                    val path = paths.get(i)
                    val uri: Uri?
                    if (targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(
                            context, "com.valvolia.boya.recorder.fileprovider",
                            File(path)
                        )
                        // The flag is the same on every pass, so adding it repeatedly has no
                        // further effect.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } else {
                        uri = Uri.fromFile(File(path))
                    }
                    uris.add(uri)
                }
            } catch (e: FileNotFoundException) {
                // If this is thrown partway through, only the URIs built before the failure are
                // sent.
                e.printStackTrace()
            }
            // The cast succeeds because uris was created as an ArrayList.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris as ArrayList<out Parcelable?>?)
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)))
        }
    }
}
