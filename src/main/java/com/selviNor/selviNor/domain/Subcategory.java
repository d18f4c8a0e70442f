package com.selviNor.selviNor.domain;

import com.selviNor.selviNor.dto.profile.SubcategoryDTO;

import java.io.Serializable;

/**
 * The subcategory Category builds from its SubcategoryDTO. Nothing reads a subcategory's data, so
 * none is kept.
 */
public class Subcategory implements Serializable {

    public Subcategory(SubcategoryDTO subcategoryDTO) {
    }
}
