/*
 * Orders beans by data.dateTime descending, so a bean with 5 precedes one with 3.
 */
package com.valvolia.boya.main.fragments

import com.valvolia.boya.main.adapters.bean.MediaRvBean

class InitAllDataComparator : Comparator<MediaRvBean> {
    override fun compare(o1: MediaRvBean, o2: MediaRvBean): Int = o2.data.dateTime.compareTo(o1.data.dateTime)
}
