/*
 * Builds one comment row in code. initView clears any earlier content, then adds from top to
 * bottom a user row, the grade as star text and the comment text. When pictures exist it also adds
 * a row of up to three square thumbnails. Because it clears first, the same view can be filled
 * again for another comment.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.utils.YHDXUtils;

/**
 * One buyer comment on the product detail: avatar, name, grade as stars, date, text and up to
 * three pictures.
 */
public class CommentItemView extends LinearLayout {

    public CommentItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = YHDXUtils.dip2px(15);
        // Vertical padding is half the side padding, rounded down in pixels.
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    public void initView(RespProductDetailsComments.CommentsEntity entity, String merchantId) {
        removeAllViews();
        LinearLayout user = new LinearLayout(getContext());
        addView(user);
        SimpleDraweeView avatar = new SimpleDraweeView(getContext());
        int avatarSize = YHDXUtils.dip2px(30);
        user.addView(avatar, new LayoutParams(avatarSize, avatarSize));
        ImageLoader.loadAvatar(entity.avatar, avatar);
        TextView name = text(entity.nickname, 13, "#333333");
        name.setPadding(avatarSize / 3, 0, 0, 0);
        // Zero width with weight 1 lets the name take all the room between the avatar and the
        // date, which pushes the date to the right edge.
        user.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        user.addView(text(entity.commentDate, 12, "#999999"));
        addView(text(stars(entity.commentGrade), 12, "#FFB400"));
        addView(text(entity.content, 14, "#333333"));
        if (entity.imageList != null && !entity.imageList.isEmpty()) {
            LinearLayout images = new LinearLayout(getContext());
            addView(images);
            int size = YHDXUtils.dip2px(80);
            // Only the first three pictures are shown; any further entries are ignored.
            for (int i = 0; i < entity.imageList.size() && i < 3; i++) {
                SimpleDraweeView image = new SimpleDraweeView(getContext());
                LayoutParams params = new LayoutParams(size, size);
                params.rightMargin = YHDXUtils.dip2px(5);
                images.addView(image, params);
                ImageLoader.loadSquare(entity.imageList.get(i), image);
            }
        }
    }

    private static String stars(String grade) {
        int count;
        try {
            // The grade is clamped to 0..5, so "7" gives five filled stars and "-2" gives none. A
            // grade that fails to parse, or a null grade (trim throws a NullPointerException,
            // which is a RuntimeException), falls back to five.
            count = Math.max(0, Math.min(5, Integer.parseInt(grade.trim())));
        } catch (RuntimeException e) {
            count = 5;
        }
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // Example: a count of 3 gives three filled stars followed by two empty ones.
            stars.append(i < count ? '★' : '☆');
        }
        return stars.toString();
    }

    /**
     * Color.parseColor throws on a malformed string, so the colour must be a valid hex string such
     * as the ones passed above.
     */
    private TextView text(String value, int sp, String color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }
}
