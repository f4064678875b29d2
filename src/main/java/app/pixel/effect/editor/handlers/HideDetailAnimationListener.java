/*
 * When its animation ends, hides the activity's lr_detail panel, the Rvthumbnails list and the
 * brightness seek bar; the start and repeat callbacks are empty.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;
import android.view.animation.Animation;

import com.zenlavo.pixel.effect.PixelActivity;

public class HideDetailAnimationListener implements Animation.AnimationListener {

    public final PixelActivity activity;

    public HideDetailAnimationListener(PixelActivity activity) {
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
        // Hidden only at the end so they stay visible while the animation plays; INVISIBLE keeps
        // their layout space.
        activity.lr_detail.setVisibility(View.INVISIBLE);
        activity.Rvthumbnails.setVisibility(View.INVISIBLE);
        activity.seekBrightness.setVisibility(View.INVISIBLE);

    }
}
