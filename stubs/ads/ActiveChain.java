// Stand-in for the ad SDK's comparison chain that is still comparing (not the real SDK): each
// comparison that finds a difference ends the chain with LESS or GREATER.
package ads;

import java.util.Comparator;

final class ActiveChain extends ComparisonChain {

    @Override
    public <T> ComparisonChain compare(T left, T right, Comparator<T> comparator) {
        return classify(comparator.compare(left, right));
    }

    @Override
    public ComparisonChain compare(int left, int right) {
        return classify(Integer.compare(left, right));
    }

    /** True sorts first. */
    @Override
    public ComparisonChain compareTrueFirst(boolean left, boolean right) {
        return classify(Boolean.compare(right, left));
    }

    /** False sorts first. */
    @Override
    public ComparisonChain compareFalseFirst(boolean left, boolean right) {
        return classify(Boolean.compare(left, right));
    }

    @Override
    public int result() {
        return 0;
    }

    private static ComparisonChain classify(int result) {
        return result < 0 ? LESS : result > 0 ? GREATER : ACTIVE;
    }
}
