/*
 * Maps a 0–100 transparency bar onto text alpha, from 255 at 0 down to 0 at 100, linear in
 * between: progress 40 gives 255 − (int)(0.4 × 255) = 255 − 102 = 153. fromUser is ignored, so
 * changes made in code apply too.
 */
package app.pixel.effect.editor.handlers;

import android.widget.SeekBar;

import com.zenlavo.pixel.effect.ImageEditorActivity;

public class ColorAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditorActivity activity;

    public ColorAlphaSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (progress == 100) {
            activity.applyTextAlpha(0);
        } else if (progress == 0) {
            activity.applyTextAlpha(255);
        } else {
            activity.applyTextAlpha(255 - ((int) ((progress / 100f) * 255f)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
