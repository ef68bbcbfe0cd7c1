/*
 * Tracks open activities on a stack that callers push and remove as screens come and go, and
 * separately holds a "current" activity that callers set. Readers look at the top entry or the one
 * just below it. They return a title only from BaseActivity instances and a screen URL only from
 * ScreenAutoTracker instances, and the empty string otherwise. clear sets the stack to null and
 * the next push recreates it, so every reader checks for null first. A single optional listener is
 * told when the current activity changes.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

/**
 * <pre>
 * desc   :Activity 栈管理器
 *
 */
public class ActivityStackManager {

    private static final String EMPTY_STRING = "";

    /**
     * Created eagerly when the class loads, so getInstance normally returns this object without
     * building one.
     */
    private static ActivityStackManager instance = new ActivityStackManager();

    private Activity currentActivity;

    private ActivityStackManager() {
        activityStack = new Stack<>();
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * Null is ignored, so the previous activity stays current and the listener is not called.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            currentActivity = activity;
            if (listener != null) {
                listener.onActivityChanged();
            }
        }
    }

    public String getPreviousTitle() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            // Index size - 2 is the entry just below the top; with three pushed activities it
            // reads index 1, the second one pushed.
            Activity activity = activityStack.get(activityStack.size() - 2);
            if ((activity instanceof BaseActivity) && activity.getTitle() != null) {
                return (String) activity.getTitle();
            }
        }
        return EMPTY_STRING;
    }

    public String getPreviousScreenUrl() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity activity = activityStack.get(activityStack.size() - 2);
            if ((activity instanceof ScreenAutoTracker)) {
                return ((ScreenAutoTracker) activity).getScreenUrl();
            }
        }
        return EMPTY_STRING;
    }

    /**
     * Activity 栈
     */
    private Stack<Activity> activityStack;

    /**
     * Duplicates are not checked, so the same activity pushed twice occupies two slots.
     */
    public void push(Activity activity) {
        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<Activity>();
            }
            activityStack.push(activity);//将此对象压入栈顶

        }
    }

    /**
     * 获取栈顶 activity
     */
    public Activity getTopActivity() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 0) {

            return activityStack.peek();//只是查看此对象, 并没有出栈
        }
        return null;
    }

    /**
     * 获取栈顶 title
     */
    public String getTopTitle() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 0) {
            Activity activity = activityStack.peek();
            if ((activity instanceof BaseActivity) && activity.getTitle() != null) {
                return (String) activity.getTitle();
            }
        }
        return EMPTY_STRING;
    }

    public void setListener(ActivityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops notifications.
     */
    private ActivityChangeListener listener;

    public interface ActivityChangeListener {
        void onActivityChanged();
    }

    /**
     * 清空 activity 栈
     */

    public void clear() {
        // Dropping the whole stack rather than emptying it means the next push creates a fresh
        // one.
        activityStack = null;
    }

    /**
     * 获取当前Activity（通过 setCurrentActivity 设置的）
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 获取栈顶 ScreenUrl
     */
    public String getTopScreenUrl() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 0) {
            Activity activity = activityStack.peek();
            if ((activity instanceof ScreenAutoTracker)) {
                return ((ScreenAutoTracker) activity).getScreenUrl();
            }
        }
        return EMPTY_STRING;
    }


    /**
     * Stack.remove(Object) deletes only the first matching entry counted from the bottom, and does
     * nothing if the activity is absent.
     */
    public void remove(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                activityStack.remove(activity);
            }

        }
    }

}
