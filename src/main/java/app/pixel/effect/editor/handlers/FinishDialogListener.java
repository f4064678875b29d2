/*
 * Dialog button listener that cancels the dialog and then finishes the image editor activity, so
 * one confirming tap closes both the prompt and the editor screen.
 */
package app.pixel.effect.editor.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenlavo.pixel.effect.ImageEditorActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final ImageEditorActivity activity;

    public FinishDialogListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity target = this.activity;
        dialog.cancel();
        target.finish();
    }
}
