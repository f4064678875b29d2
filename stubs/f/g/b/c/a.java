// Stand-in for the library helper that finds the Activity behind a context.
package f.g.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class a {

    // The Activity the context is or wraps, null if none.
    public static Activity b0(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
