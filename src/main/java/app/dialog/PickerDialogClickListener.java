package app.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Handles the picker choice: item 0 picks from the gallery, any other item uses the camera.
 */
public final class PickerDialogClickListener
        implements DialogInterface.OnClickListener {

    public final AppDialogManager dialogs;
    public final AppCompatActivity activity;


    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        AppDialogManager dialogManager = this.dialogs;
        AppCompatActivity galleryActivity = this.activity;
        // Both branches send the picked image into cropping through a listener that keeps the
        // activity.
        if (n == 0) {
            f.i.a.b_2.h(galleryActivity.getSupportFragmentManager()).g(f.i.a.c_2.GALLERY).f(new GalleryCropListener(dialogManager, galleryActivity));

        } else {
            f.i.a.b_2.h(galleryActivity.getSupportFragmentManager()).g(f.i.a.c_2.CAMERA).f(new CameraCropListener(dialogManager, galleryActivity));

        }
    }

    public PickerDialogClickListener(AppDialogManager dialogs, AppCompatActivity activity) {
        this.dialogs = dialogs;
        this.activity = activity;
    }
}
