/*
 * Converts 8, 24 and 32 bit PCM input to 16 bit output. For input that is already 16 bit it
 * reports itself inactive, and queueInput throws. configure must accept a format before any input
 * is queued. Each queueInput fills one reused direct buffer that getOutput hands over once, and
 * the stream ends when input has ended and that output has been taken.
 */
package ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Pcm16Converter implements AudioProcessor {

    /**
     * -1 marks no configured format; configure compares against it to detect a change.
     */
    public int sampleRate = -1;

    public int channelCount = -1;

    // 0 while no input format is configured; 3 = 8 bit, 2 = 16 bit, Integer.MIN_VALUE = 24 bit, 1073741824 = 32 bit.
    public int encoding = 0;

    /**
     * Scratch buffer reused across queueInput calls. It grows only when too small.
     */
    public ByteBuffer buffer = EMPTY_BUFFER;

    /**
     * Points at buffer after queueInput until getOutput or a flush resets it to EMPTY_BUFFER.
     */
    public ByteBuffer outputBuffer = EMPTY_BUFFER;

    public boolean inputEnded;

    @Override
    public final boolean isActive() {
        // Inactive both before configuration (0) and for 16 bit input, which needs no conversion.
        return encoding != 0 && encoding != 2;
    }

    @Override
    public final boolean configure(int sampleRate, int channelCount, int encoding) throws AudioProcessingException {
        // Any other encoding is rejected with an exception carrying the whole requested format.
        if (encoding != 3 && encoding != 2 && encoding != Integer.MIN_VALUE
                && encoding != 1073741824) {
            throw new AudioProcessingException(sampleRate, channelCount, encoding);
        }
        // Returns false when the format is unchanged, so the caller can tell that nothing was
        // reconfigured. In that case the scratch buffer is kept.
        if (this.sampleRate == sampleRate && this.channelCount == channelCount && this.encoding == encoding) {
            return false;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        // For 16 bit input the scratch buffer is released, since queueInput is not used then.
        if (encoding == 2) {
            buffer = EMPTY_BUFFER;
        }
        return true;
    }

    @Override
    public final int getOutputChannelCount() {
        return channelCount;
    }

    @Override
    public final int getOutputEncoding() {
        return 2;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {

        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // For whole samples: 9 bytes of 24 bit give 6, 8 bytes of 32 bit give 4, and 5 bytes of 8
        // bit give 10.
        int size = limit - position;

        int resampledSize;
        switch (encoding) {
            case Integer.MIN_VALUE:
                resampledSize = (size / 3) * 2;
                break;
            case 1073741824:
                resampledSize = size / 2;
                break;
            case 3:
                // 8->16 bit resampling. Shift each byte from [0, 256) to [-128, 128) and scale up.
                resampledSize = size * 2;
                break;
            case 2:
            default:
                throw new IllegalStateException();
        }

        // A new direct buffer is allocated only when capacity falls short; otherwise clear rewinds
        // the existing one for reuse.
        if (buffer.capacity() < resampledSize) {
            buffer = ByteBuffer.allocateDirect(resampledSize).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }

        switch (encoding) {
            case Integer.MIN_VALUE:
                // Drop the least significant byte of each 24 bit sample.
                for (int i = position; i < limit; i += 3) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i + 2));
                }
                break;
            case 1073741824:
                // Drop the two least significant bytes of each 32 bit sample.
                for (int i = position; i < limit; i += 4) {
                    buffer.put(inputBuffer.get(i + 2));
                    buffer.put(inputBuffer.get(i + 3));
                }
                break;
            case 3:
                // Convert unsigned 8 bit samples to signed 16 bit.
                for (int i = position; i < limit; i++) {
                    buffer.put((byte) 0);
                    // Example: input 0xFF gives high byte 127 (0x7F00), input 0x80 gives 0, and
                    // input 0x00 gives -128.
                    buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
                }
                break;
            case 2:
            default:
                throw new IllegalStateException();
        }

        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
        outputBuffer = buffer;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public final ByteBuffer getOutput() {
        // Output is handed over once; a second call returns EMPTY_BUFFER until more input is
        // queued.
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public final boolean isEnded() {
        // True only after end of stream has been queued and the last output has been taken.
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void flushOutput() {
        // Drops pending output and the end flag but keeps the configured format and scratch
        // buffer.
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public final void reset() {
        // Also clears the format back to its unconfigured values, so configure is needed again
        // before input.
        flushOutput();
        buffer = EMPTY_BUFFER;
        sampleRate = -1;
        channelCount = -1;
        encoding = 0;
    }
}
