/*
 * Lets the user write a post from text, up to nine images or one video, and an optional chosen
 * place, then publishes it. Media can come in the starting intent or from the picture selector
 * through onActivityResult. showMedia switches the screen between the image grid and the video
 * player depending on which list is filled. On send, the files go to Qiniu storage through
 * UploadManager with a decrypted token. When every upload has reported back, the collected URLs
 * become imgUploadingBean entries that go with the text and location to the presenter, whose
 * success callback closes the screen.
 */
package com.example.live.livebrostcastdemo.major.community.ui.send;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.imgUploadingBean;
import com.example.live.livebrostcastdemo.major.adapter.SendEvaluateAdapter;
import com.example.live.livebrostcastdemo.major.community.ui.nearby.NearbyLocationActivity;
import com.example.live.livebrostcastdemo.utils.GlideCacheEngine;
import com.example.live.livebrostcastdemo.utils.GlideEngine;
import com.example.live.livebrostcastdemo.utils.LoctionUtils;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.view.EditTextWithScrollView;
import com.example.live.livebrostcastdemo.utils.view.RoundVideoPlayer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/***
 *  功能描述：发布动态（文字、最多9张图片或1个视频，可选位置）
 */
public class PostMessageActivity extends BaseActivity<PostMessagePresenter> implements PostMessageContract.View {

    /**
     * Request codes that pick the three branches in onActivityResult.
     */
    private static final int REQUEST_IMG = 101;
    private static final int REQUEST_VIDEO = 102;
    private static final int REQUEST_LOCATION = 103;

