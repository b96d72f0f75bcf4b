/*
 * Binds the fields of a MyPageManagerOperationFragment to the views under a given root and sends
 * taps on the clickable ones to the fragment's single onViewClicked method. The constructor looks
 * up each id in the source view and checks its type. It assigns the view to the matching fragment
 * field. For clickable views it also keeps its own reference and installs a debounced listener.
 * unbind undoes both steps: it nulls every fragment field, then removes and forgets each stored
 * listener view. Construction and unbind pair one to one, because a second unbind throws.
 */
package com.pritefen.ui.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.InfoImageToolBar;
import com.pritefen.view.RenewVIPBarView;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

public class MyPageManagerOperationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as proof that the bindings
     * were already cleared.
     */
    private MyPageManagerOperationFragment target;

    /**
     * Each of these fields keeps one view that got a click listener, so unbind can detach
     * listeners from exactly those views; views bound only as fields have no entry here.
     */
    private View view2131298069;
    private View view2131296993;
    private View view2131298050;
    private View view2131298049;
    private View view2131296892;
    private View view2131296898;
    private View view2131296893;
    private View view2131296891;
    private View view2131296897;
    private View view2131296894;
    private View view2131296895;
    private View view2131296896;
    private View view2131297277;
    private View view2131297235;
    private View view2131297233;
    private View view2131297219;
    private View view2131297204;
    private View view2131298629;
    private View view2131298090;

    /**
     * source is the root searched for every id, and the fragment's fields are written directly, so
     * they must be reachable from this package. A missing id or a wrong view type stops the
     * constructor with an exception naming the field, after the fields before it were already
     * assigned.
     */
    public MyPageManagerOperationFragment_ViewBinding(final MyPageManagerOperationFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view across its lookup, cast and listener
        // setup.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source; the
        // quoted description only feeds that error message.
        view = Utils.findRequiredView(source, R.id.rlSetting, "field 'rlSetting' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws if the layout declares
        // an incompatible type, so the field type and the layout must agree.
        target.rlSetting = Utils.castView(view, R.id.rlSetting, "field 'rlSetting'", RelativeLayout.class);
        view2131298069 = view;
        // The anonymous listener captures target, so this view keeps the fragment reachable until
        // unbind removes the listener. DebouncingOnClickListener ignores taps that arrive while an
        // earlier one is still pending, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards here with itself as v, so onViewClicked has to
                // tell the sources apart by the view it receives, for example by its id.
                target.onViewClicked(v);
            }
        });
        // Same pattern as rlSetting: cast, stored in its own field for later cleanup, then wired
        // to the shared handler.
        view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookups like this one find and cast in a single call and keep no extra reference,
        // because no listener needs removing later.
        target.mDotImage = Utils.findRequiredViewAsType(source, R.id.common_head_right_dot, "field 'mDotImage'", ImageView.class);
        // A layout without flMessage or rlHeaer makes construction fail here, even though neither
        // view gets a listener.
        target.flMessage = Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", RelativeLayout.class);
        target.rlHeaer = Utils.findRequiredViewAsType(source, R.id.rlHeaer, "field 'rlHeaer'", RelativeLayout.class);
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
        target.tvMyselectNumber = Utils.findRequiredViewAsType(source, R.id.tvMyselectNumber, "field 'tvMyselectNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlMyselect, "field 'rlMyselect' and method 'onViewClicked'");
        target.rlMyselect = Utils.castView(view, R.id.rlMyselect, "field 'rlMyselect'", LinearLayout.class);
        view2131298050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvMoney gets no listener; taps in this area reach onViewClicked only through views
        // registered below, such as rlMoney.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlMoney, "field 'rlMoney' and method 'onViewClicked'");
        target.rlMoney = Utils.castView(view, R.id.rlMoney, "field 'rlMoney'", LinearLayout.class);
        view2131298049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ids in this block use underscores while the fields use camel case; each mapping is
        // written out here, so renaming either side means changing this line too.
        view = Utils.findRequiredView(source, R.id.itb_award, "field 'itbAward' and method 'onViewClicked'");
        target.itbAward = Utils.castView(view, R.id.itb_award, "field 'itbAward'", InfoImageToolBar.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itb_material, "field 'itbMaterial' and method 'onViewClicked'");
        target.itbMaterial = Utils.castView(view, R.id.itb_material, "field 'itbMaterial'", InfoImageToolBar.class);
        view2131296898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itb_counselor, "field 'itbCounselor' and method 'onViewClicked'");
        target.itbCounselor = Utils.castView(view, R.id.itb_counselor, "field 'itbCounselor'", InfoImageToolBar.class);
        view2131296893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itb_address, "field 'itbAddress' and method 'onViewClicked'");
        target.itbAddress = Utils.castView(view, R.id.itb_address, "field 'itbAddress'", InfoImageToolBar.class);
        view2131296891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itb_help, "field 'itbHelp' and method 'onViewClicked'");
        target.itbHelp = Utils.castView(view, R.id.itb_help, "field 'itbHelp'", InfoImageToolBar.class);
        view2131296897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itb_discount, "field 'itbDiscount' and method 'onViewClicked'");
        target.itbDiscount = Utils.castView(view, R.id.itb_discount, "field 'itbDiscount'", InfoImageToolBar.class);
        view2131296894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itb_giftcard, "field 'itbGiftcard' and method 'onViewClicked'");
        target.itbGiftcard = Utils.castView(view, R.id.itb_giftcard, "field 'itbGiftcard'", InfoImageToolBar.class);
        view2131296895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itb_gold, "field 'itbGold' and method 'onViewClicked'");
        target.itbGold = Utils.castView(view, R.id.itb_gold, "field 'itbGold'", InfoImageToolBar.class);
        view2131296896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vpInviteBanner and the views after it up to ivUp are only bound, not clickable, so
        // unbind has no listener cleanup for them.
        target.vpInviteBanner = Utils.findRequiredViewAsType(source, R.id.vp_invite_banner, "field 'vpInviteBanner'", AutoScrollViewPager.class);
        target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
        target.llVipCardMoney = Utils.findRequiredViewAsType(source, R.id.ll_vip_card_money, "field 'llVipCardMoney'", LinearLayout.class);
        target.rlInviteBanner = Utils.findRequiredViewAsType(source, R.id.rl_invite_banner, "field 'rlInviteBanner'", RelativeLayout.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
        // The five entries starting here all share the single onViewClicked handler with the
        // toolbar entries above.
        view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        view2131297277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSend, "field 'llSend' and method 'onViewClicked'");
        target.llSend = Utils.castView(view, R.id.llSend, "field 'llSend'", LinearLayout.class);
        view2131297235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReceive, "field 'llReceive' and method 'onViewClicked'");
        target.llReceive = Utils.castView(view, R.id.llReceive, "field 'llReceive'", LinearLayout.class);
        view2131297233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llEvaluate, "field 'llEvaluate' and method 'onViewClicked'");
        target.llEvaluate = Utils.castView(view, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAftersale, "field 'llAftersale' and method 'onViewClicked'");
        target.llAftersale = Utils.castView(view, R.id.llAftersale, "field 'llAftersale'", LinearLayout.class);
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llOptionBar = Utils.findRequiredViewAsType(source, R.id.llOptionBar, "field 'llOptionBar'", LinearLayout.class);
        // tvAllOrder is a TextView but is registered for clicks like the layouts; any View can
        // carry the listener.
        view = Utils.findRequiredView(source, R.id.tvAllOrder, "field 'tvAllOrder' and method 'onViewClicked'");
        target.tvAllOrder = Utils.castView(view, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
        view2131298629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id is spelled rl_call_serive and the field rlCallSerive; both spellings must stay in
        // step with the layout.
        view = Utils.findRequiredView(source, R.id.rl_call_serive, "field 'rlCallSerive' and method 'onViewClicked'");
        target.rlCallSerive = Utils.castView(view, R.id.rl_call_serive, "field 'rlCallSerive'", RelativeLayout.class);
        view2131298090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field rlRenew is bound to the id rlRenewssd; the names differ, so search by the id
        // when tracing this view in layouts.
        target.rlRenew = Utils.findRequiredViewAsType(source, R.id.rlRenewssd, "field 'rlRenew'", RenewVIPBarView.class);
        target.tvRecommendMode = Utils.findRequiredViewAsType(source, R.id.tvRecommendMode, "field 'tvRecommendMode'", TextView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
        target.ivVIP = Utils.findRequiredViewAsType(source, R.id.ivVIP, "field 'ivVIP'", TextView.class);
        // itb_wallet is bound as an InfoImageToolBar but, unlike the other itb entries, gets no
        // listener here, so this class does not route its taps to onViewClicked.
        target.itb_wallet = Utils.findRequiredViewAsType(source, R.id.itb_wallet, "field 'itb_wallet'", InfoImageToolBar.class);
    }

    /**
     * Runs at most once per binding; afterwards the fragment's view fields are null, and any code
     * touching them must check first.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the field writes below still reach the
        // fragment.
        MyPageManagerOperationFragment target = this.target;
        // A second call finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its view hierarchy without keeping those
        // views reachable through it.
        target.rlSetting = null;
        target.ivMessage = null;
        target.mDotImage = null;
        target.flMessage = null;
        target.rlHeaer = null;
        target.ivPortrait = null;
        target.tvNickName = null;
        target.tvID = null;
        target.tvMyselectNumber = null;
        target.rlMyselect = null;
        target.tvMoney = null;
        target.rlMoney = null;
        target.itbAward = null;
        target.itbMaterial = null;
        target.itbCounselor = null;
        target.itbAddress = null;
        target.itbHelp = null;
        target.itbDiscount = null;
        target.itbGiftcard = null;
        target.itbGold = null;
        target.vpInviteBanner = null;
        target.bannerIndicator = null;
        target.llVipCardMoney = null;
        target.rlInviteBanner = null;
        target.ivUp = null;
        target.llPay = null;
        target.llSend = null;
        target.llReceive = null;
        target.llEvaluate = null;
        target.llAftersale = null;
        target.llOptionBar = null;
        target.tvAllOrder = null;
        target.rlCallSerive = null;
        target.rlRenew = null;
        target.tvRecommendMode = null;
        target.tvIdentity = null;
        target.ivVIP = null;
        target.itb_wallet = null;

        // Removing each listener breaks the view-to-fragment link held by the anonymous listener,
        // and the stored reference is dropped right after.
        view2131298069.setOnClickListener(null);
        view2131298069 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131298050.setOnClickListener(null);
        view2131298050 = null;
        view2131298049.setOnClickListener(null);
        view2131298049 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131296898.setOnClickListener(null);
        view2131296898 = null;
        view2131296893.setOnClickListener(null);
        view2131296893 = null;
        view2131296891.setOnClickListener(null);
        view2131296891 = null;
        view2131296897.setOnClickListener(null);
        view2131296897 = null;
        view2131296894.setOnClickListener(null);
        view2131296894 = null;
        view2131296895.setOnClickListener(null);
        view2131296895 = null;
        view2131296896.setOnClickListener(null);
        view2131296896 = null;
        view2131297277.setOnClickListener(null);
        view2131297277 = null;
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
        view2131297233.setOnClickListener(null);
        view2131297233 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
        view2131298629.setOnClickListener(null);
        view2131298629 = null;
        // Last listener view; after this the binding holds no references to views or to the
        // fragment.
        view2131298090.setOnClickListener(null);
        view2131298090 = null;
    }
}
