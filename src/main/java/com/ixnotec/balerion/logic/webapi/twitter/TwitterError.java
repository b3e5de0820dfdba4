package com.ixnotec.balerion.logic.webapi.twitter;

/**
 * A refusal or failure from Twitter, with its message.
 */
public class TwitterError extends Exception {
    public TwitterError(String message) {
        super(message);
    }
}
