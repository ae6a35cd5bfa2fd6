/*
 * Sorts beans newest first: comparing o2 to o1 reverses natural dateTime order.
 */
package com.valvolia.boya.main.fragments

import com.valvolia.boya.main.adapters.bean.MediaRvBean

class OnAudioLookClickComparator : Comparator<MediaRvBean> {
    override fun compare(o1: MediaRvBean, o2: MediaRvBean): Int = o2.data.dateTime.compareTo(o1.data.dateTime)
}
