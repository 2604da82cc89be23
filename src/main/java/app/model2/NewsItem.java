/*
 * Models a news entry decoded by Gson from capitalised keys. It holds the title, source name,
 * article link, publication date, source URL and source image. Every value is kept as a raw
 * string, so link and date formats are whatever the feed supplied. Absent keys leave the
 * corresponding field null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class NewsItem implements Serializable {

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("Source")
    private String source;

    /**
     * Stored as plain text with no URL parsing or checking, so callers opening it must handle
     * malformed or empty values themselves.
     */
    @Expose
    @SerializedName("Link")
    private String link;

    /**
     * The JSON key is "Pubdate", with only the first letter capitalised. Gson key matching is
     * case-sensitive, so this spelling must match the source exactly.
     */
    @Expose
    @SerializedName("Pubdate")
    private String pubdate;

    @Expose
    @SerializedName("SourceUrl")
    private String sourceUrl;

    @Expose
    @SerializedName("SourceImage")
    private String sourceImage;


    public final String getLink() {
        return link;
    }

    public final String getPubdate() {
        return pubdate;
    }

    public final String getSource() {
        return source;
    }

    public final String getSourceImage() {
        return sourceImage;
    }

    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final String getTitle() {
        return title;
    }


    public final void setLink(String link) {
        this.link = link;
    }

    public final void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setSourceImage(String sourceImage) {
        this.sourceImage = sourceImage;
    }

    public final void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
