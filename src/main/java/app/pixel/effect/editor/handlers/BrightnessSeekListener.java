package app.pixel.effect.editor.handlers;

import android.widget.SeekBar;

import com.zenlavo.pixel.effect.PixelActivity;

/**
 * Runs the brightness pass when the user lets go of the seek bar, not while dragging.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PixelActivity activity;

    public BrightnessSeekListener(PixelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Inverted scale: progress 100 gives 0 and progress 0 gives 100.
        activity.brightness = 100 - seekBar.getProgress();
        activity.new BrightnessTask().execute(activity.brightness);
    }
}
