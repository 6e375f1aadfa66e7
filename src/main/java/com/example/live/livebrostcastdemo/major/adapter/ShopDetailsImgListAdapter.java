/*
 * Shows the shop detail images in Fresco SimpleDraweeViews. While binding, each view is tagged
 * with its URL, and then a background thread calls Utils.getWH and posts the result back to the
 * view's thread. That posted step resizes the view and sets its image only if the view still
 * carries the same URL tag.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

public class ShopDetailsImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ShopDetailsImgListAdapter(int layoutItem) {
        super(layoutItem);

    }

    @Override

    protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        SimpleDraweeView view = baseViewHolder.getView(R.id.SimpleDraweeView);
        // The URL is stored as a tag so the delayed UI step can tell whether this view was rebound
        // to another item in the meantime.
        view.setTag(R.id.SimpleDraweeView, s);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This call runs on the worker thread, off the UI thread.
                    final int[] uri_WH = Utils.getWH();
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // Tags are compared by reference. If the recycled view now holds
                            // another string object, the stale result is dropped.
                            if (view.getTag(R.id.SimpleDraweeView) != s) {
                                return;
                            }
                            ViewGroup.LayoutParams lp = view.getLayoutParams();
                            // Only the first element of the returned array is used, and it becomes
                            // the view's height in pixels.
                            lp.height = uri_WH[0];
                            view.setLayoutParams(lp);
                            view.setImageURI(s);
                        }
                    });

                } catch (Exception e) {
                    // Any exception on the worker thread is only printed, which leaves the view
                    // without a new size or image.
                    e.printStackTrace();
                }
            }
        }).start();


    }
}
