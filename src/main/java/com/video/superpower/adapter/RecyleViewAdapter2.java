/*
 * Feeds the saved entries to a RecyclerView. Each holder is a bare FrameLayout, and binding fills
 * it with the single cell AdapterVideo2 builds for that entry's file, with taps reported back to
 * the activity.
 */
package com.video.superpower.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.video.superpower.MyVideoActivity2;
import com.video.superpower.classlib.InforBorder;

import java.io.File;
import java.util.ArrayList;

/**
 * MyVideoActivity2's list: each row is AdapterVideo2's cell for the file, and a tap hands its
 * position to the activity's onClickItem.
 */
public class RecyleViewAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final MyVideoActivity2 activity;
    private final ArrayList<InforBorder> list;

    public RecyleViewAdapter2(MyVideoActivity2 activity, ArrayList<InforBorder> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The class is anonymous because RecyclerView.ViewHolder is abstract; the cell itself is
        // added on bind.
        return new RecyclerView.ViewHolder(new FrameLayout(activity)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<File> file = new ArrayList<>();
        file.add(new File(list.get(position).source_link));
        FrameLayout row = (FrameLayout) holder.itemView;
        // Holders are reused, so the previous entry's cell is dropped before the new one goes in.
        row.removeAllViews();
        row.addView(new AdapterVideo2(activity, file, false).getView(0, null, row));
        // getAdapterPosition is read at tap time, so a row that moved after binding still reports
        // where it is now.
        row.setOnClickListener(v -> activity.onClickItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
