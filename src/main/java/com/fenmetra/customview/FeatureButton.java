/*
 * A TextView subclass drawn as a button with rounded corners and a solid fill, which shrinks
 * slightly while touched. The constructor may attach the touch handler, depending on
 * OemCalls.state(), and stores a default color name. onDraw turns that name into the background
 * and also sets the text color, centering and margins. onMeasure passes through setSize, which may
 * force a height of 100. The static helpers take the button as an Object and cast it, and each is
 * gated by a state call.
 */
package com.fenmetra.customview;

import android.annotation.SuppressLint;
import android.arch.lifecycle.stringutil.StringUtilFlags;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmetra.feature.model.ModelCalls;

import mirrorb.android.app.servertransaction.TransactionCalls;
import mirrorb.android.app.usage.UsageCalls;
import mirrorb.android.hardware.location.LocationValues;
import mirrorb.android.hardware.usb.UsbCalls;
import mirrorb.com.android.internal.policy.PolicyCalls;
import mirrorb.oem.OemCalls;

@SuppressLint("ClickableViewAccessibility")
public class FeatureButton extends TextView {

    /**
     * Passed to Color.parseColor in onDraw; it starts from the decoded default and changes only
     * through setColor.
     */
    private String colorName;

    public FeatureButton(Context context) {
        this(context, null);
    }

    public FeatureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch listener is attached before colorName is assigned, and only when
        // OemCalls.state() is positive.
        animateInit(this);
        String encodedColor = TransactionCalls.encodedDefaultColor();
        colorName = ModelCalls.decode(encodedColor);
    }

    private void init() {
        setOnTouchListener((view, event) -> handleTouch(this, view, event));
    }

    // Shrinks the button while pressed and restores it on release.
    private boolean animateTouch(View view, MotionEvent motionEvent) {
        long animDuration = 100L;
        // Any other action, such as ACTION_MOVE or ACTION_CANCEL, is consumed without changing the
        // scale.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            float scale = 0.97F;
            animate().scaleX(scale).scaleY(scale).setDuration(animDuration).start();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            float scale2 = 1.0F;
            animate().scaleX(scale2).scaleY(scale2).setDuration(animDuration).start();
            view.performClick();
            return true;
        }
        return true;
    }

    public static void setSize(Object obj, int width, int height) {
        int feature = StringUtilFlags.value();
        // super.onMeasure has already recorded a size, so when the flag is positive that size
        // stands; otherwise a 720-wide spec yields 720×100.
        if (feature <= 0) {
            ((FeatureButton) obj).setMeasuredDimension(width, height);
        }
    }

    public static boolean handleTouch(Object obj, Object view, Object motionEvent) {
        int m = PolicyCalls.state();
        if (m < 0) {
            return ((FeatureButton) obj).animateTouch((View) view, (MotionEvent) motionEvent);
        }
        // Returning false lets the event fall through to the view's own touch handling.
        return false;
    }

    public static void animateInit(Object obj) {
        int e = OemCalls.state();
        if (e > 0) {
            ((FeatureButton) obj).init();
        }
    }

    public static String getColorName(Object obj) {
        int u = UsageCalls.state();
        if (u > 0) {
            return ((FeatureButton) obj).colorName;
        }
        // When UsageCalls.state() is zero or negative, callers get null instead of the stored
        // name.
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The array holds x/y radius pairs for the four corners, so all corners get a circular
        // 10px radius.
        float[] radii = new float[8];
        radii[0] = 10.0F;
        radii[1] = 10.0F;
        radii[2] = 10.0F;
        radii[3] = 10.0F;
        radii[4] = 10.0F;
        radii[5] = 10.0F;
        radii[6] = 10.0F;
        radii[7] = 10.0F;
        shape.setCornerRadii(radii);
        String color = getColorName(this);
        shape.setColor(Color.parseColor(color));
        setBackground(shape);
        String encodedTextColor = UsbCalls.encodedTextColor();
        setTextColor(Color.parseColor(ModelCalls.decode(encodedTextColor)));
        setGravity(Gravity.CENTER);
        // This cast requires the parent to be a LinearLayout; only the top and bottom margins are
        // set, to 5px each.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        params.setMargins(0, 5, 0, 5);
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setSize(this, width, 100);
    }

    public void setColor(String colorName) {
        if (TextUtils.isEmpty(colorName)) {
            return;
        }
        // String.matches must match the whole string, so a partial match is rejected and the
        // previous color is kept.
        boolean valid = colorName.matches(ModelCalls.decode(LocationValues.encodedColorFormat()));
        if (valid) {
            this.colorName = colorName;
        }
    }
}
