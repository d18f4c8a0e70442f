/*
 * Wraps a CategoryDTO as a serializable domain object. The constructor copies the DTO's fields
 * once, and the getters then only read them.
 */
package com.selviNor.selviNor.domain;

import com.selviNor.selviNor.dto.profile.CategoryDTO;

import java.io.Serializable;

public class Category implements Serializable {
    private Integer id;
    private Subcategory subcategory;
    private String name;
    private String slug;

    public Category (CategoryDTO categoryDTO) {
        // A null DTO leaves every field null, including subcategory, instead of throwing.
        if (categoryDTO == null)
            return;

        this.id = categoryDTO.getId();
        this.subcategory = new Subcategory(categoryDTO.getSubcategory());
        this.name = categoryDTO.getName();
        this.slug = categoryDTO.getSlug();
    }

    public Integer getId() {
        return id;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}
