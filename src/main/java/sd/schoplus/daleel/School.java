/*
 * Holds one school's directory data and builds it from JSON, with fromJson handling one object and
 * fromJsonArray handling an array. The adapters and the detail screen read these public fields
 * directly. The object is passed between screens as a Serializable Intent extra.
 */
package sd.schoplus.daleel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class School implements Serializable {
    public int id;
    public String name, nameEn, slug, schoolType, curriculum;
    public String genderType;
    /**
     * This field is boxed so that an absent year stays null rather than becoming 0.
     */
    public Integer establishedYear;
    public String state, city, district, address;
    public String phone, whatsapp, email, website, logo, description;
    public boolean isSchoplusClient, isVerified, isFeatured;
    public double ratingAvg;
    public int reviewsCount, directoryRank;
    public String shareUrl;

    public static School fromJson(JSONObject o) {
        School s = new School();
        s.id = o.optInt("id", 0);
        s.name = o.optString("name", "");
        s.nameEn = o.optString("name_en", "");
        s.slug = o.optString("slug", "");
        // Type, gender and curriculum fall back to fixed Arabic defaults, not an empty string,
        // when their key is missing.
        s.schoolType = o.optString("school_type", "خاصة");
        s.genderType = o.optString("gender_type", "مختلط");
        s.curriculum = o.optString("curriculum", "سوداني");
        // The year is set only when the key exists and is not JSON null. A non-numeric value still
        // gives 0 from optInt, and the schools list treats 0 as no year.
        if (o.has("established_year") && !o.isNull("established_year"))
            s.establishedYear = o.optInt("established_year");
        s.state = o.optString("state", "");
        s.city = o.optString("city", "");
        s.district = o.optString("district", "");
        s.address = o.optString("address", "");
        s.phone = o.optString("phone", "");
        s.whatsapp = o.optString("whatsapp", "");
        s.email = o.optString("email", "");
        s.website = o.optString("website", "");
        s.logo = o.optString("logo", "");
        s.description = o.optString("description", "");
        s.isSchoplusClient = o.optBoolean("is_schoplus_client", false);
        s.isVerified = o.optBoolean("is_verified", false);
        s.isFeatured = o.optBoolean("is_featured", false);
        s.ratingAvg = o.optDouble("rating_avg", 0);
        s.reviewsCount = o.optInt("reviews_count", 0);
        // Rank defaults to 1, unlike the other counters, which default to 0.
        s.directoryRank = o.optInt("directory_rank", 1);
        // When share_url is absent, the fallback URL is built from the id read above, so id must
        // be parsed first; an id of 42 gives a link ending in id=42.
        s.shareUrl = o.optString("share_url", "https://directory.example/school.php?id=" + s.id);
        return s;
    }

    /**
     * A null array gives an empty list, and entries that are not objects are skipped.
     */
    public static List<School> fromJsonArray(JSONArray arr) {
        List<School> list = new ArrayList<>();
        if (arr == null) return list;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null) list.add(fromJson(o));
        }
        return list;
    }
}
