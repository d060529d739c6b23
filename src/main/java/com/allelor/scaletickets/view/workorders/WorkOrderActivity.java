package com.allelor.scaletickets.view.workorders;

import com.allelor.scaletickets.view.BaseFeatureActivity;

/** The host of the work orders feature: its frame only, as the tree holds no screen of its own for it. */
public class WorkOrderActivity extends BaseFeatureActivity {
}
