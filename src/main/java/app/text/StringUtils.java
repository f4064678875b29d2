/*
 * Static helpers for building strings, logging with an int suffix, small int and float arithmetic,
 * and reading a binder wrapper out of a Parcel. Each concat and builderOf overload joins its
 * arguments in order using Java string conversion, so a null argument prints as "null" and numbers
 * print in decimal.
 */
package app.text;

import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import f.g.b.b.h.a.he;
import f.g.b.b.h.f.l0;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static String concat(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    /**
     * Example: (5 - 2) * 1.5 + 1 gives 5.5.
     */
    public static float scaleDifferenceAndOffset(float f2, float f3, float f4, float f5) {
        return (f2 - f3) * f4 + f5;
    }

    /**
     * Integer division truncates toward zero: (7 - 2) * 3 / 4 = 15 / 4 = 3. An i4 of 0 throws
     * ArithmeticException, and the product can overflow int.
     */
    public static int scaleDifference(int i, int i2, int i3, int i4) {
        return ((i - i2) * i3) / i4;
    }

    public static String concat(String str, long j) {
        return str + j;
    }

    public static String concat(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concat(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Appends to the caller's builder, so the builder grows and the returned string includes
     * whatever it held before.
     */
    public static String appendAndBuild(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendPositionAndBuild(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder builderOf(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static StringBuilder builderOf(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder().append(str).append(i).append(str2).append(i2).append(str3);
    }

    /**
     * Multiplies before dividing: (3 * 10) / 4 + 1 = 7 + 1 = 8. An i3 of 0 throws
     * ArithmeticException.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    public static StringBuilder builderOf(String str, long j, String str2) {
        return new StringBuilder().append(str).append(j).append(str2);
    }

    public static StringBuilder builderOf(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder builderOf(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static StringBuilder builderOf(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * The message is str followed by i, and str2 is the tag: logDebug("count=", 3, "Tag") logs
     * "count=3" under "Tag".
     */
    public static void logDebug(String str, int i, String str2) {
        Log.d(str2, str + i);
    }

    public static void logWarning(String str, int i, String str2) {
        Log.w(str2, str + i);
    }

    public static void appendAll(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    /**
     * For a string with hash h, the result is (h + i) * i2 in int arithmetic, wrapping on
     * overflow.
     */
    public static int hashWithOffset(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Reads a strong binder and wraps it as an IObjectWrapper through the Stub, then recycles the
     * parcel, which must not be used afterwards.
     */
    public static IObjectWrapper readWrapperAndRecycle(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    // Reads the wrapper from the reply parcel, then recycles the other parcel.
    public static IObjectWrapper readWrapperAndRecycle(Parcel parcel, Parcel parcel2) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        he.b(parcel2);
        return wrapper;
    }

    /**
     * The element fetched is at index i2, and list.get(i2) throws IndexOutOfBoundsException when
     * that index is out of range.
     */
    public static Object checkIndexAndGet(l0 kind, int i, List list, int i2) {
        f.g.b.b.d.a.W4(kind.name(), i, list);
        return list.get(i2);
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // Appends a space, then the view, its adapter, its layout manager and its context, each by
        // string conversion, so a missing adapter or layout manager prints as "null".
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concat(String str, int i) {
        return str + i;
    }
}
