/*
 * Renders one contact's details inside a receipt card. refreshContent drives updateLayout, which
 * calls one bind method per section: name, phone numbers, emails, addresses, birthdays and
 * websites. Each bind method clears its pre-inflated layout and hides it along with its label and
 * separator. It then refills the layout from the contact entry and shows it again only if a row
 * was added. A hasPriorSection flag passed down that chain decides which separators appear, and an
 * address row can start a background Geocoder lookup whose map view is posted back to the UI
 * thread. bindContactDetails is a separate path that appends every row into listLayout, with the
 * caller choosing text size and click binding; onFinishInflate must run before either path, since
 * both write into the views it looks up.
 */
package com.ixnotec.balerion.ui.receipts.contact;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.androidcore.clientadkprotocol.ICapBaseDomain;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactAttribute;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactAttributeArray;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntry;
import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.balerion.ColorResources;
import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.receipts.ReceiptElementView;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;
import com.ixnotec.balerion.util.FontLoader;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.PhoneNumberFormatter;
import com.ixnotec.balerion.util.ResourceUtil;
import com.ixnotec.balerion.util.NullSafeUtils;
import com.ixnotec.balerion.util.DateUtil;
import com.ixnotec.balerion.util.ContactImageLoader;
import com.ixnotec.balerion.util.tasks.TaskRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are created through textViewFactory, which is not declared here and so comes from
 * ReceiptElementView; every bind method in this class goes through it to add text rows, clear
 * layouts and set the contact image.
 */
public class ContactReceiptInnerNodeView extends ReceiptElementView {


    private static final boolean COMPACT_MODE = false;
    /**
     * When false, no section separator is shown even if an earlier section was bound. Each bind
     * method that takes hasPriorSection checks this flag together with that parameter.
     */
    private static final boolean SHOW_SEPARATORS = true;
    private static final boolean DEBUG_LAYOUT = false;
    /**
     * View references filled once in onFinishInflate and null before it. showLayout and hideLayout
     * tolerate a null layout, but the rows added through textViewFactory and the calls on
     * contactImageView use these fields directly.
     */
    private ImageView contactImageView;
    private LinearLayout listLayout;
    private LinearLayout nameLayout;
    private LinearLayout nicknameLayout;
    private LinearLayout phoneNumberLayout;
    private LinearLayout addressLayout;
    private LinearLayout imLayout;
    private LinearLayout emailLayout;
    private LinearLayout birthdayLayout;
    private LinearLayout anniversaryLayout;
    private LinearLayout websiteLayout;
    /**
     * Label rows that head each section. They are hidden together with their section and shown
     * again only when that section gets at least one row.
     */
    private LinearLayout phoneNumberLabelLayout;
    private LinearLayout addressLabelLayout;
    private LinearLayout imLabelLayout;
    private LinearLayout emailLabelLayout;
    private LinearLayout birthdayLabelLayout;
    private LinearLayout anniversaryLabelLayout;
    private LinearLayout websiteLabelLayout;
    /**
     * Dividers drawn above a section. They are shown only when some section above was bound, so
     * the first visible section never starts with a divider.
     */
    private LinearLayout emailSeparator;
    private LinearLayout imSeparator;
    private LinearLayout addressSeparator;
    private LinearLayout birthdaySeparator;
    private LinearLayout anniversarySeparator;
    private LinearLayout websiteSeparator;
    private LinearLayout contactLayout;

    /**
     * Read only by bindContactDetails. When true, it drops phone, email, address, birthday and
     * website rows there, leaving the name rows and the image. updateLayout does not read it.
     */
    private boolean disambiguation = false;
    /**
     * Placed between an attribute's type and its value, so type Work and value v give Work +
     * keySeparator + v. It is read once from resources in the constructor and reused by every row.
     */
    private String keySeparator;


    public ContactReceiptInnerNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keySeparator = ResourceUtil.getString(context, StringResources.receipt_inner_node_key_value_separator);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Each id is looked up once after inflation. findViewById returns null for an id that is
        // not in the inflated tree, and each cast assumes the view found has that type, otherwise
        // a ClassCastException is thrown.
        contactImageView = (ImageView) (findViewById(IdResources.contactImage));
        listLayout = (LinearLayout) findViewById(IdResources.listLinearView);
        phoneNumberLabelLayout = (LinearLayout) findViewById(IdResources.phonenumberLabelLinearView);
        addressLabelLayout = (LinearLayout) findViewById(IdResources.addressLabelLinearView);
        imLabelLayout = (LinearLayout) findViewById(IdResources.imLabelLinearView);
        emailLabelLayout = (LinearLayout) findViewById(IdResources.emailLabelLinearView);
        birthdayLabelLayout = (LinearLayout) findViewById(IdResources.birthdayLabelLinearView);
        anniversaryLabelLayout = (LinearLayout) findViewById(IdResources.anniversaryLabelLinearView);
        websiteLabelLayout = (LinearLayout) findViewById(IdResources.websiteLabelLinearView);
        nameLayout = (LinearLayout) findViewById(IdResources.nameLinearView);
        nicknameLayout = (LinearLayout) findViewById(IdResources.nicknameLinearView);
        phoneNumberLayout = (LinearLayout) findViewById(IdResources.phonenumberLinearView);
        addressLayout = (LinearLayout) findViewById(IdResources.addressLinearView);
        imLayout = (LinearLayout) findViewById(IdResources.imLinearView);
        emailLayout = (LinearLayout) findViewById(IdResources.emailLinearView);
        birthdayLayout = (LinearLayout) findViewById(IdResources.birthdayLinearView);
        anniversaryLayout = (LinearLayout) findViewById(IdResources.anniversaryLinearView);
        websiteLayout = (LinearLayout) findViewById(IdResources.websiteLinearView);

