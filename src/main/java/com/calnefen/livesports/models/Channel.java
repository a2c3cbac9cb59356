/*
 * Holds one channel's display and playback values as plain strings, filled by the fifteen-argument
 * constructor and read back through getters. Setters let callers replace most fields after
 * construction. Nothing is parsed or checked, so a null or empty argument is stored and returned
 * as is.
 */
package com.calnefen.livesports.models;

public class Channel {

    private String name;
    private String landing;
    private String cookie;
    private String cat;
    private String ads;
    private String banner;
    private String link;
    private String logo;
    private String multi;
    private String type;
    private String parent;
    private String ua;
    private String Referer;
    /**
     * headersName and headersValue are kept as two independent strings, and the class keeps no
     * link between them, so a setter can change one without the other.
     */
    private String headersName;
    private String headersValue;




    /**
     * The arguments do not follow field order: cookie comes tenth, ads twelfth, banner thirteenth,
     * headersValue fourteenth and cat last. A caller passing values by position must match this
     * exact sequence, or values silently land in the wrong fields.
     */
    public Channel(String name, String landing, String link, String logo, String multi,
                   String type, String parent,
                   String ua, String Referer, String cookie, String headersName,String ads,String banner,String headersValue, String cat) {
        this.name = name;
        this.landing = landing;
        this.cookie = cookie;
        this.link = link;
        this.cat = cat;
        this.logo = logo;
        this.multi = multi;
        this.type = type;
        this.parent = parent;
        this.ua = ua;
        this.Referer = Referer;
        this.headersName= headersName;
        this.headersValue = headersValue;

        this.ads = ads;
        this.banner = banner;
    }

    public String getName() {
        return this.name;
    }
    public String getLanding() {
        return this.landing;
    }
    public String getCookie() {
        return this.cookie;
    }

    public String getCat() {
        return this.cat;
    }

    public String getAds() {
        return this.ads;
    }

    public String getBanner() {
        return this.banner;
    }

    public String getLink() {
        return this.link;
    }

    public String getLogo() { return this.logo; }

    public String getMulti() { return this.multi; }

    public String getType() { return this.type; }

    public String getParent() { return this.parent; }

    public String getUa () { return this.ua; }

    public String getReferer() { return this.Referer; }

    public String getHeadersName () { return this.headersName; }

    public String getHeadersValue() { return this.headersValue; }


    /**
     * landing, cookie and cat have no setters, so those three stay as the constructor left them;
     * every other field can be replaced by the setters from here on.
     */
    public void setName(String name){
        this.name = name;
    }

    public void setAds(String ads){
        this.ads = ads;
    }

    public void setBanner(String banner){
        this.banner = banner;
    }

    public void setLink(String link){
        this.link = link;
    }

    public void setLogo(String logo){
        this.logo = logo;
    }

    public void setMulti(String multi){
        this.multi = multi;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setParent(String parent){
        this.parent = parent;
    }

    public void setUa(String ua){
        this.ua = ua;
    }

    public void setReferer(String referer){
        this.Referer = referer;
    }

    public void setHeadersName(String headersName){
        this.headersName = headersName;
    }

    public void setHeadersValue(String headersValue){
        this.headersValue = headersValue;
    }
}
