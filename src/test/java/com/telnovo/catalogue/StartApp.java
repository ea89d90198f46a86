/*
 * Finds the app's launcher activity through the package manager and starts it with Screens.start.
 * It prints each visible non-empty text in the screen's view tree and saves a PNG of the drawn
 * window. Native graphics mode makes drawing to the Canvas produce real pixels for the picture.
 */
package com.telnovo.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The host's part of the start command (see README): starts the launcher activity that the manifest names,
 * prints the texts of its screen and writes a picture of it to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setPackage limits the query to this app; the first match is used, and an empty list
        // makes get(0) throw IndexOutOfBoundsException.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        // Setting the class name makes the intent explicit, which Screens.start(Intent) needs
        // because it loads the class named by getComponent().
        launcher.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = Screens.start(launcher);
        System.out.println("Launcher: " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Screens.start made the activity visible, so the decor view has been laid out with a
        // nonzero size; createBitmap throws for a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; the target folder must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/first-screen.png");
    }

    /**
     * Pre-order depth-first walk; a view that is not VISIBLE skips its whole subtree, so texts
     * inside a hidden group are never printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
