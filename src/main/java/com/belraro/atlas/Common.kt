/*
 * Helpers for Android version checks and for renaming or deleting files; renameFile warns with a
 * toast on a name clash rather than overwriting.
 */
package com.belraro.atlas

import android.os.Build

import com.valvolia.common.utils.getApplication
import com.valvolia.common.utils.toast

import java.io.File

fun hasQ(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

fun hasBeforeN(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.N
}
// 重命名文件
fun renameFile(file: File, newName: String): Boolean {
    val canRename: Boolean = file.name != newName
    // The target stays in the same directory, so /a/b/c.jpg renamed to d.jpg becomes /a/b/d.jpg.
    if (canRename) {
        // 重命名新名称文件路径
        val renameFile = File(
            file.path.substring(0, file.path.lastIndexOf("/")) + "/" + newName
        )
        return if (file.exists()) {
            if (renameFile.exists()) {
                toast {
                    getApplication().resources.getString(R.string.newfile_exits)
                }
                false
            } else {
                // 重命名
                file.renameTo(renameFile)
            }
        } else {
            false
        }
    }
    // An unchanged name returns false without touching the file.
    return false
}
// 删除文件
fun deleteFile(file: File): Boolean {
   return file.delete()
}
