package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.widget.ImageButton;

import com.ixnotec.balerion.ui.util.cap.CapButtonInfo;
import com.ixnotec.balerion.ui.util.cap.IBalerionCapButton;

/**
 * A button of a card's action bar, told by the name of the cap button it stands for.
 */
public class ActionBarButton extends ImageButton {
    private IBalerionCapButton capButton;

    public ActionBarButton(Context context) {
        super(context);
    }

    public void setCapButton(IBalerionCapButton capButton) {
        this.capButton = capButton;
        if (capButton instanceof CapButtonInfo) {
            setContentDescription(((CapButtonInfo) capButton).getName());
        }
    }

    /** Null when the button stands for no cap button. */
    public IBalerionCapButton getCapButton() {
        return capButton;
    }
}
