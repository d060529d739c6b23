/*
 * Hooks a screen calls so that its presenter writes its fields into the saved-state bundle and
 * reads them back after recreation.
 */
package com.allelor.scaletickets.view;

import android.os.Bundle;

public interface IBasePresenter {
    void saveInstanceState(Bundle outState);

    void restoreInstanceState(Bundle savedInstanceState);
}
