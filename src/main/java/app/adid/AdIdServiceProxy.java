/*
 * Client side of the advertising-identifier binder interface: each call writes the service's
 * interface token into a request parcel, sends it through the wrapped IBinder under a fixed
 * transaction code, and reads one value from the reply. transactAndRead always recycles the
 * request and hands the reply to the caller, which must recycle it after reading.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy implements AdIdService, IInterface {

   public final IBinder remote;

   public AdIdServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   public final Parcel newInterfaceRequest() {
      Parcel request = Parcel.obtain();
      request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      return request;
   }

   public final Parcel transactAndRead(int code, Parcel request) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, request, reply, 0);
         // Turns an exception that the service wrote into the reply into a local throw.
         reply.readException();
      } catch (RemoteException | RuntimeException error) {
         // The reply is recycled here only on failure; on success it goes to the caller.
         reply.recycle();
         throw error;
      } finally {
         request.recycle();
      }
      return reply;
   }


   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final boolean isLimitAdTrackingEnabled() throws RemoteException {
      Parcel reply = this.transactAndRead(6, this.newInterfaceRequest());
      boolean result = reply.readInt() != 0;
      reply.recycle();
      return result;
   }

   @Override
   public final boolean setAdTrackingDisabled(boolean flag) throws RemoteException {
      Parcel parcel = this.newInterfaceRequest();
      // The boolean goes over as an int, 1 for true, and the result comes back the same way.
      parcel.writeInt(flag ? 1 : 0);
      parcel = this.transactAndRead(2, parcel);
      boolean result = parcel.readInt() != 0;
      parcel.recycle();
      return result;
   }

   @Override
   public final String getId() throws RemoteException {
      Parcel reply = this.transactAndRead(1, this.newInterfaceRequest());
      String id = reply.readString();
      reply.recycle();
      return id;
   }
   
}
