package com.ixnotec.balerion.ui.receipts;

import android.view.View;

import com.ixnotec.balerion.ui.util.cap.EditCapButton;
import com.ixnotec.balerion.ui.util.cap.IBalerionCapButton;
import com.ixnotec.balerion.util.EventBus;

/**
 * A tap on a card's action-bar button: the edit button puts an editable card in edit mode; any
 * other button ends the editing and goes to the dialog as a button of the card.
 */
class ButtonClickListener implements View.OnClickListener {
    final ReceiptButtonWrapperView wrapper;
    final IBalerionCapButton cap;

    ButtonClickListener(ReceiptButtonWrapperView wrapper, IBalerionCapButton cap) {
        this.wrapper = wrapper;
        this.cap = cap;
    }

    @Override
    public void onClick(View view) {
        if (wrapper.wrapped instanceof UserEditableReceiptView) {
            UserEditableReceiptView card = (UserEditableReceiptView) wrapper.wrapped;
            if (cap instanceof EditCapButton) {
                if (card.canEdit()) {
                    card.startEditing();
                }
                return;
            }
            card.stopEditing();
        }
        DialogFlowConversationEvent event = new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONRECEIPTBUTTON);
        event.receipt = wrapper.data;
        event.button = new ReceiptButton(cap.getId(), cap.isCancel());
        EventBus.post(event);
    }
}
