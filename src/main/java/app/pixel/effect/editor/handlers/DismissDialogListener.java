/*
 * Dialog button listener that only dismisses the dialog it fires on; the activity passed to the
 * constructor is neither stored nor used.
 */
package app.pixel.effect.editor.handlers;

import android.content.DialogInterface;

import com.zenlavo.pixel.effect.MyFileActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(MyFileActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
