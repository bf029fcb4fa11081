/*
 * Screen for posting an incident report with a title, body text, up to nine picked images and the
 * device's current address. onCreate binds the views, starts the character counters, sets up the
 * image grid and builds a request signature from today's date and the stored user secret; initView
 * starts repeating location fixes, and each fix's address is shown after a one-second delay. On
 * confirm, each selected image is uploaded as its own multipart request. UploadPicData counts the
 * successes and joins the returned hrefs, and when the count reaches the number of images it
 * submits the report through AddIncidentListPersenter. A failed upload closes the screen, and the
 * submit result closes it whether it succeeds or fails.
 */
package com.example.hegangresident.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.example.hegangresident.R;
import com.example.hegangresident.bean.AddIncidentBean;
import com.example.hegangresident.bean.UploadPicBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.BaseApplication;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.AddIncidentListPersenter;
import com.example.hegangresident.presenter.UploadPicPersenter;
import com.example.hegangresident.util.FullyGridLayoutManager;
import com.example.hegangresident.util.GridImageAdapter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static java.lang.Math.PI;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class AddInvitation extends BaseActivity implements CustomAdapt {

    /**
     * Passed both to the picker and to the grid adapter, so both cap the selection at the same
     * count, 9.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter adapter;
    /**
     * The images currently shown in the grid; the upload loop iterates it, and UploadPicData
     * compares its size with the success count to decide when every upload is done.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.add_title)
    EditText add_title;
    @BindView(R.id.add_content)
    EditText add_content;
    @BindView(R.id.title_num)
    TextView title_num;
    @BindView(R.id.content_num)
    TextView content_num;

    @BindView(R.id.cancle_btn)
    Button cancleBtn;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.relat1)
    RelativeLayout relat1;

    private PopupWindow pop;
    private String title;
    private String addrStr;
    private String content;
    private String userToken;
    /**
     * Signature sent with userToken when the report is submitted; it stays null if MD5 is
     * unavailable on the device.
     */
    private String toMD5;
    private LoadingDialog loadingDialog;
    private AddIncidentListPersenter addIncidentListPersenter;
    /**
     * The last fix, converted to Baidu coordinates.
     */
    private String mLng = "";
    private String mLat = "";
    private String href;
    /**
     * Number of image uploads that have succeeded so far, incremented by UploadPicData.
     */
    private int num = 0;
    private LocationClient locationClient;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the watchers and the grid below touch add_title, add_content
        // and mRecyclerView.
        ButterKnife.bind(this);
        loadingDialog = LoadingDialog.getInstance(this);
        // 输入框字数显示
        add_title.addTextChangedListener(new MyTextWatcher());
        add_content.addTextChangedListener(new MyContentTextWatcher());
        initWidget();

        SpAccessUtil spAccessUtil = SpAccessUtil.getInstance(this);
        userToken = spAccessUtil.getUserToken();
        String userSecret = spAccessUtil.getUserSecret();
        String toDay = StringUtils.getTodayDate();
        try {
            // The signature input is the literal action name, then today's date string, then the
            // user secret, joined with no separators.
            toMD5 = MD5Utils.toMD5("Eventadd" + toDay + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts the whole current title after every edit, so pasting 5 characters into an
            // empty field shows 5/20; the 20 is only display text in this code.
            int num = add_title.getText().toString().length();
            title_num.setText(num + "/20");
        }
    }



    @Override
    protected void initView() {
        tvToolBarTitle.setText("随手拍");
        toolBar.setBackgroundResource(R.color.color_097cd7);

        // Location starts here; destoryData stops the same client, so it relies on this method
        // having run first.
        initLocationClient();
    }




    /**
     * The request code must match the case in onActivityResult, or the picked images are never
     * read.
     */
    @OnClick({R.id.relat1})
    public void relat(){
        /**
         * 选择相册
         */
        PictureSelector.create(AddInvitation.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .withAspectRatio(1,1)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Comma-joined hrefs of the uploaded images, built up by UploadPicData and sent as the image
     * field of the report.
     */
    private String mPosition = "";
    /**
     * Created on the activity's thread, so handleMessage updates tvCurrentLocation there; msg.obj
     * is expected to be the address String sent from MyLocationListener.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String currenrLoc = (String) msg.obj;
            tvCurrentLocation.setText(currenrLoc);
        }
    };
    private class UploadPicData implements DataCall<UploadPicBean> {

        @Override
        public void success(UploadPicBean data) {
            // Hrefs are joined in the order the successes arrive: with three images returning a, b
            // and c, mPosition becomes "a," then "a,b," and, on the third success, "a,b,c" with no
            // trailing comma before the report is sent.
            num++;
            if(num == selectList.size()){
                mPosition += data.getHref();
                // The submit presenter is created only when the success count equals the image
                // count, so the report goes out after the last href has been appended.
                addIncidentListPersenter = new AddIncidentListPersenter(userToken, toMD5,
                                                                        new AddInvitaResult());
                addIncidentListPersenter.reqeust(title, mPosition, content, addrStr);
            }else{
                mPosition += data.getHref() + ",";
            }
        }

        @Override
        public void fail(ApiException e) {
            // A single failed upload ends the submission: the dialog is hidden and the screen
            // closes, even if other uploads are still running.
            loadingDialog.dismiss();
            StringUtils.midToast(e.getDisplayMessage(), Toast.LENGTH_SHORT, AddInvitation.this);
            LogUtils.e("===========请求失败" + e.getCode() + "错误信息"+e.getDisplayMessage());
            AddInvitation.this.finish();
        }
    }
    private class AddInvitaResult implements DataCall<AddIncidentBean> {

        @Override
        public void success(AddIncidentBean data) {
            loadingDialog.dismiss();
            // Only the server code "200" counts as success; both branches show the server's msg,
            // and the screen closes either way.
            if(data.getCode().equals("200")){
                LogUtils.e("添加随手拍添加成功=========");
                StringUtils.midToast(data.getMsg(), Toast.LENGTH_SHORT, AddInvitation.this);
            }else{
                LogUtils.e("随手拍添加失败========="+data.getMsg());
                StringUtils.midToast(data.getMsg(), Toast.LENGTH_SHORT, AddInvitation.this);
            }
            AddInvitation.this.finish();
        }

        @Override
        public void fail(ApiException e) {
            loadingDialog.dismiss();
            LogUtils.e("随手拍添加失败"+e.getDisplayMessage());
            StringUtils.midToast(e.getDisplayMessage(), Toast.LENGTH_SHORT, AddInvitation.this);
            AddInvitation.this.finish();
        }
    }


    @OnClick({R.id.cancle_btn, R.id.iv_toolBar_left, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle_btn:
                AddInvitation.this.finish();
                break;
            case R.id.iv_toolBar_left:
                AddInvitation.this.finish();
                break;
            case R.id.ok_btn:// 提交内容
                title = add_title.getText().toString();
                content = add_content.getText().toString();
                // Checks run in the order title, content, images, so only the first missing item
                // is reported.
                if(StringUtils.isEmpty(title)){
                    StringUtils.midToast("标题不能为空", Toast.LENGTH_SHORT, this);
                }else if(StringUtils.isEmpty(content)){
                    StringUtils.midToast("内容不能为空", Toast.LENGTH_SHORT, this);
                }else if(selectList.isEmpty()){
                    StringUtils.midToast("图片不能为空", Toast.LENGTH_SHORT, this);
                }else{
                    // The dialog stays up until UploadPicData.fail or AddInvitaResult dismisses
                    // it.
                    loadingDialog.show();
                    // 逐张上传图片，全部上传完成后提交
                    for(int i = 0; i < selectList.size(); i ++){
                        // Each image becomes its own multipart part named "file" with the file's
                        // name, and all requests start at once without waiting for earlier ones.
                        String path = selectList.get(i).getPath();
                        File fImg = new File(path);
                        RequestBody bodyImg = RequestBody.create(MediaType.parse("image/*"), fImg);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fImg.getName(), bodyImg);
                        UploadPicPersenter uploadPicPersenter = new UploadPicPersenter(part, new UploadPicData());
                        uploadPicPersenter.reqeust();
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_invitation;
    }

    @Override
    protected void destoryData() {
        // Stops the periodic fixes requested in initLocationClient, so the listener no longer
        // schedules address updates.
        locationClient.stop();
    }

    private void initWidget() {
        // Three columns in a vertical grid; the adapter below is capped at maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, maxSelectNum);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Skips the preview when no media is held, since get(position) would otherwise
                // index an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // pictureToVideo maps the media's picture type to the values handled below;
                    // any other value opens no preview.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(AddInvitation.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(AddInvitation.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(AddInvitation.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return a different result code and leave the current selection
        // unchanged.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    LogUtils.e("============"+list);
                    selectList.addAll(list);
                    // selectList now points at the list from this result, which is what the
                    // adapter, the item click handler and the upload loop read from this point on.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // setList is needed because the adapter still holds the list object it was
                    // given in initWidget.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, screen adaptation scales this screen against a design height
        // of 720 dp.
        return 720;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    private void initLocationClient() {
        // Uses the application context, so the client holds no reference to this activity.
        locationClient = new LocationClient(BaseApplication.getContext());
        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes arrive in GCJ-02, which is why MyLocationListener converts them to BD-09 before
        // storing mLng and mLat.
        locationClientOption.setCoorType("gcj02");
        // A fix is requested every 1000 ms, so onReceiveLocation runs repeatedly while the client
        // is started.
        locationClientOption.setScanSpan(1000);
        // Address details are needed because getAddrStr supplies the text that is shown and
        // submitted.
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setIsNeedLocationDescribe(true);
        locationClientOption.setNeedDeviceDirect(false);
        locationClientOption.setLocationNotify(true);
        locationClientOption.setIgnoreKillProcess(true);
        locationClientOption.setIsNeedLocationDescribe(true);
        locationClientOption.setIsNeedLocationPoiList(true);
        locationClientOption.SetIgnoreCacheException(false);
        locationClientOption.setOpenGps(true);
        locationClientOption.setIsNeedAltitude(false);
        locationClientOption.setOpenAutoNotifyMode();
        locationClientOption.setOpenAutoNotifyMode(3000, 1, 1);
        locationClient.setLocOption(locationClientOption);
        locationClient.start();
    }

    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double curLng = bdLocation.getLongitude();;
            double curLat =  bdLocation.getLatitude();;
            // gcj02 坐标转换为 bd09 坐标
            double x = curLng;
            double y = curLat;
            // Ignoring the small sine and cosine terms, z and theta are just the polar form of the
            // input, so the result is the input shifted by 0.0065 in longitude and 0.006 in
            // latitude; the extra terms change the radius by at most 0.00002 and the angle by at
            // most 0.000003 radians.
            double z = sqrt(x * x + y * y) + 0.00002 * sin(y * PI * 3000.0 / 180.0);
            double theta = atan2(y, x) + 0.000003 * cos(x * PI * 3000.0 / 180.0);
            double bd_lng = z*cos(theta) + 0.0065d;
            double bd_lat = z * sin(theta) + 0.006d;
            LatLng baiduMapLoc = new LatLng(bd_lat, bd_lng);
            mLng = String.valueOf(baiduMapLoc.longitude);
            mLat = String.valueOf(baiduMapLoc.latitude);
            // addrStr is also the address sent with the report, so a submission uses whatever the
            // most recent fix reported.
            addrStr = bdLocation.getAddrStr();
            LogUtils.e("addrStr: -------------------------"+addrStr);
            LogUtils.e("mLng: -------------------------"+mLng);
            LogUtils.e("mLat: -------------------------"+mLat);
            // 延迟一秒后在界面上显示当前地址
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message msg = handler.obtainMessage();
                    msg.obj = addrStr;
                    handler.sendMessage(msg);
                }
            },1000L);



        }
    }


    public class MyContentTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same counting as the title watcher, against a display limit of 500.
            int num = add_content.getText().toString().length();
            content_num.setText(num + "/500");
        }
    }




}
