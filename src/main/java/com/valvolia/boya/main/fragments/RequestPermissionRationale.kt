/*
 * A permission rationale that shows nothing and calls execute at once, so the request simply
 * proceeds.
 */
package com.valvolia.boya.main.fragments

import android.content.Context
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

internal class RequestPermissionRationale : Rationale<List<String>> {

    override fun showRationale(context: Context, data: List<String>, executor: RequestExecutor) {
        executor.execute()

    }
}
