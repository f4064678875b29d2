/*
 * Takes the image Uri that an RxJava stream emits and launches the uCrop screen on the stored
 * activity. The crop is written to destination.jpg in the app cache directory, and an exception
 * thrown while starting is printed rather than rethrown.
 */
package app.dialog;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;

public class CameraCropListener
        implements Consumer {

    public final AppCompatActivity activity;

    @Override
    public void accept(Object o) {
        Uri uri = (Uri) o;
        try {
            // Every crop targets the same cache file name, so each new result overwrites the one
            // before.
            UCrop.of(uri, Uri.fromFile(
                    new File(activity.getCacheDir(), "destination.jpg")))
                    .start(activity);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public CameraCropListener(AppDialogManager dialogManager, AppCompatActivity activity) {
        this.activity = activity;
    }
}
