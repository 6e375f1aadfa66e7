/*
 * Loads the user's current anchor audit record, lets them change avatar, nickname and signature,
 * and submits the result for audit again. initView creates the upload manager and calls getdate,
 * which fetches the record, fills the views and enables or disables editing by audit status.
 * Nickname and signature edits go to ChangePersonalActivity and come back through
 * onActivityResult, while a picked avatar is previewed at once and uploaded, its resulting URL
 * replacing avatarUrl. submit posts avatarUrl plus the two texts as JSON and closes the screen on
 * success. mApiServer is only assigned in getdate, so submit depends on getdate having run first.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AuditQueryBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.my.utils.ChoosePictureDialog;
import com.example.live.livebrostcastdemo.net.APIService;
import com.example.live.livebrostcastdemo.net.ApiRetrofit;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 主播认证
 * 拒绝重新提交
 */
public class AnchorAuthenticationActivity extends BaseActivity implements BaseView {
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mRelatChoosePict)
    RelativeLayout mRelatChoosePict;
    @BindView(R.id.mRelatChangeName)
    RelativeLayout mRelatChangeName;
    @BindView(R.id.mRelatChangedsc)
    RelativeLayout mRelatChangedsc;
    @BindView(R.id.mIcon)
    ImageView mIcon;
    @BindView(R.id.mTextName)
    TextView mTextName;
    @BindView(R.id.mTextDsc)
    TextView mTextDsc;
    @BindView(R.id.mBtnAuthen)
    Button mBtnAuthen;

    /**
     * Created once in initView and used for every upload this screen starts.
     */
    private UploadManager mUploadManager;
    private APIService mApiServer;
    /**
     * mImgPath is the local path of the last picked image; avatarUrl starts as the server's value
     * and is replaced only when an upload's URL comes back, and it is what submit sends.
     */
    private String mImgPath = "", avatarUrl = "";
    /**
     * Counts completion callbacks of the current upload batch starting from 1; it is reset before
     * each batch and compared with the batch size to spot the last callback.
     */
    private int count = 1;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<BaseView>(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_anchor_authentication;
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void initView() {
        mTv_title_toolbar.setText("主播认证");
        mUploadManager = new UploadManager();
        getdate();
    }

    private void getdate() {
        mApiServer = ApiRetrofit.getInstance().getApiService();
        // Registering through the presenter ties this request's subscription to it.
        mPresenter.addDisposable(mApiServer.getAudit(), new BaseObserver() {
            @Override
            public void onSuccess(String string) {
                AuditQueryBean mAudit = JSON.parseObject(string, AuditQueryBean.class);
                avatarUrl = mAudit.getData().getAvatarUrl();
                Glide.with(AnchorAuthenticationActivity.this)
                        .load(mAudit.getData().getAvatarUrl())
                        .placeholder(R.drawable.iv_placeholder)
                        .error(R.drawable.iv_error)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIcon);
                // Concatenating with an empty string turns a null nickname or signature into the
                // text null instead of throwing.
                mTextName.setText(mAudit.getData().getNickname() + "");
                mTextDsc.setText(mAudit.getData().getSignature() + "");
                //PASSED-通过，REJECTED=拒绝，NOT_REVIEWED=未审核
                switch (mAudit.getData().getAuditStatus()) {
                    // While under review every editable row and the button are disabled, so
                    // nothing can be resubmitted; a status matching no case leaves the views as
                    // they were.
                    case "NOT_REVIEWED":
                        mBtnAuthen.setEnabled(false);
                        mRelatChoosePict.setEnabled(false);
                        mRelatChangeName.setEnabled(false);
                        mRelatChangedsc.setEnabled(false);
                        mBtnAuthen.setText("审核中");
                        break;
                    // A passed audit still allows editing and resubmission, with the button
                    // labelled as submit.
                    case "PASSED":
                        mRelatChoosePict.setEnabled(true);
                        mRelatChangeName.setEnabled(true);
                        mRelatChangedsc.setEnabled(true);
                        mBtnAuthen.setEnabled(true);
                        mBtnAuthen.setText("提交审核");
                        break;
                    // A rejected audit reopens every control; the button shows the rejection label
                    // but stays enabled and still calls submit.
                    case "REJECTED":
                        mBtnAuthen.setEnabled(true);
                        mRelatChoosePict.setEnabled(true);
                        mRelatChangeName.setEnabled(true);
                        mRelatChangedsc.setEnabled(true);
                        mBtnAuthen.setText("审核驳回");
                        break;
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast("" + error);
            }
        });
    }


    @OnClick({R.id.iv_back_toolbar, R.id.mRelatChoosePict, R.id.mRelatChangeName, R.id.mRelatChangedsc, R.id.mBtnAuthen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.mRelatChoosePict:
                setChoosePicture();
                break;
            case R.id.mRelatChangeName:
                // Flag 1 marks the nickname and 2 the signature, and the current text is passed so
                // the editor starts from it.
                ChangePersonal(1, mTextName.getText().toString().trim());
                break;
            case R.id.mRelatChangedsc:
                ChangePersonal(2, mTextDsc.getText().toString().trim());
                break;
            case R.id.mBtnAuthen:
                submit();
                break;
        }
    }

    private void submit() {
        // Builds a body such as {"avatarUrl":"...","nickname":"...","signature":"..."}; the key
        // order in the JSON is whatever HashMap gives.
        Map<String,String> map=new HashMap<>();
        map.put("avatarUrl",""+avatarUrl);
        map.put("nickname",""+mTextName.getText().toString().trim());
        map.put("signature",""+mTextDsc.getText().toString().trim());
        String s = new Gson().toJson(map);
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // On success the server's message is shown and the screen closes; on error only a toast is
        // shown and the edits stay on screen.
        mPresenter.addDisposable(mApiServer.SubMitAudit(requestBody), new BaseObserver() {
            @Override
            public void onSuccess(String string) {
                MessageBean bean=JSON.parseObject(string,MessageBean.class);
                ToastUtils.showToast(""+bean.getMsg());
                finish();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(""+error);
            }
        });
    }

    /**
     * 修改昵称/个性签名
     *
     * @param flag
     */
    public void ChangePersonal(int flag, String desc) {
        Intent intent = new Intent(this, ChangePersonalActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("desc", desc);
        // The request code 1002 is the one onActivityResult checks before reading the edited text.
        startActivityForResult(intent, 1002);
    }

    /**
     * 设置头像
     */
    private void setChoosePicture() {
        ChoosePictureDialog choosePictureDialog = new ChoosePictureDialog(this);
        choosePictureDialog.showChoosePicture();
        choosePictureDialog.setLiveChoosePictureDialog(new ChoosePictureDialog.ListenerChoosePicter() {
            @Override
            public void ChooseSuccess(String images) {
                // The preview is shown from the local path before the upload finishes, so
                // avatarUrl may still hold the old URL while the new image is visible.
                mImgPath = images;
                Glide.with(AnchorAuthenticationActivity.this)
                        .load(images)
                        .placeholder(R.drawable.iv_placeholder)
                        .error(R.drawable.iv_error)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIcon);
                // Wraps the single picked path in a one-item list for the batch uploader, so its
                // first completion callback is also its last.
                List<LocalMedia> mImagesList = new ArrayList<>();
                LocalMedia medias = new LocalMedia();
                medias.setPath(images);
                mImagesList.add(medias);
                initUploadQINiu(mImagesList);
            }
        });
    }

    private void initUploadQINiu(List<LocalMedia> imgList) {
        // With an empty image token nothing is uploaded: the preview stays, but avatarUrl keeps
        // its old value.
        if ("".equals(Constants.QiNiuImgToken)) {
            ToastUtils.showToast("token为空");
            return;
        }
        // The progress dialog is closed only in the callback that completes the batch.
        mDisplayDialog.Progress("努力中...", true);
        // Resets the callback counter so an earlier batch does not affect this one.
        count = 1;
        ArrayList<String> QiNiuImg = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // Uses getRealPath when it is non-empty and falls back to getPath otherwise.
            String imgPaths = (TextUtils.isEmpty(imgList.get(i).getRealPath()) ? imgList.get(i).getPath() : imgList.get(i).getRealPath());
            File file = new File(imgPaths);
            Log.e("file.getName()", file.getName());
            String mToken = "";
            // Chooses the video token when the file name contains one of these extensions
            // anywhere, so clip.mp4 takes the video branch and photo.jpg the image branch.
            if (file.getName().contains("mp4") || file.getName().contains("MOV") || file.getName().contains("avi") || file.getName().contains("3gp")) {
                //视频
                //解密
                final AES aes = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuVideoTime.getBytes(), new String(("show-qingqu-byte").getBytes()).getBytes());
                //解密为字符串
                String QiNiuVideoToken = aes.decryptStr(Constants.QiNiuVideoToken, CharsetUtil.CHARSET_UTF_8);
                // The stored token is AES/CBC/PKCS5 encrypted; it is decrypted with the matching
                // time value from Constants as the key and a fixed IV, and the decrypted text is
                // the upload token.
                mToken = QiNiuVideoToken;
            } else {
                //图片
                //解密
                final AES aes = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuImgTime.getBytes(), new String(("show-qingqu-byte").getBytes()).getBytes());
                //解密为字符串
                String QiNiuImgToken = aes.decryptStr(Constants.QiNiuImgToken, CharsetUtil.CHARSET_UTF_8);
                // Same decryption as the video branch, but using the image token and its time
                // value as the key.
                mToken = QiNiuImgToken;
            }
            // Prefixing the current milliseconds keeps keys distinct for repeated uploads of the
            // same file name, for example 12345photo.jpg.
            String key = System.currentTimeMillis() + file.getName();
            mUploadManager.put(file, key, mToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    // The URL is built from the returned key alone, and only when info reports success.
                    Log.e("complete", key + ", " + info + ", " + res);
                    // A failed upload only shows a toast and adds no URL, but it still reaches the
                    // count check below.
                    if (!info.isOK()) {
                        ToastUtils.showToast("上传失败");
                    } else if (key.contains("mp4") || key.contains("MOV") || key.contains("avi") | key.contains("3gp")) {
                        // The public URL is the configured domain, a slash and the returned key,
                        // with the video or image domain chosen by the same extension test as
                        // before.
                        QiNiuImg.add(Constants.QiNiuVideoClickName + "/" + key);
                    } else {
                        QiNiuImg.add(Constants.QiNiuImgClickName + "/" + key);
                    }

                    // Counts callbacks, not successes: with one file the first callback has count
                    // 1 equal to size 1, so the dialog closes and initImgNext runs even after a
                    // failure, with an empty list.
                    if (count == imgList.size()) {
                        //上传成功-返回提交操作
                        mDisplayDialog.Progress("努力中...", false);
                        Log.e("mUploadManager", QiNiuImg.toString());
                        initImgNext(QiNiuImg);
                    }
                    // Incremented after the check, so count is size plus one once the batch is
                    // done.
                    count++;
                }
            }, new UploadOptions(null, "test-type", true, null, null));
        }
    }

    private void initImgNext(ArrayList<String> qiNiuImg) {
        // Only the first URL is used, and an empty list leaves avatarUrl unchanged.
        if (qiNiuImg.size() > 0) {
            avatarUrl = qiNiuImg.get(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the editor started with 1002 are read; a missing Intent throws inside
        // the try and is swallowed, leaving both texts as they were.
        if (requestCode == 1002) {
            try {
                String descold = data.getStringExtra("desc_personal");
                // Any flag other than 1, including the default 0 when the extra is absent, updates
                // the signature.
                int anInt = data.getIntExtra("flag_personal", 0);
                //1:昵称，2：个性签名
                if (anInt == 1) {
                    mTextName.setText(descold);
                } else {
                    mTextDsc.setText(descold);
                }
            } catch (Exception e) {

            }

        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {

    }
}
