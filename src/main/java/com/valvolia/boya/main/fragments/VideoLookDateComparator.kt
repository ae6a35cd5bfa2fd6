/*
 * Sorts MediaRvBean items by data.dateTime in descending order, since t1 is compared before o.
 */
package com.valvolia.boya.main.fragments

import com.valvolia.boya.main.adapters.bean.MediaRvBean
import java.util.Comparator

class VideoLookDateComparator<T> : Comparator<T> {
    override fun compare(o: T?, t1: T?): Int {
        return compareValues(
            (t1 as MediaRvBean).data.dateTime,
            (o as MediaRvBean).data.dateTime
        )
    }
}
