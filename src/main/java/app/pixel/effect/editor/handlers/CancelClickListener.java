/*
 * Dialog button listener that only cancels the dialog it belongs to; the activity passed to the
 * constructor is not stored.
 */
package app.pixel.effect.editor.handlers;

import android.content.DialogInterface;

import com.zenlavo.pixel.effect.PixelActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(PixelActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
