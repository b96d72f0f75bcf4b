/*
 * Covers a page with one of several states, each built from a Prompt. A prepare method fills a
 * Prompt's fields, and the caller may adjust them. show() or showText() then resolves the image
 * and text resources, and apply() writes every child view and makes the cover visible. A Prompt
 * keeps its own state until shown. apply() also sets the cover's shared mBuyCardShown and
 * mPromptListener, which the single action click handler reads to pick a listener. Each apply()
 * rewrites all child views, so a later prompt fully replaces an earlier one.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

/**
 * Page state cover: a spinner while loading, or a prompt (image, text, hint and an action button)
 * for an empty page or a failed load. A prompt is prepared first and shown with Prompt.show();
 * until then, and after hide(), the cover is gone.
 */
public class LoadingView extends FrameLayout {

    private ProgressBar mProgress;
    private ImageView mImage;
    private TextView mText;
    private TextView mSmallText;
    private TextView mAction;
    private TextView mHelp;
    private OnClickListener mActionListener;
    private OnClickListener mBuyCardListener;
    private OnClickListener mPromptListener;
    private boolean mBuyCardShown;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(false);
        // hidden until a prompt is shown, unless the layout says otherwise
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "visibility") == null) {
            setVisibility(GONE);
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgress = new ProgressBar(context);
        box.addView(mProgress);
        mImage = new ImageView(context);
        box.addView(mImage);
        mText = newText(context, 15, Color.parseColor("#666666"));
        box.addView(mText);
        mSmallText = newText(context, 12, Color.parseColor("#999999"));
        box.addView(mSmallText);
        mAction = newText(context, 14, Color.parseColor("#991F5C"));
        mAction.setBackgroundResource(R.drawable.view_action_bg);
        int padding = YHDXUtils.dip2px(10);
        mAction.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        box.addView(mAction);
        mHelp = newText(context, 12, Color.parseColor("#999999"));
        box.addView(mHelp);
        // Picks one listener per tap, in this order: the buy-card listener while a buy-card prompt
        // is shown, then the listener the shown prompt brought, then the general one from
        // setActionOnClickListener. A buy-card prompt with no buy-card listener does nothing, even
        // if a general listener is set.
        mAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuyCardShown) {
                    if (mBuyCardListener != null) {
                        mBuyCardListener.onClick(v);
                    }
                } else if (mPromptListener != null) {
                    mPromptListener.onClick(v);
                } else if (mActionListener != null) {
                    mActionListener.onClick(v);
                }
            }
        });
    }

    private TextView newText(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each text line sits 10dp below the view above it.
        params.topMargin = YHDXUtils.dip2px(10);
        view.setLayoutParams(params);
        return view;
    }

    public Prompt prepareLoading() {
        Prompt prompt = new Prompt();
        // A loading prompt has no text or image, so apply() hides all of them and shows only the
        // spinner.
        prompt.loading = true;
        return prompt;
    }

    /**
     * The action reads common_refresh_btn_text, which is how the screens recognise a retry tap.
     */
    public Prompt prepareIOErrPrompt() {
        Prompt prompt = new Prompt();
        prompt.text = "网络不给力，请稍后重试";
        prompt.smallText = "请检查网络设置";
        prompt.action = getContext().getString(R.string.common_refresh_btn_text);
        return prompt;
    }

    public Prompt prepareEmptyPrompt() {
        Prompt prompt = new Prompt();
        prompt.text = "暂无数据";
        return prompt;
    }

    /**
     * show() reads the pair as image and text; showText() reads it as text and text colour.
     */
    public Prompt prepareEmptyPrompt(int first, int second) {
        Prompt prompt = new Prompt();
        prompt.first = first;
        prompt.second = second;
        return prompt;
    }

    public Prompt prepareEmptyTextPrompt(int text, int textColor) {
        Prompt prompt = new Prompt();
        // textOnly makes show() hand over to showText(), so the pair is read as text and colour
        // whichever of the two is called.
        prompt.first = text;
        prompt.second = textColor;
        prompt.textOnly = true;
        return prompt;
    }

    /**
     * Shows at once: the image (0 for none), an empty hint and an action with the given text.
     */
    public void prepareEmptyDiscountTag(int image, String actionText) {
        Prompt prompt = new Prompt();
        prompt.image = image;
        prompt.text = "暂无可用商品";
        prompt.action = actionText;
        // With first and second left at 0, show() keeps the image and text exactly as set here.
        prompt.show();
    }

    /**
     * Gift card page without cards: offers buying one and a help link.
     */
    public Prompt prepareGiftCardBuyPrompt(int image, int text) {
        // Reuses the image-and-text pair, so show() draws both. buyCard then routes the action tap
        // to the listener from setBuyCardAction instead of any other.
        Prompt prompt = prepareEmptyPrompt(image, text);
        prompt.action = "购买礼品卡";
        prompt.help = "礼品卡使用说明";
        prompt.buyCard = true;
        return prompt;
    }

    public Prompt prepareOrderEmptyPrompt(final OnClickListener listener) {
        Prompt prompt = new Prompt();
        prompt.text = "暂无订单";
        prompt.action = "去逛逛";
        // The listener travels with the prompt and becomes the action's handler only when this
        // prompt is applied.
        prompt.buyListener = listener;
        return prompt;
    }

    public void setActionOnClickListener(OnClickListener listener) {
        mActionListener = listener;
    }

    public void setBuyCardAction(OnClickListener listener) {
        mBuyCardListener = listener;
    }

    public void setGiftCardHelp(OnClickListener listener) {
        mHelp.setOnClickListener(listener);
    }

    public String getActionText() {
        // A hidden action reads as empty, so comparing it to the refresh text matches only while
        // the button is shown.
        return mAction.getVisibility() == VISIBLE ? mAction.getText().toString() : "";
    }

    /**
     * Whether the cover takes the taps, so the page under it stays untouched.
     */
    public void setClick(boolean click) {
        setClickable(click);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public class Prompt {
        /**
         * These fields are package-private state read by apply(). first and second hold an
         * unresolved resource pair whose meaning depends on whether show() or showText() is
         * called.
         */
        boolean loading;
        boolean textOnly;
        boolean buyCard;
        int first;
        int second;
        int image;
        /**
         * A colour resource id, not a colour value; 0 means the default grey.
         */
        int textColor;
        String text;
        String smallText;
        String action;
        String help;
        OnClickListener buyListener;

        public Prompt setText(int text) {
            this.text = getContext().getString(text);
            return this;
        }

        public Prompt setText(String text) {
            this.text = text;
            return this;
        }

        public void setImage(int image) {
            // Clearing first keeps show() from overwriting this image with the prepared one.
            first = 0;
            this.image = image;
        }

        public void setGoneImage() {
            first = 0;
            image = 0;
        }

        public void setTextSmallGone() {
            smallText = null;
        }

        public void show() {
            if (textOnly) {
                showText();
                return;
            }
            // For example, prepareEmptyPrompt(img, str).show() sets the image to img and the text
            // to str's string. If setText was called first, that text wins.
            if (first != 0) {
                image = first;
            }
            if (second != 0 && text == null) {
                text = getContext().getString(second);
            }
            apply();
        }

        /**
         * The prepared pair is a text and its colour; no image is shown.
         */
        public void showText() {
            if (first != 0 && text == null) {
                text = getContext().getString(first);
            }
            // Here second is read as a colour resource id, which apply() resolves.
            textColor = second;
            // Any image is dropped, even one set through setImage.
            image = 0;
            apply();
        }

        private void apply() {
            mProgress.setVisibility(loading ? VISIBLE : GONE);
            mImage.setVisibility(image != 0 ? VISIBLE : GONE);
            if (image != 0) {
                mImage.setImageResource(image);
            }
            setOptional(mText, text);
            // getColor resolves the id to a colour. With 0, the default grey is restored, so an
            // earlier coloured prompt does not carry over into this one.
            mText.setTextColor(textColor != 0 ? getResources().getColor(textColor) : Color.parseColor("#666666"));
            setOptional(mSmallText, smallText);
            setOptional(mAction, action);
            setOptional(mHelp, help);
            // These overwrite the cover's shared state, so a prompt without buyCard or buyListener
            // clears what an earlier prompt set.
            mBuyCardShown = buyCard;
            mPromptListener = buyListener;
            setVisibility(VISIBLE);
        }

        private void setOptional(TextView view, String value) {
            // null hides the line, while an empty string still shows it.
            view.setVisibility(value != null ? VISIBLE : GONE);
            view.setText(value);
        }
    }
}
