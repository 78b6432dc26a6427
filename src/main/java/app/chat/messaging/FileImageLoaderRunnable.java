/*
 * Loads a local file into an ImageView through Picasso, using the stored placeholder, resized to
 * the view's measured size, centre-cropped, transformed by p8.c with cornerRadius, and with no
 * completion callback.
 */
package app.chat.messaging;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public final class FileImageLoaderRunnable implements Runnable {

    public final Picasso picasso;
    public final File file;
    public final Drawable placeholder;
    public final ImageView imageView;
    public final int cornerRadius;

    public FileImageLoaderRunnable(int cornerRadius, GradientDrawable placeholder, ImageView imageView, Picasso picasso, File file) {
        this.picasso = picasso;
        this.file = file;
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void run() {
        RequestCreator request;
        // A null file still builds a request, from a null Uri, which Picasso treats as nothing to
        // fetch and shows the placeholder instead.
        if (file == null) {
            request = picasso.load((Uri) null);
        } else {
            request = picasso.load(Uri.fromFile(file));
        }
        request.placeholder(placeholder);
        // Measured sizes are read when run executes, so it must run after the ImageView has been
        // measured.
        request.resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        request.transform(new p8.c(cornerRadius, 0, -1));
        request.centerCrop(Gravity.CENTER);
        request.into(imageView, null);
    }
}
