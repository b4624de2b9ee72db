/*
 * Declares three binder calls: read the limit-tracking flag, disable ad tracking, and fetch the
 * advertising identifier.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdService extends IInterface {
   boolean isLimitAdTrackingEnabled() throws RemoteException;

   boolean setAdTrackingDisabled(boolean flag) throws RemoteException;

   String getId() throws RemoteException;

}
