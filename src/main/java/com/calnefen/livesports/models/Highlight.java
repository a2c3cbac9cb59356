/*
 * Carries one highlight entry with team names and flags, event and sport names, date and time,
 * plus the same playback strings the channel model keeps (link, cookie, ua, Referer, headers). No
 * constructor is declared, so a new instance starts with every field null. Only name, types, ads
 * and banner can be assigned through setters; the rest stay null unless their private fields are
 * written directly.
 */
package com.calnefen.livesports.models;

public class Highlight {
    /**
     * types is a separate field from type: setTypes and getTypes touch only this one, and type has
     * no setter.
     */
    private String types;
    private String name;
    private String multi;
    private String type;
    private String banner;
    private String homeTeam;
    private String awayTeam;
    private String time;
    private String landing;
    private String cookie;
    private String homeTeamFlag;
    private String awayTeamFlag;
    private String eventName;
    private String sportsName;
    private String parent;
    private String date;
    private String ads;
    private String ua;
    private String Referer;
    private String headersName;
    private String headersValue;
    private String link;

    public String getHomeTeam() {
        return this.homeTeam;
    }
    public String getLanding() {
        return this.landing;
    }
    public String getCookie() {
        return this.cookie;
    }

    public String getHomeTeamFlag() { return this.homeTeamFlag;}

    public String getTypes() {
        return this.types;
    }
    public String getAwayTeam() {
        return this.awayTeam;
    }

    public String getAwayTeamFlag() { return  this.awayTeamFlag;}

    public String getTime() { return this.time; }

    public String getParent() {
        return this.parent;
    }

    public String getDate() {
        return this.date;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getSportsName() {
        return this.sportsName;
    }

    public String getAds() {
        return this.ads;
    }

    public String getUa() {
        return this.ua;
    }

    public String getReferer() {
        return this.Referer;
    }

    public String getHeadersName() {
        return this.headersName;
    }

    public String getHeadersValue() {
        return this.headersValue;
    }

    public String getLink() { return this.link; }

    /**
     * Only four fields have setters, and each writes only its own field, so calling them never
     * fills type, multi, link or the match details.
     */
    public void setName(String name){
        this.name = name;
    }
    public void setTypes(String types){
        this.types = types;
    }
    public void setAds(String ads){
        this.ads = ads;
    }

    public void setBanner(String banner){
        this.banner = banner;
    }

    /**
     * Returns whatever setBanner last stored, or null if it was never called and no other path
     * wrote the field.
     */
    public String getBanner() { return this.banner; }

    public String getName() { return this.name; }

    public String getMulti() { return this.multi; }

    public String getType() { return this.type; }
}
