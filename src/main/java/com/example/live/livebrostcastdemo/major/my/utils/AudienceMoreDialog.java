/*
 * Builds and shows the bottom-sheet dialogs of a live room: a two-tab viewer list, a gift record
 * list, a user profile card, a "more" menu and an estoppel confirmation dialog. The host creates
 * one instance with a Context, registers an onClickShowPerson callback, and then calls the show
 * methods; taps inside the dialogs go back to the host through that callback, carrying a user id.
 * setAudienceMoreList also stores the role value that setChooseMore reads later, and it assigns
 * the charm label that setCharm writes to. The profile card and both list sheets are kept in
 * fields so that closeDialog can dismiss them, and DismissEstoppelDialog does the same for the
 * estoppel dialog.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AnchordataBean;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;
import com.example.live.livebrostcastdemo.bean.RecordListBean;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AudienceMoreDialog {

    /**
     * Used for inflating layouts, reading resources, loading images with Glide and starting
     * PersonalinformationActivity from the profile card.
     */
    public Context context;

    /**
     * Each callback below is called without a null check, so setOnClickShowPerson must run before
     * any dialog that can fire one is shown or dismissed.
     */
    private onClickShowPerson lister;
    private DialogPlus dialogPlus;
    private Dialog dialogPersonal;
    private DialogPlus mDialogPlus_record;
    /**
     * Only assigned in setAudienceMoreList, so setCharm works only after that method has run at
     * least once.
     */
    public TextView mTVCharm;
    /**
     * Stored by setAudienceMoreList and read by setChooseMore. It stays 0 until the first call,
     * which hides the estoppel button.
     */
    private int mRol;
    /**
     * Kept in a field so that DismissEstoppelDialog can close it after the host has handled
     * onClickEstoppelMore.
     */
    private  Dialog mDialog_Estoppel;

    public interface onClickShowPerson {


        /**
         * Receives the tapped row's user id from either viewer list, or the sender id from the
         * record list.
         */
        void onShowPerson(int userid);

        /**
         * Fired by the confirm button of the estoppel dialog. That dialog stays open until
         * DismissEstoppelDialog is called.
         */
        void onClickEstoppelMore(int userid);

        /**
         * Fired from the profile card after closeDialog has run. The second argument is the
         * trimmed name as shown on the card.
         */
        void onClickaiteMore(int userid, String toString);

        /**
         * Fired only when the viewer list sheet is dismissed, whether by the user or through
         * closeDialog.
         */
        void onDismiss();
    }

    public AudienceMoreDialog(Context mContext) {
        this.context = mContext;
    }

    public void setOnClickShowPerson(onClickShowPerson lister) {
        this.lister = lister;
    }

    /**
     * Creates a new viewer sheet on every call and replaces the previous one in dialogPlus. Tab 0
     * shows mRVNoble and tab 1 shows mRVAudience, and both lists are filled from the same bean.
     * mRol is stored here for the "more" menu that setChooseMore opens later.
     */
    public void setAudienceMoreList(AudienceLiveListBean audienceLiveListBean, int mRol) {
        this.mRol = mRol;
        dialogPlus = DialogPlus.newDialog(context)
                .setContentBackgroundResource(context.getResources().getColor(R.color.transparent)).setOverlayBackgroundResource(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Any dismissal of this sheet reaches the host, including one made by
                        // closeDialog.
                        lister.onDismiss();
                    }
                })
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.layout_audiencemore_list))
                .create();
        dialogPlus.show();
        LinearLayout mLLListBg = (LinearLayout) dialogPlus.findViewById(R.id.mLLListBg);
        RecyclerView mRVNoble = (RecyclerView) dialogPlus.findViewById(R.id.mRVNoble);
        RecyclerView mRVAudience = (RecyclerView) dialogPlus.findViewById(R.id.mRVAudience);
        TabLayout tabLayout = (TabLayout) dialogPlus.findViewById(R.id.mTablayout);
        mTVCharm = (TextView) dialogPlus.findViewById(R.id.mTVCharm);
        // The tab is selected before the listener is attached, so no callback runs here. The
        // starting visibility of the two lists and the starting background therefore come from the
        // layout.
        tabLayout.getTabAt(1).select();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Tab 选中之后的回调
                switch (tab.getPosition()) {
                    case 0: {
                        mRVAudience.setVisibility(View.GONE);
                        mRVNoble.setVisibility(View.VISIBLE);
                        mLLListBg.setBackground(context.getResources().getDrawable(R.drawable.noblelist_img_bg));
                        break;
                    }
                    case 1: {
                        mRVNoble.setVisibility(View.GONE);
                        mRVAudience.setVisibility(View.VISIBLE);
                        mLLListBg.setBackground(context.getResources().getDrawable(R.drawable.person_linearlayout_border_ten));
                        break;
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //Tab 选中之后，再点击的回调

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //Tab 从选中到不选中的回调

            }
        });


        mRVNoble.setLayoutManager(new LinearLayoutManager(context));
        // Both adapters use the same row layout. The noble adapter only changes the text colours
        // when it binds a row.
        NobleAudienceListAdapter adapter = new NobleAudienceListAdapter(R.layout.layout_audience_livelist_item, audienceLiveListBean.getData().getNobilityAudienceDetailResponses());
        View mview = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        ImageView mIVempty = (ImageView) mview.findViewById(R.id.mIVempty);
        // The noble list's empty view hides its image, while the regular list's empty view,
        // inflated below, keeps it.
        mIVempty.setVisibility(View.GONE);
        LinearLayout mLinearFansEmpty = (LinearLayout) mview.findViewById(R.id.mLinearFansEmpty);
        adapter.setEmptyView(mview);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the same list that was passed to the adapter, so the row
                // and the user id match as long as that list is not changed.
                lister.onShowPerson(audienceLiveListBean.getData().getNobilityAudienceDetailResponses().get(position).getUserId());
            }
        });
        mRVNoble.setAdapter(adapter);

        mRVAudience.setLayoutManager(new LinearLayoutManager(context));
        AudienceListAdapter audienceListAdapter = new AudienceListAdapter(R.layout.layout_audience_livelist_item, audienceLiveListBean.getData().getAudienceDetailResponses());
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        audienceListAdapter.setEmptyView(view);
        audienceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same lookup as for the noble list, but it uses the regular viewer list.
                lister.onShowPerson(audienceLiveListBean.getData().getAudienceDetailResponses().get(position).getUserId());
            }
        });
        mRVAudience.setAdapter(audienceListAdapter);
    }

    /**
     * Appends the caller's string unchanged. For example, a charm of "520" displays as
     * "本场总计魅力:520".
     */
    public void setCharm(String charm) {

        mTVCharm.setText("本场总计魅力:" + charm);
    }


    /**
     * Builds a new record sheet on each call. Unlike the viewer sheet, it has no dismiss listener,
     * so closing it never calls onDismiss.
     */
    public void showRecordList(RecordListBean recordListBean) {
        mDialogPlus_record = DialogPlus.newDialog(context)
                .setContentBackgroundResource(context.getResources().getColor(R.color.transparent)).setOverlayBackgroundResource(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.record_list_dialog))
                .create();
        RecyclerView mRVRecordList = (RecyclerView) mDialogPlus_record.findViewById(R.id.mRVRecordList);

        mRVRecordList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives getData() directly, so click positions index the same list.
        RecordListAdapter recordListAdapter = new RecordListAdapter(R.layout.record_list_item, recordListBean.getData());
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        recordListAdapter.setEmptyView(emptyView);
        mRVRecordList.setAdapter(recordListAdapter);
        recordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reports the gift sender's id, not the id of the row owner.
                lister.onShowPerson(recordListBean.getData().get(position).getSendUserId());
            }
        });
        mDialogPlus_record.show();
    }


    /**
     * Fills a bottom profile card from the bean and wires its buttons. Each call replaces
     * dialogPersonal, and the instance stored last is the one closeDialog dismisses.
     */
    public void showPersonal(AnchordataBean anchordataBean) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_peosonal_broad, null, false);
        dialogPersonal = new Dialog(context, R.style.dialog_transparent);
        dialogPersonal.setCancelable(true);
        dialogPersonal.setCanceledOnTouchOutside(true);
        dialogPersonal.setContentView(inflate);
        Window win = dialogPersonal.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The width fills the screen, and the height is fixed by converting 350 dp with
        // Utils.dip2px instead of wrapping the content.
        lp.height = Utils.dip2px(context, 350.0F);
        win.setWindowAnimations(R.style.DialogBottomAnimation);
        win.setAttributes(lp);

        TextView mTextName = (TextView) dialogPersonal.findViewById(R.id.mTextName);
        TextView mTextId = (TextView) dialogPersonal.findViewById(R.id.mTextId);
        TextView mTextCity = (TextView) dialogPersonal.findViewById(R.id.mTextCity);
        TextView mTextFollow = (TextView) dialogPersonal.findViewById(R.id.mTextfollow);
        TextView mTextFans = (TextView) dialogPersonal.findViewById(R.id.mTextFans);
        TextView mTextmain = (TextView) dialogPersonal.findViewById(R.id.mTextmain);
        TextView mTVaite = (TextView) dialogPersonal.findViewById(R.id.mTVaite);
        TextView mTextAffow = (TextView) dialogPersonal.findViewById(R.id.mTextAffow);
        ImageView mImg_person = (ImageView) dialogPersonal.findViewById(R.id.mImg_person);
        ImageView mIVMorePerson = (ImageView) dialogPersonal.findViewById(R.id.mIVMorePerson);
        ImageView mIM_bg = (ImageView) dialogPersonal.findViewById(R.id.mIM_bg);
        ImageView mIVnNoble = (ImageView) dialogPersonal.findViewById(R.id.mIVnNoble);
        RelativeLayout mRLGrade = (RelativeLayout) dialogPersonal.findViewById(R.id.mRLGrade);
        ImageView mIVLevel = (ImageView) dialogPersonal.findViewById(R.id.mIVLevel);
        TextView mTVLevel = (TextView) dialogPersonal.findViewById(R.id.mTVLevel);
        ImageView mIVsex = (ImageView) dialogPersonal.findViewById(R.id.mIVsex);
        RelativeLayout mRlNoNoble = (RelativeLayout) dialogPersonal.findViewById(R.id.mRlNoNoble);
        // The int level is joined with "" so that the string form is shown. For example, 12
        // becomes "12", whereas setText(int) would treat the number as a string resource id.
        mTVLevel.setText(anchordataBean.getData().getUserRegimeDetail().getUserMemberDetail().getLevel() + "");
        Glide.with(context).load(anchordataBean.getData().getUserRegimeDetail().getUserMemberDetail().getLevelIcon()).into(mIVLevel);

        // The starting label comes from the bean's fan flag. The click handler below also reads
        // this label's text.
        if (anchordataBean.getData().isIsFans()) {
            mTextAffow.setText("已关注");
        } else {
            mTextAffow.setText("关注");
        }
        // Any gender value other than "男" gets the woman icon.
        if (anchordataBean.getData().getGender().equals("男")) {
            Glide.with(context).load(R.drawable.sex_man).into(mIVsex);
        } else {
            Glide.with(context).load(R.drawable.sex_woman).into(mIVsex);
        }

        // Shows the medal and hides mRlNoNoble for noble users, and does the reverse otherwise.
        if (anchordataBean.getData().getUserRegimeDetail().getUserNobilityDetail().isNobility()) {
            mIVnNoble.setVisibility(View.VISIBLE);
            Glide.with(context).load(anchordataBean.getData().getUserRegimeDetail().getUserNobilityDetail().getMedalIcon()).into(mIVnNoble);
            mRlNoNoble.setVisibility(View.GONE);
        } else {
            mIVnNoble.setVisibility(View.GONE);
            mRlNoNoble.setVisibility(View.VISIBLE);
        }

        // This check runs after the nobility check and sets mRlNoNoble again, so the card alone
        // decides its final visibility. For example, a noble user with an empty card still ends up
        // with mRlNoNoble visible.
        if (!anchordataBean.getData().getUserRegimeDetail().getUserNobilityDetail().getUserCard().equals("")) {
            mIM_bg.setVisibility(View.VISIBLE);
            Glide.with(context).load(anchordataBean.getData().getUserRegimeDetail().getUserNobilityDetail().getUserCard()).into(mIM_bg);
            mRlNoNoble.setVisibility(View.GONE);
        } else {
            mIM_bg.setVisibility(View.GONE);
            mRlNoNoble.setVisibility(View.VISIBLE);
        }
        // Shows a placeholder while loading and an error image on failure, and crops the avatar to
        // a circle.
        Glide.with(context).load(anchordataBean.getData().getAvatarUrl()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImg_person);
        mTextName.setText(anchordataBean.getData().getUsername());
        // A binding id of 123456 displays as "ID:123456".
        mTextId.setText("ID:" + anchordataBean.getData().getBindingQingquId());
        mTextCity.setText(anchordataBean.getData().getPlace());
        mTextFollow.setText("关注：" + anchordataBean.getData().getAttentionCount());
        mTextFans.setText("粉丝：" + anchordataBean.getData().getFansCount());
        // The dialog is shown after every view is filled. The click listeners are attached
        // afterwards.
        dialogPersonal.show();
        dialogPersonal.findViewById(R.id.mIVMorePerson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the "more" menu for this card's user. The card stays open underneath it.
                setChooseMore(anchordataBean.getData().getUserId());
            }
        });
        mTextAffow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user who is not yet followed can be followed from here. The followed
                // label, set by the bean or by a successful follow, does nothing on click.
                if (!anchordataBean.getData().isIsFans() && !"已关注".equals(mTextAffow.getText().toString())) {
                    // The follow request reports back through the BaseView callbacks. The loading
                    // callbacks do nothing, so no progress is shown.
                    new AddFollowUtils(new BaseView() {
                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public void onError(String errorMessage) {
                            // The outcome arrives as a message string. Only "操作成功" switches the
                            // label to followed, and any other message leaves it unchanged.
                            if (errorMessage.equals("操作成功")) {
                                mTextAffow.setText("已关注");

                            }
                        }
                    }).Follow(anchordataBean.getData().getUserId(), true);
                }
            }
        });
        dialogPersonal.findViewById(R.id.mTVaite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the card and both list sheets before handing the user id and name to the
                // host.
                closeDialog();
                lister.onClickaiteMore(anchordataBean.getData().getUserId(), mTextName.getText().toString().trim());
            }
        });
        dialogPersonal.findViewById(R.id.mTextmain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared static flag before launching the profile activity. The user id
                // travels in the "mUserid" extra, and the card stays open.
                Constants.ISBROADPERSONAL = true;
                Intent intent = new Intent(context, PersonalinformationActivity.class);
                intent.putExtra("mUserid", anchordataBean.getData().getUserId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * The menu dialog is a local variable and is not stored, so closeDialog cannot reach it; only
     * its own buttons or an outside tap close it. Each call opens a new menu.
     */
    public void setChooseMore(int userid) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_estoppel, null, false);
        Dialog dialog = new Dialog(context, R.style.dialog_transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setWindowAnimations(R.style.DialogBottomAnimation);
        win.setAttributes(lp);
        dialog.show();
        TextView mBtnEstoppel = (TextView) dialog.findViewById(R.id.mBtn_Estoppel);
        // The estoppel entry appears only when the role stored by setAudienceMoreList equals 1.
        if (mRol == 1) {
            mBtnEstoppel.setVisibility(View.VISIBLE);
        } else {
            mBtnEstoppel.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.mBtn_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report button only closes the menu.
                dialog.dismiss();

            }
        });
        dialog.findViewById(R.id.mBtn_Estoppel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the confirmation dialog on top of the menu. The menu stays open
                // underneath.
                setEstoppelDialog(userid);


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
     * Each dismissal is null-checked, so this can be called before any dialog has been shown. Only
     * the most recent instance of each stored dialog is reached.
     */
    public void closeDialog() {
        if (dialogPersonal != null) {
            dialogPersonal.dismiss();
        }
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }
        if (mDialogPlus_record != null) {
            mDialogPlus_record.dismiss();
        }
    }

    /**
     * Centred, wrap-content confirmation dialog. Each call replaces mDialog_Estoppel, so
     * DismissEstoppelDialog closes only the latest one.
     */
    public void setEstoppelDialog(int userid) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.estoppel_dialog, null, false);
        mDialog_Estoppel = new Dialog(context, R.style.dialog_transparent);
        mDialog_Estoppel.setCanceledOnTouchOutside(true);
        mDialog_Estoppel.setContentView(inflate);
        Window win = mDialog_Estoppel.getWindow();
        win.setGravity(Gravity.CENTER);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        mDialog_Estoppel.show();

        mDialog_Estoppel.findViewById(R.id.mBTCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_Estoppel.dismiss();
            }
        });


        // The confirm button only notifies the host and does not dismiss the dialog. The host
        // closes it with DismissEstoppelDialog.
        mDialog_Estoppel.findViewById(R.id.mBTSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lister.onClickEstoppelMore(userid);
            }
        });
    }

    /**
     * Safe to call when no estoppel dialog has been created yet, because the field is
     * null-checked.
     */
    public void DismissEstoppelDialog() {
        if (mDialog_Estoppel != null) {
            mDialog_Estoppel.dismiss();
        }
    }


    /**
     * Binds one regular viewer row: gender icon, noble medal and frame, member level, avatar,
     * nickname and consumption.
     */
    class AudienceListAdapter extends BaseQuickAdapter<AudienceLiveListBean.DataBean.AudienceDetailResponsesBean, BaseViewHolder> {

        public AudienceListAdapter(int layoutResId, @Nullable List<AudienceLiveListBean.DataBean.AudienceDetailResponsesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, AudienceLiveListBean.DataBean.AudienceDetailResponsesBean item) {
            ImageView mIVicon = helper.getView(R.id.mIVIcon);
            ImageView mIVsex = helper.getView(R.id.mIVsex);
            if (item.getGender().equals("男")) {
                Glide.with(getContext()).load(R.drawable.sex_man).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIVsex);
            } else {
                Glide.with(getContext()).load(R.drawable.sex_woman).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIVsex);
            }
            ImageView mIVnNoble = helper.getView(R.id.mIVnNoble);
            ImageView mIVHeadImg = helper.getView(R.id.mIVHeadImg);
            ImageView mIVLevel = helper.getView(R.id.mIVLevel);
            TextView mTVLevel = helper.getView(R.id.mTVLevel);
            // Both branches set the visibility because rows are recycled. Without the reset, a
            // noble user's medal and frame would stay visible on a later non-noble row.
            if (item.getUserRegimeDetail().getUserNobilityDetail().isNobility()) {
                Glide.with(getContext()).load(item.getUserRegimeDetail().getUserNobilityDetail().getMedalIcon()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).into(mIVnNoble);
                Glide.with(getContext()).load(item.getUserRegimeDetail().getUserNobilityDetail().getHeadFrame()).into(mIVHeadImg);
                mIVnNoble.setVisibility(View.VISIBLE);
                mIVHeadImg.setVisibility(View.VISIBLE);

            } else {
                mIVnNoble.setVisibility(View.GONE);
                mIVHeadImg.setVisibility(View.GONE);
            }
            Glide.with(getContext()).load(item.getUserRegimeDetail().getUserMemberDetail().getLevelIcon()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).into(mIVLevel);
            mTVLevel.setText(item.getUserRegimeDetail().getUserMemberDetail().getLevel() + "");
            Glide.with(getContext()).load(item.getAvatarUrl()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIVicon);
            // Joining with "" turns the values into text. A null nickname would display as "null".
            helper.setText(R.id.mTVname, item.getNickname() + "").setText(R.id.mTVmoney, item.getConsumption() + "");
        }
    }


    /**
     * Binds noble rows the same way as AudienceListAdapter, then recolours the name and the
     * amount.
     */
    class NobleAudienceListAdapter extends BaseQuickAdapter<AudienceLiveListBean.DataBean.NobilityAudienceDetailResponsesBean, BaseViewHolder> {

        public NobleAudienceListAdapter(int layoutResId, @Nullable List<AudienceLiveListBean.DataBean.NobilityAudienceDetailResponsesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, AudienceLiveListBean.DataBean.NobilityAudienceDetailResponsesBean item) {
            ImageView mIVicon = helper.getView(R.id.mIVIcon);
            ImageView mIVsex = helper.getView(R.id.mIVsex);
            if (item.getGender().equals("男")) {
                Glide.with(getContext()).load(R.drawable.sex_man).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIVsex);
            } else {
                Glide.with(getContext()).load(R.drawable.sex_woman).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIVsex);
            }
            RelativeLayout mRLGrade = helper.getView(R.id.mRLGrade);
            ImageView mIVnNoble = helper.getView(R.id.mIVnNoble);
            ImageView mIVHeadImg = helper.getView(R.id.mIVHeadImg);
            ImageView mIVLevel = helper.getView(R.id.mIVLevel);
            TextView mTVLevel = helper.getView(R.id.mTVLevel);
            if (item.getUserRegimeDetail().getUserNobilityDetail().isNobility()) {
                Glide.with(getContext()).load(item.getUserRegimeDetail().getUserNobilityDetail().getMedalIcon()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).into(mIVnNoble);
                Glide.with(getContext()).load(item.getUserRegimeDetail().getUserNobilityDetail().getHeadFrame()).into(mIVHeadImg);

                mIVnNoble.setVisibility(View.VISIBLE);
                mIVHeadImg.setVisibility(View.VISIBLE);
            } else {
                mIVnNoble.setVisibility(View.GONE);
                mIVHeadImg.setVisibility(View.GONE);
            }
            Glide.with(getContext()).load(item.getUserRegimeDetail().getUserMemberDetail().getLevelIcon()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).into(mIVLevel);
            mTVLevel.setText(item.getUserRegimeDetail().getUserMemberDetail().getLevel() + "");
            Glide.with(getContext()).load(item.getAvatarUrl()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIVicon);
            helper.setText(R.id.mTVname, item.getNickname() + "").setText(R.id.mTVmoney, item.getConsumption() + "");
            TextView mTVname = helper.getView(R.id.mTVname);
            TextView mTVmoney = helper.getView(R.id.mTVmoney);
            // The colours are set on every bind. This works only because this adapter never shows
            // regular rows.
            mTVmoney.setTextColor(getContext().getResources().getColor(R.color.white));
            mTVname.setTextColor(getContext().getResources().getColor(R.color.noble_name_color));
        }
    }


    /**
     * Binds one gift record row: a circular avatar, the sender's nickname and the gift summary.
     */
    class RecordListAdapter extends BaseQuickAdapter<RecordListBean.DataBean, BaseViewHolder> {

        public RecordListAdapter(int layoutResId, @Nullable List<RecordListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, RecordListBean.DataBean item) {
            ImageView mIVicon = helper.getView(R.id.mIVicon);

            Glide.with(getContext()).load(item.getAvatarUrl()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIVicon);
            // The gift text is the name, "X" and the count. For example, a gift name of "Rose"
            // with a count of 3 displays as "RoseX3".
            helper.setText(R.id.mTVName, item.getNickname()).setText(R.id.mTVGiftType, item.getGiftName() + "X" + item.getGiftNum());
        }
    }

}
