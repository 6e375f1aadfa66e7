/*
 * Covers the task list and the level screen against the test backend. Claiming a finished task
 * adds its coins and experience to the user, and the screen shows the change by building a new
 * adapter; the test detects the reload by checking that the adapter instance has changed, because
 * item counts stay the same. Claiming an unfinished task, or a task that was already claimed,
 * changes nothing. The level screen shows the current experience and how much the next level
 * needs, taken from the user's growth record.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LevelAndTaskTest extends AppTestBase {

    private MyTaskActivity openTasks() {
        MyTaskActivity activity = open(MyTaskActivity.class);
        RecyclerView rows = activity.findViewById(R.id.mRVTask);
        // The adapter is set only after the task list arrives, so both the null check and a
        // non-empty count are needed before any row is read.
        waitUntil("tasks", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return activity;
    }

    private View row(MyTaskActivity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.mRVTask), position);
    }

    private String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject userTask(int missionId) {
        return backend.getStore().find("userTasks", "missionId", missionId);
    }

    private long user(String field) {
        return backend.getStore().userById(10001).get(field).getAsLong();
    }

    @Test
    public void claimAFinishedTasksReward() {
        loginAs("13800000001");
        MyTaskActivity activity = openTasks();
        View watch = row(activity, 1);
        assertEquals("观看直播10分钟", rowText(watch, R.id.mTVTaskName));
        View profile = row(activity, 3);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.mTVTaskTitle).getVisibility());
        assertEquals("新手任务", rowText(profile, R.id.mTVTaskTitle));
        assertEquals("完善个人资料", rowText(profile, R.id.mTVTaskName));
        // The reward texts shown here are the amounts the server adds on a claim: 1200 coins
        // become 1230 and 420 experience becomes 470.
        assertEquals("金币+30", rowText(profile, R.id.mTVSuccessMoeney));
        assertEquals("经验+50", rowText(profile, R.id.mTVex));

        RecyclerView.Adapter<?> before = ((RecyclerView) activity.findViewById(R.id.mRVTask)).getAdapter();
        profile.findViewById(R.id.mBtnSure).performClick();
        // Comparing adapter identity is the only sign of a reload, because the new list has the
        // same rows.
        waitUntil("list reloaded", () -> ((RecyclerView) activity.findViewById(R.id.mRVTask)).getAdapter() != before);
        assertEquals("COMPLETE", userTask(404).get("status").getAsString());
        assertEquals(1230, user("balanceGoldCoin"));
        assertEquals(470, backend.getStore().find("userGrowth", "userId", 10001).get("growValue").getAsLong());
    }

    @Test
    public void onlyFinishedTasksAreClaimedAndARewardCanRaiseTheLevel() {
        loginAs("13800000001");
        // Starting from 1990, the profile task's 50 experience gives 2040, enough to move the user
        // up a level.
        backend.getStore().find("userGrowth", "userId", 10001).addProperty("growValue", 1990);
        MyTaskActivity activity = openTasks();
        row(activity, 1).findViewById(R.id.mBtnSure).performClick();
        // A refused claim does not reload the list, so there is nothing to wait for beyond letting
        // pending work settle.
        settle();
        assertEquals("UNDERWAY", userTask(402).get("status").getAsString());
        assertEquals(1200, user("balanceGoldCoin"));

        RecyclerView.Adapter<?> before = ((RecyclerView) activity.findViewById(R.id.mRVTask)).getAdapter();
        row(activity, 3).findViewById(R.id.mBtnSure).performClick();
        waitUntil("list reloaded", () -> ((RecyclerView) activity.findViewById(R.id.mRVTask)).getAdapter() != before);
        // A second claim on the same row must not pay again, so the coins stay at 1230.
        row(activity, 3).findViewById(R.id.mBtnSure).performClick();
        settle();
        assertEquals(1230, user("balanceGoldCoin"));
        assertEquals(8, user("level"));

        MyGradeActivity grade = open(MyGradeActivity.class);
        waitUntil("level", () -> text(grade, R.id.mTVlevel).equals("Lv.8"));
        // With 2040 experience, the 3960 shown means the next level is reached at 6000.
        assertEquals("升级还需3960", text(grade, R.id.mTVPromote));
    }

    @Test
    public void myLevelAndWhatTheNextOneNeeds() {
        loginAs("13800000001");
        MyGradeActivity activity = open(MyGradeActivity.class);
        waitUntil("level", () -> text(activity, R.id.mTVlevel).equals("Lv.3"));
        // The text is the bar maximum minus the current experience: 2000 − 420 = 1580.
        assertEquals("升级还需1580", text(activity, R.id.mTVPromote));
        assertEquals("当前经验值420", text(activity, R.id.mTVCurrent));
        SeekBar bar = activity.findViewById(R.id.mPB);
        assertEquals(2000, bar.getMax());
        assertEquals(420, bar.getProgress());
    }

    @Test
    public void noTasksShowTheEmptyView() {
        loginAs("13800000001");
        // The store list is emptied in place, one element at a time, so the screen loads a task
        // list with no entries.
        while (backend.getStore().list("tasks").size() > 0) {
            backend.getStore().list("tasks").remove(0);
        }
        MyTaskActivity activity = open(MyTaskActivity.class);
        waitUntil("empty view", () -> activity.findViewById(R.id.mLinearFansEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.mRVTask).getVisibility());
    }
}
