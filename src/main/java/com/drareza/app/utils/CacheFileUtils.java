/*
 * Holds a path under the app cache directory and clears folder trees depth first.
 */
package com.drareza.app.utils;

import com.drareza.app.app.App;

import java.io.File;

/**
 * The app's cache folder for photos and crops, and folder removal.
 */
public class CacheFileUtils {

    /**
     * Computed when the class loads, so App.getInstance() must already return the running app by
     * then.
     */
    public static String cachePath = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "images";

    /**
     * Deletes the folder at path with everything in it. Returns whether it was deleted.
     */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        // A directory can only be deleted once it is empty, so its children go first. A missing
        // path gives null from listFiles and false here.
        return dir.delete();
    }
}
