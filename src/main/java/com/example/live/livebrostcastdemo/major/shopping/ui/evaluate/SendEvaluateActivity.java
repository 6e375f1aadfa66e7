/*
 * Runs the screen where a buyer posts reviews with photos and videos for the items of one order.
 * The order id and a JSON array of order items come from the launching intent, and each item
 * becomes a SendEvaluateList row that NewSendEvaluateAdapter shows in the list. When the user taps
 * a row's add-media slot, that row index is stored in mPosition and the gallery picker opens. The
 * result is kept per row in mImgList, shown at once as local paths, then uploaded to Qiniu, and
 * initImgNext swaps in typed remote URLs. Submit hands every row to the presenter, whose success
 * path ends in getStatus.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.alibaba.fastjson.JSONArray;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.example.live.livebrostcastdemo.bean.SendEvaluateList;
import com.example.live.livebrostcastdemo.major.adapter.NewSendEvaluateAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.myorder.MyOrderActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.myorder.MyOrderDetailsActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PaySucceedActivity;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.GlideCacheEngine;
import com.example.live.livebrostcastdemo.utils.GlideEngine;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/***
 *  功能描述：发表评价
 */
public class SendEvaluateActivity extends BaseActivity<SendEvaluatePresenter> implements SendEvaluateContract.View {

