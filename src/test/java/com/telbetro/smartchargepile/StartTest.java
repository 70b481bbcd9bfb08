package com.telbetro.smartchargepile;

import android.Manifest;
import android.app.Activity;

import com.telbetro.smartchargepile.activity.HomeActivity;
import com.telbetro.smartchargepile.service.WifiDirectService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher opens Home, which asks for the WiFi permissions, binds and starts the
 * service, and shows the "add device" row while no pile is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A fresh host for each test; tearDown closes it after every test.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void launcherShowsHomeWithTheAddDeviceRowAndStartsTheSearch() throws Exception {
        Activity home = host.launch();

        assertTrue(host.app instanceof App);
        assertTrue(home instanceof HomeActivity);
        // Only checks that both WiFi permissions are among those last requested, so other
        // permissions in the same request still pass.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE)));
        // Exactly one row, the "add device" text, so a pile listed before this check fails the
        // test.
        assertEquals(Collections.singletonList(home.getString(R.string.home_no_device)), AppHost.rows(home));
        // onStartCommand began the local search
        assertTrue(WifiDirectService.local_searching);
    }
}
