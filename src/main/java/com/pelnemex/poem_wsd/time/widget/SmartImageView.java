package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.a_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.b.g;

/**
 * An image view that can load its picture from a URL. It keeps the last non-GIF result so that
 * result can be shown again after the view is reattached.
 */
public class SmartImageView extends AppCompatImageView {

    private com.bumptech.glide.load.resource.a.b loadedImage;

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

        // ic_launcher serves as the error image and the placeholder whenever the matching id is 0.
        int errorImage = com.pelnemex.poem_wsd.time.R.mipmap.ic_launcher;

        setScaleType(ImageView.ScaleType.FIT_CENTER);

        int placeholder = placeholderResId == 0 ? com.pelnemex.poem_wsd.time.R.mipmap.ic_launcher : placeholderResId;

        if (errorResId != 0) {
            errorImage = errorResId;
        }

        if (getContext() != null) {
            // A width and height of 0 leave the request size unset.
            loadWithOptions(url, placeholder, errorImage, 0, 0);
        }
    }

    private void loadWithOptions(String url, int placeholder, int errorImage, int width, int height) {

        // URLs ending in ".gif" take a separate request, and its result is not kept in
        // loadedImage. The match is case-sensitive, so ".GIF" takes the other branch.
        if (url.endsWith(".gif")) {
            e_2<String> drawableTypeRequest = g_2.b(getContext().getApplicationContext())
                    .a(url)
                    .j()
                    .a(DiskCacheStrategy.RESULT)
                    .a(errorImage)
                    .b(placeholder);
            if (width != 0 && height != 0) {
                drawableTypeRequest.a(width, height);
            }
            drawableTypeRequest.a(this);
        } else {
            a_2<String> drawableTypeRequest = g_2.b(getContext().getApplicationContext())
                    .a(url)
                    .d()
                    .b()
                    .a(DiskCacheStrategy.RESULT)
                    .a(errorImage)
                    .b(placeholder);

            if (width != 0 && height != 0) {
                drawableTypeRequest.a(width, height);
            }
            drawableTypeRequest.a(new g<com.bumptech.glide.load.resource.a.b>() {
                @Override
                public void a(com.bumptech.glide.load.resource.a.b resource, com.bumptech.glide.request.a.c<? super com.bumptech.glide.load.resource.a.b> glideAnimation) {
                    // Kept so onAttachedToWindow can put the image back after onDetachedFromWindow
                    // clears it.
                    loadedImage = resource;
                    setImageDrawable(resource);
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The drawable is released while the view is detached. Only loadedImage is restored on
        // reattach, so an image set by other means stays cleared.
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
