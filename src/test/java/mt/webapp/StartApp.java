/*
 * Launches MainActivity with a launcher intent through Robolectric's full lifecycle, prints what
 * its current WebView last loaded, and draws the whole window to a PNG file. The qualifier fixes a
 * 360 by 640 dp mdpi screen so the picture has a known size, and native graphics mode makes draw
 * produce real pixels.
 */
package mt.webapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/** The README's start (not a test): launches MainActivity as Android does, prints what its WebView loads, draws the window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start, resume and visible, so the decor view is measured and laid out
        // before drawing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowWebView web = shadowOf(activity.currentWebView);
        ShadowWebView.LoadDataWithBaseURL data = web.getLastLoadDataWithBaseURL();
        System.out.println("loaded URL: " + web.getLastLoadedUrl());
        // data is null when nothing was loaded as data, so only the URL line is printed then.
        if (data != null) {
            System.out.println("loaded page: baseUrl=" + data.baseUrl + " mimeType=" + data.mimeType + " data=[" + data.data + "]");
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist under the working directory; quality 100 has no
        // effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window drawn to target/start.png");
    }
}
