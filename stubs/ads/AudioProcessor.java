// Stand-in for the ad SDK's media audio processor interface (not the real SDK): the calls
// Pcm16Converter implements.
package ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    /** An empty buffer, handed out when there is no output. */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean isActive();

    boolean configure(int sampleRate, int channelCount, int encoding) throws AudioProcessingException;

    int getOutputChannelCount();

    int getOutputEncoding();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flushOutput();

    void reset();
}
