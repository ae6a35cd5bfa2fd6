/*
 * Base for fragments: tracks visibility through the user-visible hint and offers helpers that
 * build an explicit Intent from a target class, optional Bundle extras or a string map, then start
 * it normally or for a result.
 */
package com.valvolia.boya.recorder.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    protected var mIsVisible = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // mIsVisible changes only when setUserVisibleHint is called, reading back the value the
        // superclass just stored.
        mIsVisible = userVisibleHint
    }

    protected fun loadData() {}

    fun startActivityForResult(cls: Class<*>, requestCode: Int) {
        // Delegates with no extras.
        startActivityForResult(cls, null, requestCode)
    }

    fun startActivityForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent()
        // requireActivity throws when the fragment is not attached, so these helpers must run only
        // while attached.
        intent.setClass(requireActivity(), cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    protected fun startActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent()
        intent.setClass(requireActivity(), cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    protected fun startActivity(cls: Class<*>) {
        val intent = Intent()
        intent.setClass(requireActivity(), cls)
        startActivity(intent)
    }

    protected fun setIntentActivity(activity: Class<*>, map: Map<String?, String?>?) {
        // Builds the Intent from this.activity instead of requireActivity; null or empty maps add
        // no extras.
        val intent = Intent(this.activity, activity)
        if (map != null && map.isNotEmpty()) {
            for ((key, value) in map) {
                intent.putExtra(key, value)
            }
        }
        startActivity(intent)
    }

}
