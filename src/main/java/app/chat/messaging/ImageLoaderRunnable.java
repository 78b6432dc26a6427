package app.chat.messaging;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageLoaderRunnable implements Runnable {

    public final t6.s_2 requestBuilder;
    public final String imageUrl;
    public final Drawable placeholder;
    public final ImageView imageView;
    public final int cornerRadius;

    public ImageLoaderRunnable(int cornerRadius, Drawable placeholder, ImageView imageView, t6.s_2 requestBuilder, String imageUrl) {
        this.requestBuilder = requestBuilder;
        this.imageUrl = imageUrl;
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void run() {
        // The view's measured size is read when this runs, not at construction.
        t6.w_2 request = requestBuilder.g(imageUrl);
        if (!request.c) {
            // The check must come before the placeholder is set; a request already marked as
            // having no placeholder throws.
            throw new IllegalStateException("Already explicitly declared as no placeholder.");
        }
        request.d = placeholder;
        request.b.a(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        request.c(new p8.c(cornerRadius, 0, -1));
        t6.v.a_2 data = request.b;
        // crop with gravity 17 (Gravity.CENTER)
        data.e = true;
        data.f = 17;
        request.b(imageView, null);
    }
}
