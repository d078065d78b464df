/*
 * Image view that loads a URL into itself through Glide, using the launcher icon as the default
 * placeholder and error image. For URLs that do not end in ".gif", the loaded drawable is kept in
 * loadedImage. The view drops its drawable when it is detached from the window and puts
 * loadedImage back when it is attached again, so only those images return after a detach.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelnemex.poem_wsd.time.R;

public class SmartImageView extends AppCompatImageView {

    /**
     * Last drawable delivered for a URL not ending in ".gif"; it is null before any load and after
     * a GIF load.
     */
    private GlideDrawable loadedImage;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Deprecated
    private void loadImage(String url, int placeholderResId, int errorResId) {

        int errorImage = R.mipmap.ic_launcher;

        setScaleType(ImageView.ScaleType.FIT_CENTER);

        // A resource id of 0 means none was given, so the launcher icon is used for the
        // placeholder and, below, for the error image.
        int placeholder = placeholderResId == 0 ? R.mipmap.ic_launcher : placeholderResId;

        if (errorResId != 0) {
            errorImage = errorResId;
        }

        if (getContext() != null) {
            loadWithOptions(url, placeholder, errorImage, 0, 0);
        }
    }

    private void loadWithOptions(String url, int placeholder, int errorImage, int width, int height) {

        // URLs ending in ".gif" take a separate request, and its result is not kept in
        // loadedImage, which forgets an earlier image. The match is case-sensitive, so ".GIF"
        // takes the other branch.
        if (url.endsWith(".gif")) {
            loadedImage = null;
            GifRequestBuilder<String> request = Glide.with(getContext().getApplicationContext())
                    .load(url)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(errorImage)
                    .placeholder(placeholder);
            // Both sizes must be non-zero to override the size; loadImage passes 0 and 0, so no
            // override is made.
            if (width != 0 && height != 0) {
                request.override(width, height);
            }
            request.into(this);
        } else {
            // Requests are made with the application context, so Glide ties them to the
            // application's lifecycle rather than to a screen's.
            DrawableRequestBuilder<String> request = Glide.with(getContext().getApplicationContext())
                    .load(url)
                    .dontAnimate()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(errorImage)
                    .placeholder(placeholder);

            if (width != 0 && height != 0) {
                request.override(width, height);
            }
            // A SimpleTarget receives the drawable so it can be stored in loadedImage before it is
            // set on the view; no animation is applied.
            request.into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    loadedImage = resource;
                    setImageDrawable(resource);
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setImageDrawable(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loadedImage != null) {
            setImageDrawable(loadedImage);
        }
    }

    @Deprecated
    public void setImageUrl(String url) {
        loadImage(url, 0, 0);
    }
}
