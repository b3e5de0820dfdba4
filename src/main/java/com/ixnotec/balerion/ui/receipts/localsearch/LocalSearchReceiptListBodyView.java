/*
 * Shows one local-search listing as a receipt view with three alternate layouts: expanded,
 * collapsed and call. Inflation caches every child view, then bind fills all three layouts from a
 * ListingInfo, starts the image loads and builds the map markers. handleClick then switches
 * layouts and runs actions through the CallController, and updateMarkers places the markers at a
 * geocoded point. Most getters and listeners read the shared listing field, so bind must run
 * before them. recycle cancels loads and drops references, after which the view must be bound
 * again before use.
 */
package com.ixnotec.balerion.ui.receipts.localsearch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.ixnotec.androidcore.base.unpublished.util.StringUtils;
import com.ixnotec.balerion.ColorResources;
import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.R;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.ui.receipts.ReceiptBuilder;
import com.ixnotec.balerion.ui.receipts.ReceiptTouchInterface.BUTTON_POSITION_TYPE;
import com.ixnotec.balerion.ui.receipts.SimpleReceiptView;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.ui.util.cap.ListingInfo;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.GeoUtils;
import com.ixnotec.balerion.util.NullSafeUtils;
import com.ixnotec.balerion.util.PhoneNumberFormatter;
import com.ixnotec.balerion.util.PositionedButtonDescriptor;
import com.ixnotec.balerion.util.ResourceUtil;
import com.ixnotec.balerion.util.StringAttributes;
import com.ixnotec.balerion.util.TextViewUtils;
import com.ixnotec.unpublished.util.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * A receipt view whose fields are set once in onFinishInflate and stay in use until recycle sets
 * them to null.
 */
