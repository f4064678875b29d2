/*
 * Maps seek bar progress onto the alpha of the activity's imgBgblur view on every change; the
 * touch start and stop callbacks do nothing.
 */
package app.pixel.effect.editor.handlers;

import android.widget.SeekBar;

import com.zenlavo.pixel.effect.ImageEditorActivity;

public class BlurAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ImageEditorActivity activity;

    public BlurAlphaSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Each step adds 25 to the alpha, so progress 4 gives 100 and progress 10 gives 250.
        activity.imgBgblur.setAlpha(progress * 25);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
