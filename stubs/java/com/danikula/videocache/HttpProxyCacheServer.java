// Stand-in for AndroidVideoCache, which no registry here serves: a small working cache of whole
// video files. getProxyUrl answers the cached file once a URL's video is fully saved, else the
// URL itself while a copy is saved in the background. The folder keeps at most
// maxCacheFilesCount files and maxCacheSize bytes; the least recently used go first.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class HttpProxyCacheServer {

    private static final String PARTIAL = ".download";
    private static final Set<String> SAVING = Collections.synchronizedSet(new HashSet<>());

    private final File cacheDirectory;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheDirectory = builder.cacheDirectory;
        this.maxCacheSize = builder.maxCacheSize;
        this.maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    public String getProxyUrl(String url) {
        File cached = new File(cacheDirectory, name(url));
        if (cached.isFile()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (SAVING.add(cached.getAbsolutePath())) {
            new Thread(() -> save(url, cached), "video-cache").start();
        }
        return url;
    }

    private void save(String url, File cached) {
        File partial = new File(cacheDirectory, cached.getName() + PARTIAL);
        try (InputStream in = new URL(url).openStream()) {
            cacheDirectory.mkdirs();
            Files.copy(in, partial.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(partial.toPath(), cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
            trim();
        } catch (IOException e) {
            // not cached: the next getProxyUrl answers the URL and tries again
            partial.delete();
        } finally {
            SAVING.remove(cached.getAbsolutePath());
        }
    }

    private synchronized void trim() {
        File[] files = cacheDirectory.listFiles(file -> file.isFile() && !file.getName().endsWith(PARTIAL));
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        int count = files.length;
        for (File file : files) {
            if (count <= maxCacheFilesCount && size <= maxCacheSize) {
                break;
            }
            size -= file.length();
            count--;
            file.delete();
        }
    }

    private static String name(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {

        private File cacheDirectory;
        private long maxCacheSize = 512L * 1024 * 1024;
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            this.cacheDirectory = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
            return this;
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public Builder maxCacheFilesCount(int maxCacheFilesCount) {
            this.maxCacheFilesCount = maxCacheFilesCount;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
