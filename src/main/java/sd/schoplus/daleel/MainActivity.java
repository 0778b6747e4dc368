/*
 * Loads the directory bundled in assets once, in onCreate, and shows it in three lists: states,
 * schools and news. Each school's state string becomes a StateItem with a school tally, kept in
 * the order states are first seen. Tapping a state refills shownSchools in place through
 * showSchools. The schools adapter holds that same list, so it must exist before the first
 * showSchools call. Back clears an active filter before it leaves the screen. Tapping a school, or
 * a news item whose schoolId matches a loaded school, opens SchoolDetailActivity with that School
 * as an extra.
 */
package sd.schoplus.daleel;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class MainActivity extends AppCompatActivity {

    /**
     * allSchools is filled once in onCreate. shownSchools is the list object handed to the schools
     * adapter, so it is cleared and refilled, never replaced.
     */
    private final List<School> allSchools   = new ArrayList<>();
    private final List<School> shownSchools = new ArrayList<>();
    private SchoolsAdapter schoolsAdapter;
    /**
     * Null means no filter is active. onBackPressed reads it to decide whether back clears the
     * filter or leaves.
     */
    private String shownState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // الدليل مرفق مع التطبيق في assets/directory.json
        JSONObject directory;
        // A missing asset or invalid JSON becomes an IllegalStateException, so startup fails
        // instead of showing an empty directory.
        try (InputStream in = getAssets().open("directory.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one string.
            directory = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("directory.json", e);
        }
        // optJSONArray gives null when the key is absent or not an array, and ModelTest shows
        // fromJsonArray turns null into an empty list.
        allSchools.addAll(School.fromJsonArray(directory.optJSONArray("schools")));
        List<NewsItem> news = NewsItem.fromJsonArray(directory.optJSONArray("news"));

        // ولاية لكل قيمة state، بترتيب أول ظهور، مع عدد مدارسها
        Map<String, StateItem> states = new LinkedHashMap<>();
        // Example: schools in states A, A, B give A with count 2, then B with count 1.
        for (School s : allSchools) {
            StateItem st = states.get(s.state);
            // The assignment inside put leaves st pointing at the new item, so the line below also
            // counts the first school.
            if (st == null) states.put(s.state, st = new StateItem(s.state, 0));
            st.count++;
        }

        // This has to come before showSchools(null), which calls notifyDataSetChanged on this
        // adapter.
        schoolsAdapter = new SchoolsAdapter(this, shownSchools, this::openSchool);
        showSchools(null);

        setupList(R.id.rvStates, LinearLayoutManager.HORIZONTAL,
                new StatesAdapter(this, new ArrayList<>(states.values()), st -> showSchools(st.name)));
        setupList(R.id.rvSchools, LinearLayoutManager.VERTICAL, schoolsAdapter);
        // News taps do a linear search by id and open the first match; with no match the tap does
        // nothing.
        setupList(R.id.rvNews, LinearLayoutManager.VERTICAL, new NewsAdapter(this, news, item -> {
            for (School s : allSchools) {
                if (s.id == item.schoolId) { openSchool(s); return; }
            }
        }));
    }

    private void setupList(int id, int orientation, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        rv.setAdapter(adapter);
    }

    /** A null state shows every school. */
    private void showSchools(String state) {
        // Matching uses exact string equality with each school's state, so a tapped StateItem name
        // selects exactly the schools it counted.
        shownState = state;
        shownSchools.clear();
        for (School s : allSchools) {
            if (state == null || state.equals(s.state)) shownSchools.add(s);
        }
        schoolsAdapter.notifyDataSetChanged();
    }

    private void openSchool(School school) {
        startActivity(new Intent(this, SchoolDetailActivity.class).putExtra("school", school));
    }

    @Override
    public void onBackPressed() {
        // The first back with a filter restores every school; the next back finishes.
        if (shownState != null) showSchools(null);
        else super.onBackPressed();
    }
}
