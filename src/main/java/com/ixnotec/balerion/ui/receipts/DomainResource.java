package com.ixnotec.balerion.ui.receipts;

/**
 * The domain (call, sms, calendar, ...) a receipt belongs to. Only the type is used so far.
 */
public interface DomainResource {
}
