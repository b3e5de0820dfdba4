/*
 * Activity extension under its fixed ID whose event handler passes media button presses to the
 * main activity's record button.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

public class MediaButtonExtension extends ActivityExtension
{
  public static final String ID = "MediaButtonExtension";
  private String _currentCclRootParentId = null;
  MediaButtonExtension$EventHandler _eventHandler = new MediaButtonExtension$EventHandler(this);
  
  public MediaButtonExtension(Activity activity)
  {
    super(ID, activity);
  }
  
  protected void onCreate()
  {
    // The handler is built when the extension is constructed, but it is subscribed only here and
    // unsubscribed in onDestroy.
    this._eventHandler.register();
  }
  
  protected void onDestroy()
  {
    this._eventHandler.unregister();
  }
}
