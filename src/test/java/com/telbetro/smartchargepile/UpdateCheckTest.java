/*
 * Drives Home's start-up update check against an UpdateStandIn server that a test starts before
 * launch with a version code and name, then inspects the dialog Robolectric records. In the newer
 * case the test clicks the positive button and reads the next started Intent as the download. In
 * the older case it waits until the server has counted one check and then confirms that no dialog
 * appeared.
 */
package com.telbetro.smartchargepile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import update.UpdateStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * At start Home asks the update server (the stand-in, at the name the code gives) for the
 * latest release; one newer than the app's 10707237 shows the upgrade dialog, an older one none.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final AppHost host = new AppHost();
    /**
     * Stays null until a test starts it, so tearDown stops it only when it exists.
     */
    private UpdateStandIn server;

    @After
    public void tearDown() throws Exception {
        host.close();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aNewerReleaseShowsTheUpgradeDialogWithItsDownload() throws Exception {
        // Started before launch because Home asks for the release while starting.
        server = UpdateStandIn.start(10707238, "1.7.8");
        Activity home = host.launch();
        // The dialog does not exist right after launch, so the test waits for it, for up to 5000
        // ms.
        host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.upgrade_title), shadowOf(dialog).getTitle().toString());
        // The version name is appended directly to the upgrade_ctx text.
        assertEquals(home.getString(R.string.upgrade_ctx) + "1.7.8", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click's pending work so that the download Intent has been started before it is
        // read.
        host.idle();
        Intent download = host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://updates.example/smartapp/app-1.7.8.apk", download.getDataString());
    }

    @Test
    public void anOlderReleaseShowsNothing() throws Exception {
        server = UpdateStandIn.start(10707236, "1.7.6");
        host.launch();
        // An absent dialog can't be awaited, so the test waits for the single check, then sleeps
        // and idles so that a late dialog would already be showing.
        host.waitFor(() -> server.checks() == 1, 5000);
        Thread.sleep(200);
        host.idle();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
