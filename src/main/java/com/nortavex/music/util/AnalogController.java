/*
 * Draws the knob and maps touches to steps with one angle rule: step i sits at i × 270/19 − 135
 * degrees clockwise from straight up. stepAt inverts that rule for a touch point, setProgress
 * clamps the value and redraws, and onDraw lights every tick up to progress and points the
 * indicator at it.
 */
package com.nortavex.music.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rotary knob with steps 0..19 over a 270 degree sweep, from lower left (0) round the top to lower
 * right (19). A turn by touch moves it to the step under the finger and tells the listener the new
 * step and this view's id; setProgress moves it without telling anyone.
 */
public class AnalogController extends View {

    /**
     * Twenty steps, 0 to 19, so neighbouring ticks are 270/19 degrees apart, about 14.2 degrees.
     */
    private static final int MAX_PROGRESS = 19;
    private static final float SWEEP = 270f;

    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only setProgress writes this field, so it always stays within 0..19.
     */
    private int progress;
    private int progressColor = Color.parseColor("#2E7D9A");
    private final int stepOffColor = Color.parseColor("#9E9E9E");
    private boolean touchable = true;
    /**
     * May be null, in which case touch changes notify no one.
     */
    private OnProgressChangedListener listener;

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, int viewId);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        knobPaint.setColor(Color.parseColor("#424242"));
        indicatorPaint.setColor(Color.WHITE);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        stepPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 25 becomes 19 and -3 becomes 0.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /**
     * An untouchable knob ignores touches and is drawn dimmed.
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
        setAlpha(touchable ? 1f : 0.4f);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event go elsewhere, so a disabled knob neither turns nor keeps
        // the gesture.
        if (!touchable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking over the drag in the middle of a turn.
                getParent().requestDisallowInterceptTouchEvent(true);
                int step = stepAt(event.getX(), event.getY());
                // The listener fires only when the step actually changes; a touch inside the
                // current step reports nothing.
                if (step != progress) {
                    setProgress(step);
                    if (listener != null) {
                        listener.onProgressChanged(progress, getId());
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Angle of the point, clockwise from straight up, mapped onto the sweep; points in the gap at
     * the bottom go to the nearer end.
     */
    private int stepAt(float x, float y) {
        // atan2 of the horizontal offset and the distance above centre gives degrees clockwise
        // from up: straight up is 0, right is 90, left is -90 and straight down is 180.
        double angle = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        // Shifting by 135 puts the lower-left end at 0 and the lower-right end at 270; for
        // example, a point at 160 degrees gives 295, which is clamped to 270.
        double fromStart = Math.max(0, Math.min(SWEEP, angle + SWEEP / 2));
        // A point to the right (90 degrees) gives 225/270 × 19 ≈ 15.8, so step 16; straight up
        // gives 9.5, which rounds to 10.
        return (int) Math.round(fromStart / SWEEP * MAX_PROGRESS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float knobRadius = radius * 0.7f;
        canvas.drawCircle(cx, cy, knobRadius, knobPaint);

        stepPaint.setStrokeWidth(radius * 0.06f);
        for (int i = 0; i <= MAX_PROGRESS; i++) {
            // Uses the same angle rule as stepAt, with tick 0 at -135 degrees and tick 19 at 135;
            // y subtracts the cosine because screen y grows downward.
            double a = Math.toRadians(i * SWEEP / MAX_PROGRESS - SWEEP / 2);
            float sin = (float) Math.sin(a);
            float cos = (float) Math.cos(a);
            // Ticks 0 through progress are lit, so progress 0 still lights one tick.
            stepPaint.setColor(i <= progress ? progressColor : stepOffColor);
            canvas.drawLine(cx + sin * radius * 0.8f, cy - cos * radius * 0.8f,
                    cx + sin * radius * 0.95f, cy - cos * radius * 0.95f, stepPaint);
        }

        // The indicator runs from 30% to 85% of the knob radius, inside the ticks, which span 80%
        // to 95% of the outer radius.
        double a = Math.toRadians(progress * SWEEP / MAX_PROGRESS - SWEEP / 2);
        indicatorPaint.setStrokeWidth(radius * 0.08f);
        canvas.drawLine(cx + (float) Math.sin(a) * knobRadius * 0.3f, cy - (float) Math.cos(a) * knobRadius * 0.3f,
                cx + (float) Math.sin(a) * knobRadius * 0.85f, cy - (float) Math.cos(a) * knobRadius * 0.85f,
                indicatorPaint);
    }
}
