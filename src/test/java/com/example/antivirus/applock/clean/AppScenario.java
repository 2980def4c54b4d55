package com.example.antivirus.applock.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.antivirus.applock.clean.activities.MainActivity;
import com.example.antivirus.applock.clean.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: launches the launcher activity the way the system does, lets it reach
 * its first screen, prints the texts on that screen and writes target/screenshots/app.png
 * (-Dapp.screenshot=path picks another file). Not a *Test, so the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppScenario {

    @Test
    public void startApp() throws Exception {
        // The cloud virus lookup answers from the stand-in server on this machine (stubs/, security).
        vincent.server.LookupServer lookup = new vincent.server.LookupServer(0, java.nio.file.Paths.get("stubs/data/vincent/known-bad-hashes.txt")).start();
        System.setProperty("vincent.server.url", lookup.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName());
        printTexts(splash.getWindow().getDecorView(), "  ");
        Activity screen = splash;

        // the splash goes on by itself (7 s without an ad, 8 s countdown with one)
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            System.out.println("== next: " + next.getComponent().getClassName());
            try {
                screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                System.out.println("== " + screen.getClass().getSimpleName());
                printTexts(screen.getWindow().getDecorView(), "  ");
                // the first run's START button leads on to the home pager
                View start = screen.findViewById(com.antivirusmaster.oneboostcleaner.R.id.start_view);
                if (start != null && start.getVisibility() == View.VISIBLE) {
                    start.performClick();
                    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                    // the first run shows the accessibility disclosure before the home; SKIP goes on
                    View skip = screen.findViewById(com.antivirusmaster.oneboostcleaner.R.id.cancel_button);
                    if (skip != null) {
                        System.out.println("== accessibility disclosure");
                        printTexts(screen.getWindow().getDecorView(), "  ");
                        skip.performClick();
                        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                    }
                    System.out.println("== home");
                    printTexts(screen.getWindow().getDecorView(), "  ");
                }
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                System.out.println("== main screen not reachable yet: " + cause);
                screen = splash;
            }
        }
        screenshot(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    private static void screenshot(View root) throws Exception {
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.screenshot", "target/screenshots/app.png"));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== screenshot: " + out.getPath());
    }
}
