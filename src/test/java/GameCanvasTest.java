import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameCanvasTest {

	@Test
	public void startShowsTheGameCanvasOnTheWholeScreen() throws Exception {
		GameCanvas game = Emulator.start();
		assertEquals(176, game.getWidth());
		assertEquals(220, game.getHeight());
	}

	@Test
	public void aNameTypedOnTheGridIsSubmittedThenAKeyEndsTheGame() throws Exception {
		GameCanvas game = Emulator.start();
		game.keyPressed(53);
		game.keyPressed(54);
		game.keyPressed(53);
		assertEquals("AB", game.nameEntry.name);
		// Left twice from B: the second move would leave the grid, so the cursor stays on A.
		game.keyPressed(52);
		game.keyPressed(52);
		game.keyPressed(53);
		assertEquals("ABA", game.nameEntry.name);
		// Down five times from A: the last row holds Y, and the fifth move is dropped.
		for (int i = 0; i < 5; i++) {
			game.keyPressed(56);
		}
		game.keyPressed(53);
		assertEquals("ABAY", game.nameEntry.name);
		for (int i = 0; i < 6; i++) {
			game.keyPressed(53);
		}
		assertEquals("ABAYYYYYY", game.nameEntry.name);
		game.keyPressed(-22);
		assertEquals("", game.nameEntry.name);

		// Up to S, select, right to T, select, then OK.
		game.keyPressed(-1);
		game.keyPressed(-20);
		game.keyPressed(-5);
		game.keyPressed(-20);
		game.keyPressed(-21);
		assertEquals("score_internet", game.state);
		assertEquals("ST", game.playerName);
		assertTrue(Arrays.asList(game.highScores).contains("0:ST"));

		game.keyPressed(50);
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == MagicDanceFloor.instance; i++) {
			Thread.sleep(20);
		}
		assertNotSame(MagicDanceFloor.instance, MIDletBridge.getCurrentMIDlet());
	}
}
