/*
 * Gives other code the R.array ids, each equal to the R.array field of the same name. A caller
 * reads the array through Resources, for example with getStringArray.
 */
package com.ixnotec.balerion;

/**
 * Arrays the code reads.
 */
public final class ResourceIds {
    public static final int autodial_sms_button = R.array.autodial_sms_button;
    public static final int conversation_hints = R.array.conversation_hints;
    public static final int stock_companies = R.array.stock_companies;
    public static final int stock_tickers = R.array.stock_tickers;
    public static final int tts_prompts = R.array.tts_prompts;
    /**
     * There are six wake_up_phrases_ arrays, one for each suffix: allow, cancel, deny, repeat,
     * reply and send.
     */
    public static final int wake_up_phrases_allow = R.array.wake_up_phrases_allow;
    public static final int wake_up_phrases_cancel = R.array.wake_up_phrases_cancel;
    public static final int wake_up_phrases_deny = R.array.wake_up_phrases_deny;
    public static final int wake_up_phrases_repeat = R.array.wake_up_phrases_repeat;
    public static final int wake_up_phrases_reply = R.array.wake_up_phrases_reply;
    public static final int wake_up_phrases_send = R.array.wake_up_phrases_send;

    private ResourceIds() {
    }
}
