package com.allelor.scaletickets.view.deliverytickets;

import com.allelor.scaletickets.view.BaseFeatureActivity;

/** The host of the delivery tickets feature: its frame only, as the tree holds no screen of its own for it. */
public class DeliveryTicketsActivity extends BaseFeatureActivity {
}
