/*
 * Backs a RecyclerView of message rows. The constructor or setNewData supplies the list,
 * onCreateViewHolder inflates the given layout, and onBindViewHolder fills a row and wires its
 * Read more view. A tap on Read more goes to the listener set with setOnItemChildClickListener,
 * together with the row's current position, so the screen can look up the record itself. The
 * adapter holds the caller's list, not a copy.
 */
package mira.fertilitytracker.android_us.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.bean.UserPageBean;
import mira.fertilitytracker.android_us.utils.Utils;

/**
 * The user's messages: title, time, text and a Read more link (tv_ReadMore) when the message has
 * one.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * Tells the screen which child view was tapped and at which adapter position.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(MessageAdapter adapter, View view, int position);
    }

    private final int layoutResId;
    private List<UserPageBean.RecordsBean> data;
    private OnItemChildClickListener onItemChildClickListener;

    public MessageAdapter(int layoutResId, List<UserPageBean.RecordsBean> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never work on
        // null.
        this.data = data == null ? new ArrayList<>() : data;
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void setNewData(List<UserPageBean.RecordsBean> data) {
        // The whole list is redrawn; no per-item change is reported.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserPageBean.RecordsBean record = data.get(position);
        holder.tvTitle.setText(record.getTitle());
        holder.tvTime.setText(record.getCreateTimeStr());
        holder.tvContent.setText(record.getContent());
        // Set both ways on every bind because holders are reused, and a row without a link would
        // otherwise keep a visible link from an earlier record.
        holder.tvReadMore.setVisibility(Utils.isEmpty(record.getLinkUrl()) ? View.GONE : View.VISIBLE);
        holder.tvReadMore.setOnClickListener(v -> {
            // Read at click time because the bind-time position may be stale after the list
            // changes; NO_POSITION means the row is being removed or is not laid out, and the tap
            // is then dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemChildClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemChildClickListener.onItemChildClick(this, v, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the four views once per inflated row, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvContent;
        final TextView tvReadMore;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvReadMore = itemView.findViewById(R.id.tv_ReadMore);
        }
    }
}
