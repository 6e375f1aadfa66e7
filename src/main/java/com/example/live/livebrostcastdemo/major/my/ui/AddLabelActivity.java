/*
 * Shows a fixed set of label words as tappable tags and toggles each tag's selected state on tap.
 * initView turns every entry of mLabelName into an unselected ListTestbean in mRecordList, then
 * initlabel builds a TagAdapter over that list whose getView picks each tag's background from its
 * isSelect flag. A tap flips the flag on the list item at the tapped position and asks the adapter
 * to redraw, so the list is the only store of selection state and the views always follow it.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.ListTestbean;
import com.example.live.livebrostcastdemo.major.contract.AddLabelContract;
import com.example.live.livebrostcastdemo.major.my.presenter.AddLabelPresenter;
import com.example.live.livebrostcastdemo.utils.historySearch.FlowLayout;
import com.example.live.livebrostcastdemo.utils.historySearch.TagAdapter;
import com.example.live.livebrostcastdemo.utils.historySearch.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名标签的选择
 */
public class AddLabelActivity  extends BaseActivity<AddLabelPresenter> implements AddLabelContract.View{
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.tv_right_toolbar)
    TextView tv_right_toolbar;
    @BindView(R.id.mFl_AddLabel)
    TagFlowLayout mFl_AddLabel;

    /**
     * The order of these entries fixes each tag's position, and the click listener uses that
     * position as an index into mRecordList.
     */
    private String[] mLabelName={"可爱","活泼","天真","酷","清纯","御姐","萝莉","老年"};
    private TagAdapter mRecordsAdapter;
    /**
     * Shared by the adapter and the click listener; index i always holds the bean built from
     * mLabelName[i].
     */
    private List<ListTestbean> mRecordList=new ArrayList<>();
    @Override
    protected AddLabelPresenter createPresenter() {
        return new AddLabelPresenter(this);
    }

    @Override
    protected int getLayout() {
        return  R.layout.activity_add_label;
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void initView() {
        mTv_title_toolbar.setText("添加标签");
        tv_right_toolbar.setText("提交");
        tv_right_toolbar.setBackground(getResources().getDrawable(R.drawable.btn_yellow_d15_shape));
        tv_right_toolbar.setTextColor(getResources().getColor(R.color.text_black_color));
        tv_right_toolbar.setPadding(30,10,30,10);

        // Builds one unselected bean per label in array order, so the eight labels give eight
        // beans at indices 0 to 7.
        for (int i=0;i<mLabelName.length;i++){
            ListTestbean listTestbean=new ListTestbean();
            listTestbean.setName(mLabelName[i]);
            listTestbean.setSelect(false);
            mRecordList.add(listTestbean);
        }
        // Must come after the loop, since the adapter is built over mRecordList and shows whatever
        // it holds at that point.
        initlabel();
    }

    private void initlabel() {
        mRecordsAdapter = new TagAdapter<ListTestbean>(mRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, ListTestbean o) {
                // Inflated against the flow layout without attaching, so the flow layout adds the
                // view itself; the cast needs label_item's root to be a TextView.
                TextView tv = (TextView) LayoutInflater.from(AddLabelActivity.this).inflate(R.layout.label_item, mFl_AddLabel, false);
                // The background is chosen on every getView call, so redrawing after a tap is
                // enough to show the new state.
                if (o.isSelect){
                    tv.setBackground(getResources().getDrawable(R.drawable.label_broad_ture));
                }else{
                    tv.setBackground(getResources().getDrawable(R.drawable.label_broad_false));
                }
                tv.setText(o.getName());
                return tv;
            }
        };

        mFl_AddLabel.setAdapter(mRecordsAdapter);
        mFl_AddLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Flips the flag of the tapped item; for example tapping position 3 turns its
                // false into true, and a second tap turns it back to false.
                if (mRecordList.get(position).isSelect){
                    mRecordList.get(position).setSelect(false);
                }else {
                    mRecordList.get(position).setSelect(true);
                }
                // Makes the flow layout call getView again, so each tag's background matches its
                // flag.
                mRecordsAdapter.notifyDataChanged();
            }
        });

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


    /**
     * Only the back icon is handled here; finishing the activity discards any selection in
     * mRecordList.
     */
    @OnClick({R.id.iv_back_toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }
}
