/*
 * Supplies the factory that Glide's RequestManagerRetriever calls to create request managers, so
 * each manager it builds is a GlideRequests instance.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import glide.GlideRequests;

public final class a_2 implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    @NonNull
    public final RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode requestManagerFragment, @NonNull Context
                                        context) {
        // Passes all four arguments through unchanged, so callers receive a GlideRequests typed as
        // a RequestManager.
        return new GlideRequests(glide, lifecycle, requestManagerFragment,
                context);
    }
}
