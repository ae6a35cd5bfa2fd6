/*
 * Acts as a bound, mutable property reference to a ListFragment's mFileListAdapter. The get and
 * set methods read and write the field on the fragment given at construction, and the owner, name
 * and signature describe that property to Kotlin reflection.
 */
package com.valvolia.boya.recorder.fragments

import com.valvolia.boya.recorder.adapters.MediaAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class InitAllDataFileListAdapterReference(fragment: ListFragment) : MutablePropertyReference0(fragment) {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ListFragment::class.java)
    }

    override fun getName(): String {
        return "mFileListAdapter"
    }

    override fun getSignature(): String {
        return "getMFileListAdapter()Lcom/valvolia/boya/recorder/adapters/MediaAdapter;"
    }

    override operator fun get(): Any? {
        return (receiver as ListFragment).mFileListAdapter
    }

    /**
     * The cast makes a null value or a non-MediaAdapter throw rather than be stored.
     */
    override operator fun set(value: Any?) {
        (receiver as ListFragment).mFileListAdapter = value as MediaAdapter
    }
}
