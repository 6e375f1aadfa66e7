/*
 * Shows and edits the user's profile. initView fills the fields from the UserBean passed in the
 * launching intent and locks rows whose values are pending audit. It also builds the date and
 * constellation pickers and the album strip, then asks the presenter for the province/city/area
 * tree. Dialogs, pickers and ChangePersonalActivity change only the on-screen text views. Save
 * sends those texts plus avatarUrl through the presenter. A new avatar is uploaded to Qiniu as
 * soon as it is picked, and avatarUrl is set from the upload callback, so saving before that
 * callback runs sends the earlier value. Results come back through onAddressList, onSuccess and
 * onError.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.GetAddressListBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.UserBean;
import com.example.live.livebrostcastdemo.major.adapter.SendEvaluateAdapter;
import com.example.live.livebrostcastdemo.major.contract.PersonaldataContract;
import com.example.live.livebrostcastdemo.major.my.presenter.PersonaldataPresenter;
import com.example.live.livebrostcastdemo.major.my.utils.ChoosePictureDialog;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.CustomConstellationPicker;
import com.example.live.livebrostcastdemo.utils.CustomDatePicker;
import com.example.live.livebrostcastdemo.utils.GlideCacheEngine;
import com.example.live.livebrostcastdemo.utils.GlideEngine;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class PersonaldataActivity extends BaseActivity<PersonaldataPresenter> implements PersonaldataContract.View {

    // AES 初始向量，用于解密七牛上传 token
    private static final String KEY = "show-qingqu-byte";

    @BindView(R.id.mRelatChoosePict)
    RelativeLayout mRelatChoosePict;
    @BindView(R.id.mIcon)
    ImageView mIcon;

    @BindView(R.id.mTextName)
    TextView mTextName;
    @BindView(R.id.mRelatChangeName)
    RelativeLayout mRelatChangeName;
    @BindView(R.id.mTextDsc)
    TextView mTextDsc;
    @BindView(R.id.mRelatChangedsc)
    RelativeLayout mRelatChangedsc;
    @BindView(R.id.mTextSex)
    TextView mTextSex;
    @BindView(R.id.mTextData)
    TextView mTextData;
    @BindView(R.id.mTextConstellation)
    TextView mTextConstellation;
    @BindView(R.id.tv_right_toolbar)
    TextView mTv_right_toolbar;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mTextAuthentication)
    TextView mTextAuthentication;
    @BindView(R.id.mTvNameExamine)
    TextView mTvNameExamine;
    @BindView(R.id.mTvDescExamine)
    TextView mTvDescExamine;
    @BindView(R.id.mTextCity)
    TextView mTextCity;
    @BindView(R.id.mRV_listImg)
    RecyclerView mRV_listImg;
    @BindView(R.id.mRVlabel)
    RecyclerView mRVlabel;
    @BindView(R.id.mTvIconExamine)
    TextView mTvIconExamine;
    /**
     * Local path of the avatar last chosen. It is copied to Constants.UserImg after a successful
     * save.
     */
    private String mImgPath = "";
    /**
     * Qiniu path of the newly uploaded avatar, in the form "<QiNiuImgClickName>/<key>". Only
     * initImgNext sets it, so it stays empty until an upload succeeds. mUpdata sends it unchanged,
     * and onSuccess updates Constants.UserImg only when it is non-empty.
     */
    private String avatarUrl = "";
    /**
     * The three address lists are index-aligned: options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(c) holds the area names of city c in that province.
     * The address picker relies on this alignment.
     */
    private List<GetAddressListBean.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private CustomDatePicker mCustomDatePicker;
    private CustomConstellationPicker mCustomConstellationPicker;
    /**
     * Creation time formatted "yyyy-MM-dd HH:mm", taken once in DatePicker. It is both the latest
     * selectable date and the position the date picker opens at.
     */
    private String mNow;
    private UserBean mUserBean;
    private UploadManager mUploadManager;
    /**
     * Completion counter for the current Qiniu batch, shared by all of that batch's handlers;
     * initUploadQINiu resets it to 1.
     */
    private int count = 1;
    private OptionsPickerView mPvOptions_Adress;
    private SendEvaluateAdapter sendEvaluateAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_personaldata;
    }

    @Override
    protected PersonaldataPresenter createPresenter() {
        return new PersonaldataPresenter(this);
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        mTv_right_toolbar.setText("保存");
        mTv_title_toolbar.setText("个人资料");
        mUploadManager=new UploadManager();
        if (Constants.IsAuthentication) {
            mTextAuthentication.setText("已认证");
        } else {
            mTextAuthentication.setText("马上认证");
        }
        // The launching intent must carry a serialized UserBean under "UserBean"; init() uses it
        // without a null check.
        mUserBean = (UserBean) getIntent().getSerializableExtra("UserBean");
        init();
        DatePicker();
        InitAlbum();
        mPresenter.getAddress();
    }

    /**
     * Horizontal album strip. The "add" cell opens the gallery and a photo cell opens the preview
     * at that position.
     */
    private void InitAlbum() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRV_listImg.setLayoutManager(linearLayoutManager);
        sendEvaluateAdapter = new SendEvaluateAdapter(this, 1);
        mRV_listImg.setAdapter(sendEvaluateAdapter);
        sendEvaluateAdapter.setOnOpenPhotoClickListener(new SendEvaluateAdapter.OnItemOpenPhotoClickListener() {
            @Override
            public void OnClick(int position) {
                initUploading();
            }
        });
        sendEvaluateAdapter.setOnPhotoClickListener(new SendEvaluateAdapter.OnPhotoClickListener() {
            @Override
            public void OnClick(int position) {
                initPreview(position);
            }
        });
    }

    /**
     * 预览
     */
    private void initPreview(int position) {
        // Reads the adapter's own list, so the tapped position indexes the same list the strip
        // displays.
        List<LocalMedia> selectList = sendEvaluateAdapter.getList();
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getMimeType();
            int mediaType = PictureMimeType.getMimeType(pictureType);
            switch (mediaType) {
                case 2:
                    // 预览视频
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                    break;
                default:

                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .setRequestedOrientation(-1)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                    break;
            }

        }
    }

    /**
     * 上传照片
     */
    private void initUploading() {
        // 进入相册
        PictureSelector.create(PersonaldataActivity.this)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(9) //最大图片选择数量
                .minSelectNum(0) //最小选择数量
                .isCompress(false)
                .isAndroidQTransform(false)
                .maxVideoSelectNum(1) // 视频最大选择数量,
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .imageSpanCount(4) //每行显示个数
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .isPreviewEggs(true) //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)
                .isWithVideoImage(true)//是否把相机拍到的视频也显示在图片列表
                .withAspectRatio(1, 1)
                .selectionData(sendEvaluateAdapter.getList())
                .rotateEnabled(false)
                .recordVideoSecond(60)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    /**
     * Marks each field under audit and disables its row. A disabled row gets no clicks, so the
     * value cannot be edited while a change is pending.
     */
    private void init() {
        if (mUserBean.getData().getAuditInfo().isAvatarUrlInAudit()) {
            mTvIconExamine.setVisibility(View.VISIBLE);
            mRelatChoosePict.setEnabled(false);
        }
        if (mUserBean.getData().getAuditInfo().isNicknameInAudit()) {
            mTvNameExamine.setVisibility(View.VISIBLE);
            mRelatChangeName.setEnabled(false);
        }
        if (mUserBean.getData().getAuditInfo().isSignatureInAudit()) {
            mTvDescExamine.setVisibility(View.VISIBLE);
            mRelatChangedsc.setEnabled(false);
        }
        mTextName.setText(mUserBean.getData().getNickname());
        mTextSex.setText(mUserBean.getData().getGender());
        mTextData.setText(mUserBean.getData().getBirthday());
        mTextConstellation.setText(mUserBean.getData().getConstellation());
        mTextCity.setText(mUserBean.getData().getPlace());
        mTextDsc.setText(mUserBean.getData().getSignature());
        // CircleCrop makes the loaded avatar round; setChoosePicture applies the same transform to
        // a newly picked image.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());//圆形
        Glide.with(this)
                .load(mUserBean.getData().getAvatarUrl())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(requestOptions)
                .into(mIcon);


    }


    @Override
    public void showLoading() {
        mDisplayDialog.Progress("正在上传", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("", false);
    }

    @Override
    public void onSuccess(MessageBean msg) {
        SPUtil.put(PersonaldataActivity.this, "tokenFile", "NickName", mTextName.getText().toString());
        Constants.NickName = mTextName.getText().toString();
        ToastUtils.showToast(msg.getMsg() + "");
        if (!avatarUrl.equals("")) {
            Constants.UserImg = mImgPath;
        }
        AppManager.getAppManager().finishActivity(PersonalinformationActivity.class);
        finish();
    }

    @Override
    public void onAddressList(GetAddressListBean go) {
        // AnalysisData walks the whole of options1Items and appends to the other two lists, so
        // they stay aligned only if this runs once per activity.
        options1Items.addAll(go.getData());
        AnalysisData();
    }


    /**
     * Builds the second and third picker levels from the province list. Example: a province with
     * city A (areas x, y) and city B (no areas) adds [A, B] to options2Items and [[x, y], [""]] to
     * options3Items.
     */
    private void AnalysisData() {

        for (int i = 0; i < options1Items.size(); i++) {
            //遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < options1Items.get(i).getSysCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items.get(i).getSysCityList().get(c).getCityName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city without areas, or with a null name, gets a single "" entry, so every city
                // still has a third-column list.
                if (options1Items.get(i).getSysCityList().get(c).getCityName() == null || options1Items.get(i).getSysCityList().get(c).getSysAreaList().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < options1Items.get(i).getSysCityList().get(c).getSysAreaList().size(); d++) {//该城市对应地区所有数据
                        String AreaName=options1Items.get(i).getSysCityList().get(c).getSysAreaList().get(d).getAreaName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }



    /**
     * Uploads each file separately to Qiniu and records the stored paths in QiNiuImg. When the
     * last completion arrives, it hands that list to initImgNext. The early return tests only the
     * image token.
     */
    private void initUploadQINiu(final List<LocalMedia> imgList) {

        if (TextUtils.isEmpty(Constants.QiNiuImgToken)) {
            ToastUtils.showToast("token为空");
            return;
        }
        mDisplayDialog.Progress("努力中...",true);
        // Each completion compares before it increments. With 3 files, the third completion sees 3
        // and finishes the batch. A failed upload counts as well, but its path is not recorded.
        count=1;//初始化,控制在最后一次执行
        final ArrayList<String>QiNiuImg=new ArrayList<>();
        // Uses the real path when present and falls back to getPath; a LocalMedia built in
        // setChoosePicture has only its path set.
        for (int i = 0; i < imgList.size(); i++) {
            String finalPath = TextUtils.isEmpty(imgList.get(i).getRealPath()) ? imgList.get(i).getPath() :imgList.get(i).getRealPath();
            File file = new File(finalPath);

            Log.e("file.getName()",file.getName());
            String token="";
            // The type test is a case-sensitive substring match on the file name. "clip.mp4" and
            // "clip.MOV" take the video branch; "clip.MP4" takes the image branch.
            if (file.getName().contains("mp4") ||
                    file.getName().contains("MOV") ||
                    file.getName().contains("avi") ||
                    file.getName().contains("3gp")) {

                // AES/CBC/PKCS5: the key is the video time string and the IV is KEY. decryptStr
                // turns the stored ciphertext into the Qiniu upload token for this file.
                AES aes = new AES(Mode.CBC, Padding.PKCS5Padding,
                        Constants.QiNiuVideoTime.getBytes(), KEY.getBytes());

                token = aes.decryptStr(Constants.QiNiuVideoToken, CharsetUtil.CHARSET_UTF_8);
            }else {
                AES aes = new AES(Mode.CBC, Padding.PKCS5Padding,
                        Constants.QiNiuImgTime.getBytes(), KEY.getBytes());

                token=aes.decryptStr(Constants.QiNiuImgToken, CharsetUtil.CHARSET_UTF_8);

            }
            // Each file has its own handler, but all of them share QiNiuImg and count. Paths are
            // therefore recorded in completion order, not selection order.
            UpCompletionHandler mUpCompletionHandler= new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    Log.e("complete", key + ", " + info + ", " + response);
                    if (!info.isOK()) {
                        // 上传失败，不记录路径
                    } else if (key.contains("mp4") ||
                            key.contains("MOV") ||
                            key.contains("avi") |
                                    key.contains("3gp")) {
                        QiNiuImg.add(Constants.QiNiuVideoClickName  + "/" + key);
                    }else {
                        QiNiuImg.add(Constants.QiNiuImgClickName  + "/" + key);
                    }
                    // If every upload failed, initImgNext receives an empty list and avatarUrl
                    // keeps its previous value.
                    if (count==imgList.size()) {
                        mDisplayDialog.Progress("努力中...",false);
                        Log.e("mUploadManager", QiNiuImg.toString());
                        initImgNext(QiNiuImg);
                    }
                    count+=1;
                }
            };

            // The key is the millisecond clock followed by the file name, e.g. "<millis>a.jpg".
            // The handler runs its type test on this key, and the recorded path is the bucket
            // name, "/" and this key.
            String key = System.currentTimeMillis()+file.getName();
            //通过 File file 传输
            mUploadManager.put(file, key, token, mUpCompletionHandler, new UploadOptions(null, "test-type", true, null, null));

        }
    }

    /**
     * Only the first recorded path is used. The avatar flow uploads one file, so that path is the
     * avatar.
     */
    private void initImgNext(ArrayList<String> qiNiuImg) {        //本次语句是上传一张，
        if (qiNiuImg.size()>0) {
            avatarUrl=qiNiuImg.get(0);
        }
    }

    @Override
    public void onError(String e) {
        Logger.d("" + e);
        mDisplayDialog.showMessage("" + e, 2);
    }

    @OnClick({R.id.iv_back_toolbar, R.id.mRelatChoosePict,
            R.id.mRelatChangeName, R.id.mRelatChangedsc,
            R.id.mRelatSex, R.id.mRelatdata,
            R.id.mRelatConstellation, R.id.tv_right_toolbar, R.id.mRelate_address, R.id.mRelatAuthentication, R.id.mRlAddlabel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_right_toolbar://保存
                mUpdata();
                break;
            case R.id.mRelatAuthentication:
                if (Constants.IsAuthentication) {
                    mDisplayDialog.showMessage("已认证", 0);
                } else {
                    startActivity(new Intent(PersonaldataActivity.this, AuthenticationActivity.class));
                }

                break;
            case R.id.mRelatChoosePict:
                setChoosePicture();
                break;
            case R.id.mRelatChangeName:
                // Flag 1 edits the nickname and flag 2 the description. The edited text returns to
                // onActivityResult under request code 1001.
                ChangePersonal(1, mTextName.getText().toString().trim());
                break;
            case R.id.mRelatChangedsc://描述
                ChangePersonal(2, mTextDsc.getText().toString().trim());
                break;
            case R.id.mRelatSex://性别
                setDialogSex();
                break;
            case R.id.mRelatdata:
                // The picker opens at mNow, the time this screen was created, not the birthday
                // currently shown.
                mCustomDatePicker.show(mNow);
                ChooseTime();
                break;
            case R.id.mRelate_address: //所在城市
                //条件选择器
                initOptionPicker();
                break;
            case R.id.mRelatConstellation://星座
                mCustomConstellationPicker.show();
                break;
            case R.id.mRlAddlabel://编辑标签
                startActivity(new Intent(PersonaldataActivity.this, AddLabelActivity.class));
                break;
        }
    }

    /**
     * Shows the picked avatar at once, then wraps its path in a one-item LocalMedia list and
     * starts the upload. avatarUrl changes only when that upload completes.
     */
    private void setChoosePicture() {
        ChoosePictureDialog choosePictureDialog = new ChoosePictureDialog(this);
        choosePictureDialog.showChoosePicture();
        choosePictureDialog.setLiveChoosePictureDialog(new ChoosePictureDialog.ListenerChoosePicter() {
            @Override
            public void ChooseSuccess(String imgPath) {
                mImgPath = imgPath;
                Glide.with(PersonaldataActivity.this)
                        .load(imgPath)
                        .placeholder(R.drawable.iv_placeholder)
                        .error(R.drawable.iv_error)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIcon);

                List<LocalMedia> list=new ArrayList<>();
                LocalMedia media=new LocalMedia();
                media.setPath(imgPath);
                list.add(media);
                //拿到图片上传过程
                initUploadQINiu(list);
            }
        });
    }

    /**
     * 性别
     */
    private void setDialogSex() {
        // The chosen gender is written into mTextSex as "男" or "女", and mUpdata sends that text.
        // Cancel leaves it unchanged.
        final DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.dialog_select_sex))
                .create();
        dialogPlus.show();
        dialogPlus.findViewById(R.id.mBtn_Man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextSex.setText("男");
                dialogPlus.dismiss();
            }
        });
        dialogPlus.findViewById(R.id.mBtn_WoMan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextSex.setText("女");
                dialogPlus.dismiss();
            }
        });
        dialogPlus.findViewById(R.id.mBtn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
    }


    //条件选择器
    private void initOptionPicker() {

        // A new picker is built on every tap. The listener joins province, city and area with no
        // separator, e.g. "P", "C" and a "" placeholder give "PC". An empty result leaves the city
        // text as it was.
        mPvOptions_Adress = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                /**
                 * 长度大于0，说明，其地区已有数据。
                 * 数据截取,将其写入即可。
                 * 小于0，无数据
                 */
                tx += ((options1Items.size() > 0) ? options1Items.get(options1).getPickerViewText() : "");
                tx += ((options2Items.size() > 0) && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(options2) : "";
                tx += ((options2Items.size() > 0) &&
                        options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(options2).size() > 0) ?
                        options3Items.get(options1).get(options2).get(options3)
                        : "";

                if (!TextUtils.isEmpty(tx)) {
                    mTextCity.setText(tx);
                }

            }
        })
                .setDividerColor(0xFF000000)
                .setContentTextSize(14)
                .setTitleText("请选择城市")
                .setTitleSize(15)
                .setContentTextSize(19)
                .setDividerColor(0xffffffff)
                .setBgColor(0xffffffff)
                .setTitleBgColor(getResources().getColor(R.color.my_background_color))
                .setTitleColor(-3355444)
                .setCancelColor(0xFF000000)
                .setSubmitColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)//设置为true，才能记忆上次上次滑到的位置
                .isCenterLabel(false) // 是否只显示中间选中项的 label 文字，false 则每项 item 全部都带有 label
                .setOutSideColor(0x00000000)
                .build();

        // Uses the lists as they are at this moment; they stay empty until onAddressList has run.
        mPvOptions_Adress.setPicker(options1Items, options2Items, options3Items);//三级选择器
        mPvOptions_Adress.show();;
    }

    /**
     * Every value is read from the views, not from mUserBean, so untouched fields resend what
     * init() loaded. The birthday is not trimmed; the other fields are.
     */
    private void mUpdata() {
        //提交个人资料
        HashMap<String, String> map = new HashMap<>();
        map.put("avatarUrl", avatarUrl);
        map.put("birthday", mTextData.getText().toString() + "");
        map.put("constellation", mTextConstellation.getText().toString().trim() + "");
        map.put("gender", mTextSex.getText().toString().trim() + "");
        map.put("nickname", mTextName.getText().toString().trim() + "");
        map.put("place", mTextCity.getText().toString().trim() + "");
        map.put("signature", mTextDsc.getText().toString().trim() + "");

        mPresenter.mUpdata(map);
    }

    public void ChangePersonal(int flag, String desc) {
        Intent intent = new Intent(this, ChangePersonalActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("desc", desc);
        startActivityForResult(intent, 1001);
    }

    /**
     * Date range runs from 1990-01-01 00:00 to mNow, with the time columns hidden. The handler
     * keeps the text before the first space, so "1995-06-15 00:00" becomes "1995-06-15".
     */
    private void DatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mNow = sdf.format(new Date());
        mCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                Log.d("yyyyy", time);
                mTextData.setText(time.split(" ")[0]);
            }
        }, "1990-01-01 00:00", mNow);
        mCustomDatePicker.showSpecificTime(false);
        mCustomDatePicker.setIsLoop(false);

        // The constellation picker's selected text goes into mTextConstellation unchanged.
        mCustomConstellationPicker = new CustomConstellationPicker(this, new CustomConstellationPicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTextConstellation.setText(time);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are used only on RESULT_OK. The 1001 branch below runs for any result
        // code.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    for (LocalMedia media : selectList) {
                        // Each item is flagged as original before the list replaces the adapter's
                        // contents.
                        media.setOriginal(true);
                        Log.e("LocalMedia", "是否压缩:" + media.isCompressed());
                        Log.e("LocalMedia", "压缩:" + media.getCompressPath());
                        Log.e("LocalMedia", "原图:" + media.getPath());
                        Log.e("LocalMedia", "是否裁剪:" + media.isCut());
                        Log.e("LocalMedia", "裁剪:" + media.getCutPath());
                        Log.e("LocalMedia", "是否开启原图:" + media.isOriginal());
                        Log.e("LocalMedia", "原图路径:" + media.getOriginalPath());
                        Log.e("LocalMedia", "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.e("LocalMedia", "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.e("LocalMedia", "Size: " + media.getSize());
                    }

                    sendEvaluateAdapter.setList(selectList);
                    break;
            }
        }
        if (requestCode == 1001) {
            // If the edit screen returns without data, the null intent throws here, the catch
            // swallows it, and both fields stay as they were.
            try {
                String value = data.getStringExtra("desc_personal");
                int flag = data.getIntExtra("flag_personal", 0);
                // Any flag other than 1, including the default 0, writes to the description.
                if (flag == 1) {
                    mTextName.setText(value);
                } else {
                    mTextDsc.setText(value);
                }
            } catch (Exception e) {
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture library's cache directories when this screen is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this);//清空视频图片裁剪图像所存缓存地址
    }

    private void ChooseTime(){
    }

}
