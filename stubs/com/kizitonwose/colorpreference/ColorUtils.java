// Stand-in for the colour picker library's helper that finds the Activity behind a context.
package com.kizitonwose.colorpreference;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ColorUtils {

    // The Activity the context is or wraps, null if none.
    public static Activity resolveContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
