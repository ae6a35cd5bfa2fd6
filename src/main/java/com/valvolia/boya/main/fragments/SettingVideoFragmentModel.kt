/*
 * Empty class with no members; unlike the other models, it extends nothing.
 */
package com.valvolia.boya.main.fragments

class SettingVideoFragmentModel {

}
