package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import fd.GlideRequests;

public final class a_2 implements v2.n_2.b_2 {

    /**
     * Each call returns a new GlideRequests built from the four arguments, passed in unchanged
     * order.
     */
    @Override
    @NonNull
    public final n_2 a(@NonNull c glide, @NonNull v2.j_2 lifecycle,
                                @NonNull v2.o_2 requestManagerFragment, @NonNull Context
                                        context) {
        return new GlideRequests(glide, lifecycle, requestManagerFragment,
                context);
    }
}
