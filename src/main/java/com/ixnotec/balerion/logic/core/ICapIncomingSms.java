package com.ixnotec.balerion.logic.core;

import android.graphics.Bitmap;

import com.ixnotec.androidcore.components.safereader.ITextMessageTriggerAlert;

import java.io.Serializable;

/**
 * An incoming text message: who sent it, what it says, and whether it is an SMS or an MMS (with
 * an attachment).
 */
public interface ICapIncomingSms extends ITextMessageTriggerAlert, Serializable {
    String getSenderDisplayName();

    Bitmap getPhotoBitmap();

    String getSubject();

    String getBody();

    boolean isMMS();

    /** The MMS's picture; null for an SMS. */
    Bitmap getAttachmentBitmap();
}
