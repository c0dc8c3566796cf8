package symantec.itools.multimedia;

import java.net.URL;

import sun.audio.AudioData;

//	this is an item in the player's list
class SoundViewerItem {
	AudioData data;
	int delay;
	URL url;
	SoundViewerItem(URL u, AudioData d, int del) {
		url = u;
		data = d;
		delay = del;
	}
}
