/*
 * Starts the app by reading a saved rated flag into the AppDialogManager singleton and having that
 * manager load stickers and font names. It then moves .jpg files from a "Pixel Photo" folder at
 * the root of external storage into a folder of the same name under the public Pictures directory.
 * After each successful move it broadcasts a media scan for both the old and new paths. Finally it
 * posts SplashRunnable to run after a fixed delay.
 */
package com.zenlavo.pixel.effect;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlavo.pixel.shatteringeffect.R;

import app.pixel.effect.editor.handlers.SplashRunnable;
import app.dialog.AppDialogManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences sharedPreferences = getSharedPreferences("popupview", MODE_PRIVATE); // 0 - for private mode
        // The flag defaults to false when it has never been stored.
        AppDialogManager.getInstance().rated = sharedPreferences.getBoolean("ispopup", false);

        AppDialogManager.getInstance().loadStickers(this);
        AppDialogManager.getInstance().loadFontNames(this);

        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "Pixel Photo");
        if (file.exists()){
            File[] listFile = file.listFiles();
            // renameTo needs the destination folder to exist.
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pixel Photo").mkdirs();

            // listFiles returns null when the path is not a readable directory; an empty array
            // makes the loop below run zero times.
            if (listFile == null) {
                listFile = new File[0];
            }
            for (File newFile : listFile) {
                List<String> temp = Arrays.asList(newFile.getAbsolutePath().split("/"));
                // The last path segment is the file name, split on dots: "photo.jpg" gives photo
                // and jpg, and only a last part exactly equal to lowercase jpg is moved.
                List<String> temp2 = Arrays.asList(temp.get(temp.size() - 1).toString().split("\\."));
                if (temp2.get(temp2.size() - 1).equals("jpg")) {
                    File oldFile = newFile;

                    File newFile2 = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                            File.separator + "Pixel Photo" +
                            File.separator + temp.get(temp.size() - 1));
                    // If the rename fails, the file stays where it is and nothing is broadcast; on
                    // success both paths are scanned so the media index drops the old entry and
                    // adds the new one.
                    if (oldFile.renameTo(newFile2)) {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(oldFile)));
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile2)));
                    }
                }
            }
        }

        // SplashRunnable runs 3000 ms later on this thread's message queue.
        new Handler().postDelayed(new SplashRunnable(this), 3000);
    }
}
