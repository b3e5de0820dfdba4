/*
 * Shows meeting and contact cards in a Robolectric MainActivity by posting WidgetResponseBuilder
 * events on the EventBus, then reads the newest child of the conversation list. The protocol
 * objects are dynamic proxies from cap, each answering its getters from a name-to-value table, so
 * a test sets only the fields it needs. A shadow content provider supplies device contacts for the
 * attendee chips. A Geocoder shadow puts every address at one fixed point and records the thread
 * that asked. Tests check the card texts, editing and saving, and the intent each tap starts, and
 * save screenshots along the way.
 */
package com.ixnotec.balerion.ui.receipts;

import static com.ixnotec.balerion.ui.receipts.localsearch.LocalSearchCardTest.settle;
import static com.ixnotec.balerion.ui.receipts.localsearch.LocalSearchCardTest.texts;
import static com.ixnotec.androidcore.clientadkprotocol.ICapBaseDomain.ActionType.CREATE;
import static com.ixnotec.androidcore.clientadkprotocol.ICapBaseDomain.ActionType.DISPLAY;
import static com.ixnotec.androidcore.clientadkprotocol.ICapBaseDomain.ActionType.UPDATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.android.ex.chips.recipientchip.DrawableRecipientChip;
import com.ixnotec.androidcore.clientadkprotocol.ICapArray;
import com.ixnotec.androidcore.clientadkprotocol.ICapBaseDomain.ActionType;
import com.ixnotec.androidcore.clientadkprotocol.ICapConflictEntry;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactAttribute;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactAttributeArray;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntry;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntryArray;
import com.ixnotec.androidcore.clientadkprotocol.ICapMeeting;
import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.R;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.events.dialogflow.WidgetResponseBuilder;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.receipts.calendar.CalendarReceiptItem;
import com.ixnotec.balerion.ui.util.cap.ButtonList;
import com.ixnotec.balerion.ui.util.cap.CapButtonInfo;
import com.ixnotec.balerion.ui.views.ReceiptPlaceholderView;
import com.ixnotec.balerion.util.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The meeting and contact cards, shown from a dialog answer's widget as the dialog flow hands it
 * on, and the user's taps on them. Writes target/screens/calendar*.png and contact*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = CalendarContactCardsTest.Geo.class)
public class CalendarContactCardsTest {
    /**
     * Rebuilt by start() in each test; the helpers below read their views from it.
     */
    private MainActivity activity;

