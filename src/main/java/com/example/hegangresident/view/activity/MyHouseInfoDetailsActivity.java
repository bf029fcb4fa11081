/*
 * Shows the details of one house listing, picked by the "fangchan_id" intent extra, and lets the
 * user revoke it or open it for editing from a toolbar pop-up. initView reads the extras, builds
 * two MD5 request tokens from a fixed prefix, today's date and the user secret, and sends the
 * detail request at once. It keeps the revoke presenter until the user taps revoke. The
 * HouseDetails callback fills the views and stores the bean and status that the pop-up's click
 * listener later reads. The HouseRepeal callback clears isFirst and closes the pop-up on success.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hegangresident.R;
import com.example.hegangresident.bean.FindPassBean;
import com.example.hegangresident.bean.MyHouseInfoDetailsBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.MyHouseInfoDetailsPersenter;
import com.example.hegangresident.presenter.MyHouseInfoRepealPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.util.UIUtils;
import com.example.hegangresident.view.custom.PopWinEdit;
import com.wenjian.loopbanner.LoopAdapter;
import com.wenjian.loopbanner.LoopBanner;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的房产信息-详情页
 */

public class MyHouseInfoDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.house_details_title)
    TextView houseDetailsTitle;
    @BindView(R.id.house_details_time)
    TextView houseDetailsTime;
    @BindView(R.id.house_details_people)
    TextView houseDetailsPeople;
    @BindView(R.id.house_details_address)
    TextView houseDetailsAddress;
    @BindView(R.id.house_details_banner)
    LoopBanner houseDetailsBanner;
    @BindView(R.id.house_details_content)
    TextView houseDetailsContent;
    @BindView(R.id.house_details_manager)
    TextView houseDetailsManager;
    @BindView(R.id.house_details_result)
    TextView houseDetailsResult;
    @BindView(R.id.house_details_message)
    TextView houseDetailsMessage;

    /**
     * Listing id from the intent, or 0 when the extra is absent; it is sent by both the detail and
     * the revoke request.
     */
    private int fangchan_id;
    /**
     * Display mode from the intent. With 1 the right toolbar icon is hidden and the review rows
     * are left as laid out. With 2 the icon (which opens the pop-up) and the review rows are
     * shown. For any other value the code changes neither.
     */
    private int fc_details_num;
    /**
     * MD5 of "Fangchandetail" + today's date + user secret; stays null if MD5 is unavailable.
     */
    private String api_token;
    /**
     * Same recipe as api_token with the prefix "Fangchanrepeal", so the two tokens differ only by
     * prefix.
     */
    private String repeal_api_token;
    private MyHouseInfoRepealPersenter myHouseInfoRepealPersenter;
    private PopWinEdit popWinEdit;

    /**
     * Backing list for the banner; HouseDetails appends one entry per comma-separated image path.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Null until the detail request succeeds; the edit action forwards its fields.
     */
    private MyHouseInfoDetailsBean myHouseInfoDetailsBean;
    /**
     * Set only in mode 2; in mode 1 it stays 0, which the revoke check treats as not yet revoked.
     */
    private int fangchan_status;
    /**
     * Allows revoke requests until one succeeds; it is cleared by that success, so a failed revoke
     * can be tried again.
     */
    private boolean isFirst = true;

    /**
     * Banner adapter that draws each page by loading the path at that position from bannerImages
     * into the item's image view.
     */
    class houseBannerAdapter extends LoopAdapter {
        public houseBannerAdapter(List mData, int mLayoutId) {
            super(mData, mLayoutId);
        }

        @Override
        protected void onBindView(ViewHolder viewHolder, Object item, int position) {
            ImageView simpleView = (ImageView) viewHolder.getView(R.id.simple_view);
            // Reads bannerImages by position instead of using item; both refer to the same list
            // given to the constructor.
            Glide.with(MyHouseInfoDetailsActivity.this).load(bannerImages.get(position)).into(simpleView);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_house_info_details;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0.
        fangchan_id = getIntent().getIntExtra("fangchan_id", 0);
        fc_details_num = getIntent().getIntExtra("fc_details_num", 0);

        tvToolBarTitle.setText("房产信息");
        if (fc_details_num == 1) {
            ivToolBarRight.setVisibility(View.INVISIBLE);
        } else if (fc_details_num == 2) {
            ivToolBarRight.setVisibility(View.VISIBLE);
            ivToolBarRight.setImageResource(R.mipmap.histroy_eva);
        }
        toolBar.setBackgroundResource(R.color.color_097cd7);

        // The token, the secret and the date are read once here, so both tokens use the date at
        // screen creation.
        SpAccessUtil spAccessUtil = SpAccessUtil.getInstance(this);
        // The user token is the first argument to both presenters.
        String userToken = spAccessUtil.getUserToken();
        String userSecret = spAccessUtil.getUserSecret();
        String dateString = StringUtils.getTodayDate();
        try {
            api_token = MD5Utils.toMD5("Fangchandetail" + dateString + userSecret);
            repeal_api_token = MD5Utils.toMD5("Fangchanrepeal" + dateString + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The result arrives asynchronously in HouseDetails; until then every detail view shows
        // its layout text.
        new MyHouseInfoDetailsPersenter(userToken, api_token, new HouseDetails()).reqeust(fangchan_id);

        // Only constructed here; a request is sent only when the user taps revoke in the pop-up.
        myHouseInfoRepealPersenter = new MyHouseInfoRepealPersenter(userToken, repeal_api_token, new HouseRepeal());

    }

    @Override
    protected void destoryData() {

    }

    @OnClick({R.id.iv_toolBar_left, R.id.iv_toolBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.iv_toolBar_right:
                // The pop-up is built on the first tap and reused. Its content view dismisses it
                // as soon as it loses focus.
                if (popWinEdit == null) {
                    OnClickLintener onClickLintener = new OnClickLintener();
                    popWinEdit = new PopWinEdit(this, onClickLintener, UIUtils.dip2px(100), UIUtils.dip2px(80));
                    popWinEdit.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (!hasFocus) {
                                popWinEdit.dismiss();
                            }
                        }
                    });
                }
                // Made focusable before it is shown so that its content can take focus, which the
                // focus listener needs in order to dismiss it. update() applies the change to a
                // pop-up that is already showing.
                popWinEdit.setFocusable(true);
                popWinEdit.showAsDropDown(ivToolBarRight, 0, 0);
                popWinEdit.update();


                break;
        }
    }


    /**
     * Handles taps on the pop-up's revoke and edit items; both read state that HouseDetails fills
     * in.
     */
    private class OnClickLintener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.ll_revoke:
                    LogUtils.e("=====撤销状态 ====" + fangchan_status + "=============");
                    // Status 4 means the record is already revoked, so no request is sent. After
                    // a successful revoke, later taps only show the toast.
                    if (isFirst) {
                        if (fangchan_status != 4) {
                            myHouseInfoRepealPersenter.reqeust(fangchan_id);
                        } else {
                            StringUtils.midToast("您发布的消息已撤销，\n请重新提交！", Toast.LENGTH_SHORT, MyHouseInfoDetailsActivity.this);
                        }
                    } else {
                        StringUtils.midToast("您发布的消息已撤销，\n请重新提交！", Toast.LENGTH_SHORT, MyHouseInfoDetailsActivity.this);
                    }
                    break;
                case R.id.ll_user_edit:
                    // Opens AddHouseInfoActivity in edit mode (house_edit_num 1) with the loaded
                    // details, then closes this screen; until the details have loaded it does nothing.
                    if (myHouseInfoDetailsBean == null) {
                        break;
                    }
                    Intent intent = new Intent(MyHouseInfoDetailsActivity.this, AddHouseInfoActivity.class);
                    intent.putExtra("house_edit_num", 1);
                    intent.putExtra("Fangchan_title", myHouseInfoDetailsBean.getFangchan_title());
                    intent.putExtra("Fangchan_type", myHouseInfoDetailsBean.getFangchan_type());
                    intent.putExtra("Fangchan_contacts", myHouseInfoDetailsBean.getFangchan_contacts());
                    intent.putExtra("Fangchan_addr", myHouseInfoDetailsBean.getFangchan_addr());
                    intent.putExtra("Fangchan_img", myHouseInfoDetailsBean.getFangchan_img());
                    intent.putExtra("Fangchan_desc", myHouseInfoDetailsBean.getFangchan_desc());
                    intent.putExtra("Fangchan_id", myHouseInfoDetailsBean.getFangchan_id());
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }

    private class HouseRepeal implements DataCall<FindPassBean> {
        @Override
        public void success(FindPassBean data) {
            // Only code "200" clears isFirst; other codes show the server's message.
            if (data.getCode().equals("200")) {
                isFirst = false;
                StringUtils.midToast("撤销成功！", Toast.LENGTH_SHORT, MyHouseInfoDetailsActivity.this);
                // The pop-up must exist here, because a revoke request can only start from its
                // revoke item.
                MyHouseInfoDetailsActivity.this.popWinEdit.dismiss();
            } else {
                StringUtils.midToast(data.getMsg(), Toast.LENGTH_SHORT, MyHouseInfoDetailsActivity.this);
            }
        }

        @Override
        public void fail(ApiException e) {
            // Any failure shows a generic network toast and leaves isFirst set.
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, MyHouseInfoDetailsActivity.this);
        }
    }

    private class HouseDetails implements DataCall<MyHouseInfoDetailsBean> {
        @Override
        public void success(MyHouseInfoDetailsBean data) {
            // Saved before the views are filled so the edit action can forward the same data.
            myHouseInfoDetailsBean = data;
            houseDetailsTitle.setText("标题 ： " + data.getFangchan_title());
            houseDetailsTime.setText("时间 ： " + data.getUpdate_time());
            houseDetailsPeople.setText("发布人 ： " + data.getFangchan_contacts());
            houseDetailsAddress.setText("地址 ： " + data.getFangchan_addr());
            String fangchan_img = data.getFangchan_img();
            // For example "a.jpg,b.jpg" adds two entries. A null or empty value gives the banner
            // no adapter at all.
            if (fangchan_img != null && !fangchan_img.equals("")) {
                String[] split = fangchan_img.split(",");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        bannerImages.add(split[i]);
                    }
                }
                // A new adapter is set on each successful load, wrapping the same shared list.
                houseDetailsBanner.setAdapter(new houseBannerAdapter(bannerImages, R.layout.item_loop_banner));

            }
            houseDetailsContent.setText(data.getFangchan_desc());

            // Mode 1 shows no review result; those rows keep their layout state.
            if (fc_details_num == 1) {

            } else if (fc_details_num == 2) {
                houseDetailsResult.setVisibility(View.VISIBLE);
                houseDetailsManager.setVisibility(View.VISIBLE);
                houseDetailsMessage.setVisibility(View.VISIBLE);
                // Stored for the revoke check. Per the texts shown, 1 is pending, 2 passed, 3
                // rejected and 4 revoked. Any other value leaves the three review rows with their
                // layout text.
                fangchan_status = data.getFangchan_status();
                if (fangchan_status == 1) {
                    houseDetailsResult.setText("处理结果 ： 待处理");
                    houseDetailsManager.setText("");
                    houseDetailsMessage.setText("");
                } else if (fangchan_status == 2) {
                    houseDetailsResult.setText("处理结果 ： 通过");
                    houseDetailsManager.setText("处理人 ： " + data.getCheck_name());
                    // The reply row is written only when the review note is non-empty; otherwise
                    // it keeps its earlier text.
                    if (!TextUtils.isEmpty(data.getCheck_content())) {
                        houseDetailsMessage.setText("回复消息 ： " + data.getCheck_content());
                    }
                } else if (fangchan_status == 3) {
                    houseDetailsResult.setText("处理结果 ： 未通过");
                    houseDetailsManager.setText("处理人 ： " + data.getCheck_name());
                    if (!TextUtils.isEmpty(data.getCheck_content())) {
                        houseDetailsMessage.setText("回复消息 ： " + data.getCheck_content());
                    }
                } else if (fangchan_status == 4) {
                    houseDetailsResult.setText("处理结果 ： 撤销");
                    houseDetailsManager.setText("");
                    houseDetailsMessage.setText("");
                }
            }
        }

        @Override
        public void fail(ApiException e) {
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, MyHouseInfoDetailsActivity.this);
            // The toast stays generic while the log keeps the exception's display message for
            // debugging.
            LogUtils.e("失败 ： " + e.getDisplayMessage() + "===========");
        }
    }
}
