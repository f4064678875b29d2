/*
 * Forwards a color swatch tap to the adapter's callback, using the position fixed when the row was
 * bound.
 */
package app.ui.adapter;

import android.view.View;

public class ColorClickListener implements View.OnClickListener {

    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int adapterPos) {
        this.adapter = adapter;
        position = adapterPos;
    }

    @Override
    public void onClick(View v) {
        try {
            // The callback was already cast in the adapter's constructor, so this call makes no
            // cast of its own.
            adapter.callback.onColorSelected(position);
        } catch (ClassCastException e) {

        }
    }
}
