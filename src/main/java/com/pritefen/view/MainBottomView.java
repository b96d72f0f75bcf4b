/*
 * Bottom navigation bar that inflates its tab layout and keeps the image, label and container
 * views of each tab in arrays indexed by tab position. A click on a tab that is not already
 * focused goes to the registered callback and plays a press animation. Highlighting is changed
 * only when refreshUI is called, which records the focus and recolours every tab. Three EventHub
 * subscribers, registered when the fields initialise, update the cart badge, the rights red dot
 * and the rights tab visibility; deactivate hands the view back to EventHub.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.BottomIsShowRightMsg;
import com.pritefen.common.event.msg.FirstClickRightsMsg;
import com.pritefen.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.ui.MainActivity;
import com.pritefen.utils.BusinessUtils;

public class MainBottomView extends LinearLayout implements View.OnClickListener {

    public static final int TEXTS_UNSELECTED_COLOR = R.color.main_bottom_text_color;
    /**
     * Tab count comes from the MainMenu enum. Every per-tab array here is indexed from 0 to
     * ITEM_COUNT - 1, so each must hold at least that many entries.
     */
    public static final int ITEM_COUNT = MainActivity.MainMenu.values().length;

    public static final int[] IMAGES_ID = {
            R.id.main_homepage_img,
            R.id.main_classification_img,
            R.id.main_rights_img,
            R.id.main_car_image,
            R.id.main_my_image
    };
    public static final int[] TEXTS_ID = {
            R.id.main_homepage_text,
            R.id.main_classification_text,
            R.id.main_rights_text,
            R.id.main_car_text,
            R.id.main_my_text
    };
    public static final int[] LINEARS_ID = {
            R.id.main_homepage_linear,
            R.id.main_classification_linear,
            R.id.main_rights_linear,
            R.id.main_car_linear,
            R.id.main_my_linear
    };
    public static final int[] IMAGES_SELECTED = {
            R.drawable.menu_ic_zhenxuan_s,
            R.drawable.menu_ic_classification_s,
            R.drawable.menu_ic_rights_s,
            R.drawable.menu_car_press,
            R.drawable.menu_ic_my_s
    };
    public static final int[] IMAGES_UNSELECTED = {
            R.drawable.menu_ic_zhenxuan_n,
            R.drawable.menu_ic_classification_n,
            R.drawable.menu_ic_rights_n,
            R.drawable.menu_car_nor,
            R.drawable.menu_ic_my_n
    };
    /**
     * All entries are the same colour, but resetMenu still looks the colour up by index, so this
     * array needs one entry per tab.
     */
    public static final int[] TEXTS_SELECTED_COLOR = {
            R.color.main_bottom_select_color,
            R.color.main_bottom_select_color,
            R.color.main_bottom_select_color,
            R.color.main_bottom_select_color,
            R.color.main_bottom_select_color
    };
    /**
     * -1 means no tab is focused yet, so the first click on any tab passes the "not already
     * focused" check in onBottomMenuClick.
     */
    int mCurrentFocus = -1;
    /**
     * Previous value of mCurrentFocus, saved each time setCurrentFocus runs.
     */
    int lastIndex = -1;
    /**
     * Filled by init in the same order as the id arrays, so index i always refers to the same tab
     * across all three view arrays.
     */
    public final PortionImageView[] IMAGES = new PortionImageView[ITEM_COUNT];
    public final TextView[] TEXTS = new TextView[ITEM_COUNT];
    public final ViewGroup[] CONTAINERS = new ViewGroup[ITEM_COUNT];
    private MainBottomClickTabCallbackListener mClickTabCallbackListener;
    private TextView mRedMessage;
    private RelativeLayout ll_right_center;
    private ImageView mRightsRedView;

    public MainBottomView(Context context) {
        super(context);
        init();
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setBottomStatus(boolean isShow) {
        ll_right_center.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public boolean isRightTabShowing() {
        return ll_right_center.getVisibility() == View.VISIBLE;
    }

    public void deactivate() {
        EventHub.deactivate(this);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates directly into this layout, so the findViewById calls below search the bar's own
        // children. Each image id must resolve to a PortionImageView or the cast fails.
        inflater.inflate(R.layout.main_bottom_menu, this);
        mRedMessage = (TextView) findViewById(R.id.tvRed);
        ll_right_center = (RelativeLayout) findViewById(R.id.main_rights_linear);
        mRightsRedView = (ImageView) findViewById(R.id.main_rights_redView);
        LinearLayout layout = (LinearLayout) findViewById(R.id.main_menu_lay);
        for (int i = 0; i < ITEM_COUNT; i++) {

            final ViewGroup group = (ViewGroup) findViewById(LINEARS_ID[i]);
            group.setOnClickListener(this);
            CONTAINERS[i] = group;
            IMAGES[i] = (PortionImageView) findViewById(IMAGES_ID[i]);
            TEXTS[i] = (TextView) findViewById(TEXTS_ID[i]);
        }

        // With no user ID, the rights tab keeps the visibility set in the layout. Otherwise it
        // shows only when the stored rights-centre flag for that user equals 1.
        if (!TextUtils.isEmpty(BusinessUtils.getUserID())) {
            if (BusinessUtils.getUserRightsCenter(BusinessUtils.getUserID()) == 1) {
                ll_right_center.setVisibility(View.VISIBLE);
            } else {
                ll_right_center.setVisibility(View.GONE);
            }
        }
    }

    public void setClickTabCallbackListener(MainBottomClickTabCallbackListener listener) {
        this.mClickTabCallbackListener = listener;
    }

    public int getCurrentFocus() {
        return mCurrentFocus;
    }

    /**
     * Only the value 1 shows the task entry, and any other value hides it. The visibility check
     * avoids setting VISIBLE when it is already visible.
     */
    public void isOpenTask(int isOpenTask) {
        View view = findViewById(R.id.main_task_linear);
        if (isOpenTask == 1) {
            if (view.getVisibility() != VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void setCurrentFocus(int position) {
        lastIndex = mCurrentFocus;
        mCurrentFocus = position;
    }

    /**
     * Must be called to move the highlight. A tab click alone only reaches the callback and does
     * not recolour anything.
     */
    public void refreshUI(int position) {
        setCurrentFocus(position);
        resetMenu(position);
    }

    public EventHub.Subscriber<ShoppingCarCountMsg> shoppingCarCountMsg = new EventHub.Subscriber<ShoppingCarCountMsg>() {
        @Override
        public void onPublish(ShoppingCarCountMsg msg) {
            // Counts above 99 are capped, so 150 shows "99+" while 7 shows "7". Zero or a negative
            // count hides the badge.
            if (mRedMessage != null) {
                if (msg.num > 0) {
                    if (msg.num > 99) {
                        mRedMessage.setText("99+");
                    } else {
                        mRedMessage.setText(String.valueOf(msg.num));
                    }
                    mRedMessage.setVisibility(View.VISIBLE);
                } else {
                    mRedMessage.setVisibility(View.GONE);
                }
            }
        }
    }.subsribe();

    public EventHub.Subscriber<FirstClickRightsMsg> rightsRedMsg = new EventHub.Subscriber<FirstClickRightsMsg>() {
        @Override
        public void onPublish(FirstClickRightsMsg msg) {
            if (msg == null) {
                return;
            }
            // Only a message with isFirst true changes anything, and it hides the rights red dot.
            // A false value leaves the dot as it is.
            if (msg.isFirst) {
                showRightsRedView(false);
            }
        }
    }.subsribe();

    public EventHub.Subscriber<BottomIsShowRightMsg> bottomIsShowRightMsgSubscriber = new EventHub.Subscriber<BottomIsShowRightMsg>() {
        @Override
        public void onPublish(BottomIsShowRightMsg msg) {
            // Both branches make the same call, so the rights tab visibility simply follows
            // msg.isShow.
            if (msg.isShow && ll_right_center.getVisibility() == View.GONE) {
                setBottomStatus(msg.isShow);
            } else {
                setBottomStatus(msg.isShow);
            }
        }
    }.subsribe();

    private void showRightsRedView(boolean isShow) {
        if (mRightsRedView == null) {
            return;
        }
        if (isShow) {
            mRightsRedView.setVisibility(View.VISIBLE);
        } else {
            mRightsRedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        onBottomMenuClick(v);
    }

    /**
     * 底部点击事件
     *
     * @param v
     */
    private void onBottomMenuClick(View v) {
        // Matches the clicked container against each tab id. Clicking the tab that is already
        // focused does nothing. A callback listener must be set before any tab is clicked, because
        // it is called without a null check.
        for (int itIndex = 0; itIndex < ITEM_COUNT; itIndex++) {
            if (v.getId() == LINEARS_ID[itIndex] && itIndex != mCurrentFocus) {
                MainActivity.MainMenu nMenu = MainActivity.MainMenu.DIGEST.from(itIndex);
                if (nMenu != null) {
                    switch (nMenu) {
                        default:
                            break;
                    }
                }
                mClickTabCallbackListener.onClickTab(itIndex);
                applyClickEffect(IMAGES[itIndex]);
            }
        }
    }

    /**
     * 点击效果.
     */
    private void applyClickEffect(final View view) {
        // Press effect: scales to 90% around the centre over 50 ms, then the listener below
        // springs it back to full size.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(50);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Returns from 0.9 to 1.0 over 250 ms. The interpolator's tension of 10 makes the
                // view overshoot past full size before it settles.
                ScaleAnimation anim = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(250);
                anim.setInterpolator(new AnticipateOvershootInterpolator(10.0f));
                view.startAnimation(anim);
            }

        });
        view.startAnimation(anim);
    }

    /**
     * The tab at index gets its selected colour and icon, and every other tab gets the unselected
     * pair. An index outside 0 to ITEM_COUNT - 1, such as -1, leaves all tabs unselected.
     */
    public void resetMenu(int index) {
        for (int itIndex = 0; itIndex < ITEM_COUNT; itIndex++) {
            if (itIndex == index) {
                TEXTS[index].setTextColor(AppContext.getApp().getResources().getColor(TEXTS_SELECTED_COLOR[index]));
                IMAGES[index].setImageResource(IMAGES_SELECTED[index]);
            } else {
                TEXTS[itIndex].setTextColor(AppContext.getApp().getResources().getColor(R.color.main_bottom_text_color));
                IMAGES[itIndex].setImageResource(IMAGES_UNSELECTED[itIndex]);
            }
        }
    }

    /**
     * Receives the position of a tapped tab that was not already focused.
     */
    public interface MainBottomClickTabCallbackListener {
        void onClickTab(int index);
    }
}
