/*
 * Lists measure strings in a RecyclerView, one TextView per row; it starts empty and shows
 * whatever list loadData last supplied.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;

import java.util.ArrayList;
import java.util.List;

public class MeasureAdapter extends RecyclerView.Adapter<MeasureAdapter.MeasureHolder> {
    public List<String> dataList;
    public Context context;

    public MeasureAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear only after
     * another notify call; a null list would make getItemCount throw.
     */
    public void loadData(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MeasureHolder holder, int position) {
        holder.tv_measure.setText(dataList.get(position));
    }

    @Override
    public MeasureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_measure_view, parent, false);
        return new MeasureHolder(view);
    }

    public class MeasureHolder extends RecyclerView.ViewHolder {
        public TextView tv_measure;

        public MeasureHolder(View view) {
            super(view);

            // The view is looked up once per holder, so each bind only sets text.
            tv_measure = view.findViewById(R.id.tv_measure_view);
        }
    }
}
