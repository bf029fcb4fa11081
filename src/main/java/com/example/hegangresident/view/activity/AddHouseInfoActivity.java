/*
 * A form screen that either creates or edits a property listing: title, a type picked from a
 * popup, contact, address, up to four images and a description. initView pre-fills the fields from
 * Intent extras when house_edit_num is 1. It also computes two MD5 request tokens from today's
 * date and the stored user secret. On submit, once every field and at least one image are present,
 * each image is uploaded with its own request. UpPicData counts the replies and joins their hrefs
 * with commas. When the count reaches the image count, it sends an add or an edit request
 * depending on house_edit_num, and AddHouseResult reports the outcome and closes the screen.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.FindPassBean;
import com.example.hegangresident.bean.UploadPicBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.AddHouseInfoPersenter;
import com.example.hegangresident.presenter.EditHouseInfoPersenter;
import com.example.hegangresident.presenter.UploadPicPersenter;
import com.example.hegangresident.util.FullyGridLayoutManager;
import com.example.hegangresident.util.GridImageAdapter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.util.UIUtils;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.example.hegangresident.view.custom.PopWinType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
*   添加编辑房产界面
*
* */
public class AddHouseInfoActivity extends BaseActivity{
  @BindView(R.id.iv_toolBar_left)
  ImageView ivToolBarLeft;
  @BindView(R.id.tv_toolBar_title)
  TextView tvToolBarTitle;
  @BindView(R.id.toolBar)
  Toolbar toolBar;
  @BindView(R.id.et_house_title)
  EditText etHouseTitle;
  @BindView(R.id.status_type)
  TextView statusType;
  @BindView(R.id.img_drop_down)
  ImageView imgDropDown;
  @BindView(R.id.ll_drop_down)
  LinearLayout llDropDown;
  @BindView(R.id.et_house_nickname)
  EditText etHouseNickname;
  @BindView(R.id.et_house_address)
  EditText etHouseAddress;
  @BindView(R.id.img_add_image)
  ImageView imgAddImage;
  @BindView(R.id.images_recycler)
  RecyclerView imagesRecycler;
  @BindView(R.id.et_house_core)
  EditText etHouseCore;
  @BindView(R.id.btn_house_cancel)
  Button btnHouseCancel;
  @BindView(R.id.btn_house_sure)
  Button btnHouseSure;
  private GridImageAdapter adapter;
  /**
   * Caps both the gallery picker and the adapter's grid.
   */
  private int maxSelectNum = 4;
  /**
   * Shared by the adapter, the picker result, the preview and the upload loop. Its size is also
   * the number of upload replies UpPicData waits for.
   */
  private List<LocalMedia> selectImages = new ArrayList<>();
  private String api_token;
  private PopupWindow popWinType; //  类型选择
  private LoadingDialog loadingDialog;
  private AddHouseInfoPersenter addHouseInfoPersenter; // 添加房产请求
  private String userToken;
  /**
   * Counts successful upload replies. It is compared with selectImages.size() to tell when every
   * href has arrived.
   */
  private int num = 0;
  /**
   * Collects uploaded image hrefs, separated by commas, in the order the replies arrive rather
   * than the order the images were selected.
   */
  private String mPosition = "";
  private String house_title;
  private String house_nickname;
  private String house_address;
  private String house_core;
  /**
   * With any value other than 0 or 1, nothing is pre-filled, and after the uploads neither the add
   * nor the edit request is sent.
   */
  private int house_edit_num; // 入口是编辑还是添加 0是添加 ，1编辑
  private int fangchan_id;
  /**
   * Token for the edit request; api_token is used for the add request.
   */
  private String edit_api_token;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


  }

  @Override protected void initView() {
    tvToolBarTitle.setText("房产信息");
    toolBar.setBackgroundResource(R.color.color_097cd7);
    // Must run before any picker result arrives, because onActivityResult uses adapter.
    initWidget();
    loadingDialog = LoadingDialog.getInstance(this);
    SpannableString spannableString1 = new SpannableString("请输入标题");
    SpannableString spannableString2 = new SpannableString("请输入称呼");
    SpannableString spannableString3 = new SpannableString("请输入地址");
    // The second argument true makes 14 a size in dp, not in pixels.
    AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(14,true); //14号字体
    spannableString1.setSpan(absoluteSizeSpan1,0,spannableString1.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置局部字体大小
    spannableString2.setSpan(absoluteSizeSpan1,0,spannableString2.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置局部字体大小
    spannableString3.setSpan(absoluteSizeSpan1,0,spannableString3.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置局部字体大小
    // The span applies only to the hint text. Typed text keeps the EditText's own size.
    etHouseTitle.setHint(new SpannableString(spannableString1));
    etHouseNickname.setHint(new SpannableString(spannableString2));
    etHouseAddress.setHint(new SpannableString(spannableString3));

     // Defaults to 0, so a missing extra means add mode.
     house_edit_num = getIntent().getIntExtra("house_edit_num",0); // 区分是添加还是编辑
     fangchan_id  = getIntent().getIntExtra("Fangchan_id",0);    // 获取id

    String fangchan_title  = getIntent().getStringExtra("Fangchan_title"); //获取房产标题
    String fangchan_type  = getIntent().getStringExtra("Fangchan_type"); //获取房产类型
    String fangchan_contacts  = getIntent().getStringExtra("Fangchan_contacts"); //获取称呼
    String fangchan_addr  = getIntent().getStringExtra("Fangchan_addr"); //获取地址
    String fangchan_img  = getIntent().getStringExtra("Fangchan_img"); //获取图片
    String fangchan_desc  = getIntent().getStringExtra("Fangchan_desc"); //获取描述

    LogUtils.e("==========fangchan_title========"+fangchan_title);
    LogUtils.e("==========fangchan_type========"+fangchan_type);
    LogUtils.e("==========fangchan_contacts========"+fangchan_contacts);
    LogUtils.e("==========fangchan_addr========"+fangchan_addr);
    LogUtils.e("==========fangchan_img========"+fangchan_img);
    LogUtils.e("==========fangchan_desc========"+fangchan_desc);

    // Only mode 1 pre-fills the fields. fangchan_img is only logged, so selectImages starts empty
    // and submit still needs newly picked images when editing.
    if(house_edit_num != 0){
      if(house_edit_num ==1){
        etHouseTitle.setText(fangchan_title);
        statusType.setText(fangchan_type);
        etHouseNickname.setText(fangchan_contacts);
        etHouseAddress.setText(fangchan_addr);
        etHouseCore.setText(fangchan_desc);

      }
    }
    SpAccessUtil spAccessUtil = SpAccessUtil.getInstance(this);
    userToken = spAccessUtil.getUserToken();
    String userSecret = spAccessUtil.getUserSecret();
    String todayDate = StringUtils.getTodayDate();
    // Each token is the MD5 of an action name followed by today's date and the secret, for example
    // "Fangchanadd" + date + secret. If MD5 is unavailable, the stack trace is printed and both
    // tokens stay null.
    try {
      api_token = MD5Utils.toMD5("Fangchanadd" + todayDate + userSecret);
      edit_api_token = MD5Utils.toMD5("Fangchanedit" + todayDate + userSecret); // 编辑房产请求
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_add_house_info;
  }

  @Override protected void destoryData() {

  }


  /**
   * ButterKnife binds this single method to all five views, and it dispatches on the view id.
   */
  @OnClick({R.id.iv_toolBar_left, R.id.ll_drop_down, R.id.img_add_image, R.id.btn_house_cancel, R.id.btn_house_sure})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_toolBar_left:
        finish();
        break;
      case R.id.ll_drop_down:  // 选择类型
        selectType();
        break;
      case R.id.img_add_image:  // 选择 图片
        selectPhoto();
        break;
      case R.id.btn_house_cancel: // 取消 按钮
        finish();
        break;
      case R.id.btn_house_sure:  // 确定 提交
        // The trimmed values are kept in fields because the request is built later, inside the
        // UpPicData callback.
        house_title = etHouseTitle.getText().toString().trim();
        house_nickname = etHouseNickname.getText().toString().trim();
        house_address = etHouseAddress.getText().toString().trim();
        house_core = etHouseCore.getText().toString().trim();
        // The checks run in this order. The first failing one shows its toast, and nothing is
        // uploaded.
        if(StringUtils.isEmpty(house_title)){   // 如果标题为空
          StringUtils.midToast("标题不能为空",Toast.LENGTH_SHORT,this);
        }else if(StringUtils.isEmpty(house_nickname)){  // 如果联系人为空
         StringUtils.midToast("联系人不能为空",Toast.LENGTH_SHORT,this);
        }else if(StringUtils.isEmpty(house_address)) { // 如果地址为空的
          StringUtils.midToast("地址不能为空", Toast.LENGTH_SHORT, this);
        }else if(selectImages.isEmpty()){  // 如果没有选择图片
          StringUtils.midToast("图片不能为空",Toast.LENGTH_SHORT,this);
        }else if (StringUtils.isEmpty(house_core)){   //  如果内容为空
          StringUtils.midToast("内容不能为空",Toast.LENGTH_SHORT,this);
        }else{  // 信息都已补全， 图片上传并且收集URL信息，发送创建房产请求
          // The dialog stays open until AddHouseResult or an upload failure dismisses it.
          loadingDialog.show();
          for (int i = 0; i < selectImages.size(); i++) {
            String path = selectImages.get(i).getPath();
            File file = new File(path);
            RequestBody filebody = RequestBody.create(MediaType.parse("image/*"), file); // 创建媒体类型
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), filebody);  // 创建媒体
            UploadPicPersenter uploadPicPersenter = new UploadPicPersenter(part, new UpPicData());  // 添加请求  上传文件
            uploadPicPersenter.reqeust();  //发送请求
          }
        }
        break;
    }
  }


  /*
*  弹出 选择图片界面
* */
  private void selectPhoto() {
     // Opens the gallery for 1 to maxSelectNum images, with a camera button, compression and a 1:1
     // aspect ratio. The result returns in onActivityResult under CHOOSE_REQUEST.
     PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
        .minSelectNum(1)// 最小选择数量 int
        .imageSpanCount(4)// 每行显示个数 int
        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
        .previewImage(true)// 是否可预览图片 true or false
        .isCamera(true)// 是否显示拍照按钮 true or false
        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
        .compress(true)// 是否压缩 true or false
        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
        .withAspectRatio(1,1)
        .rotateEnabled(false) // 是否可旋转图片
        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
  }

  private void selectType() {  // 选择房产类型
    // The popup is built once and reused. Its focus listener dismisses it when its content loses
    // focus.
    if(popWinType == null){
      OnClickLintener onClickLintener = new OnClickLintener();
      popWinType = new PopWinType(AddHouseInfoActivity.this,onClickLintener,
          UIUtils.dip2px(260),UIUtils.dip2px(120));
      popWinType.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override public void onFocusChange(View v, boolean hasFocus) {
          if(hasFocus == false){
            popWinType.dismiss();
          }
        }
      });
    }
    // Made focusable before showing, so the popup can take focus and the focus listener above can
    // react when it loses it.
    popWinType.setFocusable(true);
    popWinType.showAsDropDown(statusType,0,0);
    popWinType.update();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) { // 获取选择图片资源
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick leaves the current selection and grid unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
          LogUtils.e("============" + list);
          selectImages.addAll(list);
          // 图片选择结果回调
          selectImages = PictureSelector.obtainMultipleResult(data);
          // The adapter is given the new list object, because the field now refers to a different
          // list than the one set in initWidget.
          adapter.setList(selectImages);
          adapter.notifyDataSetChanged();
          break;
      }
    }
  }

  /*
*  初始化选择图片列表控件
* */
  private void initWidget() {
    // A two-column grid of the chosen images.
    FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
        2, GridLayoutManager.VERTICAL, false);
    imagesRecycler.setLayoutManager(manager);
    adapter = new GridImageAdapter(this, maxSelectNum);
    adapter.setList(selectImages);
    adapter.setSelectMax(maxSelectNum);
    imagesRecycler.setAdapter(adapter);
    adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position, View v) {
        // position indexes selectImages, which is the same list the adapter displays.
        if (selectImages.size() > 0) {
          LocalMedia media = selectImages.get(position);
          // The media type is mapped to a case number, and the case comments mark 1 as image, 2 as
          // video and 3 as audio. Any other value does nothing.
          int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
          switch (pictureType) {
            case 1:
              // 预览图片
              PictureSelector.create(AddHouseInfoActivity.this).externalPicturePreview(position, selectImages);
              break;
            case 2:
              // 预览视频
              PictureSelector.create(AddHouseInfoActivity.this).externalPictureVideo(media.getPath());
              break;
            case 3:
              // 预览音频
              PictureSelector.create(AddHouseInfoActivity.this).externalPictureAudio(media.getPath());
              break;
          }
        }
      }
    });

  }

  /**
   * Receives the reply for each single image upload. After the last reply, it starts the add or
   * edit request.
   */
  private class UpPicData implements DataCall<UploadPicBean> {  // 获取上传文件结果
    @Override public void success(UploadPicBean data) {  // 获取上传文件信息
      LogUtils.e("===========href  "+data.getHref() +" 姓名   ："+data.getName());
      // The type is read when the reply arrives, so the value sent is whatever the label shows at
      // that moment.
      String type = statusType.getText().toString().trim();
      num++;
      // Example with 3 images: the first two replies each append "href," and the third appends its
      // href without a comma, giving "a,b,c". Only then is the request sent.
      if(num == selectImages.size()){
        mPosition += data.getHref();
        if(house_edit_num == 0){
          addHouseInfoPersenter = new AddHouseInfoPersenter(userToken,api_token, new AddHouseResult());
          addHouseInfoPersenter.reqeust(house_title,house_nickname,house_address,mPosition,type,house_core);
        }else if(house_edit_num == 1){
          EditHouseInfoPersenter editHouseInfoPersenter =
              new EditHouseInfoPersenter(userToken,edit_api_token, new AddHouseResult());
          editHouseInfoPersenter.reqeust(fangchan_id,house_title,house_nickname,house_address,mPosition,type,house_core);
        }

      }else{
        mPosition += data.getHref()+",";
      }

    }

    /**
     * A failure on any one upload dismisses the dialog, shows the error and closes the screen.
     */
    @Override public void fail(ApiException e) {   // 获取上传文件错误信息
      loadingDialog.dismiss();
      StringUtils.midToast(e.getDisplayMessage(),Toast.LENGTH_SHORT,AddHouseInfoActivity.this);
      LogUtils.e("===========请求失败"+e.getCode()+"错误信息"+e.getDisplayMessage());
      finish();
    }
  }


  /**
   * Used for both the add and the edit request. The screen closes whatever the outcome.
   */
  private class AddHouseResult implements DataCall<FindPassBean> {  // 添加房产结果
    @Override public void success(FindPassBean data) {

      loadingDialog.dismiss(); //  关闭缓冲条
      // The server code is compared as the string "200". Any other code shows the server's message
      // instead.
      if(data.getCode().equals("200")){
        if(house_edit_num == 0){
          StringUtils.midToast("添加成功",Toast.LENGTH_SHORT,AddHouseInfoActivity.this);
        }else if(house_edit_num == 1){
          StringUtils.midToast("编辑成功",Toast.LENGTH_SHORT,AddHouseInfoActivity.this);
        }
      }else{
        LogUtils.e("房产信息添加失败========="+data.getMsg());
        StringUtils.midToast(data.getMsg(),Toast.LENGTH_SHORT,AddHouseInfoActivity.this);
      }
      AddHouseInfoActivity.this.finish();
    }

    @Override public void fail(ApiException e) {  // 添加房产失败
      loadingDialog.dismiss(); //  关闭缓冲条
      LogUtils.e("房产信息添加失败"+e.getDisplayMessage());
      StringUtils.midToast(e.getDisplayMessage(),Toast.LENGTH_SHORT,AddHouseInfoActivity.this);
      AddHouseInfoActivity.this.finish();
    }
  }

  /**
   * Handles the type popup. Each option id sets one of four fixed type labels, and that label text
   * is what gets sent as the type.
   */
  private class OnClickLintener implements View.OnClickListener {

    @Override public void onClick(View v) {
      switch (v.getId()){
        case R.id.tv_all:
          statusType.setText("出租");
          popWinType.dismiss();
          break;
        case R.id.tv_examine:
          statusType.setText("求购");
          popWinType.dismiss();
          break;
        case R.id.tv_examine_wait:
          statusType.setText("求租");
          popWinType.dismiss();
          break;
        case R.id.tv_examine_img:
          statusType.setText("出售");
          popWinType.dismiss();
          break;
      }
    }
  }
}
