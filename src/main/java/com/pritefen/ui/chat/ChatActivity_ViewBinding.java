/*
 * Binds ChatActivity's view fields to views looked up by id under a root view, and later clears
 * those fields. The constructor fills each field once, and unbind nulls them and drops the
 * activity reference, so it can run only once per binding.
 */
package com.pritefen.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.ChatMerchandiseView;
import com.pritefen.view.LoadingView;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null value marks the bindings as already
     * cleared.
     */
    private ChatActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup requires its view to exist under source with the named type, so the binding
     * fails during construction instead of leaving a field null.
     */
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.mChatTimeText = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'mChatTimeText'", TextView.class);
        target.mChatHotText = Utils.findRequiredViewAsType(source, R.id.chat_hot_tv, "field 'mChatHotText'", TextView.class);
        target.mChatTimeLayout = Utils.findRequiredViewAsType(source, R.id.chat_time_layout, "field 'mChatTimeLayout'", RelativeLayout.class);
        target.mChatmerchndiseview = Utils.findRequiredViewAsType(source, R.id.chatmerchndiseview, "field 'mChatmerchndiseview'", ChatMerchandiseView.class);
        target.mChatHintLayout = Utils.findRequiredViewAsType(source, R.id.chat_hint_layout, "field 'mChatHintLayout'", RelativeLayout.class);
        target.mChatColoseLayout = Utils.findRequiredViewAsType(source, R.id.chat_colose_layout, "field 'mChatColoseLayout'", TextView.class);
        target.mMessageALlGoImage = Utils.findRequiredViewAsType(source, R.id.message_all_go, "field 'mMessageALlGoImage'", ImageView.class);
        target.mChatMaterialText = Utils.findRequiredViewAsType(source, R.id.chat_material_tv, "field 'mChatMaterialText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later unbind call hits the check above.
        this.target = null;

        target.mLoadingView = null;
        target.mChatTimeText = null;
        target.mChatHotText = null;
        target.mChatTimeLayout = null;
        target.mChatmerchndiseview = null;
        target.mChatHintLayout = null;
        target.mChatColoseLayout = null;
        target.mMessageALlGoImage = null;
        target.mChatMaterialText = null;
    }
}
