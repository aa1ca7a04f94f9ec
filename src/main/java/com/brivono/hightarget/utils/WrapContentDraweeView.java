/*
 * Lets a Fresco image view size itself to its picture. Each setImageURI call builds a new
 * controller that carries one shared listener and reuses the old controller. When the final image
 * arrives, the listener sets the view's aspect ratio to width over height, so the height follows
 * the width.
 */
package com.brivono.hightarget.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A SimpleDraweeView whose height follows the loaded image's aspect ratio.
 */
public class WrapContentDraweeView extends SimpleDraweeView {

    private final ControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            if (imageInfo != null) {
                // For a 1200x800 image the ratio is 1.5, so a view 300 pixels wide becomes 200
                // tall. The float cast keeps 1200/800 from truncating to 1.
                setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        }
    };

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        setController(Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build());
    }
}
