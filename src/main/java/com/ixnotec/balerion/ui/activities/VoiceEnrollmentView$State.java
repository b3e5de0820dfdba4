/*
 * Describes each step of a voice enrollment flow as a fixed enum constant holding a message string
 * id, a spoken-prompt id, a progress image id, a flag to clear earlier text and a delay before
 * speech. Callers read the fields directly or through getTtsResId, which may rewrite the prompt id
 * for FIRST according to the wake-word setting.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.R;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.settings.SettingsManager;

enum VoiceEnrollmentView$State {
    /**
     * Error states carry a message and a prompt but pass -1 for the image, and the WELCOME states
     * pass -1 for the prompt; every state with a prompt waits 1000 before it.
     */
    GENERIC_ERROR(StringResources.bio_enrollment_phrase_repeat, StringResources.bio_enrollment_phrase_repeat_tts, -1, false, 1000),
    TOO_SOFT_ERROR(StringResources.bio_enrollment_phrase_too_soft, StringResources.bio_enrollment_phrase_too_soft_tts, -1, false, 1000),
    TOO_LOUD_ERROR(StringResources.bio_enrollment_phrase_too_loud, StringResources.bio_enrollment_phrase_too_loud_tts, -1, false, 1000),
    TOO_NOISY_ERROR(StringResources.bio_enrollment_phrase_too_noisy, StringResources.bio_enrollment_phrase_too_noisy_tts, -1, false, 1000),
    WELCOME_0(-1, -1, -1, true, 0),
    WELCOME_1(StringResources.bio_enrollment_intro_1, -1, -1, false, 0),
    WELCOME_2(StringResources.bio_enrollment_intro_2, -1, -1, false, 0),
    FIRST(StringResources.bio_enrollment_phrase_1, StringResources.bio_enrollment_phrase_1_tts, R.drawable.enrollment_1, false, 1000),
    SECOND(StringResources.bio_enrollment_phrase_2, StringResources.bio_enrollment_phrase_2_tts, R.drawable.enrollment_2, false, 1000),
    THIRD(StringResources.bio_enrollment_phrase_3, StringResources.bio_enrollment_phrase_3_tts, R.drawable.enrollment_3, false, 1000);
    
    /**
     * Fields are package-visible and mutable, so a write changes the single shared constant for
     * every later reader.
     */
    boolean clearPreviousText;
    long delayBeforeTts;
    int messageResId;
    int progressImgResId;
    int ttsResId;

    private VoiceEnrollmentView$State(int messageResId,int ttsResId, int progressImgResId, boolean clearPreviousText, long delayBeforeTts) {
        this.messageResId = messageResId;
        this.ttsResId = ttsResId;
        this.progressImgResId = progressImgResId;
        this.clearPreviousText = clearPreviousText;
        this.delayBeforeTts = delayBeforeTts;
    }

    /**
     * Only FIRST is adjusted: it stores either the default-wake-word prompt or the custom one into
     * ttsResId, so the chosen id stays on the constant after return; other states return their
     * stored id unchanged.
     */
    int getTtsResId(SettingsManager settingsManager) {
        switch (this) {
        	case FIRST :
                if (settingsManager.isDefaultWakeWord()) {
                    ttsResId = StringResources.bio_enrollment_phrase_1_tts;
                    break;
                }
                ttsResId = StringResources.bio_enrollment_phrase_1_tts_custom_wuw;
                break;
            default:
                break;
        }
        return ttsResId;
    }

    public void setMessageResourceId(int messageResId) {
        this.messageResId = messageResId;
    }
}
