/*
 * Supplies a permission rationale that shows the user nothing and lets the pending permission
 * request go ahead straight away through its executor.
 */
package com.valvolia.boya.recorder.fragments

import android.content.Context

import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

object RequestPermissionRationale : Rationale<List<String?>?> {
    override fun showRationale(
        context: Context,
        permissions: List<String?>?,
        executor: RequestExecutor
    ) {
        executor.execute()
    }
}
