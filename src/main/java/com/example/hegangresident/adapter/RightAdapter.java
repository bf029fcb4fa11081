/*
 * Binds a list of strings to rows, and forwards each row click as a position to the registered
 * onClick callback. Callers manage the contents with addData, clean and getList, and must refresh
 * the view themselves.
 */
package com.example.hegangresident.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hegangresident.R;

import java.util.ArrayList;

public class RightAdapter extends RecyclerView.Adapter {

    ArrayList<String> list = new ArrayList<>();
    private Context context;
    private onClick onClick;

    public void setOnClick(RightAdapter.onClick onClick){
        this.onClick = onClick;
    }

    public RightAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row XML's root layout params are ignored.
        View view = View.inflate(context,R.layout.activity_recycle_right,null);
        return new Two(view);
    }

    public void clean(){
        list.clear();
    }

    /**
     * Returns the live list rather than a copy, so the caller can map a clicked position back to
     * its string.
     */
    public ArrayList<String> getList(){
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Two two = (Two) holder;
        two.textView1.setText(list.get(position));
        two.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnClick must come before any click.
                onClick.onclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends; a null argument is ignored.
     */
    public void addData(ArrayList<String> lists) {
        if (lists != null) {
            list.addAll(lists);
        }
    }

    public class Two extends RecyclerView.ViewHolder {
        public TextView textView1;
        public Two(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.textView1);
        }

    }

    public interface onClick {
        public void onclick(int position);
    }
}
