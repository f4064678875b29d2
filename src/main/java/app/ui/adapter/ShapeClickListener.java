/*
 * Sends a shape tap to the adapter's callback with the position that was fixed when the row was
 * bound.
 */
package app.ui.adapter;

import android.view.View;

public class ShapeClickListener implements View.OnClickListener {

    public final ShapeAdapter adapter;
    public final int position;

    public ShapeClickListener(ShapeAdapter adapter, int adapterPos) {
        this.adapter = adapter;
        position = adapterPos;
    }

    @Override
    public void onClick(View v) {
        try {
            // The callback was already cast in the adapter's constructor, so this call makes no
            // cast of its own.
            adapter.callback.onShapeSelected(position);
        } catch (ClassCastException e) {

        }
    }
}
