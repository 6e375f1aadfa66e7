/*
 * Binds a sales-return details activity to its layout. The constructor looks up each view by id
 * through the Finder and stores it in a field of the target. Seven views get a
 * DebouncingOnClickListener, and all seven forward to the same target.onViewClicked, so that
 * method must tell clicks apart by the view passed in. unbind reverses all of this: it nulls every
 * field, detaches the seven listeners and clears target, which makes a second unbind fail.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.lihang.ShadowLayout;

/**
 * The type parameter lets the same binding fill the fields of any subclass of the activity, since
 * every assignment goes through target's declared fields.
 */
public class SalesReturnDetailsActivity_ViewBinding<T extends SalesReturnDetailsActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind, so a null here means the bindings
     * are already cleared.
     */
    protected T target;

    /**
     * Each of these seven fields holds one clickable view, kept only so unbind can remove its
     * listener later; the icon, copy button, negotiation layout, three buttons and toolbar back
     * icon each get one.
     */
    private View view2131296804;

    private View view2131296496;

    private View view2131297533;

    private View view2131296481;

    private View view2131296482;

    private View view2131296483;

    private View view2131296801;

    /**
     * source is whatever the Finder searches for ids; each findRequired call throws if the id is
     * absent, and the quoted text names the field in that error.
     */
    public SalesReturnDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
        // One local is reused for every clickable view, because each needs both a field and a
        // listener from the same lookup.
        View view;
        // The lookup and the cast are split so the uncast view can be kept for the listener while
        // the cast result fills the typed field.
        view = finder.findRequiredView(source, R.id.iv_deliver, "field 'ivDeliver' and method 'onViewClicked'");
        target.ivDeliver = finder.castView(view, R.id.iv_deliver, "field 'ivDeliver'", ImageView.class);
        // Keeping this reference is what lets unbind detach the listener; without it the listener
        // would stay attached after the target is cleared.
        view2131296804 = view;
        // The debouncing listener drops a click that follows another too quickly, so double taps
        // do not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the tapped view, so onViewClicked must branch on its id, since the same
                // method serves every clickable view here.
                target.onViewClicked(v);
            }
        });
        target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAttribute = finder.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
        target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rcRefund = finder.findRequiredViewAsType(source, R.id.rc_refund, "field 'rcRefund'", RecyclerView.class);
        target.tvPostsaleType = finder.findRequiredViewAsType(source, R.id.tv_postsaleType, "field 'tvPostsaleType'", TextView.class);
        target.slMoney = finder.findRequiredViewAsType(source, R.id.sl_money, "field 'slMoney'", ShadowLayout.class);
        target.slCause = finder.findRequiredViewAsType(source, R.id.sl_cause, "field 'slCause'", ShadowLayout.class);
        // The copy button follows the same steps: it is looked up, cast into btnCopy, kept for
        // unbind and wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
        target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.slAddress = finder.findRequiredViewAsType(source, R.id.sl_address, "field 'slAddress'", ShadowLayout.class);
        target.slAddress2 = finder.findRequiredViewAsType(source, R.id.sl_address_2, "field 'slAddress2'", ShadowLayout.class);
        target.slInfo = finder.findRequiredViewAsType(source, R.id.sl_info, "field 'slInfo'", ShadowLayout.class);
        // A ShadowLayout is made clickable here, unlike the other ShadowLayout fields, which are
        // only stored.
        view = finder.findRequiredView(source, R.id.sl_negotiation, "field 'slNegotiation' and method 'onViewClicked'");
        target.slNegotiation = finder.castView(view, R.id.sl_negotiation, "field 'slNegotiation'", ShadowLayout.class);
        view2131297533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBtn1 = finder.findRequiredViewAsType(source, R.id.ll_btn1, "field 'llBtn1'", LinearLayout.class);
        // btn1, btn2 and btn3 each get their own stored view and listener, but all three end in
        // the same onViewClicked call.
        view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
        target.btn2 = finder.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClicked'");
        target.btn3 = finder.castView(view, R.id.btn_3, "field 'btn3'", Button.class);
        view2131296483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rest of the views are plain lookups with no listener, so unbind only nulls their
        // fields.
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvFreight = finder.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvApplyReason = finder.findRequiredViewAsType(source, R.id.tv_applyReason, "field 'tvApplyReason'", TextView.class);
        target.tvActualDrawbackAmount = finder.findRequiredViewAsType(source, R.id.tv_actualDrawbackAmount, "field 'tvActualDrawbackAmount'", TextView.class);
        target.tvApplyTime = finder.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
        target.tvPostsaleNo = finder.findRequiredViewAsType(source, R.id.tv_postsaleNo, "field 'tvPostsaleNo'", TextView.class);
        target.tvApplyDesc = finder.findRequiredViewAsType(source, R.id.tv_applyDesc, "field 'tvApplyDesc'", TextView.class);
        target.tvPostsaleStatusDetail = finder.findRequiredViewAsType(source, R.id.tv_postsaleStatusDetail, "field 'tvPostsaleStatusDetail'", TextView.class);
        target.sl1 = finder.findRequiredViewAsType(source, R.id.sl_1, "field 'sl1'", ShadowLayout.class);
        target.slPostsaleFlowList = finder.findRequiredViewAsType(source, R.id.sl_postsaleFlowList, "field 'slPostsaleFlowList'", ShadowLayout.class);
        target.tvPostsaleStatusDetail2 = finder.findRequiredViewAsType(source, R.id.tv_postsaleStatusDetail2, "field 'tvPostsaleStatusDetail2'", TextView.class);
        target.tvPostsaleType2 = finder.findRequiredViewAsType(source, R.id.tv_postsaleType2, "field 'tvPostsaleType2'", TextView.class);
        target.sl2 = finder.findRequiredViewAsType(source, R.id.sl_2, "field 'sl2'", ShadowLayout.class);
        target.tvAuditFailReason = finder.findRequiredViewAsType(source, R.id.tv_auditFailReason, "field 'tvAuditFailReason'", TextView.class);
        target.tvDeliverInvalidTime = finder.findRequiredViewAsType(source, R.id.tv_deliverInvalidTime, "field 'tvDeliverInvalidTime'", TextView.class);
        target.tvReceiverName = finder.findRequiredViewAsType(source, R.id.tv_receiverName, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverAddress = finder.findRequiredViewAsType(source, R.id.tv_receiverAddress, "field 'tvReceiverAddress'", TextView.class);
        target.tvReceiverName2 = finder.findRequiredViewAsType(source, R.id.tv_receiverName2, "field 'tvReceiverName2'", TextView.class);
        target.tvReceiverAddress2 = finder.findRequiredViewAsType(source, R.id.tv_receiverAddress2, "field 'tvReceiverAddress2'", TextView.class);
        target.tvDeliverCompany = finder.findRequiredViewAsType(source, R.id.tv_deliverCompany, "field 'tvDeliverCompany'", TextView.class);
        target.tvDeliverNo = finder.findRequiredViewAsType(source, R.id.tv_deliverNo, "field 'tvDeliverNo'", TextView.class);
        target.tvGoodsStatus = finder.findRequiredViewAsType(source, R.id.tv_goodsStatus, "field 'tvGoodsStatus'", TextView.class);
        // The toolbar back icon is bound only for its click: it has no field on the target, so
        // unbind detaches its listener but nulls no field for it.
        view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
        view2131296801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once per binding; it returns the target's fields to null and drops
     * every listener this constructor attached.
     */
    @Override
    public void unbind() {
        // A local copy keeps the checks and clearing below on one reference, even though the field
        // itself is nulled at the end.
        T target = this.target;
        // A second call finds target already null and throws, which catches a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any use of a bound field on the target gets a NullPointerException rather
        // than a view from a layout that is gone.
        target.rcList = null;
        target.mTvTitle = null;
        target.ivDeliver = null;
        target.ivPhoto = null;
        target.tvContent = null;
        target.tvAttribute = null;
        target.tvCount = null;
        target.rcRefund = null;
        target.tvPostsaleType = null;
        target.slMoney = null;
        target.slCause = null;
        target.btnCopy = null;
        target.slAddress = null;
        target.slAddress2 = null;
        target.slInfo = null;
        target.slNegotiation = null;
        target.llBtn1 = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.tvMoney = null;
        target.tvFreight = null;
        target.tvApplyReason = null;
        target.tvActualDrawbackAmount = null;
        target.tvApplyTime = null;
        target.tvPostsaleNo = null;
        target.tvApplyDesc = null;
        target.tvPostsaleStatusDetail = null;
        target.sl1 = null;
        target.slPostsaleFlowList = null;
        target.tvPostsaleStatusDetail2 = null;
        target.tvPostsaleType2 = null;
        target.sl2 = null;
        target.tvAuditFailReason = null;
        target.tvDeliverInvalidTime = null;
        target.tvReceiverName = null;
        target.tvReceiverAddress = null;
        target.tvReceiverName2 = null;
        target.tvReceiverAddress2 = null;
        target.tvDeliverCompany = null;
        target.tvDeliverNo = null;
        target.tvGoodsStatus = null;

        // Each anonymous listener holds the target, so clearing the listener breaks the link from
        // the view back to the activity; the field is then nulled so this binding holds no view.
        view2131296804.setOnClickListener(null);
        view2131296804 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131297533.setOnClickListener(null);
        view2131297533 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296801.setOnClickListener(null);
        view2131296801 = null;

        // Cleared last, because the checks above and the field clearing both read target.
        this.target = null;
    }
}
