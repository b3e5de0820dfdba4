package com.ixnotec.dragon.toolkit.core.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for the maker's toolkit data: the structured values of a dialog request.
 */
public final class Data {
    private Data() {
    }

    /** Named values, in the order they were put; values are strings, numbers, booleans, lists or dictionaries. */
    public static class Dictionary extends LinkedHashMap<String, Object> {
        /** A JSON object as a dictionary: nested objects become dictionaries and arrays lists. */
        public static Dictionary createFromJSON(JSONObject json) throws JSONException {
            Dictionary dictionary = new Dictionary();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                dictionary.put(key, fromJSON(json.get(key)));
            }
            return dictionary;
        }

        private static Object fromJSON(Object value) throws JSONException {
            if (value instanceof JSONObject) {
                return createFromJSON((JSONObject) value);
            }
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(fromJSON(array.get(i)));
                }
                return list;
            }
            return value == JSONObject.NULL ? null : value;
        }
    }
}
