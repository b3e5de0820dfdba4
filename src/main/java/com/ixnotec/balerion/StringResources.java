package com.ixnotec.balerion;

/**
 * String resource ids the code reads.
 */
public final class StringResources {
    public static final int twitter_follow = R.string.twitter_follow;
    public static final int twitter_follow_question = R.string.twitter_follow_question;
    public static final int twitter_not_now = R.string.twitter_not_now;

    private StringResources() {
    }
}
