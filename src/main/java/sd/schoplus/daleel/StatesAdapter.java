/*
 * Binds state entries to cards inflated from the state card layout, showing each state's name and
 * its school count. Tapping a card passes its StateItem to the listener if one was given, and does
 * nothing otherwise.
 */
package sd.schoplus.daleel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// ════════════════════════════════════════════
//  ADAPTER — الولايات
// ════════════════════════════════════════════

public class StatesAdapter extends RecyclerView.Adapter<StatesAdapter.ViewHolder> {

    private final Context context;
    private final List<StateItem> list;
    private final OnStateClickListener listener;

    public interface OnStateClickListener {
        void onStateClick(StateItem state);
    }

    public StatesAdapter(Context context, List<StateItem> list, OnStateClickListener listener) {
        this.context  = context;
        this.list     = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_state_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int pos) {
        StateItem s = list.get(pos);
        // The name is prefixed with the fixed Arabic word for state, and the count below is
        // followed by a fixed word for schools.
        h.tvStateName.setText("ولاية " + s.name);
        h.tvStateCount.setText(s.count + " مدارس");
        // The listener is set again on each bind because holders are reused, so a tap always
        // reports the entry bound last.
        h.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onStateClick(s);
        });
    }

    @Override public int getItemCount() { return list.size(); }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStateName, tvStateCount;
        /**
         * The two text views are looked up once here and reused across every bind of this holder.
         */
        public ViewHolder(@NonNull View v) {
            super(v);
            tvStateName    = v.findViewById(R.id.tvStateName);
            tvStateCount   = v.findViewById(R.id.tvStateCount);
        }
    }
}
