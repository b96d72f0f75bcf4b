/*
 * Binds a MyPageManagerFragment to the views inside a given root view and routes their clicks back
 * to it. The constructor looks up each required view by resource id and casts it to the type the
 * fragment's field declares. It then stores the view in that field. For each clickable view, it
 * also installs a debouncing listener that calls target.onViewClicked and keeps the view in a
 * private field of this class. A later call to unbind nulls every fragment field, detaches every
 * listener installed here and drops this object's own references. unbind can run only once.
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
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

/**
 * Implementing Unbinder lets the caller keep this object as a plain handle and call unbind when
 * the fragment's views go away, without knowing which fields exist.
 */
public class MyPageManagerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is set in the constructor and cleared first thing in
   * unbind, so a null value here also marks this binding as already unbound.
   */
  private MyPageManagerFragment target;

  /**
   * Each view field of this kind holds one view that received a click listener, 23 in all. unbind
   * uses them to detach the listeners after the fragment's own fields have been nulled.
   */
  private View view2131298069;

  private View view2131296993;

  private View view2131298050;

  private View view2131298049;

  private View view2131298701;

  private View view2131298705;

  private View view2131296892;

  private View view2131296898;

  private View view2131296893;

  private View view2131296891;

  private View view2131296897;

  private View view2131296986;

  private View view2131296894;

  private View view2131296895;

  private View view2131296896;

  private View view2131297277;

  private View view2131297235;

  private View view2131297233;

  private View view2131297219;

  private View view2131297204;

  private View view2131298909;

  private View view2131298629;

  private View view2131298090;

  /**
   * The fields are filled in the order written below. A missing view makes the Utils lookup fail
   * with an error that quotes the description string, instead of leaving a field null. If that
   * happens partway through, the fields bound before the failure stay set.
   */
  public MyPageManagerFragment_ViewBinding(final MyPageManagerFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view, because each such view is needed
    // three times: for the fragment field, for the private view field and for setOnClickListener.
    View view;
    // Clickable views are looked up and cast in two separate steps, so the uncast View is still at
    // hand for the listener. castView fails with the given description if the layout holds a
    // different view class than the field expects.
    view = Utils.findRequiredView(source, R.id.rlSetting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rlSetting, "field 'rlSetting'", RelativeLayout.class);
    // The view is saved here because unbind nulls target.rlSetting before it removes listeners, so
    // it could not reach the view through the fragment anymore.
    view2131298069 = view;
    // ButterKnife's DebouncingOnClickListener runs doClick only while its gate is open, and it
    // reopens the gate by posting to the view. The gate is shared across these listeners, so a
    // second tap on any bound view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onViewClicked with the clicked
        // view, so the fragment has to tell the sources apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // get no listener, which is why no private view field is kept for them.
    target.mDotImage = Utils.findRequiredViewAsType(source, R.id.common_head_right_dot, "field 'mDotImage'", ImageView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", RelativeLayout.class);
    target.rlHeaer = Utils.findRequiredViewAsType(source, R.id.rlHeaer, "field 'rlHeaer'", RelativeLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.ivVIPIcon = Utils.findRequiredViewAsType(source, R.id.ivVIPIcon, "field 'ivVIPIcon'", ImageView.class);
    target.rlPortrait = Utils.findRequiredViewAsType(source, R.id.rlPortrait, "field 'rlPortrait'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.ivVIP = Utils.findRequiredViewAsType(source, R.id.ivVIP, "field 'ivVIP'", ImageView.class);
    target.tvMyselectNumber = Utils.findRequiredViewAsType(source, R.id.tvMyselectNumber, "field 'tvMyselectNumber'", TextView.class);
    // This is the same three-step pattern as rlSetting: cast into the field, save the view for
    // unbind, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rlMyselect, "field 'rlMyselect' and method 'onViewClicked'");
    target.rlMyselect = Utils.castView(view, R.id.rlMyselect, "field 'rlMyselect'", RelativeLayout.class);
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMoney is bound for display only, while the enclosing-looking rlMoney below is the one
    // given a click listener.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMoney, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rlMoney, "field 'rlMoney'", RelativeLayout.class);
    view2131298049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUserinfo = Utils.findRequiredViewAsType(source, R.id.rlUserinfo, "field 'rlUserinfo'", RelativeLayout.class);
    target.tvVIPTips = Utils.findRequiredViewAsType(source, R.id.tvVIPTips, "field 'tvVIPTips'", TextView.class);
    target.tvExpireTips = Utils.findRequiredViewAsType(source, R.id.tvExpireTips, "field 'tvExpireTips'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tvRenew, "field 'tvRenew'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tvInviteTitle, "field 'tvInviteTitle'", TextView.class);
    // tvInviteContent and tvInvites are both TextViews that receive click listeners, so taps on
    // either text go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvInviteContent, "field 'tvInviteContent' and method 'onViewClicked'");
    target.tvInviteContent = Utils.castView(view, R.id.tvInviteContent, "field 'tvInviteContent'", TextView.class);
    view2131298701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvites, "field 'tvInvites' and method 'onViewClicked'");
    target.tvInvites = Utils.castView(view, R.id.tvInvites, "field 'tvInvites'", TextView.class);
    view2131298705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rlInvite, "field 'rlInvite'", RelativeLayout.class);
    // The resource id is itb_award, but the description names the field itbAward, so error
    // messages refer to the Java field rather than the layout id.
    view = Utils.findRequiredView(source, R.id.itb_award, "field 'itbAward' and method 'onViewClicked'");
    target.itbAward = Utils.castView(view, R.id.itb_award, "field 'itbAward'", InfoImageToolBar.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_material, "field 'itbMaterial' and method 'onViewClicked'");
    target.itbMaterial = Utils.castView(view, R.id.itb_material, "field 'itbMaterial'", InfoImageToolBar.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_counselor, "field 'itbCounselor' and method 'onViewClicked'");
    target.itbCounselor = Utils.castView(view, R.id.itb_counselor, "field 'itbCounselor'", InfoImageToolBar.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_address, "field 'itbAddress' and method 'onViewClicked'");
    target.itbAddress = Utils.castView(view, R.id.itb_address, "field 'itbAddress'", InfoImageToolBar.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_help, "field 'itbHelp' and method 'onViewClicked'");
    target.itbHelp = Utils.castView(view, R.id.itb_help, "field 'itbHelp'", InfoImageToolBar.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivInvite is cast to SimpleDraweeView, the Fresco image view, and it is still clickable
    // because it is a View like the others.
    view = Utils.findRequiredView(source, R.id.ivInvite, "field 'ivInvite' and method 'onViewClicked'");
    target.ivInvite = Utils.castView(view, R.id.ivInvite, "field 'ivInvite'", SimpleDraweeView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_discount, "field 'itbDiscount' and method 'onViewClicked'");
    target.itbDiscount = Utils.castView(view, R.id.itb_discount, "field 'itbDiscount'", InfoImageToolBar.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_giftcard, "field 'itbGiftcard' and method 'onViewClicked'");
    target.itbGiftcard = Utils.castView(view, R.id.itb_giftcard, "field 'itbGiftcard'", InfoImageToolBar.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itb_gold, "field 'itbGold' and method 'onViewClicked'");
    target.itbGold = Utils.castView(view, R.id.itb_gold, "field 'itbGold'", InfoImageToolBar.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner pager and its indicator layout are only bound here, with no listeners attached.
    // Any paging or click behaviour for them has to be set up by the fragment.
    target.vpInviteBanner = Utils.findRequiredViewAsType(source, R.id.vp_invite_banner, "field 'vpInviteBanner'", AutoScrollViewPager.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
    target.tvVIPRank = Utils.findRequiredViewAsType(source, R.id.tvVIPRank, "field 'tvVIPRank'", TextView.class);
    target.tvMemberSSelector = Utils.findRequiredViewAsType(source, R.id.tv_member_s_selector, "field 'tvMemberSSelector'", TextView.class);
    target.rlNoSelectorCardBottom = Utils.findRequiredViewAsType(source, R.id.rl_no_selector_card_bottom, "field 'rlNoSelectorCardBottom'", RelativeLayout.class);
    target.llVipCardMoney = Utils.findRequiredViewAsType(source, R.id.ll_vip_card_money, "field 'llVipCardMoney'", LinearLayout.class);
    target.rlVipAuth = Utils.findRequiredViewAsType(source, R.id.rl_vip_auth, "field 'rlVipAuth'", RelativeLayout.class);
    target.llVipAuthIcon = Utils.findRequiredViewAsType(source, R.id.ll_vip_auth_icon, "field 'llVipAuthIcon'", LinearLayout.class);
    target.rlInviteBanner = Utils.findRequiredViewAsType(source, R.id.rl_invite_banner, "field 'rlInviteBanner'", RelativeLayout.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
    // ll_pay, llSend, llReceive, llEvaluate and llAftersale are five LinearLayouts, each
    // forwarding clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSend, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.llSend, "field 'llSend'", LinearLayout.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReceive, "field 'llReceive' and method 'onViewClicked'");
    target.llReceive = Utils.castView(view, R.id.llReceive, "field 'llReceive'", LinearLayout.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEvaluate, "field 'llEvaluate' and method 'onViewClicked'");
    target.llEvaluate = Utils.castView(view, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAftersale, "field 'llAftersale' and method 'onViewClicked'");
    target.llAftersale = Utils.castView(view, R.id.llAftersale, "field 'llAftersale'", LinearLayout.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llOptionBar is bound without a listener. Only the individual layouts above it in this list
    // receive clicks.
    target.llOptionBar = Utils.findRequiredViewAsType(source, R.id.llOptionBar, "field 'llOptionBar'", LinearLayout.class);
    // tv_fill_invite_code follows the same pattern, with its description naming the camel-case
    // field tvFillInviteCode.
    view = Utils.findRequiredView(source, R.id.tv_fill_invite_code, "field 'tvFillInviteCode' and method 'onViewClicked'");
    target.tvFillInviteCode = Utils.castView(view, R.id.tv_fill_invite_code, "field 'tvFillInviteCode'", TextView.class);
    view2131298909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllOrder, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable binding. Any listener added in this constructor needs a matching
    // private view field and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_call_serive, "field 'rlCallSerive' and method 'onViewClicked'");
    target.rlCallSerive = Utils.castView(view, R.id.rl_call_serive, "field 'rlCallSerive'", RelativeLayout.class);
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, so the owner must call it exactly once, after binding and
   * before reusing or discarding the fragment's views.
   */
  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the rest of the method can
    // still null its fields.
    MyPageManagerFragment target = this.target;
    // A null target means unbind already ran. The IllegalStateException reports that to the caller
    // instead of letting later lines fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so this binding stops referencing the fragment
    // even though the remaining steps still use the local copy.
    this.target = null;

    // All 53 fields assigned in the constructor are nulled here. This lets the old views be
    // collected while the fragment object lives on. Fragment code that reads these fields
    // afterwards gets null.
    target.rlSetting = null;
    target.ivMessage = null;
    target.mDotImage = null;
    target.flMessage = null;
    target.rlHeaer = null;
    target.ivPortrait = null;
    target.ivVIPIcon = null;
    target.rlPortrait = null;
    target.tvNickName = null;
    target.tvID = null;
    target.ivVIP = null;
    target.tvMyselectNumber = null;
    target.rlMyselect = null;
    target.tvMoney = null;
    target.rlMoney = null;
    target.rlUserinfo = null;
    target.tvVIPTips = null;
    target.tvExpireTips = null;
    target.tvDate = null;
    target.tvRenew = null;
    target.textView3 = null;
    target.tvInviteTitle = null;
    target.tvInviteContent = null;
    target.tvInvites = null;
    target.rlInvite = null;
    target.itbAward = null;
    target.itbMaterial = null;
    target.itbCounselor = null;
    target.itbAddress = null;
    target.itbHelp = null;
    target.ivInvite = null;
    target.itbDiscount = null;
    target.itbGiftcard = null;
    target.itbGold = null;
    target.vpInviteBanner = null;
    target.bannerIndicator = null;
    target.tvVIPRank = null;
    target.tvMemberSSelector = null;
    target.rlNoSelectorCardBottom = null;
    target.llVipCardMoney = null;
    target.rlVipAuth = null;
    target.llVipAuthIcon = null;
    target.rlInviteBanner = null;
    target.ivUp = null;
    target.llPay = null;
    target.llSend = null;
    target.llReceive = null;
    target.llEvaluate = null;
    target.llAftersale = null;
    target.llOptionBar = null;
    target.tvFillInviteCode = null;
    target.tvAllOrder = null;
    target.rlCallSerive = null;

    // Each anonymous listener captures target, so detaching it through the saved view removes the
    // last link from the view back to the fragment. The saved view is used because the fragment
    // field was nulled above.
    view2131298069.setOnClickListener(null);
    // The saved view reference is dropped right after its listener is removed, so this object no
    // longer keeps the view reachable either.
    view2131298069 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131298049.setOnClickListener(null);
    view2131298049 = null;
    view2131298701.setOnClickListener(null);
    view2131298701 = null;
    view2131298705.setOnClickListener(null);
    view2131298705 = null;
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
    // ivInvite's listener is removed the same way as the toolbar items around it, in the same
    // order the constructor attached them.
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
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
    view2131298909.setOnClickListener(null);
    view2131298909 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    // This is the final pair, matching rl_call_serive. It leaves all 23 saved view fields null and
    // every installed listener detached.
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
  }
}
