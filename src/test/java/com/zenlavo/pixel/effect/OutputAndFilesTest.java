/*
 * Exercises the image output screen and the saved-files grid, which share one thing: the
 * SharedImage singleton that a test or the grid fills before the output screen is created. setUp
 * resets the app's singletons through TestSupport and creates the Pictures/Pixel Photo folder. The
 * tests expect downloads to land in that folder and the grid to list it. Helpers write
 * solid-colour JPEGs there with chosen modification times, run the main looper briefly after
 * clicks, and unwrap chooser intents and dialogs.
 */
package com.zenlavo.pixel.effect;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenlavo.pixel.shatteringeffect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.SharedImage;
import app.model.ImageFile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutputAndFilesTest {
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * This folder is where a download is expected to appear, and the grid test fills it with its
     * own files.
     */
    File dir;

    @Before
    public void setUp() throws Exception {
        // Clears the ad, dialog and image singletons and the FileProvider root cache, so no state
        // from an earlier test leaks in.
        TestSupport.reset();
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pixel Photo");
        dir.mkdirs();
    }

    /**
     * Runs main-looper tasks due within the next 100 ms, enough for posted work after a click or a
     * short delay.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /**
     * Always writes JPEG bytes, whatever extension the name has. The modification time, in
     * milliseconds, is what the grid sorts by.
     */
    File saved(String name, long time) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(time);
        return file;
    }

    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    /**
     * Checks that the started intent is a chooser and returns the wrapped intent it offers.
     */
    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * A content uri under packageName + ".fileProvider" shows the file was exposed through the
     * app's FileProvider rather than as a file uri.
     */
    static void assertProviderUri(Uri uri, OutputActivity a) {
        assertEquals("content", uri.getScheme());
        assertEquals(a.getPackageName() + ".fileProvider", uri.getAuthority());
    }

    // Output shows the bitmap; download asks permission, saves, rates; share, set-as and missing apps.
    @Test
    public void outputDownloadShareAndApps() throws Exception {
        Bitmap bitmap = photo();
        // Must be set before the activity is built; the assertSame below shows the output view
        // holds this very bitmap.
        SharedImage.getInstance().bitmap = bitmap;
        OutputActivity a = Robolectric.buildActivity(OutputActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertSame(bitmap, ((BitmapDrawable) a.Imgoutput.getDrawable()).getBitmap());
        ShadowApplication app = shadowOf(a.getApplication());
        app.denyPermissions(WRITE);
        click(root, R.id.Sldownload);
        assertArrayEquals(new String[]{WRITE}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Robolectric does not answer a permission request by itself, so the denial is delivered
        // by hand, with request code 1.
        a.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission alert", title(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        // Clears anything started so far, so the next-started checks below see only the share and
        // set-as choosers.
        shadowOf(a).clearNextStartedActivities();
        assertEquals(0, dir.list().length);
        app.grantPermissions(WRITE);
        // With the permission already granted, the download saves at once without asking.
        click(root, R.id.Sldownload);
        String[] names = dir.list();
        assertEquals(1, names.length);
        // The name must be Photo_, eight digits, an underscore, six digits and .jpg.
        assertTrue(names[0], names[0].matches("Photo_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar) != null);
        // A second download toasts instead of writing again, so the count stays at one.
        click(root, R.id.Sldownload);
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dir.list().length);
        click(root, R.id.Slshare);
        Intent send = chosen(shadowOf(a).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertProviderUri(send.getParcelableExtra(Intent.EXTRA_STREAM), a);
        click(root, R.id.Slwallpaper);
        Intent setAs = chosen(shadowOf(a).getNextStartedActivity());
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertProviderUri(setAs.getData(), a);
        // From here, starting an intent that no installed activity can handle throws
        // ActivityNotFoundException. The app buttons' toasts show the activity catching that case.
        app.checkActivities(true);
        int[] ids = {R.id.Slwhtsup, R.id.Slfb, R.id.Slinsta};
        String[] apps = {"WhatsApp", "Facebook", "Instagram"};
        for (int i = 0; i < ids.length; i++) {
            click(root, ids[i]);
            assertEquals(apps[i] + " App not found. Please install it", ShadowToast.getTextOfLatestToast());
        }
    }

    // A granted or empty permission result shows no explanation dialog.
    @Test
    public void grantedOrEmptyPermissionResultShowsNoDialog() {
        SharedImage.getInstance().bitmap = photo();
        OutputActivity a = Robolectric.buildActivity(OutputActivity.class).setup().get();
        a.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Empty arrays, as Android delivers when a request is cancelled, must neither show the
        // alert nor throw.
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // A file opened from My files is already downloaded, so download toasts at once without asking.
    @Test
    public void fileFromMyFilesIsAlreadyDownloaded() throws Exception {
        SharedImage.getInstance().file = saved("a.jpg", 1000);
        OutputActivity a = Robolectric.buildActivity(OutputActivity.class).setup().get();
        // Denying first proves that the toast comes without a permission request, which the final
        // assertion checks.
        shadowOf(a.getApplication()).denyPermissions(WRITE);
        click(a.getWindow().getDecorView(), R.id.Sldownload);
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getLastRequestedPermission());
    }

    /**
     * Idles first so the RecyclerView has laid out; a position not yet laid out gives null.
     */
    static MyFileActivity.FileAdapter.FileViewHolder item(MyFileActivity m, int position) {
        idle();
        return (MyFileActivity.FileAdapter.FileViewHolder) m.Rvfilelist.findViewHolderForAdapterPosition(position);
    }

    static List<File> listed(MyFileActivity m) {
        List<File> files = new ArrayList<>();
        for (ImageFile item : m.fileItems) files.add(item.file);
        return files;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    // Newest-first grid of .jpg/.jpeg/.png; tap opens Output; selection mode; deletes; back.
    @Test
    public void myFilesGridTapSelectDeleteAndBack() throws Exception {
        // Times are 1,000,000, 3,000,000 and 2,000,000 ms, so newest first gives b, c, a. The
        // newer d.JPG and e.gif are left out, as only lower-case .jpg, .jpeg and .png names are
        // listed.
        File a = saved("a.jpg", 1000_000L), b = saved("b.png", 3000_000L), c = saved("c.jpeg", 2000_000L);
        saved("d.JPG", 4000_000L);
        saved("e.gif", 5000_000L);
        MyFileActivity m = Robolectric.buildActivity(MyFileActivity.class).setup().get();
        assertEquals(Arrays.asList(b, c, a), listed(m));
        // Position 1 is c, so tapping it puts c into SharedImage and opens the output screen.
        item(m, 1).thumbnail.performClick();
        idle();
        assertEquals(c, SharedImage.getInstance().file);
        assertEquals(OutputActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        item(m, 0).thumbnail.performLongClick();
        assertEquals(View.VISIBLE, m.imgdelete.getVisibility());
        assertEquals(View.VISIBLE, item(m, 0).checkBox.getVisibility());
        // Back while selecting only leaves selection mode; the activity stays open.
        m.onBackPressed();
        assertEquals(View.GONE, m.imgdelete.getVisibility());
        assertEquals(View.GONE, item(m, 0).checkBox.getVisibility());
        assertFalse(m.isFinishing());
        item(m, 0).thumbnail.performLongClick();
        item(m, 0).checkBox.performClick();
        // The checked cell, recycled for an unchecked file, leaves the first file selected.
        m.adapter.bindViewHolder(item(m, 0), 1);
        // Deletes the selection after confirmation; only b, checked at position 0, goes.
        m.imgdelete.performClick();
        confirm();
        assertFalse(b.exists());
        assertEquals(Arrays.asList(c, a), listed(m));
        // The per-item delete on position 0, now c, also asks first.
        item(m, 0).deleteLayout.performClick();
        confirm();
        assertFalse(c.exists());
        assertEquals(Arrays.asList(a), listed(m));
    }
}
