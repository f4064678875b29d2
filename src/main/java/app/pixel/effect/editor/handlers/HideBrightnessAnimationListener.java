/*
 * Animation listener that, once the animation finishes, hides the activity's lr_detail panel and
 * brightness seek bar; the start and repeat callbacks do nothing.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;
import android.view.animation.Animation;

import com.zenlavo.pixel.effect.PixelActivity;

public class HideBrightnessAnimationListener implements Animation.AnimationListener {
    public final PixelActivity activity;

    public HideBrightnessAnimationListener(PixelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the views' space in the layout, so the surrounding
        // views do not shift.
        activity.lr_detail.setVisibility(View.INVISIBLE);
        activity.seekBrightness.setVisibility(View.INVISIBLE);
    }
}
