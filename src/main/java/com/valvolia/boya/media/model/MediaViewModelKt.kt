/*
 * Top-level TAG constant, which Java reaches through the MediaViewModelKt class.
 */
@file:JvmName("MediaViewModelKt")

package com.valvolia.boya.media.model

const val TAG = "MediaViewModel"
