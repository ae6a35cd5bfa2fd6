/*
 * Checks runtime permissions against the application context, returning false at the first one not
 * granted and true when all are granted, including for an empty argument list.
 */
package com.valvolia.boya.main.utils

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.valvolia.common.base.BaseApp

object PerUtils {
    fun checkPermissionAllGranted(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    BaseApp.getContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
