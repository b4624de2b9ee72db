// Stand-in for the ad SDK (not the real SDK): types that AdsComponent3Parts uses and no file holds.
package ads;

class ConstantSource extends overlay.ConstantSource {
}
