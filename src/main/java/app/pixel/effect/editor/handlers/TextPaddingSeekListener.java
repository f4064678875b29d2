/*
 * Applies seek bar progress as equal padding on all four sides of the activity's tvText view on
 * each change; the start and stop callbacks do nothing.
 */
package app.pixel.effect.editor.handlers;

import android.widget.SeekBar;

import com.zenlavo.pixel.effect.ImageEditorActivity;

public class TextPaddingSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ImageEditorActivity activity;

    public TextPaddingSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setPadding takes pixels, so progress 12 pads each side by 12 px whatever the screen
        // density.
        activity.tvText.setPadding(progress, progress, progress, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
