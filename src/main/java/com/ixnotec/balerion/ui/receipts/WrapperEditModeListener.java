package com.ixnotec.balerion.ui.receipts;

/**
 * While the wrapped card is edited, its action bar offers only accept and cancel; afterwards the
 * card's buttons come back.
 */
class WrapperEditModeListener implements EditModeListener {
    final ReceiptButtonWrapperView wrapper;

    WrapperEditModeListener(ReceiptButtonWrapperView wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onEditModeChanged(boolean editing) {
        if (editing) {
            wrapper.disableButtonsMatching(true, true, false);
            wrapper.updateClickListeners(true);
        } else if (wrapper.data != null && wrapper.wrapped.showsActionBar()) {
            wrapper.addButtons(wrapper.data);
        }
    }
}
