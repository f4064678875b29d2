// Stand-in for the colour picker library's dialog: a grid of colour swatches; a tap reports the colour and closes.
package com.kizitonwose.colorpreference;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

public class ColorDialog extends DialogFragment {

    public interface OnColorSelectedListener {
        void onColorPicked(int color, String hexVal);
    }

    // Builder of the picker's settings.
    public static class Builder {
        public int[] colorChoices;
        public ColorShape colorShape;
        public Context context;
        public int selectedColor;

        public Builder(Context context) {
            this.context = context;
            colorChoices = new int[]{
                    Color.WHITE, Color.BLACK, Color.GRAY, Color.LTGRAY, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
                    0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
                    0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFF795548
            };
            colorShape = ColorShape.CIRCLE;
            selectedColor = Color.WHITE;
        }
    }

    public OnColorSelectedListener colorSelectedListener;
    private int columns;
    private ColorShape shape;
    private int[] colors;
    private int selectedColor;

    // Reads the picker's settings from its arguments.
    public void readArguments() {
        Bundle args = getArguments();
        columns = args.getInt("num_columns");
        shape = (ColorShape) args.getSerializable("color_shape");
        colors = args.getIntArray("color_choices");
        selectedColor = args.getInt("selected_color");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int margin = size / 6;
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(columns);
        grid.setPadding(margin, margin, margin, margin);
        for (final int color : colors) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(shape == ColorShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            swatch.setColor(color);
            // The selected colour is marked with a thick ring of the contrasting grey.
            if (color == selectedColor) {
                swatch.setStroke(margin, Color.luminance(color) > 0.5f ? Color.DKGRAY : Color.LTGRAY);
            }
            View view = new View(getActivity());
            view.setBackground(swatch);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    colorSelectedListener.onColorPicked(color, String.format("#%06X", 0xFFFFFF & color));
                    dismiss();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(view, params);
        }
        return new AlertDialog.Builder(getActivity()).setView(grid).create();
    }
}
