/*
 * Stand-in for the app maker's module_commons library: not served by any registry; written from the app's calls.
 * Intents that hand a phone number, e-mail address or web address to the app that handles it.
 */
package com.allelor.module_commons.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent openPhone(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
    }

    /** A web address without a scheme is opened over http; a null or empty one gives an intent with no data. */
    public static Intent openWebsite(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!TextUtils.isEmpty(url)) {
            intent.setData(Uri.parse(url.contains("://") ? url : "http://" + url));
        }
        return intent;
    }

    public static Intent openEmail(String subject, String body, String recipient) {
        return openEmail(subject, body, recipient == null ? null : new String[]{recipient});
    }

    /** A mail app's compose screen; a null subject, body or recipient list is left for the user to fill in. */
    public static Intent openEmail(String subject, String body, String[] recipients) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (recipients != null) intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (body != null) intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }

    /** Opens the page in a custom tab; throws ActivityNotFoundException when no installed app can show it. */
    public static void launchWebsiteInChromeTab(Context context, String url, @ColorRes int toolbarColor,
                                                boolean showTitle) {
        CustomTabsIntent tab = new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(context, toolbarColor))
                        .build())
                .setShowTitle(showTitle)
                .build();
        Uri uri = Uri.parse(url);
        if (tab.intent.setData(uri).resolveActivity(context.getPackageManager()) == null) {
            throw new ActivityNotFoundException("No activity can open " + url);
        }
        tab.launchUrl(context, uri);
    }
}
