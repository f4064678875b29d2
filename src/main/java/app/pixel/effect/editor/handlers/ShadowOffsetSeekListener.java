/*
 * Converts one seek bar position into a pair of shadow offsets on the activity, then calls
 * applyColor with the current textColor.
 */
package app.pixel.effect.editor.handlers;

import android.widget.SeekBar;

import com.zenlavo.pixel.effect.ImageEditorActivity;

public class ShadowOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ImageEditorActivity activity;

    public ShadowOffsetSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // each band of ten steps moves the shadow in a different direction
        if (progress < 10) {
            // 0 to 9 makes both offsets equally negative: 0 gives (-10, -10) and 9 gives (-1, -1).
            activity.shadowDx = (progress - 10);
            activity.shadowDy = (progress - 10);

        } else if (progress == 10 || progress == 20 || progress == 30) {
            activity.shadowDx = 0;
            activity.shadowDy = 0;
        } else if (progress < 20 && progress > 10) {
            // 11 to 19 sends x negative and y positive, so 15 gives (-5, 5).
            activity.shadowDx = (10 - progress);
            activity.shadowDy = (progress - 10);
        } else if (progress < 30 && progress > 20) {
            // 21 to 29 sends x positive and y negative, so 25 gives (5, -5).
            activity.shadowDx = (progress - 20);
            activity.shadowDy = (20 - progress);


        } else {
            // 31 and above makes both positive, so 35 gives (5, 5); how far this reaches depends
            // on the bar's maximum.
            activity.shadowDx = (progress - 30);

            activity.shadowDy = (progress - 30);

        }
        activity.applyColor(activity.textColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