        emailSeparator = (LinearLayout) findViewById(IdResources.emailSeparator);
        imSeparator = (LinearLayout) findViewById(IdResources.imSeparator);
        addressSeparator = (LinearLayout) findViewById(IdResources.addressSeparator);
        birthdaySeparator = (LinearLayout) findViewById(IdResources.birthdaySeparator);
        anniversarySeparator = (LinearLayout) findViewById(IdResources.anniversarySeparator);
        websiteSeparator = (LinearLayout) findViewById(IdResources.websiteSeparator);
        contactLayout = (LinearLayout) findViewById(IdResources.contactLayout);
    }

    /**
     * Updates the content views for the contact of the given receipt action.
     */
    @Override
    protected void refreshContent(ReceiptAction receiptActionContext) {
        // A null action leaves whatever an earlier refresh bound on screen, untouched.
        if (receiptActionContext != null) {
            updateLayout(receiptActionContext);
        }
    }

    /**
     * The four size helpers share one pattern. isSmallText selects the _alt1 dimension, and the
     * float pixel size is truncated to an int, so 15.7 becomes 15.
     */
    private int getPhoneTextSize(boolean isSmallText) {
        if (isSmallText)
            return (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_phone_textsize_alt1);
        else
            return (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_phone_textsize);


    }

    private int getEmailTextSize(boolean isSmallText) {
        if (isSmallText)
            return (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_email_textsize_alt1);
        else
            return (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_email_textsize);
    }


    private int getImTextSize(boolean isSmallText) {
        if (isSmallText)
            return (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_im_textsize_alt1);
        else
            return (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_im_textsize);
    }

    private int getAddressTextSize(boolean isSmallText) {
        if (isSmallText)
            return (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_address_textsize_alt1);
        else
            return (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_address_textsize);
    }


    /**
     * Must be called before bindContactDetails to affect it, because the flag is only read when
     * that method starts.
     */
    public void setContactDisambiguation(boolean disambiguation) {
        this.disambiguation = disambiguation;
    }

    /**
     * Binds the contact details in normal text size with click handling enabled.
     */

    public void bindContact(ReceiptAction action, ICapContactEntry contactEntry) {
        // A null excludeElements means nothing is excluded.
        bindContactDetails(action, contactEntry, null, false, true);
    }

    /**
     * Appends one text row per shown value into listLayout, in this order: name or nickname,
     * nickname, phones, emails, addresses, birthdays, websites; it then sets the image, padding
     * and image size. Nothing is cleared first, so calling it twice on the same view adds a second
     * set of rows. excludeElements is only checked for the string nickName. contactEntry is
     * dereferenced directly and must not be null.
     */
    public void bindContactDetails(ReceiptAction action, ICapContactEntry contactEntry, ArrayList<String> excludeElements,
                                   boolean isSmallText, boolean bindClicks) {


        boolean showWebsite = true;
        boolean showBday = true;
        boolean showAddress = true;
        boolean showEmail = true;
        boolean showPhoneNumber = true;

        // All five section flags turn off together. The name rows and the contact image are still
        // bound below.
        if (disambiguation) {
            showWebsite = false;
            showBday = false;
            showAddress = false;
            showEmail = false;
            showPhoneNumber = false;
        }

        // The name font is looked up once here and reused for every name and nickname row in this
        // method.
        Typeface name_font = FontLoader.getTypeface(ResourceUtil.getString(this.getContext(), StringResources.receipt_contactlist_name_font), this.getContext());

        String name = contactEntry.getDisplayName();

        // An empty display name is treated like null here, which differs from bindName, where only
        // null is skipped.
        if (name != null && !name.isEmpty()) {
            textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_name_textcolor), 1f, name, (int) ResourceUtil
                    .getDimension(getContext(), DimenResources.contact_name_textsize)).setTypeface(name_font);

        } else {
            // Fall back to the nickname when there is no display name
            name = contactEntry.getDisplayNickname();

            if (name != null && !name.isEmpty() && ((excludeElements == null) || (!excludeElements.contains("nickName")))) {
                textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_nickname_textcolor), 1f, name, (int) ResourceUtil
                        .getDimension(getContext(), DimenResources.contact_name_textsize)).setTypeface(name_font);
            }
        }


        // This nickname row is added whenever the nickname is non-null. It does not depend on
        // excludeElements or on the branch above, and it uses the nickname text size rather than
        // the name size.
        name = contactEntry.getDisplayNickname();

        if (name != null) {
            textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_name_textcolor), 1f, name, (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_nickname_textsize))
                    .setTypeface(name_font);
        }


        // The alpha comes from a string resource, and Float.parseFloat throws
        // NumberFormatException if that string is not a number. Every detail row below uses this
        // alpha, while name rows use 1f.
        float alphaPerson = Float.parseFloat(ResourceUtil.getString(getContext(), StringResources.receipt_contactinnernode_person_alpha));
        // Both locals are reused by every section, and contactValue only ever refers to the most
        // recently added row.
        String value = "";
        TextView contactValue = null;

        /*Phone Number*/
        if (showPhoneNumber) {
            // A non-null single formatted number takes priority, and the number list is then
            // skipped. Otherwise every entry in getPhoneNumbers gets its own row.
            value = PhoneNumberFormatter.format(contactEntry.getPhoneNumber());
            if (value != null) {
                contactValue = textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_phonenumber_textcolor), alphaPerson, value, getPhoneTextSize(isSmallText));

                // On this path the listener receives the formatted number.
                if (bindClicks)
                    contactValue.setOnClickListener(new PhoneClickListener(ContactReceiptInnerNodeView.this, action, value));

            } else {
                ICapContactAttributeArray contactAttributeArray = contactEntry.getPhoneNumbers();
                for (ICapContactAttribute attribute : contactAttributeArray) {

                    // Type Mobile with value v shows Mobile + keySeparator + format(v), and a null
                    // type shows only format(v). The listener added below receives the unformatted
                    // value.
                    contactValue = textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_phonenumber_textcolor), alphaPerson, attribute.getType() == null ? PhoneNumberFormatter.format(attribute.getValue())
                            : attribute.getType() + keySeparator + PhoneNumberFormatter.format(attribute.getValue()), getPhoneTextSize(isSmallText));

                    if (bindClicks)
                        contactValue.setOnClickListener(new PhoneClickListener(ContactReceiptInnerNodeView.this, action, attribute.getValue()));

                }
            }
        }
        /*Email*/
        if (showEmail) {
            // Same precedence as phones: a non-null single email suppresses the whole email list.
            value = contactEntry.getEmail();
            if (value != null) {
                contactValue = textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_email_textcolor), alphaPerson, value, getEmailTextSize(isSmallText));

                if (bindClicks)
                    contactValue.setOnClickListener(new EmailClickListener(ContactReceiptInnerNodeView.this, action, value));

            } else {
                ICapContactAttributeArray emailList = contactEntry.getEmails();
                for (ICapContactAttribute attribute : emailList) {

                    // An email with no type shows only its value, as a phone or address does.
                    contactValue = textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_email_textcolor), alphaPerson, attribute.getType() == null ? attribute.getValue()
                            : attribute.getType() + keySeparator + attribute.getValue(), getEmailTextSize(isSmallText));

                    if (bindClicks)
                        contactValue.setOnClickListener(new EmailClickListener(ContactReceiptInnerNodeView.this, action, attribute.getValue()));

                }
            }
        }

        /*Address*/
        if (showAddress) {
            // Address text is shown exactly as given, with no formatting, and no map lookup is
            // started on this path, unlike in bindAddresses.
            value = contactEntry.getAddress();
            if (value != null) {
                contactValue = textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_address_textcolor), alphaPerson, value, getAddressTextSize(isSmallText));
                if (bindClicks)
                    contactValue.setOnClickListener(new AddressClickListener(ContactReceiptInnerNodeView.this, action, value));
            } else {
                ICapContactAttributeArray addressArray = contactEntry.getAddresses();
                for (ICapContactAttribute attribute : addressArray) {
                    contactValue = textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_address_textcolor), alphaPerson, attribute.getType() == null ? attribute.getValue()
                            : attribute.getType() + keySeparator + attribute.getValue(), getAddressTextSize(isSmallText));

                    if (bindClicks)
                        contactValue.setOnClickListener(new AddressClickListener(ContactReceiptInnerNodeView.this, action, attribute.getValue()));
                }
            }
        }

        /*Birthday*/
        if (showBday) {
            // There is no single-value check for birthdays, so every list entry becomes a row
            // prefixed with the birthday label. The date goes through DateUtil.parseDate and is
            // then formatted with the events date format.
            ICapContactAttributeArray bdayList = contactEntry.getBirthdays();
            for (ICapContactAttribute attribute : bdayList) {


                contactValue = textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_birthday_textcolor), alphaPerson, ResourceUtil.getString(getContext(),
                        StringResources.receipt_inner_node_contact_prefix_birthday)
                        + keySeparator
                        + DateUtil.format(DateUtil.parseDate(attribute.getValue()), ResourceUtil.getString(getContext(),
                        StringResources.DISPLAY_FORMAT_DATE_EVENTS)), isSmallText ? ((int) ResourceUtil.getDimension(getContext(), DimenResources.contact_birthday_textsize_alt1)) : ((int) ResourceUtil.getDimension(getContext(),
                        DimenResources.contact_birthday_textsize)));

                if (bindClicks)
                    contactValue.setOnClickListener(new BirthdayClickListener(ContactReceiptInnerNodeView.this, action, DateUtil.parseDate(attribute.getValue())));

            }
        }

        /*Website*/
        if (showWebsite) {
            // Each website row is prefixed with the website label rather than the attribute type.
            // These rows get no click listener, even when bindClicks is true.
            ICapContactAttributeArray websiteList = contactEntry.getWebsites();
            for (ICapContactAttribute attribute : websiteList) {
                textViewFactory.addTextView(this.listLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_website_textcolor), alphaPerson, ResourceUtil.getString(getContext(),
                        StringResources.receipt_inner_node_contact_prefix_website)
                        + keySeparator + attribute.getValue(), isSmallText ? ((int) ResourceUtil.getDimension(getContext(),
                        DimenResources.contact_website_textsize_alt1)) : ((int) ResourceUtil.getDimension(getContext(),
                        DimenResources.contact_website_textsize)));
            }
        }


        // The target size chosen here is only what setContactImage receives. The image view's own
        // layout params are set separately below from the sms_imageview dimensions.
        int targetWidth, targetHeight;
        if (isSmallText) {
            targetWidth = (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_imageview_width_alt1);
        } else {
            targetWidth = (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_imageview_width);
        }

        if (isSmallText) {
            targetHeight = (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_imageview_height_alt1);
        } else {
            targetHeight = (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_imageview_height);
        }

        // The contact id is passed both to the image loader and to setContactImage.
        textViewFactory.setContactImage(ContactImageLoader.loadContactImage(getContext(), contactEntry.getId()), this.contactImageView, targetHeight, targetWidth, contactEntry.getId());

        if (isSmallText) {
            // Small text pulls the top padding up by 4 pixels, so a 20 px receipt_padding_top
            // becomes 16. Both branches force the bottom padding to 0 and keep the current left
            // and right padding.
            this.setPadding(this.getPaddingLeft(), (int) ResourceUtil.getDimension(getContext(), DimenResources.receipt_padding_top) - 4, getPaddingRight(), 0);
            // getLayoutParams is used without a null check; a view inflated inside a parent has
            // its params set.
            ViewGroup.LayoutParams relParams = contactImageView.getLayoutParams();
            relParams.width = (int) ResourceUtil.getDimension(getContext(), DimenResources.sms_imageview_width_alt1);
            relParams.height = (int) ResourceUtil.getDimension(getContext(), DimenResources.sms_imageview_height_alt1);
            contactImageView.setLayoutParams(relParams);


        } else {
            this.setPadding(this.getPaddingLeft(), (int) ResourceUtil.getDimension(getContext(), DimenResources.receipt_padding_top), getPaddingRight(), 0);
            ViewGroup.LayoutParams relParams = contactImageView.getLayoutParams();
            relParams.width = (int) ResourceUtil.getDimension(getContext(), DimenResources.sms_imageview_width);
            relParams.height = (int) ResourceUtil.getDimension(getContext(), DimenResources.sms_imageview_height);
            contactImageView.setLayoutParams(relParams);
        }

    }

    /**
     * Fills the phone section and returns whether any row was added, which updateLayout uses for
     * addedSomething and hasPriorSection. A non-empty list takes priority over the single number.
     * This section takes no hasPriorSection and has no separator of its own.
     */
    private boolean bindPhoneNumbers(ReceiptAction receiptActionContext) {
        boolean bound = false;


        ICapContactEntry contactEntry = getContactEntry(receiptActionContext);

        if (contactEntry != null) {
            // Clearing before refilling makes a repeated refresh replace the rows instead of
            // stacking new ones under the old.
            textViewFactory.clearLayout(phoneNumberLayout);
            hideLayout(phoneNumberLayout);
            hideLayout(phoneNumberLabelLayout);


            String phoneNumber = contactEntry.getPhoneNumber();
            ICapContactAttributeArray phoneNumbers = contactEntry.getPhoneNumbers();

            if (phoneNumbers != null && phoneNumbers.size() > 0) {
                for (ICapContactAttribute number : phoneNumbers) {
                    TextView textView = textViewFactory.addTextView(this.phoneNumberLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_phonenumber_textcolor), 1f,
                            number.getType() == null ? PhoneNumberFormatter.format(number.getValue()) : number.getType() + keySeparator + PhoneNumberFormatter.format(number.getValue()), (int) ResourceUtil.getDimension(
                                    getContext(), DimenResources.contact_phone_textsize));

                    textView.setTypeface(FontLoader.getTypeface(ResourceUtil.getString(getContext(), StringResources.receipt_contact_phonenumber_font), getContext()));

                    // Here the listener always receives the formatted number, and a click handler
                    // is always attached.
                    textView.setOnClickListener(new PhoneClickListener(ContactReceiptInnerNodeView.this, receiptActionContext, PhoneNumberFormatter.format(number.getValue())));
                    bound = true;
                }
            } else if (phoneNumber != null) {
                TextView textView = textViewFactory.addTextView(this.phoneNumberLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_phonenumber_textcolor), 1f, PhoneNumberFormatter
                        .format(phoneNumber), (int) ResourceUtil.getDimension(this.getContext(), DimenResources.contact_phone_textsize));

                // Only the single-number fallback gets this extra top padding.
                textView.setPadding(0, (int) ResourceUtil.getDimension(getContext(), DimenResources.receipt_primary_padding_top), 0, 0);

                textView.setOnClickListener(new PhoneClickListener(ContactReceiptInnerNodeView.this, receiptActionContext, PhoneNumberFormatter.format(phoneNumber)));
                bound = true;
            }

            if (bound) {
                showLayout(phoneNumberLayout);
            }

        }
        return bound;
    }

    /**
     * Follows the shared section cycle: clear, hide the section with its label and separator,
     * refill, then show what applies. hasPriorSection tells it whether a section above was bound.
     */
    private boolean bindEmails(ReceiptAction receiptActionContext, boolean hasPriorSection) {
        boolean bound = false;
        ICapContactEntry contactEntry = getContactEntry(receiptActionContext);

        if (contactEntry != null) {
            textViewFactory.clearLayout(emailLayout);
            hideLayout(emailLayout);
            hideLayout(emailLabelLayout);
            hideLayout(emailSeparator);


            String emailAddress = contactEntry.getEmail();
            ICapContactAttributeArray emails = contactEntry.getEmails();

            // Entries whose value is null or empty are skipped. If the list is non-empty but every
            // entry is skipped, bound stays false and the single email is never tried, because the
            // else branch does not run. For example, a list of two entries with one empty yields
            // one row.
            if (emails != null && emails.size() > 0) {
                for (ICapContactAttribute email : emails) {
                    if (!NullSafeUtils.isNullOrEmpty(email.getValue())) {
                        textViewFactory.addTextView(this.emailLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_email_textcolor), 1f,
                                email.getType() == null ? email.getValue() : email.getType()
                                        + keySeparator + email.getValue(), (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_email_textsize)).setOnClickListener(new EmailClickListener(ContactReceiptInnerNodeView.this, receiptActionContext,
                                email.getValue()));

                        bound = true;
                    }
                }
            } else if (emailAddress != null) {
                textViewFactory.addTextView(this.emailLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_email_textcolor), 1f,
                        emailAddress, (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_email_textsize)).setOnClickListener(new EmailClickListener(ContactReceiptInnerNodeView.this, receiptActionContext, emailAddress));
                bound = true;

            }

            // The label shows together with the rows. The separator needs both an earlier bound
            // section and SHOW_SEPARATORS.
            if (bound) {
                showLayout(emailLayout);
                showLayout(emailLabelLayout);
                if (hasPriorSection && SHOW_SEPARATORS) {
                    showLayout(emailSeparator);
                }
            }
        }
        return bound;
    }

    /**
     * Same clear, hide, refill and show cycle as bindEmails, but rows get no click listener and
     * empty values are not skipped.
     */
    private boolean bindIms(ReceiptAction receiptActionContext, boolean hasPriorSection) {
        boolean bound = false;
        ICapContactEntry contactEntry = getContactEntry(receiptActionContext);


        if (contactEntry != null) {
            textViewFactory.clearLayout(imLayout);
            hideLayout(imLayout);
            hideLayout(imSeparator);
            hideLayout(imLabelLayout);

            String imAddress = contactEntry.getIm();
            ICapContactAttributeArray ims = contactEntry.getIms();

            if (ims != null && ims.size() > 0) {
                for (ICapContactAttribute im : ims) {
                    textViewFactory.addTextView(this.imLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_im_textcolor), 1f, im.getType() == null ? im.getValue() : im.getType()
                            + keySeparator + im.getValue(), (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_im_textsize));
                    bound = true;
                }
            } else if (imAddress != null) {
                textViewFactory.addTextView(this.imLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_im_textcolor), 1f, imAddress,
                        (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_im_textsize));
                bound = true;
            }

            if (bound) {
                showLayout(imLayout);
                showLayout(imLabelLayout);
                if (hasPriorSection && SHOW_SEPARATORS) {
                    showLayout(imSeparator);
                }
            }
        }
        return bound;
    }

    /**
     * Addresses come from the list when it is non-empty and otherwise from the single address.
     * Both paths may start a background map lookup, so the map view can arrive after this method
     * has already returned.
     */
    private boolean bindAddresses(ReceiptAction receiptActionContext, boolean hasPriorSection) {
        boolean bound = false;
        ICapContactEntry contactEntry = getContactEntry(receiptActionContext);
        if (contactEntry != null) {
            textViewFactory.clearLayout(addressLayout);
            hideLayout(addressLayout);
            hideLayout(addressLabelLayout);
            hideLayout(addressSeparator);


            String address = contactEntry.getAddress();
            ICapContactAttributeArray addresses = contactEntry.getAddresses();

            if (addresses != null && addresses.size() > 0) {
                for (ICapContactAttribute addressValue : addresses) {

                    // Each row's listener receives the raw value, without the type prefix shown in
                    // the row text.
                    textViewFactory.addTextView(this.addressLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_address_textcolor), 1f,
                            addressValue.getType() == null ? addressValue.getValue() : addressValue.getType() + keySeparator + addressValue.getValue(), (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_address_textsize)).setOnClickListener(new AddressClickListener(
                            ContactReceiptInnerNodeView.this, receiptActionContext, addressValue.getValue()));

                    // Only a single address gets a map view.
                    if (contactEntry.getAddresses().getList().size() == 1)
                        addLocationMap(receiptActionContext, this.addressLayout, contactEntry.getAddresses().getTypeFromValue(addressValue.getValue()), addressValue.getValue());
                    bound = true;
                }
            } else if (address != null) {
                textViewFactory.addTextView(this.addressLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_address_textcolor), 1f, address,
                        (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_address_textsize));

                // In this fallback the listener is attached to the whole address layout rather
                // than to the row itself.
                addressLayout.setOnClickListener(new AddressClickListener(ContactReceiptInnerNodeView.this, receiptActionContext, address));

                // No type is available here, so the address string itself becomes the map label.
                addLocationMap(receiptActionContext, this.addressLayout, address, address);
                bound = true;
            }
            if (bound) {
                showLayout(addressLayout);
                showLayout(addressLabelLayout);
                if (hasPriorSection && SHOW_SEPARATORS) {
                    showLayout(addressSeparator);
                }
            }
        }
        return bound;
    }

    /**
     * Looks up the address with the platform Geocoder, asking for at most 1 result. The lookup can
     * block on the network, so it runs on the cards' task runner, and the map is added back on the
     * main thread. An IOException is logged and no map is added. An empty result also adds no map.
     */
    private void addLocationMap(ReceiptAction receiptActionContext,
                                final LinearLayout holder, String type, String address) {

        // Looks up the location via the Geocoder and adds a map view for it when found
        TaskRunner.shared().execute(() -> {
            // Stays null when getFromLocationName throws, and the posted block treats null the
            // same as an empty result.
            List<Address> locationsFound = null;

            try {
                // A new Geocoder is built for each lookup on the worker thread, using the view's
                // context.
                Geocoder geocoder = new Geocoder(this.getContext());
                locationsFound = geocoder.getFromLocationName(address, 1);
            } catch (IOException e1) {
                DebugLog.error(this, "Geocoder error", e1);

            }
            // Copied into a local that is never reassigned because a lambda can only capture
            // effectively final variables, and locationsFound is reassigned inside the try.
            List<Address> found = locationsFound;
            // View.post queues this block onto the UI thread, where views may be added to the
            // hierarchy.
            post(() -> {
                if (holder != null &&
                        found != null && found.size() > 0) {
                    // Only the first result is used, which is all a request for at most one result
                    // can return. The map key comes from the receipt action's factory.
                    AddressMapView mapData = new AddressMapView(getContext(), receiptActionContext.factory().getMapApiKey(), receiptActionContext);
                    mapData.setLatitude(found.get(0).getLatitude());
                    mapData.setLongitude(found.get(0).getLongitude());
                    mapData.setLabel(type);
                    View map = mapData.createView(false);

                    // The map is appended after whatever rows the holder already has.
                    holder.addView(map);
                    // Forces the holder visible.
                    holder.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    /**
     * A non-empty website list wins over the single website, as in the other sections.
     */
    private boolean bindWebsites(ReceiptAction receiptActionContext, boolean hasPriorSection) {
        boolean bound = false;
        ICapContactEntry contactEntry = getContactEntry(receiptActionContext);
        if (contactEntry != null) {
            textViewFactory.clearLayout(websiteLayout);
            hideLayout(websiteLayout);
            hideLayout(websiteLabelLayout);
            hideLayout(websiteSeparator);

            String web = contactEntry.getWebsite();

            // getWebsites is called again on each use rather than kept in a local. Rows show only
            // the value, with no type prefix.
            if (contactEntry.getWebsites() != null && contactEntry.getWebsites().size() > 0) {
                for (ICapContactAttribute website : contactEntry.getWebsites()) {
                    textViewFactory.addTextView(this.websiteLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_website_textcolor), 1f,
                            website.getValue(), (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_website_textsize)).setOnClickListener(new WebsiteClickListener(
                            ContactReceiptInnerNodeView.this, receiptActionContext, website.getValue()));
                    bound = true;
                }
            } else if (web != null) {
                textViewFactory.addTextView(this.websiteLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_website_textcolor), 1f, web,
                        (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_website_textsize)).setOnClickListener(new WebsiteClickListener(ContactReceiptInnerNodeView.this, receiptActionContext, web));
                bound = true;
            }

            if (bound) {
                showLayout(websiteLayout);
                showLayout(websiteLabelLayout);
                if (hasPriorSection && SHOW_SEPARATORS) {
                    showLayout(websiteSeparator);
                }
            }
        }
        return bound;
    }

    /**
     * List entries are parsed with DateUtil.parseDate and reformatted with the events date format,
     * while the single-value fallback shows the raw string. No anniversary row gets a click
     * listener.
     */
    private boolean bindAnniversaries(ReceiptAction receiptActionContext, boolean hasPriorSection) {
        boolean bound = false;
        ICapContactEntry contactEntry = getContactEntry(receiptActionContext);
        if (contactEntry != null) {
            textViewFactory.clearLayout(anniversaryLayout);
            hideLayout(anniversaryLayout);
            hideLayout(anniversaryLabelLayout);
            hideLayout(anniversarySeparator);

            String anniversary = contactEntry.getAnniversary();
            ICapContactAttributeArray anniversaries = contactEntry.getAnniversaries();

            if (anniversaries != null && anniversaries.size() > 0) {
                for (ICapContactAttribute anniversaryValue : anniversaries) {
                    textViewFactory.addTextView(this.anniversaryLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_anniversary_textcolor), 1f, DateUtil.format(DateUtil.parseDate(
                            anniversaryValue.getValue()), ResourceUtil.getString(getContext(), StringResources.DISPLAY_FORMAT_DATE_EVENTS)),
                            (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_anniversary_textsize));
                    bound = true;
                }
            } else if (anniversary != null) {
                // The raw string is shown here, with no date parsing.
                textViewFactory.addTextView(this.anniversaryLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_anniversary_textcolor), 1f, anniversary,
                        (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_anniversary_textsize));
                bound = true;
            }
            if (bound) {
                showLayout(anniversaryLayout);
                showLayout(anniversaryLabelLayout);
                if (hasPriorSection && SHOW_SEPARATORS) {
                    showLayout(anniversarySeparator);
                }
            }
        }

        return bound;
    }

    /**
     * Display text and click listener both use DateUtil.parseBirthday.
     */
    private boolean bindBirthdays(ReceiptAction receiptActionContext, boolean hasPriorSection) {
        boolean bound = false;
        ICapContactEntry contactEntry = getContactEntry(receiptActionContext);
        if (contactEntry != null) {
            textViewFactory.clearLayout(birthdayLayout);
            hideLayout(birthdayLayout);
            hideLayout(birthdayLabelLayout);
            hideLayout(birthdaySeparator);


            String birthday = contactEntry.getBirthday();
            ICapContactAttributeArray birthdays = contactEntry.getBirthdays();

            // Every list entry gets a row, and a non-empty list takes priority over the single
            // birthday.
            if (birthdays != null && birthdays.size() > 0) {
                for (ICapContactAttribute bdayValue : birthdays) {
                    textViewFactory.addTextView(this.birthdayLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_birthday_textcolor), 1f, DateUtil.format(DateUtil.parseBirthday(bdayValue
                            .getValue()), ResourceUtil.getString(getContext(), StringResources.DISPLAY_FORMAT_DATE_EVENTS)), (int) ResourceUtil.getDimension(getContext(),
                            DimenResources.contact_birthday_textsize)).setOnClickListener(new BirthdayClickListener(ContactReceiptInnerNodeView.this, receiptActionContext, DateUtil.parseBirthday(bdayValue.getValue())));

                    bound = true;
                }
            } else if (birthday != null) {
                textViewFactory.addTextView(this.birthdayLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_birthday_textcolor), 1f, DateUtil.format(DateUtil.parseBirthday(birthday),
                        ResourceUtil.getString(getContext(), StringResources.DISPLAY_FORMAT_DATE_EVENTS)), (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_birthday_textsize))
                        .setOnClickListener(new BirthdayClickListener(ContactReceiptInnerNodeView.this, receiptActionContext, DateUtil.parseBirthday(birthday)));
                bound = true;
            }
            if (bound) {
                showLayout(birthdayLayout);
                showLayout(birthdayLabelLayout);
                if (hasPriorSection && SHOW_SEPARATORS) {
                    showLayout(birthdaySeparator);
                }
            }
        }
        return bound;
    }

    /**
     * Runs the section binders in a fixed order (name, phones, emails, addresses, birthdays,
     * websites) and passes hasPriorSection along so each separator appears only under an earlier
     * bound section. For example, if phones are bound, emails are empty and addresses are bound,
     * the address separator shows and the email separator stays hidden. The name sets
     * addedSomething but never hasPriorSection.
     */
    private void updateLayout(ReceiptAction receiptActionContext) {

        boolean showWebsite = true;
        boolean showBirthdays = true;
        boolean showAddresses = true;
        boolean showEmails = true;

        // A VoiceDial receipt in DISPLAY mode that is not a disambiguation keeps only names and
        // phone numbers. cap() is cast to ICapBaseDomain here, which throws ClassCastException if
        // it is not one.
        if (((receiptActionContext.key() == WidgetKey.VoiceDial) && (((ICapBaseDomain) receiptActionContext.cap()).getActionType() == ICapBaseDomain.ActionType.DISPLAY)
                && !receiptActionContext.isDisambiguation())) {
            showWebsite = false;
            showBirthdays = false;
            showAddresses = false;
            showEmails = false;
        }

        boolean addedSomething = false;

        // The name result seeds addedSomething; the later sections can only set it to true.
        if (!bindName(receiptActionContext)) {
            addedSomething = false;
        } else {
            addedSomething = true;
        }
        boolean hasPriorSection = false;


        // Phones are always bound, so a bound phone section is what first enables the email
        // separator.
        if (bindPhoneNumbers(receiptActionContext)) {
            addedSomething = true;
            hasPriorSection = true;
        }


        // Because && short-circuits, a section that is switched off never has its binder called,
        // so its layout keeps whatever rows and visibility an earlier refresh left.
        if (showEmails && bindEmails(receiptActionContext, hasPriorSection)) {
            addedSomething = true;
            hasPriorSection = true;
        }

        if (showAddresses && bindAddresses(receiptActionContext, hasPriorSection)) {
            addedSomething = true;
            hasPriorSection = true;
        }

        if (showBirthdays && bindBirthdays(receiptActionContext, hasPriorSection)) {
            addedSomething = true;
            hasPriorSection = true;
        }

        if (showWebsite && bindWebsites(receiptActionContext, hasPriorSection)) {
            addedSomething = true;
            hasPriorSection = true;
        }

        // The contact is fetched again here, and its image is set whenever a contact exists, even
        // if no section was bound.
        ICapContactEntry contactEntry = getContactEntry(receiptActionContext);

        if (contactEntry != null) {
            int targetWidth = (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_imageview_width);
            int targetHeight = (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_imageview_height);
            textViewFactory.setContactImage(ContactImageLoader.loadContactImage(getContext(), contactEntry.getId()), this.contactImageView, targetHeight, targetWidth, contactEntry.getId());
        }

        // With nothing added, the image is hidden only when there is no contact or no id.
        // Otherwise it keeps its current visibility.
        if (!addedSomething) {
            hideLayout(contactLayout);
            if (contactEntry == null || contactEntry.getId() == null)
                contactImageView.setVisibility(View.GONE);
        } else {
            showLayout(contactLayout);
            this.contactImageView.setVisibility(VISIBLE);

            // Only the bottom padding changes; the other three sides keep the layout's current
            // values.
            this.contactLayout.setPadding(this.contactLayout.getPaddingLeft(), this.contactLayout.getPaddingTop(), this.contactLayout.getPaddingRight(), (int) ResourceUtil.getDimension(getContext(),
                    DimenResources.receipt_separator_divwide_padding_bottom));
        }
    }


    /**
     * Maps the two contact context types to their contact entry. Any other ReceiptAction,
     * including null (since instanceof is false for null), gives null, and then every binder
     * returns false.
     */
    ICapContactEntry getContactEntry(ReceiptAction receiptActionContext) {
        ICapContactEntry contactEntry = null;
        if (receiptActionContext instanceof ContactNodeContext) {
            contactEntry = ((ContactNodeContext) receiptActionContext).getEntryWrapper().getContact();
        } else if (receiptActionContext instanceof ContactWrapperContext) {
            return ((ContactWrapperContext) receiptActionContext).getEntryWrapper().getContact();

        }
        return contactEntry;
    }

    /**
     * Shows the name text fields.
     */
    private boolean bindName(ReceiptAction receiptActionContext) {
        // Both rows use font names read from string resources through FontLoader, separately for
        // name and nickname.
        ICapContactEntry contactEntry = getContactEntry(receiptActionContext);

        if (contactEntry != null) {
            textViewFactory.clearLayout(nameLayout);
            hideLayout(nameLayout);
            textViewFactory.clearLayout(nicknameLayout);
            hideLayout(nicknameLayout);

            boolean bound = false;
            String name = contactEntry.getDisplayName();

            // Only null is skipped here, so an empty display name still adds a row and counts as
            // bound.
            if (name != null) {
                showLayout(nameLayout);
                textViewFactory.addTextView(this.nameLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_name_textcolor), 1f, name,
                        (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_name_textsize), 0).setTypeface(FontLoader.getTypeface(ResourceUtil.getString(
                        getContext(), StringResources.receipt_contact_name_font), getContext()));
                bound = true;
            }

            name = contactEntry.getDisplayNickname();
            // The nickname row is independent of the display name, so both can show together, and
            // either one alone makes the method return true.
            if (name != null) {

                showLayout(nicknameLayout);
                textViewFactory.addTextView(this.nicknameLayout, ResourceUtil.getColor(getContext(), ColorResources.receipt_contactinnernode_nickname_textcolor), 1f, name,
                        (int) ResourceUtil.getDimension(getContext(), DimenResources.contact_nickname_textsize), 0).setTypeface(FontLoader.getTypeface(ResourceUtil.getString(
                        getContext(), StringResources.receipt_contact_nickname_font), getContext()));

                bound = true;
            }
            return bound;
        } else
            return false;
    }

    /**
     * Null-safe so callers can pass a layout that findViewById did not find.
     */
    protected void showLayout(LinearLayout layout) {
        if (layout != null) {
            layout.setVisibility(VISIBLE);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden section takes up no space in the layout.
     */
    protected void hideLayout(LinearLayout layout) {
        if (layout != null) {
            layout.setVisibility(GONE);
        }
    }
}
