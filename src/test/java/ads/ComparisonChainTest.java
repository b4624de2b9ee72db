/*
 * Checks that a ComparisonChain gives the sign of the first unequal comparison and never runs the
 * comparisons after it.
 */
package ads;

import static org.junit.Assert.*;

import java.util.Comparator;

import org.junit.Test;

public class ComparisonChainTest {

    @Test
    public void aChainStopsAtTheFirstDifference() {
        // This comparator throws if it is ever called, proving that the chain skips comparisons
        // once the result is known.
        Comparator<String> failing = (left, right) -> {
            throw new AssertionError("compared after the result was known");
        };
        // 1 equals 1, so the chain goes on; 2 against 3 gives -1, and the string comparison is
        // then skipped.
        assertEquals(-1, ComparisonChain.ACTIVE.compare(1, 1).compare(2, 3).compare("a", "b", failing).result());
        assertEquals(1, ComparisonChain.ACTIVE.compare("b", "a", Comparator.<String>naturalOrder()).compare(0, 9).result());
        // Every pair is equal, including the true-first and false-first boolean steps, so the
        // result is 0.
        assertEquals(0, ComparisonChain.ACTIVE.compare(4, 4).compareTrueFirst(true, true).compareFalseFirst(false, false)
                .result());
    }
}
