/*
 * Byte sizes as Long: 4000 MiB for files, and 150 and 140 MiB for memory.
 */
package com.valvolia.boya.recorder.media

const val FILE_LIMIT = 4000L * 1024 * 1024
const val MEMORY_LIMIT = 150 * 1024 * 1024L
const val MEMORY_LIMIT2 = 140 * 1024 * 1024L
