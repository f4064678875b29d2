package com.zenlavo.pixel.effect.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The Fresco view of the editor's edge images.
 */
public class ShapedDraweeView extends SimpleDraweeView {
    /**
     * Only the XML constructor exists, so it is created by inflation.
     */
    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
