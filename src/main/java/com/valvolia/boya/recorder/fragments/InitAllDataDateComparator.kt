/*
 * Sorts MediaRvBean items newest first: it compares the second argument's data.dateTime with the
 * first's, and any other item type throws ClassCastException.
 */
package com.valvolia.boya.recorder.fragments

import com.valvolia.boya.recorder.adapters.bean.MediaRvBean
import kotlin.comparisons.compareValues

class InitAllDataDateComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o1 as MediaRvBean).data.dateTime, (o as MediaRvBean).data.dateTime)
    }
}
