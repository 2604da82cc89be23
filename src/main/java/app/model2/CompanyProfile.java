/*
 * Models a company profile decoded by Gson. Each private string field is mapped to a JSON key by
 * @SerializedName and kept by @Expose when unannotated fields are excluded. Valuation figures,
 * dates, slugs and the about text are all stored as unparsed strings, so formatting and numeric
 * conversion happen in calling code. Getters and setters only read and write the fields; Gson
 * itself fills them by reflection, not through the setters.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a profile travel through Java serialization, which copies the private fields
 * and does not use the JSON key names.
 */
public final class CompanyProfile implements Serializable {

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("ID")
    private String id;

    @Expose
    @SerializedName("SecuritySlug")
    private String securitySlug;

    /**
     * The field name mCap differs from the key "MCAP". The annotation alone decides the key, so
     * renaming this field leaves decoding unchanged.
     */
    @Expose
    @SerializedName("MCAP")
    private String mCap;

    /**
     * Paired with getMCAPCategory and setMCAPCategory. The key "MCAPCategory" is fixed by the
     * annotation, not by this field name.
     */
    @Expose
    @SerializedName("MCAPCategory")
    private String mCAPCategory;

    @Expose
    @SerializedName("Slug")
    private String slug;

    @Expose
    @SerializedName("Sector")
    private String sector;

    @Expose
    @SerializedName("Industry")
    private String industry;

    @Expose
    @SerializedName("SectorSlug")
    private String sectorSlug;

    @Expose
    @SerializedName("IndustrySlug")
    private String industrySlug;

    /**
     * The key is "AboutCompanyText" while the field is aboutCompany. Changing the annotation
     * string would make Gson stop filling this field from existing payloads, and it would then
     * stay null.
     */
    @Expose
    @SerializedName("AboutCompanyText")
    private String aboutCompany;

    @Expose
    @SerializedName("TTMPE")
    private String ttmpe;

    /**
     * Read from the key "TTMYearEnd" despite the field name ttmpeYearEnd. Keep the annotation as
     * is when renaming the field or its accessors.
     */
    @Expose
    @SerializedName("TTMYearEnd")
    private String ttmpeYearEnd;

    @Expose
    @SerializedName("BookNavPerShare")
    private String bookNavPerShare;

    @Expose
    @SerializedName("EV")
    private String ev;

    @Expose
    @SerializedName("PEGRatio")
    private String pegRatio;

    @Expose
    @SerializedName("EVDateEnd")
    private String evDateEnd;

    @Expose
    @SerializedName("YearEnd")
    private String yearEnd;

    /**
     * Industry and sector identifiers are strings alongside their names and slugs. A numeric JSON
     * value is read as its text, but an object or array here fails the read.
     */
    @Expose
    @SerializedName("IndustryID")
    private String industryID;

    @Expose
    @SerializedName("SectorID")
    private String sectorID;

    @Expose
    @SerializedName("Yield")
    private String yield;


    public final String getAboutCompany() {
        return aboutCompany;
    }

    public final String getBookNavPerShare() {
        return bookNavPerShare;
    }

    public final String getEv() {
        return ev;
    }

    public final String getEvDateEnd() {
        return evDateEnd;
    }

    public final String getId() {
        return id;
    }

    public final String getIndustry() {
        return industry;
    }

    public final String getIndustryID() {
        return industryID;
    }

    public final String getIndustrySlug() {
        return industrySlug;
    }

    /**
     * The accessor names follow the field spellings, for example getMCap for mCap, rather than the
     * JSON keys.
     */
    public final String getMCAPCategory() {
        return mCAPCategory;
    }

    public final String getMCap() {
        return mCap;
    }

    public final String getName() {
        return name;
    }

    public final String getPegRatio() {
        return pegRatio;
    }

    public final String getSector() {
        return sector;
    }

    public final String getSectorID() {
        return sectorID;
    }

    public final String getSectorSlug() {
        return sectorSlug;
    }

    public final String getSecuritySlug() {
        return securitySlug;
    }

    public final String getSlug() {
        return slug;
    }

    public final String getTtmpe() {
        return ttmpe;
    }

    public final String getTtmpeYearEnd() {
        return ttmpeYearEnd;
    }

    public final String getYearEnd() {
        return yearEnd;
    }

    public final String getYield() {
        return yield;
    }


    /**
     * Setters overwrite a field with any value, null included, without validation. They are used
     * by code building a profile by hand; Gson decoding bypasses them.
     */
    public final void setAboutCompany(String aboutCompany) {
        this.aboutCompany = aboutCompany;
    }

    public final void setBookNavPerShare(String bookNavPerShare) {
        this.bookNavPerShare = bookNavPerShare;
    }

    public final void setEv(String ev) {
        this.ev = ev;
    }

    public final void setEvDateEnd(String evDateEnd) {
        this.evDateEnd = evDateEnd;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setIndustry(String industry) {
        this.industry = industry;
    }

    public final void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    public final void setIndustrySlug(String industrySlug) {
        this.industrySlug = industrySlug;
    }

    public final void setMCAPCategory(String mCAPCategory) {
        this.mCAPCategory = mCAPCategory;
    }

    public final void setMCap(String mCap) {
        this.mCap = mCap;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPegRatio(String pegRatio) {
        this.pegRatio = pegRatio;
    }

    public final void setSector(String sector) {
        this.sector = sector;
    }

    public final void setSectorID(String sectorID) {
        this.sectorID = sectorID;
    }

    public final void setSectorSlug(String sectorSlug) {
        this.sectorSlug = sectorSlug;
    }

    public final void setSecuritySlug(String securitySlug) {
        this.securitySlug = securitySlug;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }

    public final void setTtmpe(String ttmpe) {
        this.ttmpe = ttmpe;
    }

    public final void setTtmpeYearEnd(String ttmpeYearEnd) {
        this.ttmpeYearEnd = ttmpeYearEnd;
    }

    public final void setYearEnd(String yearEnd) {
        this.yearEnd = yearEnd;
    }

    public final void setYield(String yield) {
        this.yield = yield;
    }
}
