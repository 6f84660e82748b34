/*
 * Builds MainActivity through its whole start and lets the main looper finish its queued work. It
 * then walks the visible rows of the main list and prints each title and content, marking a
 * selected row with "> ".
 */
package com.calvemex.feelworld;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.feelworld.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * Starts the app as the launcher does: MainActivity from the manifest, in Robolectric. Prints the
 * texts the screen shows and, when Robolectric renders natively (scripts/start.sh asks for it on
 * x86_64), saves the screen as target/screenshots/main.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks still queued on the main looper, so the adapter count and the rows
        // reflect their results rather than the state right after setup.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getBinding().recyclerView;
        System.out.println("Texts on the main screen: " + activity.getTextAdapter().getCount());
        // Only rows the RecyclerView has laid out as children are printed, so the count above can
        // exceed the number of lines below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println((row.isSelected() ? "> " : "  ") + ((TextView) row.findViewById(R.id.tvTitle)).getText()
                    + ": " + ((TextView) row.findViewById(R.id.tvContent)).getText());
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/main.png");
            // The result of mkdirs is ignored: it is also false when the folder already exists.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // Quality 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + png.getAbsolutePath());
        }
    }
}
