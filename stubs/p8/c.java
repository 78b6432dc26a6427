// Stand-in for the Zendesk messaging SDK (absent here): a Picasso transformation that rounds the
// corners of an image, inside a margin.
package p8;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class c implements Transformation {
    private final int radius;
    private final int margin;
    private final int corners;

    /** corners: the corners to round as bits (1 top left, 2 top right, 4 bottom right, 8 bottom left); -1 rounds all. */
    public c(int radius, int margin, int corners) {
        this.radius = radius;
        this.margin = margin;
        this.corners = corners;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        float[][] squares = {{margin, margin}, {width - margin - radius, margin},
                {width - margin - radius, height - margin - radius}, {margin, height - margin - radius}};
        for (int corner = 0; corner < 4; corner++) {
            if ((corners & (1 << corner)) == 0) {
                float[] at = squares[corner];
                canvas.drawRect(at[0], at[1], at[0] + radius, at[1] + radius, paint);
            }
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "rounded_corners(radius=" + radius + ", margin=" + margin + ", corners=" + corners + ")";
    }
}
