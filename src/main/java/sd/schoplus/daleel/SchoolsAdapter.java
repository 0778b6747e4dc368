/*
 * Binds schools to cards inflated from the school card layout, hiding optional rows when their
 * data is missing. Each card has three click targets. The call button opens the dialer, the chat
 * button opens a wa.me link, and the card itself passes the school to the listener. When a needed
 * number is empty, a short toast appears instead of an intent starting.
 */
package sd.schoplus.daleel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

public class SchoolsAdapter extends RecyclerView.Adapter<SchoolsAdapter.ViewHolder> {

    /**
     * This context inflates the cards and also starts the dial and chat intents and shows the
     * toasts.
     */
    private final Context context;
    private final List<School> list;
    private final OnSchoolClickListener listener;

    public interface OnSchoolClickListener {
        void onSchoolClick(School school);
    }

    public SchoolsAdapter(Context context, List<School> list, OnSchoolClickListener listener) {
        this.context  = context;
        this.list     = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_school_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int pos) {
        // Every optional row sets its visibility in both branches because views are recycled.
        // Skipping one branch would leave a previous school's row showing on this card.
        School s = list.get(pos);

        h.tvSchoolName.setText(s.name);
        // دمج الولاية والمدينة في سطر واحد
        String loc = s.state;
        // State "A" with city "B" gives "A — B". A null or empty city leaves just the state.
        if (s.city != null && !s.city.isEmpty()) {
            loc += " — " + s.city;
        }
        h.tvLocation.setText(loc);

        // تأسست
        if (s.establishedYear != null && s.establishedYear > 0) {
            // A null or non-positive year hides the row. This covers both a missing key and the 0
            // that optInt returns for a bad value.
            h.tvEstablished.setVisibility(View.VISIBLE);
            h.tvEstablished.setText("تأسست: " + s.establishedYear);
        } else {
            h.tvEstablished.setVisibility(View.GONE);
        }

        // شارة SchoPlus
        if (s.isSchoplusClient) {
            h.tvBadgeSchoplus.setVisibility(View.VISIBLE);
        } else {
            h.tvBadgeSchoplus.setVisibility(View.GONE);
        }

        // التقييم
        if (s.ratingAvg > 0) {
            h.layoutRating.setVisibility(View.VISIBLE);
            // Locale.US keeps a dot as the decimal separator and uses Western digits, with one
            // decimal place; 3.75 shows as 3.8.
            h.tvRating.setText(String.format(Locale.US, "%.1f", s.ratingAvg));
        } else {
            // A rating of 0, the parsed default when the key is missing, hides the whole rating
            // row.
            h.layoutRating.setVisibility(View.GONE);
        }

        // وصف مختصر
        if (s.description != null && !s.description.isEmpty()) {
            h.tvDescription.setVisibility(View.VISIBLE);
            h.tvDescription.setText(s.description);
        } else {
            h.tvDescription.setVisibility(View.GONE);
        }

        // نوع المدرسة
        h.tvTypeTag.setText(s.schoolType != null ? s.schoolType : "مدرسة خاصة");

        // زر الاتصال
        h.btnSchoolCall.setOnClickListener(v -> {
            if (s.phone != null && !s.phone.isEmpty()) {
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s.phone));
                context.startActivity(callIntent);
            } else {
                Toast.makeText(context, "لا يتوفر رقم هاتف مسجل لهذه المدرسة", Toast.LENGTH_SHORT).show();
            }
        });

        // زر الواتساب
        h.btnSchoolWhatsapp.setOnClickListener(v -> {
            // The chat number uses whatsapp first and falls back to phone when whatsapp is null or
            // empty.
            String waNum = (s.whatsapp != null && !s.whatsapp.isEmpty()) ? s.whatsapp : s.phone;
            if (waNum != null && !waNum.isEmpty()) {
                // تنظيف الرقم من المسافات والرموز للتوافق
                String cleanNum = waNum.replaceAll("[^0-9+]", "");
                Intent waIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + cleanNum));
                context.startActivity(waIntent);
            } else {
                Toast.makeText(context, "لا يتوفر رقم واتساب لهذه المدرسة", Toast.LENGTH_SHORT).show();
            }
        });

        // فتح التفاصيل
        h.itemView.setOnClickListener(v -> {
            // With a null listener, tapping the card body does nothing, while the two buttons
            // still work.
            if (listener != null) listener.onSchoolClick(s);
        });
    }

    @Override public int getItemCount() { return list.size(); }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSchoolName, tvBadgeSchoplus, tvLocation, tvEstablished,
                 tvRating, tvDescription, tvTypeTag;
        ImageView imgSchoolLogo;
        View layoutRating, btnSchoolWhatsapp, btnSchoolCall;

        /**
         * Each view is looked up once per holder so binding avoids repeated findViewById calls.
         * The buttons and rating row are typed as View, so any view kind in the layout works for
         * them.
         */
        public ViewHolder(@NonNull View v) {
            super(v);
            imgSchoolLogo   = v.findViewById(R.id.imgSchoolLogo);
            btnSchoolWhatsapp = v.findViewById(R.id.btnSchoolWhatsapp);
            btnSchoolCall   = v.findViewById(R.id.btnSchoolCall);
            tvSchoolName    = v.findViewById(R.id.tvSchoolName);
            tvBadgeSchoplus = v.findViewById(R.id.tvBadgeSchoplus);
            tvLocation      = v.findViewById(R.id.tvLocation);
            tvEstablished   = v.findViewById(R.id.tvEstablished);
            tvRating        = v.findViewById(R.id.tvRating);
            tvDescription   = v.findViewById(R.id.tvDescription);
            tvTypeTag       = v.findViewById(R.id.tvTypeTag);
            layoutRating    = v.findViewById(R.id.layoutRating);
        }
    }
}
