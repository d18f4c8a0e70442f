package com.selviNor.selviNor.domain.profile;

import com.selviNor.selviNor.dto.LocationDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;

/**
 * A city the user can choose, built from a city ProfileDTO. A coordinate of 0.0 means unknown, as
 * TokenService reads it.
 */
public class CityProfile {

    private int id;
    private String name;
    private double latitude;
    private double longitude;

    public CityProfile(ProfileDTO profileDTO) {
        this.id = profileDTO.getId();
        this.name = profileDTO.getName();
        // Both coordinates stay 0.0 when the city has no location or a coordinate is missing.
        LocationDTO location = profileDTO.getLocation();
        if (location != null && location.getLatitude() != null && location.getLongitude() != null) {
            this.latitude = Double.valueOf(location.getLatitude());
            this.longitude = Double.valueOf(location.getLongitude());
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
