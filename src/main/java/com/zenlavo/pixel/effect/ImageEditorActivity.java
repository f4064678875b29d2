/*
 * An Android activity that edits a picked photo. The photo is loaded, turned upright and scaled to
 * fit the screen, and the user can then layer text stickers, shape and image stickers, colour
 * overlays, frames, patterns and grey edge images over it. At save time the whole card is captured
 * to a bitmap for the output screen. Every bottom tab reports to onClick, which closes any open
 * panel, highlights the tab through settab, slides its panel in or out and sets editMode. Later
 * palette, dialog and seekbar events read editMode and the shadow, border and colour fields, then
 * change the sticker selected in stickerView or the preview tvText. onCreate must bind the views
 * before any of this runs, and the native library loads when the class is first used.
 */
package com.zenlavo.pixel.effect;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlavo.pixel.effect.view.CustomTextView;
import com.zenlavo.pixel.effect.view.DottedSeekbar;
import com.zenlavo.pixel.effect.view.ShapedDraweeView;
import com.zenlavo.pixel.shatteringeffect.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.kizitonwose.colorpreference.ColorDialog;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import ads.nativead.InterstitialAdManager;

import app.pixel.effect.editor.handlers.AddTextClickListener;
import app.pixel.effect.editor.handlers.BackgroundOptionClick;
import app.pixel.effect.editor.handlers.BlurAlphaSeekListener;
import app.pixel.effect.editor.handlers.CancelDialogListener;
import app.pixel.effect.editor.handlers.ClearTextCacheRunnable;
import app.pixel.effect.editor.handlers.ColorAlphaSeekListener;
import app.pixel.effect.editor.handlers.EditorLayoutRunnable;
import app.pixel.effect.editor.handlers.FinishDialogListener;
import app.pixel.effect.editor.handlers.LetterSpacingSeekListener;
import app.pixel.effect.editor.handlers.OpenOutputClick;
import app.pixel.effect.editor.handlers.ScanCompletedListener;
import app.pixel.effect.editor.handlers.ShadowOffsetSeekListener;
import app.pixel.effect.editor.handlers.StickerAlphaSeekListener;
import app.pixel.effect.editor.handlers.StickerEventListener;
import app.pixel.effect.editor.handlers.StickerLoadTask;
import app.pixel.effect.editor.handlers.StickerOpacitySeekListener;
import app.pixel.effect.editor.handlers.StrokeWidthSeekListener;
import app.pixel.effect.editor.handlers.TextItemClick;
import app.pixel.effect.editor.handlers.TextPaddingSeekListener;
import app.pixel.effect.editor.handlers.TintSeekListener;
import app.ui.adapter.ColorAdapter;
import app.ui.adapter.FontAdapter;
import app.ui.adapter.ShapeAdapter;
import app.dialog.AppDialogManager;
import app.dialog.ProductFavoritesStore;
import app.dialog.SharedImage;
import app.filter.FilterMarker;
import app.model.Product;
import app.sticker.TextSticker;
import app.pixel.effect.editor.touch.TouchListener;


import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * The activity is the click listener for every tab, the callback for the font, shape and colour
 * adapters and for the colour dialog, and the TextWatcher of edttext. Every edit therefore goes
 * through its methods and the public fields below, which the separate handler classes receive
 * through the activity reference.
 */
public class ImageEditorActivity extends AppCompatActivity implements View.OnClickListener, FontAdapter.FontSelectListener, ShapeAdapter.ShapeSelectListener, ColorAdapter.ColorSelectListener, ColorDialog.OnColorSelectedListener, FilterMarker, TextWatcher {

    /**
     * The save step captures this card's drawing cache, so anything drawn inside it ends up in the
     * output image.
     */
    @BindView(R.id.cardScreen)
    public CardView cardScreen;
    /**
     * A preview text view. onColorPicked sets its background, shadow list and stroke fields, and
     * the imgtextdone tap copies its drawing cache into a new bitmap sticker.
     */
    @BindView(R.id.tvText)
    public CustomTextView tvText;
    @BindView(R.id.tvShape)
    public TextView tvShape;
    @BindView(R.id.llFilter)
    public LinearLayout llFilter;
    @BindView(R.id.llback)
    public LinearLayout llback;
    /**
     * Holds every sticker. Its current selection decides where font, alignment, colour and typed
     * text go, and it is locked while the card is captured for saving.
     */
    @BindView(R.id.stickerView)
    public StickerView stickerView;
    @BindView(R.id.Rvshapelist)
    public RecyclerView Rvshapelist;
    @BindView(R.id.Rvstickerlist)
    public RecyclerView Rvstickerlist;
    @BindView(R.id.Rvsticker_list)
    public RecyclerView Rvsticker_list;
    @BindView(R.id.Rvthumbnails)
    public RecyclerView Rvthumbnails;
    @BindView(R.id.llCahngeText)
    public LinearLayout llCahngeText;
    @BindView(R.id.llstickerlayer)
    public LinearLayout llstickerlayer;

    public Shader shader;

    @BindView(R.id.Cardtext)
    public CardView Cardtext;

    @BindView(R.id.llframelist)
    public LinearLayout llframelist;
    @BindView(R.id.RvFontlist)
    public RecyclerView RvFontlist;
    @BindView(R.id.llTextalign)
    public LinearLayout llTextalign;
    @BindView(R.id.llemoji)
    public LinearLayout llemoji;
    @BindView(R.id.llframe)
    public LinearLayout llframe;

    @BindView(R.id.llbackground)
    public LinearLayout llbackground;
    @BindView(R.id.lltexteditor)
    public LinearLayout lltexteditor;

    @BindView(R.id.llTextstyle)
    public LinearLayout llTextstyle;

    @BindView(R.id.llsticker)
    public LinearLayout llsticker;

    @BindView(R.id.llremovetext)
    public LinearLayout llremovetext;

    @BindView(R.id.lltextureshader)
    public LinearLayout lltextureshader;

    @BindView(R.id.txtscrollView)
    public LinearLayout txtscrollView;

    @BindView(R.id.imgdone)
    public ImageView imgdone;

    @BindView(R.id.llseekbar)
    public LinearLayout llseekbar;
    /**
     * The shadow seekbar, with dot marks. Its changes go to ShadowOffsetSeekListener, and onClick
     * shows it only while the shadow tab is active.
     */
    @BindView(R.id.seekBarshadowcolor)
    public DottedSeekbar seekBarshadowcolor;

    @BindView(R.id.llTextbackground)
    public LinearLayout llTextbackground;
    @BindView(R.id.llblackwhite)
    public LinearLayout llblackwhite;
    @BindView(R.id.llTextColor)
    public LinearLayout llTextColor;


    @BindView(R.id.Rltextview)
    public RelativeLayout Rltextview;

    @BindView(R.id.imgdown)
    public ImageView imgdown;
    /**
     * The text field. Each change is copied into the selected TextSticker by onTextChanged, and a
     * non-empty value is saved as a favourite when the activity is destroyed.
     */
    @BindView(R.id.edttext)
    public AutoCompleteTextView edttext;
    @BindView(R.id.seekbartextpadding)
    public SeekBar seekbartextpadding;

