/*
 * Keeps one process-wide stack of live activities and offers helpers to query it, to finish
 * entries by instance or by class, and to cap how many copies of a screen stay open. It also asks
 * system services whether the app is in the foreground and whether the screen is locked. Every
 * method shares the single static stack. Entries come in through addActivity and leave only
 * through removeActivity or a finish method.
 */
package com.pritefen.enviroment;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;

import com.pritefen.AppContext;
import com.pritefen.common.logger.Logger;

import java.util.ArrayList;
import java.util.Stack;

/***
 * activity 控制器
 */
public class LocalActivityManager {

    private LocalActivityManager() {
    }

    /**
     * Insertion order: index 0 is the oldest entry and lastElement() the newest, which
     * currentActivity reports as the top.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * 检测程序是否在前台运行
     */
    public static boolean checkApplicationForegroundFromSystem() {
        boolean isAppSwitchedToForeground = false;
        try {
            ActivityManager am = (ActivityManager) AppContext.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = AppContext.getApp().getPackageName();
            // Only the top activity of the most recent task is read; an empty task list or any
            // service error lands in the catch and leaves the result false.
            String phoneTopActivity = am.getRunningTasks(1).get(0).topActivity.getClassName();
            // 若是当前页是本应用包名下的 说明未跳转到其他app 或唤起系统应用,则认为是在前台
            isAppSwitchedToForeground = phoneTopActivity.contains(packageName) && !isLockScreen();
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return isAppSwitchedToForeground;
    }

    /**
     * 是否锁屏
     * @return
     */
    public static boolean isLockScreen() {
        KeyguardManager km;
        try {
            km = (KeyguardManager) AppContext.getApp()
                    .getSystemService(Context.KEYGUARD_SERVICE);
            // A failure to get the keyguard service reports false, the same as an unlocked screen.
            return km.inKeyguardRestrictedInputMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isHaveRunningActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the live stack, not a copy, so changes made by callers affect every method here.
     */
    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**获得顶部activity
     */
    public static Activity currentActivity() {
        if (!activityStack.empty())
            return activityStack.lastElement();
        else {
            return null;
        }
    }

    /**
     * 关闭最前面的activity
     */
    void finishActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 移除activity
     */
    static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    static void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public static final int  SHOP_CART_MAXNUM  = 3;
    /**
     * 管理购物车界面 达到上限时关闭第二个购物车界面
     */
    public static void  managerShopCars( Class<?> clsz){
        // Counts instances of clsz in stack order and remembers the second one. Only when exactly
        // SHOP_CART_MAXNUM instances exist is that second one finished. For example, carts A, B, C
        // from bottom to top leave A and C, while two or four carts leave the stack unchanged.
        int num = 0;
        Activity activityTmp  = null;
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(clsz)) {
                ++num;
                if(num==2){
                    activityTmp = activity;
                }
            }
        }
        if(num == SHOP_CART_MAXNUM && activityTmp!=null){
            finishActivity(activityTmp);
            removeActivity(activityTmp);
        }
    }


    public static final int PRODUCTDETAIL_MAXNUM = 4;
    /**
     * 管理商品的 详情页 最多 只存在四个
     * @param clsz
     */
    public static void  managerProductDetail( Class<?> clsz){
        // Uses the same scheme with PRODUCTDETAIL_MAXNUM. It remembers the third matching instance
        // and finishes it only when exactly four exist, so details D1 to D4 from bottom to top
        // leave D1, D2 and D4. Null entries are skipped, and each match is logged with its task
        // id.
        int num = 0;
        Activity activityTmp  = null;
        for (Activity activity : activityStack) {
            if(activity!=null){
                if (activity.getClass().equals(clsz)) {
                    ++num;
                    Logger.i("DetailClassManager","The Product Details exit "+num+" the activity id is "+activity.getTaskId());
                    if(num==3){
                        activityTmp = activity;
                    }
                }
            }
        }
        if(num == PRODUCTDETAIL_MAXNUM && activityTmp!=null){
            Logger.i("DetailClassManager","The current Product Details total"+num+"Need to Destory the Second "+activityTmp.getTaskId());
            finishActivity(activityTmp);
            removeActivity(activityTmp);
        }
    }

    /**
     * Matching uses exact class equality, so subclasses of cls stay open.
     */
    public static void finishActivity(Class<?> cls) {
        // 遍历副本，finishActivity 会从栈中移除元素
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    boolean getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭Activity列表中所有的Activity
     */
    public static void finishAllActivity() {
        // The size is read once and the loop only finishes entries without removing them, so the
        // count stays valid until the single clear at the end.
        int len = activityStack.size();
        for (int i = 0; i < len; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 关闭Activity列表中的所有Activity除了参数不finish
     */
    public static void finishNotTragetActivity(Class cls) {
        // Finishes every activity whose class is not exactly cls. Among instances of cls, an
        // earlier one is finished once a later one is found, so only the topmost survives. The
        // stack is then rebuilt to hold just that survivor, or nothing if cls was absent.
        // Exceptions are logged and not rethrown.
        try {
            Activity dontFishActivity = null;
            int len = activityStack.size();
            for (int i = 0; i < len; i++) {
                if (activityStack.get(i) != null) {
                    Activity activity = activityStack.get(i);
                    if (activity.getClass() == cls) {
                        if (dontFishActivity != null) {
                            dontFishActivity.finish();
                        }
                        dontFishActivity = activity;
                    }else{
                        Logger.e(Logger.makeTag(LocalActivityManager.class), "finish="+activity.getClass().getName());
                        activity.finish();
                    }
                }
            }
            // Clearing drops the finished activities and any null entries, and re-adding leaves
            // the survivor as the only entry.
            activityStack.clear();
            if (dontFishActivity != null) {
                activityStack.add(dontFishActivity);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }

    }


}
