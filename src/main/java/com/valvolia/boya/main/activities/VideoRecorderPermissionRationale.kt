/*
 * Permission rationale that shows nothing and continues the pending request at once, whatever
 * permissions are listed.
 */
package com.valvolia.boya.main.activities

import android.content.Context

import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

object VideoRecorderPermissionRationale: Rationale<List<String?>?> {
    override fun showRationale(context: Context?, data: List<String?>?, executor: RequestExecutor) {
        executor.execute()
    }
}
