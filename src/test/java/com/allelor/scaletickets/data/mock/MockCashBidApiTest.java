/*
 * Builds the cash bid API through CashBidApiModule with the mock flag set to true. It checks that
 * the module returns the given mock itself, then that the mock's calls answer synchronously from
 * its bundled data.
 */
package com.allelor.scaletickets.data.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.model.CqgLocation;
import com.allelor.scaletickets.data.service.retrofit.api.CashBidApi;
import com.allelor.scaletickets.modules.apis.CashBidApiModule;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** In mock mode the cash bid API is the app's own mock, answering from its bundled data and the request. */
@RunWith(RobolectricTestRunner.class)
public class MockCashBidApiTest {

    @Test
    public void mockModeAnswersFromTheBundledData() throws IOException {
        MockCashBidApi mock = new MockCashBidApi();
        CashBidApi api = new CashBidApiModule().provideCashBidApi(new OkHttpClient(),
                ScaleTicketApplication.get().getGraph().gson(), "http://localhost/mock/", true, mock);
        // Same instance as the one passed in, not an object built around it.
        assertSame(mock, api);

        // execute runs the call on this thread, so the answer can be checked right away.
        CqgLocation location = api.getLocations(1, false).execute().body().getItems().get(0);
        assertEquals("Mock Elevator", location.getLocationName());
        assertEquals(1, location.getCrops().get(0).getBids().size());
        assertEquals("Wheat", api.getCashBidsForCrop("mock-wheat", null).execute().body().getItem().getCrop().getName());
        // A crop id the mock has no data for gives an HTTP 404 response rather than a thrown
        // exception.
        assertEquals(404, api.getCashBidsForCrop("mock-oats", null).execute().code());
    }
}
