/*
 * Robolectric tests of library views against a real Activity. They cover the title bar's back and
 * right actions, the slip switch telling user taps from code changes, AlertMsg reporting which
 * button was tapped, and the photo picker answering request 20 with a copy of the picked file.
 * Listeners append to the heard list, so the order of callbacks can be asserted at once.
 */
package alnolin.lib.onecode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import alnolin.lib.onecode.image.GetPhotoInfo;
import alnolin.lib.onecode.image.SystemSelectImage;
import alnolin.lib.onecode.view.AlertMsg;
import alnolin.lib.onecode.view.SlipBtView;
import alnolin.lib.onecode.view.TitleView;

import com.telbetro.smartchargepile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screens rely on in the library's views: the title bar's actions, the switch's
 * user/code changes, AlertMsg's buttons, and the photo pick answering request 20.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OneCodeViewsTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own resumed activity and
     * an empty heard list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    @Test
    public void titleViewReportsItsActionsAndBackFinishesWithoutListener() {
        TitleView title = new TitleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Home").addAttribute(R.attr.rightText, "Search").build());
        // With no listener set, back finishes the activity itself.
        title.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        title.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int i) {
                heard.add("action " + i);
            }
        });
        // Once a listener is set, back reports 1 and the right text, child 2, reports 2.
        title.getChildAt(0).performClick();
        title.getChildAt(2).performClick();
        assertEquals(Arrays.asList("action 1", "action 2"), heard);

        TitleView bare = new TitleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backShow, "false").build());
        // With backShow false and no rightText, both side children are gone.
        assertEquals(View.GONE, bare.getChildAt(0).getVisibility());
        assertEquals(View.GONE, bare.getChildAt(2).getVisibility());
    }

    @Test
    public void switchTellsUserTapsFromCodeChangesAndAlertMsgTellsItsButton() {
        SlipBtView slip = new SlipBtView(activity, null);
        slip.setSlipChangeListener(new SlipBtView.SlipChangeListener() {
            @Override
            public void onChange(boolean isOpen, boolean isCode) {
                heard.add(isOpen + " " + isCode);
            }
        });
        // A tap opens the switch and reports isCode false. close() from code reports isCode true.
        // A second close on the closed switch reports nothing, so exactly two entries arrive.
        slip.performClick();
        slip.close();
        slip.close();
        assertEquals(Arrays.asList("true false", "false true"), heard);
        assertFalse(slip.isOpen());

        AlertMsg.OnAlertMsgListener listener = new AlertMsg.OnAlertMsgListener() {
            @Override
            public boolean onClick(boolean isLeft) {
                heard.add("left " + isLeft);
                return true;
            }
        };
        for (int button : new int[]{R.id.onecode_alert_right, R.id.onecode_alert_left}) {
            // Each pass shows a new dialog and takes the newest, so the two taps never hit the
            // same dialog.
            new AlertMsg(activity, listener).setMsg("Delete?", "Cancel", "Sure").createShow();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // The switch's entries fill indices 0 and 1; the right button reports isLeft false, the
        // left true.
        assertEquals(Arrays.asList("left false", "left true"), heard.subList(2, 4));
    }

    @Test
    public void pickedImageIsCopiedAndAnsweredAsRequest20() throws Exception {
        GetPhotoInfo info = GetPhotoInfo.getDefualtInfo();
        info.selectPhotoStr = "Album";
        SystemSelectImage.start(activity, info);
        ShadowActivity.IntentForResult start = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started for a result under request code 20.
        assertEquals(20, start.requestCode);

        SystemSelectImage pick = Robolectric.buildActivity(SystemSelectImage.class, start.intent).setup().get();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the choice dialog carries the selectPhotoStr label.
        assertEquals("Album", choice.getListView().getAdapter().getItem(1));
        shadowOf(choice).clickOnItem(1);
        Intent get = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Returning a file Uri with RESULT_OK makes the picker copy the file and answer with the
        // copy's path in the data extra; the byte compare shows the content survived.
        shadowOf(pick).receiveResult(get, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        File copy = new File(shadowOf(pick).getResultIntent().getStringExtra("data"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        assertTrue(pick.isFinishing());
    }
}
