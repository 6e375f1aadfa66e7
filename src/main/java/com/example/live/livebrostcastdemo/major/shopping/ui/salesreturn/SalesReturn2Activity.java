/*
 * Collects a refund or return-and-refund application for one order item. It builds the form from
 * intent extras, asks the presenter for the selectable reasons, and lets the user pick a reason, a
 * goods status and evidence images. On submit it checks the form, uploads any local images to
 * Qiniu storage, and then calls SubmitApply for a new application or updateApply when editing one.
 * The form strings, certificate, count and mNewApplyImgList are shared between initNext, the
 * upload callbacks and initImgNext. initNext therefore has to fill the form fields before any
 * upload starts. When the presenter reports success, the activity opens SalesReturnDetailsActivity
 * and closes itself.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.ApplyPostasaleBean;
import com.example.live.livebrostcastdemo.bean.CauseBean;
import com.example.live.livebrostcastdemo.bean.LoadPostSaleWhyBean;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.example.live.livebrostcastdemo.major.adapter.CargoDialogAdapter;
import com.example.live.livebrostcastdemo.major.adapter.SendEvaluate2Adapter;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.GlideCacheEngine;
import com.example.live.livebrostcastdemo.utils.GlideEngine;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The view side of SalesReturn2Contract. The presenter from createPresenter does the requests and
 * answers through SubmitApplyStatus, getLoadPostSaleWhy, UpdateApplyStatus, onError and the
 * loading hooks.
 */
