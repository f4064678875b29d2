// Stand-in for a Google Mobile Ads SDK internal (f.g.b.b.f.a): an object wrapper around a binder.
package f.g.b.b.f;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    abstract class a_2 {
        // Wraps the binder.
        public static a e0(IBinder binder) {
            return () -> binder;
        }
    }
}
