package symantec.itools.multimedia;

import java.util.Vector;

import sun.audio.AudioDataStream;
import sun.audio.AudioPlayer;

//	this is the thread used to handle the actual playing
class SoundViewerThread extends Thread {
	private Vector clips;
	private volatile boolean doEnd = false;
	private AudioDataStream curStream;
	private int repeatCt;
	private boolean sync = true;

	SoundViewerThread(Vector v, boolean sy, int rep) {
		clips = v;
		sync = sy;
		repeatCt = rep;
	}

	public void run() {
		// The post-decrement makes rep 2 give two passes. INFINITE skips the decrement entirely.
		while (!doEnd && ((repeatCt == SoundPlayer.INFINITE) || ((repeatCt--) > 0))) {
			// loop through sounds
			int numSounds = clips.size();
			int longest = 0;
			for (int snd = 0; (snd < numSounds) && !doEnd; ++snd) {
				// play next sound
				SoundViewerItem si = (SoundViewerItem)clips.elementAt(snd);
				curStream = new AudioDataStream(si.data);
				AudioPlayer.player.start(curStream);
				longest = Math.max(longest, si.delay);

				if (sync == true) {
					// wait for the length of the clip
					try { Thread.sleep(si.delay); } catch (InterruptedException ignored) { }
				}
			}
			// In async mode every clip has been started at once. The pass waits for the longest
			// clip before starting again.
			if (sync == false) {
				// the clips play together: wait for the longest
				try { Thread.sleep(longest); } catch (InterruptedException ignored) { }
			}
			curStream = null;
		}
		// don't preserve state
		doEnd = false;
	}



	void doSync(boolean newSync) {
		sync = newSync;
	}
	void doStop() {
		if (curStream != null) {
			// Only the most recently started stream is stopped. doEnd is checked between clips, so
			// a sleep already in progress finishes first.
			AudioPlayer.player.stop(curStream);
		}
		doEnd = true;
	}

}
