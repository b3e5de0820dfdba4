package com.ixnotec.balerion.ui.services;

/**
 * Runs or cancels a search the user asks for.
 */
public interface TransactionListener {
    void cancelTransaction();

    void performSearchTransaction(String query);
}
