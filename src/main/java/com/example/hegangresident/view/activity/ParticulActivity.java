/*
 * Shows the detail of one reported event: initView reads the event id from the launching intent,
 * signs the request and sends it through FreePhotoDetailPersenter, and the FreeDetailData callback
 * fills the title, time, note and address, the processing-flow list and the photo grid. The
 * signing token is the MD5 of "Eventdetail", today's date and the stored user secret, and it is
 * sent together with the stored user token. The flow_list field is written by the callback and
 * read by ProcessingAdapter. A loading dialog is shown before the request and is dismissed by both
 * success and fail.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.DemoBean;
import com.example.hegangresident.bean.FreePhotoDetailBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.FreePhotoDetailPersenter;
import com.example.hegangresident.util.ImageAdapter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.util.recyclerview.SpacingItemDecoration;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so that AndroidAutoSize adapts this screen by height against a 720 dp
 * design (see isBaseOnWidth and getSizeInDp).
 */
public class ParticulActivity extends BaseActivity implements CustomAdapt{
    @BindView(R.id.image_recycler)
    RecyclerView mImagerecy;
    private List<DemoBean> mDatas;
    /**
     * Kept as a field so that success() can change the column count once the number of photos is
     * known.
     */
    GridLayoutManager gridLayoutManager;
    ImageAdapter imageAdapter;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    private LoadingDialog loadingDialog;

    @BindView(R.id.free_photo_title)
    TextView freePhotoTitle;
    @BindView(R.id.free_photo_time)
    TextView freePhotoTime;
    @BindView(R.id.free_photo_content)
    TextView freePhotoContent;
    @BindView(R.id.free_photo_address)
    TextView freePhotoAddress;
    @BindView(R.id.processing_flow_recycle)
    XRecyclerView processingFlowRecycle;
    private List<FreePhotoDetailBean.FlowListBean> flow_list;

