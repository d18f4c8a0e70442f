/*
 * Keeps a single gallery filter in memory, with no city handling. get returns the stored instance,
 * reset replaces it with a new GalleryFilter, save swaps in the caller's filter, and copy returns
 * a clone.
 */
package com.selviNor.selviNor.Storage;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.album.filter.GalleryFilter;

public class GalleryFilterStorage {
    private TokenService tokenService;
    private GalleryFilter galleryFilter;

    public GalleryFilterStorage(TokenService tokenService) {
        this.tokenService = tokenService;
        galleryFilter = new GalleryFilter();
    }

    public GalleryFilter getGalleryFilter() {
        return galleryFilter;
    }

    public void resetGalleryFilter() {
        galleryFilter = new GalleryFilter();
    }

    public void saveGalleryFilter(GalleryFilter galleryFilter) {
        this.galleryFilter = galleryFilter;
    }

    public GalleryFilter copyGalleryFilter() {
        return (GalleryFilter)galleryFilter.clone();
    }
}
