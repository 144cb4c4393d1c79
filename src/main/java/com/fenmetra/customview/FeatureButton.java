package com.fenmetra.customview;

import android.annotation.SuppressLint;
import android.app._u6e2u6e4u6e4u6e2;
import android.arch.lifecycle.stringutil._u6e4u6e6u6e4u6e3;
import android.content.Context;
import android.content._u6e8u6e1u6e6u6df;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.net.u6e6u6e3u6e3u6e0;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmetra.core.graphics.drawable.ShapeCalls;
import com.fenmetra.core.utils.DrawableCalls;
import com.fenmetra.feature.support.ColorCalls;
import com.fenmetra.feature.view.ViewCalls;
import com.fenmetra.feature.model.ModelCalls;

import mirrorb.MirrorCalls;
import mirrorb.android.app.servertransaction.TransactionCalls;
import mirrorb.android.app.usage.UsageCalls;
import mirrorb.android.hardware.location.LocationCalls;
import mirrorb.android.hardware.location.LocationValues;
import mirrorb.android.hardware.usb.UsbCalls;
import mirrorb.android.os.OsCalls;
import mirrorb.android.renderscript.RenderScriptCalls;
import mirrorb.android.security.net.config.NetConfigCalls;
import mirrorb.android.service.persistentdata.PersistentDataCalls;
import mirrorb.com.android.internal.policy.PolicyCalls;
import mirrorb.java.lang.LangCalls;
import mirrorb.java.lang.ActionCalls;
import mirrorb.oem.OemCalls;

@SuppressLint("ClickableViewAccessibility")
public class FeatureButton extends TextView {

    private String colorName;

    public FeatureButton(Context context) {
        this(context, null);
    }

    public FeatureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before colorName is assigned; the touch listener is installed only when
        // OemCalls.state() is positive.
        animateInit(this);
        String encodedColor = TransactionCalls.encodedDefaultColor();
        colorName = ModelCalls.decode(encodedColor);
    }

    private void init() {
        TransactionCalls.setOnTouchListener(this,
                (view, event) -> handleTouch(this, view, event));
    }

    // Shrinks the button while pressed and restores it on release.
    private boolean animateTouch(View view, MotionEvent motionEvent) {
        long animDuration = 100L;
        int action = ActionCalls.getAction(motionEvent);
        // Every action returns true, so the view keeps receiving the gesture and ACTION_UP arrives
        // after ACTION_DOWN.
        if (action == MotionEvent.ACTION_DOWN) {
            ViewPropertyAnimator animator = _u6e2u6e4u6e4u6e2._ۢۦۧۨ(this);
            // Shrinks to 97% on both axes over 100 ms; release animates back to 1.0.
            float scale = 0.97F;
            LangCalls.start(u6e6u6e3u6e3u6e0._ۧ۟ۧۡ(NetConfigCalls.scaleY(PersistentDataCalls.scaleX(animator,
                    scale), scale), animDuration));
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            ViewPropertyAnimator animator2 = _u6e2u6e4u6e4u6e2._ۢۦۧۨ(this);
            float scale2 = 1.0F;
            LangCalls.start(u6e6u6e3u6e3u6e0._ۧ۟ۧۡ(NetConfigCalls.scaleY(PersistentDataCalls.scaleX(animator2,
                    scale2), scale2), animDuration));
            _u6e8u6e1u6e6u6df._ۢۡ۟ۨ(view);
            return true;
        }
        return true;
    }

    public static void setSize(Object obj, int width, int height) {
        int feature = _u6e4u6e6u6e4u6e3.ۥۧۤۤ();
        // Only when the flag is zero or negative is the fixed size applied; otherwise the size
        // from super.onMeasure stands.
        if (feature <= 0) {
            ((FeatureButton) obj).setMeasuredDimension(width, height);
        }
    }

    /**
     * Unless PolicyCalls.state() is negative this returns false, so the touch is not consumed and
     * no press animation runs.
     */
    public static boolean handleTouch(Object obj, Object view, Object motionEvent) {
        int m = PolicyCalls.state();
        if (m < 0) {
            return ((FeatureButton) obj).animateTouch((View) view, (MotionEvent) motionEvent);
        }
        return false;
    }

    public static void animateInit(Object obj) {
        int e = OemCalls.state();
        if (e > 0) {
            ((FeatureButton) obj).init();
        }
    }

    /**
     * Returns null when UsageCalls.state() is not positive, and onDraw parses that result
     * directly.
     */
    public static String getColorName(Object obj) {
        int u = UsageCalls.state();
        if (u > 0) {
            return ((FeatureButton) obj).colorName;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        GradientDrawable shape = new GradientDrawable();
        ShapeCalls.setShape(shape, 0);
        // GradientDrawable reads eight values, an x/y radius pair per corner, so 10 here rounds
        // all four corners equally.
        float[] radii = new float[8];
        radii[0] = 10.0F;
        radii[1] = 10.0F;
        radii[2] = 10.0F;
        radii[3] = 10.0F;
        radii[4] = 10.0F;
        radii[5] = 10.0F;
        radii[6] = 10.0F;
        radii[7] = 10.0F;
        DrawableCalls.setCornerRadii(shape, radii);
        String color = getColorName(this);
        int backgroundColor = ColorCalls.parseColor(color);
        ModelCalls.setColor(shape, backgroundColor);
        ViewCalls.setBackground(this, shape);
        String encodedTextColor = UsbCalls.encodedTextColor();
        int textColor = ColorCalls.parseColor(ModelCalls.decode(encodedTextColor));
        LocationCalls.setTextColor(this, textColor);
        MirrorCalls.setGravity(this, Gravity.CENTER);
        // The cast requires a LinearLayout parent; any other parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) OsCalls.getLayoutParams(this);
        RenderScriptCalls.setMargins(params, 0, 5, 0, 5);
        ViewCalls.setLayoutParams(this, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = LangCalls.getSize(widthMeasureSpec);
        // Height is fixed at 100 pixels; width is the size part of the parent's spec.
        setSize(this, width, 100);
    }

    public void setColor(String colorName) {
        // Null or empty names are ignored, and so is any name not matching the decoded format,
        // keeping the previous color.
        if (OsCalls.isEmpty(colorName)) {
            return;
        }
        boolean valid = ViewCalls.matches(colorName,
                ModelCalls.decode(LocationValues.encodedColorFormat()));
        if (valid) {
            this.colorName = colorName;
        }
    }
}
