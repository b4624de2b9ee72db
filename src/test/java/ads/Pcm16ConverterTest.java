/*
 * Checks a converter that turns 8, 24 and 32 bit PCM into 16 bit samples, refuses an unknown
 * encoding and stays inactive for input already at 16 bits. The convert helper configures one
 * channel at 44100 Hz and feeds the bytes in native order. It then asserts that the input was
 * fully consumed, copies out the whole output and requires a second read to return the shared
 * empty buffer.
 */
package ads;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class Pcm16ConverterTest {

    static byte[] convert(int encoding, int... input) throws Exception {
        Pcm16Converter converter = new Pcm16Converter();
        assertTrue(converter.configure(44100, 1, encoding));
        assertTrue(converter.isActive());
        ByteBuffer buffer = ByteBuffer.allocate(input.length).order(ByteOrder.nativeOrder());
        for (int b : input) {
            buffer.put((byte) b);
        }
        buffer.flip();
        converter.queueInput(buffer);
        assertFalse(buffer.hasRemaining());
        ByteBuffer output = converter.getOutput();
        byte[] bytes = new byte[output.remaining()];
        output.get(bytes);
        assertSame(AudioProcessor.EMPTY_BUFFER, converter.getOutput());
        return bytes;
    }

    @Test
    public void eachWidthBecomesSixteenBitSamples() throws Exception {
        // 8 bit is unsigned: 0x00 is the lowest value, 0x80 silence, 0xFF the highest.
        assertArrayEquals(new byte[] {0, (byte) 0x80, 0, 0, 0, 0x7F}, convert(3, 0x00, 0x80, 0xFF));
        // 24 and 32 bit little-endian keep their two most significant bytes.
        assertArrayEquals(new byte[] {0x22, 0x33, 0x55, 0x66}, convert(Integer.MIN_VALUE, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66));
        // Eight input bytes give two four-byte little-endian samples: from 11 22 33 44 the upper
        // pair 33 44 survives, and from 55 66 77 88 the pair 77 88.
        assertArrayEquals(new byte[] {0x33, 0x44, 0x77, (byte) 0x88},
                convert(1073741824, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, 0x88));
    }

    @Test
    public void anUnsupportedEncodingIsRefusedAndSixteenBitStaysInactive() throws Exception {
        Pcm16Converter converter = new Pcm16Converter();
        assertThrows(AudioProcessingException.class, () -> converter.configure(44100, 2, 4));
        // The encoding field is still 0 after the refused call.
        assertEquals(0, converter.encoding);

        assertTrue(converter.configure(44100, 2, 2));
        assertFalse(converter.isActive());
        // Configuring the same format again returns false, and the inactive converter rejects
        // input with IllegalStateException.
        assertFalse(converter.configure(44100, 2, 2));
        assertThrows(IllegalStateException.class, () -> converter.queueInput(ByteBuffer.allocate(4)));
    }
}
