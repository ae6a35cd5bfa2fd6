package com.valvolia.boya.user.activity

import androidx.viewpager.widget.ViewPager

/**
 * Page changes between the code and password login pages. Both pages stay attached and keep what
 * was typed, so a page change needs no work.
 */
class LoginPageChangeListener : ViewPager.SimpleOnPageChangeListener()
