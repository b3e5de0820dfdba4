/*
 * Robolectric tests that drive a hand-built editable card through a ReceiptButtonWrapperView and
 * check the recipient fields against a fake contacts provider. The edit button puts the card into
 * edit mode, which brings up the keyboard, fades every non-accept button and disables it.
 * Accepting leaves edit mode and restores those buttons. Another test builds a
 * ReceiptTouchInterface from positioned descriptors and checks how it lays out the local action
 * bar and routes clicks. The last registers the fake contacts provider and checks that picking a
 * suggestion in a recipient field makes a chip.
 */
package com.ixnotec.balerion.ui.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ex.chips.RecipientEntry;
import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.R;
import com.ixnotec.balerion.events.dialogflow.WidgetResponseBuilder;
import com.ixnotec.balerion.ui.util.cap.ButtonList;
import com.ixnotec.balerion.ui.util.cap.CapButtonInfo;
import com.ixnotec.balerion.ui.util.cap.EditCapButton;
import com.ixnotec.balerion.util.PositionedButtonDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards the user edits in place, their fields and recipient chips, and the local action bar a
 * card makes from its button descriptors.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptEditingTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own fully set-up
     * activity; wrap and field replace its content view.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** An editable card with one field, as an editable card (the calendar's) is made. */
    static class Card extends UserEditableReceiptView {
        final ReceiptEditableTextView field;
        boolean stopped;

        /**
         * The field is built by hand rather than inflated, so its children get textview_id and
         * edittext_id at index 0 and 1 and onFinishInflate is called directly, because
         * LayoutInflater only calls it for views it inflates.
         */
        Card(Context context) {
            super(context, null);
            field = new ReceiptEditableTextView(context, null);
            field.addView(new TextView(context), 0);
            field.getChildAt(0).setId(IdResources.textview_id);
            field.addView(new EditText(context), 1);
            field.getChildAt(1).setId(IdResources.edittext_id);
            field.onFinishInflate();
            addView(field);
        }

        @Override
        public void setEditMode(boolean enabled, ReceiptEditableTextView view) {
            // The base class's edit-mode handling runs first, then the one field is switched
            // between its edit box and its text view.
            super.setEditMode(enabled, view);
            if (enabled) {
                field.showEditBox();
            } else {
                field.showTextView();
            }
        }

        @Override
        protected void startEditing() {
            // Editing always starts on the single field; the wrapper's edit button reaches this
            // method in the first test.
            setEditMode(true, field);
        }

        @Override
        public void onStop() {
            // Only records the call, so the test can check that the wrapper's onStop reaches the
            // wrapped card.
            stopped = true;
        }
    }

    private ReceiptButtonWrapperView wrap(ReceiptView card) {
        // The card goes in at index 0, ahead of the wrapper's own children, and the wrapper
        // becomes the content view so it is attached and laid out before buttons are looked up.
        ReceiptButtonWrapperView wrapper = (ReceiptButtonWrapperView) LayoutInflater.from(host).inflate(LayoutResources.receipt_button_wrapper, null);
        wrapper.addView(card, 0);
        wrapper.setWrapped(card);
        host.setContentView(wrapper);
        return wrapper;
    }

    private static void idle() {
        // Runs the main looper's pending tasks; layout, focus and keyboard changes are posted, so
        // assertions made before this would see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEditButtonEditsTheCardWithOnlyAcceptAndCancel() {
        Card card = new Card(host);
        ReceiptButtonWrapperView wrapper = wrap(card);
        // Each button in the ButtonList gets its id as its view tag, which is how findViewWithTag
        // finds edit, save and invite below.
        wrapper.update(new ReceiptAction(new WidgetResponseBuilder().addWidget(WidgetKey.ShowEvent, null, new ButtonList(List.of(
                new EditCapButton("edit", "Edit", R.drawable.help_icon_calendar),
                new CapButtonInfo("save", "Save", CapButtonInfo.Role.ACCEPT, R.drawable.help_icon_apps, -1, true),
                new CapButtonInfo("invite", "Invite", CapButtonInfo.Role.OTHER, R.drawable.help_icon_web, -1, true)), true), "Lunch").build()));
        // The text view and edit box start with the same text, which hasTextChanged later compares
        // against.
        card.field.setTextOnBoth("Lunch");
        idle();

        wrapper.findViewWithTag("edit").performClick();
        idle();
        EditText edit = card.field.getEditText();
        assertTrue(card.isEditing());
        assertTrue(shadowOf(host.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        // While editing, the OTHER-role button is faded to 0.25 alpha and has no active click
        // listener, so performClick returns false; the ACCEPT button keeps full alpha.
        assertEquals(0.25f, wrapper.findViewWithTag("invite").getAlpha(), 0);
        assertFalse(wrapper.findViewWithTag("invite").performClick());
        assertEquals(1f, wrapper.findViewWithTag("save").getAlpha(), 0);

        // Clearing the text before accepting covers the empty case: the text view then shows at
        // half alpha and centered, and it counts as changed from the original text.
        edit.setText("");
        assertTrue(wrapper.findViewWithTag("save").performClick());
        assertFalse(card.isEditing());
        assertFalse(shadowOf(host.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        TextView text = card.field.getTextView();
        assertEquals(0.5f, text.getAlpha(), 0);
        assertEquals(Gravity.CENTER, text.getGravity());
        assertTrue(card.field.hasTextChanged("Lunch"));
        // Leaving edit mode brings the faded button back to full alpha.
        assertEquals(1f, wrapper.findViewWithTag("invite").getAlpha(), 0);

        // The dialog style, scroll mode and onStop set on the wrapper all reach the card, and
        // destroy leaves the card's item null.
        wrapper.setInDialog(true);
        wrapper.setScrolling(true);
        wrapper.onStop();
        wrapper.destroy();
        assertEquals(ReceiptView.UIStyle.DIALOG, card.getUIStyle());
        assertEquals(ReceiptView.SCROLL_MODE.SCROLLING, card.getScrollMode());
        assertTrue(card.stopped);
        assertEquals(null, card.item);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void descriptorsMakeLocalButtonsLeftAndRight() {
        Card card = new Card(host);
        ReceiptButtonWrapperView wrapper = wrap(card);
        // The bar is made visible first so it has a laid-out width for the edge checks.
        wrapper.setActionBarVisibility(true);
        StringBuilder clicks = new StringBuilder();
        // Every click is logged: the card as "card", and buttons by their content description,
        // which holds the descriptor's name.
        View.OnClickListener tap = v -> clicks.append(v == card ? "card " : v.getContentDescription() + " ");
        View.OnFocusChangeListener focus = (v, has) -> { };
        String[] tags = {"domain", "call", "map", "cancel"};
        PositionedButtonDescriptor[] descriptors = new PositionedButtonDescriptor[tags.length];
        for (int i = 0; i < tags.length; i++) {
            // The first two descriptors align left and the last two right; each uses one icon for
            // both of its drawables.
            descriptors[i] = new PositionedButtonDescriptor<>(i < 2 ? ReceiptTouchInterface.BUTTON_POSITION_TYPE.ALIGN_ACTIONBAR_LEFT
                    : ReceiptTouchInterface.BUTTON_POSITION_TYPE.ALIGN_ACTIONBAR_RIGHT, tags[i], R.drawable.help_icon_maps, R.drawable.help_icon_maps, tap);
        }
        // The interface puts the buttons on the wrapper's bar and sets the tap and focus listeners
        // on the wrapped card.
        ReceiptTouchInterface touch = new ReceiptTouchInterface(wrapper, tap, focus, descriptors);
        idle();

        View bar = wrapper.findViewById(IdResources.actionBarLayout);
        // The left buttons start at x 0 in order (domain, then call). The right ones stack inward
        // from the bar's right edge in descriptor order, so map touches the edge and cancel sits
        // to its left.
        assertEquals(0, button(bar, "domain").getLeft());
        assertEquals(bar.getWidth(), button(bar, "map").getRight());
        assertTrue(button(bar, "cancel").getRight() <= button(bar, "map").getLeft());
        assertTrue(button(bar, "call").getRight() <= button(bar, "cancel").getLeft());
        button(bar, "call").performClick();
        card.performClick();
        // setClickListener replaces the card's listener, so only the second card click logs
        // "later", giving "call card later".
        touch.setClickListener(v -> clicks.append("later"));
        card.performClick();
        assertEquals("call card later", clicks.toString());
        assertEquals(focus, card.getOnFocusChangeListener());
    }

    private static View button(View bar, String name) {
        ArrayList<View> found = new ArrayList<>();
        // Matches on content description; get(0) throws if no button has that name.
        bar.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** The device's contacts: Ann with an e-mail address and a phone number, Bob with an address. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                cursor.addRow(new Object[]{"Ann Lee", "555-0101", 1L, 11L});
            } else {
                cursor.addRow(new Object[]{"Ann Lee", "ann@example.com", 1L, 12L});
                cursor.addRow(new Object[]{"Bob Stone", "bob@example.com", 2L, 21L});
            }
            return cursor;
        }

        /**
         * Returning true reports the provider as loaded.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @SuppressWarnings("unchecked")
    private <T extends ReceiptEditableTextViewMultiAutoComplete<?>> T field(int layout) {
        // The cast is unchecked and fails only when the caller uses the result as a type the
        // layout's root does not have; the edit box is shown and the looper idled before any
        // typing.
        T field = (T) LayoutInflater.from(host).inflate(layout, null);
        host.setContentView(field);
        field.showEditBox();
        idle();
        return field;
    }

    /** Types into the field's edit box and picks the first suggestion. */
    private static void pick(ReceiptEditableTextViewMultiAutoComplete<?> field, String typed) {
        EditText edit = field.getEditText();
        // Text is inserted at the cursor. showDropDown then opens the suggestion list, and the
        // latest ListPopupWindow clicks its first item, which needs the edit box to be an
        // AutoCompleteTextView.
        edit.getText().insert(edit.getSelectionEnd(), typed);
        ((AutoCompleteTextView) edit).showDropDown();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
    }

    @Test
    public void recipientFieldsMakeChipsFromTheDeviceContacts() {
        // Registers the fake provider under the contacts authority so the fields' contact queries
        // reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ReceiptEditableTextViewEmail email = field(R.layout.receipt_field_email);
        // "an" matches only the first e-mail row, giving exactly one chip.
        pick(email, "an");
        assertEquals(1, email.getChipCount());
        email.showTextView();
        assertEquals("Ann Lee", email.getTextView().getText().toString());
        assertEquals("ann@example.com", email.getContactList().get(0).getEmailAddress());

        List<RecipientEntry> both = List.of(new RecipientEntry("Ann Lee", "ann@example.com", 1, 12), new RecipientEntry("Bob Stone", "bob@example.com", 2, 21));
        // Setting two entries and showing the edit box again rebuilds the chips, one per entry.
        email.setContactList(both);
        email.showEditBox();
        idle();
        assertEquals(2, email.getChipCount());
        email.showTextView();
        // The latest text joins the display names with ", ", and hasTextChanged finds no change
        // against either the name form or the name-and-address form.
        assertEquals("Ann Lee, Bob Stone", email.getLatestText());
        assertFalse(email.hasTextChanged("Ann Lee, Bob Stone"));
        email.showEditBox();
        assertFalse(email.hasTextChanged("Ann Lee <ann@example.com>, Bob Stone <bob@example.com>"));

        ReceiptEditableTextViewPhone phone = field(R.layout.receipt_field_phone);
        pick(phone, "555");
        phone.showTextView();
        assertEquals("555-0101", phone.getContactList().get(0).getPhoneNumber());

        ReceiptEditableTextViewCalendarContact attendees = field(R.layout.receipt_field_attendees);
        attendees.setContactList(both);
        // The attendees field gives the second entry the id "-3", which is neither its contact id
        // (2) nor its data id (21).
        assertEquals("-3", attendees.getContactList().get(1).getId());
    }
}
