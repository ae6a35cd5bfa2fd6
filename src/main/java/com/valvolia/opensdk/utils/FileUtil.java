package com.valvolia.opensdk.utils;

import java.io.File;

/**
 * File helpers of the media SDK.
 */
public class FileUtil {
    /** deleteSingleFile: the file was deleted. */
    public static final int DELETE_OK = 0;
    /** deleteSingleFile: the file exists but could not be deleted. */
    public static final int DELETE_FAILED = 1001;
    /** deleteSingleFile: there is no such file. */
    public static final int FILE_NOT_FOUND = 1002;
    /** deleteSingleFile: the path names a folder. */
    public static final int NOT_A_FILE = 1003;

    /**
     * Deletes one file. Returns 0 when it was deleted, 1002 when there is no such file (or no
     * path), 1003 when the path is a folder, 1001 when the delete failed.
     */
    public static int deleteSingleFile(String filePath) {
        if (filePath == null) {
            return FILE_NOT_FOUND;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return FILE_NOT_FOUND;
        }
        if (!file.isFile()) {
            return NOT_A_FILE;
        }
        return file.delete() ? DELETE_OK : DELETE_FAILED;
    }

    /** Makes the folder (and its parents) unless it is there; true when it exists afterwards. */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
