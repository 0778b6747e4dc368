/*
 * Shows one school's web page inside a WebView and puts the school name in the title bar. The
 * School comes from the launching Intent's "school" extra. If that extra is absent, the title
 * stays unset and no page loads, but the back button still closes the screen. The WebView is
 * configured before loadUrl so that the client driving the progress bar and routing external links
 * is in place for the first page. The back key first steps through the WebView's history, then
 * leaves the screen.
 */
package sd.schoplus.daleel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SchoolDetailActivity extends AppCompatActivity {

    private WebView     webView;
    private ProgressBar progressBar;
    private TextView    tvTitle;
    private School      school;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);

        // This returns null when the extra is missing, so each later use of school is guarded.
        school = (School) getIntent().getSerializableExtra("school");

        tvTitle     = findViewById(R.id.tvDetailTitle);
        progressBar = findViewById(R.id.pbDetail);
        webView     = findViewById(R.id.webViewDetail);
        ImageView btnBack  = findViewById(R.id.btnBackDetail);
        ImageView btnShare = findViewById(R.id.btnShareSchool);

        if (school != null) {
            tvTitle.setText(school.name);
        }

        btnBack.setOnClickListener(v -> finish());

        // The shared text is the school name, a fixed Arabic line and the share URL, offered
        // through the system chooser. Tapping does nothing when no school was passed.
        btnShare.setOnClickListener(v -> {
            if (school != null) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT,
                    "🏫 " + school.name +
                    "\nدليل المدارس السودانية — منصة SchoPlus\n" + school.shareUrl);
                startActivity(Intent.createChooser(share, "مشاركة المدرسة"));
            }
        });

        setupWebView();

        if (school != null && school.shareUrl != null) {
            webView.loadUrl(school.shareUrl);
        }
    }

    private void setupWebView() {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        // A wide viewport combined with overview mode lets the page lay out at its own width and
        // then zoom out to fit the screen.
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setBuiltInZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView v, String url, Bitmap icon) {
                super.onPageStarted(v, url, icon);
                // The progress bar shows at the start of every load, including loads after
                // following a link inside the page. onPageFinished hides it again.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                super.onPageFinished(v, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                // روابط خارجية (واتساب / هاتف / خرائط) تُفتح في تطبيقاتها
                if (url.startsWith("tel:") ||
                    url.startsWith("whatsapp:") ||
                    url.startsWith("https://wa.me/") ||
                    url.startsWith("geo:")) {
                    // Returning true tells the WebView this URL was handled here. If no app can
                    // open the intent, startActivity throws, and returning false lets the WebView
                    // try the URL itself.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                        return true;
                    } catch (Exception e) { return false; }
                }
                // Ordinary http and https links stay inside the WebView.
                return false; // تحميل داخل WebView
            }
        });
    }

    @Override
    public void onBackPressed() {
        // This walks back through pages visited inside the WebView before the activity is allowed
        // to finish.
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
