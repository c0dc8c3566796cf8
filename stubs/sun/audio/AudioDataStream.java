// Stand-in for the JDK's sun.audio.AudioDataStream, dropped after Java 8:
// reads an AudioData's bytes from the start.
package sun.audio;

import java.io.ByteArrayInputStream;

public class AudioDataStream extends ByteArrayInputStream {
	public AudioDataStream(AudioData data) {
		super(data.buffer);
	}
}
