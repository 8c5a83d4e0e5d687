/*
 * Applies a Bitmap transformation to a c drawable by transforming the bitmap held in its field l.
 * equals, hashCode and the digest method all delegate to the wrapped transformation, so wrappers
 * around equal transformations compare, hash and digest alike.
 */
package image.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import c3.l_2;

import g2.m_2;

import i2.w_2;

import java.security.MessageDigest;

import image.transform.c;

public final class DrawableTransformation implements m_2<c> {
    public final m_2<Bitmap> wrappedTransformation;

    public DrawableTransformation(m_2<Bitmap> transformation) {
        l_2.b(transformation);
        this.wrappedTransformation = transformation;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation drawableTransformation = (DrawableTransformation) o;
            return this.wrappedTransformation.equals(drawableTransformation.wrappedTransformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrappedTransformation.hashCode();
    }

    @Override
    public final void a(@NonNull MessageDigest messageDigest) {
        this.wrappedTransformation.a(messageDigest);
    }

    @Override
    @NonNull
    public final w_2 b(@NonNull com.bumptech.glide.i_2 context, @NonNull w_2 resource, int w, int h) {
        c drawable = (c) resource.get();
        j2.d_2 bitmapPool2 = com.bumptech.glide.c.b(context).a;
        // The bitmap is wrapped in a temporary p2.e_2 resource, backed by the pool taken from
        // com.bumptech.glide.c.b(context), so the wrapped transformation can take it as input.
        p2.e_2 bitmapResource = new p2.e_2(drawable.a.a.l, bitmapPool2);
        w_2 transformed = this.wrappedTransformation.b(context, bitmapResource, w, h);
        // The temporary wrapper is recycled only when the transformation returned a different
        // resource, because a returned input still backs the result.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        // The drawable keeps the transformation and the new bitmap through state.c. The same
        // resource object is returned rather than a new one.
        drawable.a.a.c(this.wrappedTransformation, (Bitmap) transformed.get());
        return resource;
    }
}
