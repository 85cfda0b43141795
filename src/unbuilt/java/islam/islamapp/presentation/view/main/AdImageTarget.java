/*
 * Glide target for an ad image. When the bitmap finishes loading, it logs an "Ads click" analytics
 * event carrying the ad id, then opens the ad link with an ACTION_VIEW intent through the owning
 * fragment. The bitmap is not placed in any view, and clearing does nothing.
 */
package islam.islamapp.presentation.view.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import analytics.AnalyticsLogger;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdImageTarget extends CustomTarget<Bitmap> {
    public final String id;
    public final String link;
    public final MainFragment fragment;

    public AdImageTarget(String id, String link,MainFragment fragment) {
        this.id = id;
        this.link = link;
        this.fragment = fragment;
    }

    /**
     * A JSONException from put is only printed, and the event is logged anyway. The intent is
     * started only when some activity resolves it, so a link nothing can handle is skipped
     * silently.
     */
    @Override
    public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        JSONObject json = new JSONObject();
        try {
        json.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.getInstance().logEvent("Ads click", json);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {}
}
