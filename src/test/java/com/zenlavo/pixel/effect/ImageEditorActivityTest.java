/*
 * Robolectric tests that drive ImageEditorActivity through its own widgets and check the results
 * on sticker paints, view visibility, drawables, dialogs, toasts and started activities. Most
 * tests launch the activity on a small solid-colour JPEG written to the cache, click a tool tab,
 * then bind and tap a row of one of its RecyclerViews. The main looper is paused, so posted work
 * runs only when a helper advances it with idle. Static state in FilterProcessor and
 * AppDialogManager is set up again before each test because it outlives any single activity.
 * Native graphics mode makes pixel reads reflect real drawing, and the last tests call
 * ProductFavoritesStore and FilterProcessor directly.
 */
package com.zenlavo.pixel.effect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.Sticker;
import com.zenlavo.pixel.shatteringeffect.R;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.AppDialogManager;
import app.dialog.ProductFavoritesStore;
import app.dialog.SharedImage;
import app.filter.FilterItem;
import app.filter.FilterProcessor;
import app.filter.FilterThumbnailAdapter;
import app.model.Product;
import app.pixel.effect.editor.touch.TouchListener;
import app.sticker.TextSticker;
import com.xiaopo.flying.sticker.DrawableSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorActivityTest {
    /**
     * Positions in Rvcolorlist whose swatches the assertions expect to be pure blue, green, red
     * and yellow; if the palette order changes, these indexes must change with it.
     */
    private static final int PALETTE_BLUE = 23, PALETTE_GREEN = 24, PALETTE_RED = 25, PALETTE_YELLOW = 26;
    private Context app;
    /**
     * Kept so a test can drive the same activity on through pause, stop and destroy after start
     * returns.
     */
    private ActivityController<ImageEditorActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        // Fresh lists for every test, because applyFilters results build up across calls and would
        // otherwise carry over from earlier tests.
        FilterProcessor.sourceItems = new ArrayList<>();
        FilterProcessor.processedItems = new ArrayList<>();
        // Fills the font list from the app's "fonts" asset folder; the font test taps position 1,
        // so at least two fonts must be there.
        AppDialogManager.getInstance().fontNames = app.getAssets().list("fonts");
    }

    /**
     * Writes a 40 by 30 orange-red JPEG to cache/temp.jpg and passes its file Uri as the
     * "imageUri" extra; setup() runs the activity through create, start and resume.
     * filterThumbnailsApplyFilter decodes this same file again to compare pixels.
     */
    private ImageEditorActivity start() throws Exception {
        File photo = write(solid(40, 30, Color.rgb(200, 60, 30)), new File(app.getCacheDir(), "temp.jpg"));
        Intent intent = new Intent(app, ImageEditorActivity.class).putExtra("imageUri", Uri.fromFile(photo).toString());
        controller = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * After the text-editor click, the one-second idle lets posted work finish, after which the
     * callers expect the current sticker to be a TextSticker.
     */
    private ImageEditorActivity startWithText() throws Exception {
        ImageEditorActivity a = start();
        a.lltexteditor.performClick();
        idle(1000);
        return a;
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * The format follows the file extension: ".png" gives lossless PNG, anything else JPEG at
     * quality 100. JPEG can shift pixel values, so tests compare against the decoded file, not the
     * colour passed to solid. mkdirs is needed for nested paths such as "Pictures/Pixel Photo".
     */
    private static File write(Bitmap b, File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(f.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f;
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due by then.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Creates and binds a view holder for the position directly instead of relying on layout, then
     * clicks the child with the given id. The holder is never attached to the list, so only the
     * click listener set in onBindViewHolder is exercised. A one-second idle follows for any work
     * that click posts.
     */
    @SuppressWarnings("unchecked")
    private static void tap(RecyclerView rv, int position, int id) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(id).performClick();
        idle(1000);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are both 0 and meta state is 0; dispatchTouchEvent routes the
        // event through the view's touch listeners and onTouchEvent, and recycle returns it to the
        // pool.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tapAt(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Renders the sticker into a bitmap of its own width and height. The inverse of its placement
     * matrix is concatenated first, so a draw that applies that matrix lands at the origin and
     * pixel (1, 1) falls inside the sticker's own area.
     */
    private static Bitmap draw(Sticker s) {
        Bitmap b = Bitmap.createBitmap(s.getWidth(), s.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Matrix inverse = new Matrix();
        s.matrix.invert(inverse);
        c.concat(inverse);
        s.draw(c);
        return b;
    }

    /**
     * Throws ClassCastException if the latest dialog is not an androidx AlertDialog.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Only works when the background is a ColorDrawable, as it is after onColorPicked sets a
     * colour.
     */
    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test // Add a text sticker, type, font, colour, background, shadow, border, alignment, spacing, alpha
    public void textStickerStyles() throws Exception {
        ImageEditorActivity a = startWithText();
        TextSticker t = (TextSticker) a.stickerView.getCurrentSticker();
        assertEquals(View.VISIBLE, a.txtscrollView.getVisibility());
        assertEquals(View.VISIBLE, a.Cardtext.getVisibility());
        a.edttext.setText("Hi there");
        // Typing in the EditText is copied to the current sticker's text.
        assertEquals("Hi there", t.text);

        a.llTextstyle.performClick();
        tap(a.RvFontlist, 1, R.id.app_name);
        assertNotNull(t.textPaint.getTypeface());
        // The stroke paint shares the text paint's typeface, so the border follows the chosen
        // font's glyphs.
        assertSame(t.textPaint.getTypeface(), t.strokePaint.getTypeface());

        a.llTextColor.performClick();
        tap(a.Rvcolorlist, PALETTE_RED, R.id.cardfont);
        assertEquals(Color.RED, t.textPaint.getColor());

        a.llTextbackground.performClick();
        tap(a.Rvcolorlist, PALETTE_BLUE, R.id.cardfont);
        // The background colour fills the sticker's whole area, so even the corner pixel (1, 1) is
        // blue.
        assertEquals(Color.BLUE, draw(t).getPixel(1, 1));

        a.llTextshadow.performClick();
        tap(a.Rvcolorlist, PALETTE_GREEN, R.id.cardfont);
        // Progress 35 falls in the band that gives a (5, 5) shadow offset; shadowOffsetBands
        // covers every band.
        a.seekBarshadowcolor.setProgress(35);
        assertEquals(Color.GREEN, t.textPaint.getShadowLayerColor());
        assertEquals(5f, t.textPaint.getShadowLayerDx(), 0);
        assertEquals(5f, t.strokePaint.getShadowLayerDy(), 0);

        a.llborder.performClick();
        tap(a.Rvcolorlist, PALETTE_YELLOW, R.id.cardfont);
        assertTrue(t.strokeEnabled);
        assertEquals(Color.YELLOW, t.strokePaint.getColor());
        a.borderSeekbar.setProgress(40);
        // The border width is progress / 10: 40 gives 4.
        assertEquals(4f, t.strokePaint.getStrokeWidth(), 0);

        // Each click moves the alignment one step in the cycle normal, opposite, centre, so three
        // clicks come back to centre.
        for (Layout.Alignment al : new Layout.Alignment[]{Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_OPPOSITE, Layout.Alignment.ALIGN_CENTER}) {
            a.llTextalign.performClick();
            assertEquals(al, t.alignment);
        }
        a.seekbartextspace.setProgress(50);
        assertEquals(0.5f, t.textPaint.getLetterSpacing(), 0);
        a.seekbartextsize.setProgress(100);
        // This bar sets the text paint's alpha to the progress value itself: 100 gives alpha 100.
        assertEquals(100, t.textPaint.getAlpha());
    }

    @Test // Padding, texture pattern, full screen, done turns the text into a sticker, remove text
    public void textViewToolsAndDone() throws Exception {
        ImageEditorActivity a = startWithText();
        a.seekbartextpadding.setProgress(12);
        // Padding is set in pixels equal to the progress.
        assertEquals(12, a.tvText.getPaddingLeft());

        a.lltextureshader.performClick();
        assertEquals(View.VISIBLE, a.llpatternlist.getVisibility());
        tap(a.RvPatternlist, 2, R.id.imgShape);
        // Pattern 2 is applied as a BitmapShader on the TextView's paint.
        assertTrue(a.tvText.getPaint().getShader() instanceof BitmapShader);

        a.textfullscreen.performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, a.tvText.getLayoutParams().width);
        a.textfullscreen.performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, a.tvText.getLayoutParams().width);
        // Lets the width change lay out before Done captures the view.
        idle(100);

        a.imgtextdone.performClick();
        idle(1000);
        Bitmap text = ((BitmapDrawable) ((DrawableSticker) a.stickerView.getCurrentSticker()).getDrawable()).getBitmap();
        // Done renders tvText into a bitmap sticker as wide as the view, then hides the text panel
        // and shows the main tool strip again.
        assertEquals(a.tvText.getWidth(), text.getWidth());
        assertEquals(View.GONE, a.Rltextview.getVisibility());
        assertEquals(View.VISIBLE, a.scrollView.getVisibility());

        a.llremovetext.performClick();
        assertEquals(View.GONE, a.tvText.getVisibility());
    }

    @Test // Shapes, emoji stickers, opacity and tint bars, flip/zoom/delete icons
    public void stickersAndIcons() throws Exception {
        ImageEditorActivity a = start();
        a.llTextshape.performClick();
        tap(a.Rvshapelist, 1, R.id.imgShape);
        Drawable shape = ((DrawableSticker) a.stickerView.getCurrentSticker()).getDrawable();
        assertEquals(R.drawable.ic_like, shadowOf(shape).getCreatedFromResId());
        // Choosing a shape or an emoji also closes its list.
        assertEquals(View.GONE, a.Rvshapelist.getVisibility());

        a.llemoji.performClick();
        tap(a.Rvsticker_list, 1, R.id.imgShape);
        DrawableSticker s = (DrawableSticker) a.stickerView.getCurrentSticker();
        // The emoji sticker holds the shared stickers drawable itself, not a copy.
        assertSame(AppDialogManager.getInstance().stickers[1], s.getDrawable());
        assertEquals(View.GONE, a.Rvsticker_list.getVisibility());

        a.seekBartransparent.setProgress(100);
        assertEquals(100, s.getDrawable().getAlpha());
        idle(100);
        // A tap at the far right end of the colour bar is expected to tint the sticker white;
        // alpha is masked off before comparing.
        tapAt(a.colorSeekBar, a.colorSeekBar.getWidth(), 1);
        Bitmap tinted = draw(s);
        assertEquals(0xFFFFFF, tinted.getPixel(48, 48) & 0xFFFFFF);

        // Mapped corners come as x,y pairs: 0-1 top-left, 2-3 top-right, 6-7 bottom-right. Tapping
        // the top-right icon flips the sticker, so the new top-left x equals the old top-right x.
        float[] c = s.getMappedCorners();
        tapAt(a.stickerView, c[2], c[3]);
        assertEquals(c[2], s.getMappedCorners()[0], 0.01);

        float[] m = s.getMappedCenter();
        c = s.getMappedCorners();
        touch(a.stickerView, MotionEvent.ACTION_DOWN, c[6], c[7]);
        // Dragging the bottom-right icon to the centre's mirror point through that corner doubles
        // its distance from the centre. With centre (50, 50) and corner (70, 70) the drag ends at
        // (90, 90), so the top edge should double in length.
        touch(a.stickerView, MotionEvent.ACTION_MOVE, 2 * c[6] - m[0], 2 * c[7] - m[1]);
        touch(a.stickerView, MotionEvent.ACTION_UP, 2 * c[6] - m[0], 2 * c[7] - m[1]);
        float[] z = s.getMappedCorners();
        assertEquals(2 * Math.hypot(c[2] - c[0], c[3] - c[1]), Math.hypot(z[2] - z[0], z[3] - z[1]), 0.1);

        // The top-left icon deletes the sticker, leaving no current sticker.
        tapAt(a.stickerView, z[0], z[1]);
        assertNull(a.stickerView.getCurrentSticker());
    }

    @Test // The photo in the card; one thumbnail per filter of the pack once the layout runs; a tap filters it
    public void filterThumbnailsApplyFilter() throws Exception {
        ImageEditorActivity a = start();
        Bitmap photo = BitmapFactory.decodeFile(new File(app.getCacheDir(), "temp.jpg").getPath());
        // Compared with the decoded JPEG rather than the source colour, because JPEG compression
        // can shift pixel values.
        assertEquals(photo.getPixel(5, 5), ((BitmapDrawable) a.imgBg.getDrawable()).getBitmap().getPixel(5, 5));
        idle(2000);
        // Thumbnails are built from a pre-draw listener on imgBg, so the test fires that pass by
        // hand after the delayed work has run.
        a.imgBg.getViewTreeObserver().dispatchOnPreDraw();
        idle(100);
        FilterThumbnailAdapter adapter = (FilterThumbnailAdapter) a.Rvthumbnails.getAdapter();
        assertEquals(FilterPack.getFilterPack(a).size(), adapter.getItemCount());

        a.llFilter.performClick();
        tap(a.Rvthumbnails, 1, R.id.imgShape);
        Bitmap shown = ((BitmapDrawable) a.imgBg.getDrawable()).getBitmap();
        assertNotEquals(photo.getPixel(5, 5), shown.getPixel(5, 5));
        // The shown image must match item 1's filter applied to the decoded photo.
        assertEquals(adapter.items.get(1).filter.processFilter(photo).getPixel(5, 5), shown.getPixel(5, 5));
    }

    @Test // A content uri with no file path behind it still shows the photo
    public void contentUriWithoutPathShowsPhoto() throws Exception {
        // The file goes under external storage so FileProvider can hand out a content uri for it.
        // The authority is the package name plus ".fileProvider", and the activity is expected to
        // load the photo even though that uri has no file path.
        File photo = write(solid(40, 30, Color.rgb(200, 60, 30)), new File(Environment.getExternalStorageDirectory(), "Pictures/Pixel Photo/p.jpg"));
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileProvider", photo);
        ImageEditorActivity a = Robolectric.buildActivity(ImageEditorActivity.class,
                new Intent(app, ImageEditorActivity.class).putExtra("imageUri", uri.toString())).setup().get();
        assertEquals(BitmapFactory.decodeFile(photo.getPath()).getPixel(5, 5), ((BitmapDrawable) a.imgBg.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test // Frames, blur opacity, black-and-white edge images, layer colour
    public void backgroundFramesEdgesAndLayer() throws Exception {
        ImageEditorActivity a = start();
        a.llframe.performClick();
        tap(a.RvFramlist, 3, R.id.imgShape);
        assertEquals(View.VISIBLE, a.imgadd.getVisibility());
        assertEquals(View.VISIBLE, a.imgBgblur.getVisibility());
        // Frame position 3 puts ic_f4 in imgBgblur with a TouchListener, so the frame can be moved
        // by touch.
        assertEquals(R.drawable.ic_f4, shadowOf(a.imgBgblur.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(a.imgBgblur).getOnTouchListener() instanceof TouchListener);
        a.sbOpacitybar.setProgress(4);
        // Opacity progress 4 is expected to give an image alpha of 100.
        assertEquals(100, a.imgBgblur.getImageAlpha());
        // Frame 0 removes the frame, hiding both the frame image and imgadd.
        tap(a.RvFramlist, 0, R.id.imgShape);
        assertEquals(View.GONE, a.imgadd.getVisibility());
        assertEquals(View.GONE, a.imgBgblur.getVisibility());

        a.llblackwhite.performClick();
        assertEquals(View.VISIBLE, a.Cardbw.getVisibility());
        ImageView[] buttons = {a.imgblacktop, a.imgblackbottom, a.imgblackleft, a.imgblackright};
        ImageView[] edges = {a.imgaddt, a.imgaddb, a.imgaddl, a.imgaddr};
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        // Each edge button shows only its own edge image, and that image carries a greyscale
        // filter (saturation 0).
        for (int i = 0; i < 4; i++) {
            buttons[i].performClick();
            for (int j = 0; j < 4; j++) assertEquals(i == j ? View.VISIBLE : View.GONE, edges[j].getVisibility());
            ColorMatrix applied = new ColorMatrix();
            ((ColorMatrixColorFilter) edges[i].getColorFilter()).getColorMatrix(applied);
            assertTrue(Arrays.equals(grey.getArray(), applied.getArray()));
        }
        a.imgnon.performClick();
        for (ImageView edge : edges) assertEquals(View.GONE, edge.getVisibility());

        a.llstickerlayer.performClick();
        tap(a.Rvcolorlist, PALETTE_RED, R.id.cardfont);
        assertEquals(View.VISIBLE, a.imgSticker.getVisibility());
        assertEquals(Color.RED, background(a.imgSticker));
    }

    @Test // A quote tap, result 33 (quote) and result 99 (sticker url downloaded and added)
    public void quotesAndResults() throws Exception {
        ImageEditorActivity a = start();
        // Made visible by hand, because the test taps the quote list without opening its tab.
        a.Rvtext_list.setVisibility(View.VISIBLE);
        tap(a.Rvtext_list, 3, R.id.txmsg);
        assertEquals(a.quotes[3], a.tvText.getText().toString());
        assertEquals(View.GONE, a.Rvtext_list.getVisibility());

        // Request 33 with a "quotes" extra puts the quote in both the preview and the EditText.
        shadowOf(a).callOnActivityResult(33, Activity.RESULT_OK, new Intent().putExtra("quotes", "Be here now."));
        assertEquals("Be here now.", a.tvText.getText().toString());
        assertEquals("Be here now.", a.edttext.getText().toString());

        File png = write(solid(40, 30, Color.BLUE), new File(app.getCacheDir(), "sticker.png"));
        // Runs AsyncTask background work at once on the calling thread, so the download finishes
        // within callOnActivityResult.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(a).callOnActivityResult(99, Activity.RESULT_OK, new Intent().putExtra("stickerurl", Uri.fromFile(png).toString()));
        idle(100);
        File saved = new File(Environment.getExternalStorageDirectory(), "Share Images/sent/tempImg.jpg");
        // The sticker url's bytes are copied to "Share Images/sent/tempImg.jpg" under external
        // storage, so both files have the same length.
        assertEquals(png.length(), saved.length());
        // The sticker is added only after further delayed work, so the looper is moved on again.
        idle(2000);
        Bitmap added = ((BitmapDrawable) ((DrawableSticker) a.stickerView.getCurrentSticker()).getDrawable()).getBitmap();
        assertEquals(40, added.getWidth());
        assertEquals(Color.BLUE, added.getPixel(5, 5));

        // A failed download closes the progress dialog with a message and adds nothing.
        Uri missing = Uri.fromFile(new File(app.getCacheDir(), "missing.png"));
        shadowOf(a).callOnActivityResult(99, Activity.RESULT_OK, new Intent().putExtra("stickerurl", missing.toString()));
        // Just over two seconds lets the failure path close the progress dialog and show its
        // toast.
        idle(2100);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDialogManager.getInstance().dialog.isShowing());
        assertSame(added, ((BitmapDrawable) ((DrawableSticker) a.stickerView.getCurrentSticker()).getDrawable()).getBitmap());
    }

    @Test // Done asks, Yes captures the card and opens Output; back with nothing open asks to leave
    public void saveAndLeave() throws Exception {
        ImageEditorActivity a = start();
        a.imgdone.performClick();
        AlertDialog save = latestDialog();
        assertEquals("Are you sure want to save this image ?", message(save));
        // Yes copies the card into SharedImage at the card's width, locks the sticker view and
        // starts OutputActivity.
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNotNull(SharedImage.getInstance().bitmap);
        assertEquals(a.cardScreen.getWidth(), SharedImage.getInstance().bitmap.getWidth());
        assertTrue(a.stickerView.isLocked());
        assertEquals(OutputActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Back with no panel open asks before leaving, and Yes finishes the activity.
        a.onBackPressed();
        AlertDialog leave = latestDialog();
        assertEquals(a.getString(R.string.leave_question), message(leave));
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(a.isFinishing());
    }

    @Test // Four favourites seeded on the first start, one more saved on exit
    public void favouritesSeededAndSavedOnExit() throws Exception {
        start();
        ProductFavoritesStore store = new ProductFavoritesStore();
        // The first start stores four favourites, and destroying the activity saves one more,
        // giving five.
        assertEquals(4, store.loadFavorites(app).size());
        controller.pause().stop().destroy();
        assertEquals(5, store.loadFavorites(app).size());
    }

    @Test // ShadowOffsetSeekListener's four bands
    public void shadowOffsetBands() throws Exception {
        ImageEditorActivity a = startWithText();
        TextSticker t = (TextSticker) a.stickerView.getCurrentSticker();
        a.llTextshadow.performClick();
        // Each row is progress, expected dx, expected dy. Multiples of 10 give no offset, and 5,
        // 15, 25 and 35 give (-5, -5), (-5, 5), (5, -5) and (5, 5).
        int[][] table = {{5, -5, -5}, {10, 0, 0}, {15, -5, 5}, {20, 0, 0}, {25, 5, -5}, {30, 0, 0}, {35, 5, 5}};
        for (int[] row : table) {
            a.seekBarshadowcolor.setProgress(row[0]);
            assertEquals("dx at " + row[0], row[1], t.textPaint.getShadowLayerDx(), 0);
            assertEquals("dy at " + row[0], row[2], t.textPaint.getShadowLayerDy(), 0);
        }
    }

    @Test // ColorAlphaSeekListener's ends through applyTextAlpha in T_color mode
    public void brightnessBarEnds() throws Exception {
        ImageEditorActivity a = startWithText();
        TextSticker t = (TextSticker) a.stickerView.getCurrentSticker();
        a.llTextColor.performClick();
        tap(a.Rvcolorlist, PALETTE_RED, R.id.cardfont);
        // Each row is progress and expected alpha, with alpha = 255 × (100 − progress) / 100. For
        // example, 40 gives 255 × 60 / 100 = 153, 100 gives 0 and 0 gives 255; the red channels
        // stay as picked.
        int[][] table = {{100, 0}, {0, 255}, {40, 153}};
        for (int[] row : table) {
            a.seekBarColorPicker.setProgress(row[0]);
            assertEquals(Color.argb(row[1], 255, 0, 0), t.textPaint.getColor());
        }
    }

    @Test // onColorPicked's masking; applyColor with no sticker only applies in "layer" mode
    public void colorMaskingAndApplyModes() throws Exception {
        ImageEditorActivity a = start();
        a.onColorPicked(0xFFFF0000, "T_bgcolor");
        // For the text background the alpha of an opaque colour becomes 0x66, while a zero colour
        // stays fully transparent.
        assertEquals(0x66FF0000, background(a.tvText));
        a.onColorPicked(0, "T_bgcolor");
        assertEquals(Color.TRANSPARENT, background(a.tvText));
        a.onColorPicked(0xFF00FF00, "layer");
        // In "layer" mode the alpha becomes 0x44.
        assertEquals(0x4400FF00, background(a.imgSticker));

        a.imgSticker.setVisibility(View.GONE);
        // With no current sticker, each text-colour tab only shows "Please select object", and the
        // layer view stays hidden.
        for (View tab : new View[]{a.llTextColor, a.llTextbackground, a.llTextshadow, a.llborder}) {
            ShadowToast.reset();
            tab.performClick();
            tap(a.Rvcolorlist, PALETTE_RED, R.id.cardfont);
            assertEquals("Please select object", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, a.imgSticker.getVisibility());
    }

    @Test // ProductFavoritesStore's round trip
    public void favoritesStoreRoundTrip() {
        ProductFavoritesStore store = new ProductFavoritesStore();
        // Before anything is saved, loadFavorites returns null rather than an empty list.
        assertNull(store.loadFavorites(app));
        store.saveFavorite(app, new Product());
        store.saveFavorite(app, new Product());
        assertEquals(2, store.loadFavorites(app).size());
    }

    @Test // FilterProcessor filters every source item into a new bitmap; repeated calls add duplicates
    public void filterProcessorAppliesEveryItem() {
        Bitmap photo = solid(4, 4, Color.rgb(200, 60, 30));
        List<Filter> pack = FilterPack.getFilterPack(app);
        FilterItem first = new FilterItem(), second = new FilterItem();
        first.bitmap = photo;
        first.filter = pack.get(1);
        second.bitmap = photo;
        second.filter = pack.get(4);
        FilterProcessor.sourceItems.addAll(Arrays.asList(first, second));
        // applyFilters returns the source items in order, each now holding a new bitmap filtered
        // by its own filter, and leaves the original photo unchanged.
        assertEquals(Arrays.asList(first, second), FilterProcessor.applyFilters());
        assertNotSame(photo, first.bitmap);
        assertEquals(pack.get(1).processFilter(photo).getPixel(0, 0), first.bitmap.getPixel(0, 0));
        assertEquals(pack.get(4).processFilter(photo).getPixel(0, 0), second.bitmap.getPixel(0, 0));
        assertEquals(Color.rgb(200, 60, 30), photo.getPixel(0, 0));
        // A second call returns four items, because results build up across calls; the fresh lists
        // from setUp keep this count independent of other tests.
        assertEquals(4, FilterProcessor.applyFilters().size());
    }
}
