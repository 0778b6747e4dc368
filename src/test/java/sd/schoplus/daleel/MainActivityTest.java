/*
 * Robolectric tests that run MainActivity against the bundled directory.json and check behaviour
 * through real views and adapters. The expected values depend on that asset: four schools in two
 * states, the first state holding three, plus at least three news items. Each test gets a fresh
 * activity from @Before. Each test reaches rows through row(), which scrolls and then idles the
 * main looper so the holder is bound. The click checks then read the next started intent, which is
 * null when nothing was launched.
 */
package sd.schoplus.daleel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setupActivity drives create, start and resume, so the asset is parsed and all adapters
        // are attached before any test runs.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private View row(int listId, int pos) {
        RecyclerView rv = activity.findViewById(listId);
        // Scrolling alone only schedules a layout. Idling the main looper runs it, so
        // findViewHolderForAdapterPosition can return the bound holder.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private int count(int listId) {
        // This reads the adapter's item count, not the laid-out children, so rows not yet on
        // screen are counted too.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private Intent clickAndGetStarted(View view) {
        view.performClick();
        // getNextStartedActivity consumes the queued intent and returns null when the click
        // started nothing, which the negative cases rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void statesShowTheirNamesAndSchoolCounts() {
        // Two states in first-seen order, with counts 3 and 1 matching the tally loop in
        // MainActivity.
        assertEquals(2, count(R.id.rvStates));
        assertEquals("ولاية الخرطوم", text(row(R.id.rvStates, 0), R.id.tvStateName));
        assertEquals("3 مدارس", text(row(R.id.rvStates, 0), R.id.tvStateCount));
        assertEquals("ولاية الجزيرة", text(row(R.id.rvStates, 1), R.id.tvStateName));
        assertEquals("1 مدارس", text(row(R.id.rvStates, 1), R.id.tvStateCount));
    }

    @Test
    public void stateTapFiltersSchoolsAndBackRestoresThem() {
        // Tapping the second state leaves only its single school in the schools list.
        row(R.id.rvStates, 1).performClick();
        assertEquals(1, count(R.id.rvSchools));
        assertEquals("مدرسة الجزيرة النموذجية", text(row(R.id.rvSchools, 0), R.id.tvSchoolName));

        // The first back clears the filter, restoring all four schools without finishing. Only the
        // second back finishes the activity.
        activity.onBackPressed();
        assertEquals(4, count(R.id.rvSchools));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void schoolCardShowsItsFields() {
        // Row 0 fills every optional field, while row 1 has none, so its optional views are GONE.
        // Row 3's location shows a single part.
        View full = row(R.id.rvSchools, 0);
        assertEquals("مدرسة النيل الخاصة", text(full, R.id.tvSchoolName));
        assertEquals("الخرطوم — بحري", text(full, R.id.tvLocation));
        assertEquals("تأسست: 1998", text(full, R.id.tvEstablished));
        assertEquals(View.VISIBLE, visibility(full, R.id.tvBadgeSchoplus));
        assertEquals(View.VISIBLE, visibility(full, R.id.layoutRating));
        assertEquals("4.6", text(full, R.id.tvRating));
        assertEquals("مرحلة الأساس والثانوي", text(full, R.id.tvDescription));
        assertEquals("خاصة", text(full, R.id.tvTypeTag));

        View bare = row(R.id.rvSchools, 1);
        assertEquals(View.GONE, visibility(bare, R.id.tvEstablished));
        assertEquals(View.GONE, visibility(bare, R.id.tvBadgeSchoplus));
        assertEquals(View.GONE, visibility(bare, R.id.layoutRating));
        assertEquals(View.GONE, visibility(bare, R.id.tvDescription));
        assertEquals("حكومية", text(bare, R.id.tvTypeTag));
        assertEquals("الخرطوم", text(row(R.id.rvSchools, 3), R.id.tvLocation));
    }

    @Test
    public void callButtonDialsOrSaysThereIsNoPhone() {
        // The dial intent carries the phone exactly as stored, spaces included.
        Intent dial = clickAndGetStarted(row(R.id.rvSchools, 0).findViewById(R.id.btnSchoolCall));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+249 912 345 678", dial.getDataString());

        // Row 2 has no phone, so nothing is started and a toast appears instead.
        assertNull(clickAndGetStarted(row(R.id.rvSchools, 2).findViewById(R.id.btnSchoolCall)));
        assertEquals("لا يتوفر رقم هاتف مسجل لهذه المدرسة", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsappButtonOpensTheCleanNumberOrThePhone() {
        // Rows 0 and 1 each produce a link-view intent. Row 2 produces none and shows its own
        // toast.
        Intent wa = clickAndGetStarted(row(R.id.rvSchools, 0).findViewById(R.id.btnSchoolWhatsapp));
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        assertEquals("https://wa.me/+249912000111", wa.getDataString());
        assertEquals("https://wa.me/0912111222",
                clickAndGetStarted(row(R.id.rvSchools, 1).findViewById(R.id.btnSchoolWhatsapp)).getDataString());

        assertNull(clickAndGetStarted(row(R.id.rvSchools, 2).findViewById(R.id.btnSchoolWhatsapp)));
        assertEquals("لا يتوفر رقم واتساب لهذه المدرسة", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schoolTapOpensItsDetailPage() {
        // Clicking the card itself, rather than one of its buttons, starts the detail screen.
        Intent detail = clickAndGetStarted(row(R.id.rvSchools, 3));
        assertEquals(SchoolDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The captured intent starts the detail screen, which shows the School survives the extra.
        // The loaded URL carries the school's id plus an extra parameter.
        SchoolDetailActivity screen = Robolectric.buildActivity(SchoolDetailActivity.class, detail).setup().get();
        assertEquals("مدرسة المقرن", ((TextView) screen.findViewById(R.id.tvDetailTitle)).getText().toString());
        assertEquals("https://directory.example/school.php?id=4&s=moqran",
                shadowOf((WebView) screen.findViewById(R.id.webViewDetail)).getLastLoadedUrl());
    }

    @Test
    public void newsCardShowsItsItemAndOpensItsSchool() {
        View news = row(R.id.rvNews, 0);
        assertEquals("مدرسة النيل الخاصة", text(news, R.id.tvNewsSchoolName));
        assertEquals("بدء التسجيل للعام الجديد", text(news, R.id.tvNewsTitle));
        assertEquals("يبدأ التسجيل يوم الأحد في مقر المدرسة.", text(news, R.id.tvNewsSnippet));
        assertEquals("2026-09-01", text(news, R.id.tvNewsDate));

        // The extra is read back as Serializable. Its id of 1 is the news item's school id.
        School school = (School) clickAndGetStarted(news).getSerializableExtra("school");
        assertEquals(1, school.id);
        // No loaded school has the third item's school id: the tap does nothing.
        assertNull(clickAndGetStarted(row(R.id.rvNews, 2)));
    }
}
