/*
 * Checks the app-wide video cache proxy. App.getProxy gives one shared instance, and it first
 * hands back the ad's own URL. Once the stub server's file is cached, it gives a local file whose
 * bytes match the stubbed media.
 */
package com.calnefen.livesports.ui;

import android.net.Uri;

import com.danikula.videocache.HttpProxyCacheServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.ApiServer;

import static com.calnefen.livesports.Screens.DATA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void start() throws Exception {
        ApiServer.start(DATA);
    }

    @Test
    public void theSharedProxyPlaysTheAdAndKeepsACopyInTheVideoCache() throws Exception {
        HttpProxyCacheServer proxy = App.getProxy();
        // A second call must return the very same proxy, so every screen shares one cache.
        assertSame(proxy, App.getProxy());
        String ad = "https://sportshub.example/media/promo.mp4";
        // Before caching ends, getProxyUrl passes the remote URL through unchanged. The wait below
        // polls until it switches to the cached copy.
        assertEquals(ad, proxy.getProxyUrl(ad));
        ApiServer.awaitMain(() -> !proxy.getProxyUrl(ad).equals(ad));

        File cached = new File(Uri.parse(proxy.getProxyUrl(ad)).getPath());
        // The cached file sits directly in the folder that Utils.getVideoCacheDir names.
        assertEquals(Utils.getVideoCacheDir(RuntimeEnvironment.getApplication()), cached.getParentFile());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/media/promo.mp4")), Files.readAllBytes(cached.toPath()));
    }
}
