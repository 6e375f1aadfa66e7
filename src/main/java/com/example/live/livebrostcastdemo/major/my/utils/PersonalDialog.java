/*
 * Builds the bottom dialogs opened from a live room: a WebView sheet that loads a broadcast page
 * for an anchor id, a task list, a user profile card, and the more-actions and mute confirmation
 * dialogs chained from that card. Each dialog is inflated on the Context given to the constructor,
 * and actions the caller must handle (mute confirm, mention, task claim) go to the PersonalLister
 * set by onEstoppellistener. That listener is read when those buttons are pressed, so it has to be
 * set before the dialogs are shown. One AgentWeb is kept at a time in a field shared with the page
 * callbacks, while the task sheet and its adapter are built once and reused.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AnchordataBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.major.adapter.TaskListAdapter;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 */
public class PersonalDialog {
    /**
     * Used for every inflation, Glide load and the activity start in this class.
     */
    private Context context;
    /**
     * Current WebView sheet, replaced on each showWebViewDialog call; the dismiss listener
     * compares against it and onPageFinished re-shows it.
     */
    private DialogPlus dialogPlus;
    /**
     * Profile sheet, rebuilt on every showPersonal call.
     */
    private DialogPlus mDialogPlus;
    /**
     * Task sheet, created lazily on the first showTask call and reused afterwards.
     */
    private DialogPlus mDialogPlus_task;
    private PersonalLister lister;
    /**
     * Latest mute confirmation dialog, kept so DismissEstoppelDialog can close it from outside.
     */
    private Dialog mDialog_Estoppel;
    /**
     * At most one live AgentWeb; destroyed before a new one is built and when its sheet is
     * dismissed.
     */
    private AgentWeb mAgentWeb;
    /**
     * Role passed to showPersonal; setChooseMore shows the mute button only when it is 1.
     */
    private int mRol;
    /**
     * Backing list handed to the task adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<MyTaskBean.DataBean.UserMissionDetailsBean> list_task = new ArrayList<>();
    private TaskListAdapter taskListAdapter;

    public PersonalDialog(Context context) {
        this.context = context;
    }

    /**
     * 弹出WebView 浏览器
     */
    public void showWebViewDialog(int height, int mAnchorId, Activity activity) {
        // Tears down the previous page first, so a second call does not leave an earlier WebView
        // running behind the new sheet.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            mAgentWeb = null;
        }
        // height is used twice: as the sheet's content height and as the web container's layout
        // height below.
        dialogPlus = DialogPlus.newDialog(context)
                .setContentBackgroundResource(context.getResources().getColor(R.color.transparent))
                .setOverlayBackgroundResource(context.getResources().getColor(R.color.transparent))

                .setGravity(Gravity.BOTTOM)
                .setContentHeight(height)
                .setContentHolder(new ViewHolder(R.layout.dialog_webview_live_order))
                .setOnDismissListener(dialog -> {
                    // The identity check keeps a late dismiss of an older sheet from destroying
                    // the AgentWeb that belongs to the sheet created after it.
                    if (dialog == dialogPlus && mAgentWeb != null) {
                        mAgentWeb.getWebLifeCycle().onDestroy();
                        mAgentWeb = null;
                    }
                })
                .create();
        // The dialog is created but not yet shown here; AgentWeb attaches its WebView into this
        // container inside the dialog content.
        LinearLayout mLL_web = (LinearLayout) dialogPlus.findViewById(R.id.mLL_web);

