/*
 * Robolectric tests that drive the app end to end on the main looper: the splash hand-off and its
 * app-open ad, the pick–crop–open flow, My files, native and exit ads, the rating dialog, the
 * files banner, InterstitialAdManager's throttling and failure paths, and StringUtils helpers.
 * Delays are checked to the millisecond by advancing the looper clock with idle and idleTo. The ad
 * and dialog managers are singletons whose fields the tests read and overwrite, which is why each
 * test starts from TestSupport.reset().
 */
package com.zenlavo.pixel.effect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;
import com.zenlavo.ads.AppOpenManager;
import com.zenlavo.pixel.shatteringeffect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import ads.nativead.InterstitialAdManager;
import app.dialog.AppDialogManager;
import app.text.StringUtils;
import f.g.b.b.h.f.l0;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same singleton MainActivity and MyApplication use; tests set its fields, such as
     * interstitialAd and lastShownTime, directly.
     */
    private final InterstitialAdManager ads = InterstitialAdManager.Holder.instance;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Advances the main looper clock by ms and runs every task due by then. idle(0) runs only what
     * is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Takes an absolute uptime, so waits measured from a recorded start are not stretched by time
     * already idled.
     */
    private static void idleTo(long uptime) {
        idle(uptime - SystemClock.uptimeMillis());
    }

    private static MainActivity main() {
        // setup() runs create, start, postCreate, resume and visible, so onCreate's ad requests
        // have been made by the time it returns.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ispip", 2)).setup().get();
    }

    /**
     * Reads the headline text of a populated native ad view anywhere under root.
     */
    private static String headline(View root) {
        return ((TextView) root.findViewById(R.id.ad_headline)).getText().toString();
    }

    // Launch reads the rating flag, loads stickers and fonts, moves old jpgs, opens MainActivity after 3 s.
    @Test
    public void splashLoadsAssetsMovesOldPhotosAndOpensMainAfter3s() throws Exception {
        // ispopup true is what the splash turns into rated, as the assertion below checks.
        app.getSharedPreferences("popupview", Context.MODE_PRIVATE).edit().putBoolean("ispopup", true).commit();
        // Old photos sit in a "Pixel Photo" folder at the storage root. Only the jpg should move
        // to the Pictures folder; the png stays where it is.
        File old = new File(Environment.getExternalStorageDirectory(), "Pixel Photo");
        old.mkdirs();
        assertTrue(new File(old, "a.jpg").createNewFile());
        assertTrue(new File(old, "b.png").createNewFile());
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pixel Photo");

        // The looper clock does not move during setup, so the delay posted from onCreate falls due
        // at exactly t0 + 3000.
        long t0 = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDialogManager dm = AppDialogManager.getInstance();
        assertTrue(dm.rated);
        assertEquals(4, dm.stickers.length);
        for (Object d : dm.stickers) assertNotNull(d);
        assertTrue(Arrays.asList(dm.fontNames).containsAll(Arrays.asList("DejaVuSerif.ttf", "DejaVuSansMono.ttf")));
        assertTrue(new File(pictures, "a.jpg").exists());
        assertFalse(new File(old, "a.jpg").exists());
        assertTrue(new File(old, "b.png").exists());
        assertFalse(new File(pictures, "b.png").exists());
        assertNotNull(ads.appOpenManager);

        // Checking one millisecond before the deadline and then at it pins the delay to exactly
        // 3000 ms.
        idleTo(t0 + 2999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleTo(t0 + 3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash was built without extras, so it sets ispip to 2 itself.
        assertEquals(2, next.getIntExtra("ispip", 0));
        assertTrue(splash.isFinishing());
    }

    // With a fresh app-open ad the splash shows the loading dialog, then 500 ms later the ad, then MainActivity.
    @Test
    public void splashShowsFreshAppOpenAdBeforeMain() {
        // loadAd finishes on the looper; idle(0) runs its callback without moving the clock.
        AppOpenManager open = ads.appOpenManager;
        open.loadAd();
        idle(0);
        assertTrue(open.isAdAvailable());

        long t0 = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With an ad available, the 3 s tick shows the loading dialog instead of starting
        // MainActivity.
        idleTo(t0 + 3000);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertSame(open.loadingDialog, loading);
        assertTrue(loading.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // t1 is when the loading dialog appeared; the ad and the hand-off come exactly 500 ms
        // later.
        long t1 = SystemClock.uptimeMillis();
        idleTo(t1 + 499);
        assertTrue(loading.isShowing());
        idleTo(t1 + 500);
        assertFalse(loading.isShowing());
        // By that tick the ad has shown and closed, and MainActivity starts in the same step.
        assertFalse(open.isShowingAd);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ispip", 0));
        assertTrue(splash.isFinishing());
    }

    // Gallery pick, the crop screen's crop action, then PixelActivity with the cropped uri; a cancelled crop starts nothing.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainPicksCropsAndOpensPixel() throws Exception {
        // Native graphics mode (see the annotation) makes bitmaps really decode and encode, which
        // the centre-pixel check on the cropped file relies on.
        MainActivity activity = main();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btnStart).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = picker.getListView();
        assertEquals(activity.getString(R.string.gallery), list.getAdapter().getItem(0));
        assertEquals(activity.getString(R.string.camera), list.getAdapter().getItem(1));
        // Position 0 is the gallery entry, which leads to a GET_CONTENT request.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle(0);

        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returning the picked uri as the result of that request is what makes the app start the
        // crop screen next.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PixelActivityTest.png("pick.png", PixelActivityTest.PHOTO)));
        idle(0);

        Intent crop = shadow.getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // A cancelled crop starts nothing, matching the RESULT_OK check in onActivityResult.
        shadow.receiveResult(crop, Activity.RESULT_CANCELED, new Intent());
        assertNull(shadow.getNextStartedActivity());

        // Built from the very intent the app sent, so the crop uses the app's own source and
        // destination.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        UCropView view = cropScreen.findViewById(com.yalantis.ucrop.R.id.ucrop);
        // The crop view loads its bitmap asynchronously, so the test waits for it before using the
        // crop menu item.
        PixelActivityTest.await(() -> view.getCropImageView().getViewBitmap() != null);
        idle(500);
        shadowOf(cropScreen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        PixelActivityTest.await(cropScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // Hands the crop screen's real result intent back, so onActivityResult reads a genuine
        // output uri.
        shadow.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        File out = new File(activity.getCacheDir(), "destination.jpg");
        Bitmap cropped = BitmapFactory.decodeFile(out.getPath());
        // The centre pixel still equals PHOTO, which shows the crop kept the picked image's
        // content.
        assertEquals(PixelActivityTest.PHOTO, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2));
        Intent pixel = shadow.getNextStartedActivity();
        assertEquals(PixelActivity.class.getName(), pixel.getComponent().getClassName());
        // The extra is the file uri of the cache destination, in string form.
        assertEquals(Uri.fromFile(out).toString(), pixel.getStringExtra("imageUri"));
    }

    // My files opens MyFileActivity after the interstitial step.
    @Test
    public void mainMyFilesOpensMyFileActivity() {
        MainActivity activity = main();
        // No interstitial is loaded, so the manager's callback runs at once and the next activity
        // starts synchronously.
        activity.findViewById(R.id.btnMyFiles).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyFileActivity.class.getName(), next.getComponent().getClassName());
    }

    // Native ad in its placeholder, exit dialog with the preloaded ad, No dismisses, Yes finishes.
    @Test
    public void mainShowsNativeAdAndExitDialog() {
        MainActivity activity = main();
        // idle(0) runs the native ad load callbacks, which fill the placeholder and stop the
        // shimmer.
        idle(0);
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        assertEquals("Test ad", headline(placeholder));
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_container_native);
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());

        // Called directly; the exit dialog carries the ad that was preloaded during onCreate.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Test ad", headline(exit.findViewById(R.id.fl_exit_ad)));
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        // No only dismissed the dialog; the screen stays open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }

    // Rating dialog outcomes: Later keeps it, No stops it, 4+ opens the store, both ratings set ispopup.
    @Test
    public void ratingDialogOutcomes() {
        MainActivity activity = main();
        AppDialogManager dm = AppDialogManager.getInstance();
        SharedPreferences prefs = activity.getSharedPreferences("popupview", Context.MODE_PRIVATE);

        // Later closes the dialog but leaves rated false, so the dialog may appear again.
        dm.showRatingDialog(activity);
        dm.dialog.findViewById(R.id.Tvlater).performClick();
        assertFalse(dm.dialog.isShowing());
        assertFalse(dm.rated);

        dm.showRatingDialog(activity);
        Dialog shown = dm.dialog;
        shown.findViewById(R.id.Tvno).performClick();
        assertFalse(shown.isShowing());
        assertTrue(dm.rated);
        // Once rated, no new dialog appears: the latest one is still the dialog No closed, and No
        // wrote nothing to ispopup.
        dm.showRatingDialog(activity);
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertFalse(prefs.getBoolean("ispopup", false));

        // rated is reset by hand so the dialog can be shown again.
        dm.rated = false;
        // Setting the rating fires the dialog's listener. Three stars closes it and stores ispopup
        // but opens nothing.
        dm.showRatingDialog(activity);
        ((RatingBar) dm.dialog.findViewById(R.id.ratingBar)).setRating(3);
        assertFalse(dm.dialog.isShowing());
        assertTrue(prefs.getBoolean("ispopup", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clearing the prefs proves that the ispopup checked below comes from the 4-star rating.
        prefs.edit().clear().commit();
        dm.rated = false;
        // Four stars stores ispopup and opens the app's store page with ACTION_VIEW.
        dm.showRatingDialog(activity);
        ((RatingBar) dm.dialog.findViewById(R.id.ratingBar)).setRating(4);
        assertTrue(prefs.getBoolean("ispopup", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }

    // Banner loads into banner_container with the shimmer, then pause/resume/destroy through the lifecycle.
    @Test
    public void myFilesBannerLoadsAndFollowsLifecycle() {
        // create() only, so the banner state straight after onCreate can be checked before the
        // looper runs.
        ActivityController<MyFileActivity> controller = Robolectric.buildActivity(MyFileActivity.class).create();
        MyFileActivity activity = controller.get();
        LinearLayout container = activity.findViewById(R.id.banner_container);
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertTrue(shimmer.isShimmerStarted());
        // Running the load callback hides and stops the shimmer and leaves the container visible.
        idle(0);
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.VISIBLE, container.getVisibility());
        // Walks the remaining lifecycle, including repeated pause and resume; the test passes as
        // long as none of these steps throws.
        controller.start().resume().pause().resume().pause().stop().destroy();
    }

    // InterstitialAdManager without an ad closes at once without a dialog and starts a load.
    @Test
    public void interstitialWithoutAdClosesAtOnceAndLoads() {
        MainActivity activity = main();
        int[] closed = {0};
        // Runs the callback synchronously when no ad is held.
        ads.showInterstitial(activity, () -> closed[0]++);
        assertEquals(1, closed[0]);
        // No loading dialog appears, and the ad load only completes once the looper runs.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ads.interstitialAd);
        idle(0);
        assertNotNull(ads.interstitialAd);
    }

    // A held ad shows after a 1 s loading dialog, closes and reloads; a show within 20 s closes at once.
    @Test
    public void interstitialHeldAdShowsAfterLoadingThenThrottles20s() {
        MainActivity activity = main();
        // Holds a loaded ad before showing, so the show path with the loading dialog is taken.
        ads.loadInterstitial(activity);
        idle(0);
        Object first = ads.interstitialAd;
        int[] closed = {0};
        // lastShownTime is wall-clock time, not looper uptime, so it is bracketed with
        // System.currentTimeMillis.
        long before = System.currentTimeMillis();
        ads.showInterstitial(activity, () -> closed[0]++);
        long t0 = SystemClock.uptimeMillis();
        long shownAt = ads.lastShownTime;
        assertTrue(shownAt >= before && shownAt <= System.currentTimeMillis());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertSame(ads.alertDialog, loading);
        assertTrue(loading.isShowing());
        // The loading dialog lasts exactly 1000 ms of looper time before the ad shows, closes and
        // runs the callback.
        idleTo(t0 + 999);
        assertEquals(0, closed[0]);
        idleTo(t0 + 1000);
        assertFalse(loading.isShowing());
        assertEquals(1, closed[0]);
        assertNotNull(ads.interstitialAd);
        // A fresh ad replaces the one just shown.
        assertNotSame(first, ads.interstitialAd);

        // Within 20 s of the last show, the callback runs at once and lastShownTime is left
        // unchanged.
        ads.showInterstitial(activity, () -> closed[0]++);
        assertEquals(2, closed[0]);
        assertEquals(shownAt, ads.lastShownTime);
        // 19 s is still inside the window, so no new dialog appears.
        ads.lastShownTime = System.currentTimeMillis() - 19000;
        ads.showInterstitial(activity, () -> closed[0]++);
        assertEquals(3, closed[0]);
        assertSame(loading, ShadowDialog.getLatestDialog());

        // At exactly 20 s the ad may show again, so the boundary counts as expired.
        ads.lastShownTime = System.currentTimeMillis() - 20000;
        ads.showInterstitial(activity, () -> closed[0]++);
        assertEquals(3, closed[0]);
        assertNotSame(loading, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1000);
        assertEquals(4, closed[0]);
    }

    // An ad that fails to show still lets the caller go on, and a replacement loads.
    @Test
    public void interstitialShowFailureClosesAndReloads() {
        MainActivity activity = main();
        FullScreenContentCallback[] callback = {null};
        // Stub ad that keeps the callback it is given and reports a show failure from show().
        InterstitialAd failing = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity a) {
                callback[0].onAdFailedToShowFullScreenContent(new AdError());
            }
        };
        ads.interstitialAd = failing;
        int[] closed = {0};
        ads.showInterstitial(activity, () -> closed[0]++);
        // One second covers the loading dialog before show() is called on the stub.
        idle(1000);
        assertEquals(1, closed[0]);
        assertNotNull(ads.interstitialAd);
        assertNotSame(failing, ads.interstitialAd);
    }

    // StringUtils helpers with notable rules return what their comments say.
    @Test
    public void stringUtilsHelpers() {
        // Swapping the first two arguments flips the sign of the result; a zero fourth argument
        // throws ArithmeticException.
        assertEquals(3, StringUtils.scaleDifference(7, 2, 3, 4));
        assertEquals(-3, StringUtils.scaleDifference(2, 7, 3, 4));
        assertThrows(ArithmeticException.class, () -> StringUtils.scaleDifference(7, 2, 3, 0));
        assertEquals(8, StringUtils.scaleAndOffset(5, 3, 2, 1));

        // appendAndBuild appends to the builder it is given and returns its whole content, so the
        // builder keeps the added text.
        StringBuilder sb = new StringBuilder("pre");
        assertEquals("pre1x", StringUtils.appendAndBuild(sb, 1, "x"));
        assertEquals("pre1xab", StringUtils.appendAndBuild(sb, "a", "b"));
        assertEquals("pre1xab", sb.toString());

        List<String> list = Arrays.asList("a", "b", "c");
        // The item is taken at the last argument. The second argument is checked as well: 3 on
        // this three-element list throws even with index 0.
        assertEquals("c", StringUtils.checkIndexAndGet(l0.a, 0, list, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> StringUtils.checkIndexAndGet(l0.a, 3, list, 0));

        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        // readWrapperAndRecycle wraps the binder read from the parcel and recycles the parcel, so
        // the next Parcel.obtain() returns that same object from the pool.
        assertSame(binder, StringUtils.readWrapperAndRecycle(parcel).asBinder());
        assertSame(parcel, Parcel.obtain());
        Parcel reply = Parcel.obtain();
        Parcel other = Parcel.obtain();
        reply.writeStrongBinder(binder);
        reply.setDataPosition(0);
        // With two parcels the binder comes from the first, and the second one is recycled.
        assertSame(binder, StringUtils.readWrapperAndRecycle(reply, other).asBinder());
        assertSame(other, Parcel.obtain());
    }
}
