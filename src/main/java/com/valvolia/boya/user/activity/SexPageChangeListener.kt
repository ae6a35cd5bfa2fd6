package com.valvolia.boya.user.activity

import androidx.viewpager.widget.ViewPager

/**
 * Page changes of the login screen's avatar pager. Nobody is signed in there yet, so a page change
 * only moves the pager (ScalePageTransformer draws it).
 */
class SexPageChangeListener : ViewPager.SimpleOnPageChangeListener()
