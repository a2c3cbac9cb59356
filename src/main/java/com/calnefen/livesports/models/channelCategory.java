/*
 * Holds a category's mc, ads and landing strings; mc and ads have setters, while landing only has
 * a getter and starts null.
 */
package com.calnefen.livesports.models;

public class channelCategory {
    private String ads;
    private String mc;
    private String landing;
    public String getMc() {
        return this.mc;
    }

    public String getAds() {
        return this.ads;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getLanding() {
        return this.landing;
    }

}
