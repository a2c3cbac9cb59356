/*
 * Holds update details: a url, a version code and release notes, all strings with getters only.
 */
package com.calnefen.livesports.models;

public class update {
    private String url;
    private String verionCode;
    private String whatsNew;


    public String getVersionCode() {
        return this.verionCode;
    }

    public String getUrl() { return this.url;}


    public String getWhatsNew() {
        return this.whatsNew;
    }

}
