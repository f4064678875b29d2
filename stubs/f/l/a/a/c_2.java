// Stand-in for the sticker library's drawable sticker: draws drawable j through the sticker's matrix.
package f.l.a.a;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.sticker.Sticker;

public class c_2 extends Sticker {

    public Drawable j;

    public c_2(Drawable drawable) {
        j = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        j.setBounds(0, 0, getWidth(), getHeight());
        j.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return j.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return j.getIntrinsicHeight();
    }
}
