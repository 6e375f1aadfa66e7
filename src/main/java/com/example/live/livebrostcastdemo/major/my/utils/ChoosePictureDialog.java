/*
 * Shows a bottom sheet that offers camera capture or a single pick from the gallery. It then runs
 * PictureSelector on the chosen source and passes the path of the resulting file to a registered
 * listener. Set the listener with setLiveChoosePictureDialog before a picture can come back,
 * because both result handlers call it without a null check. Both handlers prefer the compressed
 * file, then the real path, then the plain path.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 选择图片的dialog
 */
public class ChoosePictureDialog {
    /**
     * Gets the chosen file path; it is public and can also be set through
     * setLiveChoosePictureDialog.
     */
    public ListenerChoosePicter listenerChoosePicter;

    public void setLiveChoosePictureDialog(ListenerChoosePicter listener) {
        listenerChoosePicter = listener;
    }

    private Activity activity;

    public ChoosePictureDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * 底部dialog，拍照/从相册选择
     */
    public void showChoosePicture() {
        // The dialog_select_piction layout must contain mBtn_camera, mBtn_album and mBtn_cancel,
        // because each one is looked up after show and given a listener straight away.
        final DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentBackgroundResource(activity.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.dialog_select_piction))
                .create();
        dialog.show();
        dialog.findViewById(R.id.mBtn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotographPic();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.mBtn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePic();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.mBtn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择相册图片
     * 返回值为本地路径，通过本地路径返回文件路径
     */
    private void ChoosePic() {
        // Gallery mode allows only one image and compresses, but images under minimumCompressSize
        // 1024 are returned uncompressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .compress(true)
                .minimumCompressSize(1024)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        Logger.d(""+result.get(0).getSize()+result.get(0).isCompressed());
                        // The path is the real path when there is one, otherwise getPath. If the
                        // result was compressed, its compress path replaces either one. For
                        // example, a null real path on an uncompressed image gives getPath.
                        String s = result.get(0).getRealPath() == null ? result.get(0).getPath() : result.get(0).getRealPath();
                        if (result.get(0).isCompressed()) {
                            s = result.get(0).getCompressPath();
                        }
                        listenerChoosePicter.ChooseSuccess(s);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 开启相机拍照
     */
    private void PhotographPic() {
        // Camera mode uses a larger minimumCompressSize of 10240, so a capture below that size
        // comes back uncompressed and keeps its real or plain path.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .minimumCompressSize(10240)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String s = result.get(0).getRealPath() == null ? result.get(0).getPath() : result.get(0).getRealPath();
                        if (result.get(0).isCompressed()) {
                            s = result.get(0).getCompressPath();
                        }
                        listenerChoosePicter.ChooseSuccess(s);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Called with one file path for each successful pick from either source.
     */
    public interface ListenerChoosePicter {

        void ChooseSuccess(String s);

    }
}
