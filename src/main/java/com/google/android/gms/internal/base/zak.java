package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import android.support.v4.util.LruCache;

public final class zak extends LruCache<Object, Drawable> {
    public zak() {
        // Capacity 10 passed to LruCache; keys are untyped Objects.
        super(10);
    }
}
