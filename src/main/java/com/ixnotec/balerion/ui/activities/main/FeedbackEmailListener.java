/*
 * Handles the E-mail button of the session-info dialog by posting a send task that carries the
 * session text given to the constructor. The recipient comes from getPrimaryEmailAddress, which
 * searches three account types in a fixed order and stops at the first account name that matches
 * the platform email pattern. The recipient array therefore holds at most one address, or is null
 * when nothing matches.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Patterns;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.launcher.FeedbackEmailSender;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class FeedbackEmailListener implements DialogInterface.OnClickListener {

    final String sessionIdText;
    final MainActivity context;
    final SettingsManager settingsManager;


    FeedbackEmailListener(MainActivity context, SettingsManager settingsManager, String sessionIdText) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.sessionIdText = sessionIdText;
    }


    String[] getPrimaryEmailAddress() {
        final List<String> emailAddresses = new ArrayList<>();
        final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        // This is the first choice. Each later loop runs only if no earlier type produced a match,
        // and break keeps just the first matching account of a type.
        for (Account account : AccountManager.get(context).getAccountsByType("com.google.android.exchange")) {
            if (emailPattern.matcher(account.name).matches()) {
                emailAddresses.add(account.name);
                break;
            }
        }

        if (emailAddresses.isEmpty()) {
            for (Account account : AccountManager.get(context).getAccountsByType("com.android.exchange")) {
                if (emailPattern.matcher(account.name).matches()) {
                    emailAddresses.add(account.name);
                    break;
                }
            }
        }

        if (emailAddresses.isEmpty()) {
            for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
                if (emailPattern.matcher(account.name).matches()) {
                    emailAddresses.add(account.name);
                    break;
                }
            }
        }

        // Callers get null rather than an empty array when no account qualifies.
        if (emailAddresses.isEmpty()) {
            return null;
        }
        else {
            return emailAddresses.toArray(new String[emailAddresses.size()]);
        }
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Handler() binds to the looper of the calling thread, so the send task runs later on that
        // thread rather than inside the click callback.
        new Handler().post(
                new FeedbackEmailSender(context).setConfig(settingsManager.getEmailConfig()).createSendTask(getPrimaryEmailAddress(), null, null, "Session ID info", sessionIdText));
    }

}
