/*
 * Stand-in for the online geocoding service, a web API that answers an address query with JSON
 * ({"status", "results": [{"geometry": {"location": {"lat", "lng"}}}]}); it cannot be reached
 * here. It knows no places: it finds only the addresses a caller has given it (addPlace), and
 * answers ZERO_RESULTS for any other.
 */
package com.ixnotec.balerion.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class GeocodingServer {
    private static final Map<String, String> PLACES = new HashMap<>();

    private GeocodingServer() {
    }

    public static void addPlace(String address, double latitude, double longitude) {
        PLACES.put(address, "{\"lat\":" + latitude + ",\"lng\":" + longitude + "}");
    }

    /** The answer to a query "address=<the address, URL-encoded>". */
    public static String get(String query) {
        String location = PLACES.get(URLDecoder.decode(query.substring("address=".length()), StandardCharsets.UTF_8));
        return location == null ? "{\"status\":\"ZERO_RESULTS\",\"results\":[]}"
                : "{\"status\":\"OK\",\"results\":[{\"geometry\":{\"location\":" + location + "}}]}";
    }
}
