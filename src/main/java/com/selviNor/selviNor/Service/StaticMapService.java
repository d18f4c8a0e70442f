/*
 * Builds a Google Static Maps image URL centered on a coordinate at zoom 16 and scale 4. It puts a
 * red marker on the same point and reads the API key from string resources.
 */
package com.selviNor.selviNor.Service;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;

public class StaticMapService {
    public static String getStaticMapImageURL(double latitude, double longitude, int width, int height) {
        StringBuilder url = new StringBuilder();
        url.append("https://maps.googleapis.com/maps/api/staticmap?center=");
        url.append(latitude + "," + longitude + "&");
        url.append("zoom=16&size=" + width + "x" + height + "&");
        url.append("scale=4&markers=color:red%7C" + latitude + "," + longitude + "&");
        url.append("key=" + SelviNorApplication.getContext().getString(R.string.google_map_api_key));
        return url.toString();
    }
}
