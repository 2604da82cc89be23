/*
 * Gson-mapped news response: the "mynews" array becomes a list of items and "news_count" becomes
 * an int. Keys absent from the JSON keep their initial values, an empty list and empty strings, so
 * readers get no items rather than null. Both classes are Serializable, so instances can go
 * through Java serialization.
 */
package com.dalrotra.sipcalc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessNewsResModel implements Serializable {

    /**
     * Stays empty, not null, when the response has no "mynews" key.
     */
    @SerializedName("mynews")
    ArrayList<BusinessNewsModel> businessNewsList = new ArrayList<>();

    /**
     * Read separately from the list. Nothing here keeps it equal to the list's size.
     */
    @SerializedName("news_count")
    int newsCount = 0;

    public ArrayList<BusinessNewsModel> getBusinessNewsList() {
        return businessNewsList;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setBusinessNewsList(ArrayList<BusinessNewsModel> businessNewsList) {
        this.businessNewsList = businessNewsList;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    /**
     * Static, so it can be created without an enclosing response. It holds one item, and each
     * string defaults to "".
     */
    public static class BusinessNewsModel implements Serializable {

        @SerializedName("ad_title")
        String title="";

        @SerializedName("ad_description")
        String details="";

        @SerializedName("mediaimage")
        String image="";

        @SerializedName("ad_author")
        String source="";

        /**
         * Kept as the raw "time" text. No date parsing happens here.
         */
        @SerializedName("time")
        String postedAgo="";

        @SerializedName("ad_link")
        String readMoreLink="";

        public String getDetails() {
            return details;
        }

        public String getImage() {
            return image;
        }

        public String getPostedAgo() {
            return postedAgo;
        }

        public String getReadMoreLink() {
            return readMoreLink;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPostedAgo(String postedAgo) {
            this.postedAgo = postedAgo;
        }

        public void setReadMoreLink(String readMoreLink) {
            this.readMoreLink = readMoreLink;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
