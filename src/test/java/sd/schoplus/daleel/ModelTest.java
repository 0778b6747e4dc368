/*
 * Tests JSON parsing in School and NewsItem: the fallback values used when keys are missing, null
 * handling for established_year, and array parsing that keeps only object entries.
 */
package sd.schoplus.daleel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    @Test
    public void schoolFallsBackToItsDefaults() throws Exception {
        // Only id is given, so every other field takes its fallback, and the share URL is built
        // from the id.
        School s = School.fromJson(new JSONObject("{\"id\": 12}"));
        assertEquals("خاصة", s.schoolType);
        assertEquals("مختلط", s.genderType);
        assertEquals("سوداني", s.curriculum);
        assertEquals("", s.name);
        assertEquals(1, s.directoryRank);
        assertEquals("https://directory.example/school.php?id=12", s.shareUrl);
        assertNull(s.establishedYear);

        // An explicit JSON null gives null just as a missing key does, while a number gives a
        // boxed Integer.
        assertNull(School.fromJson(new JSONObject("{\"established_year\": null}")).establishedYear);
        assertEquals(Integer.valueOf(1998),
                School.fromJson(new JSONObject("{\"established_year\": 1998}")).establishedYear);
    }

    @Test
    public void arraysSkipWhatIsNotAnObject() throws Exception {
        assertTrue(School.fromJsonArray(null).isEmpty());
        assertTrue(NewsItem.fromJsonArray(null).isEmpty());

        // The number, string and null entries are dropped and the objects keep their order, so the
        // second kept school has id 2.
        JSONArray arr = new JSONArray("[{\"id\": 1}, 5, \"x\", null, {\"id\": 2}]");
        List<School> schools = School.fromJsonArray(arr);
        assertEquals(2, schools.get(1).id);
        assertEquals(2, schools.size());
        assertEquals(2, NewsItem.fromJsonArray(arr).size());
    }

    @Test
    public void newsItemFallsBackToEmptyTextAndZero() throws Exception {
        // Missing numeric fields fall back to 0 and missing text fields to the empty string.
        NewsItem n = NewsItem.fromJson(new JSONObject("{\"title\": \"افتتاح\"}"));
        assertEquals("افتتاح", n.title);
        assertEquals("", n.schoolName);
        assertEquals("", n.content);
        assertEquals("", n.publishedAt);
        assertEquals(0, n.schoolId);
        assertEquals(0, n.viewsCount);
    }
}
