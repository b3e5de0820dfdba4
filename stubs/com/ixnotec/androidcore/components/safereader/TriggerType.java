/*
 * Stand-in for the maker's safe-reader library: what raised an alert.
 */
package com.ixnotec.androidcore.components.safereader;

public enum TriggerType {
    SMS_MMS
}
