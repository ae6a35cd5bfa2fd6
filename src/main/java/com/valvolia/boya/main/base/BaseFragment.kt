/*
 * An abstract Fragment subclass that adds no members.
 */
package com.valvolia.boya.main.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {


}
