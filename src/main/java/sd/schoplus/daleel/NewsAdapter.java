/*
 * Binds a list of news items to cards inflated from the news card layout, one card for each list
 * entry. The adapter keeps the caller's list reference, so changes the caller makes to that list
 * appear only after the adapter is notified. Tapping a card hands its item to the click listener.
 * The listener may be null, in which case taps do nothing.
 */
package sd.schoplus.daleel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Recycler adapter لأخبار المدارس
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private final Context context;
    private final List<NewsItem> list;
    private final OnNewsClickListener listener;

    public interface OnNewsClickListener {
        void onNewsClick(NewsItem item);
    }

    public NewsAdapter(Context context, List<NewsItem> list, OnNewsClickListener listener) {
        this.context  = context;
        this.list     = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. Passing parent
        // still lets the card's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView supplies a position in 0..getItemCount()-1, so the list must not shrink
        // without notifying the adapter.
        NewsItem item = list.get(position);

        holder.tvNewsSchoolName.setText(item.schoolName);
        holder.tvNewsTitle.setText(item.title);
        // The whole content string goes into the snippet view. No shortening happens in code.
        holder.tvNewsSnippet.setText(item.content);
        holder.tvNewsDate.setText(item.publishedAt);

        // The click listener is set again on every bind because holders are reused. Capturing item
        // ties each tap to the entry most recently bound to that holder.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onNewsClick(item);
        });
    }

    @Override
    public int getItemCount() { return list.size(); }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgNewsSchoolLogo;
        TextView tvNewsSchoolName, tvNewsDate, tvNewsTitle, tvNewsSnippet;

        public ViewHolder(@NonNull View v) {
            super(v);
            imgNewsSchoolLogo = v.findViewById(R.id.imgNewsSchoolLogo);
            tvNewsSchoolName = v.findViewById(R.id.tvNewsSchoolName);
            tvNewsDate = v.findViewById(R.id.tvNewsDate);
            tvNewsTitle = v.findViewById(R.id.tvNewsTitle);
            tvNewsSnippet = v.findViewById(R.id.tvNewsSnippet);
        }
    }
}
