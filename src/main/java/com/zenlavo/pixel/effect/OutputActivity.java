/*
 * Displays one finished image and lets the user save it to Pictures/Pixel Photo, share it, or pass
 * it to a Set As chooser. The image comes from the SharedImage singleton, either as an existing
 * file or as a bitmap. A non-null savedFile means a file already exists; it blocks a second save
 * and lets shares skip writing. Each share button sets shareRequested and checks write permission,
 * then shares savedFile or first writes a temporary JPEG, and sendToTarget picks the intent by a
 * type code. A denied permission brings up a dialog that can ask again.
 */
package com.zenlavo.pixel.effect;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlavo.pixel.shatteringeffect.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ads.nativead.BannerAdHelper;
import ads.nativead.InterstitialAdManager;
import app.dialog.AppDialogManager;
import app.dialog.SharedImage;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OutputActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    @BindView(R.id.Imgoutput)
    public ImageView Imgoutput;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    /**
     * Non-null once the image exists on disk, whether it came through SharedImage or was written
     * by saveImage; saveImage refuses to write again while it is set.
     */
    public File savedFile;
    /**
     * Loaded only when SharedImage has no file and null otherwise; the save and temporary-share
     * paths compress it.
     */
    public Bitmap bitmap;

    /**
     * Set by every share button and never cleared, so after the first share tap each onResume
     * shows the rating dialog.
     */
    public boolean shareRequested = false;
    public boolean actionStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        ButterKnife.bind(this);

        try {
            savedFile = SharedImage.getInstance().file;
            if (savedFile == null) {
                bitmap = SharedImage.getInstance().bitmap;
                Imgoutput.setImageBitmap(bitmap);
            } else {

                // Both caches are skipped so the file's current bytes are decoded, not an older
                // cached copy of the same path.
                Glide.with(this).load(savedFile).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(Imgoutput);
            }
            TvTitle.setText("Save Image");


        } catch (Exception e) {
            e.printStackTrace();
        }

        BannerAdHelper.BannerInstanceHolder.instance.loadBanner(this, null);
    }

    @OnClick(R.id.Imgback)
    void callonback() {


        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // finish runs only from the ad's close callback.
        InterstitialAdManager.Holder.instance.showInterstitial(this, new InterstitialAdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @OnClick(R.id.Slshare)
    void Imgshare() {


        shareRequested = true;
        // Without permission the tap only asks for it; the share does not run after a grant, so
        // the user has to tap again.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else if (savedFile != null) {
            // Type "1" makes sendToTarget open the generic share chooser.
            shareImage("1", savedFile);
        } else {
            saveTempAndShare("1");
        }


    }

    @OnClick(R.id.Slwallpaper)
    void setwallpaper() {


        shareRequested = true;
        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else if (savedFile != null) {
            // Type "7" opens the Set As chooser through ACTION_ATTACH_DATA.
            shareImage("7", savedFile);
        } else {
            saveTempAndShare("7");
        }
    }

    @OnClick(R.id.Sldownload)
    void saveBitmap() {

        if (!actionStarted) {
            actionStarted = true;
            saveImage();
        } else {
            saveImage();
        }

    }

    /**
     * Writes the bitmap once to Pictures/Pixel Photo. If savedFile is already set it only reports
     * that; a save sets it, so later calls report it too.
     */
    public void saveImage() {

        if (savedFile != null) {
            Toast.makeText(OutputActivity.this, "Already downloaded", Toast.LENGTH_SHORT).show();

            return;
        }

        if (!hasStoragePermission()) {
            requestStoragePermission();
            return;
        }

        // The timestamp has one-second resolution; savedFile keeps a second save from reusing a
        // name.
        String currentDateandTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        try {
            String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Pixel Photo/";

            // create the directory if it doesn't exist
            File directory = new File(mPath);
            directory.mkdirs();

            File file = new File(directory, "Photo_" + currentDateandTime + ".jpg");

            // Opening the stream creates or truncates the file; if it throws, nothing is written
            // and savedFile stays null.
            FileOutputStream outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. A null bitmap throws here, and the catch
            // below reports the failure.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // Assigned only after the stream closed without error, so a failed write leaves the
            // image unsaved and the save can be retried.
            savedFile = file;

            // Asks the media scanner to index the new file so gallery apps can list it; with an
            // empty callback, nothing waits for the scan.
            MediaScannerConnection.scanFile(OutputActivity.this,
                    new String[]{file.toString()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            AppDialogManager.getInstance().showRatingDialog(this);

            Toast.makeText(OutputActivity.this, "Download Completed at " + mPath, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(OutputActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
        }


    }

    public final boolean hasStoragePermission() {
        // Checks only WRITE_EXTERNAL_STORAGE; saving and every share button are gated on this
        // result.
        return checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @OnClick(R.id.Slwhtsup)
    void callwhtup() {
        shareRequested = true;

        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else if (savedFile != null) {
            // Type "2" sends straight to one fixed app package; types "3" and "4" below do the
            // same with other packages.
            shareImage("2", savedFile);
        } else {
            saveTempAndShare("2");
        }
    }

    @OnClick(R.id.Slfb)
    void callfb() {

        shareRequested = true;

        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else if (savedFile != null) {
            shareImage("3", savedFile);
        } else {
            saveTempAndShare("3");
        }
    }

    @OnClick(R.id.Slinsta)
    void callinsta() {

        shareRequested = true;

        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else if (savedFile != null) {
            shareImage("4", savedFile);
        } else {
            saveTempAndShare("4");
        }
    }

    public final void requestStoragePermission() {
        // Below API 23, permissions are granted at install, so nothing is requested there; request
        // code 1 is the one onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The labeled block lets a grant break out past the warning dialog; every other outcome
        // falls through to it.
        acceptPermission:
        {

            // Results for any other request code go straight to the dialog.
            if (requestCode == 1) {
                try {
                    // An empty grantResults, as when the request is cancelled, throws here, and
                    // the catch also skips the dialog.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        break acceptPermission;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break acceptPermission;
                }
            }

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            alertBuilder.setTitle("Permission alert");
            alertBuilder.setMessage("If you don't give permission you can't save or share it.");
            alertBuilder.setPositiveButton("Give Permission", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Asks again; a further denial comes back here and shows this dialog once
                    // more.
                    requestStoragePermission();
                }
            });
            alertBuilder.setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertBuilder.setIcon(android.R.drawable.ic_dialog_alert);

            alertBuilder.show();


        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG under Pictures/Share Images/sent and shares that
     * file without setting savedFile, so every such tap writes a new file. Two calls within the
     * same second reuse one name, and the second overwrites the first. Any failure, including a
     * null bitmap, is only logged, and nothing is shared.
     */
    public void saveTempAndShare(String type) {

        String currentDateandTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        try {
            String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "Share Images" + File.separator + "sent" + File.separator;

            // create the directory if it doesn't exist
            File directory = new File(mPath);
            directory.mkdirs();

            File file = new File(directory, "tempImg" + currentDateandTime + ".jpg");

            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            shareImage(type, file);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks actionStarted the first time, then hands every call to sendToTarget.
     */
    public final void shareImage(String typenew, File file) {
        if (!actionStarted) {
            actionStarted = true;
            sendToTarget(typenew, file);
        } else {
            sendToTarget(typenew, file);
        }
    }

    /**
     * Builds a content URI through the app's FileProvider and launches an intent chosen by
     * typenew. "1" opens a share chooser; "2", "3" and "4" send ACTION_SEND to a fixed package;
     * "7" opens a Set As chooser. Any other code does nothing. If the fixed-package app is not
     * installed, startActivity throws and a not-found toast is shown.
     */
    public final void sendToTarget(String typenew, File file) {
        if (typenew.equals("1")) {
            try {
                Uri screenshotUri = null;

                Log.d("provider", "share: " + getPackageName() + ".fileProvider");

                screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(file.getAbsolutePath()));
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                sharingIntent.setType("image/jpeg");
                startActivityForResult(Intent.createChooser(sharingIntent, "Share File"), 33);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (typenew.equals("2")) {
            try {
                Uri screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(file.getAbsolutePath()));
                Intent waIntent = new Intent(android.content.Intent.ACTION_SEND);
                waIntent.setType("image/jpeg");
                waIntent.setPackage("com.whatsapp");
                waIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(waIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(OutputActivity.this, "WhatsApp App not found. Please install it", Toast.LENGTH_SHORT).show();

            }
        } else if (typenew.equals("3")) {
            try {
                Uri screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(file.getAbsolutePath()));
                Intent instaIntent = new Intent(android.content.Intent.ACTION_SEND);
                instaIntent.setType("image/jpeg");
                instaIntent.setPackage("com.facebook.katana");
                instaIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(instaIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(OutputActivity.this, "Facebook App not found. Please install it", Toast.LENGTH_SHORT).show();
            }
        } else if (typenew.equals("4")) {
            try {
                Uri screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(file.getAbsolutePath()));
                Intent instaIntent = new Intent(android.content.Intent.ACTION_SEND);
                instaIntent.setType("image/jpeg");
                instaIntent.setPackage("com.instagram.android");
                instaIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(instaIntent);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(OutputActivity.this, "Instagram App not found. Please install it", Toast.LENGTH_SHORT).show();
            }
        } else if (typenew.equals("7")) {
            try {
                Uri screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(file.getAbsolutePath()));
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_ATTACH_DATA);
                sharingIntent.setDataAndType(screenshotUri, "image/jpg");
                sharingIntent.putExtra("mimeType", "image/jpg");
                // Grants the receiving app read access to the content URI, which it could not open
                // otherwise.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(sharingIntent, "Set As"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroy() {
        BannerAdHelper.BannerInstanceHolder.instance.destroyBanner();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        BannerAdHelper.BannerInstanceHolder.instance.pauseBanner();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerAdHelper.BannerInstanceHolder.instance.resumeBanner();

        // Also runs on return from the permission prompt or a share target, since both pause this
        // activity.
        if (shareRequested) {
            AppDialogManager.getInstance().showRatingDialog(this);
        }
    }
}
