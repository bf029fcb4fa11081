/*
 * Shows service stations as cards with an image, name, address and description. Tapping a card
 * opens LifeDetailsActivity with that station's data. Callers fill the adapter through addData and
 * empty it with clean, and must refresh the RecyclerView themselves. The same list backs both the
 * binding and the click handler, so the click reads the item at the position captured when the row
 * was bound.
 */
package com.example.hegangresident.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.LifeMessageBean;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.view.activity.LifeDetailsActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class LifeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data, read by both onBindViewHolder and getItemCount.
     */
    ArrayList<LifeMessageBean> lifeListBeans = new ArrayList<>();
    private Context mContext;

    public LifeAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attach set to false, so the card keeps its XML layout
        // params while RecyclerView adds it later.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_life, parent, false);
        return new Vh_Life(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Vh_Life) {
            Vh_Life vh_life = (Vh_Life) holder;
            // The image string is given straight to the Fresco view, which loads it from that URI.
            vh_life.mSDv.setImageURI(lifeListBeans.get(position).getStation_img());
            vh_life.mTvAddress.setText("地址:" + lifeListBeans.get(position).getStation_addr());
            vh_life.mTvTitle.setText(lifeListBeans.get(position).getStation_name());
            vh_life.mTvMessage.setText(lifeListBeans.get(position).getStation_desc());
            LogUtils.e("=========地址=========" + lifeListBeans.get(position).getStation_addr());
            // Each bind sets a fresh listener, so a recycled holder always opens the station it
            // now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Started from mContext with no new-task flag, so the adapter expects an
                    // Activity context.
                    Intent intent = new Intent(mContext, LifeDetailsActivity.class);
                    //传递经纬度
                    intent.putExtra("longitude",lifeListBeans.get(position).getLongitude());
                    intent.putExtra("latitude",lifeListBeans.get(position).getLatitude());
                    //传递名字电话营业时间信息
                    intent.putExtra("name",lifeListBeans.get(position).getStation_name());
                    intent.putExtra("tel",lifeListBeans.get(position).getStation_tel());
                    intent.putExtra("time",lifeListBeans.get(position).getOpen_time());
                    intent.putExtra("address",lifeListBeans.get(position).getStation_addr());
                    intent.putExtra("img",lifeListBeans.get(position).getStation_img());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lifeListBeans.size();
    }

    /**
     * Appends to the current list; a null argument is ignored, and no change notification is sent
     * here.
     */
    public void addData(List<LifeMessageBean> lifeListBeans){
        if (lifeListBeans != null){
            this.lifeListBeans.addAll(lifeListBeans);
        }

    }

    public void clean()
    {
        lifeListBeans.clear();
    }




    /**
     * Caches the four card views once per inflated row, so binding does no view lookups.
     */
    class Vh_Life extends RecyclerView.ViewHolder{

        private final SimpleDraweeView mSDv;
        private final TextView mTvTitle;
        private final TextView mTvAddress;
        private final TextView mTvMessage;

        public Vh_Life(@NonNull View itemView) {
            super(itemView);
            mSDv = itemView.findViewById(R.id.msdv_rv);
            mTvTitle = itemView.findViewById(R.id.mtv_title);
            mTvAddress = itemView.findViewById(R.id.mtv_address);
            mTvMessage = itemView.findViewById(R.id.mtv_message);
        }
    }
}
