package symantec.itools.multimedia;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import sun.audio.AudioStream;

/**
 * The SoundPlayer bean plays audio clips specified by a list 
 * of URLs. <br>
 * It has three properties:
 * <ul>
 * <li>
 * <b>SyncMode</b>:If False, the sounds play as soon as play() is 
 * called, and they will continue playing together until finished;
 * if True, the sounds play one after another. Call stop() to stop
 * the sound if it is playing.
 * <li>
 * <b>Repeat</b>:The number of times the SoundPlayer plays the
 * whole list of sounds.
 * <li>
 * <b>URLList</b>:A list of the URLs to play.
 * </ul>
 */

public class SoundPlayer {

    /**
     * Default no-arg constructor.
     */
	public SoundPlayer() {
		clips = new Vector();
	}


	private Vector clips;
	private boolean sync = true;
	private SoundViewerThread spt;
	private int repeatCt = 1;

	public static final int INFINITE = -1;


    /**
     * @see #getSyncMode
     */
	public void setSyncMode(boolean b) {
		sync = b;
		if (spt != null) {
			// A running thread switches mode for its remaining clips.
			spt.doSync(b);
		}
	}

    /**
     * The Sound bites are played together if this property is false;
     * they are played consecutively otherwise.
     */
	public boolean getSyncMode() { return(sync); }


	public void setRepeat(int r) {
		// A running thread keeps its own count; the new value applies from the next play(). 0 or
		// any negative value other than INFINITE plays nothing.
		repeatCt = r;
	}
    /**
     * Enter the number of times you want the array of sounds played.  
     * Enter the constant INFINITE to play forever.
     */
	public int getRepeat() {
		return repeatCt;
	}


	/**
	* add a specific sound to the playlist
	*/
	public void addURL(URL url) {
		InputStream s = null;
		try {
			URLConnection c =  url.openConnection();
			c.setAllowUserInteraction(true);
			s = c.getInputStream();
			AudioStream as = new AudioStream(s);
			// play time in milliseconds, assuming 7168 bytes per second
			clips.addElement(new SoundViewerItem(url, as.getData(), (int) ((as.getLength()/7168.0)*1000)));
		} catch( IOException e ) {
		} finally {
			if (s != null) {
				try {s.close();} catch ( IOException ignored) {}
			}
		}
	}


	public void addStringURL(String url) {
		try {
			addURL( new URL(url));
		} catch (MalformedURLException ignored) {
		}
	}


	public void setURLList(URL[] uris) {
		// clear clips
		clips.removeAllElements();
		for( int i = 0; i < uris.length; i++ ) {
			addURL(uris[i]);
		}
	}


    /** 
     * List of URLs the SoundPlayer plays.
     */
	public URL[] getURLList() {
		URL[] ulist = new URL[clips.size()];
		for (int i = 0; i < ulist.length; ++i) {
			ulist[i] = ((SoundViewerItem)clips.elementAt(i)).url;
		}
		return ulist;
	}

    /**
     *Construct the sound specified by the URLList property
     *and play it.
     *<br>See also <code>stop()</code>
     *@see SoundPlayer#stop
     */
	public void play() {
		stop();
		// The thread gets a copy of the list, so later list changes do not affect the current
		// playback. The previous thread is asked to stop but not waited for.
		spt = new SoundViewerThread((Vector) clips.clone(), sync, repeatCt);
		spt.start();
	}


    /**
     * Stop the SoundPlayer's current sound play list.
     * See <code>play</code>
     *@see SoundPlayer#play
     */
	public void stop() {
		if (spt != null) 
			spt.doStop();
	}


    /**
     * Stop the SoundPlayer's current sound play list as soon as
     * milliseconds specified have elapsed. 
     * See <code>play</code>
     */
	public void stop(int milliseconds) {
		try {
			// Blocks the calling thread for the whole interval.
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) { }
		stop();
	}
}
