package symantec.itools.multimedia;

import sun.audio.AudioData;

//	this is an item in the player's list
class SoundViewerItem {
	AudioData data;
	int delay;
	SoundViewerItem(AudioData d, int del) {
		data = d;
		delay = del;
	}
}
