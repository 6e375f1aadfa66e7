/*
 * Renders a list of user missions in a RecyclerView. Each row shows an optional section title, up
 * to two reward labels, the mission name and a status button. onCreateViewHolder inflates a row,
 * and the ViewHolder caches its views. onBindViewHolder fills those views from the list given to
 * the constructor, which the adapter holds by reference. Tapping the button reports the mission id
 * through the TaskListener, so the listener must be set before a row in RECEIVE state is tapped.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.custom.MediumBoldTextView;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter  extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list. getItemCount and binding
     * read that list directly, so the caller's later changes show once RecyclerView is notified.
     */
    private List<MyTaskBean.DataBean.UserMissionDetailsBean> list_date = new ArrayList<>();
    public TaskListener taskListener;
    public interface  TaskListener{
        /**
         * Called with the user mission id of the tapped row, only when that row's status is
         * RECEIVE.
         */
        void onCompat(long taskId);
    }

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public TaskListAdapter(Context context,List<MyTaskBean.DataBean.UserMissionDetailsBean> list_date){
        this.context=context;
        this.list_date=list_date;
    }
    @NonNull
    @Override
    public TaskListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.task_list_item,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Title rows show the mission type name. Other rows use GONE, so the title takes no space.
        // The text is set in both cases.
        if (list_date.get(position).isIstitle()){
            holder.mTVTaskTitle.setVisibility(View.VISIBLE);
        }else {
            holder.mTVTaskTitle.setVisibility(View.GONE);
        }
        holder.mTVTaskTitle.setText(list_date.get(position).getMissionTypeName());
        // The reward layout depends on the award count. One award goes to the coin slot if its
        // code is FINANCE_GOLD_COIN, otherwise to the ex slot. Two awards fill the coin slot from
        // the first and the ex slot from the second. Any other count hides both slots. Each label
        // is unit, a plus sign, then number, so unit "x" with number 5 gives "x+5". Every branch
        // sets all four views, because recycled rows keep their earlier visibility.
        if (list_date.get(position).getOpenMissionAwards().size()==1){
                if (list_date.get(position).getOpenMissionAwards().get(0).getAwardCode().equals("FINANCE_GOLD_COIN")){
                    holder.mIVmoney.setVisibility(View.VISIBLE);
                    holder.mTVSuccessMoeney.setVisibility(View.VISIBLE);
                    holder.mIVex.setVisibility(View.GONE);
                    holder.mTVex.setVisibility(View.GONE);
                    holder.mTVSuccessMoeney.setText(list_date.get(position).getOpenMissionAwards().get(0).getAwardUnit()+"+"+ list_date.get(position).getOpenMissionAwards().get(0).getAwardNum());

                }else {
                    holder.mIVmoney.setVisibility(View.GONE);
                    holder.mTVSuccessMoeney.setVisibility(View.GONE);
                    holder.mIVex.setVisibility(View.VISIBLE);
                    holder.mTVex.setVisibility(View.VISIBLE);
                    holder.mTVex.setText(list_date.get(position).getOpenMissionAwards().get(0).getAwardUnit()+"+"+ list_date.get(position).getOpenMissionAwards().get(0).getAwardNum());

                }
        }else if (list_date.get(position).getOpenMissionAwards().size()==2){
            holder.mIVmoney.setVisibility(View.VISIBLE);
            holder.mTVSuccessMoeney.setVisibility(View.VISIBLE);
            holder.mTVSuccessMoeney.setText(list_date.get(position).getOpenMissionAwards().get(0).getAwardUnit()+"+"+ list_date.get(position).getOpenMissionAwards().get(0).getAwardNum());
            holder.mIVex.setVisibility(View.VISIBLE);
            holder.mTVex.setVisibility(View.VISIBLE);
            holder.mTVex.setText(list_date.get(position).getOpenMissionAwards().get(1).getAwardUnit()+"+"+ list_date.get(position).getOpenMissionAwards().get(1).getAwardNum());
        }else {
            holder.mIVmoney.setVisibility(View.GONE);
            holder.mTVSuccessMoeney.setVisibility(View.GONE);
            holder.mIVex.setVisibility(View.GONE);
            holder.mTVex.setVisibility(View.GONE);
        }
        holder.mTVTaskName.setText(list_date.get(position).getMissionName());
        // A status other than these three leaves the background the recycled view had from its
        // last bind.
        switch (list_date.get(position).getMissionStatus()){
            case "RECEIVE":
                holder.mBtnSure.setBackgroundResource(R.drawable.task_finish_ling);
                break;
            case "UNDERWAY":
                holder.mBtnSure.setBackgroundResource(R.drawable.task_no_finish);

                break;
            case  "COMPLETE":
                holder.mBtnSure.setBackgroundResource(R.drawable.task_yi_finish);

                break;

        }
        // Each bind attaches a new listener that captures the bind-time position. Only RECEIVE
        // rows call back, so taps on UNDERWAY or COMPLETE rows do nothing.
        holder.mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list_date.get(position).getMissionStatus().equals("RECEIVE")){
                    taskListener.onCompat(list_date.get(position).getUserMissionId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_date.size();
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse the references instead
     * of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private  ImageView mIVmoney;
        private  ImageView mIVex;
        private  TextView mTVSuccessMoeney;
        private  TextView mTVex;
        private  TextView mTVTaskName;
        private  Button mBtnSure;
        private  MediumBoldTextView mTVTaskTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIVmoney=itemView.findViewById(R.id.mIVmoney);
            mIVex=itemView.findViewById(R.id.mIVex);
            mTVTaskName = itemView.findViewById(R.id.mTVTaskName);
            mTVSuccessMoeney = itemView.findViewById(R.id.mTVSuccessMoeney);
            mTVex = itemView.findViewById(R.id.mTVex);
            mBtnSure = itemView.findViewById(R.id.mBtnSure);
            mTVTaskTitle = itemView.findViewById(R.id.mTVTaskTitle);
        }
    }

}
