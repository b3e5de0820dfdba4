/*
 * Builds the follow-request popup from the RequestSubscribe in the intent. The Allow and Deny
 * buttons pass that request to the location-sharing manager's allowSubscribe or denySubscribe. The
 * base class's show puts up the prompt and reads it out. The built dialog is wrapped in
 * RequestDialog, so the phrase helper can reach its buttons through getDialog. inject and
 * createPhraseSpottingHelper override the popup base's hooks.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.locationsharing.LocationSharingManager;
import com.ixnotec.balerion.ui.activities.PhraseSpotterHelper;
import com.ixnotec.balerion.ui.injection.AppComponent;

import dagger.Lazy;

/**
 * A peer asks to follow the user's location: Allow or Deny, tapped or spoken.
 */
public class LSRequestSubscribePopupActivity extends LSPopupActivity {
    Lazy<LocationSharingManager> _locationSharingManager;
    private RequestDialog _dialog;

    /** The dialog's two answers: primary (allow) and secondary (deny). */
    static final class RequestDialog {
        private final AlertDialog _dialog;

        RequestDialog(AlertDialog dialog) {
            _dialog = dialog;
        }

        View primaryButton() {
            return _dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        }

        View secondaryButton() {
            return _dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is read before show because both button handlers and the prompt text use it;
        // without the extra it is null, and request.getFrom() throws.
        RequestSubscribe request = getIntent().getParcelableExtra(EXTRA_REQUEST);
        // getDialog returns null until this assignment completes, which is only after show has
        // returned.
        _dialog = new RequestDialog(show(new AlertDialog.Builder(this)
                        .setPositiveButton(StringResources.ls_allow, (dialog, which) -> _locationSharingManager.get().allowSubscribe(request))
                        .setNegativeButton(StringResources.ls_deny, (dialog, which) -> _locationSharingManager.get().denySubscribe(request)),
                getString(StringResources.ls_request_subscribe, request.getFrom(), request.getPhoneNumber()),
                new LSRequestSubscribePopupActivity$8(this)));
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected PhraseSpotterHelper createPhraseSpottingHelper() {
        // The activity is passed twice: once as the popup whose buttons the helper answers, once
        // as the Context that setup uses.
        return new LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper(this, this, _settingsManager.get());
    }

    static RequestDialog getDialog(LSRequestSubscribePopupActivity activity) {
        return activity._dialog;
    }
}
