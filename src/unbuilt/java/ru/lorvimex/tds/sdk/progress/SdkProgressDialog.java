/*
 * A ProgressDialog variant that swaps in its own layout when shown and fills it with the stored
 * title, icon and bar colour; it can be dismissed only once. setTitle and setIcon only store their
 * values, so they take effect on a later show. dismiss sets a volatile flag that show checks
 * first, so a dismiss that comes before show stops the dialog from appearing.
 */
package ru.lorvimex.tds.sdk.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.lorvimex.tds.sdk.R;

public final class SdkProgressDialog extends ProgressDialog {

    public CharSequence title;
    public Drawable icon;
    public String barColor;
    public volatile boolean dismissed;
    /**
     * Set by show to the wall-clock time after the layout is filled; it stays 0 until the dialog
     * has been shown.
     */
    public long shownAtMillis;

    public SdkProgressDialog(Context context, int theme, String barColor) {
        super(context, theme);
        this.barColor = barColor;
    }

    /**
     * The flag is never cleared, so only the first call can dismiss, and a dialog dismissed before
     * show() is never shown. It is volatile, so a call from another thread sees an earlier one.
     */
    @Override
    public void dismiss() {
        if (!dismissed) {
            dismissed = true;
            if (isShowing()) {
                super.dismiss();
            }
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void show() {
        if (dismissed) {
            return;
        }
        super.show();

        // The custom layout replaces the default content after super.show, so the views below are
        // looked up in it. The title and icon views are made visible only when a value was set.
        setContentView(R.layout.progress_dialog_layout);

        if (title != null) {
            TextView progressText = findViewById(R.id.sdk_progress_text);
            if (progressText != null) {
                progressText.setVisibility(View.VISIBLE);
                progressText.setText(title);
            }
        }

        if (icon != null) {
            ImageView progressImage = findViewById(R.id.sdk_progress_image);
            if (progressImage != null) {
                progressImage.setVisibility(View.VISIBLE);
                progressImage.setImageDrawable(icon);
            }
        }

        // A null colour keeps the default spinner; otherwise the string is parsed with
        // Color.parseColor and applied with MULTIPLY.
        if (barColor != null) {
            ProgressBar progressBar = findViewById(R.id.sdk_progress_bar);
            if (progressBar != null) {
                progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(barColor), PorterDuff.Mode.MULTIPLY);
            }
        }

        shownAtMillis = System.currentTimeMillis();
    }

}
