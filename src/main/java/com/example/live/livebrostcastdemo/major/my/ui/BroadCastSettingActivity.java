/*
 * Anchor-settings screen where the user picks a cover image and a category and submits them. On
 * start the presenter loads the saved settings, whose cover URL is only displayed. Picking a
 * picture previews it, uploads it to Qiniu and stores the resulting path in mImagePath. The
 * confirm icon sends that path through the presenter, and onSuccess closes the screen. The
 * category choice lives in a popup list and is only shown in mTV_Type.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.EmsList;
import com.example.live.livebrostcastdemo.bean.LivingSettingLoadBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.adapter.PopupEmsListAdapter;
import com.example.live.livebrostcastdemo.major.contract.BroadCastSettingContract;
import com.example.live.livebrostcastdemo.major.my.presenter.BroadCastSettingPresenter;
import com.example.live.livebrostcastdemo.major.my.utils.ChoosePictureDialog;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BroadCastSettingActivity extends BaseActivity<BroadCastSettingPresenter> implements BroadCastSettingContract.View {
    @BindView(R.id.mIVSetCover)
    ImageView mIVSetCover;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.title_iv_right_msg)
    ImageView title_iv_right_msg;
    @BindView(R.id.mTV_Type)
    TextView mTV_Type;
    @BindView(R.id.mRl_layout)
    RelativeLayout mRl_layout;
    /**
     * Holds the uploaded cover path as prefix/key. It stays null until an upload succeeds, and the
     * confirm icon refuses to submit while it is empty.
     */
    private String mImagePath;

    @Override
    protected int getLayout() {
        return R.layout.activity_broad_cast_setting;
    }

    @Override
    protected BroadCastSettingPresenter createPresenter() {
        return new BroadCastSettingPresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        mTv_title_toolbar.setText("主播设置");
        title_iv_right_msg.setVisibility(View.VISIBLE);
        title_iv_right_msg.setImageDrawable(getDrawable(R.drawable.setsuccessimg));
        mPresenter.LoadSetting();
        // The upload manager is created here, so initUploadQINiu must not run before initView.
        mUploadManager = new UploadManager();
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void showLoading() {
        mDisplayDialog.Progress("努力中……", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("", false);
    }

    @Override
    public void onError(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void onSuccess(MessageBean messageBean) {
        ToastUtils.showToast("设置成功");
        finish();
    }


    @Override
    public void onSuccessLoad(LivingSettingLoadBean livingSettingLoad) {
        // An empty cover URL skips loading and leaves the ImageView unchanged. Otherwise the cover
        // is center-cropped with 15 px rounded corners.
        if (!livingSettingLoad.getData().getCoverUrl().equals("")) {
            Glide.with(this).
                    load(livingSettingLoad.getData().getCoverUrl()).
                    placeholder(R.drawable.iv_placeholder).
                    error(R.drawable.iv_error).
                    transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)))
                    .into(mIVSetCover);
        }
    }

    @OnClick({R.id.iv_back_toolbar, R.id.mIVSetCover, R.id.title_iv_right_msg,R.id.mTV_Type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.mIVSetCover:
                setChoosePicture();
                break;
            case R.id.mTV_Type:
                showtype();
                break;
            case R.id.title_iv_right_msg:
                if (TextUtils.isEmpty(mImagePath)) {
                    ToastUtils.showToast("图片不能为空");
                    return;
                }
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                // beautyJson is always sent empty; only the cover path carries data.
                stringStringHashMap.put("beautyJson", "");
                stringStringHashMap.put("coverUrl", "" + mImagePath);
                mPresenter.AddLiving(stringStringHashMap);
                break;
        }
    }

    private void showtype() {
        // The three options are rebuilt on each call with the first one checked, so a previous
        // choice is not remembered as the checked row.
        List<EmsList> emsLists = new ArrayList<>();
        emsLists.add(new EmsList("热舞", true));
        emsLists.add(new EmsList("音乐", false));
        emsLists.add(new EmsList("视屏", false));
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_sms_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.rc_list);
        // The popup matches the type row's width, is 500 px tall and is focusable. The transparent
        // background together with outside-touchable lets a tap outside dismiss it.
        final PopupWindow mPopWindow = new PopupWindow(view, mRl_layout.getWidth(), 500, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        // 弹窗显示在类型栏正下方
        if (!mPopWindow.isShowing()) {
            // getLocationOnScreen fills x and y. Adding the row height places the popup's top edge
            // at the row's bottom; for example, a row at y 300 with height 120 puts the popup at y
            // 420.
            int[] location = new int[2];
            mRl_layout.getLocationOnScreen(location);
            mPopWindow.showAtLocation(mRl_layout, Gravity.NO_GRAVITY, location[0],
                    location[1] + mRl_layout.getHeight());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final PopupEmsListAdapter popupEmsListAdapter = new PopupEmsListAdapter(R.layout.spiner_item);
        recyclerView.setAdapter(popupEmsListAdapter);
        popupEmsListAdapter.setList(emsLists);
        popupEmsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Exactly one row is checked after a click, the tapped position, with all others
                // cleared; the adapter then redraws from the same list.
                for (int i = 0; i < popupEmsListAdapter.getData().size(); i++) {
                    if (i == position) {
                        emsLists.get(i).setCheckbox(true);
                    } else {
                        emsLists.get(i).setCheckbox(false);
                    }
                }
                mTV_Type.setText(emsLists.get(position).getEmsName());
                popupEmsListAdapter.notifyDataSetChanged();
                mPopWindow.dismiss();
            }
        });
    }

    private void setChoosePicture() {
        ChoosePictureDialog choosePictureDialog = new ChoosePictureDialog(this);
        choosePictureDialog.showChoosePicture();
        choosePictureDialog.setLiveChoosePictureDialog(new ChoosePictureDialog.ListenerChoosePicter() {
            @Override
            public void ChooseSuccess(String path) {
                Glide.with(BroadCastSettingActivity.this).
                        load(path).
                        placeholder(R.drawable.iv_placeholder).
                        error(R.drawable.iv_error).
                        transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)))
                        .into(mIVSetCover);
                // The chosen path is wrapped as a single LocalMedia so it can go through the
                // list-based uploader.
                List<LocalMedia> localMedias = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                localMedias.add(localMedia);
                initUploadQINiu(localMedias);
            }
        });


    }

    private UploadManager mUploadManager;
    /**
     * Completion counter for the current upload batch. It is reset to 1 before each batch and
     * compared before being incremented.
     */
    private int count = 1;

    //上传文件到七牛
    private void initUploadQINiu(final List<LocalMedia> imgScreen) {
        // Without an image token no upload starts and mImagePath keeps its previous value.
        if (Constants.QiNiuImgToken == "") {
            ToastUtils.showToast("token为空");
            return;
        }
        mDisplayDialog.Progress("努力中...", true);
        final ArrayList<String> QiNiuImg = new ArrayList<>();
        count = 1;
        for (int i = 0; i < imgScreen.size(); i++) {
            // The real path is preferred when present, falling back to the plain path.
            String path = TextUtils.isEmpty(imgScreen.get(i).getRealPath()) ? imgScreen.get(i).getPath() : imgScreen.get(i).getRealPath();
            final File file = new File(path);
            Log.e("file.getName()", file.getName());
            String token;
            // A file is treated as video when its name contains mp4, MOV, avi or 3gp anywhere, and
            // the video token is then used; anything else uses the image token.
            if (file.getName().contains("mp4") || file.getName().contains("MOV") || file.getName().contains("avi") || file.getName().contains("3gp")) {
                // The stored token is decrypted with AES in CBC mode with PKCS5 padding, using the
                // bytes of the matching time constant as key and a fixed string as IV.
                AES aes = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuVideoTime.getBytes(),
                        "show-qingqu-byte".getBytes());
                String encryptPwd = Constants.QiNiuVideoToken;
                token = aes.decryptStr(encryptPwd, CharsetUtil.CHARSET_UTF_8);
            } else {
                AES aes = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuImgTime.getBytes(),
                        "show-qingqu-byte".getBytes());
                String encryptPwd = Constants.QiNiuImgToken;
                token = aes.decryptStr(encryptPwd, CharsetUtil.CHARSET_UTF_8);
            }
            // The upload key is the current time in milliseconds followed by the file name; for
            // example, 1234 and cover.jpg give 1234cover.jpg. This keeps repeated uploads of the
            // same name apart.
            mUploadManager.put(file, System.currentTimeMillis() + file.getName(), token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    Log.e("complete", key + ", " + info + ", " + res);
                    // A failed upload is only logged and adds no path, but it still counts toward
                    // the batch total below.
                    if (!info.isOK()) {
                        Log.e("complete", "upload failed: " + info.error);
                    } else if (key.contains("mp4") || key.contains("MOV") || key.contains("avi") | key.contains("3gp")) {
                        QiNiuImg.add(Constants.QiNiuVideoClickName + "/" + key);
                    } else {
                        QiNiuImg.add(Constants.QiNiuImgClickName + "/" + key);
                    }
                    // With one file, count starts at 1, so the first completion closes the
                    // progress dialog and hands over the collected paths. count then rises past
                    // the size and cannot fire again.
                    if (count == imgScreen.size()) {
                        mDisplayDialog.Progress("努力中...", false);
                        Log.e("mUploadManager", QiNiuImg.toString());
                        initImgNext(QiNiuImg);
                    }
                    count++;
                }
            }, new UploadOptions(null, "test-type", true, null, null));
        }
    }

    private void initImgNext(ArrayList<String> QiNiuImg) {
        // Only the first uploaded path is kept; if every upload failed, the list is empty and
        // mImagePath is left unchanged.
        if (QiNiuImg.size() > 0) {
            mImagePath = QiNiuImg.get(0);
        }
    }


}
