package com.selviNor.selviNor.dto.album;

import java.util.ArrayList;
import java.util.List;

/**
 * data starts as an empty list, so it is non-null when the "data" key is missing.
 */
public class PhotoListDTO {

    private List<PhotoDTO> data = new ArrayList<>();

    public List<PhotoDTO> getData() {
        return data;
    }
}
