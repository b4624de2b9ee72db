/*
 * Server-side binder base for the advertising-identifier interface, left for subclasses to
 * implement.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdIdServiceStub extends Binder implements AdIdService, IInterface {

   public static final int transactionCode = 0;
}
