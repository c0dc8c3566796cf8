// Stand-in for the JDK's sun.audio.AudioData, dropped after Java 8: the sound bytes of a clip.
package sun.audio;

public class AudioData {
	byte[] buffer;

	public AudioData(byte[] buffer) {
		this.buffer = buffer;
	}
}
