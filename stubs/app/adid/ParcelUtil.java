// Stand-in for the ads SDK's parcel helper (not the real SDK): the marker AdIdServiceProxy reads.
package app.adid;

public final class ParcelUtil {
   public static final int marker = 0;
}
