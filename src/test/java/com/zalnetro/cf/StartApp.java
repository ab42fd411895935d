package com.zalnetro.cf;

import static com.zalnetro.cf.AppTestSupport.texts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalnetro.cf.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app as its host does, against the backend replacement, and
 * shows the screen in front: its class and texts on stdout, and a PNG in target/start/.
 * With -Dlogin=account:password it logs in on the login screen, then starts the app again with the
 * saved login. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.setUpApp();
        System.out.println("backend replacement at " + System.getProperty("cf.server"));
        Activity front = AppTestSupport.waitAndFollow(AppTestSupport.launch().get()).get();
        show(front, "1-first-start");
        String login = System.getProperty("login", "");
        if (front instanceof LoginActivity && login.contains(":")) {
            front = AppTestSupport.loginAs(login.split(":", 2)[0], login.split(":", 2)[1]).get();
            show(front, "2-after-login");
            front = AppTestSupport.waitAndFollow(AppTestSupport.launch().get()).get();
            show(front, "3-second-start");
        }
    }

    private static void show(Activity a, String name) throws Exception {
        AppTestSupport.idleUntil(() -> false, 3000, null);
        View root = a.getWindow().getDecorView();
        System.out.println("== screen in front: " + a.getClass().getName());
        for (String t : texts(root)) {
            if (!t.trim().isEmpty()) {
                System.out.println("   " + t);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getAbsolutePath());
    }
}
