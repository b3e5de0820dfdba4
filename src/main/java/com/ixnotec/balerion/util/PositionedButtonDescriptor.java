/*
 * Adds a position to ButtonDescriptor's tag, image, description and listener; since every type is
 * a parameter, the class fixes none of them.
 */
package com.ixnotec.balerion.util;

/**
 * A button to make, with where it goes.
 */
public class PositionedButtonDescriptor<P, T, I, D, L> extends ButtonDescriptor<T, I, D, L> {
    public final P positionType;

    public PositionedButtonDescriptor(P positionType, T tag, I imageResource, D descriptionResource, L clickListener) {
        super(tag, imageResource, descriptionResource, clickListener);
        this.positionType = positionType;
    }
}
