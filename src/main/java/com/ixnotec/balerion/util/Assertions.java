package com.ixnotec.balerion.util;

/**
 * Checks of conditions the code expects to hold. A failed check is logged as an error with its
 * stack; the program goes on.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void assertTrue(boolean condition) {
        check(condition);
    }

    public static void check(boolean condition) {
        check(condition, "Assertion failed");
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            DebugLog.error(Assertions.class, message, new AssertionError(message));
        }
    }
}
