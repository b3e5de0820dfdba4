package com.ixnotec.balerion.util;

/**
 * A button made, with the image and description it was made with.
 */
public class ButtonRecord<B, I, D> {
    public final B button;
    public final I imageResource;
    public final D descriptionResource;

    public ButtonRecord(B button, I imageResource, D descriptionResource) {
        this.button = button;
        this.imageResource = imageResource;
        this.descriptionResource = descriptionResource;
    }
}
