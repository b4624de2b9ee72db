// Stand-in for Firebase datatransport's event priority (not the real library).
package com.google.android.datatransport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
