/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the launching Intent's
 * "imgList" extra, opening at the page given by the "position" extra. For each URL, Glide
 * downloads the image to a file, which is then shown in a zoomable PhotoView. All pages are built
 * up front and handed to the inner MyPager. The page listener keeps mPosition current, and the
 * counter text, the save button and the permission result all read it to know which image is
 * showing. Tapping an image or finishing the finger-drag gesture closes the screen with a fade,
 * and onDestroy calls DownLoadSaveImg.cleanAll().
 */
package com.example.live.livebrostcastdemo.major.shopping.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.DownLoadSaveImg;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.example.live.livebrostcastdemo.utils.view.FingerViewGroup;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class ImagePreviewActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private ArrayList<String> mImgList;
    /**
     * Index into mImgList of the visible page; the save paths read it to pick which URL to save.
     */
    private int mPosition;
    private TextView tvCount;
    private ImageView tvSave;
    /**
     * Animation ids used when the drag gesture finishes; the photo tap passes the same R.anim
     * values directly.
     */
    private int fadeIn = R.anim.fade_in;
    private int fadeOut = R.anim.fade_out;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imag_preview);
        FingerViewGroup fingerView = findViewById(R.id.fingerGroup);
        StatusBarUtil.setStatusBarColor(ImagePreviewActivity.this, getResources().getColor(R.color.black));
        mViewPager = findViewById(R.id.viewpager);
        tvCount = findViewById(R.id.tv_count);
        tvSave = findViewById(R.id.tv_save);
        // If the extra is missing or empty, the whole block below is skipped, leaving an empty
        // pager with no counter text, no drag handling and no save listener.
        mImgList = getIntent().getStringArrayListExtra("imgList");
        mPosition = getIntent().getIntExtra("position", 0);
        if (mImgList != null && mImgList.size() > 0) {
            // Evaluation runs left to right, so mPosition + 1 is added as numbers before "/" is
            // appended: position 2 of 5 images shows "3/5".
            tvCount.setText(mPosition + 1 + "/" + mImgList.size());
            // One page view is inflated per URL here, not lazily, so every download starts at
            // once.
            List<View> lvs = new ArrayList<>();
            for (int i = 0; i < mImgList.size(); i++) {
                View view = View.inflate(this, R.layout.banner_imge_preview, null);
                PhotoView photoView = view.findViewById(R.id.photo_view);
                // download() fetches the image to a file rather than a decoded bitmap; the
                // callback below then shows that file.
                Glide.with(this)
                        .download(mImgList.get(i))
                        .placeholder(R.drawable.iv_placeholder)
                        .error(R.drawable.iv_error)
                        .into(new SimpleTarget<File>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                // The file's absolute path is parsed into a Uri and passed to
                                // setImageURI.
                                photoView.setImageURI(Uri.parse(resource.getAbsolutePath()));
                            }

                        });
                // A single tap on any image closes the preview with the fade animations.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImagePreviewActivity.this.finish();
                        ImagePreviewActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });
                lvs.add(view);
            }
            //指尖监听
            fingerView.setOnAlphaChangeListener(new FingerViewGroup.onAlphaChangedListener() {
                @Override
                public void onAlphaChanged(float alpha) {
                    // The alpha value is only logged; it does not change any view here.
                    Log.e("janedoe", "[onAlphaChanged]:alpha=" + alpha);
                }

                @Override
                public void onTranslationYChanged(float translationY) {
                    // Any vertical drag offset dims the counter and save icon to 0.2; when the
                    // offset returns to 0 they go back to full opacity.
                    if (Math.abs(translationY) > 0) {
                        tvCount.setAlpha(0.2f);
                        tvSave.setAlpha(0.2f);
                        Log.e("onTranslationYChanged", "显示");
                    } else {
                        tvCount.setAlpha(1.0f);
                        tvSave.setAlpha(1.0f);
                        Log.e("onTranslationYChanged", "隐藏");
                    }
                }

                @Override
                public void onFinishAction() {
                    // Called by FingerViewGroup when the drag gesture should close the screen.
                    ImagePreviewActivity.this.finish();
                    ImagePreviewActivity.this.overridePendingTransition(fadeIn, fadeOut);
                }
            });
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mPosition is read at click time, so this saves whichever page is showing
                    // after any swipes. Without the permission, the request uses code 1, and
                    // onRequestPermissionsResult resumes the save once it is granted.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        DownLoadSaveImg.downLoadImg(ImagePreviewActivity.this, mImgList.get(mPosition));
                    } else {
                        //申请权限
                        ActivityCompat.requestPermissions(ImagePreviewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
            });
            // The adapter must be set before setCurrentItem, or there are no pages to jump to. The
            // listener is added afterwards, so this first jump does not reach onPageSelected; the
            // counter and mPosition were already set from the extra.
            mViewPager.setAdapter(new MyPager(lvs));
            mViewPager.setCurrentItem(mPosition);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps mPosition in step with the pager so that save acts on the visible
                    // image.
                    mPosition = position;
                    tvCount.setText(position + 1 + "/" + mImgList.size());
                    Log.e("AAonPageSelected", "onPageSelected" + "=" + mPosition);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 请求结果处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request made in the save listener. An empty grantResults counts as a
        // refusal, so the dialog is shown.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //存储器
        if (requestCode == 1) {
            //请求存储器权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意了
                DownLoadSaveImg.downLoadImg(this, mImgList.get(mPosition));
            } else {
                //拒绝了
                android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog cannot be dismissed by back or an outside touch, so the user must
                // pick a button; the negative button has no listener and only closes the dialog.
                builder.setTitle("提示");
                builder.setMessage("当前应用没有存储权限,不能保存图片，请前往设置");
                builder.setNegativeButton("知道了", null);
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startAppSettings();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * Opens the system ACTION_APPLICATION_DETAILS_SETTINGS screen for this app, addressed by its package:
     * URI.
     */
    private void startAppSettings() {
        // After returning from settings, nothing in this class checks the permission again, so the
        // user has to tap save once more.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空缓存
        DownLoadSaveImg.cleanAll();
    }

    /**
     * Pager over the page views built in onCreate. instantiateItem attaches the view and returns
     * the view itself as the page key, which is why isViewFromObject can compare by identity.
     * destroyItem only detaches the view, so its loaded image is reused when the user pages back.
     */
    class MyPager extends PagerAdapter {
        private final List<View> views;

        public MyPager(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages rather than an exception.
            return views != null ? views.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
