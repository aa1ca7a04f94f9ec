/*
 * On playback completion, resets the host adapter's playing row, releases its player, then nulls
 * the player and sets the playing position to -1.
 */
package app.adapter;

import android.media.MediaPlayer;

public class AudioCompletionListener implements MediaPlayer.OnCompletionListener{
	public final AudioAdapter host;

	@Override
	public void onCompletion(MediaPlayer mp) {
		
		if(host.playingHolder != null)
			host.resetRow(host.playingHolder);

		host.player.release();

		host.player = null;
		host.playingPosition = -1;
	}

	public AudioCompletionListener(AudioAdapter host) {
		this.host = host;		
	}
}
