/*
 * Shows challenge HTML, delivered Base64-encoded in the intent, inside an SdkWebView. Data posted
 * back by the page reaches the web view client, which calls postSubmitData. That method moves to
 * the UI thread, where submitData forwards the data to the challenge callback at most once. After
 * a pause that was not a configuration change, onResume shows the refresh HTML if one was
 * supplied, otherwise the original HTML. refreshUi and dataSubmitted are saved and restored across
 * recreation.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.challenge.ChallengeBaseActivity;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.model.ConfirmChoice;
import ru.lorvimex.tds.sdk.ui.view.SdkWebView;
import ru.lorvimex.tds.sdk.web.SdkWebViewClientImpl;

public class HtmlChallengeActivity extends ChallengeBaseActivity {
    public String htmlData;
    public String refreshHtmlData;
    public SdkWebView challengeWebView;
    public boolean refreshUi = false;
    /**
     * Restored in onCreate, so a recreated activity still refuses a second submission.
     */
    public final AtomicBoolean dataSubmitted = new AtomicBoolean(false);

    private void submitData(String str) {
        // compareAndSet lets only the first call through; later calls, including those after
        // recreation, are logged and dropped.
        if (this.dataSubmitted.compareAndSet(false, true)) {
            showProgressView();
            this.challengeCallback.submit(this, str, ConfirmChoice.NO, false);
        } else {
            Logger.log(LogLevel.WARNING, "Attempt to submit multiple challenge html data detected. Data ignored because another data already submitted.");
        }
    }

    private void postSubmitData(String str) {
        // Posting to the UI thread keeps showProgressView and the submission on the thread that
        // owns the views.
        runOnUiThread(() -> submitData(str));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.challenge_html_activity);
        if (bundle != null) {
            this.refreshUi = bundle.getBoolean("refreshUi");
            this.dataSubmitted.set(bundle.getBoolean("dataSubmitted"));
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        applyToolbarCustomization();
        SdkWebView sdkWebView = (SdkWebView) findViewById(R.id.webView);
        this.challengeWebView = sdkWebView;
        sdkWebView.setSdkWebViewClient(new SdkWebViewClientImpl(this::postSubmitData));
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("acsHtml");
        String refreshExtra = intent.getStringExtra("acsHTMLRefresh");
        if (stringExtra != null) {
            try {
                this.htmlData = new String(Base64.decode(stringExtra.getBytes(StandardCharsets.UTF_8.name()), 9), StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                Logger.log(LogLevel.ERROR, e);
            }
            // onResume follows onCreate and loads content into the web view again, choosing
            // between this HTML and the refresh HTML.
            this.challengeWebView.loadDataWithBaseURL(null, this.htmlData, "text/html", StandardCharsets.UTF_8.name(), null);
        } else {
            Logger.log(LogLevel.ERROR, "No HTML data to display. Finishing activity...");
            finish();
        }
        if (refreshExtra != null) {
            this.refreshHtmlData = null;
            try {
                this.refreshHtmlData = new String(Base64.decode(refreshExtra.getBytes(StandardCharsets.UTF_8.name()), 9), StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                Logger.log(LogLevel.ERROR, e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // For example, a rotation makes isChangingConfigurations true, so refreshUi is false and
        // onResume reloads the original HTML. Moving to the background makes it true, so the
        // refresh HTML is shown on return.
        this.refreshUi = !isChangingConfigurations();
    }

    @Override
    public void onResume() {
        super.onResume();
        String str = this.refreshHtmlData;
        if (!this.refreshUi || str == null) {
            str = this.htmlData;
        }
        this.challengeWebView.loadDataWithBaseURL(null, str, "text/html", StandardCharsets.UTF_8.name(), null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("refreshUi", this.refreshUi);
        bundle.putBoolean("dataSubmitted", this.dataSubmitted.get());
    }
}
