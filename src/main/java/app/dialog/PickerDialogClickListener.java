/*
 * Turns a click in an item-list dialog into an image request. Index 0 asks RxImagePicker for a
 * gallery image, and any other value asks for a camera photo. The emitted Uri is handed to the
 * matching crop listener, which opens uCrop on the same activity.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

public final class PickerDialogClickListener
        implements DialogInterface.OnClickListener {

    public final AppDialogManager dialogs;
    public final AppCompatActivity activity;


    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        AppDialogManager dialogManager = this.dialogs;
        AppCompatActivity galleryActivity = this.activity;
        // Example: which = 0 picks the gallery; 1, or a button constant such as BUTTON_POSITIVE
        // (-1), falls into the camera branch.
        if (n == 0) {
            RxImagePicker.with(galleryActivity.getSupportFragmentManager()).requestImage(Sources.GALLERY).subscribe(new GalleryCropListener(dialogManager, galleryActivity));

        } else {
            RxImagePicker.with(galleryActivity.getSupportFragmentManager()).requestImage(Sources.CAMERA).subscribe(new CameraCropListener(dialogManager, galleryActivity));

        }
    }

    public PickerDialogClickListener(AppDialogManager dialogs, AppCompatActivity activity) {
        this.dialogs = dialogs;
        this.activity = activity;
    }
}
