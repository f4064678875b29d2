// Stand-in for the photo-filter library's FilterPack: the original photo followed by a few colour filters.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {

    public static List<Filter> getFilterPack(Context context) {
        // The library's own pack holds named filters that differ in number and effect from these.
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter());

        // Brightness: +40 on each channel.
        Filter brightness = new Filter();
        brightness.colorMatrix.set(new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 40,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0});
        filters.add(brightness);

        // Contrast: 1.5 times the distance from mid-grey.
        Filter contrast = new Filter();
        contrast.colorMatrix.set(new float[]{
                1.5f, 0, 0, 0, -64,
                0, 1.5f, 0, 0, -64,
                0, 0, 1.5f, 0, -64,
                0, 0, 0, 1, 0});
        filters.add(contrast);

        // Saturation: doubled.
        Filter saturation = new Filter();
        saturation.colorMatrix.setSaturation(2);
        filters.add(saturation);

        // Black and white.
        Filter mono = new Filter();
        mono.colorMatrix.setSaturation(0);
        filters.add(mono);

        // Sepia: grey, then a warm brown tint.
        Filter sepia = new Filter();
        sepia.colorMatrix.setSaturation(0);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1.07f, 0.74f, 0.43f, 1);
        sepia.colorMatrix.postConcat(tint);
        filters.add(sepia);

        // Cool tint: blue raised, red lowered.
        Filter cool = new Filter();
        cool.colorMatrix.set(new float[]{
                0.85f, 0, 0, 0, 0,
                0, 1, 0, 0, 10,
                0, 0, 1.2f, 0, 30,
                0, 0, 0, 1, 0});
        filters.add(cool);
        return filters;
    }
}
