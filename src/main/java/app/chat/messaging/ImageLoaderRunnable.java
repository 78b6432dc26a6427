package app.chat.messaging;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageLoaderRunnable implements Runnable {

    public final Picasso requestBuilder;
    public final String imageUrl;
    public final Drawable placeholder;
    public final ImageView imageView;
    public final int cornerRadius;

    public ImageLoaderRunnable(int cornerRadius, Drawable placeholder, ImageView imageView, Picasso requestBuilder, String imageUrl) {
        this.requestBuilder = requestBuilder;
        this.imageUrl = imageUrl;
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void run() {
        // The view's measured size is read when this runs, not at construction.
        RequestCreator request = requestBuilder.load(imageUrl);
        request.placeholder(placeholder);
        request.resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        request.transform(new p8.c(cornerRadius, 0, -1));
        // crop with gravity 17 (Gravity.CENTER)
        request.centerCrop(17);
        request.into(imageView, null);
    }
}
