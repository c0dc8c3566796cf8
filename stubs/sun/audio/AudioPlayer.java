// Stand-in for the JDK's sun.audio.AudioPlayer, dropped after Java 8, and for the sound
// device, which these machines lack: it sounds nothing, but reads each started stream
// to its end on its own thread, 800 bytes every 100 ms, until it is stopped.
package sun.audio;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class AudioPlayer implements Runnable {
	public static final AudioPlayer player = new AudioPlayer();

	private Vector streams = new Vector();

	private AudioPlayer() {
		Thread t = new Thread(this, "AudioPlayer");
		t.setDaemon(true);
		t.start();
	}

	public synchronized void start(InputStream in) {
		streams.addElement(in);
		notify();
	}

	public synchronized void stop(InputStream in) {
		streams.removeElement(in);
	}

	public void run() {
		byte[] buf = new byte[800];
		while (true) {
			synchronized (this) {
				while (streams.size() == 0) {
					try { wait(); } catch (InterruptedException e) { }
				}
				for (int i = streams.size() - 1; i >= 0; i--) {
					try {
						if (((InputStream) streams.elementAt(i)).read(buf) < 0)
							streams.removeElementAt(i);
					} catch (IOException e) {
						streams.removeElementAt(i);
					}
				}
			}
			try { Thread.sleep(100); } catch (InterruptedException e) { }
		}
	}
}
