/*
 * Stores the application instance in a static field so that getProxy can lazily build one shared
 * video caching proxy and reuse it.
 */
package com.calnefen.livesports.ui;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class App extends Application {

    private HttpProxyCacheServer proxy;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getProxy reads this field, so calling it before onCreate runs leaves context null.
        context = this;
    }

    // Lazily creates the shared caching proxy for video playback.
    public static HttpProxyCacheServer getProxy() {
        App app = (App) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }
    private HttpProxyCacheServer newProxy() {
        // Caps the cache at 40 files and 1024 * 1024 * 1024 bytes, which is 1 GiB.
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(Utils.getVideoCacheDir(this))
                .maxCacheFilesCount(40)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }
}
