/*
 * Click listener that finishes the main activity it holds, for any view whose tap should close
 * that screen.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;

import com.zenlavo.pixel.effect.MainActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
