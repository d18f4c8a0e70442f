/*
 * Holds one page of tags plus a total count, built either empty through the no-arg constructor for
 * a deserializer to fill, or from a list of domain tags.
 */
package com.selviNor.selviNor.dto.tag;

import com.selviNor.selviNor.domain.tag.Tag;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Data transfer object.
 */

public class TagListDTO {

    private List<TagDTO> data;
    private int total;


    public TagListDTO() {
        this.data = new ArrayList<>();
    }

    public List<TagDTO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Wraps each Tag in a TagDTO, keeping list order; total is not set here, so it stays 0.
     */
    public TagListDTO(List<Tag> tags) {
        data = new LinkedList<>();
        for (Tag b : tags) {
            data.add(new TagDTO(b));
        }
    }

}
