/*
 * Holds a company officer's name and designation, read by Gson from the "Name" and "Designation"
 * keys. Either field stays null if its key is missing.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CompanyOfficer implements Serializable {

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Designation")
    private String designation;


    public final String getDesignation() {
        return designation;
    }

    public final String getName() {
        return name;
    }


    public final void setDesignation(String designation) {
        this.designation = designation;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
