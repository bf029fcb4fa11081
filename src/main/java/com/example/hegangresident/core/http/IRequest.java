/*
 * Declares the resident app's backend API as a Retrofit interface. Every method is a POST whose
 * relative path is resolved against the Retrofit instance's base URL, and each returns an RxJava
 * Observable of a response bean. Requests take one of four forms: a JSON RequestBody with an
 * explicit Content-type header, form-urlencoded token and api_token fields, token name/value pairs
 * placed in URL path segments alongside a body, or a single multipart file part. Retrofit builds
 * the implementation, and the request is sent when the Observable is subscribed.
 */
package com.example.hegangresident.core.http;

import com.example.hegangresident.bean.AboutUsBean;
import com.example.hegangresident.bean.AddIncidentBean;
import com.example.hegangresident.bean.ChangePasswordBean;
import com.example.hegangresident.bean.CommunityServiceListBean;
import com.example.hegangresident.bean.ConvenientPeopleListBean;
import com.example.hegangresident.bean.EvaluationManagementBean;
import com.example.hegangresident.bean.FindPassBean;
import com.example.hegangresident.bean.FreePhotoDetailBean;
import com.example.hegangresident.bean.GovernmentListBean;
import com.example.hegangresident.bean.HistoryEvaluationBean;
import com.example.hegangresident.bean.HistoryEvaluationDetailsBean;
import com.example.hegangresident.bean.HistorySuggestBean;
import com.example.hegangresident.bean.HistorySuggestDetailsBean;
import com.example.hegangresident.bean.HomeBannerBean;
import com.example.hegangresident.bean.HomeCareBean;
import com.example.hegangresident.bean.IncidentBean;
import com.example.hegangresident.bean.LifeListBean;
import com.example.hegangresident.bean.LifeMessageBean;
import com.example.hegangresident.bean.LoginBean;
import com.example.hegangresident.bean.MyHouseInfoBean;
import com.example.hegangresident.bean.MyHouseInfoDetailsBean;
import com.example.hegangresident.bean.NewsListBean;
import com.example.hegangresident.bean.NoticeListBean;
import com.example.hegangresident.bean.OnlineWorkBean;
import com.example.hegangresident.bean.OnlineWorkDetailsBean;
import com.example.hegangresident.bean.PersonInformationBean;
import com.example.hegangresident.bean.PoliciesRegulationsBean;
import com.example.hegangresident.bean.RealEstateInforBean;
import com.example.hegangresident.bean.SendCodeBean;
import com.example.hegangresident.bean.SheqListBean;
import com.example.hegangresident.bean.SuggestionAddBean;
import com.example.hegangresident.bean.UploadPicBean;
import com.example.hegangresident.bean.VersionBean;
import com.example.hegangresident.bean.VolunteerProjectBean;
import com.example.hegangresident.bean.VolunteerProjectDetailsBean;
import com.example.hegangresident.bean.YzmBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Path-style methods take both key names and values as path parameters. For example, calling
 * changePasswordData("token", "abc", "api_token", "xyz", body) builds
 * resident/editPwd/token/abc/api_token/xyz, with each value URL-encoded by Retrofit. Those methods
 * declare no Content-type header, so the body's own media type is sent. Some paths are shared by
 * two methods that parse into different beans: policyList, stationList, and, for realEstateData
 * and realEstateDetailsData, separate paths that both parse into RealEstateInforBean. Changing an
 * endpoint's response shape can therefore affect more than one method.
 */
public interface IRequest {

    //============================验证码============================

    //验证码
     @POST("resident/yzm")
     Observable<YzmBean> yzmData();

    //============================轮播图============================

    //轮播图
    @POST("lxList")
    Observable<HomeBannerBean> homeBannerData ();

    //============================关于我们============================

    //关于我们
    @POST("systemDetail")
    @Headers("Content-type:application/json;charset=UTF-8")
   Observable<AboutUsBean> aboutUsData ();

    //============================Version============================

    //版本更新
    @POST("version")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<VersionBean> versionData (@Body RequestBody requestBody);

    //============================社区列表============================
    
    //社区列表
    @POST("newscatelist")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<NewsListBean> communityListData (@Body RequestBody requestBody);

    //============================社区服务============================

