package com.selviNor.selviNor.domain;

import com.selviNor.selviNor.dto.profile.SubcategoryDTO;

/**
 * The subcategory Category builds from its SubcategoryDTO. Nothing reads a subcategory's data, so
 * none is kept.
 */
public class Subcategory {

    public Subcategory(SubcategoryDTO subcategoryDTO) {
    }
}
