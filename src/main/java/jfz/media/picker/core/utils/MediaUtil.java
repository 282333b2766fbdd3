/*
 * Static Android helpers that convert dp to pixels, read system dimension sizes such as the status
 * bar height, and write long log messages to error-level logcat in chunks. Each log message starts
 * with the caller's class, method, file and line, taken from the current stack trace.
 */
package jfz.media.picker.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

public class MediaUtil {
    private static int LOG_MAXLENGTH = 1500;
    private static final String SUFFIX = ".java";

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel, e.g.
        // 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Log日志
     * 可分段显示完整信息
     */
    public static void log(String tag, String msg) {
        String detail = logDetail();
        int max = (detail + msg).length();
        int n = 0;
        int start = 0;
        int end = LOG_MAXLENGTH;
        // Splits the text into chunks of LOG_MAXLENGTH characters, with tags tag0, tag1 and so on.
        // For example, 3200 characters become ranges 0–1500, 1500–3000 and 3000–3200. After 100
        // chunks, anything left is not logged.
        while (n < 100) {
            if (max <= end) {
                Log.e(tag + n, (detail + msg).substring(start, max));
                break;
            }
            Log.e(tag + n, (detail + msg).substring(start, end));
            start = end;
            end = end + LOG_MAXLENGTH;
            n = n + 1;
        }
    }

    /**
     * 获取调用栈定位信息
     */
    private static String logDetail() {
        // Index 4 assumes log is called directly by the code being located; any extra wrapper call
        // shifts the reported frame.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        String className = element.getClassName();
        // Keeps only the simple class name and appends the suffix; "a.b.Outer$Inner" becomes
        // "Outer$Inner.java".
        String[] packageSplit = className.split("\\.");
        if (packageSplit.length > 0) {
            className = packageSplit[packageSplit.length - 1];
            className += SUFFIX;
        }
        //属于内部类
        if (className.contains("$")) {
            // For inner classes, drops everything from the first '$', so "Outer$Inner.java"
            // becomes "Outer.java".
            String[] split = className.split("\\$");
            String classSplit = split[0];
            className = classSplit + SUFFIX;
        }
        return "\n" + className + "." + element.getMethodName() + "(" + element.getFileName() + ":" + element.getLineNumber() + ")" + "  \n";
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        return getInternalDimensionSize(context, "status_bar_height");
    }

    /**
     * 获取内部维度大小
     */
    public static int getInternalDimensionSize(Context context, String key) {
        int result = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier(key, "dimen", "android");
            if (resourceId > 0) {
                int sizeOne = context.getResources().getDimensionPixelSize(resourceId);
                int sizeTwo = Resources.getSystem().getDimensionPixelSize(resourceId);

                // sizeOne: system size, sizeTwo: context size
                int sizeOnePrev = sizeOne;
                // After this swap, sizeOne holds the system size and sizeTwo holds the context
                // size.
                sizeOne = sizeTwo;
                sizeTwo = sizeOnePrev;

                result = sizeTwo;
                // If the context size exceeds the system size, it is rescaled by systemDensity /
                // contextDensity and rounded. Otherwise the system size is used.
                if (sizeTwo <= sizeOne) {
                    result = sizeOne;
                } else {
                    float densityOne = context.getResources().getDisplayMetrics().density;
                    float densityTwo = Resources.getSystem().getDisplayMetrics().density;
                    float f = sizeTwo * densityTwo / densityOne;
                    result = Math.round(f);
                }
            }
        } catch (Resources.NotFoundException ignored) {
            // A resource that cannot be found yields 0, the same result as an unknown key.
            return 0;
        }
        return result;
    }
}
