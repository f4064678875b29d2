/*
 * Finds each view of ImageEditorActivity's layout by id under a source view and assigns it
 * straight to the activity's field of the same name, checked against a stated class.
 * Utils.findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
 * the wrong class. The quoted "field '…'" text only names the field in that message. All lookups
 * happen once, in the constructor, and unbind clears nothing.
 */
package com.zenlavo.pixel.effect;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;
import com.zenlavo.pixel.effect.view.CustomTextView;
import com.zenlavo.pixel.effect.view.DottedSeekbar;
import com.zenlavo.pixel.effect.view.ShapedDraweeView;
import com.zenlavo.pixel.shatteringeffect.R;

/**
 * Binds every @BindView field of ImageEditorActivity; each view must exist in the layout or
 * findRequiredView throws.
 */
public class ImageEditorActivity_ViewBinding implements Unbinder {
    /**
     * source is the root searched for every id. The target's fields are assigned directly, so they
     * cannot be private. No assignment reads another, so the order of these lines does not matter.
     */
    public ImageEditorActivity_ViewBinding(ImageEditorActivity target, View source) {
        // Each lookup searches the whole tree under source, so this constructor's cost grows with
        // the number of bound fields.
        target.cardScreen = Utils.findRequiredViewAsType(source, R.id.cardScreen, "field 'cardScreen'", CardView.class);
        // Bound as CustomTextView rather than TextView, so the activity can reach its shadows list
        // and stroke fields. A plain TextView under this id would make the cast fail.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
        target.tvShape = Utils.findRequiredViewAsType(source, R.id.tvShape, "field 'tvShape'", TextView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
        target.llback = Utils.findRequiredViewAsType(source, R.id.llback, "field 'llback'", LinearLayout.class);
        // The layout element under stickerView must be the sticker library's StickerView or a
        // subclass of it.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
        // The RecyclerViews found here are only located. Each still needs a layout manager and an
        // adapter from the activity before it shows any rows.
        target.Rvshapelist = Utils.findRequiredViewAsType(source, R.id.Rvshapelist, "field 'Rvshapelist'", RecyclerView.class);
        target.Rvstickerlist = Utils.findRequiredViewAsType(source, R.id.Rvstickerlist, "field 'Rvstickerlist'", RecyclerView.class);
        target.Rvsticker_list = Utils.findRequiredViewAsType(source, R.id.Rvsticker_list, "field 'Rvsticker_list'", RecyclerView.class);
        target.Rvthumbnails = Utils.findRequiredViewAsType(source, R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
        target.llCahngeText = Utils.findRequiredViewAsType(source, R.id.llCahngeText, "field 'llCahngeText'", LinearLayout.class);
        target.llstickerlayer = Utils.findRequiredViewAsType(source, R.id.llstickerlayer, "field 'llstickerlayer'", LinearLayout.class);
        target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
        target.llframelist = Utils.findRequiredViewAsType(source, R.id.llframelist, "field 'llframelist'", LinearLayout.class);
        target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
        target.llTextalign = Utils.findRequiredViewAsType(source, R.id.llTextalign, "field 'llTextalign'", LinearLayout.class);
        target.llemoji = Utils.findRequiredViewAsType(source, R.id.llemoji, "field 'llemoji'", LinearLayout.class);
        target.llframe = Utils.findRequiredViewAsType(source, R.id.llframe, "field 'llframe'", LinearLayout.class);
        target.llbackground = Utils.findRequiredViewAsType(source, R.id.llbackground, "field 'llbackground'", LinearLayout.class);
        target.lltexteditor = Utils.findRequiredViewAsType(source, R.id.lltexteditor, "field 'lltexteditor'", LinearLayout.class);
        target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
        target.llsticker = Utils.findRequiredViewAsType(source, R.id.llsticker, "field 'llsticker'", LinearLayout.class);
        target.llremovetext = Utils.findRequiredViewAsType(source, R.id.llremovetext, "field 'llremovetext'", LinearLayout.class);
        target.lltextureshader = Utils.findRequiredViewAsType(source, R.id.lltextureshader, "field 'lltextureshader'", LinearLayout.class);
        target.txtscrollView = Utils.findRequiredViewAsType(source, R.id.txtscrollView, "field 'txtscrollView'", LinearLayout.class);
        target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
        target.llseekbar = Utils.findRequiredViewAsType(source, R.id.llseekbar, "field 'llseekbar'", LinearLayout.class);
        // A DottedSeekbar draws no marks until setDotsDrawable gives it a drawable, so binding it
        // does not by itself show any dots.
        target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", DottedSeekbar.class);
        target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
        target.llblackwhite = Utils.findRequiredViewAsType(source, R.id.llblackwhite, "field 'llblackwhite'", LinearLayout.class);
        target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
        target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
        target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
        // AutoCompleteTextView is an EditText, so the text typed here is editable through the
        // usual EditText calls.
        target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
        target.seekbartextpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
        target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
        target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
        target.imgtextdone = Utils.findRequiredViewAsType(source, R.id.imgtextdone, "field 'imgtextdone'", ImageView.class);
        target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
        target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
        target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
        target.Rvtext_list = Utils.findRequiredViewAsType(source, R.id.Rvtext_list, "field 'Rvtext_list'", RecyclerView.class);
        target.RvFramlist = Utils.findRequiredViewAsType(source, R.id.RvFramlist, "field 'RvFramlist'", RecyclerView.class);
        target.RvPatternlist = Utils.findRequiredViewAsType(source, R.id.RvPatternlist, "field 'RvPatternlist'", RecyclerView.class);
        target.Cardbw = Utils.findRequiredViewAsType(source, R.id.Cardbw, "field 'Cardbw'", CardView.class);
        target.imgnon = Utils.findRequiredViewAsType(source, R.id.imgnon, "field 'imgnon'", ImageView.class);
        target.imgblackbottom = Utils.findRequiredViewAsType(source, R.id.imgblackbottom, "field 'imgblackbottom'", ImageView.class);
        target.imgblackleft = Utils.findRequiredViewAsType(source, R.id.imgblackleft, "field 'imgblackleft'", ImageView.class);
        target.imgblacktop = Utils.findRequiredViewAsType(source, R.id.imgblacktop, "field 'imgblacktop'", ImageView.class);
        target.imgblackright = Utils.findRequiredViewAsType(source, R.id.imgblackright, "field 'imgblackright'", ImageView.class);
        target.llpatternlist = Utils.findRequiredViewAsType(source, R.id.llpatternlist, "field 'llpatternlist'", LinearLayout.class);
        target.llTextshape = Utils.findRequiredViewAsType(source, R.id.llTextshape, "field 'llTextshape'", LinearLayout.class);
        target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
        // A plain SeekBar, unlike colorSeekBar below, which must be the ColorSeekBar class from
        // the color seek bar library.
        target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
        target.imgBgblur = Utils.findRequiredViewAsType(source, R.id.imgBgblur, "field 'imgBgblur'", ImageView.class);
        target.sbOpacitybar = Utils.findRequiredViewAsType(source, R.id.sbOpacitybar, "field 'sbOpacitybar'", SeekBar.class);
        // If this id points at an ordinary SeekBar in the layout, the typed lookup throws instead
        // of casting.
        target.colorSeekBar = Utils.findRequiredViewAsType(source, R.id.colorSeekBar, "field 'colorSeekBar'", ColorSeekBar.class);
        // The ShapedDraweeView fields here and imgadd below are Fresco SimpleDraweeViews.
        // Inflating them requires Fresco to be initialized beforehand, or the layout fails before
        // this binding runs.
        target.imgaddl = Utils.findRequiredViewAsType(source, R.id.imgaddl, "field 'imgaddl'", ShapedDraweeView.class);
        target.imgaddr = Utils.findRequiredViewAsType(source, R.id.imgaddr, "field 'imgaddr'", ShapedDraweeView.class);
        target.imgaddb = Utils.findRequiredViewAsType(source, R.id.imgaddb, "field 'imgaddb'", ShapedDraweeView.class);
        target.imgaddt = Utils.findRequiredViewAsType(source, R.id.imgaddt, "field 'imgaddt'", ShapedDraweeView.class);
        target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", ImageView.class);
        // FilterThumbnailAdapter writes filtered bitmaps into imgBg, so this field must be bound
        // before any thumbnail can be tapped.
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
        target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
        target.seekBartransparent = Utils.findRequiredViewAsType(source, R.id.seekBartransparent, "field 'seekBartransparent'", SeekBar.class);
        target.imgadd = Utils.findRequiredViewAsType(source, R.id.imgadd, "field 'imgadd'", ShapedDraweeView.class);
        target.textfullscreen = Utils.findRequiredViewAsType(source, R.id.textfullscreen, "field 'textfullscreen'", LinearLayout.class);
        // HorizontalScrollView allows only one direct child, so anything scrolled inside it has to
        // share a single wrapper layout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    }

    /**
     * Empty: the activity keeps its view references after unbind, and they stay reachable for as
     * long as the activity object is.
     */
    @Override
    public void unbind() {
    }
}
