/*
 * Gson-mapped news entry with capitalised keys: date, id, description and a list of securities
 * tied to the item. Every field carries @Expose, so all are kept even when Gson only handles
 * exposed fields.
 */
package com.dalrotra.sipcalc.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnNewsModel {

    @Expose
    @SerializedName("Date")
    String date;

    @Expose
    @SerializedName("ID")
    String id;

    @Expose
    @SerializedName("Description")
    String description;

    /**
     * Starts as an empty list, so a missing "NewsitemSecurities" key yields no securities rather
     * than null.
     */
    @Expose
    @SerializedName("NewsitemSecurities")
    ArrayList<OnNewsItemSecuritiesModel> newsItemSecurities= new ArrayList<>();

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public ArrayList<OnNewsItemSecuritiesModel> getNewsItemSecurities() {
        return newsItemSecurities;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewsItemSecurities(ArrayList<OnNewsItemSecuritiesModel> newsItemSecurities) {
        this.newsItemSecurities = newsItemSecurities;
    }

    /**
     * One security linked to a news item: its id, name and slug, read from "SecurityID",
     * "SecurityName" and "SecuritySlug".
     */
    public class OnNewsItemSecuritiesModel {
        @Expose
        @SerializedName("SecurityID")
        String securityID;

        @Expose
        @SerializedName("SecurityName")
        String securityName;

        @Expose
        @SerializedName("SecuritySlug")
        String securitySlug;

        public String getSecurityID() {
            return securityID;
        }

        public String getSecurityName() {
            return securityName;
        }

        public String getSecuritySlug() {
            return securitySlug;
        }

        public void setSecurityID(String securityID) {
            this.securityID = securityID;
        }

        public void setSecurityName(String securityName) {
            this.securityName = securityName;
        }

        public void setSecuritySlug(String securitySlug) {
            this.securitySlug = securitySlug;
        }
    }
}
