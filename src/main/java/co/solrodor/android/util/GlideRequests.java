package co.solrodor.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The typed request factory that {@link GlideApp#with(Context)} returns. Each load starts a
 * {@link GlideRequest} on Glide's RequestManager for the context, so the request follows that
 * manager's lifecycle.
 */
public class GlideRequests {
    private final Glide glide;
    private final RequestManager requestManager;
    private final Context context;

    GlideRequests(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.context = context;
    }

    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return new GlideRequest<>(glide, requestManager, Drawable.class, context);
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return asDrawable().load(uri);
    }
}
