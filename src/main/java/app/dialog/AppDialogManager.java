/*
 * Loads font names and sticker drawables from the app's assets, and shows a progress dialog and a
 * one-time rating dialog through one lazily created shared instance. Results stay in public
 * fields, so later callers can reuse them without reading the assets again. The single dialog
 * field holds whichever dialog was created last, so showProgressDialog and showRatingDialog
 * overwrite each other's reference, and dismissDialog closes only that latest one. The rating
 * dialog checks the in-memory rated flag before it builds anything. The No button and any rating
 * change set that flag, while Later only closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenlavo.pixel.shatteringeffect.R;

import java.io.IOException;
import java.io.InputStream;

public final class AppDialogManager {

    /**
     * Created on the first getInstance call; being static, it and its rated, fontNames and
     * stickers fields are shared by every caller in the process.
     */
    public static AppDialogManager instance = null;
    /**
     * Kept only in memory: once set, showRatingDialog returns at once until the process restarts;
     * the "ispopup" preference saved next to it is not read in this class.
     */
    public boolean rated = false;
    /**
     * Null until loadFontNames succeeds at least once.
     */
    public String[] fontNames = null;
    /**
     * The rating listeners read this field when a click happens, not when the dialog is built, so
     * they dismiss whatever dialog it holds at that moment.
     */
    public AlertDialog dialog;
    /**
     * One entry per file in the "sticker" asset folder, in the order AssetManager.list returns
     * them.
     */
    public Drawable[]stickers;

    public static AppDialogManager getInstance() {
        if (instance == null) instance = new AppDialogManager();
        return instance;
    }


    /**
     * On IOException the trace is printed and the previous fontNames is returned, which is null on
     * a first call that fails.
     */
    public String[] loadFontNames(Activity activity) {
        try {
            fontNames = activity.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontNames;
    }


    /**
     * If listing fails, the earlier stickers array is kept. If opening a file, decoding it or
     * allocating memory fails, the loop stops early and the remaining slots stay null, so readers
     * must null-check each entry.
     */
    public void loadStickers(Activity activity) {
        String[] fileName;
        try {
            fileName = activity.getAssets().list("sticker");
            // A fresh array sized to the file list replaces any earlier one, so index i always
            // matches file i.
            stickers = new Drawable[fileName.length];
            for (int i = 0; i < fileName.length; i++) {
                InputStream inputstream = activity.getAssets()
                        .open("sticker/" + fileName[i]);
                Drawable d = Drawable.createFromStream(inputstream, null);
                inputstream.close();
                stickers[i] = d;
            }
        } catch (IOException e) {
        } catch (OutOfMemoryError e) {

        }
    }



    /**
     * Does nothing when no dialog was created yet or it is already closed; any exception thrown by
     * dismiss is printed, not rethrown.
     */
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the dialog reference without dismissing an earlier dialog, so close this one with
     * dismissDialog before showing another.
     */
    public void showProgressDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_progress, null);

        // Set layout to dialog
        builder.setView(view);

        dialog = builder.create();

        // Taps outside do not close it, but the back key still can, because cancelable keeps its
        // default of true.
        dialog.setCanceledOnTouchOutside(false);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Signed int color values; entry 0 is 0, and some values appear more than once.
     */
    public static final int[] colors = {0, -16777216, -1, -10215914, -5688794, -2520960, -11918502, -15383712, -14388829,
            -5649181, -15443406, -14509740, -8532320, -8559096, -2839539, -399457, -9556992, -4568576, -1197159,
            -14997967, -13746093, -5327169, -16777216, -16776961, -16711936, -65536, -256, -16711681, -65281, -12566464,
            -8355712, -8355585, -8323200, -32640, -128, -8323073, -32513, -1499549, -769226, -43230, -26624, -16121,
            -8569704, -5317, -3285959, -7617718, -11751600, -16738680, -16728876, -16537100, -14575885, -12627531,
            -10011977, -6543440, -5434281, -3790808, -2604267, -1086464, -28928, -415707, -6382300, -11171025,
            -13730510, -16750244, -16743537, -16615491, -15374912, -14142061, -12245088, -9823334, -16777088, -16744448,
            -2968354, -8388608, -8388480, -8355840, -16744320, -8355712, -12566464, -16776961, -16711936, -65536,
            -65281, -256, -16711681};

    /**
     * Builds the dialog from dialog_rating and wires three outcomes. Later closes it and leaves
     * rated false, so it can appear again. No sets rated. Any bar change sets rated and commits
     * "ispopup" as true in the "popupview" preferences, and only a rating of 4 or higher also
     * opens the app's Play Store page.
     */
    public void showRatingDialog(final Activity activity) {
      if (!rated) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_rating, null);


            final TextView Tvno = (TextView) view
                    .findViewById(R.id.Tvno);
            RatingBar CustomRatingBar = (RatingBar) view.findViewById(R.id.ratingBar);

            TextView Tvlater = (TextView) view
                    .findViewById(R.id.Tvlater);
            Tvlater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            Tvno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rated = true;
                    dialog.dismiss();

                }
            });
            CustomRatingBar
                    .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {


                        @Override
                        public void onRatingChanged(RatingBar ratingBar,
                                                    float rating, boolean fromUser) {
                            // Example: a value of 4.0 or 4.5 takes this branch, while 3.5 goes to
                            // the else branch, which saves the same flag but opens nothing.
                            // fromUser is not checked, so a change made in code counts too.
                            if (rating >= 4.0f) {
                                rated = true;

                                SharedPreferences prefs = activity
                                        .getSharedPreferences(
                                                "popupview",
                                                Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("ispopup", true);
                                // commit writes synchronously, so the flag is stored before the
                                // store page is launched.
                                editor.commit();

                                // Built from the running package name, so the link always points
                                // at the installed app's own listing.
                                String url = "https://play.google.com/store/apps/details?id="
                                        + activity.getPackageName();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                activity.startActivity(intent);
                                dialog.dismiss();
                            } else {
                                rated = true;
                                SharedPreferences prefs = activity
                                        .getSharedPreferences(
                                                "popupview",
                                                Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("ispopup", true);
                                editor.commit();
                                dialog.dismiss();

                            }
                        }
                    });

            builder.setView(view);


            // A window cannot be shown for an activity that is finishing, so that case is skipped.
            // Any other failure while showing is printed and a short toast appears instead.
            if (!activity.isFinishing()) {
                try {
                    // Must be assigned before any click, because every listener above calls
                    // dismiss on this field.
                    dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "crash", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
