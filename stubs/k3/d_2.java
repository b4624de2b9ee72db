// Stand-in for Firebase datatransport's event priority (not the real library).
package k3;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
