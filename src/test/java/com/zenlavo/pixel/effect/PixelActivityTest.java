/*
 * Tests the pixel-effect editor, launched with an imageUri extra that points to a solid-colour PNG
 * in the cache. Image loading finishes off the test thread, so await spins the main looper against
 * a 20 s wall-clock limit until a condition holds. idle(ms) also advances the fake clock so
 * animations and delayed posts can end. Checks read pixels from the shown bitmaps and drive the
 * views, dialogs, result intents and raw touch events through Robolectric shadows.
 */
package com.zenlavo.pixel.effect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.colorpreference.ColorDialog;
import com.yalantis.ucrop.UCrop;
import com.zenlavo.pixel.shatteringeffect.R;

import butterknife.ButterKnife;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelActivityTest {
    /**
     * The photo colour; the brightness test adds 40 per channel to it.
     */
    static final int PHOTO = Color.rgb(60, 80, 100);

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * PNG is lossless, so the centre pixel read back equals the colour exactly. The name only
     * picks the file, so destination.jpg also holds PNG bytes.
     */
    static Uri png(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * idle() runs only tasks already due and never moves the fake clock. The wall-clock loop gives
     * background loading time to post its result, and the final assert fails the test on timeout.
     */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs what is due now, then moves the clock ms ahead so that animations and delayed posts of
     * that length finish.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static PixelActivity start() throws Exception {
        PixelActivity a = Robolectric.buildActivity(PixelActivity.class,
                new Intent().putExtra("imageUri", png("photo.png", PHOTO).toString())).setup().get();
        // Both the overlay drawable and the decoded source must be in place before the test may
        // touch them.
        await(() -> a.frontImg.getDrawable() != null && a.sourceBitmap != null);
        return a;
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Decodes the resource afresh and compares pixels, so this holds only if the overlay is shown
     * unscaled as decoded.
     */
    static boolean shows(ImageView view, int resId) {
        return view.getDrawable() instanceof BitmapDrawable
                && shown(view).sameAs(BitmapFactory.decodeResource(view.getResources(), resId));
    }

    static int center(ImageView view) {
        Bitmap bitmap = shown(view);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    // Photo behind the first overlay, one strip item per overlay, a tap loads it, overview slides out and in.
    @Test
    public void photoOverlayStripAndOverview() throws Exception {
        PixelActivity a = start();
        assertEquals(PHOTO, center(a.backImg));
        assertTrue(shows(a.frontImg, a.thumbnailIds[0]));
        assertEquals(a.thumbnailIds.length, a.Rvthumbnails.getAdapter().getItemCount());
        // The third strip item must already be laid out, or the lookup returns null.
        a.Rvthumbnails.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgShape).performClick();
        await(() -> shows(a.frontImg, a.thumbnailIds[2]));
        // The first click slides the detail panel out; the 400 ms idle lets the animation end
        // before visibility is checked.
        a.llOverView.performClick();
        idle(400);
        assertEquals(View.INVISIBLE, a.lr_detail.getVisibility());
        // The slid-out panel stays behind the bottom bar: the Effects icon still shows its colour.
        View root = a.getWindow().getDecorView(), icon = a.llOverView.getChildAt(0);
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A frame drawn now, as the window draws one (the animation's fill-after end state applies).
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(frame));
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // The icon's centre keeps the bottom bar's colour, so the panel has not been drawn over
        // it.
        assertEquals(Color.rgb(0x8E, 0x24, 0xAA), frame.getPixel(at[0] + icon.getWidth() / 2, at[1] + icon.getHeight() / 2));
        a.llOverView.performClick();
        idle(400);
        assertEquals(View.VISIBLE, a.lr_detail.getVisibility());
        assertEquals(View.VISIBLE, a.Rvthumbnails.getVisibility());
    }

    // The brightness slider's release brightens the captured photo by 100 - progress.
    @Test
    public void brightnessReleaseBrightensCapturedPhoto() throws Exception {
        PixelActivity a = start();
        // The old bitmap is kept so await can notice when a new one replaces it.
        Bitmap source = a.sourceBitmap, before = shown(a.backImg);
        a.findViewById(R.id.ll_brightness).performClick();
        idle(400);
        assertEquals(View.VISIBLE, a.seekBrightness.getVisibility());
        a.seekBrightness.setProgress(60);
        // setProgress does not call onStopTrackingTouch, so the release is sent by hand.
        shadowOf(a.seekBrightness).getOnSeekBarChangeListener().onStopTrackingTouch(a.seekBrightness);
        await(() -> shown(a.backImg) != before);
        Bitmap result = shown(a.backImg);
        int x = source.getWidth() / 2, y = source.getHeight() / 2;
        // The source is untouched; the effect works on a new bitmap.
        assertEquals(PHOTO, source.getPixel(x, y));
        // Progress 60 adds 100 - 60 = 40 per channel: 60, 80, 100 become 100, 120, 140.
        assertEquals(Color.rgb(100, 120, 140), result.getPixel(x, y));
    }

    // Colour picker with 5 circle columns and the last colour preselected; a pick tints the overlay.
    @Test
    public void colourPickTintsOverlay() throws Exception {
        PixelActivity a = start();
        a.findViewById(R.id.ll_color).performClick();
        idle(100);
        ColorDialog picker = picker(a);
        // Before any pick, white is preselected.
        assertEquals(Color.WHITE, picker.getArguments().getInt("selected_color"));
        GridLayout grid = (GridLayout) ((ViewGroup) picker.getDialog().findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(5, grid.getColumnCount());
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) grid.getChildAt(4).getBackground()).getShape());
        // The fifth swatch holds 0xFFF44336, so the overlay should get that colour with SRC_ATOP.
        grid.getChildAt(4).performClick();
        idle(100);
        assertEquals(new PorterDuffColorFilter(0xFFF44336, PorterDuff.Mode.SRC_ATOP), a.frontImg.getColorFilter());
        a.findViewById(R.id.ll_color).performClick();
        idle(100);
        // Reopening preselects the colour just picked.
        assertEquals(0xFFF44336, picker(a).getArguments().getInt("selected_color"));
    }

    /**
     * Looks among the framework fragments, not the support ones, and gives the first ColorDialog,
     * or null if none is shown.
     */
    static ColorDialog picker(Activity a) {
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
            if (f instanceof ColorDialog) return (ColorDialog) f;
        }
        return null;
    }

    // Gallery button: picker dialog, gallery pick, crop, then the photo and the strip reload.
    @Test
    public void galleryReplacesPhoto() throws Exception {
        PixelActivity a = start();
        RecyclerView.Adapter<?> strip = a.Rvthumbnails.getAdapter();
        a.findViewById(R.id.ll_gallery).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.title_replace), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Item 0 of the source dialog is the one that opens the gallery picker.
        dialog.getListView().performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(a);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult delivers the picked uri to onActivityResult with the request code the
        // activity used.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(png("picked.png", Color.RED)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        // UCrop never runs here, so the test writes a green image where the activity asked the
        // crop result to go; the assert below shows that place is cache/destination.jpg.
        Uri cropped = png("destination.jpg", Color.GREEN);
        assertEquals(cropped, crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(cropped, a.imageUri);
        // Green at the centre shows the photo was reloaded from the crop output, not from the
        // picked red image.
        await(() -> a.backImg.getDrawable() instanceof BitmapDrawable && center(a.backImg) == Color.GREEN);
        // A fresh adapter shows the overlay strip was rebuilt for the new photo.
        assertNotSame(strip, a.Rvthumbnails.getAdapter());
    }

    // One finger drags the photo, two fingers pinch-scale it.
    @Test
    public void dragAndPinchPhoto() throws Exception {
        PixelActivity a = start();
        View v = a.backImg;
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 120));
        // Moving from (100, 100) to (130, 120) with one finger translates by (30, 20).
        assertEquals(30f, v.getTranslationX(), 0.01f);
        assertEquals(20f, v.getTranslationY(), 0.01f);
        // Pointer index 1 goes into the action bits. The fingers start 100 px apart; the move
        // below spreads them to 200 px, so the scale becomes 2.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
        assertEquals(2f, v.getScaleX(), 0.01f);
        assertEquals(2f, v.getScaleY(), 0.01f);
    }

    /**
     * Takes x, y pairs, one per pointer, with ids 0 to n-1; a trailing odd value is dropped. The
     * remaining arguments are zero meta and button state, unit precision and zero device, edge,
     * source and flags.
     */
    static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // Done asks; No cancels; Yes writes cache/temp.jpg and opens the editor with its uri; back closes.
    @Test
    public void doneSavesAndOpensEditorBackCloses() throws Exception {
        PixelActivity a = start();
        a.findViewById(R.id.imgDone).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.save_question), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // No only closes the question; nothing is started and no file is expected.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(600);
        assertFalse(ask.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.imgDone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Yes writes cache/temp.jpg before opening the editor, whose imageUri extra is that file's
        // uri as a string.
        idle(500);
        File temp = new File(a.getCacheDir(), "temp.jpg");
        assertTrue(temp.length() > 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(temp).toString(), next.getStringExtra("imageUri"));
        // unbind releases the buttons' handlers: Done no longer asks.
        Dialog last = ShadowDialog.getLatestDialog();
        ButterKnife.bind(a).unbind();
        a.findViewById(R.id.imgDone).performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
        a.onBackPressed();
        // Back does not finish at once, so the clock is moved 1.5 s ahead before checking.
        idle(1500);
        assertTrue(a.isFinishing());
    }
}
