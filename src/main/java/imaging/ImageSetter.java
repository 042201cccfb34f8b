/*
 * Holds a view and a drawable. When run on any thread, it queues the setImageDrawable call with
 * post, so the view is only touched on its own thread.
 */
package imaging;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Sets a drawable on an image view. It runs on a worker thread, so the change is posted to the
 * view's UI thread.
 */
public final class ImageSetter implements Runnable {
    public final ImageView imageView;
    public final Drawable drawable;

    public ImageSetter(ImageView imageView, Drawable drawable) {
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        imageView.post(() -> imageView.setImageDrawable(drawable));
    }
}
