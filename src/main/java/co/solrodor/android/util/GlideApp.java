package co.solrodor.android.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the typed Glide API (what Glide's annotation processor would generate for an
 * AppGlideModule). Nothing generates it in this build, so it is written by hand over Glide's own
 * RequestManager: {@code GlideApp.with(context).load(uri)} yields a {@link GlideRequest}.
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * Requests tied to the lifecycle Glide finds for this context (activity, fragment host or the
     * application).
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return new GlideRequests(Glide.get(context), Glide.with(context), context);
    }
}
