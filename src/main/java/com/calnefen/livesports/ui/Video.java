/*
 * Lists five ad video clips, each holding a full URL made by joining one shared root with its file
 * name.
 */
package com.calnefen.livesports.ui;

public enum Video {

    ADS1(Config.ROOT + "ads.mp4"),
    ADS2(Config.ROOT + "ads2.mp4"),
    ADS3(Config.ROOT + "ads3.mp4"),
    ADS4(Config.ROOT + "ads4.mp4"),
    ADS5(Config.ROOT + "ads5.mp4");

    public final String url;

    private Video(String url) {
        this.url = url;
    }

    private class Config {
        /**
         * Being a compile-time constant, the enum constants can read it even though Config is a
         * non-static inner class.
         */
        private static final String ROOT = "https://streamhost.example/ads/";
    }
}
