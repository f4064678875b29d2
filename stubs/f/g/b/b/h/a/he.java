// Stand-in for a Google Mobile Ads SDK internal (f.g.b.b.h.a.he): parcel helper.
package f.g.b.b.h.a;

import android.os.Parcel;

public final class he {
    // Recycles the parcel.
    public static void b(Parcel parcel) {
        parcel.recycle();
    }
}
