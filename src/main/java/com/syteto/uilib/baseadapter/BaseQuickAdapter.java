/*
 * Binds a list of items to RecyclerView rows built from one layout. The constructor decides once
 * whether paging is on by checking for the LoadMoreModule marker. onCreateViewHolder inflates a
 * row and wires row taps and child-view taps to the listeners. onBindViewHolder fills the row
 * through convert, then lets the paging module check whether the end of the list is showing. The
 * RecyclerView and its context are kept from attach, and the paging module uses them to post its
 * request.
 */
package com.syteto.uilib.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syteto.uilib.baseadapter.listener.OnItemChildClickListener;
import com.syteto.uilib.baseadapter.listener.OnItemClickListener;
import com.syteto.uilib.baseadapter.module.BaseLoadMoreModule;
import com.syteto.uilib.baseadapter.module.LoadMoreModule;
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * RecyclerView adapter for one row layout: every row is inflated from layoutResId and filled by
 * convert. The list passed in (or to setNewInstance) is used as is, not copied, so changes the
 * caller makes to it show after a notify call.
 * Rows are always BaseViewHolder instances; VH only lets subclasses name that type.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * One layout serves every row, so onCreateViewHolder ignores viewType.
     */
    private final int layoutResId;
    /**
     * Never null: both the constructor and setNewInstance turn null into a new empty ArrayList.
     */
    private List<T> data;
    /**
     * A set, so adding an id twice wires it once, and insertion order is kept. It is read only
     * when a holder is created, so ids added after some rows exist do not reach those rows.
     */
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final BaseLoadMoreModule loadMoreModule;
    private RecyclerView recyclerView;
    private Context context;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        // instanceof sees the runtime subclass even inside this constructor, so a subclass only
        // has to implement the marker to get paging.
        this.loadMoreModule = this instanceof LoadMoreModule ? new BaseLoadMoreModule(this) : null;
    }

    /** Fills one row. */
    protected abstract void convert(@NonNull VH holder, T item);

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The list's context; set once the adapter is attached to a RecyclerView. */
    public Context getContext() {
        return context;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Null unless the adapter implements LoadMoreModule. */
    @Nullable
    public BaseLoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }

    /** Shows list itself (null means empty) and restarts paging. */
    public void setNewInstance(@Nullable List<T> list) {
        // The module is reset before the notify, so binding the new rows may ask for a page again.
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    /** Appends rows at the end. */
    public void addData(@NonNull Collection<? extends T> newData) {
        // The old size is where the new rows start. With 10 rows and 5 added, this notifies the
        // range (10, 5); an empty collection notifies a range of 0.
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /** Views inside each row whose taps go to the OnItemChildClickListener. */
    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        VH holder = (VH) new BaseViewHolder(view);
        bindClickListeners(holder);
        return holder;
    }

    private void bindClickListeners(VH holder) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at creation, so it stays right after
            // inserts and removals. NO_POSITION, seen while a row is being removed or before
            // layout, is ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            // Ids the row layout does not contain are skipped rather than failing.
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
        // This runs after convert for each bound position, so the end check sees the row already
        // filled.
        if (loadMoreModule != null) {
            loadMoreModule.autoLoadMore(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Taken from the RecyclerView, so getContext returns null until the adapter is attached.
        this.context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // With no RecyclerView, the paging module calls its listener directly instead of posting.
        this.recyclerView = null;
    }
}
