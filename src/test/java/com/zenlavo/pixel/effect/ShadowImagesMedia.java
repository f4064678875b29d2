package com.zenlavo.pixel.effect;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * A setting of the host: MediaStore.Images.Media.getBitmap decodes the stream that the content
 * resolver opens for the uri, as on a device (Robolectric's own shadow answers a blank bitmap).
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        // A missing file throws from openInputStream. Undecodable data gives null from
        // decodeStream.
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
