/*
 * Caches tags in memory, filled from user preferences at construction and refreshed from the REST
 * client. The network refresh replaces the cache contents and writes them back to preferences.
 * Lookups filter the cache, or a given list, by category or slug.
 */
package com.selviNor.selviNor.Storage;

import android.util.Log;

import com.selviNor.selviNor.domain.tag.Tag;
import com.selviNor.selviNor.dto.tag.TagDTO;
import com.selviNor.selviNor.dto.tag.TagListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.UserPrefService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class TagStorage {
    private IRestClient mRestClient;
    private UserPrefService userPrefUtil;

    private List<Tag> tags;

    public TagStorage(IRestClient restClient, UserPrefService userPrefUtil) {
        this.mRestClient = restClient;
        this.userPrefUtil = userPrefUtil;

        loadTagsFromPreferences();
    }

    /**
     * Runs the Retrofit call with execute(), so it blocks the calling thread until the response
     * arrives. A failed or unsuccessful request leaves the cached tags as they were.
     */
    public void refreshTags() {
        Map<String, String> params = new HashMap<>();
        // Asks for up to 500 tags in one page.
        params.put("limit", String.valueOf(500));

        try {
            Response<TagListDTO> response = mRestClient.getTags(params).execute();

            if (response.isSuccessful()) {
                // The list is cleared and refilled in place, so lists obtained earlier from
                // getTags see the new contents.
                tags.clear();

                List<TagDTO> tagDTOS = response.body().getData();

                for (TagDTO tagDTO : tagDTOS) {
                    tags.add(new Tag(tagDTO));
                }

                saveTagsInPreferences();
            }
        } catch (IOException e) {
            Log.e("RuntimeException", String.valueOf(e.getMessage()), e);
        } catch (RuntimeException e) {
            Log.e("RuntimeException", String.valueOf(e.getMessage()), e);
        }
    }

    public List<Tag> getCuisineTags() {
        return getTagsByCategory("cuisine", tags);
    }

    public List<Tag> getCuisineTags(List<Tag> tags) {
        return getTagsByCategory("cuisine", tags);
    }

    public List<Tag> getOthersTags() {
        return getTagsByCategory("others", tags);
    }

    public List<Tag> getOthersTags(List<Tag> tags) {
        return getTagsByCategory("others", tags);
    }

    public List<Tag> getEstablishmentTags(List<Tag> tags) {
        return getTagsByCategory("establishment", tags);
    }

    public List<Tag> getEstablishmentTags() {
        return getTagsByCategory("establishment", tags);
    }

    /**
     * Replaces the cache reference with the given list without persisting it, unlike the network
     * refresh.
     */
    public void refreshTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public List<Tag> getTagsByCategory(String category) {
        return getTagsByCategory(category, null);
    }

    public List<Tag> getTagsByCategory(String category, List<Tag> tags) {
        // A null list means the cached tags are used, which is how the one-argument overload
        // works.
        if (tags == null) {
            tags = this.tags;
        }

        List<Tag> tagsByCategory = new ArrayList<>();

        for (Tag tag : tags) {
            // The category match is exact and case-sensitive, so "Cuisine" does not match
            // "cuisine".
            if (tag.getCategory().equals(category)) {
                tagsByCategory.add(tag);
            }
        }

        return tagsByCategory;
    }

    public List<Tag> getTagsBySlug(List<String> slugs) {
        List<Tag> tagsBySlug = new ArrayList<>();

        // The result keeps the cache order, not the order of slugs, and a slug listed twice still
        // adds its tag once.
        for (Tag tag : tags) {
            if (slugs.contains(tag.getSlug())) {
                tagsBySlug.add(tag);
            }
        }

        return tagsBySlug;
    }

    public Tag getTagBySlug(String slug) {
        // Returns the first tag with the slug, or null when none matches.
        for (Tag tag : tags) {
            if (tag.getSlug().equals(slug)) {
                return tag;
            }
        }

        return null;
    }

    private void saveTagsInPreferences() {
        userPrefUtil.saveTags(tags);
    }

    private void loadTagsFromPreferences() {
        tags = userPrefUtil.getTags();
    }
}