    @BindView(R.id.seekbartextspace)
    public SeekBar seekbartextspace;
    @BindView(R.id.seekbartextsize)
    public SeekBar seekbartextsize;
    @BindView(R.id.imgtextdone)
    public ImageView imgtextdone;
    @BindView(R.id.llAddText)
    public LinearLayout llAddText;

    @BindView(R.id.borderSeekbar)
    public SeekBar borderSeekbar;
    @BindView(R.id.llborder)
    public LinearLayout llborder;
    /**
     * Chooses what applyColor colours: "T_color", "T_bgcolor", "layer", "T_shadowcolor" or
     * "T_bcolor". The tab clicks in onClick set it. The starting "action" matches no branch, so
     * until a colour tab is opened a palette pick with a sticker selected changes nothing.
     */
    public String editMode = "action";
    /**
     * Stores Product favourites. onCreate loads them into texts, and onDestroy appends the current
     * text.
     */
    public ProductFavoritesStore textStore;
    /**
     * Shared by all text stickers rather than kept per sticker. After another sticker is selected,
     * the next alignment tap continues the cycle from the last mode.
     */
    public int alignMode = 1;
    /**
     * Null until showSelectObjectToast first needs it, then reused so repeated warnings show one
     * toast instead of stacking new ones.
     */
    public Toast toast;
    /**
     * The alpha settab gives every tab that is not selected; resetTabAlpha puts all tabs back to
     * 1.0.
     */
    public float dimAlpha = 0.4f;
    /**
     * The stroke width that applyColor gives a text sticker's strokePaint in "T_bcolor" mode, and
     * that onColorPicked copies onto tvText.
     */
    public float borderWidth = 1.5f;
    /**
     * The last palette colour. onColorSelected sets it, applyTextAlpha keeps its RGB but replaces
     * the alpha, and onColorPicked uses it for the preview's shadow and stroke.
     */
    public int textColor;
    /**
     * The text that tvText and edttext start with. A quote picked through onActivityResult
     * replaces it, and the remove-text tab resets tvText to it.
     */
    public String defaultText;
    /**
     * Parsed in onCreate from the "imageUri" intent extra, which must be present before the photo
     * can be loaded.
     */
    public Uri imageUri;
    /**
     * Where ImageDownloadTask writes the downloaded sticker. onPostExecute passes its absolute
     * path to the media scanner.
     */
    public File tempFile;
    /**
     * Arrays of one element each: the references are final, but the single value in each can still
     * be written by code that holds the activity.
     */
    public final int[] imageHeight, imageWidth;
    public static final int initFlag;

    /**
     * The array reference is captured from the AppDialogManager singleton when the activity is
     * constructed, before onCreate calls loadFontNames. onFontSelected and FontAdapter both index
     * this reference, so a position must be valid for it.
     */
    public String[] fontNames, quotes;
    /**
     * stickerIds fills the shape grid, and onShapeSelected turns the chosen one into a
     * DrawableSticker. frameIds fills the frame strip in ImageListAdapter mode 2.
     */
    public int[] stickerIds, frameIds;

    /**
     * True while tvText wraps its content and is centred. The textfullscreen tab flips it and
     * swaps the layout params.
     */
    public boolean fullScreen;
    @BindView(R.id.Rvtext_list)
    public RecyclerView Rvtext_list;
    @BindView(R.id.RvFramlist)
    public RecyclerView RvFramlist;
    @BindView(R.id.RvPatternlist)
    public RecyclerView RvPatternlist;
    /**
     * The gradient of the colour picker seekbar. onColorSelected replaces the first stop with the
     * picked colour, and the second stop stays white.
     */
    public int[] paletteColors;
    /**
     * The background after loadBitmap has rotated and scaled it. It is null when the image could
     * not be decoded.
     */
    public Bitmap bitmap;
    public Bitmap overlayBitmap;
    /**
     * Fills the pattern strip in ImageListAdapter mode 3. As with frameIds, the first entry is the
     * transparent mipmap.
     */
    public int[] patternIds;

    @BindView(R.id.Cardbw)
    public CardView Cardbw;
    @BindView(R.id.imgnon)
    public ImageView imgnon;
    @BindView(R.id.imgblackbottom)
    public ImageView imgblackbottom;
    @BindView(R.id.imgblackleft)
    public ImageView imgblackleft;
    @BindView(R.id.imgblacktop)
    public ImageView imgblacktop;
    @BindView(R.id.imgblackright)
    public ImageView imgblackright;
    @BindView(R.id.llpatternlist)
    public LinearLayout llpatternlist;

    /**
     * Shadow offsets and radius that applyColor passes to both paints of a text sticker and that
     * onColorPicked uses for the preview. The constructor sets them to 2, 2 and 3.
     */
    public int shadowDx;
    public int shadowDy;
    public int shadowRadius;

    @BindView(R.id.llTextshape)
    public LinearLayout llTextshape;

    @BindView(R.id.llTextshadow)
    public LinearLayout llTextshadow;

    @BindView(R.id.seekBarColorPicker)
    public SeekBar seekBarColorPicker;

    @BindView(R.id.imgBgblur)
    public ImageView imgBgblur;
    @BindView(R.id.sbOpacitybar)
    public SeekBar sbOpacitybar;
    @BindView(R.id.colorSeekBar)
    public ColorSeekBar colorSeekBar;


    /**
     * Four edge images. Each of the imgblack tabs makes exactly one of them visible in greyscale,
     * and imgnon hides all four.
     */
    @BindView(R.id.imgaddl)
    public ShapedDraweeView imgaddl;
    @BindView(R.id.imgaddr)
    public ShapedDraweeView imgaddr;
    @BindView(R.id.imgaddb)
    public ShapedDraweeView imgaddb;
    @BindView(R.id.imgaddt)
    public ShapedDraweeView imgaddt;

    /**
     * A colour layer over the whole card. In "layer" mode it is stretched to MATCH_PARENT and
     * tinted, whether or not a sticker is selected.
     */
    @BindView(R.id.imgSticker)
    public ImageView imgSticker;
    @BindView(R.id.imgBg)
    public ImageView imgBg;
    @BindView(R.id.Rvcolorlist)
    public RecyclerView Rvcolorlist;
    @BindView(R.id.Llcolor)
    public LinearLayout Llcolor;
    @BindView(R.id.seekBartransparent)
    public SeekBar seekBartransparent;
    @BindView(R.id.imgadd)
    public ShapedDraweeView imgadd;
    @BindView(R.id.textfullscreen)
    public LinearLayout textfullscreen;
    @BindView(R.id.scrollView)
    public HorizontalScrollView scrollView;

    /**
     * Favourite texts. onCreate replaces this list with the stored one and seeds four empty
     * products when nothing is stored yet.
     */
    public ArrayList<Product> texts = new ArrayList<>();

