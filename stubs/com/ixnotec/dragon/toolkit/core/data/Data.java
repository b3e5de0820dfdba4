/*
 * Stand-in for the maker's toolkit data types: the dictionary a dialog request and the dialog
 * server's data travel in. Values are text, dictionaries or lists of them; JSON numbers and
 * booleans are kept as their text.
 */
package com.ixnotec.dragon.toolkit.core.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Data {
    private Data() {
    }

    public static class Dictionary {
        private final Map<String, Object> _entries = new LinkedHashMap<>();

        public void put(String key, String value) {
            _entries.put(key, value);
        }

        public void put(String key, Dictionary value) {
            _entries.put(key, value);
        }

        public void put(String key, List<Dictionary> values) {
            _entries.put(key, new ArrayList<>(values));
        }

        public java.util.Set<String> keys() {
            return _entries.keySet();
        }

        /** The text under key; null when there is none. */
        public String getString(String key) {
            Object value = _entries.get(key);
            return value instanceof String ? (String) value : null;
        }

        public Dictionary getDictionary(String key) {
            Object value = _entries.get(key);
            return value instanceof Dictionary ? (Dictionary) value : null;
        }

        /** The dictionaries listed under key; empty when there are none. */
        @SuppressWarnings("unchecked")
        public List<Dictionary> getDictionaries(String key) {
            Object value = _entries.get(key);
            return value instanceof List ? (List<Dictionary>) value : Collections.emptyList();
        }

        public static Dictionary createFromJSON(JSONObject json) throws JSONException {
            Dictionary dictionary = new Dictionary();
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext();) {
                String key = keys.next();
                dictionary._entries.put(key, fromJSON(json.get(key)));
            }
            return dictionary;
        }

        private static Object fromJSON(Object value) throws JSONException {
            if (value instanceof JSONObject) {
                return createFromJSON((JSONObject) value);
            }
            if (value instanceof JSONArray) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    list.add(fromJSON(((JSONArray) value).get(i)));
                }
                return list;
            }
            return value == JSONObject.NULL ? null : String.valueOf(value);
        }
    }
}
