/*
 * Shows a paged list of communities for the user's region and opens a community's page when a row
 * is tapped. initView sets up the XRecyclerView and adapter, then requests page 1 with 20 rows
 * using the region code from SpAccessUtil. onRefresh and onLoadMore reuse the same presenter,
 * recording in isRefresh and page which kind of request is in flight. CommunityData reads those
 * fields to decide whether to replace or append rows in communityList, which the adapter renders.
 * A failed load-more rolls page back, so the next attempt asks for the same page again.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hegangresident.R;
import com.example.hegangresident.bean.SheqListBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.CommunityProfilePersenter;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

//社区简介类
public class CommunityProfileActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.iv_toolBar_left)//左上角返回键
            ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)//名称
            TextView tvToolBarTitle;
    @BindView(R.id.view_toolBar)//空白处
            View viewToolBar;
    @BindView(R.id.toolBar)//标题栏控件
            Toolbar toolBar;
    @BindView(R.id.list_community)//社区简介列表
            XRecyclerView listCommunity;

    /**
     * Page size, sent with every request.
     */
    private int limit = 20;//每页请求最大条数
    /**
     * Counts from 1; it goes up before each load-more request and is reset to 1 on refresh.
     */
    private int page = 1;//页码
    private String userRegionCode;//自己的小区编号
    private CommunityProfilePersenter communityProfilePersenter;
    private SheqListBean.DataBean shequBean;
    /**
     * Backing list of the adapter; only a successful refresh clears it.
     */
    private List< SheqListBean.DataBean > communityList= new ArrayList<>();
    private Adapter adapter;
    /**
     * Starts true, so the first response, triggered from initView, is handled as a refresh.
     */
    boolean isRefresh = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_profile;
    }

    @Override
    protected void initView() {
        //initviews
        tvToolBarTitle.setText("社区简介");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//线性
        listCommunity.setLoadingListener(this);
        listCommunity.setLayoutManager(linearLayoutManager);
        adapter = new Adapter();
        listCommunity.setAdapter(adapter);
        //获取数据的方式
        SpAccessUtil instance=SpAccessUtil.getInstance(this);
        userRegionCode=instance.getUserRegionCode();
        communityProfilePersenter=new CommunityProfilePersenter(new CommunityData());
        // Arguments go in the order page size, page number, region code.
        communityProfilePersenter.reqeust(limit,page,userRegionCode);
    }

    @Override
    protected void destoryData() {

    }
 //点击事件
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
        }
    }
  //刷新
    @Override
    public void onRefresh() {
        // Turns load-more back on, since success turns it off after an empty page.
        listCommunity.setLoadingMoreEnabled(true);
        isRefresh=true;
        page=1;
        communityProfilePersenter.reqeust(limit,page,userRegionCode);
    }
  //加载更多
    @Override
    public void onLoadMore() {
        isRefresh=false;
        // The page moves forward before the request, e.g. from 2 to 3, and fail moves it back to
        // 2.
        page++;
        communityProfilePersenter.reqeust(limit,page,userRegionCode);
    }
    //获取数据接口 返回数据
    private class CommunityData implements DataCall<SheqListBean> {

        public CommunityData() {
        }
        @Override
        public void success(SheqListBean data) {
            // On refresh, stop the spinner and drop the old rows so the fresh page 1 replaces
            // them.
            if (isRefresh){
                listCommunity.refreshComplete();
                communityList.clear();
            }else {
                // An empty page means the end was reached, so load-more stays off until the next
                // refresh.
                if(data.getData().size()==0){
                    listCommunity.setLoadingMoreEnabled(false);
                }
                listCommunity.loadMoreComplete();
            }
            // Rows are appended in both cases; after a refresh they make up the whole list.
            communityList.addAll(data.getData());
            adapter.notifyDataSetChanged();
        }
        //失败：结束刷新/加载，退回加载更多时加的页码
        @Override
        public void fail(ApiException e) {
            // Ends both indicators without consulting isRefresh.
            listCommunity.refreshComplete();
            listCommunity.loadMoreComplete();
            // page never drops below 1; a failed refresh leaves it at 1.
            if (page > 1) {
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, CommunityProfileActivity.this);
        }
    }
    //adapter
    private class Adapter extends RecyclerView.Adapter<Adapter.MyHolder>{

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(CommunityProfileActivity.this).inflate(R.layout.item_community_profile, viewGroup, false);
            return new MyHolder(inflate);
        }
        //数据绑定
        @Override
        public void onBindViewHolder(@NonNull final Adapter.MyHolder myholder, final int i) {
            // Stores the row in the shared shequBean field before reading its name, code and
            // image.
            shequBean=communityList.get(i);
            String region_name = shequBean.getRegion_name();//小区名称
            myholder.tv_comment.setText(region_name);
            String region_code = shequBean.getRegion_code();//小区编号
            // A code of "A1", for example, is shown as "编号A1".
            myholder.tv_comment1.setText("编号"+region_code);
            String regionImg = shequBean.getRegion_img();//小区头像
                ImageView img_img = myholder.itemView.findViewById(R.id.img_img);
                // Null or empty URLs load the default image, so a reused row never keeps the
                // previous row's picture.
                if(!TextUtils.isEmpty(regionImg)){
                    //判断是否有图片
                    Glide.with(CommunityProfileActivity.this ).load(regionImg).into(img_img);
                }else{
                    //没有图片默认图片
                    Glide.with(CommunityProfileActivity.this).load(R.mipmap.e_default_img).into(img_img);
                }
            //点击事件
            myholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens ListNoticeActivity with type 11 and the community's H5 URL under
                    // "notice_frag".
                    Intent intent = new Intent(CommunityProfileActivity.this, ListNoticeActivity.class);
                    intent.putExtra("num",11);//类型跳转
                    // Reads the row at position i, which was captured when this row was bound.
                    intent.putExtra("notice_frag",  communityList.get(i).getH5url());//小区h5地址
                    startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count always follows communityList.
            return communityList.size();//长度控制
        }
        /**
         * Holds a row's views, looked up once per inflated row.
         */
        class MyHolder extends RecyclerView.ViewHolder{
            TextView tv_comment;
            TextView tv_comment1;
            ImageView img_img;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                //绑定控件
                tv_comment=itemView.findViewById(R.id.tv_comment);
                tv_comment1=itemView.findViewById(R.id.tv_comment1);
                img_img=itemView.findViewById(R.id.img_img);
            }
        }
    }

}
