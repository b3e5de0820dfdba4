package com.ixnotec.balerion.ui.util.cap;

import com.ixnotec.balerion.util.NumberParser;
import com.ixnotec.dragon.toolkit.core.data.Data;

/**
 * A place a local search found, as the dialog server sends it: each value under its name, the
 * categories as "key:Label,…" and the distance in meters.
 */
public class ListingInfo {
    private final Data.Dictionary _listing;

    public ListingInfo(Data.Dictionary listing) {
        _listing = listing;
    }

    public String getName() {
        return _listing.getString("name");
    }

    public String getCategories() {
        return _listing.getString("categories");
    }

    public String getReviewCount() {
        return _listing.getString("review_count");
    }

    public String getImageUrl() {
        return _listing.getString("image_url");
    }

    public String getRatingsUrl() {
        return _listing.getString("ratings_url");
    }

    public String getSmallRatingsUrl() {
        return _listing.getString("small_ratings_url");
    }

    public String getStreet() {
        return _listing.getString("street");
    }

    public String getCity() {
        return _listing.getString("city");
    }

    public String getState() {
        return _listing.getString("state");
    }

    public String getZip() {
        return _listing.getString("zip");
    }

    public String getPhone() {
        return _listing.getString("phone");
    }

    /** The listing's page on the search site. */
    public String getUrl() {
        return _listing.getString("url");
    }

    public String getNavigationUrl() {
        return _listing.getString("navigation_url");
    }

    /** Null when the server sent none. */
    public Double getDistance() {
        double distance = NumberParser.parseDouble(_listing.getString("distance"), Double.NaN);
        return Double.isNaN(distance) ? null : distance;
    }
}
