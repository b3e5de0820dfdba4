package com.ixnotec.balerion.util;

import java.util.LinkedHashMap;

/**
 * The attributes of an analytics record: names and values, in the order they were put.
 */
public class StringAttributes extends LinkedHashMap<String, String> {
}
