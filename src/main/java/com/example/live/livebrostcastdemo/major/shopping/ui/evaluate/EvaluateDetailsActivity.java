/*
 * Shows a details screen as a vertical list of media entries with a footer, all built locally in
 * initView rather than from the presenter, whose loading and error callbacks here do nothing. The
 * list shares one global video player through GSYVideoManager. A scroll listener releases playback
 * once the playing row leaves the visible range, and back leaves full screen first. Pause, resume
 * and destroy are forwarded to the player so it follows the screen's lifecycle. Both the back icon
 * and the button close the screen.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.EvaluateDetailsMulti;
import com.example.live.livebrostcastdemo.major.adapter.EvaluateDetailsAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class EvaluateDetailsActivity extends BaseActivity<EvaluateDetailsPresenter> implements EvaluateDetailsContract.View{


    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    /**
     * Created in initView and used by the scroll listener to rebind rows after playback is
     * released; it is null until initView has run.
     */
    private EvaluateDetailsAdapter evaluateDetailsAdapter;

    @Override
    public void initView() {
        mTvTitle.setText("评价详情");

        // Kept in a local so the scroll listener below can read the first and last visible
        // positions from this same manager.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcList.setLayoutManager(manager);

        ArrayList<EvaluateDetailsMulti> list = new ArrayList<>();
        // The adapter is given this list while it is still empty; the list is filled below and
        // handed over again through setList.
        evaluateDetailsAdapter = new EvaluateDetailsAdapter(list);
        rcList.setAdapter(evaluateDetailsAdapter);


        // Inflated with no parent view, then added to the adapter as a footer.
        View v = View.inflate(this, R.layout.item_footer, null);
        evaluateDetailsAdapter.addFooterView(v);

        {
            // Eight entries are appended in order, one of item type 1 followed by seven of type 2,
            // filling list positions 0 to 7.
            EvaluateDetailsMulti multi = new EvaluateDetailsMulti();
            multi.setUrl("http://vfx.mtime.cn/Video/2019/03/09/mp4/190309153658147087.mp4");
            multi.setItemType(1);
            list.add(multi);
        }
        {
            EvaluateDetailsMulti multi = new EvaluateDetailsMulti();
            multi.setUrl("https://img.zcool.cn/community/0148fc5e27a173a8012165184aad81.jpg");
            multi.setItemType(2);
            list.add(multi);
        }
        {
            EvaluateDetailsMulti multi = new EvaluateDetailsMulti();
            multi.setUrl("https://img.zcool.cn/community/01b8ac5e27a173a80120a895be4d85.jpg");
            multi.setItemType(2);
            list.add(multi);
        }
        {
            EvaluateDetailsMulti multi = new EvaluateDetailsMulti();
            multi.setUrl("https://img.zcool.cn/community/01b8ac5e27a173a80120a895be4d85.jpg");
            multi.setItemType(2);
            list.add(multi);
        }
        {
            EvaluateDetailsMulti multi = new EvaluateDetailsMulti();
            multi.setUrl("https://img.zcool.cn/community/01b8ac5e27a173a80120a895be4d85.jpg");
            multi.setItemType(2);
            list.add(multi);
        }
        {
            // The object built here is set up but never added; the list gets the entry at index 2
            // instead, so positions 2 and 5 hold the same instance and a change to one shows in
            // both.
            EvaluateDetailsMulti multi = new EvaluateDetailsMulti();
            multi.setUrl("https://img.zcool.cn/community/01b8ac5e27a173a80120a895be4d85.jpg");
            multi.setItemType(2);
            // the third entry is added again; this item is not used
            list.add(list.get(2));
        }
        {
            EvaluateDetailsMulti multi = new EvaluateDetailsMulti();
            multi.setUrl("https://img.zcool.cn/community/01b8ac5e27a173a80120a895be4d85.jpg");
            multi.setItemType(2);
            list.add(multi);
        }
        {
            EvaluateDetailsMulti multi = new EvaluateDetailsMulti();
            multi.setUrl("https://img.zcool.cn/community/01b8ac5e27a173a80120a895be4d85.jpg");
            multi.setItemType(2);
            list.add(multi);
        }
        // Hands the filled list to the adapter once all eight entries are in place.
        evaluateDetailsAdapter.setList(list);


        rcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Adapter positions from the layout manager, compared below against the player's
                // current play position.
                int firstItemPosition = manager.findFirstVisibleItemPosition();
                int lastItemPosition = manager.findLastVisibleItemPosition();


                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(EvaluateDetailsAdapter.TAG)
                            && (position < firstItemPosition || position > lastItemPosition)) {
                        //全屏时不处理
                        if (GSYVideoManager.isFullState(EvaluateDetailsActivity.this)) {
                            // In full screen the video stays on show even when its row is
                            // off-screen, so playback is kept.
                            return;
                        }

                        // Reached only when a video is playing, its tag matches the adapter's TAG
                        // and its position lies outside the visible range; for example, playing at
                        // 0 with rows 3 to 6 visible gives 0 < 3, so playback is released here.
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds all rows so the row that was playing is drawn again after its
                        // player has been released.
                        evaluateDetailsAdapter.notifyDataSetChanged();
                    }
                }


            }
        });


    }

    @Override
    protected int getLayout() {
        // The binding looks up the title, image, content, button, list and back icon ids in this
        // layout and fails on any that are missing.
        return R.layout.activity_evaluate_details;
    }

    @Override
    protected EvaluateDetailsPresenter createPresenter() {
        return new EvaluateDetailsPresenter(this);
    }

    /**
     * This callback and the others down to onLoadInitData are left empty, so presenter calls to
     * them change nothing on screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }


    /**
     * Taps reach here through the listeners set in the view binding, which drop quick repeat taps;
     * both ids finish the screen.
     */
    @OnClick({R.id.iv_back_toolbar, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.btn_go:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left full-screen playback, which
        // consumes this back press so the screen stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player while the screen is not in front; onResume below restarts it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video of the shared player so none keeps playing after the screen is
        // gone.
        GSYVideoManager.releaseAllVideos();
    }
}