    @Override
    public void onFontSelected(int position) {
        try {
            // Fonts apply only to a TextSticker, and both of its paints get the typeface. The
            // position must index fontNames, which AppDialogManager fills.
            if (stickerView.getCurrentSticker() == null) {
                showSelectObjectToast();
            } else if (stickerView.getCurrentSticker() instanceof TextSticker) {
                // A new Typeface is built from the asset on every selection. A missing font file
                // throws, the catch below handles it, and the sticker stays as it was.
                Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[position]);
                TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                textSticker.textPaint.setTypeface(tp);
                textSticker.strokePaint.setTypeface(tp);
                textSticker.refreshText();
                stickerView.invalidate();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called by the colour dialog with a code naming the target. Unlike applyColor, only "T_color"
     * changes the selected sticker. The other codes change the preview tvText or the imgSticker
     * layer. A null code makes the first equals throw, and the catch then discards the pick.
     */
    @Override
    public void onColorPicked(int color, String code) {

        try {
            if (code.equals("T_color")) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    textSticker.textPaint.setColor(color);
                    textSticker.refreshText();
                    stickerView.invalidate();
                }
            } else if (code.equals("T_bgcolor")) {

                // Zero means fully transparent. Any other colour keeps its RGB and gets alpha
                // 0x66: the mask drops the incoming alpha so %06X prints exactly six digits. For
                // example, 0xFFFF0000 becomes "#66FF0000".
                if (color == 0) {
                    tvText.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    String s = String.format("#66%06X", (0xFFFFFF & color));
                    tvText.setBackgroundColor(Color.parseColor(s));
                }
            } else if (code.equals("layer")) {
                imgSticker.setVisibility(View.VISIBLE);
                imgSticker.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                if (color == 0) {
                    imgSticker.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    // The same masking as the text background, with a lower alpha of 0x44. For
                    // example, 0xFF00FF00 becomes "#4400FF00", which lets the photo show through
                    // the layer.
                    String s = String.format("#44%06X", (0xFFFFFF & color));
                    imgSticker.setBackgroundColor(Color.parseColor(s));
                }
            } else if (code.equals("T_shadowcolor")) {
                // The preview is given the current text first, so the new shadow is drawn under
                // what the user typed.
                tvText.setText(edttext.getText().toString());

                tvText.shadows.clear();
                // A zero radius is replaced with 0.0001F so the shadow keeps a positive radius;
                // Paint.setShadowLayer treats a radius of 0 as removing the shadow. The colour
                // comes from textColor, the last palette pick, not from the color argument.
                tvText.shadows.add(new CustomTextView.Shadow(shadowRadius == 0 ? 0.0001F : (float) shadowRadius, (float) shadowDx, (float) shadowDy, textColor));
            } else if (code.equals("T_bcolor")) {
                tvText.setText(edttext.getText().toString());
                tvText.strokeWidth = borderWidth;
                // The preview stroke uses borderWidth and textColor, with mitred corners limited
                // to a miter of 10.
                tvText.strokeColor = textColor;
                tvText.strokeJoin = Paint.Join.MITER;
                tvText.strokeMiter = 10.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onColorSelected(int position) {

        // A palette tap. The tapped entry becomes textColor and the first gradient stop, the
        // picker goes back to its start, and applyColor sends the colour to whatever editMode
        // currently targets. The seekbar's progress drawable must have a GradientDrawable as layer
        // 0, or the casts below throw, and nothing in this method catches that.
        this.textColor = AppDialogManager.colors[position];
        this.paletteColors[0] = AppDialogManager.colors[position];
        this.seekBarColorPicker.setProgress(0);
        this.applyColor(this.paletteColors[0]);
        // The GradientDrawable inside the layer is given the new two-stop palette in place, then
        // set back as the progress drawable, so the picker shows a gradient from the picked colour
        // to white.
        LayerDrawable drawable = (LayerDrawable) this.seekBarColorPicker.getProgressDrawable();
        GradientDrawable shape = (GradientDrawable) drawable.getDrawable(0);
        shape.setColors(this.paletteColors);
        this.seekBarColorPicker.setProgressDrawable(drawable);

    }

    @Override
    public void onShapeSelected(int position) {

        // Closes the shape grid before adding the sticker. onBackPressed closes only the first
        // visible panel in its own order, and if no panel is open it shows the leave dialog
        // instead.
        onBackPressed();
        StickerView stickerView = this.stickerView;
        int p = this.stickerIds[position];
        Drawable drawable = ContextCompat.getDrawable(this, p);
        stickerView.addSticker(new DrawableSticker(drawable));
        tvText.setBackgroundColor(Color.parseColor("#00000000"));


    }

    /**
     * Runs before onCreate, so it only fills resource-id arrays and plain fields; no view or
     * context-dependent resource is touched here.
     */
    public ImageEditorActivity() {
        this.textColor = Color.BLACK;
        this.defaultText = "Type here";
        this.imageHeight = new int[1];
        this.imageWidth = new int[1];
        this.fontNames = AppDialogManager.getInstance().fontNames;
        // Entry 0 is the transparent "none" choice at the start of the frame strip.
        this.frameIds = new int[]{
                R.mipmap.ic_trans, R.drawable.ic_f1, R.drawable.ic_f3, R.drawable.ic_f4, R.drawable.ic_f5,
                R.drawable.ic_f6, R.drawable.ic_f7, R.drawable.ic_f8, R.drawable.ic_f2
        };
        this.fullScreen = true;
        // The palette starts as opaque black to opaque white. These are the two
        // stops of the colour picker's gradient.
        this.paletteColors = new int[]{Color.BLACK, Color.WHITE};
        this.patternIds = new int[]{
                R.mipmap.ic_trans, R.drawable.p11, R.drawable.p13, R.drawable.p14, R.drawable.p15, R.drawable.p16, R.drawable.p17, R.drawable.p18, R.drawable.p19, R.drawable.p20, R.drawable.p21,
                R.drawable.p23, R.drawable.p24, R.drawable.p25, R.drawable.p26, R.drawable.p27, R.drawable.p28, R.drawable.p29, R.drawable.p30, R.drawable.p1,
                R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10
        };
        this.shadowRadius = 3;
        this.stickerIds = new int[]{
                R.drawable.ic_butterfly, R.drawable.ic_like, R.drawable.ic_apple, R.drawable.ic_certificate_shape,
                R.drawable.ic_coffee_cup, R.drawable.ic_star, R.drawable.ic_stats
        };

        // The quote texts shown one per row by TextAdapter in Rvtext_list.
        this.quotes = new String[]{
                "\"Strive not to be a success, but rather to be of value.\"",
                "\"The two most important days in your life are the day you are born and the day you find out why.\"",
                "\"Believe you can and you\u2019re halfway there.\"",
                "\"Our lives begin to end the day we become silent about things that matter.\"",
                "\"Your time is limited, so don\u2019t waste it living someone else\u2019s life.\"",
                "\"It\u2019s not the years in your life that count. It\u2019s the life in your years.\"",
                "\"Ask and it will be given to you; search, and you will find; knock and the door will be opened for you.\"",
                "\"We are what our thoughts have made us; so take care about what you think. Words are secondary. Thoughts live; they travel far.\"",
                "\"Arise, Awake and Stop not until the goal is reached.\"",
                "\"A man is born alone and dies alone, and he experiences the good and bad consequences of his karma alone, and he goes alone to hell or the Supreme abode.\"",
                "\"One individual may die for an idea, but that idea will, after his death, incarnate itself in a thousand lives.\"",
                "\"Life is lived on its own. Other\u2019s shoulders are used only at the time of the funeral.\""

        };
        this.shadowDx = 2;
        this.shadowDy = 2;
    }

    /**
     * Adds a white, centred placeholder sticker of size 20 and then switches the bottom bar from
     * the main tools to the text tools. Clearing tvText first stops a later imgtextdone capture
     * from reusing old preview text.
     */
    public void addTextSticker() {
        TextSticker sticker = new TextSticker(this);
        sticker.text = "Double tap\nTo add text !";
        sticker.textPaint.setColor(Color.WHITE);
        sticker.alignment = Layout.Alignment.ALIGN_CENTER;
        sticker.setTextSize(20.0F);
        sticker.refreshText();
        tvText.setText("");
        stickerView.addSticker(sticker);
        Rltextview.setVisibility(View.VISIBLE);
        imgdone.setVisibility(View.GONE);
        transitionViews(scrollView, txtscrollView);
        // Runs the llAddText branch of onClick, which opens the text card and fills edttext. Any
        // setText on edttext then reaches onTextChanged and rewrites the selected TextSticker's
        // text.
        llAddText.performClick();
        // If edttext still holds the placeholder, it is swapped for "Hello!", which also renames
        // the selected text sticker through the TextWatcher.
        if (edttext.getText().toString().equals("Double tap\nTo add text !")) {
            edttext.setText("Hello!");
        }

    }

    /**
     * Called first on every click to close open panels. The colour tabs hide Llcolor at once,
     * without animation, so the same click can slide it up again: switching between colour tabs,
     * or tapping one again, replays the slide-up instead of closing the panel. Every other panel
     * slides down, and stays VISIBLE until its animation ends.
     */
    public void hideallview(View idView) {

        if (idView.getId() == R.id.llTextColor || idView.getId() == R.id.llTextbackground
                || idView.getId() == R.id.llTextshadow || idView.getId() == R.id.llborder || idView.getId() == R.id.lltextureshader) {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                Llcolor.setVisibility(View.GONE);
            }
        } else if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        }
        if (llseekbar.getVisibility() == View.VISIBLE) {
            slideDown(llseekbar);
        }



        if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        }


        if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        }


