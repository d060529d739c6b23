/*
 * Moves the four values from the Intent built by newInstance into the detail fragment, which does
 * the work. On recreation savedInstanceState is non-null, so no second fragment is started and the
 * restored one is kept.
 */
package com.allelor.scaletickets.view.commoditybalances;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.allelor.scaletickets.view.NavDrawerActivity;
import com.allelor.scaletickets.view.commoditybalances.detail.CommodityBalanceDetailFragment;

/** Shows the balance detail of the account, crop and remote user it is started with. */
public class CommodityBalancesActivity extends NavDrawerActivity {
    /**
     * Extra keys written by newInstance and read in onCreate. Callers should build the Intent
     * through newInstance so the keys match.
     */
    private static final String EXTRA_ACCOUNT_ID = "account_id";
    private static final String EXTRA_CROP_NAME = "crop_name";
    private static final String EXTRA_CROP_SLUG = "crop_slug";
    private static final String EXTRA_REMOTE_USER_ID = "remote_user_id";

    public static Intent newInstance(Context context, String accountId, String cropName, String cropSlug,
                                     String remoteUserId) {
        return new Intent(context, CommodityBalancesActivity.class)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_CROP_NAME, cropName)
                .putExtra(EXTRA_CROP_SLUG, cropSlug)
                .putExtra(EXTRA_REMOTE_USER_ID, remoteUserId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // getStringExtra gives null for a missing extra; that null is passed on to the
            // fragment unchecked.
            startFragment(CommodityBalanceDetailFragment.newInstance(
                    intent.getStringExtra(EXTRA_ACCOUNT_ID),
                    intent.getStringExtra(EXTRA_CROP_NAME),
                    intent.getStringExtra(EXTRA_CROP_SLUG),
                    intent.getStringExtra(EXTRA_REMOTE_USER_ID)));
        }
    }
}
