package com.ixnotec.balerion.logic.phrasespotter;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps a heard phrase back to the string array that lists it: each array holds one phrase and its
 * synonyms. Case does not matter.
 */
public class PhraseSpottingSynonymMapper {
    private final Map<String, Integer> _resIds = new HashMap<>();

    public PhraseSpottingSynonymMapper(Context context, int[] phraseResIds) {
        for (int resId : phraseResIds) {
            for (String phrase : context.getResources().getStringArray(resId)) {
                _resIds.put(phrase.toLowerCase(Locale.ROOT), resId);
            }
        }
    }

    /** The id of the string array that lists the phrase, or -1. */
    public int findResourceId(String phrase) {
        Integer resId = phrase == null ? null : _resIds.get(phrase.toLowerCase(Locale.ROOT));
        return resId == null ? -1 : resId;
    }
}
