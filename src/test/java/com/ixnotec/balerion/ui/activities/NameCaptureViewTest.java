package com.ixnotec.balerion.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.receipts.ReceiptEditableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "What should I call you", on the voice enrollment screen of the first-run experience.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NameCaptureViewTest {
    VoiceEnrollmentActivity activity;

    /**
     * Opens the screen with the phrase and the OOBE entry point extras, then idles the main looper
     * so work posted during startup runs before any checks.
     */
    void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceEnrollmentActivity.class)
                .putExtra(IntentProtocol.EXTRA_PHRASE, "Hello Balerion")
                .putExtra(IntentProtocol.EXTRA_ENTRY_POINT, IntentProtocol.EXTRA_ENTRY_POINT_VALUE_OOBE);
        activity = Robolectric.buildActivity(VoiceEnrollmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    ReceiptEditableTextView field(int id) {
        return activity.findViewById(id);
    }

    /** Taps the field's text and types into the edit box it opens. */
    EditText edit(int id) {
        field(id).getTextView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return field(id).getEditText();
    }

    @Test
    public void aTypedNameIsSaved() throws Exception {
        open();
        View save = activity.findViewById(IdResources.name_capture_save);
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.name_capture).getVisibility());
        // Before any typing the field shows "Your name" and save stays disabled.
        assertEquals("Your name", field(IdResources.name_capture_text).getLatestText());
        assertFalse(save.isEnabled());

        EditText name = edit(IdResources.name_capture_text);
        assertTrue(name.hasFocus());
        assertEquals("", name.getText().toString());
        // The whole append of "Ann!" is refused, so the text stays empty and a single character
        // like "!" is enough to block it.
        name.getText().append("Ann!");
        assertEquals("", name.getText().toString());
        // "Ann 3", with letters, a space and a digit, is accepted and turns save on.
        name.getText().append("Ann 3");
        assertTrue(save.isEnabled());
        Screens.save(activity, "name_capture");

        save.performClick();
        // A new SettingsManager reads back the name that save stored, along with the name_captured
        // flag.
        SettingsManager settings = new SettingsManager(activity);
        assertEquals("Ann 3", settings.getName());
        assertTrue(settings.getPreferences().getBoolean("name_captured", false));
    }

    @Test
    public void theEditBodyFillsOrClearsTheName() {
        open();
        // Opening the edit body empties the name field's latest text.
        EditText body = edit(IdResources.name_capture_edit);
        assertEquals("", field(IdResources.name_capture_text).getLatestText());
        body.getText().append("Bo");
        // Reopening the name field makes it pick up "Bo", which was typed into the body.
        edit(IdResources.name_capture_text);
        assertEquals("Bo", field(IdResources.name_capture_text).getLatestText());

        body = edit(IdResources.name_capture_edit);
        // Clearing the body clears the name field as well.
        body.getText().clear();
        assertEquals("", field(IdResources.name_capture_text).getLatestText());
    }
}
