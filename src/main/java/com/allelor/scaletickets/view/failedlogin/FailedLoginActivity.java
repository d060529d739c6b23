/*
 * Hosts the contact-request screen. newInstance builds the plain Intent that opens it, and
 * onCreate adds a FailedLoginFragment on a fresh start.
 */
package com.allelor.scaletickets.view.failedlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.allelor.scaletickets.view.BaseFeatureActivity;
import com.allelor.scaletickets.view.failedlogin.current.FailedLoginFragment;

/** The contact request for someone who has no account, offered by the no-accounts view. */
public class FailedLoginActivity extends BaseFeatureActivity {

    public static Intent newInstance(Context context) {
        return new Intent(context, FailedLoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the restored fragment is already in place, so adding it again would stack
        // a second one.
        if (savedInstanceState == null) {
            startFragment(new FailedLoginFragment());
        }
    }
}
