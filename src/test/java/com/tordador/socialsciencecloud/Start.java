/*
 * Runs the app's launcher activity once from a main method. main hands the nested App class to
 * JUnitCore so that SscTestRunner sets up Robolectric, prints each failure's trace, and exits with
 * 0 only on success. App.run resolves the launch intent from the package manager, then builds and
 * sets up that activity. It lays the window out at 1080 by 1920, draws it into a bitmap saved as
 * target/start.png, and prints the visible texts depth first.
 */
package com.tordador.socialsciencecloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): runs the app the way its host does, under Robolectric against the
 * server stand-in, saves a screenshot of the launcher screen and prints its texts. Not a test.
 */
public class Start {

    public static void main(String[] args) {
        // Set before the run begins so that Robolectric sees it when it sets up.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(App.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(SscTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class App {
        @Test
        public void run() throws Exception {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            SscTestRunner.waitFor(() -> true);
            View root = activity.getWindow().getDecorView();
            // Exact specs force the full 1080 by 1920 size regardless of content, matching the
            // bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Throws if the target directory does not exist; the exception fails the run, and main
            // prints its trace.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(activity.getClass().getSimpleName() + " -> target/start.png");
            print(root);
        }

        private static void print(View view) {
            // An invisible or gone view is skipped along with all of its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // Empty text falls back to the hint; a missing hint becomes "null" through string
                // concatenation, which the next check drops.
                String shown = text.getText().length() > 0 ? text.getText().toString() : "" + text.getHint();
                if (!shown.isEmpty() && !"null".equals(shown)) {
                    System.out.println(shown);
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
