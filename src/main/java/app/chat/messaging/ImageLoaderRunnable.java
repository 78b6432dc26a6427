/*
 * Loads the image at imageUrl into imageView through Picasso, with the same steps as the file
 * loader: placeholder, resize, centre crop and p8.c with cornerRadius.
 */
package app.chat.messaging;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageLoaderRunnable implements Runnable {

    public final Picasso picasso;
    public final String imageUrl;
    public final Drawable placeholder;
    public final ImageView imageView;
    public final int cornerRadius;

    public ImageLoaderRunnable(int cornerRadius, Drawable placeholder, ImageView imageView, Picasso picasso, String imageUrl) {
        this.picasso = picasso;
        this.imageUrl = imageUrl;
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void run() {
        RequestCreator request = picasso.load(imageUrl);
        request.placeholder(placeholder);
        // Before the view is measured both sizes are 0, so this must run after layout.
        request.resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        request.transform(new p8.c(cornerRadius, 0, -1));
        request.centerCrop(Gravity.CENTER);
        request.into(imageView, null);
    }
}
