// Stand-in for the ad SDK's media exception for an audio format a processor can't handle (not the
// real SDK).
package ads;

public class AudioProcessingException extends Exception {
    public AudioProcessingException(int sampleRate, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels, encoding " + encoding);
    }
}
