/*
 * Rebuilds every listing view from the widget data on each refresh and wires row taps to select.
 * Select keeps at most one place expanded, and in a non-disambiguation card fills the action bar
 * and reserve button from it. Delayed calls live on one main-thread handler, which refresh and
 * cancelPendingCalls empty. Marker updates run on a background executor over a snapshot of the
 * listings. The order of listings is the order of the data and gives each place its 1-based
 * number.
 */
package com.ixnotec.balerion.ui.receipts.localsearch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;
import com.ixnotec.balerion.ui.receipts.ReceiptBuilder;
import com.ixnotec.balerion.ui.receipts.ReceiptTouchInterface;
import com.ixnotec.balerion.ui.receipts.ReceiptTouchInterface.BUTTON_POSITION_TYPE;
import com.ixnotec.balerion.ui.receipts.ReceiptView;
import com.ixnotec.balerion.ui.receipts.localsearch.LocalSearchReceiptListBodyView.ClickType;
import com.ixnotec.balerion.ui.util.cap.ListingInfo;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.PositionedButtonDescriptor;
import com.ixnotec.dragon.toolkit.core.data.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local search card: the places a search found ("listings" of the widget's data), each a
 * LocalSearchReceiptListBodyView. The place picked, the first at the start, shows expanded with
 * its buttons in the card's action bar; the others are collapsed, and a tap picks one. In a
 * disambiguation ("disambiguation" true) none is picked at the start and the bar stays hidden: a
 * tap answers the dialog with the place's number. The card calls, navigates and goes away for its
 * places (a tap on the call screen stops a pending call), and finds where they are for their map
 * markers.
 */
public class LocalSearchReceiptView extends ReceiptView implements CallController, ReceiptActionListener {
    /**
     * Every delayed call is posted here, so clearing all of its messages cancels every pending
     * call of the card at once.
     */
    private final Handler _calls = new Handler(Looper.getMainLooper());
    final List<LocalSearchReceiptListBodyView> listings = new ArrayList<>();
    /**
     * This stays null until a place is picked, which in a disambiguation card may never happen.
     */
    LocalSearchReceiptListBodyView selected;
    private LinearLayout _listingsLayout;
    private TextView _reserve;
    private ReceiptAction _action;
    private boolean _disambiguation;

    public LocalSearchReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        _listingsLayout = findViewById(IdResources.localsearch_listings);
        _reserve = findViewById(IdResources.localsearch_reserve);
        // The reserve button is only made visible by select, after selected has been set.
        _reserve.setOnClickListener(view -> selected.handleClick(ClickType.RESERVE_ONLINE_CLICKED));
    }

    /** The action bar holds the buttons of the place picked, not the dialog's. */
    @Override
    public boolean showsActionBar() {
        return false;
    }

    @Override
    protected void refreshContent(ReceiptAction action) {
        _action = action;
        // Pending calls are cleared before the old listings are recycled, so no call from a
        // replaced place fires after the rebuild.
        _calls.removeCallbacksAndMessages(null);
        for (LocalSearchReceiptListBodyView listing : listings) {
            listing.recycle();
        }
        listings.clear();
        _listingsLayout.removeAllViews();
        // The reset keeps select from treating a new first listing as already picked.
        selected = null;
        Data.Dictionary data = (Data.Dictionary) action.cap();
        // parseBoolean yields false for a missing value or anything other than "true" in any case,
        // so such cards behave as ordinary searches.
        _disambiguation = Boolean.parseBoolean(data.getString("disambiguation"));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Data.Dictionary place : data.getDictionaries("listings")) {
            LocalSearchReceiptListBodyView listing = (LocalSearchReceiptListBodyView) inflater.inflate(LayoutResources.receipt_localsearch_listing, _listingsLayout, false);
            _listingsLayout.addView(listing);
            listings.add(listing);
            // The size after adding is the place's 1-based number: the first place gets 1, the
            // third gets 3.
            listing.bind(this, new ListingInfo(place), listings.size(), this);
            // Every place starts collapsed; only select expands one.
            listing.handleClick(ClickType.FOCUS_LOSSED);
            // The touch interface turns a tap anywhere on the row into selecting that place.
            new ReceiptTouchInterface(listing, view -> select(listing), null, null);
            // A tap on the call screen stops the place's delayed call and returns it to its normal
            // expanded state.
            listing.findViewById(IdResources.rel_call).setOnClickListener(view -> {
                listing.handleClick(ClickType.STOP_CALL_RUNNABLES);
                listing.handleClick(ClickType.FOCUS_GAINED);
            });
        }
        // The reserve button stays hidden unless select finds reserve text for the picked place.
        _reserve.setVisibility(GONE);
        if (!_disambiguation && !listings.isEmpty()) {
            select(listings.get(0));
        }
        // The background task iterates a copy, because a later refresh clears the listings list on
        // the UI thread.
        List<LocalSearchReceiptListBodyView> places = new ArrayList<>(listings);
        backgroundExecutor.get().execute(() -> {
            for (LocalSearchReceiptListBodyView listing : places) {
                listing.updateMarkers();
            }
        });
    }

    /** The place is picked: it shows expanded, the one picked before collapses. */
    void select(LocalSearchReceiptListBodyView listing) {
        // Re-tapping the picked place does nothing, so a disambiguation is not answered twice for
        // it.
        if (listing == selected) {
            return;
        }
        if (selected != null) {
            // The old place's pending call is stopped before it collapses, so switching places
            // cancels a call that was counting down.
            selected.handleClick(ClickType.STOP_CALL_RUNNABLES);
            selected.handleClick(ClickType.FOCUS_LOSSED);
        }
        selected = listing;
        if (_disambiguation) {
            listing.handleClick(ClickType.FOCUS_GAINED_WITHOUT_ACTIONBAR);
            // The dialog is answered with the 1-based position, such as "2" for the second place.
            // The return skips the action bar and reserve button, which stay unchanged.
            _action.invokeAction(String.valueOf(listings.indexOf(listing) + 1));
            return;
        }
        listing.handleClick(ClickType.FOCUS_GAINED);
        List<PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener>> buttons = new ArrayList<>();
        // Any of the four getters may return null, and that slot is simply left out of the bar.
        for (PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener> button : Arrays.asList(
                listing.getDomainButton(), listing.getCallButton(true), listing.getCancelButton(), listing.getMapButton())) {
            if (button != null) {
                buttons.add(button);
            }
        }
        if (getButtonWrapper() != null) {
            new ReceiptTouchInterface(getButtonWrapper(), null, null, buttons.toArray(new PositionedButtonDescriptor[0]));
        }
        CharSequence reserve = listing.getReserveText();
        _reserve.setText(reserve);
        // Empty reserve text hides the button, so one place's reserve button does not stay visible
        // for the next.
        _reserve.setVisibility(reserve.length() > 0 ? VISIBLE : GONE);
    }

    @Override
    public void dial(String phone, int delaySeconds) {
        Runnable call = () -> getContext().startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phone, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // A delay of 0 starts the call at once on the caller's thread. Otherwise, because
        // SECOND_IN_MILLIS is a long, the product is long arithmetic: 5 gives 5000 ms.
        if (delaySeconds == 0) {
            call.run();
        } else {
            _calls.postDelayed(call, delaySeconds * DateUtils.SECOND_IN_MILLIS);
        }
    }

    @Override
    public void cancelPendingCalls() {
        _calls.removeCallbacksAndMessages(null);
    }

    @Override
    public void dismiss() {
        // The card is removed by posting a receipt event that clears the current receipt, not by
        // changing views here.
        EventBus.post(new ReceiptBuilder().clearCurrentReceipt().build());
    }

    @Override
    public void navigate(String navigationUrl) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(navigationUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
