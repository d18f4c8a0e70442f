/*
 * Turns a PromotionFilter into the string map of query parameters for a promotions request. The
 * constructor copies the filter's values once, joining its category list with commas, and toMap
 * then adds the optional keys only when they hold usable values.
 */
package com.selviNor.selviNor.application.promotions.param;

import android.text.TextUtils;

import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.promotions.filter.PromotionFilter;

import java.util.HashMap;
import java.util.Map;

public class PromotionsRequestParams extends RequestParams {
    private int limit;
    private int page;
    private int profile;
    private int city;
    private String type;
    private String sort_by;
    private String categories;

    private double latitude;
    private double longitude;
    private double latitude_bl;
    private double latitude_ur;
    private double longitude_bl;
    private double longitude_ur;

    public PromotionsRequestParams(PromotionFilter promotionFilter) {
        super(promotionFilter);

        limit = promotionFilter.getLimit();
        page = promotionFilter.getPage();
        latitude = promotionFilter.getLatitude();
        longitude = promotionFilter.getLongitude();
        city = promotionFilter.getCity();
        type = promotionFilter.getType();
        sort_by = promotionFilter.getSort_by();
        // A list of "3" and "7" joins to "3,7"; an empty list gives an empty string, which toMap
        // leaves out.
        categories = TextUtils.join(",", promotionFilter.getCategories_string());
        latitude_bl = promotionFilter.getLatitude_bl();
        latitude_ur = promotionFilter.getLatitude_ur();
        longitude_bl = promotionFilter.getLongitude_bl();
        longitude_ur = promotionFilter.getLongitude_ur();
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("city", String.valueOf(city));
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        if (sort_by != null) {
            map.put("sort_by", sort_by);
        }
        if (city > 0) {
            map.put("city", String.valueOf(city));
        }
        if (profile > 0) {
            map.put("profile", String.valueOf(profile));
        }
        // type is put even when it is null, and HashMap accepts a null value.
        map.put("type", type);
        if (categories != null && categories.length() > 0) {
            map.put("categories_string", categories);
        }
        // Coordinates are sent only for a distance sort with both values non-zero: sort_by
        // "distance" with latitude 0.0 sends neither latitude nor longitude.
        if (sort_by != null && sort_by.equals("distance") && latitude != 0 && longitude != 0) {
            map.put("latitude", String.valueOf(latitude));
            map.put("longitude", String.valueOf(longitude));
        }
        // The bounding box is sent whole or not at all; any corner value equal to 0 drops all four
        // keys.
        if (latitude_bl != 0 && latitude_ur != 0 && longitude_bl != 0 && longitude_ur != 0) {
            map.put("latitude_bl", String.valueOf(latitude_bl));
            map.put("latitude_ur", String.valueOf(latitude_ur));
            map.put("longitude_bl", String.valueOf(longitude_bl));
            map.put("longitude_ur", String.valueOf(longitude_ur));
        }
        return map;
    }
}
