/*
 * Runs the app's Http calls, DownloadHttp, HomeDeviceItem and HelpActivity against a CloudStandIn
 * server, logging in with its TOKEN before each test and out after. Answer records which callback
 * fired, and the tests poll its flags. The envelope test moves through a good answer, an API
 * error, a request without a token and a stopped server, reading the latest toast each time. The
 * other tests download one URL twice, render a server row at two ages under UTC, and submit
 * feedback twice to show that uploads resume after a failure.
 */
package com.telbetro.smartchargepile.http;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import alnolin.lib.onecode.net.HttpCallBack;

import com.alibaba.fastjson.JSONObject;
import com.telbetro.smartchargepile.AppHost;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.ServerJobsTest;
import com.telbetro.smartchargepile.activity.HelpActivity;
import com.telbetro.smartchargepile.item.HomeDeviceItem;
import com.telbetro.smartchargepile.module.ChargePileBase;
import com.telbetro.smartchargepile.module.ChargePileS;
import com.telbetro.smartchargepile.module.User;
import com.telbetro.smartchargepile.util.SPUtil;

import cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the server side rests on: Http's envelope (success, API error, network failure), the
 * online / offline rule of Home's server rows, HelpActivity's photo uploads (in order, stopped
 * by a failed one), and DownloadHttp's cache file.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {
    private final AppHost host = new AppHost();
    /**
     * Set before each test; a test that stops it itself sets it to null so tearDown skips it.
     */
    private CloudStandIn cloud;

    /** What a request's callback got. */
    static class Answer<T> extends HttpCallBack<T> {
        T data;
        boolean success, failed;

        @Override
        public void onSuccess(T data) {
            super.onSuccess(data);
            this.data = data;
            success = true;
        }

        @Override
        public void onCache(T data) {
            super.onCache(data);
            this.data = data;
            // In these tests API and network errors both arrive here, so this path marks failure.
            failed = true;
        }
    }

    @Before
    public void logIn() throws Exception {
        // The server starts before the user is saved, so each test begins logged in with a token
        // the server accepts.
        cloud = CloudStandIn.start();
        User user = new User();
        user.setToken(CloudStandIn.TOKEN);
        SPUtil.get().saveLoginUser(user);
    }

    @After
    public void tearDown() {
        if (cloud != null) {
            cloud.stop();
        }
        // Clears the login so that the next test's saved user is the only one.
        SPUtil.get().saveLoginUser(null);
    }

    @Test
    public void theEnvelopesCodeGivesTheDataOrTheServersMessageAndNoServerIsANetworkError() throws Exception {
        Answer<JSONObject> cards = new Answer<>();
        // A good answer reaches onSuccess with the payload, here holding three id tags.
        Http.pullAuthList(1, 1, 0, null, cards);
        host.waitFor(() -> cards.success, 5000);
        assertEquals(3, cards.data.getJSONArray("idTagInfoList").size());

        Answer<Boolean> rename = new Answer<>();
        // An unknown serial makes the server answer with an error: the callback gets null data and
        // the server's message is toasted.
        Http.renameChargingPile("SCP999999", "Shed", null, rename);
        host.waitFor(() -> rename.failed, 5000);
        assertNull(rename.data);
        assertEquals("No such pile in this account", ShadowToast.getTextOfLatestToast());

        // logged out, no token goes with the request
        SPUtil.get().saveLoginUser(null);
        Answer<String> piles = new Answer<>();
        Http.deviceList(null, piles);
        host.waitFor(() -> piles.failed, 5000);
        assertEquals("Please log in", ShadowToast.getTextOfLatestToast());

        // With no server, the toast is the app's own http_msg_net_error text rather than a server
        // message.
        cloud.stop();
        cloud = null;
        Answer<String> none = new Answer<>();
        Http.deviceList(null, none);
        host.waitFor(() -> none.failed, 5000);
        assertNull(none.data);
        assertEquals(host.app.getString(R.string.http_msg_net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadIsCachedInTheCacheFolderAndReDownFetchesItAgain() throws Exception {
        // cloud.files maps each URL to the bytes served for it.
        String url = "http://127.0.0.1:" + CloudStandIn.PORT + "/files/voice";
        List<File> got = new ArrayList<>();
        // The listener gets the downloaded file and the URL; only the file is kept.
        DownloadHttp download = new DownloadHttp((file, netUrl) -> got.add(file));
        for (String body : new String[]{"one", "two"}) {
            // Changing the served body between rounds shows that, with true as the third argument,
            // the second call downloads again and does not return the first file.
            cloud.files.put(url, body.getBytes(StandardCharsets.UTF_8));
            download.download(url, null, true);
            host.waitFor(() -> got.size() == 1, 5000);
            // Emptying the list makes the next round's wait depend on a new callback.
            File file = got.remove(0);
            assertEquals(host.app.getCacheDir(), file.getParentFile());
            assertEquals(body, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aServerPileIsOfflineOnceItsLastUpdateIsOver15MinutesOld() {
        // The previous default zone is restored in finally so that other tests keep it.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // A plain Activity serves as both context arguments of the row.
            Activity activity = Robolectric.setupActivity(Activity.class);
            HomeDeviceItem row = new HomeDeviceItem(activity, activity);
            ChargePileS pile = new ChargePileS();
            pile.setChargePointSerialNumber("SCP100009");
            pile.setChargePointModel("Standard@16A");
            pile.setFirmwareVersion("2.0.1");
            List<String> seen = new ArrayList<>();
            for (int minutes : new int[]{14, 16}) {
                // Update time is a string of epoch milliseconds; 14 minutes is under the 15-minute
                // limit and 16 is over it, and 60000L keeps the product a long.
                pile.setUpdateTime(String.valueOf(System.currentTimeMillis() - minutes * 60000L));
                // The same row is bound again for each age, and its name and network status texts
                // are read.
                row.initView(new ChargePileBase(pile), 0);
                seen.add(((TextView) row.itemView.findViewById(R.id.item_name)).getText() + " "
                        + ((TextView) row.itemView.findViewById(R.id.item_status_net)).getText());
            }
            // The online state shows both as a suffix on the serial and in the network line.
            assertEquals(Arrays.asList("SCP100009 (online) Network: Online", "SCP100009 (offline) Network: Offline"), seen);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void photosUploadInOrderAndAFailedUploadStopsBeforeTheFeedback() throws Exception {
        Activity help = Robolectric.setupActivity(HelpActivity.class);
        // The second photo is empty so that its upload is refused; its file is kept to rewrite
        // later.
        File second = ServerJobsTest.photo(help, "2.jpg", "");
        for (File photo : new File[]{ServerJobsTest.photo(help, "1.jpg", "one"), second, ServerJobsTest.photo(help, "3.jpg", "three")}) {
            // Picked in the order 1, 2, 3, which is the order the uploads must follow.
            ServerJobsTest.pickPhoto(help, photo);
        }
        ((EditText) help.findViewById(R.id.edit_txt)).setText("Three photos");
        help.findViewById(R.id.comm_submit).performClick();
        // the stand-in refuses the empty second file
        host.waitFor(() -> help.getString(R.string.operation_failed).equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Lets work after the failure run, so the checks see that only the first photo arrived and
        // no feedback was sent.
        Thread.sleep(300);
        host.idle();
        assertEquals(1, cloud.files.size());
        assertTrue(cloud.feedback.isEmpty());

        // sent again once the photo is mended: the one already uploaded is not sent again
        Files.write(second.toPath(), "two".getBytes(StandardCharsets.UTF_8));
        help.findViewById(R.id.comm_submit).performClick();
        // The activity finishing marks the feedback as sent.
        host.waitFor(help::isFinishing, 5000);
        List<String> contents = new ArrayList<>();
        // The expected list holds "one" only once, so the first photo was not stored twice.
        for (byte[] file : cloud.files.values()) {
            contents.add(new String(file, StandardCharsets.UTF_8));
        }
        assertEquals(Arrays.asList("one", "two", "three"), contents);
        // The feedback's images list must equal the stored file keys, in the same order.
        assertEquals(new ArrayList<>(cloud.files.keySet()), cloud.feedback.get(0).get("images"));
    }
}