    @BindView(R.id.ed_content)
    EditTextWithScrollView edContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_back_left)
    ImageView ivBackLeft;
    @BindView(R.id.mTv_title_toolbar)
    TextView TitleToolbar;
    @BindView(R.id.tv_right_toolbar)
    TextView tvRightToolbar;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.player)
    RoundVideoPlayer player;
    @BindView(R.id.iv_video_delete)
    ImageView ivVideoDelete;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    private SendEvaluateAdapter mImgAdapter;
    private List<LocalMedia> mImgList = new ArrayList<>();
    /**
     * Whenever this list is not empty it takes priority over mImgList, both on screen and when
     * sending.
     */
    private List<LocalMedia> mVideoList = new ArrayList<>();
    private UploadManager mUploadManager;
    private LoctionUtils mLoctionUtils;
    /**
     * 选择的位置名称，空表示不显示位置
     */
    private String mAddress = "";
    /**
     * Number of upload callbacks received in the current send, compared with the URL array length
     * to spot the last one.
     */
    private int count;

    @Override
    protected int getLayout() {
        return R.layout.activity_post_message;
    }

    @Override
    protected PostMessagePresenter createPresenter() {
        return new PostMessagePresenter(this);
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        TitleToolbar.setText("发布动态");
        tvTitleLeft.setVisibility(View.GONE);
        ivBackLeft.setVisibility(View.GONE);
        tvRightToolbar.setText("发布");
        tvRightToolbar.setBackground(getResources().getDrawable(R.drawable.btn_yellow_d15_shape));
        tvRightToolbar.setTextColor(getResources().getColor(R.color.text_black_color));
        tvRightToolbar.setPadding(20, 10, 20, 10);
        mUploadManager = new UploadManager();
        mLoctionUtils = new LoctionUtils(this);

        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, for example 42/500; this code only
                // displays the limit and does not enforce it.
                tvCount.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Three-column grid for the chosen images.
        rcList.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new SendEvaluateAdapter(this, 1);
        rcList.setAdapter(mImgAdapter);
        mImgAdapter.setOnOpenPhotoClickListener(new SendEvaluateAdapter.OnItemOpenPhotoClickListener() {
            @Override
            public void OnClick(int position) {
                // Reopens the selector with the current images already selected and a cap of nine,
                // so its result replaces the whole list.
                openGallery(PictureMimeType.ofImage(), 9, mImgList, REQUEST_IMG);
            }
        });
        mImgAdapter.setOnPhotoClickListener(new SendEvaluateAdapter.OnPhotoClickListener() {
            @Override
            public void OnClick(int position) {
                PictureSelector.create(PostMessageActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mImgList);
            }
        });
        mImgAdapter.setOnDeletePhotoClickListener(new SendEvaluateAdapter.OnItemDeletePhotoClickListener() {
            @Override
            public void OnClick(int position) {
                // Refreshes the visibility after a delete; showMedia reads the mImgList size to
                // decide whether to offer adding a video.
                showMedia();
            }
        });

        // CommunityFragment passes type 1 with the picked images or type 2 with the picked video
        List<LocalMedia> picked = getIntent().getParcelableArrayListExtra("img");
        // A missing list or a type other than 1 or 2 preloads nothing.
        int type = getIntent().getIntExtra("type", 0);
        if (picked != null) {
            if (type == 1) {
                mImgList.addAll(picked);
            } else if (type == 2) {
                mVideoList.addAll(picked);
            }
        }
        mImgAdapter.setList(mImgList);
        // Run once at start so the layout matches whatever media was preloaded.
        showMedia();
    }

    /**
     * 有视频时只显示视频，否则显示图片列表；没有图片时才可以添加视频
     */
    private void showMedia() {
        // Only the first video in the list is shown and played.
        if (mVideoList.size() > 0) {
            llUpdate.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            String path = getPath(mVideoList.get(0));
            player.getBackButton().setVisibility(View.GONE);
            player.getTitleTextView().setVisibility(View.GONE);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            player.setThumbImageView(imageView);
            // The thumbnail is the video frame at 1,000,000 microseconds, that is one second in,
            // center-cropped.
            Glide.with(this)
                    .load(path)
                    .apply(new RequestOptions().frame(1000000).centerCrop()
                            .error(R.drawable.iv_big_error).placeholder(R.drawable.iv_big_placeholder))
                    .into(imageView);
            // The true flag turns on caching while playing, and no title is given.
            player.setUp(path, true, null);
        } else {
            llUpdate.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            // Adding a video is offered only while no images are chosen, which keeps a post to one
            // kind of media.
            ivAddVideo.setVisibility(mImgList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    private String getPath(LocalMedia media) {
        // Prefers the real file path and falls back to the selector's path when the real path is
        // empty.
        if (TextUtils.isEmpty(media.getRealPath())) {
            return media.getPath();
        }
        return media.getRealPath();
    }

    private void openGallery(int mimeType, int max, List<LocalMedia> selected, int requestCode) {
        // Opens the selector in multiple-choice mode with the given list already selected. The
        // camera entry appears only for images, and videos are limited to one file and 60 seconds.
        // No crop or compression is applied, so the chosen files are uploaded as they are.
        PictureSelector.create(PostMessageActivity.this)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(max)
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
                .isCamera(mimeType == PictureMimeType.ofImage())
                .isEnableCrop(false)
                .isWithVideoImage(false)
                .selectionData(selected)
                .recordVideoSecond(60)
                .forResult(requestCode);
    }

    @OnClick({R.id.iv_back_toolbar, R.id.tv_right_toolbar, R.id.iv_add_video, R.id.iv_gps, R.id.tv_gps, R.id.iv_video_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_right_toolbar:
                send();
                break;
            case R.id.iv_add_video:
                openGallery(PictureMimeType.ofVideo(), 1, mVideoList, REQUEST_VIDEO);
                break;
            case R.id.iv_gps:
            case R.id.tv_gps:
                Intent intent = new Intent(this, NearbyLocationActivity.class);
                String city = mLoctionUtils.getCityName();
                // When the location helper returns this city name, a toast asks the user to check
                // location permission; the place picker still opens, but without city or street
                // extras.
                if ("隐藏定位".equals(city)) {
                    ToastUtils.showToast("请检查定位权限");
                } else {
                    intent.putExtra("city", city);
                    intent.putExtra("street", getStreet());
                }
                startActivityForResult(intent, REQUEST_LOCATION);
                break;
            case R.id.iv_video_delete:
                // Stops playback before the list is cleared; showMedia then brings back the image
                // area.
                GSYVideoManager.releaseAllVideos();
                mVideoList.clear();
                showMedia();
                break;
        }
    }

    /**
     * 当前位置所在街道，作为附近位置的搜索关键字
     */
    private String getStreet() {
        try {
            // Reverse-geocodes the current coordinates to one address; any failure, including a
            // geocoder error, is logged and gives an empty street.
            List<Address> addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(mLoctionUtils.getlatitude(), mLoctionUtils.getlongitude(), 1);
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getThoroughfare() != null) {
                return addresses.get(0).getThoroughfare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place picker answers with result code 2 and a name; a missing name clears the place,
        // so the label goes back to its default text and addPosts sends no coordinates.
        if (requestCode == REQUEST_LOCATION && resultCode == 2 && data != null) {
            mAddress = data.getStringExtra("name") == null ? "" : data.getStringExtra("name");
            tvGps.setText(TextUtils.isEmpty(mAddress) ? "所在位置" : mAddress);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMG) {
            mImgList.clear();
            // The selector returns the full new selection, so the list is replaced rather than
            // added to.
            mImgList.addAll(PictureSelector.obtainMultipleResult(data));
            mImgAdapter.setList(mImgList);
            showMedia();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO) {
            mVideoList.clear();
            mVideoList.addAll(PictureSelector.obtainMultipleResult(data));
            showMedia();
        }
    }

    /**
     * 先把图片或视频传到七牛云，全部完成后再发布
     */
    private void send() {
        String content = edContent.getText().toString().trim();
        // A video wins over images, so only one of the two lists is ever uploaded.
        List<LocalMedia> media = mVideoList.size() > 0 ? mVideoList : mImgList;
        // Stops a post that has neither text nor media; text alone goes straight to addPosts with
        // an empty bean list.
        if (TextUtils.isEmpty(content) && media.size() == 0) {
            ToastUtils.showToast("请输入内容");
            return;
        }
        if (media.size() == 0) {
            addPosts(content, new ArrayList<>());
            return;
        }
        boolean isVideo = mVideoList.size() > 0;
        // The encrypted token for the chosen kind of media must be present before any upload
        // starts.
        if (TextUtils.isEmpty(isVideo ? Constants.QiNiuVideoToken : Constants.QiNiuImgToken)) {
            ToastUtils.showToast("token为空");
            return;
        }
        mDisplayDialog.Progress("上传中...", true);
        // Slots are indexed by media position, so URLs keep the chosen order whatever order the
        // uploads finish in.
        String[] urls = new String[media.size()];
        // Reset on every send; each callback adds one until it reaches the media count.
        count = 0;
        for (int j = 0; j < media.size(); j++) {
            final int index = j;
            File file = new File(getPath(media.get(j)));
            String token;
            if (isVideo) {
                // The stored token is decrypted with AES in CBC mode with PKCS5 padding; the key
                // is the bytes of the matching time constant, the IV is the bytes of the fixed
                // string, and the result is read as UTF-8.
                token = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuVideoTime.getBytes(), "show-qingqu-byte".getBytes()).decryptStr(Constants.QiNiuVideoToken, CharsetUtil.CHARSET_UTF_8);
            } else {
                token = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuImgTime.getBytes(), "show-qingqu-byte".getBytes()).decryptStr(Constants.QiNiuImgToken, CharsetUtil.CHARSET_UTF_8);
            }
            // Each file's storage key is the current time in milliseconds followed by the file
            // name.
            mUploadManager.put(file, System.currentTimeMillis() + file.getName(), token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    Log.e("mUploadManager", key + ", " + info + ", " + res);
                    // A failed upload leaves its slot null but still counts toward completion.
                    if (info.isOK()) {
                        urls[index] = (isVideo ? Constants.QiNiuVideoClickName : Constants.QiNiuImgClickName) + "/" + key;
                    }
                    count++;
                    // Only the callback that brings count up to the media count builds the post;
                    // with three images, the third completion goes on, whichever file it belongs
                    // to.
                    if (count == urls.length) {
                        mDisplayDialog.Progress("上传中...", false);
                        ArrayList<imgUploadingBean> beans = new ArrayList<>();
                        for (int i = 0; i < urls.length; i++) {
                            // Any null slot stops the whole post after the progress dialog is
                            // hidden, and nothing is published.
                            if (urls[i] == null) {
                                ToastUtils.showToast("上传失败");
                                return;
                            }
                            imgUploadingBean bean = new imgUploadingBean();
                            bean.setType(isVideo ? "video_type" : "image_type");
                            // Images carry their 1-based order as the score, so the second image
                            // gets 2; a video gets 0.
                            bean.setScore(isVideo ? 0 : i + 1);
                            bean.setUrl(urls[i]);
                            beans.add(bean);
                        }
                        addPosts(content, beans);
                    }
                }
            }, new UploadOptions(null, "test-type", true, null, null));
        }
    }

    private void addPosts(String content, ArrayList<imgUploadingBean> beans) {
        String lat = "";
        String lng = "";
        // Coordinates are sent only when a place was chosen; otherwise lat and lng stay empty
        // strings.
        if (!TextUtils.isEmpty(mAddress)) {
            lat = "" + mLoctionUtils.getlatitude();
            lng = "" + mLoctionUtils.getlongitude();
        }
        mPresenter.addPosts(mAddress, content, beans, lat, lng);
    }

    @Override
    public void getStatus() {
        ToastUtils.showToast("发布成功");
        finish();
    }

    @Override
    public void showLoading() {
        mDisplayDialog.Progress("发布中...", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("发布中...", false);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video player together with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
