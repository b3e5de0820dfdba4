/*
 * Renders one calendar meeting as an editable receipt card. bindReceipt resets the view and then
 * bindMeeting fills, in order, the date block, time range, subject, participants and location, and
 * then either the conflict list or the description. Each editable field is inflated lazily from a
 * placeholder by its ensure… method and kept in the MeetingViewHolder. onFinishInflate must run
 * before any binding, because it looks up those placeholders. setEditMode switches every field
 * into edit boxes, or commits the edits and turns empty fields back into placeholders. For DISPLAY
 * and CREATE meetings a CalendarLaunchAction is kept, and handleLaunch runs it.
 */
package com.ixnotec.balerion.ui.receipts.calendar;

import android.content.Context;
import android.provider.ContactsContract.DisplayNameSources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ex.chips.RecipientEntry;
import com.ixnotec.androidcore.base.exception.IdFromServerNotExistException;
import com.ixnotec.androidcore.base.unpublished.util.StringUtils;
import com.ixnotec.androidcore.clientadkprotocol.ICapArray;
import com.ixnotec.androidcore.clientadkprotocol.ICapBaseDomain.ActionType;
import com.ixnotec.androidcore.clientadkprotocol.ICapConflictEntry;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntry;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntryArray;
import com.ixnotec.androidcore.clientadkprotocol.ICapMeeting;
import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.activities.main.DialogHelper;
import com.ixnotec.balerion.ui.helper.ListHelper;
import com.ixnotec.balerion.ui.receipts.IDomainLaunchListener.LaunchType;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;
import com.ixnotec.balerion.ui.receipts.ReceiptEditableTextView;
import com.ixnotec.balerion.ui.receipts.ReceiptEditableTextViewCalendarContact;
import com.ixnotec.balerion.ui.receipts.ReceiptLaunchAction;
import com.ixnotec.balerion.ui.receipts.ReceiptTextUtil;
import com.ixnotec.balerion.ui.receipts.UserEditableReceiptView;
import com.ixnotec.balerion.ui.views.ReceiptPlaceholderView;
import com.ixnotec.balerion.util.ContactLookup;
import com.ixnotec.balerion.util.DateUtil;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.FontLoader;
import com.ixnotec.balerion.util.ResourceUtil;
import com.ixnotec.balerion.util.ViewUtil;
import com.ixnotec.unpublished.datasource.device.contact.ContactDataUtil;
import com.ixnotec.unpublished.datasource.device.contact.ContactEmailQuery;
import com.ixnotec.unpublished.datasource.device.contact.ContactIdQuery;
import com.ixnotec.unpublished.datasource.device.contact.ContactSync;
import com.ixnotec.unpublished.datasource.device.contact.DeviceContact;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDayView extends UserEditableReceiptView
{
    /**
     * Action that handleLaunch runs. bindReceipt clears it first and sets it only for DISPLAY or
     * CREATE meetings; while it is null, handleLaunch reports false.
     */
    private ReceiptLaunchAction pendingAction;
    /**
     * The item currently bound. The ensure… methods hand it to the change listeners they create,
     * and canEdit reads its request.
     */
    CalendarReceiptItem meetingItem;
    DialogHelper dialogHelper;
    ListHelper listHelper;
    DateTimeRange dateTimeRange;
    MeetingViewHolder viewHolder;
    ReceiptItemListener itemListener;
    /**
     * Set true only at the end of bindMeeting and never cleared in this class. Fields bound during
     * the first bindMeeting call therefore get no hyperlink text, while later binds may.
     */
    private boolean meetingLoaded;
    /**
     * Compared with 1 in every bind method to decide, together with meetingLoaded, whether text is
     * set as a hyperlink.
     */
    private int displayMode;

    public CalendarDayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        viewHolder = new MeetingViewHolder(this);
        meetingLoaded = false;
        // Starts at 2, so until it changes the displayMode == 1 checks are false and no field text
        // is a hyperlink.
        displayMode = 2;
        dateTimeRange = new DateTimeRange(this);
        setOnImeCloseRunnable(new ImeCloseRunnable(this));
        // Registered on every item passed to bindReceipt, so that item can call back into this
        // view.
        itemListener = new ReceiptItemLayout(this);
    }

    // Returns the nearest preceding LinearLayout sibling of the view;
    // with onlyIfHidden set, only when that layout is not visible.
    private View findSiblingLayout(View view, boolean onlyIfHidden)
    {
        // Stays null when view is null, when no earlier LinearLayout exists, or in show mode when
        // the layout is already visible.
        LinearLayout sibling = null;
        if (view != null)
        {
            // Assumes the view's parent is a ViewGroup; any other parent fails the cast.
            ViewGroup container = (ViewGroup)view.getParent();
            int viewIndex = container.indexOfChild(view);
            // Walks backwards from just before the view, so the closest LinearLayout above it
            // wins. Layouts after the view are never considered.
            for (int i = viewIndex - 1;i >= 0;--i)
            {
                final View child = container.getChildAt(i);
                if (child instanceof LinearLayout)
                {
                    sibling = (LinearLayout)child;
                    break;
                }
                if (false && child.getVisibility() == View.VISIBLE)
                {
                    throw new NullPointerException();
                }
            }

            // In show mode a visible or missing layout yields null, so showView makes no redundant
            // visibility change.
            if (onlyIfHidden && (sibling == null || sibling.getVisibility() == View.VISIBLE))
            {
                sibling = null;
            }
        }
        return sibling;
    }

    private String getContactLabel(ICapContactEntry contact)
    {
        // The display name is preferred. The email is used only when the name is null or empty.
        String label = contact.getDisplayName();
        if (StringUtils.isEmpty(label))
        {
            label = contact.getEmail();
            if (!StringUtils.isEmpty(label))
            {
                // Turns a spelled-out address such as "a at b" into "a@b". Only the first " at "
                // with surrounding whitespace is replaced.
                label = label.replaceFirst("\\s+at\\s+", "@");
            }
        }
        return label;
    }

    private void hideView(View view)
    {
        // Hides the nearest preceding LinearLayout whatever its current visibility.
        View sibling = findSiblingLayout(view, false);
        if (sibling != null)
        {
            sibling.setVisibility(View.GONE);
        }
    }

    private void bindMeeting(final CalendarReceiptItem meetingItem)
    {
        final ICapMeeting meeting = meetingItem.getMeeting();
        
        // The date block and time range are bound first. They need only the meeting, not the
        // lazily created subject or location fields.
        setStartandEndDate(meeting);
        setStartandEndTime(meeting);
        bindSubject(meeting.getSubject(), meeting.getAnnotation());
        setParticipants(meeting.getParticipants());
        bindLocation(meeting.getLocation(), meeting.getAnnotation());
        // When at least one conflict row is shown, the description and organizer are cleared in
        // place of being bound, so the two do not appear together.
        if (!bindConflicts(meeting.getConflicts()))
        {
            bindDescription(meeting.getDescription(), meeting.getAnnotation());
            setOrganizer(meeting.getOrganizer());
        }
        else
        {
            bindDescription(null, null);
            setOrganizer(null);
        }
        
        // Set only after every field is bound. During this first pass the isHyperLink checks in
        // the bind methods therefore still see false.
        meetingLoaded = true;
    }

    private void ensureAttendeeField(MeetingViewHolder viewHolder, final CalendarReceiptItem meetingItem)
    {
        // Inflates only once. Later calls reuse the field until setEditMode restores the
        // placeholder and nulls it.
        if (viewHolder.attendeeField == null)
        {
            // Replaces the attendee placeholder with the real contact field and wires its change,
            // IME and click listeners.
            viewHolder.attendeeField = (ReceiptEditableTextViewCalendarContact)ReceiptPlaceholderView.inflatePlaceholder(viewHolder.attendeePlaceholder);
            viewHolder.attendeeField.setListener(new AttendeeChangeListener(this, viewHolder, meetingItem));
            viewHolder.attendeeField.setImeListener(getImeListener());
            viewHolder.attendeeField.setOnClickListener(new AttendeeClickListener(this, viewHolder));
        }
    }

    private void bindSubject(String title, final String annotation)
    {
        // Clears the holder's stored subject before the branch, so an empty title leaves no old
        // value behind.
        viewHolder.setSubjectText(null);
        if (title == null || title.length() == 0)
        {
            ((ReceiptPlaceholderView)viewHolder.subjectPlaceholder).restore();
            viewHolder.subjectField = null;
        }
        else
        {
            ensureSubjectField(viewHolder, meetingItem);
            viewHolder.setSubjectText(title);
            TextView titleField = viewHolder.subjectField.getTextView();
            // A hyperlink is requested only when displayMode is 1 and a meeting has already been
            // bound once.
            boolean isHyperLink = (displayMode == 1 && meetingLoaded);
            ReceiptTextUtil.setText(titleField, title, isHyperLink, annotation);
        }
    }

    private boolean bindConflicts(ICapArray<ICapConflictEntry> conflictList)
    {
        boolean conflictsShown = false;
        LinearLayout conflictsList = (LinearLayout)findViewById(IdResources.conflictList);
        TextView conflictsHeader = (TextView)findViewById(IdResources.txt_calendar_conflicts_header);
        // A null or empty list takes the else branch, which hides both the list and its header.
        if (conflictList != null && conflictList.size() > 0)
        {
            // Old rows from an earlier binding are removed before new ones are inflated.
            conflictsList.removeAllViews();
            conflictsHeader.setVisibility(View.VISIBLE);
            FontLoader.applyFont(conflictsHeader);
            
            String text = null;
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (ICapConflictEntry entry : conflictList)
            {
                // Inflated with the list as parent but not attached. Only rows that carry content
                // are added further down.
                View convertView = inflater.inflate(LayoutResources.receipt_calendar_conflict_entry, conflictsList, false);
                
                //fill in any details dynamically here
                TextView dateInfo = (TextView)convertView.findViewById(IdResources.date);
                FontLoader.applyFont(dateInfo);
                // Counts the missing parts of this row: 1 for no date range, 1 for no subject. A
                // count of 2 means the row has nothing to show.
                int nullCount = 0;
                // An all-day entry always gets the all-day label, so its date part never counts as
                // missing.
                if (entry.isAllDay())
                {
                    text = ResourceUtil.getString(getContext(), StringResources.label_allday);
                    dateInfo.setText(text);
                }
                else
                {
                    String start = null;
                    String end = null;
                    if (entry.getStartDateTime() != null)
                    {
                        start = DateUtil.format(entry.getStartDateTime(),
                                ResourceUtil.getString(getContext(), StringResources.DISPLAY_FORMAT_CALENDAR_CONFLICT_DATE_TIME));
                    }
                    if (entry.getEndDateTime() != null)
                    {
                        end = DateUtil.format(entry.getEndDateTime(),
                                ResourceUtil.getString(getContext(), StringResources.DISPLAY_FORMAT_CALENDAR_CONFLICT_DATE_TIME));
                    }
                    // Missing ends show as "?". For example, a start with no end gives "<start> -
                    // ?". With neither end set, the date line is hidden and counted.
                    if (start != null && end != null)
                    {
                        dateInfo.setText(start + " - " + end);
                    }
                    else if (start != null)
                    {
                        dateInfo.setText(start + " - ?");
                    }
                    else if (end != null)
                    {
                        dateInfo.setText("? - " + end);
                    }
                    else
                    {
                        dateInfo.setVisibility(View.GONE);
                        nullCount ++;
                    }
                }
                
                TextView subject = (TextView)convertView.findViewById(IdResources.subject);
                FontLoader.applyTypeface(getContext(), subject);
                if (entry.getSubject() != null)
                {
                    subject.setText(entry.getSubject());
                }
                else
                {
                    subject.setVisibility(View.GONE);
                    nullCount ++;
                }
                
                //only add this row if there is some content
                if (nullCount != 2)
                {
                    conflictsList.setVisibility(View.VISIBLE);
                    conflictsList.addView(convertView);
                    conflictsShown = true;
                }
            }
            // With no row to head, the header is hidden again.
            if (!conflictsShown)
            {
                conflictsHeader.setVisibility(View.GONE);
            }
        }
        else
        {
            conflictsList.setVisibility(View.GONE);
            conflictsHeader.setVisibility(View.GONE);
        }
        
        // True only if at least one row was added; bindMeeting uses this to choose between
        // conflicts and description.
        return conflictsShown;
    }

    private void showView(View view)
    {
        // Unlike hideView, this changes the sibling only when it is currently hidden.
        View sibling = findSiblingLayout(view, true);
        if (sibling != null)
        {
            sibling.setVisibility(View.VISIBLE);
        }
    }

    private void ensureSubjectField(MeetingViewHolder viewHolder, final CalendarReceiptItem meetingItem)
    {
        if (viewHolder.subjectField == null)
        {
            // Same lazy inflation as the attendee field, but with a subject-specific change and
            // click listener.
            viewHolder.subjectField = (ReceiptEditableTextView)ReceiptPlaceholderView.inflatePlaceholder(viewHolder.subjectPlaceholder);
            viewHolder.subjectField.setListener(new SubjectChangeListener(this, viewHolder, meetingItem));
            viewHolder.subjectField.setImeListener(getImeListener());
            viewHolder.subjectField.setOnClickListener(new SubjectClickListener(this, viewHolder));
        }
    }

    private void bindLocation(String location, final String annotation)
    {
        viewHolder.setLocationText(null);
        // Even for an empty location the field is created so it can be hidden. After this method
        // locationField is never null.
        if (location == null || location.length() == 0)
        {
            ensureLocationField(viewHolder, meetingItem);
            // Both the field and its preceding section layout are hidden, so no empty header
            // remains.
            viewHolder.locationField.setVisibility(View.GONE);
            hideView(viewHolder.locationField);
        }
        else
        {
            ensureLocationField(viewHolder, meetingItem);
            viewHolder.locationField.setVisibility(View.VISIBLE);
            viewHolder.setLocationText(location);
            TextView locationField = viewHolder.locationField.getTextView();
            boolean isHyperLink = (displayMode == 1 && meetingLoaded);
            ReceiptTextUtil.setText(locationField, location, isHyperLink, annotation);
            // Re-shows the preceding section layout if an earlier empty location hid it.
            showView(viewHolder.locationField);
        }
    }

    private void ensureLocationField(MeetingViewHolder viewHolder, final CalendarReceiptItem meetingItem)
    {
        if (viewHolder.locationField == null)
        {
            viewHolder.locationField = (ReceiptEditableTextView)ReceiptPlaceholderView.inflatePlaceholder(viewHolder.locationPlaceholder);
            viewHolder.locationField.setListener(new FieldChangeListener(this, viewHolder, meetingItem));
            viewHolder.locationField.setImeListener(getImeListener());
            viewHolder.locationField.setOnClickListener(new LocationClickListener(this, viewHolder));
        }
    }

    private void bindDescription(String description, final String annotation)
    {
        // The description has no placeholder. Its fixed TextView is looked up by id and hidden or
        // shown together with the preceding layout.
        if (description == null || description.length() == 0)
        {
            TextView view = (TextView)findViewById(IdResources.receiptDescriptionTextView);
            view.setVisibility(View.GONE);
            hideView(view);
        }
        else
        {
            TextView view = (TextView)findViewById(IdResources.receiptDescriptionTextView);
            // Same hyperlink rule as the other fields: displayMode 1 and a meeting already bound.
            boolean isHyperLink = (displayMode == 1 && meetingLoaded);
            ReceiptTextUtil.setText(view, description, isHyperLink, annotation);
            view.setVisibility(View.VISIBLE);
            showView(view);
        }
    }

    final void ensureTimeField(MeetingViewHolder viewHolder, final CalendarReceiptItem meetingItem)
    {
        if (viewHolder.timeField == null)
        {
            viewHolder.timeField = (ReceiptEditableTextView)ReceiptPlaceholderView.inflatePlaceholder(viewHolder.timePlaceholder);
            viewHolder.timeField.setListener(new FieldChangeListener(this, viewHolder, meetingItem));
            viewHolder.timeField.setImeListener(getImeListener());
            // Not focusable, so the keyboard cannot type into the time box. Taps go to
            // TimeEditTextClickListener instead.
            viewHolder.timeField.getEditText().setFocusable(false);
            viewHolder.timeField.getEditText().setOnClickListener(new TimeEditTextClickListener(this, viewHolder));
            viewHolder.timeField.setOnClickListener(new TimeFieldClickListener(this, viewHolder));
        }
    }

    private void setOrganizer(ICapContactEntry organizer)
    {
    }

    private void setParticipants(ICapContactEntryArray contactList)
    {
        // Clears the stored participants text first, so an empty list leaves no old text.
        viewHolder.setParticipantsText(null);
        // A null wrapper, a null inner list or an empty list all count as having no participants.
        if (contactList == null || contactList.getList() == null || contactList.getList().size() == 0)
        {
            ensureAttendeeField(viewHolder, meetingItem);
            viewHolder.attendeeField.setVisibility(View.GONE);
            hideView(viewHolder.attendeeField);
        }
        else
        {
            final String prefix = ResourceUtil.getString(
                    getContext(),
                    StringResources.receipt_calendar_participants_list_prefix);
            final String separator = ResourceUtil.getString(
                    getContext(),
                    StringResources.enumeration_separator);
            String text = prefix;
            List<Participant> participants = new ArrayList<Participant>();
            List<RecipientEntry> chipContacts = new ArrayList<RecipientEntry>();
            // Builds two lists in one pass: Participant entries for the summary text and
            // RecipientEntry chips for the attendee field.
            for (ICapContactEntry entry : contactList)
            {
                boolean found = false;
                // When the id matches an earlier participant, that earlier one is flagged as a
                // duplicate. The new entry is still added, flagged too, so both stay in the text.
                for (Participant p : participants)
                {
                    //the id isn't guaranteed to be available
                    if (entry.getId() != null && entry.getId().equals(p.id))
                    {
                        p.setDuplicate(true);
                        found = true;
                        break;
                    }
                }
                participants.add(new Participant(entry.getId(), entry.getDisplayName(), entry.getEmailType(), found));
                
                String email = null;
                try
                {
                    // First tries the device contact by id and takes the data id of the entry's
                    // email from it.
                    DeviceContact contact = ContactLookup.findContact(getContext(),
                            new ContactIdQuery(entry.getId()));
                    if (contact != null)
                    {
                        email = ContactDataUtil.getEmailDataId(contact, entry.getEmail());
                    }
                }
                catch (IdFromServerNotExistException e)
                {
                    // A missing server id is only logged. The email lookup below then serves as
                    // the fallback.
                    DebugLog.warn(this, "Exception acquiring contact item from id=" + entry.getId());
                }
                // Falls back to looking the email up directly, but only if the id path gave
                // nothing and the entry has an email.
                if (email == null && entry.getEmail() != null)
                {
                    email = ContactSync.lookupEmailDataId(getContext(), new ContactEmailQuery(entry.getEmail()));
                }

                String label = getContactLabel(entry);
                // A null email becomes an empty address, because the chip needs a non-null string.
                String address = entry.getEmail() == null ? "" : entry.getEmail();
                // Ids that parseId cannot turn into a number are passed as -1.
                chipContacts.add(RecipientEntry.constructTopLevelEntry(label, DisplayNameSources.STRUCTURED_NAME, address, -1, null, parseId(entry.getId(), -1L), parseId(
                        email, -1L), null, true, false));
            }

            for (Participant p : participants)
            {
                // Every participant, duplicates included, is appended with a trailing separator.
                // For two participants A and B the text is prefix + A + sep + B + sep.
                text += p.getDisplayText() + separator;
            }
            // Strips the last separator, so the example becomes prefix + A + sep + B. The list is
            // non-empty here, so at least one separator is always present to remove.
            text = text.substring(0, text.length() - separator.length());
            
            ensureAttendeeField(viewHolder, meetingItem);
            viewHolder.attendeeField.setContactList(chipContacts);
            viewHolder.setParticipantsText(text);
            viewHolder.attendeeField.setVisibility(View.VISIBLE);
            TextView viewText = viewHolder.attendeeField.getTextView();
            boolean isHyperLink = (displayMode == 1 && meetingLoaded);
            ReceiptTextUtil.setText(viewText, text, isHyperLink, null);
            showView(viewHolder.attendeeField);
        }
    }

    private void setStartandEndDate(ICapMeeting meeting)
    {
        Calendar start = null;
        // dateTimeRange gets null when the meeting has no start, but the display below falls back
        // to the current date.
        Date startDate = meeting.getStartDateTime();
        if (startDate != null)
        {
            start = Calendar.getInstance();
            start.setTime(meeting.getStartDateTime());
        }
        dateTimeRange.setDate(start);
        if (startDate == null)
        {
            startDate = new Date();
        }

        // Turns the date placeholder into the real date block and attaches the date click
        // listener.
        final ViewGroup dateView = (ViewGroup)ReceiptPlaceholderView.inflatePlaceholder(findViewById(IdResources.receiptDateView));
        setupDateView(dateView);
        ViewUtil.setBackground(dateView, null);
        
        // The patterns use the default locale. One formatter yields the short weekday first and is
        // then switched to month and year.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE");
        String dayOfWeek = sdf.format(startDate);
        sdf.applyPattern("MMM yyyy");
        String monthYear = sdf.format(startDate);
        TextView weekdayView = (TextView)dateView.findViewById(IdResources.weekdayTextView);
        ReceiptTextUtil.setText(weekdayView, dayOfWeek, false, null);
        TextView dateTextView = (TextView)dateView.findViewById(IdResources.dateTextView);
        // Only the day of the month goes into the big date text; the weekday and month/year have
        // their own views.
        ReceiptTextUtil.setText(dateTextView, "" + DateUtil.getDayOfMonth(startDate), false, null);
        TextView monthYearView = (TextView)dateView.findViewById(IdResources.monthYearTextView);
        ViewUtil.setBackground(monthYearView, null);
        ReceiptTextUtil.setText(monthYearView, monthYear, false, null);
    }

    private void setStartandEndTime(ICapMeeting meeting)
    {
        // A meeting without a start time shows the current time.
        Date startDate = getStartOrNow(meeting);
        // The time row is bound only when neither the start-only nor the end-only flag is set.
        // Otherwise the time field is left as it was.
        if (!meeting.isShowEndDateOnly() && !meeting.isShowStartDateOnly())
        {
            Date endDate = getEndDate(meeting);
            dateTimeRange.setStartTime(startDate);
            dateTimeRange.setEndTime(endDate);
            if (viewHolder.timeField == null)
            {
                ensureTimeField(viewHolder, meetingItem);
            }
            setupTimeView(viewHolder.timeField);
            // Produces text like "9:05 AM - 9:35 AM", which is the default half-hour range when no
            // end is given.
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            String text = sdf.format(startDate) + " - " + sdf.format(endDate);
            TextView timeField = viewHolder.timeField.getTextView();
            boolean isHyperLink = (displayMode == 1 && meetingLoaded);
            ReceiptTextUtil.setText(timeField, text, isHyperLink, null);
        }
    }

    private void setupDateView(View dateView)
    {
        dateView.setOnClickListener(new DateClickListener(this));
    }

    final void setupTimeView(View timeView)
    {
        timeView.setOnClickListener(new TimeViewClickListener(this));
    }

    /**
     * Shared by setStartandEndTime and getEndDate, so a missing start is treated as now in both.
     */
    public Date getStartOrNow(ICapMeeting meeting)
    {
        Date startDate = meeting.getStartDateTime();
        if (startDate == null)
        {
            startDate = new Date();
        }
        return startDate;
    }

    @Override
    public void bindReceipt(ReceiptAction item)
    {
        // Clears the state of the previous receipt and the date range before anything of the new
        // meeting is bound.
        resetState();
        dateTimeRange.reset();
        // The item is stored and given the listener before bindMeeting runs.
        meetingItem = (CalendarReceiptItem)item;
        setLastReceiptItem(meetingItem);
        meetingItem.setItemListener(itemListener);
        pendingAction = null;
        if (item instanceof CalendarReceiptItem)
        {
            bindMeeting((CalendarReceiptItem)item);
            ICapMeeting meeting = ((CalendarReceiptItem)item).getMeeting();
            ActionType actionType = ((ICapMeeting)item.cap()).getActionType();
            // Only CREATE meetings are shown outside a dialog; every other action type is shown in
            // one.
            setInDialog(actionType != ActionType.CREATE);
            // Only DISPLAY and CREATE get a launch action. Any other type clears it, so
            // handleLaunch returns false.
            if (ActionType.DISPLAY != actionType && ActionType.CREATE != actionType)
            {
                setLaunchAction(this, null);
            }
            else
            {
                pendingAction = new CalendarLaunchAction(this, item, meeting.getActionType());
                setLaunchAction(this, pendingAction);
            }
        }
    }

    @Override
    public void setEditMode(boolean enabled, ReceiptEditableTextView view)
    {
        // The base class switches its edit state before the fields here change.
        super.setEditMode(enabled, view);
        
        DebugLog.debug(this, "editModeEnabled enabled=" + enabled);
        if (enabled)
        {
            // All four fields must exist before showEditBox is called on them, so fields dropped
            // earlier for empty text are inflated again.
            ensureAttendeeField(viewHolder, meetingItem);
            ensureSubjectField(viewHolder, meetingItem);
            ensureLocationField(viewHolder, meetingItem);
            ensureTimeField(viewHolder, meetingItem);
            // Attendee and location may have been hidden by an empty bind, so they are made
            // visible for editing.
            viewHolder.attendeeField.setVisibility(View.VISIBLE);
            viewHolder.locationField.setVisibility(View.VISIBLE);
            viewHolder.attendeeField.showEditBox();
            viewHolder.subjectField.showEditBox();
            viewHolder.locationField.showEditBox();
            viewHolder.timeField.showEditBox();
            // A null view enters edit mode without starting to edit any one field.
            if (view != null)
            {
                view.startEditing();
            }
        }
        else
        {
            // Clears focus before committing, so the edit boxes no longer take input.
            clearFocus();
            viewHolder.commitEdits();
            if (viewHolder.timeField != null)
            {
                viewHolder.timeField.showTextView();
                // A time field left empty goes back to its placeholder and is nulled, so
                // ensureTimeField recreates it next time.
                if (TextUtils.isEmpty(viewHolder.timeField.getTextView().getText()))
                {
                    DebugLog.debug(this, "restoring time");
                    ((ReceiptPlaceholderView)viewHolder.timePlaceholder).restore();
                    viewHolder.timeField = null;
                }
            }
            if (viewHolder.attendeeField != null)
            {
                viewHolder.attendeeField.showTextView();
                if (TextUtils.isEmpty(viewHolder.attendeeField.getTextView().getText()))
                {
                    DebugLog.debug(this, "restoring attendee");
                    ((ReceiptPlaceholderView)viewHolder.attendeePlaceholder).restore();
                    viewHolder.attendeeField = null;
                    // Unlike subject and time, an empty attendee or location placeholder is also
                    // hidden.
                    viewHolder.attendeePlaceholder.setVisibility(View.GONE);
                }
            }
            if (viewHolder.subjectField != null)
            {
                viewHolder.subjectField.showTextView();
                if (TextUtils.isEmpty(viewHolder.subjectField.getTextView().getText()))
                {
                    DebugLog.debug(this, "restoring subject");
                    ((ReceiptPlaceholderView)viewHolder.subjectPlaceholder).restore();
                    viewHolder.subjectField = null;
                }
            }
            if (viewHolder.locationField != null)
            {
                viewHolder.locationField.showTextView();
                if (TextUtils.isEmpty(viewHolder.locationField.getTextView().getText()))
                {
                    DebugLog.debug(this, "restoring location");
                    ((ReceiptPlaceholderView)viewHolder.locationPlaceholder).restore();
                    viewHolder.locationField = null;
                    viewHolder.locationPlaceholder.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean handleLaunch(LaunchType launchType)
    {
        if (pendingAction != null)
        {
            // Launches the action prepared in bindReceipt; the launch type is not used.
            pendingAction.launch();
            return true;
        }
        return false;
    }

    public Date getEndDate(ICapMeeting meeting)
    {
        // When no end is set, the end is derived from the start, or from now when that is missing
        // too.
        Date endDate = meeting.getEndDateTime();
        if (endDate == null)
        {
            Date startDate = getStartOrNow(meeting);
            // Works on a clone, so the meeting's own start Date is not changed even if the setters
            // change their argument. It keeps the hour and adds 30 to the minute, for example
            // 10:15 gives 10:45.
            endDate = DateUtil.setMinute(DateUtil.setHour((Date)startDate.clone(), DateUtil.getHour(startDate)),
                    DateUtil.getMinute(startDate) + 30);
        }
        if (endDate == null)
        {
            endDate = new Date();
        }
        return endDate;
    }

    @Override
    public boolean isReceiptEditable(ReceiptAction item)
    {
        boolean receiptSupportsEdit = false;
        // Editing must be enabled overall, and the item must be a calendar item whose action is
        // DISPLAY, CREATE, DELETE or UPDATE.
        if (isEditingEnabled())
        {
            if (item instanceof CalendarReceiptItem)
            {
                ActionType actionType = ((CalendarReceiptItem)item).getMeeting().getActionType();
                if (actionType == ActionType.DISPLAY || actionType == ActionType.CREATE
                        || actionType == ActionType.DELETE || actionType == ActionType.UPDATE)
                {
                    receiptSupportsEdit = true;
                }
            }
        }
        return receiptSupportsEdit;
    }

    @Override
    public void stopEditing()
    {
        // Leaves edit mode first so field edits are committed and empty fields restored before the
        // base class stops editing.
        setEditMode(false, null);
        super.stopEditing();
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // The editing setup runs before the placeholders are looked up. Every bind method needs
        // these holder placeholders, so inflation must be finished before bindReceipt is called.
        initEditing();
        viewHolder.attendeePlaceholder = findViewById(IdResources.receiptWithTextView);
        viewHolder.attendeePlaceholder.setOnClickListener(new AttendeePlaceholderClickListener(this));
        viewHolder.subjectPlaceholder = findViewById(IdResources.receiptTitleTextView);
        viewHolder.subjectPlaceholder.setOnClickListener(new SubjectPlaceholderClickListener(this));
        viewHolder.locationPlaceholder = findViewById(IdResources.receiptLocationTextView);
        viewHolder.locationPlaceholder.setOnClickListener(new LocationPlaceholderClickListener(this));
        viewHolder.timePlaceholder = findViewById(IdResources.receiptTimeView);
        viewHolder.timePlaceholder.setOnClickListener(new TimePlaceholderClickListener(this));
    }

    @Override
    public boolean canEdit()
    {
        // Besides the base rules, editing is allowed only for the ShowEvent widget key. This needs
        // a bound meetingItem whenever the base class allows editing.
        boolean canEdit = super.canEdit();
        if (canEdit)
        {
            WidgetKey domain = meetingItem.request().getWidgetKey();
            if (domain != WidgetKey.ShowEvent)
            {
                canEdit = false;
            }
        }
        DebugLog.debug(this, "canEdit=" + canEdit);
        return canEdit;
    }

    @Override
    protected void startEditing()
    {
        // The subject field must exist before it is passed as the field to start editing. Edit
        // mode therefore opens with the subject field active.
        ensureSubjectField(viewHolder, meetingItem);
        setEditMode(true, viewHolder.subjectField);
    }
}