        // The URL is Constants.BroadCastList with the anchor id appended as text, so an id of 42
        // loads that base string followed by "42".
        mAgentWeb = AgentWeb.with(activity)
                .setAgentWebParent(mLL_web, new LinearLayout.LayoutParams(-1, height))//传入AgentWeb 的父控件
                .useDefaultIndicator(0, 0)// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .createAgentWeb()
                .ready()
                .go(Constants.BroadCastList + mAnchorId);
        //        设置  WebViewLayout 透明
        mAgentWeb.getWebCreator().getWebParentLayout().setBackgroundColor(0);
        //        设置 WebView 软件绘制
        mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Colour 0 is fully transparent ARGB; it is applied to the container, AgentWeb's parent
        // layout and the WebView so none of them paints an opaque background.
        mLL_web.setBackgroundColor(0);
        mAgentWeb.getWebCreator().getWebView().setBackgroundColor(0);
        // Calls the page's appBackUrl function right after loading starts; the returned value is
        // ignored.
        mAgentWeb.getWebCreator().getWebView().evaluateJavascript("javascript:" + "appBackUrl()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //here you will get js method return value
                    }
                });
        // Shown immediately, while the page may still be loading.
        dialogPlus.show();
    }

    /**
     * 显示任务列表
     *
     * @param mMyTaskBean
     */
    public void showTask(MyTaskBean mMyTaskBean) {
        // Collects the flattened rows from all groups; it stays empty if parsing fails partway.
        List<MyTaskBean.DataBean.UserMissionDetailsBean> list_json = new ArrayList<>();
        // Built only once; later calls reuse the same sheet and the same views inside it.
        if (mDialogPlus_task == null) {
            mDialogPlus_task = DialogPlus.newDialog(context)
                    .setContentBackgroundResource(context.getResources().getColor(R.color.transparent))
                    .setOverlayBackgroundResource(context.getResources().getColor(R.color.transparent))
                    .setGravity(Gravity.BOTTOM)
                    .setContentHolder(new ViewHolder(R.layout.task_dialog_list))
                    .create();
        }

        mDialogPlus_task.show();
        RecyclerView mRVList = (RecyclerView) mDialogPlus_task.findViewById(R.id.mRVList);
        LinearLayout mLinearFansEmpty = (LinearLayout) mDialogPlus_task.findViewById(R.id.mLinearFansEmpty);

        mRVList.setLayoutManager(new LinearLayoutManager(context));
        mRVList.setFocusableInTouchMode(false);
        mRVList.setFocusable(false);


        // Flattens the groups into one list, marking the first row of each non-empty group as a
        // title that carries the group's type name. For example, groups A with 2 rows and B with 3
        // give 5 rows, with rows 0 and 2 marked as titles.
        try {
            if (mMyTaskBean.getData().size() > 0) {
                for (int i = 0; i < mMyTaskBean.getData().size(); i++) {
                    // A group with an empty detail list is skipped. A null getData() ends up in
                    // the catch below; visibility is then set from the rows collected.
                    if (mMyTaskBean.getData().get(i).getUserMissionDetails().isEmpty()) {
                        continue;
                    }
                    mMyTaskBean.getData().get(i).getUserMissionDetails().get(0).setIstitle(true);
                    mMyTaskBean.getData().get(i).getUserMissionDetails().get(0).setMissionTypeName(mMyTaskBean.getData().get(i).getMissionTypeName());
                    list_json.addAll(mMyTaskBean.getData().get(i).getUserMissionDetails());
                }
            } else {
                // The empty view is shown when the server returns zero groups.
                mRVList.setVisibility(View.GONE);
                mLinearFansEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        // Final visibility depends only on the rows collected and overrides the else branch above.
        // If every group had an empty list, the empty view is shown as well.
        mRVList.setVisibility(list_json.isEmpty() ? View.GONE : View.VISIBLE);
        mLinearFansEmpty.setVisibility(list_json.isEmpty() ? View.VISIBLE : View.GONE);


        // Refilled in place because the adapter was constructed with this same list instance.
        list_task.clear();
        list_task.addAll(list_json);
        // The adapter is attached to the RecyclerView only on the first call; later calls just
        // notify it of the new contents.
        if (taskListAdapter == null) {
            taskListAdapter = new TaskListAdapter(context, list_task);
            mRVList.setAdapter(taskListAdapter);
        } else {
            taskListAdapter.notifyDataSetChanged();
        }

        // The listener is replaced on every call and forwards the tapped task's id to
        // lister.onCompat.
        taskListAdapter.setTaskListener(new TaskListAdapter.TaskListener() {
            @Override
            public void onCompat(long TaskId) {
                lister.onCompat(TaskId);
            }
        });
    }

    /**
     * One client instance is shared by every AgentWeb this class builds.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Leaves loading decisions to the parent client.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }


        @Override
        public void onPageFinished(WebView view, String url) {


            super.onPageFinished(view, url);
            // This runs for every page that finishes, including later navigations inside the
            // WebView, and re-shows the current dialog while its WebView is alive.
            if (mAgentWeb != null && view == mAgentWeb.getWebCreator().getWebView()) {
                dialogPlus.show();
            }
        }


    };
    /**
     * Title and progress callbacks add no behaviour of their own.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }


    };

    /**
     * Builds a fresh profile sheet on each call, fills it from the bean and wires its buttons.
     * mRol is stored for the more-actions dialog opened from this sheet.
     */
    public void showPersonal(AnchordataBean mAnchordataBean, int mRol) {
        this.mRol = mRol;
        mDialogPlus = DialogPlus.newDialog(context)
                .setContentBackgroundResource(context.getResources().getColor(R.color.transparent))
                .setOverlayBackgroundResource(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.layout_peosonal_broad))
                .create();
        mDialogPlus.show();
        TextView mTextName = (TextView) mDialogPlus.findViewById(R.id.mTextName);
        TextView mTextId = (TextView) mDialogPlus.findViewById(R.id.mTextId);
        TextView mTextCity = (TextView) mDialogPlus.findViewById(R.id.mTextCity);
        TextView mTextfollow = (TextView) mDialogPlus.findViewById(R.id.mTextfollow);
        TextView mTextFans = (TextView) mDialogPlus.findViewById(R.id.mTextFans);
        TextView mTextmain = (TextView) mDialogPlus.findViewById(R.id.mTextmain);
        TextView mTVaite = (TextView) mDialogPlus.findViewById(R.id.mTVaite);
        ImageView mImg_person = (ImageView) mDialogPlus.findViewById(R.id.mImg_person);
        ImageView mIVMorePerson = (ImageView) mDialogPlus.findViewById(R.id.mIVMorePerson);
        ImageView mIMBg = (ImageView) mDialogPlus.findViewById(R.id.mIM_bg);
        ImageView mIVnNoble = (ImageView) mDialogPlus.findViewById(R.id.mIVnNoble);
        RelativeLayout mRLGrade = (RelativeLayout) mDialogPlus.findViewById(R.id.mRLGrade);
        ImageView mIVLevel = (ImageView) mDialogPlus.findViewById(R.id.mIVLevel);
        TextView mTVLevel = (TextView) mDialogPlus.findViewById(R.id.mTVLevel);
        ImageView mIVsex = (ImageView) mDialogPlus.findViewById(R.id.mIVsex);
        RelativeLayout mRlNoNoble = (RelativeLayout) mDialogPlus.findViewById(R.id.mRlNoNoble);
        TextView mTextAffow = (TextView) mDialogPlus.findViewById(R.id.mTextAffow);
        // Appending an empty string hands setText a CharSequence whatever type getLevel returns.
        mTVLevel.setText(mAnchordataBean.getData().getUserRegimeDetail().getUserMemberDetail().getLevel() + "");

        Glide.with(context).load(mAnchordataBean.getData().getUserRegimeDetail().getUserMemberDetail().getLevelIcon()).into(mIVLevel);
        // The medal icon is loaded here unconditionally; the nobility branch below loads it again
        // or hides the view.
        Glide.with(context).load(mAnchordataBean.getData().getUserRegimeDetail().getUserNobilityDetail().getMedalIcon()).into(mIVnNoble);
        // The label reflects the follow state at the moment the sheet opens.
        if (mAnchordataBean.getData().isIsFans()) {
            mTextAffow.setText("已关注");
        } else {
            mTextAffow.setText("关注");
        }


        // Gender must equal "男" exactly; any other value, including an empty string, shows the
        // female icon.
        if (mAnchordataBean.getData().getGender().equals("男")) {
            Glide.with(context).load(R.drawable.sex_man).into(mIVsex);
        } else {
            Glide.with(context).load(R.drawable.sex_woman).into(mIVsex);
        }

        // Both this branch and the user-card branch below set mRlNoNoble, and the later one wins.
        // For example, a noble user with an empty card string ends with mRlNoNoble visible.
        if (mAnchordataBean.getData().getUserRegimeDetail().getUserNobilityDetail().isNobility()) {
            mIVnNoble.setVisibility(View.VISIBLE);
            Glide.with(context).load(mAnchordataBean.getData().getUserRegimeDetail().getUserNobilityDetail().getMedalIcon()).into(mIVnNoble);
            mRlNoNoble.setVisibility(View.GONE);
        } else {
            mIVnNoble.setVisibility(View.GONE);
            mRlNoNoble.setVisibility(View.VISIBLE);
        }


        if (!mAnchordataBean.getData().getUserRegimeDetail().getUserNobilityDetail().getUserCard().equals("")) {
            mIMBg.setVisibility(View.VISIBLE);
            Glide.with(context).load(mAnchordataBean.getData().getUserRegimeDetail().getUserNobilityDetail().getUserCard()).into(mIMBg);
            mRlNoNoble.setVisibility(View.GONE);
        } else {
            mIMBg.setVisibility(View.GONE);
            mRlNoNoble.setVisibility(View.VISIBLE);
        }
        //配置requestOptions
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(mAnchordataBean.getData().getAvatarUrl())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(requestOptions).into(mImg_person);

        mTextName.setText(mAnchordataBean.getData().getUsername());
        mTextId.setText("ID:" + mAnchordataBean.getData().getBindingQingquId());
        mTextCity.setText(mAnchordataBean.getData().getPlace());
        mTextfollow.setText("关注  " + mAnchordataBean.getData().getAttentionCount());
        mTextFans.setText("粉丝  " + mAnchordataBean.getData().getFansCount());
        // Sets the global flag before starting the activity and passes the user id under the key
        // "mUserid".
        mTextmain.setOnClickListener(v -> {
            Constants.ISBROADPERSONAL = true;

            Intent intent = new Intent(context, PersonalinformationActivity.class);
            intent.putExtra("mUserid", mAnchordataBean.getData().getUserId());

            context.startActivity(intent);
        });
        // Closes the card, then passes the user id and the trimmed name as displayed.
        mTVaite.setOnClickListener(v -> {
            mDialogPlus.dismiss();
            lister.onClickaite(mAnchordataBean.getData().getUserId(), mTextName.getText().toString().trim());


        });
        // Opens the more-actions dialog on top of the card, which stays open.
        mIVMorePerson.setOnClickListener(view -> {

            setChooseMore();
        });
        mTextAffow.setOnClickListener(view -> {
            // A request is sent only when neither the bean nor the label says the user is
            // followed. The bean itself is not updated after success.
            if (!mAnchordataBean.getData().isIsFans() && !"已关注".equals(mTextAffow.getText().toString())) {
                // The result arrives through onError: the label switches to followed only when the
                // text equals "操作成功", and any other text leaves it unchanged.
                new AddFollowUtils(new BaseView() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onError(String response) {
                        if (response.equals("操作成功")) {
                            mTextAffow.setText("已关注");
                        }

                    }
                }).Follow(mAnchordataBean.getData().getUserId(), true);
            }


        });
    }

    //显示更多操作（举报、禁言）
    public void setChooseMore() {
        // A new dialog is created on each call and not stored, so nothing outside this method can
        // close it.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_select_estoppel, null, false);
        Dialog dialog = new Dialog(context, R.style.dialog_transparent);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Anchored to the bottom with no padding, full width, and the slide animation style.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setAttributes(layoutParams);
        dialog.show();

        TextView mBtn_Estoppel = dialog.findViewById(R.id.mBtn_Estoppel);
        // mRol comes from the most recent showPersonal call.
        if (mRol == 1) {
            mBtn_Estoppel.setVisibility(View.VISIBLE);
        } else {
            mBtn_Estoppel.setVisibility(View.GONE);
        }


        // Report only closes this dialog.
        dialog.findViewById(R.id.mBtn_report).setOnClickListener(v -> dialog.dismiss());
        // Mute opens the confirmation on top; this dialog stays open.
        dialog.findViewById(R.id.mBtn_Estoppel).setOnClickListener(v -> setEstoppelDialog());
        dialog.findViewById(R.id.mBtn_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    //显示禁言确认框
    public void setEstoppelDialog() {

        View layout = LayoutInflater.from(context).inflate(R.layout.estoppel_dialog, null, false);

        // Each call overwrites the field, so DismissEstoppelDialog closes only the latest
        // confirmation.
        mDialog_Estoppel = new Dialog(context, R.style.dialog_transparent);
        mDialog_Estoppel.setContentView(layout);
        mDialog_Estoppel.setCanceledOnTouchOutside(true);
        Window window = mDialog_Estoppel.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        mDialog_Estoppel.show();

        mDialog_Estoppel.findViewById(R.id.mBTCancel).setOnClickListener(v -> mDialog_Estoppel.dismiss());
        // Confirm does not close the dialog itself; the caller closes it later through
        // DismissEstoppelDialog.
        mDialog_Estoppel.findViewById(R.id.mBTSure).setOnClickListener(v -> lister.onClickEstoppel());
    }

    /**
     * 关闭禁言弹窗
     */
    public void DismissEstoppelDialog() {
        // Null until setEstoppelDialog has run at least once.
        if (mDialog_Estoppel != null) {
            mDialog_Estoppel.dismiss();
        }

    }

    public void onEstoppellistener(PersonalLister lister) {
        this.lister = lister;
    }

    /**
     * Callbacks for actions that need the host screen.
     */
    public interface PersonalLister {

        void onClickEstoppel();

        /**
         * Receives the user id and the name as shown on the card.
         */
        void onClickaite(int targetUserId, String name);

        /**
         * Receives the id reported by the task adapter's item.
         */
        void onCompat(long userMissionId);
    }
}