    //社区服务
    @POST("shequfuwuList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<CommunityServiceListBean> sqServiceData (@Body RequestBody requestBody);

    //============================新闻列表============================

    //新闻列表
    @POST("newsList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<NewsListBean> newsListData (@Body RequestBody requestBody);

    //============================注册接口============================

    //注册接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("resident/register")
    Observable<FindPassBean> registerData (@Body RequestBody requestBody);

    //==============================公告列表==========================

    //公告列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("noticeList")
    Observable<NoticeListBean> noticeList (@Body RequestBody requestBody);




    //============================找回密码发送短信接口============================

    //找回密码发送短信接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("resident/sendCode2")
    Observable<SendCodeBean> sendCode2Data(@Body RequestBody requestBody);

    //============================找回密码修改密码接口============================

    //找回密码修改密码接口
    @POST("resident/forgetpass")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<FindPassBean> findPassData (@Body RequestBody requestBody);

    //============================注册发送验证码接口============================

    //注册发送验证码接口
    @POST("resident/sendCode")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<SendCodeBean> sendCodeData (@Body RequestBody requestBody);

    //============================登录============================
    
    //登录
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("resident/login")
    Observable<LoginBean> loginData (@Body RequestBody requestBody);

    //============================个人资料============================

    //个人资料
    @FormUrlEncoded
    @POST("resident/detail")
    Observable<PersonInformationBean> personInformationData (@Field("token") String token, @Field("api_token") String api_token);

    //============================上传头像============================

    //上传头像
    @POST("upload")
    @Multipart
    Observable<UploadPicBean> uploadPicData (@Part MultipartBody.Part file);

    //============================修改密码============================

    //修改密码
    @POST("resident/editPwd/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<ChangePasswordBean> changePasswordData (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================自由拍============================

    //自由拍
    @POST("resident/eventList/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<IncidentBean> eventList (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================政策法规============================

    //政策法规
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("policyList")
    Observable<PoliciesRegulationsBean> policiesListData (@Body RequestBody requestBody);

    //============================互联网政务============================

    //互联网政务
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("policyList")
    Observable<GovernmentListBean> governmentListData (@Body RequestBody requestBody);

    //============================社区队伍============================

    //社区队伍
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("shequList")
    Observable<SheqListBean> SheqListData (@Body RequestBody requestBody);

    //============================便民服务============================

    //便民服务
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("serviceList")
    Observable<ConvenientPeopleListBean> convenientPeopleListData (@Body RequestBody requestBody);

    //============================志愿者项目============================

    //志愿者项目列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("volunteerList")
    Observable<VolunteerProjectBean> volunteerListData (@Body RequestBody requestBody);


    //志愿者项目详情
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("volunteerDetail")
    Observable<VolunteerProjectDetailsBean> volunteerDetailsData (@Body RequestBody requestBody);

    //============================提交评价============================

    //提交评价
    @POST("resident/evaluate/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<FindPassBean> addEvaluationData (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================等待评价列表============================

    //等待评价列表
    @FormUrlEncoded
    @POST("resident/userList")
    Observable<EvaluationManagementBean> evaluationData (@Field("token") String token, @Field("api_token") String api_token);

    //============================提交建议============================

    //提交建议
    @POST("resident/adviceAdd/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<SuggestionAddBean> SuggestionAddData (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================建议意见列表============================

    //建议意见列表
    @POST("resident/adviceList/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<HistorySuggestBean> historySuggestionData (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================建议意见详情============================

    //建议意见详情
    @POST("resident/adviceDetail/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<HistorySuggestDetailsBean> hisSugDetailsData (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================我的房产信息============================

    //我的房产信息
    @POST("resident/fangchan_get_list/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<MyHouseInfoBean> myHouseInfo (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================新增房产信息============================

    //新增房产信息
    @POST("resident/fangchan_add/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<FindPassBean> houseAdd (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================房产信息详情============================

    //房产信息详情
    @POST("resident/fangchan_detail/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<MyHouseInfoDetailsBean> myHouseInfoDetails (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================修改房产信息============================

    //修改房产信息
    @POST("resident/fangchan_edit/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<FindPassBean> myHouseInfoEdit (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================房产信息作废============================

    //房产信息作废
    @POST("resident/fangchan_repeal/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<FindPassBean> myHouseInfoRepeal (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================房产信息列表============================

    //房产信息列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("fangchan_list")
    Observable<RealEstateInforBean> realEstateData (@Body RequestBody requestBody);

    //============================房产信息详情============================

    //房产信息详情
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("fangchan_detail")
    Observable<RealEstateInforBean> realEstateDetailsData (@Body RequestBody requestBody);


    //============================自由拍详情/不满意评价============================

    //自由拍详情/不满意评价
    @POST("resident/eventDetail/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<FreePhotoDetailBean> eventListDetails (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================去评价/不满意评价============================

    //去评价/不满意评价
    @POST("resident/to_evaluate/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<AddIncidentBean> evaluationLimitData (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================评价历史============================

    //评价历史
    @FormUrlEncoded
    @POST("resident/evaluate_history")
    Observable<HistoryEvaluationBean> historyEvaluationData (@Field("token") String token, @Field("api_token") String api_token);

    //============================评价详情============================

    //评价详情
    @POST("resident/evaluate_detail/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<HistoryEvaluationDetailsBean> historyEvaluationDetailsData (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================上报网办事件============================

    //上报网办事件
    @POST("resident/eventAdd/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<AddIncidentBean> eventAdd (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );


    //============================【我的】网办列表============================

    //网办列表
    @POST("resident/onlineList/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<OnlineWorkBean> onlineWorkData (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );

    //============================网办事件详情============================

    //网办事件详情
    @POST("resident/onlineDetail/{token}/{token_value}/{api_token}/{api_token_value}")
    Observable<OnlineWorkDetailsBean> onlineWorkDetailsData (@Path("token") String token, @Path("token_value") String token_value
            ,@Path("api_token") String api_token ,@Path("api_token_value") String api_token_value, @Body RequestBody requestBody );


    //============================小区互动列表============================

    //小区互动列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("stationList")
    Observable<HomeCareBean> homeCareList (@Body RequestBody requestBody);


    //============================生活服务信息列表============================

    //生活服务信息列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("stationList")
    Observable<LifeListBean<List<LifeMessageBean>>> lifeList (@Body RequestBody requestBody);


}
