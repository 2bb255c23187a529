package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import unnamed.SizedCache;

public final class zak extends SizedCache<Object, Drawable> {
    public zak() {
        // Capacity 10 passed to SizedCache; keys are untyped Objects.
        super(10);
    }
}
