/*
 * Property reference to ListFragment.mFileListAdapter bound to one fragment instance; get and set
 * cast the stored receiver back to ListFragment and read or write the field directly.
 */
package com.valvolia.boya.main.fragments

import com.valvolia.boya.main.adapters.MediaAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class FileListAdapterReference(fragment: ListFragment) : MutablePropertyReference0Impl(
    fragment,
    ListFragment::class.java,
    "mFileListAdapter",
    "getMFileListAdapter()Lcom/valvolia/boya/main/adapters/MediaAdapter;",
    0
) {

    override fun get(): MediaAdapter = (receiver as ListFragment).mFileListAdapter
    override fun set(value: Any?) {
        (receiver as ListFragment).mFileListAdapter = value as MediaAdapter
    }
}
