/*
 * Shared stateless dialog button listener that cancels whichever dialog it fires on, so the one
 * static instance can serve any number of dialogs.
 */
package app.pixel.effect.editor.handlers;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
