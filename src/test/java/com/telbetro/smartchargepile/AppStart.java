package com.telbetro.smartchargepile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telbetro.smartchargepile.module.User;
import com.telbetro.smartchargepile.util.SPUtil;

import cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import update.UpdateStandIn;

/**
 * The start command (README): not a test. Starts the charge-pile stand-in on the pile side, the
 * cloud and update stand-ins where the settings point (the update one with the app's own release,
 * so no upgrade shows), with -Dstart.login stores the login user as the sign-in would, launches the app as Android would (AppHost: the manifest's launcher with the service bound and
 * started), runs it while the search and the pile's first messages come in, then prints the rows
 * of Home's list and leaves a screenshot of the screen in target/home.png.
 * Run with: mvn -q test -Dtest=AppStart [-Dstart.seconds=N] [-Dstart.login]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        CloudStandIn cloud = CloudStandIn.start();
        UpdateStandIn update = UpdateStandIn.start(10707237, "10707237");
        try {
            // Any value, even an empty one, turns the login on.
            if (System.getProperty("start.login") != null) {
                User user = new User();
                user.setToken(CloudStandIn.TOKEN);
                SPUtil.get().saveLoginUser(user);
            }
            host.startPile();
            Activity home = host.launch();
            // Real time, 8 s unless set otherwise. The main looper doesn't run during the sleep,
            // so what the service posts meanwhile waits in its queue.
            Thread.sleep(Long.getLong("start.seconds", 8) * 1000);
            // A condition that always holds: runs the looper once to deliver what queued up during
            // the sleep.
            host.waitFor(() -> true, 2000);
            View screen = home.getWindow().getDecorView();
            // 720x1280 px is 360x640 dp at xhdpi's factor of 2, the size given in @Config.
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home's list:");
            for (String row : AppHost.rows(home)) {
                System.out.println("  " + row);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            host.close();
            update.stop();
            cloud.stop();
        }
    }
}