    /** The interface's getters answer the values named; "getList" also serves its iterator and size. */
    @SuppressWarnings("unchecked")
    static <T> T cap(Class<T> type, Object... values) {
        Map<String, Object> named = new HashMap<>();
        // Arguments come in name-value pairs; a trailing name without a value would put values[i +
        // 1] out of range.
        for (int i = 0; i < values.length; i += 2) {
            named.put((String) values[i], values[i + 1]);
        }
        // Each call is answered by method name alone, and its arguments are ignored.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // Both iterator and size read the list under "getList", so that key must be set on
                // any proxy that is iterated or sized.
                case "iterator": return ((List<?>) named.get("getList")).iterator();
                case "size": return ((List<?>) named.get("getList")).size();
                default:
                    Object value = named.get(method.getName());
                    // Unset names answer null, except a primitive boolean getter, which answers
                    // false, because a proxy returning null for a primitive return type throws;
                    // any other primitive getter the cards call must therefore be given a value.
                    return value == null && method.getReturnType() == boolean.class ? false : value;
            }
        });
    }

    /** A contact's values, each after its kind; the first kind also answers getTypeFromValue. */
    private static ICapContactAttributeArray values(String... typesAndValues) {
        List<ICapContactAttribute> list = new ArrayList<>();
        for (int i = 0; i < typesAndValues.length; i += 2) {
            // Each pair becomes an attribute proxy with getType and getValue, and the type may be
            // null; values("mobile", "5550101", "work", "5550102") gives two attributes and a
            // getTypeFromValue of "mobile".
            list.add(cap(ICapContactAttribute.class, "getType", typesAndValues[i], "getValue", typesAndValues[i + 1]));
        }
        // With no arguments the list is empty and getTypeFromValue answers null.
        return cap(ICapContactAttributeArray.class, "getList", list, "getTypeFromValue", typesAndValues.length > 0 ? typesAndValues[0] : null);
    }

    private static Date at(int hour, int minute) {
        // Every test time falls on one fixed day in the default time zone; only the hour and
        // minute vary.
        return new GregorianCalendar(2026, Calendar.MARCH, 5, hour, minute).getTime();
    }

    private static ICapContactEntry attendee(String id, String name, String mail) {
        // The mail argument is only the local part; the domain is appended here.
        return cap(ICapContactEntry.class, "getId", id, "getDisplayName", name, "getEmail", mail + "@example.com");
    }

    /** Thursday 5 March 2026, 9:05 to 9:35, in Room 4 with Ann and Bob; more values replace these. */
    private static ICapMeeting meeting(ActionType type, String subject, Object... more) {
        // The base pairs go first, and cap stores pairs in a map in order, so a pair in more with
        // the same name overwrites the base value; passing "getLocation", null clears the room.
        Object[] base = {"getActionType", type, "getSubject", subject, "getStartDateTime", at(9, 5), "getEndDateTime", at(9, 35),
                "getLocation", "Room 4", "getParticipants", cap(ICapContactEntryArray.class, "getList",
                        List.of(attendee("1", "Ann Lee", "ann"), attendee("b7", "Bob Stone", "bob")))};
        Object[] all = Arrays.copyOf(base, base.length + more.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return cap(ICapMeeting.class, all);
    }

    /** The dialog waits on the card, for its save button. */
    private static ButtonList saveButton() {
        // The dialog waits on one accept button, which the tests find later by the tag "save".
        return new ButtonList(List.of(new CapButtonInfo("save", "Save", CapButtonInfo.Role.ACCEPT, R.drawable.help_icon_apps, -1, true)), true);
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the looper so the activity's own startup items are laid out before any widget is
        // posted.
        items();
        // Clearing the queue of started activities here means later started() calls only see
        // intents from taps in the test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private ViewGroup items() {
        // Drains the main looper so posted widgets are laid out; the conversation layout's first
        // child holds the list of items.
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) ((ViewGroup) activity.findViewById(IdResources.conversation_layout)).getChildAt(0);
    }

    private ReceiptButtonWrapperView show(WidgetKey key, Object cap, ButtonList buttons, boolean disambiguation) {
        // Each card is posted as a displayable widget; the disambiguation flag switches voice dial
        // to a list of names to choose from.
        EventBus.post(new WidgetResponseBuilder().addWidget(key, cap, buttons, null).setDisplayable(true)
                .setDisambiguation(disambiguation).build());
        ViewGroup items = items();
        // The newest card is the last child of the list.
        return (ReceiptButtonWrapperView) items.getChildAt(items.getChildCount() - 1);
    }

    private void save(String name) throws Exception {
        ((ScrollView) activity.findViewById(IdResources.conversation_layout)).fullScroll(View.FOCUS_DOWN);
        items();
        Screens.save(activity, name);
    }


    private static View row(View card, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches by case-insensitive containment, so a prefix such as "home:
        // 1 Main" finds the whole row; found.get(0) throws when nothing matches.
        card.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The device's contacts: Ann (1) and Bob (2), each with an e-mail address; "column = ?" selects. */
    public static class Contacts extends ReceiptEditingTest.Contacts {
        /**
         * Column order of each row below; a column's index here picks its value from a row.
         */
        static final List<String> COLUMNS = List.of(Data.DISPLAY_NAME, Data.DATA1, Data.CONTACT_ID, Data._ID, Data.MIMETYPE);

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns follow the caller's projection, each filled from the row
            // through its index in COLUMNS; a projected column missing from COLUMNS would give an
            // index of -1 and fail.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : new Object[][] {{"Ann Lee", "ann@example.com", 1, 12, Email.CONTENT_ITEM_TYPE}, {"Bob Stone", "bob@example.com", 2, 21, Email.CONTENT_ITEM_TYPE}}) {
                // A null selection keeps both rows. Otherwise " = ?" is stripped to get the
                // column, and that column's value, as text, must equal args[0]; "contact_id = ?"
                // with "2" keeps only the second row.
                if (selection == null || String.valueOf(row[COLUMNS.indexOf(selection.replace(" = ?", ""))]).equals(args[0])) {
                    MatrixCursor.RowBuilder out = cursor.newRow();
                    for (String column : projection) {
                        out.add(row[COLUMNS.indexOf(column)]);
                    }
                }
            }
            return cursor;
        }
    }

    /** The geocoder finds every address at one place of Montreal; it notes the thread it was asked on. */
    @Implements(Geocoder.class)
    public static class Geo {
        /**
         * Static, so the value outlives the call; tests read it after settle() to see which thread
         * ran the lookup.
         */
        static Thread asked;

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            asked = Thread.currentThread();
            // Every name, whatever max is, gets the same one-address result at fixed coordinates.
            Address place = new Address(Locale.US);
            place.setLatitude(45.5017);
            place.setLongitude(-73.5673);
            return List.of(place);
        }
    }

    @Test
    public void aMeetingShowsItsDayTimesFieldsAndConflictsAndAnUntitledOneItsPlaceholder() throws Exception {
        start();
        // Two conflicts: an all-day one with only a subject, and a timed one.
        ICapArray<?> conflicts = cap(ICapArray.class, "getList", List.of(cap(ICapConflictEntry.class, "isAllDay", true, "getSubject", "Offsite"),
                cap(ICapConflictEntry.class, "getStartDateTime", at(9, 0), "getEndDateTime", at(10, 0), "getSubject", "Standup")));
        ReceiptButtonWrapperView card = show(WidgetKey.ShowEvent, meeting(DISPLAY, "Budget review", "getDescription", "Q3 numbers",
                "getConflicts", conflicts), null, false);
        // Order of texts: day name, day, month and year, subject, time range, location, attendees,
        // then the conflicts header and, for each conflict, its time or "All day" followed by its
        // subject.
        assertEquals(List.of("Thu", "5", "Mar 2026", "Budget review", "9:05 AM - 9:35 AM", "Room 4", "With Ann Lee, Bob Stone",
                "Conflicts with", "All day", "Offsite", "9:00 AM - 10:00 AM", "Standup"), texts(card));

        ReceiptButtonWrapperView untitled = show(WidgetKey.ShowEvent, meeting(DISPLAY, null, "getDescription", "Bring the numbers",
                "getLocation", null, "getParticipants", null), null, false);
        // With no subject, location or participants, the title shows its placeholder and the
        // description text appears.
        assertEquals(List.of("Thu", "5", "Mar 2026", "Add a title", "9:05 AM - 9:35 AM", "Bring the numbers"), texts(untitled));
        save("calendar");
    }

    @Test
    public void aTapOnAFieldEditsTheMeetingWithAttendeeChipsFromTheDeviceUntilSaved() throws Exception {
        // The provider is registered before the activity starts, so attendee chips can be looked
        // up in it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        start();
        ReceiptButtonWrapperView card = show(WidgetKey.ShowEvent, meeting(DISPLAY, "Budget review"), saveButton(), false);
        UserEditableReceiptView meeting = (UserEditableReceiptView) card.getWrapped();
        ReceiptEditableTextView title = card.findViewById(IdResources.receiptTitleTextView);
        // With a save button present, a tap on the title switches the card into editing.
        title.performClick();
        items();
        assertTrue(meeting.isEditing());
        ReceiptEditableTextView attendees = card.findViewById(IdResources.receiptWithTextView);
        String chips = "";
        // Reads the recipient chips from the attendees' edit field, taking spans up to offset 99,
        // and notes each chip's contact id and data id.
        for (DrawableRecipientChip chip : attendees.getEditText().getText().getSpans(0, 99, DrawableRecipientChip.class)) {
            chips += chip.getRecipientEntry().getContactId() + "/" + chip.getRecipientEntry().getDataId() + " ";
        }
        // The first attendee is matched to device contact 1, data row 12; the second shows a
        // contact id of -1 with data row 21.
        assertEquals("1/12 -1/21 ", chips);
        save("calendar_edit");

        title.getEditText().setText("Budget review, Q3");
        ((ReceiptEditableTextView) card.findViewById(IdResources.receiptLocationTextView)).getEditText().setText("");
        // The save button is found by the tag set in saveButton().
        card.findViewWithTag("save").performClick();
        items();
        assertFalse(meeting.isEditing());
        assertEquals("Budget review, Q3", title.getTextView().getText().toString());
        View location = card.findViewById(IdResources.receiptLocationTextView);
        // Once saved, the cleared location turns into a placeholder view and is hidden.
        assertTrue(location instanceof ReceiptPlaceholderView && location.getVisibility() == View.GONE);

        // Bound again without a title, the card shows the title's placeholder, which edits a new field.
        card.update(new CalendarReceiptItem(new WidgetResponseBuilder().addWidget(WidgetKey.ShowEvent, meeting(DISPLAY, null), saveButton(), null).build()));
        // The title is looked up again because rebinding may have put a placeholder in its place.
        card.findViewById(IdResources.receiptTitleTextView).performClick();
        items();
        assertEquals(View.VISIBLE, ((ReceiptEditableTextView) card.findViewById(IdResources.receiptTitleTextView)).getEditText().getVisibility());
    }

    @Test
    public void aTapOnAShownOrCreatedMeetingOpensItInTheCalendar() {
        start();
        ReceiptButtonWrapperView shown = show(WidgetKey.ShowEvent, meeting(DISPLAY, "Budget review"), null, false);
        shown.findViewById(IdResources.receiptTitleTextView).performClick();
        // Without a save button a title tap does not start editing.
        assertFalse(((UserEditableReceiptView) shown.getWrapped()).isEditing());
        shown.getWrapped().performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A click on a displayed meeting opens the calendar at the meeting's start time in
        // milliseconds.
        assertEquals(CalendarContract.CONTENT_URI + "/time/" + at(9, 5).getTime(), view.getDataString());

        ReceiptButtonWrapperView created = show(WidgetKey.ShowEvent, meeting(CREATE, "Budget review"), saveButton(), false);
        created.findViewById(IdResources.receiptTitleTextView).performClick();
        items();
        ((ReceiptEditableTextView) created.findViewById(IdResources.receiptTitleTextView)).getEditText().setText("Budget review, Q3");
        ((ReceiptEditableTextView) created.findViewById(IdResources.receiptTimeView)).getEditText().performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(15, 0);
        // Confirming 15:00 moves the start time.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        created.findViewWithTag("save").performClick();
        created.getWrapped().performClick();
        Intent insert = started();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Budget review, Q3", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(at(15, 0).getTime(), insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The end moves to 15:30 along with the start, keeping the base meeting's 30-minute
        // length.
        assertEquals(at(15, 30).getTime(), insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // The attendees' e-mail addresses are joined by commas, in participant order.
        assertEquals("ann@example.com,bob@example.com", insert.getStringExtra(Intent.EXTRA_EMAIL));

        // A meeting whose action type is UPDATE starts nothing when clicked.
        show(WidgetKey.ShowEvent, meeting(UPDATE, "Budget review"), null, false).getWrapped().performClick();
        assertNull(started());
    }

    @Test
    public void aContactShowsItsSectionsEachRowActsAndAVoiceDialShowsOnlyNameAndPhone() throws Exception {
        start();
        // A single contact with two phones, one e-mail, an address, a birthday without a year and
        // a website; the birthday and website values have no type.
        ICapContactEntry ann = cap(ICapContactEntry.class, "getId", "7", "getDisplayName", "Ann Lee", "getDisplayNickname", "Annie",
                "getActionType", DISPLAY, "getPhoneNumbers", values("mobile", "5550101", "work", "5550102"),
                "getEmails", values("work", "ann@example.com"), "getAddresses", values("home", "1 Main St, Springfield"),
                "getBirthdays", values(null, "--05-03"), "getWebsites", values(null, "ann.example.com"));
        ReceiptButtonWrapperView card = show(WidgetKey.ShowContact, ann, null, false);
        // settle() lets work off the main thread finish; the geocoder must have been asked from a
        // thread other than the main one.
        settle();
        assertNotEquals(Looper.getMainLooper().getThread(), Geo.asked);
        // Phones are shown formatted with a dash, and the address is followed by a second row with
        // its type and the geocoded coordinates.
        assertEquals(List.of("Ann Lee", "Annie", "mobile: 555-0101", "work: 555-0102", "E-mail", "work: ann@example.com", "Address",
                "home: 1 Main St, Springfield", "home\n45.5017, -73.5673", "Birthday", "May 3", "Website", "ann.example.com"), texts(card));
        assertEquals(View.VISIBLE, card.findViewById(IdResources.emailSeparator).getVisibility());
        save("contact");

        // Each entry holds the text to tap, the expected action and the expected data; the e-mail
        // and address are percent-encoded, and the website gains an http scheme.
        String[][] taps = {{"mobile: 555-0101", Intent.ACTION_CALL, "tel:555-0101"}, {"work: ann@example.com", Intent.ACTION_SENDTO, "mailto:ann%40example.com"},
                {"home: 1 Main", Intent.ACTION_VIEW, "geo:0,0?q=1%20Main%20St%2C%20Springfield"}, {"ann.example.com", Intent.ACTION_VIEW, "http://ann.example.com"}};
        for (String[] tap : taps) {
            row(card, tap[0]).performClick();
            Intent intent = started();
            assertEquals(tap[1] + " " + tap[2], intent.getAction() + " " + intent.getDataString());
        }
        row(card, "May 3").performClick();
        Calendar birthday = Calendar.getInstance();
        // The birthday tap starts an intent whose last path segment is a time in milliseconds;
        // only its month and day are compared, since the birthday has no year.
        birthday.setTimeInMillis(Long.parseLong(started().getData().getLastPathSegment()));
        assertEquals(Calendar.MAY + "/3", birthday.get(Calendar.MONTH) + "/" + birthday.get(Calendar.DAY_OF_MONTH));

        // Voice dial shows only the name, nickname and phone rows.
        assertEquals(List.of("Ann Lee", "Annie", "mobile: 555-0101", "work: 555-0102"), texts(show(WidgetKey.VoiceDial, ann, null, false)));
    }

    @Test
    public void severalContactsShowAsRowsOrAsNamesToChooseFrom() throws Exception {
        start();
        // The first entry uses single-value getters for phone and e-mail, and the second a list of
        // phones and a single address.
        ICapContactEntryArray both = cap(ICapContactEntryArray.class, "getList", List.of(
                cap(ICapContactEntry.class, "getDisplayName", "Ann Lee", "getPhoneNumber", "5550101", "getEmail", "ann@example.com",
                        "getAddresses", values(), "getBirthdays", values(null, "--07-21"), "getWebsites", values()),
                cap(ICapContactEntry.class, "getDisplayName", "Bob Stone", "getPhoneNumbers", values("work", "5550199"), "getEmails", values(),
                        "getAddress", "2 Oak Ave", "getBirthdays", values(), "getWebsites", values(null, "bob.example.com"))));
        ReceiptButtonWrapperView list = show(WidgetKey.ShowContact, both, null, false);
        assertEquals(List.of("Ann Lee", "555-0101", "ann@example.com", "Birthday: July 21", "Bob Stone", "work: 555-0199", "2 Oak Ave",
                "Website: bob.example.com"), texts(list));
        row(list, "work: 555-0199").performClick();
        // The tapped row is formatted, but the number in the dial data is left unformatted.
        assertEquals("tel:5550199", started().getDataString());
        row(list, "Birthday: July 21").performClick();
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(Long.parseLong(started().getData().getLastPathSegment()));
        assertEquals(Calendar.JULY + "/21", birthday.get(Calendar.MONTH) + "/" + birthday.get(Calendar.DAY_OF_MONTH));

        // With disambiguation set, voice dial shows only the names to choose from.
        assertEquals(List.of("Ann Lee", "Bob Stone"), texts(show(WidgetKey.VoiceDial, both, null, true)));
        save("contact_list");
    }
}
