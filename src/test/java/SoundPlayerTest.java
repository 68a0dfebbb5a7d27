/*
 * Plays sound resources through SoundPlayer in the emulator and watches its player: a one-shot
 * sound must report END_OF_MEDIA within ten seconds, and a looping tune must still be started
 * after four times its length, then leave the started state once stopped.
 */
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

public class SoundPlayerTest {

	private static void playsToItsEnd(String name, int type) throws Exception {
		SoundPlayer sound = new SoundPlayer(name, type);
		// The listener counts the latch down on end of media, and await blocks the test until then
		// or the timeout.
		final CountDownLatch end = new CountDownLatch(1);
		sound.player.addPlayerListener(new PlayerListener() {
			public void playerUpdate(Player player, String event, Object eventData) {
				if (event.equals(PlayerListener.END_OF_MEDIA)) {
					end.countDown();
				}
			}
		});
		sound.startPlayback(false);
		assertTrue(name + " played to its end", end.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void aMidiAndAWavResourcePlayOnceToTheirEnd() throws Exception {
		Emulator.start();
		playsToItsEnd("/tune.mid", 1);
		playsToItsEnd("/click.wav", 2);
	}

	@Test
	public void aLoopingMidiPlaysPastItsEndUntilStopped() throws Exception {
		Emulator.start();
		SoundPlayer sound = new SoundPlayer("/tune.mid", 1);
		// True asks for looping.
		sound.startPlayback(true);
		// The tune lasts a quarter of a second.
		Thread.sleep(1000);
		assertEquals(Player.STARTED, sound.player.getState());
		sound.stopPlayback();
		assertTrue(sound.player.getState() != Player.STARTED);
	}
}