    /**
     * Row index of the last tapped add-media slot. It is set before the picker opens and read
     * again by onActivityResult and initImgNext, because the picker result and the upload
     * callbacks carry no row index of their own.
     */
    private int mPosition;
    private ArrayList<SendEvaluateList> mSendEvaluateLists;
    /**
     * Picked media for each row, keyed by adapter position. It preselects the picker for that row
     * and supplies the files for preview.
     */
    private HashMap<Integer, List<LocalMedia>> mImgList = new HashMap<>();
    /**
     * Number of the upload callback now running in the current batch. It is reset to 1 before each
     * batch, so with 3 files the callbacks see 1, 2 and 3, and only the third hands the URLs to
     * initImgNext.
     */
    private int count = 1;
    private NewSendEvaluateAdapter newSendEvaluateAdapter;
    private UploadManager mUploadManager;
    private int orderId;
    /**
     * Order items parsed from the "data" extra. They are kept after setup so getStatus can send
     * their goods ids on.
     */
    private List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean> orderitemGoodsResponseBeans;

    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.rc_send_list)
    RecyclerView rcSendList;
    @BindView(R.id.tv_right_toolbar)
    TextView mTvRight;

    @Override
    protected int getLayout() {
        return R.layout.activity_send_evaluate;
    }

    @Override
    protected SendEvaluatePresenter createPresenter() {
        return new SendEvaluatePresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("评价晒图");
        mTvRight.setText("提交");
        mUploadManager = new UploadManager();
        // Falls back to 0 when the launcher passed no "orderId" extra; this value goes to the
        // presenter unchanged.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderitemGoodsResponseBeans = JSONArray.parseArray(getIntent().getStringExtra("data"), OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.class);

        mSendEvaluateLists = new ArrayList<>();
        for (int i = 0; i < orderitemGoodsResponseBeans.size(); i++) {
            SendEvaluateList sendEvaluateList = new SendEvaluateList();
            sendEvaluateList.setGoodsTitle(orderitemGoodsResponseBeans.get(i).getGoodsTitle());
            sendEvaluateList.setGoodsId(orderitemGoodsResponseBeans.get(i).getGoodsId());
            sendEvaluateList.setGoodsSkuId(orderitemGoodsResponseBeans.get(i).getSkuId());
            sendEvaluateList.setGoodsPicUrl(orderitemGoodsResponseBeans.get(i).getGoodsPicUrl());
            // Every row starts with anonymous set to 1 and niceRate set to 100; these are the
            // values submitted unless something changes them on the row.
            sendEvaluateList.setAnonymous(1);
            sendEvaluateList.setNiceRate(100);
            // Copies each spec name/value pair into the row's own spec bean type, so the submitted
            // row does not hold the order-detail beans.
            ArrayList<SendEvaluateList.SpecListBean> specListBeans = new ArrayList<>();
            for (int j = 0; j < orderitemGoodsResponseBeans.get(i).getSpecList().size(); j++) {
                SendEvaluateList.SpecListBean specListBean = new SendEvaluateList.SpecListBean();
                specListBean.setSpecName(orderitemGoodsResponseBeans.get(i).getSpecList().get(j).getSpecName());
                specListBean.setSpecValue(orderitemGoodsResponseBeans.get(i).getSpecList().get(j).getSpecValue());
                specListBeans.add(specListBean);
            }
            sendEvaluateList.setSpecList(specListBeans);
            mSendEvaluateLists.add(sendEvaluateList);
        }

        mTvRight.setBackground(getResources().getDrawable(R.drawable.btn_yellow_d15_shape));
        mTvRight.setTextColor(getResources().getColor(R.color.text_black_color));
        mTvRight.setPadding(20, 10, 20, 10);
        rcSendList.setLayoutManager(new LinearLayoutManager(this));
        newSendEvaluateAdapter = new NewSendEvaluateAdapter(R.layout.adapter_new_send_evaluate, this);
        rcSendList.setAdapter(newSendEvaluateAdapter);
        newSendEvaluateAdapter.setList(mSendEvaluateLists);
        // Preview gets both the row index and the index of the photo inside that row, and
        // PreviewPhoto looks up mImgList with them.
        newSendEvaluateAdapter.setPreviewPhotoItemClickListener(new NewSendEvaluateAdapter.onPreviewPhotoItemClickListener() {
            @Override
            public void OnClick(int groupPosition, int childPosition) {
                PreviewPhoto(groupPosition, childPosition);
            }
        });
        newSendEvaluateAdapter.setOpenPhotoItemClickListener(new NewSendEvaluateAdapter.onOpenPhotoClickListener() {
            @Override
            public void OnClick(int groupPosition, int childPosition) {
                // The row has to be saved before the picker launches, because onActivityResult
                // only receives the picked media.
                mPosition = groupPosition;
                getPhoto();
            }
        });
        newSendEvaluateAdapter.setDeletePhotoItemClickListener(new NewSendEvaluateAdapter.onDeletePhotoClickListener() {
            @Override
            public void OnClick(int groupPosition, int childPosition) {

            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("All", newSendEvaluateAdapter.getData().toString());
                // Rows with no annex list (no media picked) pass. Entries without a type still
                // hold local paths from onActivityResult, and initImgNext gives every entry a
                // type, so an untyped entry means that row's upload has not finished.
                for (SendEvaluateList item : newSendEvaluateAdapter.getData()) {
                    if (item.getAnevaluateAnnexList() == null) {
                        continue;
                    }
                    for (SendEvaluateList.AnevaluateAnnexListBean annex : item.getAnevaluateAnnexList()) {
                        if (TextUtils.isEmpty(annex.getType())) {
                            ToastUtils.showToast("图片未上传完成");
                            return;
                        }
                    }
                }
                // Sends every adapter row, with or without media, together with the order id.
                mPresenter.addEvaluate(newSendEvaluateAdapter.getData(), orderId);
            }
        });

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    /***
     * 查看照片
     * */
    private void PreviewPhoto(int groupPosition, int childPosition) {
        // Only checks that some row has media; the tapped row's list comes from mImgList by its
        // position.
        if (mImgList.size() > 0) {
            List<LocalMedia> selectList = mImgList.get(groupPosition);
            LocalMedia media = selectList.get(childPosition);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            // Images go to the library's swipeable preview starting at the tapped index. A video
            // plays on its own from the Android Q copy path if one exists, otherwise from its
            // plain path.
            if (mimeType != PictureConfig.TYPE_VIDEO) {
                PictureSelector.create(SendEvaluateActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(childPosition, selectList);
            } else {
                String url;
                if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                    url = media.getPath();
                } else {
                    url = media.getAndroidQToPath();
                }
                PictureSelector.create(SendEvaluateActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .externalPictureVideo(url);
            }
        }
    }

    private void getPhoto() {
        // Opens a multi-select picker for images and videos: at most 9 items, of which at most 1
        // video, with camera capture on, 60-second videos and no compression or cropping.
        // selectionData preselects the row's earlier picks, so the result replaces that row's
        // whole selection, and CHOOSE_REQUEST routes it back to onActivityResult.
        PictureSelector.create(SendEvaluateActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(0)
                .isCompress(false)
                .isAndroidQTransform(false)
                .maxVideoSelectNum(1)
                .isWeChatStyle(true)
                .imageSpanCount(4)
                .videoMaxSecond(60)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewEggs(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isWithVideoImage(true)
                .withAspectRatio(1, 1)
                .selectionData(mImgList.get(mPosition))
                .rotateEnabled(false)
                .recordVideoSecond(60)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request leaves the row and mImgList unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The stored list feeds the next preview and the next preselection for this row.
            mImgList.put(mPosition, selectList);
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            List<SendEvaluateList.AnevaluateAnnexListBean> anevaluateAnnexList = new ArrayList<>();
            for (LocalMedia media : mSelectList) {
                // Marks each item as an original before its fields are logged.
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
                // The row first gets untyped entries that hold local file paths, so thumbnails
                // appear before any upload, and submit is blocked until initImgNext replaces them.
                SendEvaluateList.AnevaluateAnnexListBean anevaluateAnnexListBean = new SendEvaluateList.AnevaluateAnnexListBean();
                // Prefers the real path and falls back to the media path when it is empty;
                // initUploadQINiu picks the upload file the same way.
                if (TextUtils.isEmpty(media.getRealPath())) {
                    anevaluateAnnexListBean.setUrl(media.getPath());
                } else {
                    anevaluateAnnexListBean.setUrl(media.getRealPath());
                }
                anevaluateAnnexList.add(anevaluateAnnexListBean);
            }
            mSendEvaluateLists.get(mPosition).setAnevaluateAnnexList(anevaluateAnnexList);
            newSendEvaluateAdapter.notifyItemChanged(mPosition);
            // Upload starts only after the row has been refreshed with its local entries.
            initUploadQINiu(mSelectList);
        }
    }

    /***
     * 开始七牛云上传
     */
    private void initUploadQINiu(List<LocalMedia> mSelectList) {

        // Both tokens must be present even if only one kind of media was picked. If either is
        // missing, the row keeps its untyped local entries and submit stays blocked.
        if (TextUtils.isEmpty(Constants.QiNiuVideoToken) || TextUtils.isEmpty(Constants.QiNiuImgToken)) {
            ToastUtils.showToast("token为空");
            return;
        }
        mDisplayDialog.Progress("加载中...", true);
        ArrayList<String> QiNiuImg = new ArrayList<>();
        // Restarts the completion counter for this batch; callbacks from the previous batch are
        // not told apart from new ones.
        count = 1;
        for (int j = 0; j < mSelectList.size(); j++) {
            final List<LocalMedia> finalmSelectList = mSelectList;
            LocalMedia media = mSelectList.get(j);
            String path;
            if (TextUtils.isEmpty(media.getRealPath())) {
                path = media.getPath();
            } else {
                path = media.getRealPath();
            }
            File file = new File(path);
            Log.e("file.getName()", file.getName());
            String token;
            // Sorts files by substrings of the lowercased name, not by MIME type. A name
            // containing mp4, mov, avi or 3gp uses the video token; any other name uses the image
            // token.
            String lowerName = file.getName().toLowerCase(Locale.ROOT);
            if (lowerName.contains("mp4") || lowerName.contains("mov") || lowerName.contains("avi") || lowerName.contains("3gp")) {
                // The stored token is AES/CBC/PKCS5 ciphertext, decrypted to UTF-8 text with the
                // matching time constant as the key and a fixed IV string.
                token = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuVideoTime.getBytes(), "show-qingqu-byte".getBytes()).decryptStr(Constants.QiNiuVideoToken, CharsetUtil.CHARSET_UTF_8);
            } else {
                token = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuImgTime.getBytes(), "show-qingqu-byte".getBytes()).decryptStr(Constants.QiNiuImgToken, CharsetUtil.CHARSET_UTF_8);
            }
            // The upload key is the current millisecond count followed by the file name, for
            // example 123 and "a.mp4" give "123a.mp4". The extension survives in the key, so the
            // callback and initImgNext can sort it again.
            mUploadManager.put(file, System.currentTimeMillis() + file.getName(), token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            String s = key + ", " + info + ", " + res;
                            Log.e("key=====", key);
                            String lowerKey = key.toLowerCase(Locale.ROOT);
                            // A failed upload is only logged and adds no URL, but it still moves
                            // the counter, so the batch can finish with fewer URLs than files.
                            if (!info.isOK()) {
                                Log.e("mUploadManager", s);
                            } else if (lowerKey.contains("mp4") || lowerKey.contains("mov") || lowerKey.contains("avi") | lowerKey.contains("3gp")) {
                                // A stored URL is the matching Constants domain value, then "/",
                                // then the key.
                                QiNiuImg.add(Constants.QiNiuVideoClickName + "/" + key);
                            } else {
                                QiNiuImg.add(Constants.QiNiuImgClickName + "/" + key);
                            }
                            // URLs are added in callback order, so the list order can differ from
                            // the order of selection.
                            if (count == finalmSelectList.size()) {
                                mDisplayDialog.Progress("上传中...", false);
                                Log.e("mUploadManager", QiNiuImg.toString());
                                initImgNext(QiNiuImg);
                            }
                            count++;
                        }
                    }, new UploadOptions(null, "test-type", true,
                            null, null));
        }

    }

    /**
     * Rebuilds the annex list of row mPosition from the uploaded URLs. Videos get "video_type" and
     * score 0; images get "image_type" and a score of their index in the whole list plus 1. For
     * example, [video, image, image] gives scores 0, 2 and 3.
     */
    private void initImgNext(ArrayList<String> qiNiuImg) {
        ArrayList<SendEvaluateList.AnevaluateAnnexListBean> anevaluateAnnexList = new ArrayList<>();
        for (int i = 0; i < qiNiuImg.size(); i++) {
            String lowerUrl = qiNiuImg.get(i).toLowerCase(Locale.ROOT);
            if (lowerUrl.contains("mp4") || lowerUrl.contains("mov") || lowerUrl.contains("avi") | lowerUrl.contains("3gp")) {
                SendEvaluateList.AnevaluateAnnexListBean anevaluateAnnexListBean = new SendEvaluateList.AnevaluateAnnexListBean();
                anevaluateAnnexListBean.setType("video_type");
                anevaluateAnnexListBean.setScore(0);
                anevaluateAnnexListBean.setUrl(qiNiuImg.get(i));
                anevaluateAnnexList.add(anevaluateAnnexListBean);
            } else {
                SendEvaluateList.AnevaluateAnnexListBean anevaluateAnnexListBean = new SendEvaluateList.AnevaluateAnnexListBean();
                anevaluateAnnexListBean.setType("image_type");
                anevaluateAnnexListBean.setScore(i + 1);
                anevaluateAnnexListBean.setUrl(qiNiuImg.get(i));
                anevaluateAnnexList.add(anevaluateAnnexListBean);
            }
        }
        // Overwrites the local-path entries written in onActivityResult, which gives every entry a
        // type and lets submit pass.
        mSendEvaluateLists.get(mPosition).setAnevaluateAnnexList(anevaluateAnnexList);
    }

    @Override
    public void showLoading() {
        // The presenter calls showLoading and hideLoading around the review request; they reuse
        // the progress dialog that the upload also uses.
        mDisplayDialog.Progress("上传中...", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("上传中...", false);
    }

    @Override
    public void onError(String msg) {
        // Failures from the review request end here: the message is logged and shown as a toast.
        Log.e("onError", "msg=" + msg);
        ToastUtils.showToast(msg);
    }

    @OnClick({R.id.iv_back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes files the picker left in its cache folders for this screen.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    public void getStatus() {
        // The presenter calls this after the review is saved. The order list, order details and
        // review screens are closed so back cannot return to them, and the result screen opens
        // with type "evaluate" and every goods id as a string.
        Intent intent = new Intent(this, PaySucceedActivity.class);
        AppManager.getAppManager().finishActivity(LookEvaluateActivity.class);
        AppManager.getAppManager().finishActivity(MyOrderActivity.class);
        AppManager.getAppManager().finishActivity(MyOrderDetailsActivity.class);
        intent.putExtra("type", "evaluate");
        ArrayList<String> goodsId = new ArrayList<>();
        if (orderitemGoodsResponseBeans != null && orderitemGoodsResponseBeans.size() > 0) {
            for (int i = 0; i < orderitemGoodsResponseBeans.size(); i++) {
                goodsId.add("" + orderitemGoodsResponseBeans.get(i).getGoodsId());
            }
        }
        intent.putStringArrayListExtra("goodsId", goodsId);
        startActivity(intent);
        finish();
    }
}
