/*
 * Delete button for one file row that shows a yes/no dialog built on the adapter's activity. On
 * yes it deletes the file at index, asks for a media rescan of its path using the separately
 * passed activity, reloads the list and closes the dialog; on No it only closes the dialog.
 */
package app.pixel.effect.editor.handlers;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenlavo.pixel.effect.MyFileActivity;

public class DeleteItemClick implements View.OnClickListener {
    public final MyFileActivity.FileAdapter owner;
    /**
     * Position in fileItems, captured when the listener is created.
     */
    public final int index;
    public final MyFileActivity activity;

    public DeleteItemClick(MyFileActivity.FileAdapter owner, int index, MyFileActivity activity) {
        this.owner = owner;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.activity);
        // dialog title and message
        alertDialog.setTitle("Alert!!");
        alertDialog.setMessage("Are you sure to delete image ?");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The item is looked up by index when yes is pressed, not when the delete
                    // button was tapped.
                    owner.activity.fileItems.get(index).file.delete();
                    MediaScannerConnection.scanFile(activity, new String[]{owner.activity.fileItems.get(index).file.toString()}, null, null);
                    owner.activity.loadFiles();
                    dialog.dismiss();
                } catch (Exception e) {
                    // A failure is only logged, so the dialog stays open and the list is not
                    // reloaded.
                    e.printStackTrace();
                }
            }
        };
        alertDialog.setPositiveButton("yes", listener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        alertDialog.setNegativeButton("No", cancelListener);
        alertDialog.show();
    }
}
