package com.ixnotec.balerion.util;

/**
 * A button to make: its tag, image, description and click listener.
 */
public class ButtonDescriptor<T, I, D, L> {
    public final T tag;
    public final I imageResource;
    public final D descriptionResource;
    public final L clickListener;

    public ButtonDescriptor(T tag, I imageResource, D descriptionResource, L clickListener) {
        this.tag = tag;
        this.imageResource = imageResource;
        this.descriptionResource = descriptionResource;
        this.clickListener = clickListener;
    }
}