        if (Rvtext_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvtext_list);
        }

        if (Cardbw.getVisibility() == View.VISIBLE) {
            slideDown(Cardbw);
        }

        if (Rvsticker_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvsticker_list);
        }

        if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        }

        if (Rvstickerlist.getVisibility() == View.VISIBLE) {
            slideDown(Rvstickerlist);
        }

        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        }

        if (Rvshapelist.getVisibility() == View.VISIBLE) {
            slideDown(Rvshapelist);
        }

        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }

    }

    public void hideview(View idView) {

        idView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        resetTabAlpha();
        // Request 33 with an OK result copies the "quotes" extra into the preview, the default
        // text and edttext, and the last of these also updates the selected TextSticker through
        // onTextChanged. data must not be null on an OK result.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            String quotetxt = data.getStringExtra("quotes");
            tvText.setText(quotetxt);
            defaultText = quotetxt;
            edttext.setText(quotetxt);
            tvText.setVisibility(View.VISIBLE);
        }

        if (requestCode == 99 && resultCode == RESULT_OK) {
            // Request 99 downloads the image at the "stickerurl" extra on a background thread, and
            // ImageDownloadTask handles the rest.
            new ImageDownloadTask().execute(data.getStringExtra("stickerurl"));
        }

    }

    @Override
    public void onBackPressed() {

        // Each back press hides the keyboard, then closes only the first open panel in the fixed
        // order below. While a panel's slide-down runs it still counts as VISIBLE, so a quick
        // second press targets the same panel again.
        resetTabAlpha();
        imgdown.setVisibility(View.GONE);
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (llseekbar.getVisibility() == View.VISIBLE) {
            slideDown(llseekbar);
        } else if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        }  else if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        } else if (Cardbw.getVisibility() == View.VISIBLE) {
            slideDown(Cardbw);
        } else if (Rvtext_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvtext_list);
        } else if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        } else if (Rvsticker_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvsticker_list);
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        } else if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        } else if (Rvstickerlist.getVisibility() == View.VISIBLE) {
            slideDown(Rvstickerlist);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else if (Rvshapelist.getVisibility() == View.VISIBLE) {
            slideDown(Rvshapelist);
        } else if (txtscrollView.getVisibility() == View.VISIBLE) {
            transitionViews(txtscrollView, scrollView);
            Rltextview.setVisibility(View.GONE);
            imgdone.setVisibility(View.VISIBLE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String string = getResources().getString(R.string.leave_question);

            builder.setMessage(string);
            builder.setPositiveButton(getResources().getString(R.string.yes), new FinishDialogListener(this));
            builder.setNegativeButton(getResources().getString(R.string.no), CancelDialogListener.instance);
            // Showing a dialog on a finishing or destroyed activity fails because its window is
            // gone, so the leave question is skipped then.
            if (!isFinishing() && !isDestroyed()) {
                builder.show();
            }
        }
    }


    @Override
    public void onClick(View imageView) {

        // All four picker seekbars share the colour panel. They are hidden on every click, and
        // each colour tab then shows only its own.
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        seekbartextpadding.setVisibility(View.GONE);
        hideallview(imageView);
        // A saturation-0 matrix turns colours to grey; only the four edge-image cases below use
        // it.
        final ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        switch (imageView.getId()) {

            case R.id.imgdown:
                onBackPressed();
                break;

            case R.id.llback:
                onBackPressed();
                break;

            case R.id.llTextColor:
                settab(llTextColor);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                // From now on palette picks, alpha changes and dialog picks colour the selected
                // text sticker's fill.
                editMode = "T_color";
                break;
            case R.id.llTextalign:
                try {
                    if (stickerView.getCurrentSticker() != null) {
                        resetTabAlpha();
                        // Each tap cycles the alignment: CENTER (mode 1) goes to NORMAL (mode 2),
                        // NORMAL goes to OPPOSITE (mode 0), and OPPOSITE goes back to CENTER. The
                        // field starts at 1 because new text stickers are created centred. The
                        // cast assumes the current sticker is a TextSticker; any other sticker ends in
                        // the catch block.
                        if (alignMode == 0) {
                            alignMode = 1;
                            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                            textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                            textSticker.refreshText();
                            stickerView.invalidate();
                        } else if (alignMode == 1) {
                            alignMode = 2;
                            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                            textSticker.alignment = Layout.Alignment.ALIGN_NORMAL;
                            textSticker.refreshText();
                            stickerView.invalidate();
                        } else if (alignMode == 2) {
                            alignMode = 0;
                            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                            textSticker.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                            textSticker.refreshText();
                            stickerView.invalidate();
                        }
                    } else {
                        showSelectObjectToast();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llTextstyle:
                settab(llTextstyle);
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                } else {
                    slideDown(RvFontlist);
                }

                break;

            case R.id.llFilter:
                settab(llFilter);
                if (Rvthumbnails.getVisibility() != View.VISIBLE) {
                    slideUp(Rvthumbnails);
                } else {
                    slideDown(Rvthumbnails);
                }
                break;

            case R.id.llsticker:
                // Only highlights the tab; it opens no panel.
                settab(llsticker);

                break;
            case R.id.llemoji:
                settab(llemoji);

                if (Rvsticker_list.getVisibility() != View.VISIBLE) {
                    slideUp(Rvsticker_list);
                } else {
                    slideDown(Rvsticker_list);
                }
                break;
            case R.id.llframe:
                settab(llframe);
                if (llframelist.getVisibility() != View.VISIBLE) {
                    slideUp(llframelist);
                } else {
                    slideDown(llframelist);
                }

                break;
            case R.id.llstickerlayer:
                settab(llstickerlayer);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "layer";

                break;

            case R.id.lltexteditor:
                try {
                    TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
                    // A new text sticker is added only when the selected one is not still the
                    // placeholder. If nothing is selected, or the selection is not a TextSticker, the
                    // cast or dereference throws. The catch block then adds a sticker anyway.
                    if (!sticker.text.equals("Double tap\nTo add text !")) {
                        addTextSticker();
                    }
                } catch (Exception e) {
                    // This is reached when no sticker, or a non-text sticker, is selected, so the
                    // editor always ends up with a text sticker to edit.
                    addTextSticker();
                    e.printStackTrace();
                }
                break;

            case R.id.llAddText:
                settab(llAddText);
                tvText.setVisibility(View.VISIBLE);
                // A new sticker still shows the placeholder. It is renamed "Hello!" and given a
                // transparent rectangle background the size of the sticker. For an existing text
                // sticker, its text is loaded into edttext instead, which writes the same text
                // back through onTextChanged.
                if (edttext.getText().toString().equals("Double tap\nTo add text !")) {
                    edttext.setText("Hello!");
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        GradientDrawable background = new GradientDrawable();
                        background.setShape(GradientDrawable.RECTANGLE);
                        background.setColor(Color.parseColor("#00000000"));
                        background.setSize(textSticker.getWidth(), textSticker.getHeight());
                        textSticker.setBackground(background, Color.parseColor("#00000000"));

                        stickerView.invalidate();
                    }
                } else if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    edttext.setText(textSticker.text);

                }
                edttext.setFocusable(true);

                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }

                break;

            case R.id.textfullscreen:
                resetTabAlpha();
                // true means the preview currently wraps its text, so this tap stretches it. false
                // means it is stretched, so this tap goes back to wrapping and centres it inside
                // Rltextview.
                if (fullScreen) {
                    fullScreen = false;
                    tvText.setLayoutParams(new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    fullScreen = true;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    Rltextview.setGravity(Gravity.CENTER);
                    tvText.setLayoutParams(params);
                }
                break;

            case R.id.imgdone:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to save this image ?");
                DialogInterface.OnClickListener positiveDialogListener = new SaveDialogListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        try {
                            // Clearing the shared file leaves only the captured bitmap for the
                            // output screen to use.
                            SharedImage.getInstance().file = null;
                            // Locked before the card is captured. onResume and onCreate set
                            // it back to false.
                            stickerView.setLocked(true);
                            stickerView.invalidate();
                            cardScreen.setDrawingCacheEnabled(true);
                            SharedImage sharedImage = SharedImage.getInstance();
                            sharedImage.bitmap = Bitmap.createBitmap(cardScreen.getDrawingCache());
                            // The interstitial manager receives OpenOutputClick, built from the
                            // save listener whose activity field points back here.
                            InterstitialAdManager.Holder.instance.showInterstitial(ImageEditorActivity.this, new OpenOutputClick(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                builder.setPositiveButton("YES", positiveDialogListener);
                DialogInterface.OnClickListener negativeDialogListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                builder.setNegativeButton("NO", negativeDialogListener);
                builder.show();
                break;

            case R.id.llremovetext:
                // Resets and hides only the preview text; stickers already on the card stay.
                tvText.setText(defaultText);
                tvText.setVisibility(View.GONE);
                break;

            case R.id.llTextbackground:
                settab(llTextbackground);
                seekbartextpadding.setVisibility(View.GONE);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "T_bgcolor";
                break;
            case R.id.llTextshadow:
                settab(llTextshadow);
                // Shows the shadow seekbar on the colour panel; palette picks then set the shadow
                // colour of the selected text sticker.
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "T_shadowcolor";
                break;

            case R.id.llCahngeText:

                break;
            case R.id.lltextureshader:
                settab(lltextureshader);

                if (llpatternlist.getVisibility() != View.VISIBLE) {
                    slideUp(llpatternlist);
                } else {
                    slideDown(llpatternlist);
                }
                // applyColor has no branch for "T_tcolor", so palette picks made while this tab is
                // active leave stickers unchanged; patterns come from the pattern strip.
                editMode = "T_tcolor";
                break;

            case R.id.llborder:
                settab(llborder);
                // Shows the stroke-width seekbar; palette picks then turn on a stroke of
                // borderWidth in the picked colour.
                borderSeekbar.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "T_bcolor";

                break;

            case R.id.llTextshape:
                settab(llTextshape);
                if (Rvshapelist.getVisibility() != View.VISIBLE) {
                    slideUp(Rvshapelist);
                } else {
                    slideDown(Rvshapelist);
                }

                break;

            case R.id.llblackwhite:

                settab(llblackwhite);
                if (Cardbw.getVisibility() != View.VISIBLE) {
                    slideUp(Cardbw);
                } else {
                    slideDown(Cardbw);
                }

                break;
            case R.id.imgnon:
                // Hides every edge image; "none" for the edge-image options.
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.GONE);

                break;

            case R.id.imgtextdone:
                // Returns to the main bar and turns the preview into a bitmap sticker. The capture
                // runs at once, before the transition animation finishes.
                transitionViews(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                imgdone.setVisibility(View.VISIBLE);
                // If the capture fails or runs out of memory, textCache stays null and no sticker
                // is added.
                Bitmap textCache = null;
                try {
                    tvText.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(tvText.getDrawingCache());
                    if (bitmap != null) {
                        textCache = bitmap;
                    }
                    // ClearTextCacheRunnable is posted one second later, after the preview's cache
                    // has been read.
                    new Handler().postDelayed(new ClearTextCacheRunnable(this), 1000);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                if (textCache == null) break;
                DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(getResources(), textCache));
                stickerView.addSticker(sticker);
                break;

            case R.id.imgblacktop:
                // Each of the four imgblack tabs shows only its matching edge image in greyscale
                // and hides the other three; for example, imgblacktop shows only imgaddt.
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddt.setVisibility(View.VISIBLE);
                imgaddt.setColorFilter(filter);

                break;
            case R.id.imgblackbottom:
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.VISIBLE);
                imgaddb.setColorFilter(filter);


                break;
            case R.id.imgblackleft:

                imgaddb.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddl.setVisibility(View.VISIBLE);
                imgaddl.setColorFilter(filter);


                break;
            case R.id.imgblackright:
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.VISIBLE);
                imgaddr.setColorFilter(filter);


                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = this.getApplication();

        // Fresco setup, including its native code
        Fresco.initialize(context);
        // before the layout, whose drawee views need Fresco
        setContentView(R.layout.activity_createimage);
        // ButterKnife fills the @BindView fields from the layout that has just been set. Before
        // this call they are all null, so no view may be touched earlier.
        ButterKnife.bind(ImageEditorActivity.this);




        textStore = new ProductFavoritesStore();


        tvText.setText(defaultText);
        imgdown.setOnClickListener(this);
        llbackground.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextalign.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        textfullscreen.setOnClickListener(this);
        lltexteditor.setOnClickListener(this);
        llTextshape.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        llblackwhite.setOnClickListener(this);
        llsticker.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llemoji.setOnClickListener(this);
        llstickerlayer.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llback.setOnClickListener(this);
        imgblackbottom.setOnClickListener(this);
        imgblacktop.setOnClickListener(this);
        imgblackleft.setOnClickListener(this);
        imgblackright.setOnClickListener(this);
        imgnon.setOnClickListener(this);
        llCahngeText.setOnClickListener(this);
        llframe.setOnClickListener(this);
        llremovetext.setOnClickListener(this);
        lltextureshader.setOnClickListener(this);
        llborder.setOnClickListener(this);
        imgtextdone.setOnClickListener(this);

        // The preview's drawing cache is enabled ahead of time for the capture in the imgtextdone
        // handler.
        tvText.setDrawingCacheEnabled(true);
        tvText.setOnClickListener(new AddTextClickListener(this));

        this.seekBarshadowcolor.setDots(new int[]{9, 19, 29});
        this.seekBarshadowcolor.setDotsDrawable(R.drawable.seekbar_line);
        // Every seekbar thumb is tinted black with MULTIPLY. Each seekbar sends its changes to its
        // own handler class, which reads the activity's shared fields.
        seekBarshadowcolor.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
        this.seekbartextpadding.setOnSeekBarChangeListener(new TextPaddingSeekListener(this));
        seekbartextpadding.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
        this.seekbartextspace.setOnSeekBarChangeListener(new LetterSpacingSeekListener(this));
        seekbartextspace.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
        this.seekbartextsize.setOnSeekBarChangeListener(new StickerAlphaSeekListener(this));
        seekbartextsize.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);


        this.seekBarshadowcolor.setOnSeekBarChangeListener(new ShadowOffsetSeekListener(this));
        seekBarshadowcolor.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
        this.borderSeekbar.setOnSeekBarChangeListener(new StrokeWidthSeekListener(this));
        borderSeekbar.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);

        sbOpacitybar.setOnSeekBarChangeListener(new BlurAlphaSeekListener(this));
        sbOpacitybar.getThumb().setColorFilter(Color.BLACK,PorterDuff.Mode.MULTIPLY);

        this.seekBarColorPicker.setOnSeekBarChangeListener(new ColorAlphaSeekListener(this));
        seekBarColorPicker.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);

        colorSeekBar.setOnColorChangeListener(new TintSeekListener(this));
        this.seekBartransparent.setOnSeekBarChangeListener(new StickerOpacitySeekListener(this));
        seekBartransparent.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);



        // Parses the uri passed by the caller. The photo is then decoded on the main thread, and a
        // null result leaves both imgBg and the bitmap field empty.
        imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        SharedImage.getInstance();
        imgBg.setImageBitmap(bitmap = loadBitmap(imageUri));
        tvShape.setOnTouchListener(new TouchListener());
        Handler handler = new Handler();
        // EditorLayoutRunnable is posted two seconds later with the same uri, so it runs after the
        // first layout pass.
        handler.postDelayed(new EditorLayoutRunnable(this, imageUri), 2000);
        try {
            // Fonts are loaded before FontAdapter is built. If loading throws, the font grid gets
            // no adapter, while the rest of onCreate still runs.
            AppDialogManager.getInstance().loadFontNames(this);
            this.RvFontlist.setLayoutManager(new GridLayoutManager(this, 4));
            this.RvFontlist.setHasFixedSize(true);
            this.RvFontlist.setAdapter(new FontAdapter(this, this.fontNames));

        } catch (Exception e) {
            e.printStackTrace();
        }
        this.Rvshapelist.setLayoutManager(new GridLayoutManager(this, 4));
        this.Rvshapelist.setHasFixedSize(true);
        this.Rvshapelist.setAdapter(new ShapeAdapter(this, this.stickerIds));


        try {
            AppDialogManager.getInstance().loadStickers(this);
            // The sticker strip gets an adapter only when the singleton has at least one sticker.
            // An empty array leaves the list without an adapter.
            if (AppDialogManager.getInstance().stickers.length > 0) {
                this.Rvsticker_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.Rvsticker_list.setHasFixedSize(true);
                this.Rvsticker_list.setAdapter(new ImageListAdapter(this, AppDialogManager.getInstance().stickers, 1));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        this.Rvtext_list.setLayoutManager(new GridLayoutManager(this, 1));
        this.Rvtext_list.setHasFixedSize(true);
        this.Rvtext_list.setAdapter(new TextAdapter(this, this.quotes));
        this.RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.RvFramlist.setHasFixedSize(true);
        this.RvFramlist.setAdapter(new ImageListAdapter(this, this.frameIds, 2));
        this.RvPatternlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.RvPatternlist.setHasFixedSize(true);
        this.RvPatternlist.setAdapter(new ImageListAdapter(this, this.patternIds, 3));
        this.Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.Rvcolorlist.setHasFixedSize(true);
        this.Rvcolorlist.setAdapter(new ColorAdapter(this, AppDialogManager.colors));


        // Three corner handles on the selected sticker: delete, zoom and flip horizontally.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(drawable, 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());


        drawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(drawable, 3);
        scaleIcon.setIconEvent(new ZoomIconEvent());


        drawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(drawable, 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(new BitmapStickerIcon[]{deleteIcon, scaleIcon, flipIcon}));
        this.stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        // Starts unlocked so stickers can be moved; only the save step locks the view.
        this.stickerView.setLocked(false);
        this.stickerView.invalidate();
        this.stickerView.setConstrained(true);
        this.stickerView.postInvalidate();
        // Set before the TextWatcher is registered further down, so this first text neither
        // reaches onTextChanged nor shows the select-object toast.
        this.edttext.setText(defaultText);

        try {
            this.texts = this.textStore.loadFavorites(this);
            Product product;
            // With nothing stored yet, four empty products are created, added to the list and
            // saved one by one, so the favourites list starts with four entries.
            if (this.texts == null) {
                this.texts = new ArrayList<>();
                product = new Product();
                this.texts.add(product);
                this.textStore.saveFavorite(this, product);
                product = new Product();
                this.texts.add(product);
                this.textStore.saveFavorite(this, product);
                product = new Product();
                this.texts.add(product);
                this.textStore.saveFavorite(this, product);
                product = new Product();
                this.texts.add(product);
                this.textStore.saveFavorite(this, product);
            }

            // From here on, every change to edttext is copied into the selected text sticker.
            edttext.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // StickerEventListener receives the sticker view's operation events, such as selection or
        // deletion.
        this.stickerView.setOnStickerOperationListener(new StickerEventListener(this));
    }

    @Override
    public void onDestroy() {
        // A non-empty edttext value is stored as one more favourite Product each time the activity
        // is destroyed; an empty field stores nothing.
        super.onDestroy();

        if (!this.edttext.getText().toString().equals("")) {
            Product product = new Product();
            String productName = this.edttext.getText().toString();
            product.name = productName;
            textStore.saveFavorite(this, product);

        }

    }

    @Override
    public void onResume() {

        super.onResume();
        new StringBuilder("CurrentScreen: ").append(getClass().getSimpleName());
        // Unlocks the stickers again when the user comes back, since the save step locked them
        // before the capture.
        this.stickerView.setLocked(false);
        this.stickerView.invalidate();



    }

    /**
     * Every edit is copied into the selected sticker when it is a TextSticker. With nothing selected,
     * each keystroke shows the "select object" toast.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        try {
            if (stickerView.getCurrentSticker() == null) {
                showSelectObjectToast();
            } else if (stickerView.getCurrentSticker() instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                // The whole field content replaces the sticker text; start, before and count are
                // not used.
                textSticker.text = String.valueOf(sequence);
                textSticker.refreshText();
                stickerView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the quote strings one per row. The activity field gives handler classes a route back
     * to this activity.
     */
    public class TextAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public String[] arr;
        public ImageEditorActivity activity = ImageEditorActivity.this;

        public TextAdapter(Context context, String[] stringArray) {

            this.inflater = LayoutInflater.from(context);
            this.arr = stringArray;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new TextViewHolder(inflater.inflate(R.layout.listitem_text, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.txtView.setText(arr[position]);
            // TextItemClick receives the adapter and the row position; a recycled holder gets a
            // new listener for its new position each time it is bound.
            textViewHolder.txtView.setOnClickListener(new TextItemClick(this, position));
        }

        @Override
        public int getItemCount() {

            return arr.length;
        }

        public class TextViewHolder extends RecyclerView.ViewHolder {
            public TextView txtView;

            public TextViewHolder(View view) {

                super(view);
                this.txtView = (TextView) view.findViewById(R.id.txmsg);
            }
        }
    }

    /**
     * A horizontal image strip used for stickers, frames and patterns. mode 1 binds from
     * drawables, and every other mode binds from imageIds, so a caller must use the constructor
     * that fills the array its mode reads.
     */
    public class ImageListAdapter extends RecyclerView.Adapter {
        public int[] imageIds;
        public Drawable[] drawables;
        public LayoutInflater inflater;
        public ImageEditorActivity activity = ImageEditorActivity.this;
        public int itemCount = 0;

        public int mode = 1;

        /**
         * The Drawable constructor; its array is the one that mode 1 binds from.
         */
        public ImageListAdapter(ImageEditorActivity imageEditorActivity, Drawable[] drawableArray, int modee) {

            inflater = LayoutInflater.from(imageEditorActivity);
            itemCount = drawableArray.length;
            drawables = drawableArray;
            mode = modee;
        }

        /**
         * The resource-id constructor, used with modes 2 and 3 for the frame and pattern strips.
         */
        public ImageListAdapter(Context context, int[] intArray, int imgMode) {

            inflater = LayoutInflater.from(context);
            imageIds = intArray;
            mode = imgMode;
            itemCount = intArray.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(inflater.inflate(R.layout.listitem_shape, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            if (mode == 1) {
                imageViewHolder.imageView.setImageDrawable(drawables[position]);
            } else {
                if (position == 0) {
                    imageViewHolder.imageView.setImageResource(imageIds[position]);
                } else {
                    imageViewHolder.imageView.setImageResource(imageIds[position]);
                }
            }

            // BackgroundOptionClick receives this adapter, whose mode and activity fields are
            // public, together with the tapped position.
            imageViewHolder.imageView.setOnClickListener(new BackgroundOptionClick(this, position));
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.imgShape);
            }
        }
    }

    /**
     * Decodes the full image through MediaStore and turns it upright using EXIF. It then scales it
     * to the largest size that fits the screen with the same aspect ratio, enlarging small images
     * too. A null decode, a decode error or running out of memory all give null.
     */
    public final Bitmap loadBitmap(Uri imgFile) {

        try {
            Bitmap b = MediaStore.Images.Media.getBitmap(getContentResolver(), imgFile);
            if (b == null) return b;

            String path = getPathFromUri(imgFile);
            // Only the three pure rotations are honoured. Flipped or transposed EXIF orientations
            // fall through with rotateFactor 0, so the bitmap is copied unrotated, as is one
            // whose uri has no file path to read EXIF from.
            int orientation = path == null ? ExifInterface.ORIENTATION_NORMAL
                    : new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int rotateFactor = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateFactor = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateFactor = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateFactor = 270;
                    break;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(rotateFactor);
            // Applying the rotation matrix swaps width and height for 90 and 270, so the aspect
            // ratio below is taken from the upright image.
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);

            int scrWidth;
            int scrHeight;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            scrWidth = displayMetrics.widthPixels;
            scrHeight = displayMetrics.heightPixels;

            // Example: a 4000x3000 photo (ratio 1.333) on a 1080x1920 screen (ratio 0.5625). The
            // screen is narrower, so height = 1080 / 1.333 = 810, giving 1080x810. On a 1920x1080
            // screen (ratio 1.777), a 3000x4000 photo (ratio 0.75) takes the first branch instead:
            // width = 1080 * 0.75 = 810, giving 810x1080.
            if (scrHeight > 0 && scrWidth > 0) {
                float scale = (float) b.getWidth() / (float) b.getHeight();
                int width = scrWidth, height = scrHeight;
                if (((float) scrWidth / (float) scrHeight) > scale) {
                    width = (int) (((float) scrHeight * scale));
                } else {
                    height = (int) (((float) scrWidth / scale));
                }

                b = Bitmap.createScaledBitmap(b, width, height, true);
            }
            return b;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the DATA column for a content URI. When the resolver returns no cursor, it falls
     * back to the URI's own path, which only makes sense for file-style URIs. A null URI, or a
     * cursor with no DATA column or no row, gives null.
     */
    public String getPathFromUri(Uri contentUri) {
        if (contentUri == null) {
            return null;
        }

        Cursor cursor = getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }

        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = index >= 0 && cursor.moveToFirst() ? cursor.getString(index) : null;
        cursor.close();
        return path;
    }

    /**
     * Downloads a sticker image from the URL in the first parameter into external storage. A
     * progress dialog is shown before the work starts. The result is null on success and the
     * failure otherwise; a failure closes the dialog with a message and loads nothing.
     */
    public class ImageDownloadTask extends AsyncTask<String, Integer, String> {
        public ImageEditorActivity activity = ImageEditorActivity.this;

        @Override
        public String doInBackground(String... sUrl) {
            BufferedInputStream input = null;
            FileOutputStream output = null;
            try {
                // Only the first parameter is read, and it must be a valid URL, or the constructor
                // throws into the failure path.
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                // The first connection only supplies the content length; url.openStream opens a
                // second connection, and the bytes are read from that one.
                connection.connect();

                int fileLength = connection.getContentLength();
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                input = new BufferedInputStream(url.openStream());
                // The file goes to a fixed folder on external storage under the fixed name
                // tempImg.jpg, so each download overwrites the last one.
                String folderPath = Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator;
                File imgDir = new File(folderPath);
                imgDir.mkdirs();

                tempFile = new File(imgDir, "tempImg.jpg");
                output = new FileOutputStream(tempFile);

                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;

                    // Progress is a whole percent: 51200 of 102400 bytes gives 50. A content
                    // length of 0 makes the long division throw, and the download ends in the
                    // failure path.
                    publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // The exception text becomes the result, and onPostExecute treats any result that
                // is not null as a failure.
                return e.toString();
            } finally {
                // Closing again after a success does nothing.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppDialogManager.getInstance().showProgressDialog(ImageEditorActivity.this);
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only a failure closes the progress dialog here. On success the dialog stays open
            // while the media scan runs and StickerLoadTask is posted two seconds later.
            if (s != null) {
                AppDialogManager.getInstance().dismissDialog();
                Toast.makeText(ImageEditorActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                MediaScannerConnection.scanFile(ImageEditorActivity.this, new String[]{tempFile.getAbsolutePath()}, null, new ScanCompletedListener(this));
                new Handler().postDelayed(new StickerLoadTask(this), 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The save dialog's positive listener; OpenOutputClick opens the output screen from its activity.
     */
    public abstract class SaveDialogListener implements DialogInterface.OnClickListener {
        public ImageEditorActivity activity = ImageEditorActivity.this;
    }

    public void showSelectObjectToast() {
        try {
            // Any call on a null toast throws, and the catch creates it. Once the toast exists it
            // is reused, so each keystroke with nothing selected shows the same toast again.
            this.toast.getView().isShown();
        } catch (Exception e) {
            this.toast = Toast.makeText(this, "Please select object", Toast.LENGTH_SHORT);
        }
        this.toast.show();
    }

    /**
     * Chains two animations: the old view slides down, and only when that ends is it hidden while
     * the next view slides up and becomes visible. During the first animation the next view keeps
     * whatever visibility it had.
     */
    public void transitionViews(final View oldView, final View nextView) {
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        oldView.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                oldView.setVisibility(View.GONE);
                nextView.startAnimation(AnimationUtils.loadAnimation(ImageEditorActivity.this, R.anim.bottom_up));
                nextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void applyTextAlpha(int alpha) {
        // Keeps textColor's RGB and replaces only the alpha, then sends the result to applyColor;
        // for example, textColor 0xFF112233 with alpha 128 gives 0x80112233.
        applyColor(Color.argb(alpha, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));

    }

    /**
     * Sends a colour to the target that editMode names. With a sticker selected, each text mode
     * affects it only when it is a TextSticker. With nothing selected, only "layer" still works,
     * because it colours the card-wide imgSticker, and every other mode shows the select-object
     * toast.
     */
    public void applyColor(int color) {
        try {
            if (stickerView.getCurrentSticker() != null) {
                if (editMode.equals("T_color")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        textSticker.textPaint.setColor(color);
                        textSticker.refreshText();
                        stickerView.invalidate();
                    }
                } else if (editMode.equals("T_bgcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        // A rectangle the size of the sticker, filled with the full colour
                        // including its alpha, becomes the sticker's background.
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setColor(color);
                        shape.setSize(textSticker.getWidth(), textSticker.getHeight());
                        textSticker.setBackground(shape, color);
                        stickerView.invalidate();
                    }

                } else if (editMode.equals("layer")) {
                    imgSticker.setVisibility(View.VISIBLE);
                    imgSticker.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));


                    // Unlike onColorPicked, the colour's own alpha is kept here, so an opaque pick
                    // covers the photo entirely.
                    imgSticker.setBackgroundColor(color);
                }
                else if (editMode.equals("T_shadowcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();


                        // shadowRadius is passed on unchanged; Paint.setShadowLayer removes the
                        // shadow when the radius is 0, so a radius of 0 makes this pick clear the
                        // shadow from both paints.
                        textSticker.textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
                        textSticker.strokePaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
                        textSticker.refreshText();
                        stickerView.invalidate();
                    }

                } else if (editMode.equals("T_bcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        textSticker.strokePaint.setColor(color);
                        // Turns on the stroke as well as colouring it, so the first border pick
                        // makes the outline appear at borderWidth.
                        textSticker.strokeEnabled = true;
                        textSticker.strokePaint.setStrokeWidth(this.borderWidth);
                        textSticker.refreshText();
                        stickerView.invalidate();
                    }
                }
            } else if (editMode.equals("layer")) {

                imgSticker.setVisibility(View.VISIBLE);
                imgSticker.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                imgSticker.setBackgroundColor(color);
            } else {
                showSelectObjectToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every tab to full opacity. slideDown, onBackPressed, onActivityResult and the
     * alignment and fullscreen taps call it.
     */
    public void resetTabAlpha() {
        llblackwhite.setAlpha(1.0f);
        llFilter.setAlpha(1.0f);
        llTextshape.setAlpha(1.0f);
        llemoji.setAlpha(1.0f);
        llframe.setAlpha(1.0f);
        lltexteditor.setAlpha(1.0f);
        llsticker.setAlpha(1.0f);
        llstickerlayer.setAlpha(1.0f);
        llAddText.setAlpha(1.0f);
        llCahngeText.setAlpha(1.0f);
        llTextstyle.setAlpha(1.0f);
        llTextColor.setAlpha(1.0f);
        llTextbackground.setAlpha(1.0f);
        llTextshadow.setAlpha(1.0f);
        llborder.setAlpha(1.0f);
        lltextureshader.setAlpha(1.0f);
        llTextalign.setAlpha(1.0f);
        textfullscreen.setAlpha(1.0f);


    }

    /**
     * Dims every tab in the list to dimAlpha and then raises the given view back to 1.0.
     */
    public void settab(View viewView) {
        llblackwhite.setAlpha(dimAlpha);
        llFilter.setAlpha(dimAlpha);
        llTextshape.setAlpha(dimAlpha);
        llemoji.setAlpha(dimAlpha);
        llframe.setAlpha(dimAlpha);
        lltexteditor.setAlpha(dimAlpha);
        llsticker.setAlpha(dimAlpha);
        llstickerlayer.setAlpha(dimAlpha);
        llAddText.setAlpha(dimAlpha);
        llCahngeText.setAlpha(dimAlpha);
        llTextstyle.setAlpha(dimAlpha);
        llTextColor.setAlpha(dimAlpha);
        llTextbackground.setAlpha(dimAlpha);
        llTextshadow.setAlpha(dimAlpha);
        llborder.setAlpha(dimAlpha);
        lltextureshader.setAlpha(dimAlpha);
        llTextalign.setAlpha(dimAlpha);
        textfullscreen.setAlpha(dimAlpha);

        // This has to come after the dimming, which also dims the chosen tab; any view passed here
        // ends fully opaque, even one not in the list.
        viewView.setAlpha(1.0f);
    }


    /**
     * Hides the down arrow and resets the tabs at once, but the view itself becomes GONE only when
     * the animation ends, so visibility checks made in the meantime still see it as open.
     */
    public void slideDown(final View view) {
        imgdown.setVisibility(View.GONE);
        final Animation slide = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        resetTabAlpha();
    }

    public void slideUp(View view) {

        // The view becomes visible before the animation starts, so checks made right away see it
        // as open; the down arrow appears only when the slide finishes.
        view.setVisibility(View.VISIBLE);
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * Required by TextWatcher and left empty; only onTextChanged acts on edits.
     */
    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    static {
        // Runs once when the class is initialised, before any instance exists. If the native
        // library cannot be found, System.loadLibrary throws UnsatisfiedLinkError, and the
        // activity cannot be created.
        initFlag = 0;
        System.loadLibrary("NativeImageProcessor");
    }
}
