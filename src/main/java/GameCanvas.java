import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's one full-screen canvas: the name entry grid first, then, after OK, the high-score
 * table, where any key ends the program.
 */
public class GameCanvas extends Canvas{

	private MagicDanceFloor midlet;
	NameEntryCanvas nameEntry;
	private String[] imageNames = { "IBackgroundMenu", "IName", "IOk", "IClear" };

	String playerName = "";
	Hashtable images = new Hashtable();
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	String state = "name";
	String[] highScores;
	int score = 0;
	ScoreDatabase scoreDatabase = new ScoreDatabase();

	public GameCanvas(MagicDanceFloor midlet){
		this.midlet = midlet;
		// The name screen draws OK at y 190 and Clear at x 145, which need the whole 176x220.
		setFullScreenMode(true);
		for (int i = 0; i < imageNames.length; i++) {
			try {
				images.put(imageNames[i], Image.createImage("/" + imageNames[i] + ".png"));
			} catch (IOException e) {
				System.err.println(e.toString());
			}
		}
		// A submission rewrites the whole store from this table, so it starts from what is saved.
		highScores = ScoreDatabase.loadScores();
		nameEntry = new NameEntryCanvas(this);
		new Thread(new Runnable() {
			public void run() {
				nameEntry.repaintLoop();
			}
		}).start();
	}

	protected void paint(Graphics g){
		if (!state.equals("score_internet")) {
			nameEntry.paintMenu(g);
			return;
		}
		g.drawImage((Image)images.get("IBackgroundMenu"), 0, 0, Graphics.TOP|Graphics.LEFT);
		g.setColor(0,0,0);
		g.setFont(font);
		int y = 0;
		for (int i = 0; i < highScores.length; i++) {
			if (highScores[i] != null) {
				g.drawString(highScores[i], 0, y, Graphics.TOP|Graphics.LEFT);
				y = y + font.getHeight();
			}
		}
	}

	protected void keyPressed(int keyCode){
		if (state.equals("score_internet")) {
			midlet.exitApp();
		}
		else if (keyCode == -22) {
			// The right soft key, under the Clear label.
			nameEntry.name = "";
		}
		else {
			nameEntry.handleKey(keyCode);
		}
	}
}
