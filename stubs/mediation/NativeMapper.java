// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package mediation;

public class NativeMapper {
    public boolean hasVideoContent;
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;
    public Object videoController;
}
