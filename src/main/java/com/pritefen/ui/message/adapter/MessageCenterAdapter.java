/*
 * Drives a message-center ListView whose rows use seven layouts, chosen from each item's numeric
 * type. getItemViewType maps the item type to a view-type code. getView then either takes the
 * matching holder from a recycled view's tag or inflates a new layout and tags a new holder, and
 * finally calls the fill method for that code. Each fill method first runs dealTimeView, which
 * always shows the timestamp on the first row and on later rows only when the gap to the row above
 * is large enough. It then copies text and image from the item's message. Team rows also have a
 * save button that forwards clicks to an optional listener.
 */
package com.pritefen.ui.message.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.MessageBean;
import com.pritefen.protocol.entity.resp.MessageCenterExtraData;
import com.pritefen.protocol.entity.resp.MessageListBean;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.TimeUtil;

import java.util.Date;
import java.util.List;

public class MessageCenterAdapter extends AbstractAdapter<MessageListBean> {


    /**
     * These are view-type codes, not the item's own type values. ListView needs each code to lie
     * in the range 0 to getViewTypeCount() minus 1, and it hands back a recycled view only to rows
     * with the same code.
     */
    private final int COUPON = 0;
    private final int ORDER = 1;
    private final int TEAM_AND_MEMBER = 2;
    private final int WALLET = 3;
    private final int PRODUCT = 4;
    private final int REMIND = 5;
    private final int TASK = 6;
    private final int PRODUCT_DETAILS = 9;


    /**
     * fillTeam reads its button labels through mContext.
     */
    public MessageCenterAdapter(Context mContext, List<MessageListBean> list) {
        super(mContext, list);
        this.mContext = mContext;
    }