public class SalesReturn2Activity extends BaseActivity<SalesReturn2Presenter> implements SalesReturn2Contract.View {

    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.ed_content)
    EditText mEdMoney;
    @BindView(R.id.ed_applyDesc)
    EditText edApplyDesc;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.sl_tab1)
    ShadowLayout slTab1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_applyReason)
    TextView tvApplyReason;
    @BindView(R.id.rl_cargo_status)
    RelativeLayout rlCargoStatus;
    @BindView(R.id.tv_goodsStatus)
    TextView tvGoodsStatus;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_fuhao)
    TextView tvFuhao;
    @BindView(R.id.tv_money_status)
    TextView tvMoneyStatus;
    /**
     * Holds the chosen evidence images as LocalMedia. Its list feeds preview, reselection in the
     * picker and upload.
     */
    private SendEvaluate2Adapter sendEvaluateAdapter;
    /**
     * Read from the form in initNext and read again by initImgNext once uploads finish, so both
     * must be set before any upload begins.
     */
    private String applyDesc = "",applyReason="";
    /**
     * Image URLs passed to the presenter as evidence. initImgNext and the remote-only update
     * branch clear it before filling it again.
     */
    private ArrayList<String> certificate = new ArrayList<>();
    /**
     * Set only by the checkboxes in the goods-status dialog and empty until one is tapped. It is
     * sent with both submit and update.
     */
    private String goodsStatus = "";
    /**
     * "delivered_drawback", "drawback_goods" and "drawback" decide which rows show, which labels
     * are used and whether the amount can be edited. The value is also sent with new applications.
     */
    private String postsaleType = "";
    private String mApplyDrawbackAmount;
    private int mOrderId;
    /**
     * Order item shown in the header. Its skuId goes with a new application.
     */
    private OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean mData;
    private UploadManager mUploadManager;
    /**
     * True when an existing application, identified by mPostSaleId, is being edited, so
     * updateApply is used instead of SubmitApply.
     */
    private boolean mIsModification;
    /**
     * Prefilled application data that supplies the refund amount and the goods and freight amounts
     * for the explanation text.
     */
    private ApplyPostasaleBean mApplyPostasalebean;
    private int mPostSaleId;
    /**
     * Images that already have http paths, kept out of the upload and added back to certificate on
     * update. Only initNext's modification branch assigns it.
     */
    private List<String> mNewApplyImgList;
    private String mCauseName;
    /**
     * Reason options built by getLoadPostSaleWhy and shown in the reason dialog. The checkbox flag
     * on each option carries the current choice.
     */
    private ArrayList<CauseBean> mCauseBeans;

    @Override
    protected SalesReturn2Presenter createPresenter() {
        return new SalesReturn2Presenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sales_return2;
    }

    @Override
    public void initView() {
        postsaleType = getIntent().getStringExtra("postsaleType");
        mTvTitle.setText("申请退款");
        // The goods-status row is hidden by default and shown only for "delivered_drawback", the
        // one type whose status initNext requires.
        rlStatus.setVisibility(View.GONE);
        tvCause.setText("退款原因");
        mUploadManager = new UploadManager();
        if (postsaleType.equals("delivered_drawback")){
            rlStatus.setVisibility(View.VISIBLE);
        }
        if (postsaleType.equals("drawback_goods")){
            tvCause.setText("退款退货原因");
        }
        // For "drawback" the amount field is disabled, so the prefilled amount is sent unchanged.
        if (postsaleType.equals("drawback")){
            tvMoneyStatus.setText("不可修改");
            mEdMoney.setClickable(false);
            mEdMoney.setEnabled(false);
        }
        mOrderId = getIntent().getIntExtra("orderId",0);
        // The reasons load asynchronously and arrive in getLoadPostSaleWhy, which builds
        // mCauseBeans.
        mPresenter.setLoadPostSaleWhy(mOrderId);
        // A reason passed in by the caller is shown straight away and is ticked again later when
        // the reason list arrives.
        mCauseName = getIntent().getStringExtra("causeName");
        if (!TextUtils.isEmpty(mCauseName)){

            tvApplyReason.setText(mCauseName);
        }
        mIsModification = getIntent().getBooleanExtra("isModification", false);
        mPostSaleId = getIntent().getIntExtra("postSaleId", 0);
        mApplyPostasalebean = (ApplyPostasaleBean) getIntent().getSerializableExtra("bean");
        mData = (OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean) getIntent().getSerializableExtra("data");
        // The amount from mApplyPostasalebean, set a few steps below, overwrites this item price.
        mEdMoney.setText(mData.getSkuPriceAmount());
        // Corner radius of 5dp, converted to pixels for the image transform.
        CornerTransform transformation = new CornerTransform(SalesReturn2Activity.this, Utils.dip2px(SalesReturn2Activity.this, 5.0F));
        transformation.setExceptCorner(false, false, false, false);
        Glide.with(SalesReturn2Activity.this).load(mData.getGoodsPicUrl())
                .transform(transformation)
                .placeholder(R.drawable.iv_placeholder)  //  预加载图片
                .error(R.drawable.iv_error)  //  加载错误图片
                .into(ivPhoto);
        tvContent.setText(mData.getGoodsTitle());
        tvCount.setText("x"+mData.getBuyCount());
        // One spec shows its value alone, and two are joined with "/", e.g. "Red" and "XL" give
        // "Red/XL". With none, or more than two, the attribute text is left as it is.
        List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean> specList = mData.getSpecList();
        if (specList!=null && specList.size()>0){
            if (specList.size()==1){
                tvAttribute.setText(specList.get(0).getSpecValue());
            }else if (specList.size()==2){
                tvAttribute.setText(specList.get(0).getSpecValue()+"/"+specList.get(1).getSpecValue());
            }
        }
        mEdMoney.setText(mApplyPostasalebean.getData().getApplyDrawbackAmount());
        // When the return includes logistics, the explanation shows the goods amount plus the
        // order freight; otherwise it shows the goods amount alone.
        if (mApplyPostasalebean.getData().isReturnLogistics()){
            tvFreight.setText("申请退款金额=商品金额"+mApplyPostasalebean.getData().getGoodsAmount()+"＋订单运费"+ mApplyPostasalebean.getData().getOrderLogisticsAmount() +"。");

        }else{
            tvFreight.setText("申请退款金额=商品金额"+mApplyPostasalebean.getData().getGoodsAmount());

        }
        // Puts the cursor after the prefilled amount so typing continues at the end.
        String trim = mEdMoney.getText().toString();
        mEdMoney.setSelection(trim.length());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcList.setLayoutManager(linearLayoutManager);
        sendEvaluateAdapter = new SendEvaluate2Adapter(this);
        rcList.setAdapter(sendEvaluateAdapter);
        // Images handed in by the caller prefill the list. When editing, those with http paths are
        // treated by initNext as already uploaded.
        ArrayList<LocalMedia> img = getIntent().getParcelableArrayListExtra("img");
        if (img!=null && img.size()>0){

            sendEvaluateAdapter.setList(img);
        }
        // One listener opens the gallery picker and the other opens a full-screen preview at the
        // tapped position.
        sendEvaluateAdapter.setOnItemClickListener(new SendEvaluate2Adapter.OnItemClickListener() {
            @Override
            public void OnClick(int position) {
                initUploading();
            }
        });
        sendEvaluateAdapter.setOnPhotoClickListener(new SendEvaluate2Adapter.OnPhotoClickListener() {
            @Override
            public void OnClick(int position) {
                initPreview(position);
            }
        });


    }

    /**
     * Images open in an external preview of the whole list, starting at the tapped position.
     * Videos play directly from the Android Q path when one exists and from the plain path
     * otherwise. An empty list does nothing.
     */
    private void initPreview(int position) {
        List<LocalMedia> data = sendEvaluateAdapter.getList();
        if (data.size() > 0) {
            LocalMedia media = data.get(position);
            // Maps the MIME type string to a PictureConfig type constant, which decides between
            // image preview and video playback.
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            if (mimeType != PictureConfig.TYPE_VIDEO) {
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, data);
            } else {
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
            }
        }
    }

    @Override
    public void showLoading() {
        // mDisplayDialog comes from BaseActivity; the same Progress call with false hides it
        // again.
        mDisplayDialog.Progress("加载中...", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("加载中...", false);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }


    /**
     * Handles the toolbar back button, submit, the reason row and the goods-status row.
     */
    @OnClick({R.id.iv_back_toolbar, R.id.btn_next, R.id.rl_cargo_status, R.id.rl_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.rl_cargo_status:
                // Hides the keyboard before the bottom dialog opens so it does not cover the list.
                closeInput();
                DialogPlus dialogCargo = DialogPlus.newDialog(this)
                        .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                        .setGravity(Gravity.BOTTOM)
                        .setContentHolder(new ViewHolder(R.layout.dialog_cargo_order))
                        .create();
                dialogCargo.show();
                RecyclerView rc_list=(RecyclerView) dialogCargo.findViewById(R.id.rc_list);
                LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(this);
                rc_list.setLayoutManager(linearLayoutManager1);
                CargoDialogAdapter cargoDialogAdapter=new CargoDialogAdapter(R.layout.adapter_cargo_dialog);
                rc_list.setAdapter(cargoDialogAdapter);
                // The dialog lists mCauseBeans, which getLoadPostSaleWhy builds and pre-ticks from
                // mCauseName.
                cargoDialogAdapter.setList(mCauseBeans);
                  dialogCargo.findViewById(R.id.btn_no_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On confirm, the text of each checked reason is written to the label in
                        // turn, so the last checked one wins. With none checked, the label keeps
                        // its text.
                        for (int i = 0; i < cargoDialogAdapter.getData().size(); i++) {
                            if(cargoDialogAdapter.getData().get(i).isCheckbox()) {
                                tvApplyReason.setText(cargoDialogAdapter.getData().get(i).getCause());
                            }
                        }
                        dialogCargo.dismiss();
                    }
                });
                // The title uses the same wording rule as the reason label in initView.
                TextView tvTitle = (TextView)dialogCargo.findViewById(R.id.tv_title);
                if (postsaleType.equals("drawback_goods")){
                    tvTitle.setText("退款退货原因");
                }else{
                    tvTitle.setText("退款原因");
                }
                break;
            case R.id.btn_next:
                initNext();
                break;
            case R.id.rl_status:
                closeInput();
                DialogPlus dialog = DialogPlus.newDialog(this)
                        .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                        .setGravity(Gravity.BOTTOM)
                        .setContentHolder(new ViewHolder(R.layout.dialog_refund_order))
                        .create();
                dialog.show();
                // Confirming copies goodsStatus to the label. If nothing was tapped the label
                // stays empty, and initNext blocks a "delivered_drawback" submit.
                dialog.findViewById(R.id.btn_no_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvGoodsStatus.setText(goodsStatus);
                        dialog.dismiss();
                    }
                });
                CheckBox checkbox1 = (CheckBox)dialog.findViewById(R.id.checkbox1);
                CheckBox checkbox2 = (CheckBox)dialog.findViewById(R.id.checkbox2);
                // The two checkboxes act as a radio pair. Each click records its status and
                // unchecks the other box.
                checkbox1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        goodsStatus = "未收到货";
                        checkbox1.setChecked(true);
                        checkbox2.setChecked(false);

                    }
                });
                checkbox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsStatus = "已收到货";
                        checkbox2.setChecked(true);
                        checkbox1.setChecked(false);
                    }
                });

                break;

        }
    }

    /**
     * Checks that reason and amount are filled, and for "delivered_drawback" that a goods status
     * is set. It then takes one of four paths. Edit with images uploads only the local images. New
     * with images uploads all of them. New without images submits directly, and edit without
     * images updates directly.
     */
    private void initNext() {
         closeInput();
        applyDesc = edApplyDesc.getText().toString().trim();
        applyReason = tvApplyReason.getText().toString().trim();
        mApplyDrawbackAmount = mEdMoney.getText().toString().trim();
        if (TextUtils.isEmpty(applyReason) || TextUtils.isEmpty(mApplyDrawbackAmount)){
            ToastUtils.showToast("请完善信息");
            return;
        }
        if (postsaleType.equals("delivered_drawback")){
            if (TextUtils.isEmpty(tvGoodsStatus.getText().toString().trim())){
                ToastUtils.showToast("请选择货物状态");
                return;
            }
        }

        // Each branch below ends, directly or after the uploads finish, in exactly one presenter
        // call.
        if (sendEvaluateAdapter.getList().size()>0){
            if (mIsModification) {
                mNewApplyImgList = new ArrayList<>();
                // A copy, so the remote images stay on screen and are found again on a retry.
                List<LocalMedia> localList = new ArrayList<>(sendEvaluateAdapter.getList());
                for (int i = 0; i < localList.size(); i++) {
                    if (!TextUtils.isEmpty(localList.get(i).getPath()) && localList.get(i).getPath().contains("http")){
                        Log.e("删除了那个===",i+"");
                        mNewApplyImgList.add(localList.get(i).getPath());
                        // Remote images (paths containing "http") are moved out of the copy into
                        // mNewApplyImgList and are not uploaded again. The i-- keeps the loop from
                        // skipping the element that shifts into the removed slot. For example,
                        // with [http-a, local-b, http-c], mNewApplyImgList becomes [http-a, http-c]
                        // and the copy keeps [local-b].
                        localList.remove(i);
                        i--;
                    }
                }
                // Local images are uploaded, and initImgNext then adds mNewApplyImgList to the new
                // URLs. With only remote images left, the update is sent at once using those URLs.
                if (localList.size()>0){
                    Log.e("删除了那个===","还有本地照片");
                    initUploadQINiu(localList);
                }else{
                    Log.e("删除了那个===","没有了本地照片");
                    certificate.clear();
                    certificate.addAll(mNewApplyImgList);
                    mPresenter.updateApply(applyDesc,mApplyDrawbackAmount, applyReason,certificate,goodsStatus,mPostSaleId);
                }
            } else {
                // For a new application every image in the list goes to the upload, including any
                // with an http path.
                initUploadQINiu(sendEvaluateAdapter.getList());
            }

        }else{
            if (!mIsModification){
                mPresenter.SubmitApply(applyDesc,mApplyDrawbackAmount, applyReason,certificate,mData.getSkuId(),goodsStatus,mOrderId,postsaleType);
            }else{
                mPresenter.updateApply(applyDesc,mApplyDrawbackAmount, applyReason,certificate,goodsStatus,mPostSaleId);

            }
        }
    }

    /**
     * Hides the soft keyboard with the decor view's window token. When peekDecorView returns null
     * because the window has no decor yet, nothing happens.
     */
    private void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 图片选择
     */
    private void initUploading() {
        // Opens the gallery for images only, up to 3. The current list is passed as selectionData
        // so earlier picks stay ticked. The result comes back to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(SalesReturn2Activity.this)
                .openGallery( PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .isCompress(false)// 是否压缩
                .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .maxVideoSelectNum(1)// 视频最大选择数量
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .imageSpanCount(4)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 int
                .isPreviewImage(true) //是否可预览图片 boolean
                .isPreviewVideo(true)// 是否可预览视频 boolean
                .isPreviewEggs(true)
                .isCamera(true)// 是否显示拍照按钮 boolean
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪 boolean
                .isWithVideoImage(true)
                .withAspectRatio(1, 1)
                .selectionData(sendEvaluateAdapter.getList())
                .rotateEnabled(false)// 裁剪是否可旋转图片 boolean
                .recordVideoSecond(60)//录制视频秒数 int
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so cancelling the picker leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 注意：音视频除外
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        // Marks each item as original. Apart from that the loop only logs the
                        // item's paths and size.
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
                    // The picker result replaces the whole list. Items picked earlier come back
                    // because they were passed in as selectionData.
                    sendEvaluateAdapter.setList(selectList);
                    break;
            }
        }
    }
    /**
     * Uploads each file in imgList asynchronously and collects the resulting URLs. After the last
     * callback it hands them to initImgNext.
     */
    private void initUploadQINiu(List<LocalMedia> imgList) {
        // If either encrypted token constant is empty, it shows a message and returns before the
        // progress dialog opens.
        if (Constants.QiNiuVideoToken == "" || Constants.QiNiuImgToken == ""){
            ToastUtils.showToast("token为空");
            return;
        }
        mDisplayDialog.Progress("加载中...", true);
        ArrayList<String> QiNiuImg = new ArrayList<>();
        // Resetting count at the start of each batch means only this batch's callbacks are
        // counted.
        count = 1;
        for (int i = 0; i < imgList.size(); i++) {
            String path;
            // Uses the real path when the item has one and falls back to getPath otherwise.
            if (TextUtils.isEmpty(imgList.get(i).getRealPath())) {
                path = imgList.get(i).getPath();
            } else {
                path = imgList.get(i).getRealPath();
            }
            File file = new File(path);
            Log.e("file.getName()", file.getName());
            String token;
            // 上传凭证以 AES/CBC 加密保存，按文件类型解密出图片或视频的凭证
            if (!file.getName().contains("mp4") && !file.getName().contains("MOV") && !file.getName().contains("avi") && !file.getName().contains("3gp")) {
                token = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuImgTime.getBytes(), "show-qingqu-byte".getBytes()).decryptStr(Constants.QiNiuImgToken, CharsetUtil.CHARSET_UTF_8);
            } else {
                token = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuVideoTime.getBytes(), "show-qingqu-byte".getBytes()).decryptStr(Constants.QiNiuVideoToken, CharsetUtil.CHARSET_UTF_8);
            }
            // The key is the current time in milliseconds followed by the file name, so picking
            // the same name again gives a different key. UploadOptions sets the MIME type and
            // turns on the CRC check.
            mUploadManager.put(file, System.currentTimeMillis() + file.getName(), token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    Log.e("complete", key + ", " + info + ", " + response);
                    if (!info.isOK()) {
                        Log.e("complete", "upload failed: " + info.error);
                    } else if (key.contains("mp4") || key.contains("MOV") || (key.contains("avi") | key.contains("3gp"))) {
                        QiNiuImg.add(Constants.QiNiuVideoClickName + "/" + key);
                    } else {
                        QiNiuImg.add(Constants.QiNiuImgClickName + "/" + key);
                    }
                    // count starts at 1 and is compared before it is incremented, so the N-th
                    // callback sees count == N and triggers the submit once. With 3 files, the
                    // callbacks see 1, 2 and 3, and only the third one calls initImgNext. Every
                    // callback advances count; only successful uploads add their key.
                    if (count == imgList.size()) {
                        // Hides the progress dialog opened at the start of initUploadQINiu before
                        // the presenter call.
                        mDisplayDialog.Progress("上传中...", false);
                        Log.e("mUploadManager", QiNiuImg.toString());
                        initImgNext(QiNiuImg);
                    }
                    count++;
                }
            }, new UploadOptions(null, "test-type", true, null, null));
        }
    }
    /**
     * Shared by initUploadQINiu and its upload callbacks to number the completed callbacks.
     */
    private int count = 1;
    /**
     * Fills certificate with the uploaded URLs, then submits a new application or updates an
     * existing one. When editing, the remote URLs are added after the new ones: uploaded [u1] with
     * kept [http-a, http-c] gives [u1, http-a, http-c].
     */
    private void initImgNext(ArrayList<String> qiNiuImg) {
        certificate.clear();
        if (qiNiuImg!=null && qiNiuImg.size()>0){
            for (int i = 0; i < qiNiuImg.size(); i++) {
                certificate.add(qiNiuImg.get(i));
            }
        }
        if (!mIsModification){
            mPresenter.SubmitApply(applyDesc,mApplyDrawbackAmount, applyReason,certificate,mData.getSkuId(),goodsStatus,mOrderId,postsaleType);
        }else {
            // This branch is reached only from initNext's modification path, which assigns
            // mNewApplyImgList before the upload starts.
            if (mNewApplyImgList.size()>0){
                certificate.addAll(mNewApplyImgList);
            }
            mPresenter.updateApply(applyDesc,mApplyDrawbackAmount, applyReason,certificate,goodsStatus,mPostSaleId);
        }

    }
    @Override
    public void SubmitApplyStatus(int postsaleId) {
        Intent intentDetails = new Intent(SalesReturn2Activity.this, SalesReturnDetailsActivity.class);
        intentDetails.putExtra("postsaleId",postsaleId);
        startActivity(intentDetails);
        finish();
    }

    @Override
    public void getLoadPostSaleWhy(LoadPostSaleWhyBean loadPostSaleWhyBean) {
        List<String> data = loadPostSaleWhyBean.getData();
         mCauseBeans = new ArrayList<>();

        if (data!=null && data.size()>0){
            for (int i = 0; i < data.size(); i++) {
                CauseBean bean = new CauseBean();
                bean.setCause(data.get(i));
                bean.setCheckbox(false);
                mCauseBeans.add(bean);
            }
        }
        if (!TextUtils.isEmpty(mCauseName)){

            for (int i = 0; i < mCauseBeans.size(); i++) {
                if (mCauseBeans.get(i).getCause().equals(mCauseName)){
                    mCauseBeans.get(i).setCheckbox(true);
                }
            }
        }

    }

    @Override
    public void UpdateApplyStatus() {
        Intent intentDetails = new Intent(SalesReturn2Activity.this, SalesReturnDetailsActivity.class);
        intentDetails.putExtra("postsaleId",mPostSaleId);
        startActivity(intentDetails);
        finish();
    }
}
