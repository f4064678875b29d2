// Stand-in for a Google Mobile Ads SDK internal (f.g.b.b.d.a): index check.
package f.g.b.b.d;

import java.util.List;

public final class a {
    // Throws IndexOutOfBoundsException naming the kind when index is outside the list.
    public static void W4(String kind, int index, List list) {
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException(kind + " index " + index + " out of range for size " + list.size());
        }
    }
}
