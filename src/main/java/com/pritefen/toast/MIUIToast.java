/*
 * Shows toasts by adding a view straight to the WindowManager. One static queue, shared by every
 * instance, means only one toast is on screen at a time. Setters fill a WindowManager.LayoutParams
 * and a duration in milliseconds, and setText borrows the platform Toast's default view. show()
 * enqueues the toast and, if no run is in progress, posts activeQueue. That shows the head, then
 * after its duration posts the head's hide, which dequeues it, and another activeQueue for the
 * next toast. All of these steps run on the static Handler's looper.
 */
package com.pritefen.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pritefen.toast.util.DisplayUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class MIUIToast implements IToast {

    /**
     * Per-instance runnables, so the queue driver can post show and hide for one specific toast.
     */
    private final Runnable mShow = new Runnable() {
        @Override
        public void run() {
            handleShow();
        }
    };
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            handleHide();
        }
    };

    /**
     * Created when the class is first initialized and bound to that thread's Looper, so every
     * show, hide and queue step runs on that thread.
     */
    private static Handler mHandler = new Handler();
    /**
     * Shared by all instances; its head is the toast being shown or about to be shown.
     */
    private static BlockingQueue<MIUIToast> mQueue = new LinkedBlockingQueue<>();
    private static final Runnable mActivite = new Runnable() {
        @Override
        public void run() {
            activeQueue();
        }
    };

    /**
     * show() raises this from 0 to start a queue run, and activeQueue lowers it when it finds the
     * queue empty.
     */
    protected static AtomicInteger mAtomicInteger = new AtomicInteger(0);

    private Context mContext;
    private WindowManager.LayoutParams mParams;
    private WindowManager mWindowManager;

    private long mDurationMillis;
    private View mView;

    /**
     * Defaults to bottom gravity with a y offset from DisplayUtil.dip2px(context, 64). The
     * duration goes through setDuration, so 0 or 1 become 2000 or 3500 ms.
     */
    public static IToast makeText(Context context, String text, long duration) {
        MIUIToast toast = new MIUIToast(context);
        return toast.setText(text).setDuration(duration).setGravity(Gravity.BOTTOM,0,DisplayUtil.dip2px(context, 64));
    }

    public MIUIToast(Context context) {
        this.mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.windowAnimations = android.R.style.Animation_Toast;
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.setTitle("Toast");
        // The window takes no focus or touches, so input reaches the window beneath it, and it
        // keeps the screen on while attached.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Default placement, replaced by any later setGravity call.
        mParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Resolves relative gravity against the layout direction of the context's configuration.
            gravity = Gravity.getAbsoluteGravity(gravity, mContext.getResources().getConfiguration().getLayoutDirection());
        }

        mParams.gravity = gravity;
        // A fill gravity on an axis gives the window weight 1.0 on that axis. Other gravities
        // leave any weight set by an earlier call in place.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            mParams.horizontalWeight = 1.0f;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            mParams.verticalWeight = 1.0f;
        }
        mParams.y = yOffset;
        mParams.x = xOffset;

        return this;
    }

    @Override
    public IToast setDuration(long millis) {
        // Example: -5 becomes 0 and then 2000 ms, while 2 stays 2 ms, since only 0 and 1 are
        // mapped.
        if (millis < 0) {
            millis = 0;
        }
        // 0 and 1 stand for the short and long toast lengths
        if (millis == 0) {
            millis = 2000L;
        } else if (millis == 1) {
            millis = 3500L;
        }
        mDurationMillis = millis;

        return this;
    }

    @Override
    public IToast setView(View view) {
        this.mView = view;
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        mParams.horizontalMargin = horizontalMargin;
        mParams.verticalMargin = verticalMargin;

        return this;
    }

    @Override
    public IToast setText(String text) {

        // A platform Toast is built only for its default view. Its message TextView gets the text,
        // and that view replaces any view given to setView. If the platform returns no view, the
        // current view is kept.
        Toast toast = Toast.makeText(mContext,text, Toast.LENGTH_SHORT);
        View toastView = toast.getView();
        if (toastView != null) {
            TextView textView = toastView.findViewById(android.R.id.message);
            textView.setText(text);
            setView(toastView);
        }
        return this;
    }

    @Override
    public void show() {
        // The toast joins the queue even while another is showing, and waits its turn.
        mQueue.offer(this);

        // Only a show() on an idle queue starts the driver; later ones are reached by the running
        // cycle.
        if (mAtomicInteger.get() == 0) {
            mAtomicInteger.incrementAndGet();
            mHandler.post(mActivite);
        }
    }

    @Override
    public void cancel() {
        // Nothing is queued or running, so there is nothing to cancel.
        if (mAtomicInteger.get() == 0 && mQueue.isEmpty()) {
            return;
        }
        MIUIToast toast = mQueue.peek();
        // Only the head of the queue is cancelled; toasts further back stay queued. The pending
        // activation is replaced by an immediate hide followed by activeQueue, so the next toast
        // starts at once. This toast's own delayed hide later finds mView null and returns.
        if (equals(toast)) {
            mHandler.removeCallbacks(mActivite);
            mHandler.post(mHide);
            mHandler.post(mActivite);
        }
    }

    private void handleShow() {
        if (mView == null) {
            return;
        }
        // A view still attached from an earlier show is removed first, because adding a view that
        // already has a parent throws.
        if (mView.getParent() != null) {
            mWindowManager.removeView(mView);
        }
        mWindowManager.addView(mView, mParams);
    }

    private void handleHide() {
        if (mView == null) {
            return;
        }
        if (mView.getParent() != null) {
            mWindowManager.removeView(mView);
        }
        // The head leaves the queue whether or not its view was attached. Clearing mView afterwards
        // stops this toast from being shown again.
        mQueue.poll();
        mView = null;
    }

    private static void activeQueue() {
        MIUIToast toast = mQueue.peek();
        if (toast == null) {
            mAtomicInteger.decrementAndGet();
            return;
        }
        // Hide and the next activation get the same delay and are posted in this order, so the
        // head is dequeued before activeQueue peeks again. Example: with 2000 ms, at about t+2000
        // the head is removed and the next toast is shown.
        mHandler.post(toast.mShow);
        mHandler.postDelayed(toast.mHide, toast.mDurationMillis);
        mHandler.postDelayed(mActivite, toast.mDurationMillis);
    }
}
