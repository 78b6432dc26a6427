package app.chat.messaging;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public final class FileImageLoaderRunnable implements Runnable {

    public final t6.s_2 requestBuilder;
    public final File file;
    public final Drawable placeholder;
    public final ImageView imageView;
    public final int cornerRadius;

    public FileImageLoaderRunnable(int cornerRadius, GradientDrawable placeholder, ImageView imageView, t6.s_2 requestBuilder, File file) {
        this.requestBuilder = requestBuilder;
        this.file = file;
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void run() {
        t6.w_2 request;
        // A null file gives a request with no uri, so Uri.fromFile is never called with null.
        if (file == null) {
            request = new t6.w_2(requestBuilder, null);
        } else {
            request = new t6.w_2(requestBuilder, Uri.fromFile(file));
        }
        // The check must come before the placeholder is set; a request already marked as having no
        // placeholder throws.
        if (!request.c) {
            throw new IllegalStateException("Already explicitly declared as no placeholder.");
        }
        request.d = placeholder;
        // The view's measured size is read when this runs, not at construction.
        request.b.a(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        request.c(new p8.c(cornerRadius, 0, -1));
        t6.v.a_2 data = request.b;
        // crop with gravity 17 (Gravity.CENTER)
        data.e = true;
        data.f = 17;
        request.b(imageView, null);
    }
}
