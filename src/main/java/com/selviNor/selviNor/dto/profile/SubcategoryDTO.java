package com.selviNor.selviNor.dto.profile;

/**
 * There are no annotations, so each JSON key must match the field name exactly.
 */
public class SubcategoryDTO {

    private Integer id;
    private String name;
    private String slug;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

}
