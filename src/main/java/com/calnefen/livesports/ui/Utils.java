package com.calnefen.livesports.ui;

import android.content.Context;

import java.io.File;

public class Utils {

    /**
     * The folder of the shared video cache, under the app's external cache dir.
     */
    public static File getVideoCacheDir(Context context) {
        return new File(context.getExternalCacheDir(), "video-cache");
    }
}
