/*
 * Builds news entries from JSON, with fromJson handling one object and fromJsonArray handling an
 * array of them. Being Serializable, an item can travel in an Intent extra.
 */
package sd.schoplus.daleel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsItem implements Serializable {
    public int id;
    public int schoolId;
    public String schoolName;
    public String schoolLogo;
    public String branchName;
    public String title;
    public String content;
    public String image;
    public String publishedAt;
    public int viewsCount;

    /**
     * A missing key gives 0 for numeric fields and an empty string for text fields, so no field is
     * left unset by this method.
     */
    public static NewsItem fromJson(JSONObject o) {
        NewsItem n = new NewsItem();
        n.id          = o.optInt("id",        0);
        n.schoolId    = o.optInt("school_id", 0);
        n.schoolName  = o.optString("school_name",  "");
        n.schoolLogo  = o.optString("school_logo",  "");
        n.branchName  = o.optString("branch_name",  "");
        n.title       = o.optString("title",        "");
        n.content     = o.optString("content",      "");
        n.image       = o.optString("image",        "");
        n.publishedAt = o.optString("published_at", "");
        n.viewsCount  = o.optInt("views_count",   0);
        return n;
    }

    /**
     * A null array gives an empty list. Entries that are not JSON objects are skipped, so an array
     * of an object, the number 5 and another object yields two items.
     */
    public static List<NewsItem> fromJsonArray(JSONArray arr) {
        List<NewsItem> list = new ArrayList<>();
        if (arr == null) return list;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null) list.add(fromJson(o));
        }
        return list;
    }
}
