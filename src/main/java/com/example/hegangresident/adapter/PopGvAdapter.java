/*
 * Supplies a grid of twelve fixed service category labels for a popup. One cell, the one at
 * lastPosition, is drawn selected with a blue text colour and a different background. Callers read
 * the labels through getList or getItem. They move the selection with setLastPosition or
 * setSeclection and then refresh the grid.
 */
package com.example.hegangresident.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.hegangresident.R;

public class PopGvAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts at 0, so the first label is shown selected until changed.
     */
    private int lastPosition = 0;

    public void setLastPosition(int lastPosition){
        this.lastPosition = lastPosition;
    }

    public void setSeclection(int lastPosition){
        this.lastPosition = lastPosition;
    }

    public PopGvAdapter(Context context){
        mContext = context;
    }

    /**
     * Fixed labels; getCount, getItem and getView all index this array, so its length sets the
     * cell count.
     */
    String items[] = new String[]{"地热清洗", "婚纱摄影", "便民药店", "酒店住宿",
            "教育培训", "周边景点","家电维修", "五金日杂", "家居", "汽车服务", "搬家运输", "金融机构"};

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Vh_Life vh_life;
        // A new cell is inflated only when there is nothing to reuse. Its TextView is stored in
        // the tag, so a recycled cell skips findViewById.
        if (convertView == null){
            convertView = View.inflate(mContext,R.layout.pop_service,null);
            vh_life = new Vh_Life();
            vh_life.textView = convertView.findViewById(R.id.mtv_pop);
            convertView.setTag(vh_life);
        }else {
            vh_life = (Vh_Life) convertView.getTag();
        }
        vh_life.textView.setText(items[position]);
        // 当前选中的变色
        if ( lastPosition == position){
            vh_life.textView.setBackgroundResource(R.drawable.shape_bg);
            vh_life.textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_097cd7));
        }else {
            vh_life.textView.setBackgroundResource(R.drawable.shape_bg_f);
            vh_life.textView.setTextColor(Color.BLACK);
        }
        return convertView;
    }

    class Vh_Life {
        TextView textView;
    }

    /**
     * Returns the backing array itself, so writing into it changes what the grid shows.
     */
    public String[] getList(){
       return items;
    }
}
