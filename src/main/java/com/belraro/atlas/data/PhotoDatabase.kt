package com.belraro.atlas.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belraro.atlas.data.entity.PhotoBean
import com.belraro.atlas.utils.PhotoDao

/**
 * The album's photo table. Schema version 1 with no exported schema.
 */
@Database(entities = [PhotoBean::class], version = 1, exportSchema = false)
abstract class PhotoDatabase : RoomDatabase() {

    abstract fun getPhotoDao(): PhotoDao

    companion object {

        private const val DB_NAME = "photo.db"

        private var instance: PhotoDatabase? = null

        /**
         * Built once from the application context. Main-thread queries are allowed because the
         * WiFi share screen deletes rows on the main thread.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PhotoDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(context.applicationContext, PhotoDatabase::class.java, DB_NAME)
                    .allowMainThreadQueries()
                    .build()
            }
            return instance!!
        }
    }
}
