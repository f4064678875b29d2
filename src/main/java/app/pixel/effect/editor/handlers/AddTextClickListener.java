/*
 * Forwards a click from whatever view it is attached to into a programmatic click on the
 * activity's llAddText view, so both run the same handler.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;

import com.zenlavo.pixel.effect.ImageEditorActivity;

public class AddTextClickListener implements View.OnClickListener {

    public final ImageEditorActivity activity;

    public AddTextClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.llAddText.performClick();
    }
}
