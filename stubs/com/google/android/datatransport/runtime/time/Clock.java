// Stand-in for Firebase datatransport's clock (not the real library).
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
