/*
 * View click listener that dismisses the dialog it was constructed with, so one instance serves
 * any view it is set on.
 */
package app.pixel.effect.editor.handlers;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
