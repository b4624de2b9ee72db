// Stand-in for the advertising-id service, which lives in the Google Play services process, outside
// the app (not the real service): a Binder that answers codes 1 (the id), 2 (set limit-ad-tracking from
// the flag sent) and 6 (limit-ad-tracking) from the values it is given, and writes an exception
// the service throws into the reply, as a binder does.
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class AdIdServiceBinder extends AdIdServiceStub {
   public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

   public final String id;
   public boolean limitAdTracking;

   public AdIdServiceBinder(String id, boolean limitAdTracking) {
      this.id = id;
      this.limitAdTracking = limitAdTracking;
   }

   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1 && code != 2 && code != 6) {
         return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(DESCRIPTOR);
      try {
         if (code == 1) {
            String result = getId();
            reply.writeNoException();
            reply.writeString(result);
         } else {
            boolean result = code == 2 ? setAdTrackingDisabled(data.readInt() != 0) : isLimitAdTrackingEnabled();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
         }
      } catch (RuntimeException e) {
         reply.writeException(e);
      }
      return true;
   }

   @Override
   public String getId() {
      return id;
   }

   @Override
   public boolean isLimitAdTrackingEnabled() {
      return limitAdTracking;
   }

   @Override
   public boolean setAdTrackingDisabled(boolean flag) {
      limitAdTracking = flag;
      return limitAdTracking;
   }

   @Override
   public IBinder asBinder() {
      return this;
   }
}
