/*
 * Carries out test commands that arrive as bus events, acting on the main activity extension. A
 * command can show the popup menu, open the settings or help screen, apply a test setting, or set
 * the next audio file for the dialog flow. Any other command reaches the default case and does
 * nothing.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.Intent;

import com.ixnotec.balerion.events.other.TestCommandEvent;
import com.ixnotec.balerion.ui.activities.HelpActivity;
import com.ixnotec.balerion.ui.activities.SettingsActivity;
import com.ixnotec.balerion.ui.activities.main.ExitFlags$Flags;
import com.ixnotec.balerion.ui.activities.main.MenuHelper;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.balerion.util.EventBus;

class MainActivityExtension$TestCommandEventHandler extends EventSubscriber
{
  final MainActivityExtension extension;

  MainActivityExtension$TestCommandEventHandler(MainActivityExtension extension)
  {
    super();
    this.extension = extension;
  }

  public void onEvent(TestCommandEvent event)
  {
    switch (event.getCommand())
    {
    case SHOW_MENU:
      // The menu opens only when the extension exists and canShowMenu allows it; otherwise the
      // command is dropped without any error.
      if ((this.extension != null) && (MainActivityExtension.canShowMenu(this.extension)))
      {
        MenuHelper.showPopup(this.extension.getMainActivity(), this.extension._settingsManager.get(), this.extension._receiptsManager.get(), this.extension._analyticsManager.get(), this.extension._networkStatusManager.get(), this.extension._coreManager.get(), this.extension._audioResources.get());
      }
      break;
    case OPEN_SETTINGS:
      {
        // The do-not-reset exit flag is set before the settings screen starts. The help case below
        // sets no flag.
        MainActivityExtension.getExitFlags(this.extension).set(ExitFlags$Flags.FLAG_DO_NOT_RESET);
        Intent intent = new Intent(this.extension.parent(), SettingsActivity.class);
        this.extension.parent().startActivity(intent);
        break;
      }
    case OPEN_HELP:
      {
        Intent intent = new Intent(this.extension.parent(), HelpActivity.class);
        intent.putExtra("by_voice", false);
        this.extension.parent().startActivity(intent);
        break;
      }
    case SET_SETTING:
      this.extension._settingsManager.get().applyTestSetting(event.getSettingKey(), event.getSettingValue(), event.getSettingType(), event.getSettingExtra());
      break;
    case SET_NEXT_AUDIO_FILE:
      this.extension.getDialogFlowExtension().setNextAudioFile(event.getAudioFile());
      break;
    default:
      break;
    }
    // Reached after every case, including unknown commands and a refused menu, so every test event
    // that is handled gets consumed.
    EventBus.consume(event);
  }
}
