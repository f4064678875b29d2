/*
 * Confirm handler that deletes every file marked selected in the file list activity and asks the
 * media scanner to rescan each deleted path. Once all items are processed it clears the list,
 * reloads it, runs back handling and dismisses the dialog.
 */
package app.pixel.effect.editor.handlers;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import com.zenlavo.pixel.effect.MyFileActivity;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MyFileActivity activity;

    public DeleteConfirmListener(MyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (int i = 0; i < activity.fileItems.size(); i++) {
            try {
                if (activity.fileItems.get(i).selected) {
                    activity.fileItems.get(i).file.delete();
                    MediaScannerConnection.scanFile(activity, new String[]{activity.fileItems.get(i).file.toString()}, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception on any item ends the handler at once: later items are not deleted
                // and the list is neither reloaded nor the dialog dismissed.
                return;
            }
        }
        activity.fileItems.clear();
        activity.loadFiles();
        activity.onBackPressed();
        dialog.dismiss();
    }
}
