/*
 * Binds a list of strings to rows, and draws the row at lastPosition highlighted with a blue text
 * colour and its own background. Callers fill it with addData and empty it with clean. A row click
 * only reports its position to the registered OnItemClickListenter. The caller then picks the new
 * highlight with setLastPosition or setSeclection and refreshes the list.
 */
package com.example.hegangresident.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hegangresident.R;

import java.util.ArrayList;

public class LeftAdapter extends RecyclerView.Adapter {
    ArrayList<String> list = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until a caller
     * changes it.
     */
    private int lastPosition = 0;

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Same effect as setLastPosition; neither call redraws rows, so the caller must refresh
     * afterwards.
     */
    public void setSeclection(int lastPosition){
        this.lastPosition = lastPosition;
    }

    public LeftAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the row XML are not applied.
        View view = View.inflate(context, R.layout.activity_recycle_left, null);
        return new One(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        One one = (One) holder;
        one.textViewa.setText(list.get(position));
        // 当前选中的变色
        if (lastPosition == position) {
            one.textViewa.setBackgroundResource(R.drawable.shape_bg_f);
            one.textViewa.setTextColor(Color.parseColor("#097cd7"));
        } else {
            one.textViewa.setBackgroundResource(R.drawable.shape_left2);
            one.textViewa.setTextColor(Color.BLACK);
        }

        one.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any row
                // can be clicked.
                onItemClickListenter.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends rather than replaces, so call clean first to swap contents; a null list is ignored,
     * and no refresh is triggered here.
     */
    public void addData(ArrayList<String> lists) {
        if (lists != null) {
            list.addAll(lists);
        }
    }

    public void clean() {
        list.clear();
    }

    private OnItemClickListenter onItemClickListenter;

    public interface OnItemClickListenter {
        public void onItemClick(int position);
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    public class One extends RecyclerView.ViewHolder {
        private TextView textViewa;

        public One(@NonNull View itemView) {
            super(itemView);
            textViewa = itemView.findViewById(R.id.textViewa);

        }
    }
}
