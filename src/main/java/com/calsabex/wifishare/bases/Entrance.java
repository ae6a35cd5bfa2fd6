package com.calsabex.wifishare.bases;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * Entry point of the WiFi share module: holds the Application and the record root that
 * WifiShareService lists, serves and writes uploads into.
 */
public class Entrance {

    private static volatile Entrance instance;

    private Application application;

    private File diskRootFile;

    private Entrance() {
    }

    public static Entrance getInstance() {
        if (instance == null) {
            synchronized (Entrance.class) {
                if (instance == null) {
                    instance = new Entrance();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * Sets the record root: subDir (for example "BoyaRecorder/RecordFiles/") under the app's own
     * external files folder from API 30 on, under shared external storage before it, the same
     * places the recorder saves into. init must have run first.
     */
    public void setDiskRootFile(boolean apiAtLeast30, String subDir) {
        File base = apiAtLeast30 ? application.getExternalFilesDir("")
                : Environment.getExternalStorageDirectory();
        diskRootFile = new File(base, subDir);
        if (!diskRootFile.isDirectory()) {
            diskRootFile.mkdirs();
        }
    }

    public File getDiskRootFile() {
        return diskRootFile;
    }
}
