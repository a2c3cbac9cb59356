/*
 * Holds one sub-channel's playback strings and a priority, all set once by the constructor and
 * exposed through getters with no setters. Priority is the only value converted when read.
 */
package com.calnefen.livesports.models;

public class SubChannel {


    private String name;
    private String ads;
    private String banner;
    private String cookie;
    private String link;
    private String logo;
    private String multi;
    private String type;
    private String parent;
    private String ua;
    private String Referer;
    private String headersName;
    private String headersValue;
    /**
     * Kept as text and parsed on every getPriority call, so a malformed value goes unnoticed until
     * it is read.
     */
    private String priority;

    /**
     * The arguments do not follow field order: cookie is second, headersName tenth, banner
     * eleventh, headersValue twelfth, ads thirteenth and priority last, so positional callers must
     * follow this sequence.
     */
    public SubChannel(String name,String cookie, String link, String logo, String multi,
                      String type, String parent,
                      String ua, String Referer, String headersName,
                      String banner, String headersValue,String ads,
                      String priority) {
        this.name = name;
        this.ads = ads;
        this.banner = banner;
        this.cookie = cookie;
        this.link = link;
        this.logo = logo;
        this.multi = multi;
        this.type = type;
        this.parent = parent;
        this.ua = ua;
        this.Referer = Referer;
        this.headersName = headersName;
        this.headersValue = headersValue;
        this.priority = priority;
    }


    public String getName() {
        return this.name;
    }

    public String getCookie() {return this.cookie;}
    public String getAds() {
        return this.ads;
    }

    public String getBanner() {
        return this.banner;
        }

    public String getLink() {
        return this.link;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMulti() {
        return this.multi;
    }

    public String getType() {
        return this.type;
    }

    public String getParent() {
        return this.parent;
    }

    public String getUa () {
        return this.ua;
    }

    public String getReferer() {
        return this.Referer;
    }

    public String getHeadersName () {
        return this.headersName;
    }

    public String getHeadersValue() {
        return this.headersValue;
    }

    /**
     * Integer.parseInt accepts "3" and yields 3. It throws NumberFormatException for null, empty
     * or non-numeric text, for " 3" with a space, and for values beyond the int range.
     */
    public int getPriority() {
        return Integer.parseInt(this.priority);
    }

}
