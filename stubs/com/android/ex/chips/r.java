/*
 * Stand-in for the recipient-chips library's listener told of the number of chips in a field
 * (an obfuscated name in the build the code was written against). Only the type is used.
 */
package com.android.ex.chips;

public interface r {
}
