/*
 * Shows a non-cancelable progress dialog whose inflated layout uses the blurred activity snapshot
 * as its background and has a progress bar that can be tinted. Each show call inflates a fresh
 * view and replaces the dialog field, which the owning activity dismisses when it is destroyed.
 */
package ru.lorvimex.tds.sdk.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ru.lorvimex.tds.sdk.R;

public final class ProgressViewHelper {

    public ProgressViewDialog dialog;

    public Dialog show(Context context, Bitmap snapshot, String customProgressBarColor) {
        // The context must be an Activity, because its layout inflater is used; any other context
        // makes the cast throw.
        Activity activity = (Activity) context;
        View view = activity.getLayoutInflater().inflate(R.layout.progress_view_layout, null);
        if (snapshot != null) {
            ImageView backgroundImage = view.findViewById(R.id.backgroundImage);
            if (backgroundImage != null) {
                backgroundImage.setImageBitmap(snapshot);
            }
        }

        dialog = new ProgressViewDialog(context);
        // Neither back nor an outside tap closes the dialog; only dismiss does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // A null or empty colour keeps the default spinner. A string that Color.parseColor cannot
        // read throws, and the spinner is tinted with MULTIPLY.
        if (!TextUtils.isEmpty(customProgressBarColor)) {
            ProgressBar progressBar = view.findViewById(R.id.sdk_progress_bar);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(customProgressBarColor),
                    PorterDuff.Mode.MULTIPLY);
        }

        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    public static class ProgressViewDialog extends Dialog {

        public ProgressViewDialog(Context context) {
            super(context, R.style.SdkProgressViewTheme);
        }

    }

}