public class LocalSearchReceiptListBodyView extends
        SimpleReceiptView {

    private TextView phoneView;

    private TextView address2View;

    private TextView addressView;

    private TextView distanceView;

    private TextView reviewView;

    private ImageView ratingsImage;

    private TextView categoryView;

    private RelativeLayout expandedLayout;

    private RelativeLayout collapsedLayout;

    private RelativeLayout callLayout;

    ImageView backgroundImage;

    private RelativeLayout summaryLayout;

    private TextView nameView;

    private RelativeLayout detailsLayout;

    private TextView collapsedNameView;

    private TextView collapsedCategoryView;

    private ImageView collapsedImage;

    private TextView collapsedReviewsView;

    private ImageView collapsedRatingsImage;

    private TextView callNameView;

    private TextView callAddressView;

    private TextView callAddress2View;

    private TextView callPhoneView;

    private ImageView callImage;

    /**
     * Map markers built by createMarkers in bind; each holds a pre-rendered bitmap icon, and
     * getMarker returns them by TapType.
     */
    private ResourceMarker selectedMarker;

    private ResourceMarker unselectedMarker;

    private ResourceMarker infoboxMarker;

    /**
     * Cached result of resolveGeoPoint; while it is null, each call tries the lookup again, and
     * recycle clears it.
     */
    private GeoPoint geoPoint;

    CallController receiptItem;

    private RelativeLayout backgroundFrame;

    /**
     * Printed on both marker icons and sent as "selection_id" in every analytics event this view
     * logs.
     */
    private int selectionId;

    /**
     * Listing bound by bind; most getters return null while this is null, but loadBackground,
     * setRatingImage and the button getters dereference it without a check.
     */
    private ListingInfo listing;

    /**
     * Holds the three marker drawables made by createMarkers; recycle empties it.
     */
    private List<BitmapDrawable> markerDrawables = new ArrayList<BitmapDrawable>();

    ReceiptActionListener listener;

    public LocalSearchReceiptListBodyView(Context context) {
        super(context);
    }

    public LocalSearchReceiptListBodyView(Context context,
                                          AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws a detached view into a bitmap at its natural size. UNSPECIFIED measure specs let the
     * view size to its content, and layout must run before the drawing cache can be built. The
     * cache is taken into a new bitmap before caching is switched off, because turning the cache
     * off can discard it.
     */
    private Bitmap renderViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        // Views inflated with a null parent carry no layout params, so wrap-content ones are set
        // here before measuring.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Appends the localized reviews label to the count, so "12" becomes "12 " plus the label; a
     * null or empty count gives "" and no label.
     */
    public static CharSequence formatReviewCount(Context context, String reviews) {
        String formatted = "";

        if (!StringUtils.isEmpty(reviews)) {
            formatted = String.format("%s %s", reviews,
                    ResourceUtil.getString(context, StringResources.label_localsearch_reviews));
        }

        return formatted;
    }

    /**
     * Splits a comma-separated list of "key:value" entries, keeps the value of each, and joins the
     * values with ", ". For example "food:Pizza,nightlife:Bars" gives "Pizza, Bars". An entry
     * without exactly one colon, such as "Bars" or "a:b:c", is skipped, and input with no valid
     * entries gives "".
     */
    public static String joinCategories(String categories) {
        String joinedCategories = "";

        if (!StringUtils.isEmpty(categories)) {
            String[] splitCategories = categories.split(",");

            for (String fullCategory : splitCategories) {
                String[] shortCategoryInfo = fullCategory.split(":");

                if (shortCategoryInfo.length == 2) {


                    // The separator goes in only once something has been added, so there is no
                    // leading ", ".
                    if (!StringUtils.isEmpty(joinedCategories)) {
                        joinedCategories += ", ";
                    }

                    joinedCategories += shortCategoryInfo[1];
                }
            }
        }

        return joinedCategories;
    }

    /**
     * Loads the listing image into the expanded background, first replacing "ms.jpg" with "l.jpg"
     * in the URL. fit() needs the target's size, so the image is sized to backgroundImage and
     * center-cropped. When there is no URL, the background is hidden at once instead.
     */
    private void loadBackground() {
        final ListingInfo baseListing = listing;

        if (!NullSafeUtils.isEmpty(baseListing.getImageUrl())) {
            Picasso
                    .with(getContext().getApplicationContext())
                    .load(baseListing.getImageUrl()
                            .replace("ms.jpg", "l.jpg")).fit().centerCrop().noFade()
                    .into(backgroundImage,
                            new BackgroundImageCallback(this, baseListing));
        } else {
            hideBackground();
        }
    }

    /**
     * With the image gone, the summary is pinned to the top of its parent and given a solid
     * background color, so the space the frame held is not left empty.
     */
    void hideBackground() {
        backgroundFrame.setVisibility(View.GONE);

        backgroundImage.setVisibility(GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) summaryLayout
                .getLayoutParams();

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        summaryLayout.setLayoutParams(layoutParams);
        summaryLayout.setBackgroundResource(ColorResources.receipt_localsearch_details_bg_color);

    }

    /**
     * Builds the three map markers from inflated layouts rendered to bitmaps. The selected and
     * unselected icons show selectionId, and the infobox shows the name and the joined categories,
     * so this must run after listing and selectionId are set. Each drawable is also kept in
     * markerDrawables.
     */
    private void createMarkers() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        RelativeLayout layout = (RelativeLayout) li.inflate(
                LayoutResources.receipt_localsearch_marker_selected, null);
        TextView marker = (TextView) layout.findViewById(IdResources.line1);
        TextViewUtils.setText(marker, "" + selectionId);
        BitmapDrawable selectedIcon = new BitmapDrawable(getResources(),
                renderViewToBitmap(layout));

        RelativeLayout unselectedLayout = (RelativeLayout) li.inflate(
                LayoutResources.receipt_localsearch_marker_unselected, null);
        TextView unselectedMarkerView = (TextView) unselectedLayout
                .findViewById(IdResources.line1);
        TextViewUtils.setText(unselectedMarkerView, "" + selectionId);
        BitmapDrawable unselectedIcon = new BitmapDrawable(getResources(),
                renderViewToBitmap(unselectedLayout));

        RelativeLayout infoboxLayout = (RelativeLayout) li.inflate(
                LayoutResources.receipt_localsearch_marker_infobox, null);
        TextViewUtils.setText(((TextView) infoboxLayout
                .findViewById(IdResources.line1)), getNameText());
        TextViewUtils.setText(((TextView) infoboxLayout
                .findViewById(IdResources.line2)), getCategoryText());
        BitmapDrawable infoboxIcon = new BitmapDrawable(getResources(),
                renderViewToBitmap(infoboxLayout));

        selectedMarker = new SelectedMarker(this, getContext(), selectedIcon);

        markerDrawables.add(selectedIcon);

        infoboxMarker = new InfoboxMarker(this, getContext(), infoboxIcon,
                true, ResourceMarker.ShadowType.NONE);
        markerDrawables.add(infoboxIcon);

        unselectedMarker = new UnselectedMarker(this, getContext(),
                unselectedIcon);
        markerDrawables.add(unselectedIcon);

    }

    /**
     * Fills the given ratings view, trying the full ratings URL first and falling back to the
     * small one; each branch passes a different callback. If both URLs are empty, the view is left
     * unchanged. bind calls this for both the expanded and the collapsed ratings image.
     */
    private void setRatingImage(final ImageView ratingsView) {
        final ListingInfo inListing = this.listing;

        if (!NullSafeUtils.isEmpty(inListing.getRatingsUrl())) {
            Picasso
                    .with(getContext().getApplicationContext())
                    .load(inListing.getRatingsUrl())
                    .centerInside()
                    .resizeDimen(DimenResources.receipt_localsearch_ratings_width,
                            DimenResources.receipt_localsearch_ratings_height)
                    .into(ratingsView,
                            new RatingsImageCallback(this, inListing,
                                    ratingsView));
        } else if (!NullSafeUtils.isEmpty(inListing.getSmallRatingsUrl())) {
            Picasso
                    .with(getContext().getApplicationContext())
                    .load(inListing.getSmallRatingsUrl())
                    .centerInside()
                    .resizeDimen(DimenResources.receipt_localsearch_ratings_width,
                            DimenResources.receipt_localsearch_ratings_height)
                    .into(ratingsView,
                            new CollapsedRatingsCallback(this, inListing));
        }

    }




    /**
     * Returns the listing's location, looked up once from "street, city, state" and then cached in
     * geoPoint. The local lookup's first match is used, and the online geocode is tried only when
     * the flag allows it. If either online exception is thrown, it is logged and null comes back,
     * so a later call tries again. With no listing bound, the cached value, possibly null, is
     * returned unchanged.
     */
    public GeoPoint resolveGeoPoint(boolean lookupOnlinIfNotCachedLocally) {

        ListingInfo localListing = this.listing;

        if (localListing == null) {
            return geoPoint;
        }


        if (geoPoint == null) {

            DebugLog.d(this,
                    "getGeoPoint" + localListing.getStreet() + ", " + localListing.getCity() + ", " + localListing.getState());

            // Try the local lookup first; fall back to an online lookup if allowed.
            List<GeoPoint> points = GeoUtils.getGeoPoints(
                    getContext(),
                    localListing.getStreet() + ", " + localListing.getCity() + ", " + localListing.getState());
            // A null or empty result list counts as a miss, which leads to the online fallback.
            geoPoint = points != null && !points.isEmpty() ? points.get(0) : null;
            if (geoPoint == null && lookupOnlinIfNotCachedLocally) {
                try {
                    geoPoint = GeoUtils.geocode(localListing.getStreet() + ", " + localListing.getCity() + ", " + localListing.getState());
                } catch (UnsupportedEncodingException e) {
                    DebugLog.e(this, "can't get geopoint", e);
                } catch (JSONException e) {
                    DebugLog.e(this, "can't get geopoint", e);
                }
            }
        }
        return geoPoint;
    }

    /**
     * Returns null for every type before bind has built the markers and after recycle.
     */
    public ResourceMarker getMarker(TapType tapType) {

        switch (tapType) {
            case SELECTED:
                return selectedMarker;

            case UNSELECTED:
                return unselectedMarker;

            case INFOBOX:
                return infoboxMarker;
            default:
                return null;
        }
    }

    /**
     * A null distance gives "", so the view shows nothing. Otherwise the value from
     * DisplayUtil.convertToMiles is printed with the localized suffix, so 1.26 prints as "1.3 "
     * plus the label.
     */
    String formatDistance(Double distance) {
        String formatted = "";
        if (distance != null) {
            // Format to one decimal place
            formatted = String.format("%.1f %s",
                    DisplayUtil.convertToMiles(distance),
                    ResourceUtil.getString(getContext(),
                            StringResources.label_localsearch_distance_away));
        }
        return formatted;

    }


    /**
     * Tears the view down for reuse: cancels every pending Picasso request, so a late load cannot
     * land in a recycled ImageView, clears the images and listeners, and drops all references. The
     * cancel and clear calls must come before each field is set to null, because they dereference
     * it. After this the view holds no children, so it can't be bound again without re-inflation.
     */
    @Override
    public void recycle() {
        super.recycle();

        this.listener = null;
        this.receiptItem = null;
        this.listing = null;
        this.expandedLayout = null;
        this.collapsedLayout = null;
        this.callLayout = null;


        Picasso.with(getContext().getApplicationContext()).cancelRequest(backgroundImage);
        backgroundImage.setImageBitmap(null);
        this.backgroundImage = null;
        this.summaryLayout.setOnClickListener(null);
        this.summaryLayout = null;
        this.nameView = null;
        this.categoryView = null;
        this.reviewView = null;
        Picasso.with(getContext().getApplicationContext()).cancelRequest(ratingsImage);
        ratingsImage.setImageBitmap(null);
        this.ratingsImage = null;

        this.detailsLayout = null;
        this.addressView.setOnClickListener(null);
        this.addressView = null;
        this.address2View.setOnClickListener(null);
        this.address2View = null;
        this.distanceView = null;
        this.phoneView.setOnClickListener(null);
        this.phoneView = null;


        this.collapsedNameView = null;
        this.collapsedCategoryView = null;
        Picasso.with(getContext().getApplicationContext()).cancelRequest(collapsedImage);
        collapsedImage.setImageBitmap(null);
        this.collapsedImage = null;
        this.collapsedReviewsView = null;
        Picasso.with(getContext().getApplicationContext()).cancelRequest(collapsedRatingsImage);
        collapsedRatingsImage.setImageBitmap(null);
        this.collapsedRatingsImage = null;


        this.callNameView = null;
        this.callAddressView = null;
        this.callAddress2View = null;

        this.callPhoneView = null;
        Picasso.with(getContext().getApplicationContext()).cancelRequest(callImage);
        callImage.setImageBitmap(null);
        this.callImage = null;


        this.selectedMarker = null;
        this.unselectedMarker = null;
        this.infoboxMarker = null;
        this.geoPoint = null;

        this.receiptItem = null;

        // Drops the marker bitmaps; the markers that used them were released just above.
        this.markerDrawables.clear();

        removeAllViews();
        clearFocus();

    }


    /**
     * Dispatches a UI event. The four FOCUS types each make exactly one of the expanded, collapsed
     * and call layouts visible, and only FOCUS_GAINED shows the action bar. The others log
     * analytics and call into receiptItem or the EventBus. requestLayout runs after every type, so
     * visibility changes take effect.
     */
    public void handleClick(ClickType type) {
        DebugLog.d(this, "handleEvent type=" + type);

        ListingInfo baseListing = this.listing;

        switch (type) {
            case FOCUS_GAINED_WITHOUT_ACTIONBAR:
                setActionBarVisibility(false);

                expandedLayout.setVisibility(View.VISIBLE);
                collapsedLayout.setVisibility(View.GONE);
                callLayout.setVisibility(View.GONE);
                break;

            case FOCUS_GAINED:
                setActionBarVisibility(true);

                expandedLayout.setVisibility(View.VISIBLE);
                collapsedLayout.setVisibility(View.GONE);
                callLayout.setVisibility(View.GONE);
                break;

            case FOCUS_LOSSED:
                setActionBarVisibility(false);

                collapsedLayout.setVisibility(View.VISIBLE);
                expandedLayout.setVisibility(View.GONE);
                callLayout.setVisibility(View.GONE);
                break;
            case FOCUS_GAINED_CALL_SCREEN:
                setActionBarVisibility(false);

                expandedLayout.setVisibility(View.GONE);
                collapsedLayout.setVisibility(View.GONE);
                callLayout.setVisibility(View.VISIBLE);
                break;
            // Dials at once with 0 as the second argument; DELAYCALL_EVENT passes 2 instead.
            case CALL_ICON_CLICKED: {
                StringAttributes attributes = new StringAttributes();

                attributes.put("action", "call/dialer");
                attributes.put("selection_id", Integer.toString(selectionId));
                AnalyticsLogger.logEvent(
                        "LOCALSEARCHCARD_CLICK",
                        IAnalyticsEvent$LoggingType.DEFAULT, attributes);
                receiptItem.dial(baseListing.getPhone(),
                        0);
            }

            break;

            case STOP_CALL_RUNNABLES:
                receiptItem.cancelPendingCalls();
                break;

            // Pending calls are cancelled before dismiss, so no queued dial fires after the card
            // is gone.
            case CANCEL_ICON_CLICKED:
                receiptItem.cancelPendingCalls();
                receiptItem.dismiss();
                break;

            case DELAYCALL_EVENT:
                receiptItem.dial(baseListing.getPhone(),
                        2);
                break;

            case DOMAIN_ICON_CLICKED: {
                String url = baseListing.getUrl();

                StringAttributes attributes = new StringAttributes();
                attributes.put("action", "url_click");
                attributes.put("url", url);
                attributes.put("selection_id", Integer.toString(selectionId));
                AnalyticsLogger.logEvent(
                        "LOCALSEARCHCARD_CLICK",
                        IAnalyticsEvent$LoggingType.DEFAULT, attributes);
                // Posts a link receipt for the listing URL, titled with the listing name.
                EventBus.post(new ReceiptBuilder().withLink(url,
                        (String) getNameText(), "", false)
                        .build());
            }
            break;

            case MAP_ICON_CLICKED: {
                StringAttributes attributes = new StringAttributes();

                attributes.put("action", "navigate");
                attributes.put("selection_id", Integer.toString(selectionId));
                AnalyticsLogger.logEvent(
                        "LOCALSEARCHCARD_CLICK",
                        IAnalyticsEvent$LoggingType.DEFAULT, attributes);

                String navigationUrl = baseListing.getNavigationUrl();
                // The URL is checked for null before navigating; otherwise only a warning is
                // logged, after the analytics event has already been sent.
                if (navigationUrl != null) {
                    receiptItem.navigate(baseListing.getNavigationUrl());
                } else {
                    DebugLog.w(this, "Navigation url is null");
                }
            }
            break;

            case RESERVE_ONLINE_CLICKED:
                StringAttributes attributes = new StringAttributes();

                attributes.put("action", "reserve");
                attributes.put("selection_id", Integer.toString(selectionId));
                AnalyticsLogger.logEvent(
                        "LOCALSEARCHCARD_CLICK",
                        IAnalyticsEvent$LoggingType.DEFAULT, attributes);

                break;
        }

        requestLayout();
    }


    /**
     * Binds a listing into all three layouts and builds the markers. The fields are set first
     * because every getter, setRatingImage, loadBackground and createMarkers read them. Requires
     * onFinishInflate to have run and a non-null listing. The collapsed and call images get the
     * URL unchanged, while only the expanded background gets the rewritten one.
     */
    public void bind(CallController item, ListingInfo listing, int selectionId, ReceiptActionListener listener) {

        this.selectionId = selectionId;
        this.receiptItem = item;
        this.listing = listing;
        this.listener = listener;

        TextViewUtils.setText(nameView, getNameText());
        TextViewUtils.setText(categoryView, getCategoryText());
        TextViewUtils.setText(reviewView, getReviewText());

        setRatingImage(ratingsImage);

        TextViewUtils.setText(addressView, getAddressText());
        TextViewUtils.setText(address2View, getAddress2Text());

        TextViewUtils.setText(distanceView, getDistanceText());

        TextViewUtils.setText(phoneView, getPhoneText());

        loadBackground();

        TextViewUtils.setText(collapsedNameView, getNameText());

        TextViewUtils.setText(collapsedCategoryView, getCategoryText());

        TextViewUtils.setText(collapsedReviewsView, getReviewText());

        // Picasso rejects an empty path but takes null as no image, so an empty URL goes as null.
        String imageUrl = NullSafeUtils.isEmpty(listing.getImageUrl()) ? null : listing.getImageUrl();
        Picasso
                .with(getContext().getApplicationContext())
                .load(imageUrl).fit().centerCrop()
                .into(collapsedImage);

        setRatingImage(collapsedRatingsImage);

        createMarkers();

        TextViewUtils.setText(callNameView, getNameText());
        TextViewUtils.setText(callAddressView, getAddressText());
        TextViewUtils.setText(callAddress2View, getAddress2Text());
        TextViewUtils.setText(callPhoneView, getPhoneText());

        Picasso
                .with(getContext().getApplicationContext())
                .load(imageUrl).fit().centerCrop()
                .into(callImage);



    }

    /**
     * Returns no button when the listing has no phone, so callers must handle null. addToLeft only
     * chooses which end of the action bar it sits on.
     */
    public PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener> getCallButton(
            boolean addToLeft) {

        if (listing.getPhone() == null) {
            return null;
        }

        BUTTON_POSITION_TYPE position;

        if (addToLeft) {
            position = BUTTON_POSITION_TYPE.ALIGN_ACTIONBAR_LEFT;
        } else {
            position = BUTTON_POSITION_TYPE.ALIGN_ACTIONBAR_RIGHT;
        }

        return new PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener>(
                position, "call", R.drawable.action_call,
                R.drawable.action_call, new CallButtonListener(this));

    }

    /**
     * Moves all three markers to the listing's location, allowing the online lookup. Markers still
     * null are skipped, and with no location nothing moves and a warning is logged.
     */
    public void updateMarkers() {

        GeoPoint geopoint = resolveGeoPoint(true);

        if (geopoint != null) {

            if (selectedMarker != null) {
                selectedMarker.updatePosition(geopoint,
                        "",
                        "");
            }

            if (unselectedMarker != null) {
                unselectedMarker.updatePosition(geopoint,
                        "",
                        "");

            }

            if (infoboxMarker != null) {
                infoboxMarker.updatePosition(geopoint,
                        "",
                        "");
            }

        } else {
            DebugLog.w(this, "updateMarkers: GeoPoint is null");
        }
    }

    /**
     * With no listing bound this returns null; for example city "Austin", state "TX" and zip
     * "78701" give "Austin, TX 78701".
     */
    public CharSequence getAddress2Text() {
        ListingInfo baseListing = this.listing;

        if (baseListing != null) {
            String city = null;
            // The default here is null rather than "", so a null city is turned into "" just
            // below.
            city = NullSafeUtils.getOrDefault(baseListing.getCity(), city);

            String state = "";
            state = NullSafeUtils.getOrDefault(baseListing.getState(), state);

            String zip = "";
            zip = NullSafeUtils.getOrDefault(baseListing.getZip(), zip);

            if (city == null) {
                city = "";
            }

            String address2 = city;

            // Each address part is appended with a separator only when something came before it
            // and the part itself is not empty, so an empty city gives "state zip" rather than
            // ", state zip", and a missing state gives "city zip".
            if (address2.length() == 0 || state.length() == 0) {
                address2 += state;
            } else {
                address2 += (", " + state);
            }

            if (address2.length() == 0 || zip.length() == 0) {
                address2 += zip;
            } else {
                address2 += (" " + zip);
            }

            return address2;
        }

        return null;
    }

    /**
     * Returns the street, "" when it is null, or null when no listing is bound.
     */
    public CharSequence getAddressText() {
        ListingInfo baseListing = this.listing;

        if (baseListing != null) {
            String address = "";

            return NullSafeUtils.getOrDefault(baseListing.getStreet(), address);
        }

        return null;
    }

    PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener> getCancelButton() {
        return new PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener>(
                BUTTON_POSITION_TYPE.ALIGN_ACTIONBAR_RIGHT, "cancel",
                R.drawable.action_cancel, R.drawable.action_cancel,
                new CancelButtonListener(this));

    }

    /**
     * A null category string is replaced with "", which joinCategories turns into "".
     */
    public CharSequence getCategoryText() {
        ListingInfo baseListing = this.listing;

        if (baseListing != null) {
            String categories = "";
            categories = NullSafeUtils.getOrDefault(
                    baseListing.getCategories(), categories);

            return joinCategories(categories);
        }

        return null;
    }

    public CharSequence getDistanceText() {
        ListingInfo baseListing = this.listing;

        if (baseListing != null) {
            return formatDistance(baseListing.getDistance());
        }

        return null;
    }

    public PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener> getDomainButton() {

        return new PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener>(
                BUTTON_POSITION_TYPE.ALIGN_ACTIONBAR_LEFT, "domain",
                R.drawable.action_yelp, R.drawable.action_yelp,
                new DomainButtonListener(this));
    }

    ListingInfo getListing() {
        return listing;
    }

    /**
     * Returns no button when the listing has no navigation URL, so callers must handle null.
     */
    public PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener> getMapButton() {
        if (listing.getNavigationUrl() == null) {
            return null;
        }

        return new PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener>(
                BUTTON_POSITION_TYPE.ALIGN_ACTIONBAR_RIGHT, "map",
                R.drawable.action_map, R.drawable.action_map,
                new MapButtonListener(this));
    }

    public CharSequence getNameText() {
        String name = "";
        ListingInfo baseListing = this.listing;

        if (baseListing != null) {
            return NullSafeUtils.getOrDefault(baseListing.getName(), name);
        }

        return null;
    }

    /**
     * A null phone reaches the formatter as "", not null.
     */
    public CharSequence getPhoneText() {
        String phone = "";

        ListingInfo baseListing = this.listing;
        if (baseListing != null) {
            phone = NullSafeUtils.getOrDefault(baseListing.getPhone(), phone);
            return PhoneNumberFormatter.format(phone);
        }

        return null;
    }

    public CallController getReceiptItem() {
        return receiptItem;
    }

    /**
     * Returns the reserve label only when the listing has a phone, "" when it has none, and null
     * when no listing is bound.
     */
    public CharSequence getReserveText() {
        ListingInfo baseListing = this.listing;

        if (baseListing != null) {
            if (baseListing.getPhone() != null) {
                return ResourceUtil
                        .getString(
                                getContext(),
                                StringResources.receipt_localsearch_reserve_online_text);
            }

            return "";
        }

        return null;
    }

    public CharSequence getReviewText() {
        ListingInfo baseListing = this.listing;

        if (baseListing != null) {
            String reviews = "";

            return formatReviewCount(
                    getContext(),
                    NullSafeUtils.getOrDefault(baseListing.getReviewCount(),
                            reviews));
        }

        return null;
    }

    /**
     * Caches every child view and starts all three layouts hidden until handleClick picks one.
     * Several IDs, such as name, address2 and phone, appear in more than one layout, so each
     * lookup is scoped to its own subtree to get the right view.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        {
            expandedLayout = (RelativeLayout) findViewById(IdResources.rel_expanded);
            expandedLayout.setVisibility(View.GONE);
            backgroundFrame = (RelativeLayout) expandedLayout.findViewById(IdResources.background_frame);

            backgroundImage = (ImageView) expandedLayout
                    .findViewById(IdResources.background);

            summaryLayout = (RelativeLayout) expandedLayout
                    .findViewById(IdResources.summary);
            nameView = (TextView) summaryLayout.findViewById(IdResources.name);
            categoryView = (TextView) summaryLayout
                    .findViewById(IdResources.category);
            reviewView = (TextView) summaryLayout
                    .findViewById(IdResources.review);
            ratingsImage = (ImageView) summaryLayout
                    .findViewById(IdResources.ratings);
        }

        {
            detailsLayout = (RelativeLayout) expandedLayout
                    .findViewById(IdResources.details);
            addressView = (TextView) detailsLayout
                    .findViewById(IdResources.address);

            address2View = (TextView) detailsLayout
                    .findViewById(IdResources.address2);
            distanceView = (TextView) detailsLayout
                    .findViewById(IdResources.distance);
            phoneView = (TextView) detailsLayout.findViewById(IdResources.phone);
        }

        {
            collapsedLayout = (RelativeLayout) findViewById(IdResources.rel_collapsed);
            collapsedLayout.setVisibility(View.GONE);
            collapsedNameView = (TextView) collapsedLayout
                    .findViewById(IdResources.collapsed_name);
            collapsedCategoryView = (TextView) collapsedLayout
                    .findViewById(IdResources.collapsed_category);
            collapsedImage = (ImageView) collapsedLayout
                    .findViewById(IdResources.collapsed_image);
            collapsedReviewsView = (TextView) collapsedLayout
                    .findViewById(IdResources.collapsed_reviews);
            collapsedRatingsImage = (ImageView) collapsedLayout
                    .findViewById(IdResources.collapsed_ratings);
        }

        {
            callLayout = (RelativeLayout) findViewById(IdResources.rel_call);
            callLayout.setVisibility(View.GONE);
            callNameView = (TextView) callLayout.findViewById(IdResources.name);
            callAddressView = (TextView) callLayout
                    .findViewById(IdResources.address1);
            callAddress2View = (TextView) callLayout
                    .findViewById(IdResources.address2);
            callPhoneView = (TextView) callLayout.findViewById(IdResources.phone);

            callImage = (ImageView) callLayout.findViewById(IdResources.image);
        }

        // Focusable in touch mode, so the view can take focus from a tap as well as from key
        // navigation.
        setFocusable(true);
        setFocusableInTouchMode(true);


        // Click listeners are added only to the summary and the expanded address and phone views;
        // recycle removes these same four.
        summaryLayout.setOnClickListener(new SummaryClickListener(this));
        addressView.setOnClickListener(new AddressClickListener(this));
        address2View.setOnClickListener(new Address2ClickListener(this));
        phoneView.setOnClickListener(new PhoneClickListener(this));

    }

    /**
     * Events that handleClick dispatches on.
     */
    enum ClickType {
        DOMAIN_ICON_CLICKED,
        CALL_ICON_CLICKED,
        CANCEL_ICON_CLICKED,
        DELAYCALL_EVENT,
        MAP_ICON_CLICKED,

        FOCUS_GAINED_CALL_SCREEN,
        FOCUS_GAINED_WITHOUT_ACTIONBAR,
        FOCUS_GAINED,
        FOCUS_LOSSED,
        RESERVE_ONLINE_CLICKED, STOP_CALL_RUNNABLES
    }

    /**
     * Selects which of the three markers getMarker returns.
     */
    public enum TapType {
        SELECTED,
        UNSELECTED,
        INFOBOX
    }

}
