package com.syteto.personal_centerlibrary.widget;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a GIF in an ImageView and plays it only once, stopping on its last frame.
 */
public class GifDrawableOnceTarget extends ImageViewTarget<GifDrawable> {

    public GifDrawableOnceTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
        resource.setLoopCount(1);
        super.onResourceReady(resource, transition);
    }

    @Override
    protected void setResource(@Nullable GifDrawable resource) {
        view.setImageDrawable(resource);
    }
}
