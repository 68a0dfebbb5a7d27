/*
 * Wraps one MMAPI Player built from a bundled resource, decoded as MIDI when type is 1 and as WAV
 * otherwise. startPlayback rewinds it and starts a new thread whose run calls play. Media errors
 * are swallowed. If the player could not be built, it stays null and every public method returns
 * early.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class SoundPlayer extends Thread {

	public Player player;
	public boolean looping = false;
	public boolean loopPending = true;
	Thread playThread;

	public SoundPlayer(String name,int type) {
		player = createPlayer(name,type);
	}

	public void prefetch() {
		try {
			player.prefetch();
		} catch (MediaException me) {}
	}

	private Player createPlayer(String name,int type) {
		Player p = null;
		try {
			InputStream is = this.getClass().getResourceAsStream(name);
			if(type == 1){
				p = Manager.createPlayer(is,"audio/midi");
			}
			else{
				p = Manager.createPlayer(is,"audio/x-wav");
			}
			p.realize();
		} catch (MediaException me) {
		} catch (IOException ioe) {}
		return p;
	}

	public void play(boolean loop) {
		if (player == null)
			return;
		try {
			// A loop count of -1 repeats without end. loopPending limits the call to the first
			// looped play.
			if (loop && loopPending) {
				player.setLoopCount(-1);
				loopPending = false;
			}
			player.start();
		} catch (MediaException me) {}
	}

	public void run() {
		play(looping);
	}

	public void startPlayback(boolean loop) {
		if (player == null)
			return;
		try {
			// Rewinding makes each startPlayback begin from the start of the sound.
			player.setMediaTime(0L);
		} catch (Exception e) {}
		looping = loop;
		playThread = new Thread(this);
		playThread.start();
	}

	public void stopPlayback() {
		if (player == null)
			return;
		try {
			player.stop();
			player.deallocate();
		} catch (MediaException me) {}
	}

	public void release() {
		if (player == null)
			return;
		try {
			player.deallocate();
		} catch (Exception e) {}
	}
}
