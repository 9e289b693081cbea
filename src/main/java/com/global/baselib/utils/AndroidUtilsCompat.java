/*
 * Helpers for Activity lifecycle edge cases. One clears the fragment state-saved flag by
 * reflection. A base Activity uses it on back press and falls back to finish(). A third checks
 * whether a Context's Activity is finishing or destroyed.
 */
package com.global.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import lib.util.app.reflect.ReflectUtils;

public class AndroidUtilsCompat {
    /**
     * 通过反射调用 mFragments.noteStateNotSaved()，重置 Fragment 的状态保存标记
     */
    public static void fixFragmentStateNotSaved(Activity activity) {
        // Below Honeycomb it returns without touching any fields.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        // Reads the field by name through ReflectUtils and calls its method with no arguments.
        Object mFragments = ReflectUtils.getField(activity, "mFragments");
        ReflectUtils.invokeMethod(mFragments, "noteStateNotSaved", null);
    }

    /**
     * 返回时先重置状态，若仍抛出 IllegalStateException 则直接 finish
     */
    public static class FixedActionAfterOnSaveInstanceStateActivity extends Activity {

        @Override
        public void onBackPressed() {

            fixFragmentStateNotSaved(this);
            try {
                super.onBackPressed();
            } catch (IllegalStateException e) {
                // Closes the Activity when the back press still fails after the reset.
                finish();
            }

        }
    }


    public static boolean isActivityGone(Context context) {
        if (context == null) return true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed only exists from API 17, so older devices rely on isFinishing alone.
            return activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        }
        // Non-Activity contexts, such as an application context, are never reported as gone.
        return false;
    }

}
