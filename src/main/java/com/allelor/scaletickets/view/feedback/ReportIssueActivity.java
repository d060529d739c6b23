/*
 * Opens the report flow. newInstance stores the phone number as an extra, and onCreate passes it
 * into ReportIssueFragment's arguments on the first creation only.
 */
package com.allelor.scaletickets.view.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.allelor.scaletickets.view.BaseFeatureActivity;

/** Hosts the report-an-issue screens; the company phone is handed on to them. */
public class ReportIssueActivity extends BaseFeatureActivity {
    /**
     * Public so later screens can read the same extra from the activity's intent, as
     * ReportIssueErrorFragment does for the success screen.
     */
    public static final String PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY";

    public static Intent newInstance(Context context, String phoneNumber) {
        return new Intent(context, ReportIssueActivity.class).putExtra(PHONE_NUMBER_KEY, phoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startFragment(ReportIssueFragment.newInstance(getIntent().getStringExtra(PHONE_NUMBER_KEY)));
        }
    }
}
