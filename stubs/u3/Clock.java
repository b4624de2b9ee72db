// Stand-in for Firebase datatransport's clock (not the real library).
package u3;

public interface Clock {
    long a();
}
