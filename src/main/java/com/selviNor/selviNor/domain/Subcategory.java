package com.selviNor.selviNor.domain;

import com.selviNor.selviNor.dto.profile.SubcategoryDTO;

/**
 * A subcategory built from a SubcategoryDTO. Category always builds one, so a null DTO is allowed
 * and leaves every field null.
 */
public class Subcategory {
    private Integer id;
    private String name;
    private String slug;

    public Subcategory(SubcategoryDTO subcategoryDTO) {
        if (subcategoryDTO == null)
            return;

        this.id = subcategoryDTO.getId();
        this.name = subcategoryDTO.getName();
        this.slug = subcategoryDTO.getSlug();
    }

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
