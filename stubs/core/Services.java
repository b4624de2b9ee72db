// Stand-in for the ad SDK's service registry (not the real SDK): the SDK's own version info.
package core;

public final class Services {
    public static final Services INSTANCE = new Services();

    public final ads.Provider<String> sdkInfo = () -> "stand-in";
}
