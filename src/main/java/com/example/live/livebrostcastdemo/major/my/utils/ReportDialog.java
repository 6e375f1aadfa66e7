/*
 * Runs a two-step report flow as bottom sheets: a first sheet with report and cancel buttons,
 * then, only if report was pressed, a second sheet from the same layout that lists reasons. Each
 * sheet records the user's choice in a public int field and acts on it in its dismiss listener.
 * The first listener opens the reason list, and the second shows a success message when a reason
 * other than cancel was picked.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.ListTestbean;
import com.example.live.livebrostcastdemo.utils.dialog.DisplayDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 举报弹窗
 */
public class ReportDialog {
    /**
     * 0 = untouched, 1 = cancelled, 2 = report chosen; read when the first dialog is dismissed.
     * Each flag is reset when its dialog is shown, so values do not carry over to later dialogs.
     */
    public int flag = 0;
    /**
     * Same scheme for the reason list: 0 untouched, 1 cancel picked, 2 a reason picked.
     */
    public int flagList = 0;

    public void ShowReport(Context context) {
        flag = 0;
        // Reasons shown in this order; the last entry is treated as cancel purely by matching its
        // text.
        String[] str = {"涉政", "国家安全", "侮辱人格", "传播色情", "其他", "取消"};
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentBackgroundResource(context.getResources().getColor(R.color.transparent))

                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Dismissal opens the reason list only when report was chosen in this dialog.
                        if (flag == 2) {
                            ReportList(context, str);
                        }

                    }
                })
                .setContentHolder(new ViewHolder(R.layout.layout_report))
                .create();
        // Dismissing without a button, for example by tapping outside, leaves flag at 0, so the
        // reason list does not open.
        dialog.show();


        Button mBtnreport = (Button) dialog.findViewById(R.id.mBtn_report);
        Button mBtncancel = (Button) dialog.findViewById(R.id.mBtn_cancel);
        mBtnreport.setOnClickListener(view -> {
            dialog.dismiss();
            flag = 2;
        });

        mBtncancel.setOnClickListener(view -> {
            dialog.dismiss();
            flag = 1;
        });


    }

    /**
     * Builds one bean per string, keeping the array's order, so list positions match the array
     * indices.
     */
    public void ReportList(Context context, String[] str) {
        flagList = 0;
        DisplayDialog displayDialog = new DisplayDialog(context);

        List<ListTestbean> reportBeanList = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            ListTestbean mReprotBean = new ListTestbean();
            mReprotBean.setName(str[i]);
            reportBeanList.add(mReprotBean);

        }

        // Reuses the first sheet's layout, hiding its button panel and showing its list panel
        // instead.
        DialogPlus report = DialogPlus.newDialog(context)
                .setContentBackgroundResource(context.getResources().getColor(R.color.transparent))

                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        if (flagList == 2) {
                            displayDialog.showMessage("举报成功", 1);
                        }
                    }
                })
                .setContentHolder(new ViewHolder(R.layout.layout_report))
                .create();
        report.show();
        LinearLayout mLLReport = (LinearLayout) report.findViewById(R.id.mLLReport);
        mLLReport
                .setVisibility(View.GONE);

        LinearLayout mLLReportList = (LinearLayout) report.findViewById(R.id.mLLReportList);
        mLLReportList
                .setVisibility(View.VISIBLE);
        RecyclerView mRVReportList = (RecyclerView) report.findViewById(R.id.mRVReportList);
        mRVReportList.setLayoutManager(new LinearLayoutManager(context));
        ReoprtAdapter reoprtAdapter = new ReoprtAdapter(R.layout.list_report_item, reportBeanList);
        mRVReportList.setAdapter(reoprtAdapter);
        reoprtAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String s = reportBeanList.get(position).getName();
                // Matching is by text: "取消" yields 1 and no message, while any other entry, such
                // as "侮辱人格" at position 2, yields 2 and the success message on dismissal.
                if (s.equals("取消")) {
                    report.dismiss();
                    flagList = 1;
                } else {
                    flagList = 2;
                    report
                            .dismiss();
                }

            }
        });
    }

    /**
     * Binds each reason name into the view with id mBtn_report in the item layout.
     */
    class ReoprtAdapter extends BaseQuickAdapter<ListTestbean, BaseViewHolder> {
        public ReoprtAdapter(int layoutResId, @Nullable List<ListTestbean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, ListTestbean item) {
            helper.setText(R.id.mBtn_report, item.getName());
        }
    }

}
