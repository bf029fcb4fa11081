/*
 * Shows one online service item, chosen by the online_id extra sent from the list screen. initView
 * signs the request with an MD5 of a fixed prefix, today's date and the stored secret, then passes
 * it with the user token to the details presenter and asks for that id. OnlineDetailsData fills
 * the text views from the response, and the reply rows are made visible only for status 2 and 3.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.OnlineWorkDetailsBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.OnlineWorkListDetailsPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;

import java.security.NoSuchAlgorithmException;

public class OnlineWorkDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_event_status)
    TextView tvEventStatus;
    @BindView(R.id.commit_name)
    TextView commitName;
    @BindView(R.id.commit_time)
    TextView commitTime;
    @BindView(R.id.reply_name)
    TextView replyName;
    @BindView(R.id.reply_time)
    TextView replyTime;
    @BindView(R.id.reply_content)
    TextView replyContent;
    /**
     * Signature hash set in initView; null if MD5 is unavailable.
     */
    private String api_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_work_details;
    }

    @Override
    protected void initView() {

        tvToolBarTitle.setText("在线办事");
        toolBar.setBackgroundResource(R.color.color_097cd7);

        // Falls back to 0 when the extra is missing, and the request is still sent with that id.
        int id = getIntent()
                .getIntExtra("online_id", 0);

        SpAccessUtil instance = SpAccessUtil.getInstance(this);
        String token = instance.getUserToken();
        String secret = instance.getUserSecret();

        String date = StringUtils.getTodayDate();
        // Same signing layout as the list screen (prefix, date, secret, no separators) but with a
        // different fixed prefix.
        String api_token_str = "Onlinedetail" + date +  secret;

        try {
            api_token = MD5Utils.toMD5(api_token_str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The presenter is local to initView; its callback is the only path by which the response
        // reaches the views.
        OnlineWorkListDetailsPersenter workListDetailsPersenter = new OnlineWorkListDetailsPersenter(token , api_token, new OnlineDetailsData());

        //请求数据
        workListDetailsPersenter.reqeust(id);

        LogUtils.e("online_id : "+id);

    }


    private class OnlineDetailsData implements DataCall<OnlineWorkDetailsBean> {

        @Override
        public void success(OnlineWorkDetailsBean data) {

            data.getDetail();

            // The commit time row shows update_time, while the log line below prints create_time.
            tvEventName.setText(data.getProcess_title());
            commitName.setText("提交人          " + data.getUsername());
            commitTime.setText("提交时间         " + data.getUpdate_time());

            LogUtils.e("提交人   " + data.getUsername() + "提交时间     "  + data.getCreate_time());

            int online_status = data.getOnline_status();

            LogUtils.e("process_id" + "  :   " + online_status);

            // Status 2 and 3 also fill and show the three reply rows. Status 1 and 4 set only the
            // status label, and any other value changes nothing on screen.
            if(online_status == 1){
                tvEventStatus.setText("待处理");

            }else if (online_status == 2){

                tvEventStatus.setText("通过");

                replyName.setVisibility(View.VISIBLE);
                replyTime.setVisibility(View.VISIBLE);
                replyContent.setVisibility(View.VISIBLE);

                replyName.setText("回复人          "  + data.getReplyer());
                replyTime.setText("回复时间         "  + data.getReply_time());
                replyContent.setText("回复内容         "  + data.getReply_content());

            }else if (online_status == 3){

                tvEventStatus.setText("驳回");

                replyName.setVisibility(View.VISIBLE);
                replyTime.setVisibility(View.VISIBLE);
                replyContent.setVisibility(View.VISIBLE);

                replyName.setText("回复人          "  + data.getReplyer());
                replyTime.setText("回复时间         "  + data.getReply_time());
                replyContent.setText("回复内容         "  + data.getReply_content());

            }else if (online_status == 4){
                tvEventStatus.setText("已上报");

            }
        }

        @Override
        public void fail(ApiException e) {
            // A failure is only logged; the screen keeps the text from its layout.
            LogUtils.e("在线办事详情失败  :   "  +  e.getDisplayMessage());

        }
    }
    /**
     * The toolbar back icon closes this screen.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        this.finish();
    }
}