    /**
     * Stays null if toMD5 throws, because the catch only prints the stack trace, and it is then
     * passed to the presenter as null.
     */
    private String api_token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_particul;
    }

    @Override
    protected void initView() {
        imageAdapter = new ImageAdapter();
        tvToolBarTitle.setText("随手拍");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        Intent intent = getIntent();
        // Falls back to 12 when the intent carries no "event_id" extra.
        int event_id = intent.getIntExtra("event_id", 12);
        // The dialog is shown before the request is sent, and each callback path dismisses it.
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.show();
        SpAccessUtil spAccessUtil = SpAccessUtil.getInstance(this);
        String my_user_token = spAccessUtil.getUserToken();
        String my_user_secret = spAccessUtil.getUserSecret();
        String todayDate = StringUtils.getTodayDate();
        try {
            // The token depends on today's date, so it is rebuilt each time this screen opens.
            api_token = MD5Utils.toMD5("Eventdetail" + todayDate + my_user_secret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The grid starts with 3 columns and 10 dp spacing between cells, and success() may reduce
        // the column count.
        int space = getResources().getDimensionPixelSize(R.dimen.dip_10);
        gridLayoutManager = new GridLayoutManager(ParticulActivity.this, 3);
        mImagerecy.addItemDecoration(new SpacingItemDecoration(space));
        mImagerecy.setLayoutManager(gridLayoutManager);
        mImagerecy.setAdapter(imageAdapter);

        processingFlowRecycle.setLayoutManager(new LinearLayoutManager(ParticulActivity.this));
        FreePhotoDetailPersenter freePhotoDetailPersenter =
                new FreePhotoDetailPersenter(my_user_token, api_token, new FreeDetailData());
        // The event id is sent as its decimal string, for example 12 becomes "12".
        freePhotoDetailPersenter.reqeust(event_id + "");
    }

    /**
     * Receives the presenter's result and fills the views bound in initView.
     */
    private class FreeDetailData implements com.example.hegangresident.core.DataCall<FreePhotoDetailBean> {
        @Override
        public void success(FreePhotoDetailBean data) {
            loadingDialog.dismiss();
            freePhotoTitle.setText(data.getEvent_title());
            freePhotoTime.setText(data.getCreate_time());
            freePhotoContent.setText(data.getReport_note());
            freePhotoAddress.setText(data.getReport_addr());
            // The adapter is attached before flow_list is assigned, and getItemCount returns 0
            // while flow_list is still null.
            processingFlowRecycle.setAdapter(new ProcessingAdapter());
            flow_list = data.getFlow_list();

            mDatas = new ArrayList<>();

            // An empty or missing report_pic hides the whole photo grid, while a non-empty value
            // is read as a comma-separated list of image entries.
            if (StringUtils.isEmpty(data.getReport_pic())) {
                mImagerecy.setVisibility(View.GONE);
            } else {
                mImagerecy.setVisibility(View.VISIBLE);
                String report_pic = data.getReport_pic();
                // String.split drops trailing empty strings, so "a,b," gives 2 entries, while ",a"
                // gives 2 entries whose first one is empty.
                String[] arglist = report_pic.split(",");
                for (int i = 0; i < arglist.length; i++) {
                    LogUtils.e("图片===========" + arglist[i]);
                }
                // The column count follows the photo count: 1 photo gives 1 column, 2 or 4 give a
                // 2x1 or 2x2 layout, and 3, 5 or more give 3 columns, so 5 photos fill a row of 3
                // and then a row of 2.
                int recyclerViewNum = 0;
                //判断图片张数确定列数
                if (arglist.length == 1) {
                    recyclerViewNum = 1;
                } else if (arglist.length == 2 || arglist.length == 4) {
                    recyclerViewNum = 2;
                } else {
                    recyclerViewNum = 3;
                }

                // Clears the old entries before adding, so that a repeated response does not
                // append duplicates. The span count is set before notifyDataSetChanged so the new
                // layout is used when the grid redraws.
                imageAdapter.clear();
                imageAdapter.addAll(Arrays.asList(arglist));
                //列数
                gridLayoutManager.setSpanCount(recyclerViewNum);
                imageAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void fail(ApiException e) {
            // Dismisses the dialog, shows a short toast and logs the error code and message. The
            // text fields keep their layout defaults.
            loadingDialog.dismiss();
            StringUtils.midToast("网络开小差，请稍后重试", Toast.LENGTH_SHORT, ParticulActivity.this);
            LogUtils.e("code : " + e.getCode() + "message : " + e.getDisplayMessage());
        }
    }

    @Override
    protected void destoryData() {

    }

    /**
     * Lists the processing steps from flow_list, one row per step, with each row built from
     * item_processing.
     */
    private class ProcessingAdapter extends RecyclerView.Adapter<ProcessingAdapter.MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_processing, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
            // Status 1 is pending, 2 is reported and 3 is processed. Note and time show only for 2
            // and 3; a pending row clears them. Any other value leaves the holder's texts as they
            // were.
            FreePhotoDetailBean.FlowListBean flowListBean = flow_list.get(i);
            // The handler name is always shown, whatever the status.
            myHolder.tvProcessName.setText("处理人： " + flowListBean.getBranch_name());
            int flowStatus = flowListBean.getFlow_status();
            LogUtils.e(flowStatus + "==========");
            if(flowStatus == 1){
                myHolder.tvProcessStatus.setText("处理状态： 待处理");
                myHolder.tvProcessNote.setText("");
                myHolder.tvProcessTime.setText("");
            }else if(flowStatus ==2){
                myHolder.tvProcessStatus.setText("处理状态： 已上报");
                myHolder.tvProcessNote.setText("处理备注： " + flowListBean.getExecutor_note());
                myHolder.tvProcessTime.setText("处理时间： " + flowListBean.getUpdate_time());
            }else if(flowStatus == 3){
                myHolder.tvProcessStatus.setText("处理状态： 已处理");
                myHolder.tvProcessNote.setText("处理备注： " + flowListBean.getExecutor_note());
                myHolder.tvProcessTime.setText("处理时间： " + flowListBean.getUpdate_time());
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 until success() has assigned flow_list.
            return flow_list == null ? 0 : flow_list.size();
        }

        /**
         * Looks up the four row text views once, so that binding a row only sets their text.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            TextView tvProcessName;
            TextView tvProcessStatus;
            TextView tvProcessNote;
            TextView tvProcessTime;
            public MyHolder(@NonNull View itemView) {
                super(itemView);
                tvProcessName = itemView.findViewById(R.id.tv_process_name);
                tvProcessStatus = itemView.findViewById(R.id.tv_process_status);
                tvProcessNote = itemView.findViewById(R.id.tv_process_note);
                tvProcessTime = itemView.findViewById(R.id.tv_process_time);
            }
        }
    }

    /**
     * The toolbar back arrow closes this screen.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean isBaseOnWidth() {
        // false tells AndroidAutoSize to scale by the screen height instead of the width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // The design size in dp along the adapted side, which is the height here because
        // isBaseOnWidth returns false.
        return 720;
    }
}
