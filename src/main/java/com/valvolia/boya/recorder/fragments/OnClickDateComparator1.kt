/*
 * Sorts MediaRvBean items newest first by data.dateTime, the same order as
 * InitAllDataDateComparator.
 */
package com.valvolia.boya.recorder.fragments

import com.valvolia.boya.recorder.adapters.bean.MediaRvBean
import kotlin.comparisons.compareValues

class OnClickDateComparator1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as MediaRvBean).data.dateTime, (o1 as MediaRvBean).data.dateTime)
    }
}
