/*
 * Passes a font row tap to the adapter's callback with the position captured at bind time.
 */
package app.ui.adapter;

import android.view.View;

public class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int adapterPos) {
        this.adapter = adapter;
        position = adapterPos;
    }

    @Override
    public void onClick(View v) {
        try {
            // The callback was already cast in the adapter's constructor, so this call makes no
            // cast of its own.
            adapter.callback.onFontSelected(position);
        } catch (ClassCastException e) {

        }

    }


}
