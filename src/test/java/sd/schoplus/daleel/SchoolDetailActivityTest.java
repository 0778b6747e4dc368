/*
 * Robolectric tests for SchoolDetailActivity, started with a School parsed from JSON that has only
 * an id and a name. They check the title and the page the WebView loads. They also check how the
 * WebViewClient's page callbacks drive the progress bar and which links it hands to other apps.
 * The share and back buttons, and system back while the WebView has history, are covered too. Each
 * test builds a new activity through @Before.
 */
package sd.schoplus.daleel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SchoolDetailActivityTest {

    /**
     * The page expected for id 7, following the same pattern ModelTest shows for an id-only
     * School's share URL.
     */
    private static final String URL = "https://directory.example/school.php?id=7";

    private SchoolDetailActivity activity;
    private WebView webView;

    @Before
    public void start() throws Exception {
        // Only id and name are given, so every other field takes its default.
        School school = School.fromJson(new JSONObject("{\"id\": 7, \"name\": \"مدرسة النيل\"}"));
        activity = Robolectric.buildActivity(SchoolDetailActivity.class,
                new Intent().putExtra("school", school)).setup().get();
        webView = activity.findViewById(R.id.webViewDetail);
    }

    @Test
    public void showsTheSchoolPageAndItsProgress() {
        assertEquals("مدرسة النيل", ((TextView) activity.findViewById(R.id.tvDetailTitle)).getText().toString());
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        View progress = activity.findViewById(R.id.pbDetail);
        // The test calls the client's callbacks directly instead of loading a page: started shows
        // the progress view and finished hides it.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, URL, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, URL);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void shareButtonSharesNameAndLinkAndBackButtonFinishes() {
        activity.findViewById(R.id.btnShareSchool).performClick();
        // Share wraps a send intent in a chooser, and the inner EXTRA_TEXT must contain both the
        // name and the page URL.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("مدرسة النيل") && text.contains(URL));

        activity.findViewById(R.id.btnBackDetail).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void externalLinksOpenInTheirAppsAndPagesStay() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        for (String url : new String[] {"tel:+249912345678", "https://wa.me/249912345678"}) {
            // Returning true means the client took the link, here by starting an ACTION_VIEW
            // intent, so the WebView does not load it.
            assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }
        // A page on the same site returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://directory.example/news.php"));

        // No app takes geo: here, so the WebView keeps the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(client.shouldOverrideUrlLoading(webView, "geo:15.5,32.5"));
    }

    @Test
    public void systemBackGoesBackInTheWebViewWhileItCan() {
        ShadowWebView shadow = shadowOf(webView);
        // While the WebView can go back, system back navigates it and keeps the activity. Once it
        // cannot, back finishes the activity.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
