/*
 * Declares a chain of comparisons in which each compare step returns a chain and result() yields
 * the int outcome. Three shared instances exist: ACTIVE, and two FixedResultChain instances.
 */
package ads;

import java.util.Comparator;

public abstract class ComparisonChain {
  public static final ComparisonChain ACTIVE = new ActiveChain();

  /**
   * LESS is built with -1 and GREATER with 1.
   */
  public static final ComparisonChain LESS = new FixedResultChain(-1);
  public static final ComparisonChain GREATER = new FixedResultChain(1);

  public abstract <T> ComparisonChain compare(T left, T right, Comparator<T> comparator);

  public abstract ComparisonChain compare(int left, int right);

  public abstract ComparisonChain compareTrueFirst(boolean left, boolean right);

  public abstract ComparisonChain compareFalseFirst(boolean left, boolean right);

  public abstract int result();
}
