/*
 * Shows a home screen made of a toolbar, a looping banner filled from a network request, and a set
 * of tiles that each open another screen. onCreateView takes the view built by the base class and
 * binds the annotated fields and the onViewClicked handler through HomePagerFragment_ViewBinding.
 * initView styles the toolbar and starts the banner request through the presenter. The inner
 * HomeBanner callback copies each banner item's image and title into two parallel lists and hands
 * dataBeanList to a bannerAdapter, which reads those lists by position. onDestroyView releases the
 * view bindings and the presenter.
 */
package com.example.hegangresident.view.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.hegangresident.R;
import com.example.hegangresident.bean.HomeBannerBean;
import com.example.hegangresident.core.BaseFragment;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.HomeBannerPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.view.activity.CommunityProfileActivity;
import com.example.hegangresident.view.activity.CommunityServiceListActivity;
import com.example.hegangresident.view.activity.CommunityThematicActivity;
import com.example.hegangresident.view.activity.EvaluationManagementActivity;
import com.example.hegangresident.view.activity.HomeCareActivity;
import com.example.hegangresident.view.activity.ListNoticeActivity;
import com.example.hegangresident.view.activity.LoginActivity;
import com.example.hegangresident.view.activity.NewsListActivity;
import com.example.hegangresident.view.activity.OnlineWorkActivity;
import com.example.hegangresident.view.activity.PoliciesRegulationsActivity;
import com.example.hegangresident.view.activity.RealEstateInformationActivity;
import com.example.hegangresident.view.activity.VolunteerProjectActivity;
import com.wenjian.loopbanner.LoopAdapter;
import com.wenjian.loopbanner.LoopBanner;

import java.util.ArrayList;
import java.util.List;

