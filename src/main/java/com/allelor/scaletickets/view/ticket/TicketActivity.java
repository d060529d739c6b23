package com.allelor.scaletickets.view.ticket;

import com.allelor.scaletickets.view.BaseFeatureActivity;

/** The host of the scale tickets feature: its frame only, as the tree holds no screen of its own for it. */
public class TicketActivity extends BaseFeatureActivity {
}
