/*
 * Media scan completion callback that takes no action when a scan finishes; the download task
 * passed to the constructor is not kept.
 */
package app.pixel.effect.editor.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zenlavo.pixel.effect.ImageEditorActivity;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(ImageEditorActivity.ImageDownloadTask task) {}

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
