/*
 * Callbacks to hide and show the microphone.
 */
package com.ixnotec.balerion.ui.activities.extensions;

public interface MainActivityExtension$IMicrophoneVisibilityListener
{

    public abstract void hide();

    public abstract void show();
}
