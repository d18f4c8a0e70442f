package com.selviNor.selviNor.config;

/**
 * Three constants naming photo variants for list items, grid items and large views.
 */
public enum PhotoTag {
    LIST_ITEM_PHOTO,
    GRID_ITEM_PHOTO,
    LARGE_PHOTO
}
