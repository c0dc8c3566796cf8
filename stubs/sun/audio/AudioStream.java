// Stand-in for the JDK's sun.audio.AudioStream, dropped after Java 8: reads a Sun .au
// stream, its header and then its sound data, through javax.sound.sampled.
package sun.audio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStream {
	private byte[] data;

	public AudioStream(InputStream in) throws IOException {
		try {
			data = AudioSystem.getAudioInputStream(new BufferedInputStream(in)).readAllBytes();
		} catch (UnsupportedAudioFileException e) {
			throw new IOException(e.getMessage());
		}
	}

	public AudioData getData() {
		return new AudioData(data);
	}

	// the sound data's byte count
	public int getLength() {
		return data.length;
	}
}
