package com.selviNor.selviNor.dto.profile;

/**
 * The "subcategory" object of a category. The app reads none of its keys, so none is mapped.
 */
public class SubcategoryDTO {
}
