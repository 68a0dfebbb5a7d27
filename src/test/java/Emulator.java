import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator once per JVM, as the phone does, and hands back its canvas.
 */
public class Emulator {

	static GameCanvas game;

	static synchronized GameCanvas start() throws InterruptedException {
		if (game == null) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "MagicDanceFloor" });
			while (MagicDanceFloor.display == null || MagicDanceFloor.display.getCurrent() == null) {
				Thread.sleep(20);
			}
			game = (GameCanvas) MagicDanceFloor.display.getCurrent();
		}
		return game;
	}
}
