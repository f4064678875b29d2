/* Stand-in for the photo-filter library's native part: an empty library, so that
   System.loadLibrary("NativeImageProcessor") succeeds; the filters run in Java (stubs/com/zomato). */
