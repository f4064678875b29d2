/*
 * Handles a tap on one entry of the image list adapter, reading the adapter's mode, imageIds and
 * drawables and writing into views and fields of the editor activity. In the text branch and the
 * overlay branch, index 0 acts as a "none" entry that clears the effect, so imageIds[0] is never
 * loaded there.
 */
package app.pixel.effect.editor.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import app.pixel.effect.editor.touch.TouchListener;

public class BackgroundOptionClick implements View.OnClickListener {
    public final ImageEditorActivity.ImageListAdapter owner;
    public final int index;

    public BackgroundOptionClick(ImageEditorActivity.ImageListAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // mode 3 textures the text, mode 1 adds a sticker, any other mode sets the overlay image
        if (owner.mode == 3) {
            // Index 0 removes the shader and restores plain white text.
            if (index == 0) {
                owner.activity.tvText.invalidate();
                owner.activity.tvText.getPaint().setShader(null);
                owner.activity.tvText.setTextColor(Color.WHITE);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(owner.activity.getResources(), owner.imageIds[index]);
                // MIRROR tiling repeats the bitmap flipped at each edge, so text larger than the
                // bitmap is still covered; the shader is kept on the activity as well as set on
                // the paint.
                owner.activity.shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                owner.activity.tvText.getPaint().setShader(owner.activity.shader);
                owner.activity.tvText.invalidate();
            }
        } else if (owner.mode == 1) {
            owner.activity.stickerView.addSticker(new DrawableSticker(owner.drawables[index]));
            // The activity's back handling runs right after the sticker is added.
            owner.activity.onBackPressed();
        } else if (index == 0) {
            owner.activity.imgadd.setVisibility(View.GONE);
            owner.activity.imgBgblur.setVisibility(View.GONE);
        } else {
            owner.activity.imgadd.setVisibility(View.VISIBLE);
            owner.activity.imgBgblur.setImageResource(owner.imageIds[index]);
            owner.activity.imgBgblur.setVisibility(View.VISIBLE);
            // A new TouchListener is set on each overlay selection, replacing the previous one.
            owner.activity.imgBgblur.setOnTouchListener(new TouchListener());
        }
    }
}
