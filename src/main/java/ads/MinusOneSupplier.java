/*
 * A stateless ValueSupplier whose getValue returns the boxed Integer -1, shared through INSTANCE.
 */
package ads;

public final class MinusOneSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new MinusOneSupplier();

  @Override
  public final Object getValue() {
    return -1;
  }
}
