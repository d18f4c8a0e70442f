/*
 * Holds a category's id, name and slug plus one nested subcategory; no field is annotated, so with
 * Gson's default naming they are read under their Java names.
 */
package com.selviNor.selviNor.dto.profile;

public class CategoryDTO {

    private Integer id;
    private SubcategoryDTO subcategory;
    private String name;
    private String slug;

    public Integer getId() {
        return id;
    }

    public SubcategoryDTO getSubcategory() {
        return subcategory;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

}