    @Override
    public int getItemViewType(int position) {

        // Maps server types 1 to 6 and 9 to their own codes, and sends every other value, such as
        // 0, 7 or 8, to TASK. For example, type 7 returns 6 and type 9 returns 9.
        int type = getItem(position).type;
        if (type == 1) {
            return COUPON;
        } else if (type == 2) {
            return ORDER;
        } else if (type == 3) {
            return TEAM_AND_MEMBER;
        } else if (type == 4) {
            return WALLET;
        } else if (type == 5) {
            return PRODUCT;
        } else if (type == 6) {
            return REMIND;
        } else if (type == 9) {
            return PRODUCT_DETAILS;
        } else {
            return TASK;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than the largest code returned, which is PRODUCT_DETAILS = 9, so 10 is
        // the smallest valid value. Codes 7 and 8 are never produced.
        return 10;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder that matches this row's code is assigned, and all the others stay null.
        CouponViewHolder couponViewHolder = null;
        OrderViewHolder orderViewHolder = null;
        TeamViewHolder teamViewHolder = null;
        WalletViewHolder walletViewHolder = null;
        ProductViewHolder productViewHolder = null;
        RemindViewHolder remindViewHolder = null;
        TaskViewHolder taskViewHolder = null;
        ProductViewHolder productDetailsViewHolder = null;
        int type = getItemViewType(position);
        // A recycled view reaches this row only if it was created for the same code. So the tag
        // stored under this code's key holds a holder of the class being cast to.
        if (null != convertView) {
            switch (type) {
                case COUPON:
                    couponViewHolder = (CouponViewHolder) convertView.getTag(R.id.coupon_message_center);
                    break;
                case ORDER:
                    orderViewHolder = (OrderViewHolder) convertView.getTag(R.id.order_message_center);
                    break;
                case TEAM_AND_MEMBER:
                    teamViewHolder = (TeamViewHolder) convertView.getTag(R.id.team_message_center);
                    break;
                case WALLET:
                    walletViewHolder = (WalletViewHolder) convertView.getTag(R.id.wallet_message_center);
                    break;
                case PRODUCT:
                    productViewHolder = (ProductViewHolder) convertView.getTag(R.id.product_message_center);
                    break;
                case REMIND:
                    remindViewHolder = (RemindViewHolder) convertView.getTag(R.id.remind_message_center);
                    break;
                case TASK:
                    taskViewHolder = (TaskViewHolder) convertView.getTag(R.id.task_message_center);
                    break;
                case PRODUCT_DETAILS:
                    productDetailsViewHolder = (ProductViewHolder) convertView.getTag(R.id.product_details_meesage_center);
                    break;
                default:
                    break;
            }
        } else {
            // Product-details rows share the product layout and holder class but use their own tag
            // key, because ListView keeps their recycled views apart from those of plain product
            // rows.
            if (type == PRODUCT_DETAILS) {
                convertView = inflater.inflate(R.layout.item_product_message_center, parent, false);
                productDetailsViewHolder = new ProductViewHolder(convertView);
                convertView.setTag(R.id.product_details_meesage_center, productDetailsViewHolder);
            } else {
                switch (type) {
                    case COUPON:
                        convertView = inflater.inflate(R.layout.item_coupon_message_center, parent, false);
                        couponViewHolder = new CouponViewHolder(convertView);
                        convertView.setTag(R.id.coupon_message_center, couponViewHolder);
                        break;
                    case ORDER:
                        convertView = inflater.inflate(R.layout.item_order_message_center, parent, false);
                        orderViewHolder = new OrderViewHolder(convertView);
                        convertView.setTag(R.id.order_message_center, orderViewHolder);
                        break;
                    case TEAM_AND_MEMBER:
                        convertView = inflater.inflate(R.layout.item_team_message_center, parent, false);
                        teamViewHolder = new TeamViewHolder(convertView);
                        convertView.setTag(R.id.team_message_center, teamViewHolder);
                        break;
                    case WALLET:
                        convertView = inflater.inflate(R.layout.item_wallet_message_center, parent, false);
                        walletViewHolder = new WalletViewHolder(convertView);
                        convertView.setTag(R.id.wallet_message_center, walletViewHolder);
                        break;
                    case PRODUCT:
                        convertView = inflater.inflate(R.layout.item_product_message_center, parent, false);
                        productViewHolder = new ProductViewHolder(convertView);
                        convertView.setTag(R.id.product_message_center, productViewHolder);
                        break;
                    case REMIND:
                        convertView = inflater.inflate(R.layout.item_remind_message_center, parent, false);
                        remindViewHolder = new RemindViewHolder(convertView);
                        convertView.setTag(R.id.remind_message_center, remindViewHolder);
                        break;
                    case TASK:
                        convertView = inflater.inflate(R.layout.item_task_message_center, parent, false);
                        taskViewHolder = new TaskViewHolder(convertView);
                        convertView.setTag(R.id.task_message_center, taskViewHolder);
                        break;
                    default:
                        break;
                }
            }

        }
        // Filling runs for new and recycled views alike, so every view is rewritten for the
        // current position. This includes the time row, whose visibility depends on the row above.
        if (type == PRODUCT_DETAILS) {
            fillProductDetails(productDetailsViewHolder, position);
        } else {
            switch (type) {
                case COUPON:
                    fillCoupon(couponViewHolder, position);
                    break;
                case ORDER:
                    fillOrder(orderViewHolder, position);
                    break;
                case TEAM_AND_MEMBER:
                    fillTeam(teamViewHolder, position);
                    break;
                case WALLET:
                    fillWallet(walletViewHolder, position);
                    break;
                case PRODUCT:
                    fillProduct(productViewHolder, position);
                    break;
                case REMIND:
                    fillRemind(remindViewHolder, position);
                    break;
                case TASK:
                    fillTask(taskViewHolder, position);
                    break;
                default:
                    break;
            }
        }

        return convertView;
    }

    /**
     * Returns the adapter's backing list reference itself, so changes made through it change the
     * rows the adapter reads.
     */
    public List<MessageListBean> getList() {
        return dataSetReference;
    }

    /**
     * If the item is null, nothing is written. If only its message is null, the time is updated
     * but the title, description and amount keep whatever the recycled view last showed.
     */
    private void fillCoupon(CouponViewHolder couponViewHolder, int position) {
        final MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) {
            return;
        }
        dealTimeView(couponViewHolder.tvTime, messageListBean, position);
        MessageBean message = messageListBean.message;
        String amount = "", title = "", content = "";
        if (null == message) {
            return;
        }
        title = StringUtils.getString(message.title);
        content = StringUtils.getString(message.content);
        MessageCenterExtraData messageCenterExtraData = message.extraData;
        if (null != messageCenterExtraData) {
            // The stored amount is divided by 100 before it is shown, so 500 is displayed as 5.
            // Without extraData, amount stays empty and the text is only the unit character.
            amount = String.valueOf(messageCenterExtraData.amount / 100);
        }

        couponViewHolder.tvTitle.setText(title);
        couponViewHolder.tvDesc.setText(content);
        SpannableString spannableString = new SpannableString(amount + "元");
        // Sets a 35 dp size, because the second argument marks the size as density-independent. It
        // applies only to the digits: for "5元" the span covers characters 0 to 1, and the unit
        // keeps the TextView's own size.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(35, true);
        spannableString.setSpan(absoluteSizeSpan, 0, String.valueOf(amount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        couponViewHolder.tvAmount.setText(spannableString);
    }

    /**
     * Order, remind, wallet, team and task rows share this pattern: time first, then return if the
     * message is null, then fillCommonMsg.
     */
    private void fillOrder(OrderViewHolder ViewHolder, int position) {
        final MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) {
            return;
        }
        dealTimeView(ViewHolder.tvTime, messageListBean, position);
        final MessageBean message = messageListBean.message;
        if (null == message) {
            return;
        }
        fillCommonMsg(message, ViewHolder.imageView, ViewHolder.tvTitle, ViewHolder.tvDesc);
    }

    private void fillProduct(ProductViewHolder productViewHolder, int position) {
        final MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) {
            return;
        }
        dealTimeView(productViewHolder.tvTime, messageListBean, position);
        final MessageBean message = messageListBean.message;
        String url = "", title = "";
        if (null == message) {
            return;
        }
        // Plain product rows use the platform title and image, not message.title and
        // message.image.
        title = StringUtils.getString(message.platformTitle);
        // This URL is not passed through StringUtils, so a null value goes to ImageLoader
        // unchanged.
        url = message.platformImageUrl;
        productViewHolder.tvTitle.setText(title);
        ImageLoader.loadImageView(url, productViewHolder.imageView, "!/fw/360", R.drawable.img_banner_default, 320, 180);

    }

