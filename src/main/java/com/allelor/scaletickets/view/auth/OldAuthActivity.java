/*
 * Login entry point that sends a user with a stored access token straight to MainActivity. Anyone
 * else gets SendCodeFragment inside the standard frame layout.
 */
package com.allelor.scaletickets.view.auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.allelor.module_commons.annotations.auth.AccessToken;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.modules.names.SendCode;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.auth.sendcode.SendCodeFragment;

import javax.inject.Inject;

/**
 * The legacy login: the send-code screen, then the code screen. A signed-in user passes straight through to
 * MainActivity.
 */
public class OldAuthActivity extends BaseActivity {

    @Inject
    AppContainer appContainer;
    @SendCode @Inject
    StringPreference sendCodePref;
    @AccessToken @Inject
    StringPreference accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_frame, appContainer.get(this));

        // Any non-empty stored token counts as signed in; the token is not checked for validity
        // here.
        if (!TextUtils.isEmpty(accessToken.get())) {
            // clearTask is true, so this screen leaves the back stack and Back from MainActivity
            // does not return to login.
            startActivity(MainActivity.newInstance(this, true));
            finish();
        } else if (savedInstanceState == null) {
            startFragment(new SendCodeFragment());
        }
    }
}
