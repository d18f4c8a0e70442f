/*
 * Persists the user's tag list in SharedPreferences as one JSON string, converting between Tag
 * objects and the TagListDTO form that Gson serializes.
 */
package com.selviNor.selviNor.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selviNor.selviNor.domain.tag.Tag;
import com.selviNor.selviNor.dto.tag.TagDTO;
import com.selviNor.selviNor.dto.tag.TagListDTO;

import java.util.LinkedList;
import java.util.List;

public class UserPrefService {

    /**
     * Each constant carries the SharedPreferences key its value is stored under.
     */
    public enum Pref {
        TAGS("tags");

        String prefName;

        Pref(String prefName) {
            this.prefName = prefName;
        }
    }

    private SharedPreferences sharedPreferences;
    private Gson gson;


    public UserPrefService(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.gson = new GsonBuilder().create();
    }

    public void saveTags(List<Tag> tags) {
        TagListDTO listDTO = new TagListDTO(tags);
        String json = gson.toJson(listDTO);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getTags already sees the new list.
        sharedPreferences.edit().putString(Pref.TAGS.prefName, json).apply();
    }

    public List<Tag> getTags() {

        List<Tag> tagList = new LinkedList<>();
        String json = sharedPreferences.getString(Pref.TAGS.prefName, null);
        // When nothing has been saved yet, the result is an empty, mutable list rather than null.
        if (json == null) {
            return tagList;
        }
        TagListDTO tagListDTO = gson.fromJson(json, TagListDTO.class);
        List<TagDTO> tagDTOList = tagListDTO.getData();
        for (TagDTO tDTO: tagDTOList) {
            tagList.add(new Tag(tDTO));
        }
        return tagList;
    }
}
