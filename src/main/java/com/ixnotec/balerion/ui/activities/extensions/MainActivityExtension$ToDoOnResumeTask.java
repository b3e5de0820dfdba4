/*
 * On resume, starts a new conversation for the extension and then clears the to-do-on-resume
 * setting.
 */
package com.ixnotec.balerion.ui.activities.extensions;


class MainActivityExtension$ToDoOnResumeTask extends ActivityTask
{
  final MainActivityExtension extension;

  MainActivityExtension$ToDoOnResumeTask(MainActivityExtension extension)
  {
    super(extension);
    this.extension = extension;
  }

  @Override
  public void _run()
  {
    MainActivityExtension.startNewConversation(this.extension);
    // If startNewConversation throws, the setting stays set.
    this.extension._settingsManager.get().setToDoOnResume(false);
  }
}
