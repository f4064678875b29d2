/*
 * Consumes the Uri of an image picked from the gallery and opens uCrop on the stored activity. The
 * crop goes to destination.jpg in its cache directory, and a failure to start is printed rather
 * than thrown.
 */
package app.dialog;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;

public class GalleryCropListener
        implements Consumer {

    public final AppCompatActivity activity;

    @Override
    public void accept(Object o) {
        Uri uri = (Uri) o;
        try {
            // The output name is fixed, so the camera and gallery paths both write and overwrite
            // one shared cache file.
            UCrop.of(uri, Uri.fromFile(
                    new File(activity.getCacheDir(), "destination.jpg")))
                    .start(activity);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public GalleryCropListener(AppDialogManager dialogManager, AppCompatActivity activity) {
        this.activity = activity;
    }
}