    private void fillProductDetails(ProductViewHolder productViewHolder, int position) {
        final MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) {
            return;
        }
        dealTimeView(productViewHolder.tvTime, messageListBean, position);
        final MessageBean message = messageListBean.message;
        String url = "", title = "";
        if (null == message) {
            return;
        }
        // Unlike fillProduct, the title comes from message.title.
        title = StringUtils.getString(message.title);
        url = message.platformImageUrl;

        // TextUtils.isEmpty is true for both null and an empty merchtypeid, and in either case the
        // message's own image replaces the platform image. When extraData itself is null, the
        // platform image is kept.
        if (message.extraData != null && TextUtils.isEmpty(message.extraData.merchtypeid)) {
            url = message.image;
        }

        productViewHolder.tvTitle.setText(title);
        ImageLoader.loadImageView(url, productViewHolder.imageView, "!/fw/360", R.drawable.img_banner_default, 320, 180);

    }


    private void fillRemind(RemindViewHolder ViewHolder, int position) {
        final MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) {
            return;
        }
        dealTimeView(ViewHolder.tvTime, messageListBean, position);
        final MessageBean message = messageListBean.message;
        if (null == message) {
            return;
        }
        fillCommonMsg(message, ViewHolder.imageView, ViewHolder.tvTitle, ViewHolder.tvDesc);
    }

    private void fillWallet(WalletViewHolder ViewHolder, int position) {
        final MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) {
            return;
        }
        dealTimeView(ViewHolder.tvTime, messageListBean, position);
        final MessageBean message = messageListBean.message;
        if (null == message) {
            return;
        }
        fillCommonMsg(message, ViewHolder.imageView, ViewHolder.tvTitle, ViewHolder.tvDesc);
    }

    /**
     * Besides the shared fields, sets the save button's look and click handling from
     * message.isSave.
     */
    private void fillTeam(TeamViewHolder ViewHolder, int position) {
        final MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) {
            return;
        }
        dealTimeView(ViewHolder.tvTime, messageListBean, position);
        final MessageBean message = messageListBean.message;
        if (null == message) {
            return;
        }
        fillCommonMsg(message, ViewHolder.imageView, ViewHolder.tvTitle, ViewHolder.tvDesc);
        MessageCenterExtraData messageCenterExtraData = message.extraData;
        // Both branches set the background and the text, so a recycled button never keeps the
        // state of the message it showed before.
        if (message.isSave) {
            ViewHolder.tvSave.setBackgroundResource(R.drawable.shape_saved);
            ViewHolder.tvSave.setText(mContext.getString(R.string.message_saved));
        } else {
            ViewHolder.tvSave.setBackgroundResource(R.drawable.shape_save_to_contacts);
            ViewHolder.tvSave.setText(mContext.getString(R.string.message_save_to_contacts));
        }
        // A new listener is attached on every bind and replaces the one from the view's previous
        // row, so a click always reports this row's message.
        ViewHolder.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after the rows were bound
                // still receives clicks. While it is null, clicks do nothing.
                if (onSaveToContactsClickListener != null) {
                    onSaveToContactsClickListener.onSaveToContactsClick((TextView) v, message);
                }
            }
        });
    }

    private void fillTask(TaskViewHolder ViewHolder, int position) {
        final MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) {
            return;
        }
        dealTimeView(ViewHolder.tvTime, messageListBean, position);
        final MessageBean message = messageListBean.message;
        if (null == message) {
            return;
        }
        fillCommonMsg(message, ViewHolder.imageView, ViewHolder.tvTitle, ViewHolder.tvDesc);
    }

    /**
     * Runs all three strings through StringUtils.getString before use. It loads the image as a
     * circle at 56 by 56 with the avatar placeholder, unlike the rectangular banner used for
     * product rows.
     */
    private void fillCommonMsg(MessageBean message, SimpleDraweeView imageView, TextView tvTitle, TextView tvDesc) {
        String url = "", title = "", content = "";
        title = StringUtils.getString(message.title);
        url = StringUtils.getString(message.image);
        content = StringUtils.getString(message.content);
        ImageLoader.loadCircleImageView(url, imageView, "!/fw/120", R.drawable.img_avatar_default, 56, 56);

        tvTitle.setText(title);
        tvDesc.setText(content);
    }


    /**
     * @param curDate 当前时间
     * @param oldDate 上一条
     */
    private boolean showTimeView(Long curDate, Long oldDate) {
        // Times are in seconds, as visibleTimeView shows. The check is true only when the earlier
        // row is more than 600 s newer. Example: previous 1000, current 300 gives 700, shown;
        // current 400 gives 600, hidden. A null value on either side hides the time.
        if (curDate == null || oldDate == null) {
            return false;
        }
        Long delt = oldDate - curDate;
        return delt > 600L;
    }

    /**
     * The time view is always made visible. If time is null, it keeps any text left over from a
     * recycled row.
     */
    private void visibleTimeView(TextView timeView, Long time) {
        timeView.setVisibility(View.VISIBLE);
        if (time != null) {
            // createtime is in seconds, and Date expects milliseconds, hence the multiplication by
            // 1000.
            timeView.setText(TimeUtil.getTimestampString(new Date(time * 1000)));
        }
    }

    /**
     * Needs getItem(position - 1) for every row after the first, so it depends on the list order
     * as well as on this item.
     */
    private void dealTimeView(TextView timeView, MessageListBean messageListBean, int position) {
        Long time = messageListBean.createtime;
        // The first row has no row above it to compare with, so its time is always shown.
        if (position == 0) {
            visibleTimeView(timeView, time);
        } else {
            MessageListBean preMessageListBean = getItem(position - 1);
            Long preTime = preMessageListBean.createtime;
            boolean isShowTime = showTimeView(time, preTime);
            if (isShowTime) {
                visibleTimeView(timeView, time);
            } else {
                timeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stays null until setOnSaveToContactsClickListener is called.
     */
    private OnSaveToContactsClickListener onSaveToContactsClickListener;

    public void setOnSaveToContactsClickListener(OnSaveToContactsClickListener onSaveToContactsClickListener) {
        this.onSaveToContactsClickListener = onSaveToContactsClickListener;
    }

    /**
     * Each holder is filled by ButterKnife.bind through its matching ViewBinding class, so its
     * layout must contain every id annotated here.
     */
    static class CouponViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        CouponViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class OrderViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        OrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class TeamViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_save)
        TextView tvSave;

        TeamViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class WalletViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        WalletViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for both PRODUCT and PRODUCT_DETAILS rows, and both inflate
     * item_product_message_center.
     */
    static class ProductViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        ProductViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class RemindViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        RemindViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class TaskViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        TaskViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked save button as a TextView together with the row's message, so the
     * handler can act on that message and update the label.
     */
    public interface OnSaveToContactsClickListener {
        void onSaveToContactsClick(TextView view, MessageBean message);
    }
}
