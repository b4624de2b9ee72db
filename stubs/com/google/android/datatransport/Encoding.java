// Stand-in for Firebase datatransport's payload encoding name (not the real library).
package com.google.android.datatransport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