public class HomePagerFragment extends BaseFragment {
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
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.ll_zhenggong)
    LinearLayout llZhenggong;
    @BindView(R.id.ll_shegai)
    LinearLayout llShegai;
    @BindView(R.id.ll_tonggao)
    LinearLayout llTonggao;
    @BindView(R.id.ll_shequ_service)
    LinearLayout llShequService;
    @BindView(R.id.ll_zhiyuanzhe)
    LinearLayout llZhiyuanzhe;
    @BindView(R.id.ll_onlineban)
    LinearLayout llOnlineban;
    @BindView(R.id.ll_employment_information)
    LinearLayout llEmploymentInformation;
    @BindView(R.id.tv_emp_title)
    TextView tvEmpTitle;
    @BindView(R.id.tv_emp_time)
    TextView tvEmpTime;
    @BindView(R.id.img_emp)
    ImageView imgEmp;
    @BindView(R.id.ll_empinformate)
    LinearLayout llEmpinformate;
    @BindView(R.id.ll_house_information)
    LinearLayout llHouseInformation;
    @BindView(R.id.img_house_inform)
    ImageView imgHouseInform;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings; calling unbind a second
     * time throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.loop_banner)
    LoopBanner loopBanner;
    /**
     * Index i of this list and of bannerTitles holds the image address and the title of the i-th
     * item of dataBeanList; success clears and refills both together.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    /**
     * Set only in initView, so onDestroyView calling unBind on it needs initView to have run
     * first, or this field is still null.
     */
    private HomeBannerPersenter homeBannerPersenter;
    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void initView() {
        // Hides the left icon and shows the right-hand text, whose click is handled as the
        // evaluation entry in onViewClicked.
        ivToolBarLeft.setVisibility(View.GONE);
        tvToolBarTitle.setText("鹤岗社区");
        tvToolBarRight.setVisibility(View.VISIBLE);
        tvToolBarRight.setText("考评");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        // The request returns later through HomeBanner.success or fail; nothing here waits for the
        // result.
        homeBannerPersenter = new HomeBannerPersenter(new HomeBanner());
        homeBannerPersenter.reqeust();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields become usable only from this line on; the returned Unbinder is stored for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }


    /**
     * One handler for every listed id: the binding class forwards each view's click here and the
     * switch picks the destination by id; tv_emp_title, tv_emp_time and ll_empinformate have no
     * case, so their clicks open nothing.
     */
    @OnClick({R.id.tv_toolBar_right, R.id.ll_new, R.id.ll_zhenggong, R.id.ll_shegai, R.id.ll_tonggao, R.id.ll_shequ_service, R.id.ll_zhiyuanzhe, R.id.ll_onlineban, R.id.ll_employment_information, R.id.tv_emp_title, R.id.tv_emp_time, R.id.img_emp, R.id.ll_empinformate, R.id.ll_house_information, R.id.img_house_inform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolBar_right:
                // A stored user id of 0 counts as not logged in and sends the user to
                // LoginActivity; any other id opens EvaluationManagementActivity.
                if (SpAccessUtil.getInstance(getActivity()).getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), EvaluationManagementActivity.class));
                }
                break;
            case R.id.ll_new:
                startActivity(new Intent(getActivity(), CommunityThematicActivity.class));//社区主题
                break;
            case R.id.ll_zhenggong:
                startActivity(new Intent(getActivity(), PoliciesRegulationsActivity.class));//政策法规
                break;
            case R.id.ll_shegai:
                Intent intent = new Intent(getActivity(), CommunityProfileActivity.class);//社区简介
                // The profile screen gets num = 11 under this key, while the employment list and
                // the banner detail below pass num = 2 under the same key.
                intent.putExtra("num", 11);
                startActivity(intent);

                break;
            case R.id.ll_tonggao:
                startActivity(new Intent(getActivity(), HomeCareActivity.class));//社区通告
                break;
            case R.id.ll_shequ_service:
                startActivity(new Intent(getActivity(), CommunityServiceListActivity.class));// 社区服务
                break;
            case R.id.ll_zhiyuanzhe:
                startActivity(new Intent(getActivity(), VolunteerProjectActivity.class));//志愿者活动
                break;
            case R.id.ll_onlineban:
                // Same login check as the toolbar action: id 0 leads to LoginActivity, any other
                // id to OnlineWorkActivity.
                if (SpAccessUtil.getInstance(getActivity()).getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class)); //在线办事
                } else {
                    startActivity(new Intent(getActivity(), OnlineWorkActivity.class));
                }
                break;
            // The employment row and its image (img_emp) build the same NewsListActivity intent
            // with num = 2, so both lead to one list.
            case R.id.ll_employment_information:
                //就业信息
                intent = new Intent(getActivity(), NewsListActivity.class);
                intent.putExtra("num", 2);
                startActivity(intent);

                break;
            case R.id.img_emp:
                //就业信息
                intent = new Intent(getActivity(), NewsListActivity.class);
                intent.putExtra("num", 2);
                startActivity(intent);
                break;
            // The house row and its image both open RealEstateInformationActivity with no extras.
            case R.id.ll_house_information:
                //房产信息
                startActivity(new Intent(getActivity(), RealEstateInformationActivity.class));
                break;
            case R.id.img_house_inform:
                //房产信息
                startActivity(new Intent(getActivity(), RealEstateInformationActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and click listener. Any view access after this point finds
        // null fields; the presenter is made again with the view, so a banner result that comes
        // later is dropped.
        unbinder.unbind();
        homeBannerPersenter.unBind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_pager;
    }

    /**
     * Receives the presenter's result; as an inner class it writes straight into the fragment's
     * dataBeanList, bannerImages and bannerTitles.
     */
    private class HomeBanner implements DataCall<HomeBannerBean> {


        @Override
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void success(HomeBannerBean beans) {
            // Replaces the shared list; the adapter built below and its click listeners read this
            // field, so a later response also changes which item an older listener's position
            // points to.
            dataBeanList = beans.getData();
            // Clearing first means that after the loop both lists hold exactly dataBeanList.size()
            // entries, for example three items give indexes 0 to 2 in all three lists.
            bannerImages.clear();
            bannerTitles.clear();
            for (int i = 0; i < dataBeanList.size(); i++) {
                bannerImages.add(dataBeanList.get(i).getNews_img());
                bannerTitles.add(dataBeanList.get(i).getNews_title());
                LogUtils.e("img :  " + dataBeanList.get(i).getNews_img() + "title : " + dataBeanList.get(i).getNews_title());
            }
            // The adapter is built on dataBeanList, so the item count equals its size. bannerImages
            // and bannerTitles are then read by the same position.
            loopBanner.setAdapter(new bannerAdapter(dataBeanList, R.layout.item_loop_banner));
        }


        /**
         * Only logs the message and code; the banner keeps whatever adapter it already had, or
         * none if no request has succeeded yet.
         */
        @Override
        public void fail(ApiException e) {
            LogUtils.e("------------HomePagerFragment 轮播图 请求失败-------------" + e.getDisplayMessage());
            LogUtils.e("------------HomePagerFragment 轮播图 请求失败-------------" + e.getCode());
        }
    }

    /**
     * Banner adapter built from a raw list and the item layout id; it passes the list to the
     * superclass and takes what it shows from the fragment's parallel lists.
     */
    class bannerAdapter extends LoopAdapter {


        public bannerAdapter(List dataList, int layoutId) {
            super(dataList, layoutId);
        }

        @Override
        protected void onBindView(ViewHolder viewHolder, Object item, int position) {
            // Finds the image and title views in item_loop_banner by id and makes the title
            // visible on each bind.
            ImageView bannerPic = (ImageView) viewHolder.getView(R.id.simple_view);
            TextView bannerTextBlock = (TextView) viewHolder.getView(R.id.banner_title_show);
            bannerTextBlock.setVisibility(View.VISIBLE);
            // position indexes bannerImages and bannerTitles directly, so both must hold an entry
            // for every item in dataBeanList.
            Glide.with(getActivity()).load(bannerImages.get(position)).into(bannerPic);
            bannerTextBlock.setText(bannerTitles.get(position));

            // A new listener is set on every bind; position is captured at bind time while
            // dataBeanList is read at click time, so the detail screen gets the h5 url of the item
            // at that index in the current list.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ListNoticeActivity.class);
                    intent.putExtra("num", 2);
                    intent.putExtra("url_banner", dataBeanList.get(position).getH5url());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Latest banner items, null until the first successful response; shared by HomeBanner and
     * bannerAdapter.
     */
    private List<HomeBannerBean.DataBean> dataBeanList;
}
