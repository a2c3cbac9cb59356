package com.calnefen.livesports.models;

public class update {
    private String url;
    private String verionCode;
    private String whatsNew;


    /**
     * Returns verionCode; getHomeTeamFlag returns url and getAwayTeam returns whatsNew.
     */
    public String getHomeTeam() {
        return this.verionCode;
    }

    public String getHomeTeamFlag() { return this.url;}


    public String getAwayTeam() {
        return this.whatsNew;
    }

}
