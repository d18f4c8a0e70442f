/*
 * Holds a profile member's id and description, both null when absent from the JSON.
 */
package com.selviNor.selviNor.dto.profile;

public class ProfileMemberDTO {

    private Integer id;

    private String description;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

}
