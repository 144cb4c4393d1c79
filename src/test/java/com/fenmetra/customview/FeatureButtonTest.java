/*
 * Robolectric tests for FeatureButton. A press scales it down, and a release restores it and fires
 * one click; it measures to a fixed height and paints its background in the colour that remains
 * after a sequence of setColor calls.
 */
package com.fenmetra.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureButtonTest {
    private FeatureButton button;

    @Before
    public void setUp() {
        LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());
        button = new FeatureButton(layout.getContext());
        layout.addView(button);
        // An exact 300 spec is given for both width and height, so the measured width must come
        // out as 300.
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        layout.measure(spec, spec);
    }

    private void touch(int action) {
        // The touch is at (5, 5), inside the button; idleFor then runs the main looper tasks due
        // within 500 ms, so any animation finishes before the checks.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void pressShrinksAndReleaseRestoresWithClick() {
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        touch(MotionEvent.ACTION_DOWN);
        // A press scales the button to 0.97 on both axes and must not click yet.
        assertEquals(0.97f, button.getScaleX(), 1e-4);
        assertEquals(0.97f, button.getScaleY(), 1e-4);
        assertEquals(0, clicks[0]);
        touch(MotionEvent.ACTION_UP);
        assertEquals(1f, button.getScaleX(), 1e-4);
        assertEquals(1f, button.getScaleY(), 1e-4);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void measuresFixedHeightAndDrawsBackgroundInColour() {
        // The height is 100 although the parent offered exactly 300, so the button sets its own
        // height while keeping the offered width.
        assertEquals(100, button.getMeasuredHeight());
        assertEquals(300, button.getMeasuredWidth());
        // After the later calls with red, an empty string and null, the stored name must still be
        // #FF112233.
        button.setColor("#FF112233");
        button.setColor("red");
        button.setColor("");
        button.setColor(null);
        assertEquals("#FF112233", FeatureButton.getColorName(button));
        // Drawing into a 300 by 100 bitmap runs the draw path before the background is inspected.
        button.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
        GradientDrawable background = (GradientDrawable) button.getBackground();
        // The background must be a GradientDrawable whose fill equals the stored colour.
        assertEquals(Color.parseColor("#FF112233"), background.getColor().getDefaultColor());
    }
}
