// Stand-in for the ad SDK's comparison chain whose result is known (not the real SDK): further
// comparisons are skipped.
package ads;

import java.util.Comparator;

final class FixedResultChain extends ComparisonChain {
    private final int result;

    FixedResultChain(int result) {
        this.result = result;
    }

    @Override
    public <T> ComparisonChain compare(T left, T right, Comparator<T> comparator) {
        return this;
    }

    @Override
    public ComparisonChain compare(int left, int right) {
        return this;
    }

    @Override
    public ComparisonChain compareTrueFirst(boolean left, boolean right) {
        return this;
    }

    @Override
    public ComparisonChain compareFalseFirst(boolean left, boolean right) {
        return this;
    }

    @Override
    public int result() {
        return result;
    }
}
