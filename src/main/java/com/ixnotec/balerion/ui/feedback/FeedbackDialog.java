/*
 * A feedback dialog built in code rather than from a layout: a text box over a Send button in a
 * vertical LinearLayout. On a click, Send builds the feedback e-mail sender's task from the dialog
 * title string and the typed text, runs it on the spot and then dismisses the dialog.
 */
package com.ixnotec.balerion.ui.feedback;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.launcher.FeedbackEmailSender;

/**
 * Asks the user for feedback on the app; Send hands the text to the e-mail app, where
 * the user picks the recipient.
 */
public class FeedbackDialog extends Dialog {
    public FeedbackDialog(Context context) {
        super(context);
        setTitle(StringResources.feedback_title);
        EditText text = new EditText(context);
        text.setHint(StringResources.feedback_hint);
        // Keeps the box at least three lines tall even while empty.
        text.setMinLines(3);
        Button send = new Button(context);
        send.setText(StringResources.feedback_send);
        send.setOnClickListener(view -> {
            // The text is read at click time, so it holds what the user typed last; the task runs
            // on the click's thread, and the dialog closes only after run returns.
            new FeedbackEmailSender(context).createSendTask(null, null, null,
                    context.getString(StringResources.feedback_title), text.getText().toString()).run();
            dismiss();
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        content.setPadding(32, 16, 32, 16);
        content.addView(text);
        content.addView(send);
        setContentView(content);
    }
}
