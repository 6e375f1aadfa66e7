/*
 * Lists the user's tasks in a RecyclerView and lets the user claim rewards. initView requests the
 * tasks. onTask flattens the groups into one list, marks the first task of each group as a title
 * row, and installs a new adapter whose claim callback sends the task id to the presenter.
 * onReceiveAward then requests the tasks again, so each claim rebuilds the list.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.ListTestbean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.major.adapter.TaskListAdapter;
import com.example.live.livebrostcastdemo.major.contract.MyTaskContract;
import com.example.live.livebrostcastdemo.major.my.presenter.MyTaskPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTaskActivity extends BaseActivity<MyTaskPresenter> implements MyTaskContract.View {


    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mLinearFansEmpty)
    LinearLayout mLinearFansEmpty;
    @BindView(R.id.mRVTask)
    RecyclerView mRVTask;
    private List<ListTestbean> listTestbeans = new ArrayList<>();
    private TaskListAdapter taskListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_task;
    }

    @Override
    protected MyTaskPresenter createPresenter() {
        return new MyTaskPresenter(this);
    }

    @OnClick({ R.id.iv_back_toolbar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        mPresenter.getMyTask();
        mTv_title_toolbar.setText("任务中心");
        mRVTask.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * 获取任务信息回调
     * @param bean
     */
    @Override
    public void onTask(MyTaskBean bean){
        // Holds the task rows from every non-empty group, in server order.
        List<MyTaskBean.DataBean.UserMissionDetailsBean> LLL = new ArrayList<>();
        try {
            if (bean.getData() != null && bean.getData().size() > 0) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Groups whose detail list is null or empty are skipped, so they get no title
                    // row and add nothing.
                    if (bean.getData().get(i).getUserMissionDetails() == null
                            || bean.getData().get(i).getUserMissionDetails().isEmpty()) {
                        continue;
                    }

                    // Example: groups with 2, 0 and 1 tasks give three rows; rows 0 and 2 are
                    // flagged as titles and carry their group's type name.
                    bean.getData().get(i).getUserMissionDetails().get(0).setIstitle(true);
                    bean.getData().get(i).getUserMissionDetails().get(0).setMissionTypeName(bean.getData().get(i).getMissionTypeName());
                    LLL.addAll(bean.getData().get(i).getUserMissionDetails());
                }

            }
            if (LLL.isEmpty()) {
                // With no rows the empty view is shown, and the adapter below gets an empty
                // list.
                mRVTask.setVisibility(View.GONE);
                mLinearFansEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        // This runs after the try block whatever its outcome, so the previous adapter is replaced
        // even when the new list is empty.
        taskListAdapter = new TaskListAdapter(this, LLL);
        mRVTask.setAdapter(taskListAdapter);
        taskListAdapter.setTaskListener(new TaskListAdapter.TaskListener() {
            @Override
            public void onCompat(long UserMissionId) {
                // The id is sent as a string under the key userMissionId; the presenter reports
                // back through onReceiveAward.
                HashMap<String, String> map = new HashMap();
                map.put("userMissionId", UserMissionId + "");
                mPresenter.ReceiveAward(map);
            }
        });
    }

    /**
     * 领取任务奖励回调
     * @param bean
     */

    @Override
    public void onReceiveAward(MessageBean bean) {
        //重新获取任务
        mPresenter.getMyTask();
    }

    @Override
    protected void onLoadInitData() {
    }

    @Override
    protected void onRefreshInitData() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String msg) {
    }
}
