/*
 * Moves and scales the view it is attached to. One finger adds the change in raw screen position
 * to translationX/Y. A second finger switches to pinch scaling. The fields carry gesture state
 * from one event to the next, so one instance should serve one view at a time. Every event is
 * consumed.
 */
package app.pixel.effect.editor.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the touched view, two fingers pinch-scale it.
 */
public class TouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;
    public boolean dragging;
    public float startSpan;
    public float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because view-relative ones shift as the view
                // itself moves under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // event coordinates are the view's own, so spans are taken times its scale
                startSpan = span(event) * view.getScaleX();
                startScale = view.getScaleX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // startSpan is still 0 if no second finger has gone down yet, and this check
                    // keeps it from being a divisor.
                    if (startSpan > 0) {
                        // Multiplying by the current scale turns the span into screen distance, so
                        // the result does not feed back. Example: startScale 1 with a start span
                        // of 200 px; fingers 300 units apart at scale 1 give 1.5, and the same
                        // fingers at scale 1.5 measure 200 units, which still gives 1.5.
                        float scale = startScale * span(event) * view.getScaleX() / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    // after a pinch the remaining finger first only takes its position
                    if (dragging) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    dragging = true;
                }
                break;
        }
        return true;
    }

    /**
     * Distance between pointers 0 and 1 in the view's coordinates; it needs at least two pointers
     * in the event.
     */
    public static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
