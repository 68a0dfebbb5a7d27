/*
 * Lets the player spell a name of up to nine letters on a six-column grid of A to Z. paintMenu
 * draws the grid on the game's canvas, and handleKey moves a cursor over it. Both methods walk the
 * letters in the same order, so each cursor position (cursorX, cursorY) maps to one letter cell. A
 * select key on a cell appends that letter, or for -21 it saves the score and name through
 * ScoreDatabase and switches the game state.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NameEntryCanvas{

	private GameCanvas game;
	private String[] letters = { "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
	/**
	 * Cursor cells sit at x = 6, 26 … 106 and y = 0, 13 … 52, under letters drawn at x = 15 … 115.
	 */
	int cursorX = 6, cursorY = 0;
	String name = "";

	public NameEntryCanvas(GameCanvas game){
		this.name = game.playerName;
		this.game = game;
	}

	public void paintMenu(Graphics g){
		g.drawImage((Image)game.images.get("IBackgroundMenu"), 0, 0, Graphics.TOP|Graphics.LEFT);
		int y=0;
		int x=0;

		g.setClip(0,0,game.getWidth(),game.getHeight());

		g.setColor(110,110,110);
		g.drawRect(cursorX, game.getHeight()/2-3+cursorY, 17, 13);  

		g.setColor(0,0,0);

		g.setFont(game.font);
		g.drawImage((Image)game.images.get("IName"), 11, game.getHeight()/2-15, Graphics.TOP|Graphics.LEFT);   
		g.drawString("：" + name, 71, game.getHeight()/2-15, Graphics.TOP|Graphics.LEFT);

		g.drawImage((Image)game.images.get("IOk"), 0, 190, Graphics.TOP|Graphics.LEFT);
		g.drawImage((Image)game.images.get("IClear"), 145, 190, Graphics.TOP|Graphics.LEFT);

		for (int i = 0; i < letters.length; i++) {
			// x is raised before drawing, so columns run 20 to 120, and the seventh step (140)
			// wraps to 20 one row lower.
			x = x + 20;

			if (x > 120) {
				x = 20;
				y = y + 13;
			}
			g.drawString(letters[i], x-5, game.getHeight()/2 + y, Graphics.TOP|Graphics.HCENTER);
		}
	}

	public void handleKey(int key){
		game.getGameAction(key);

		// Moves are tried on these copies first, and the loop at the end commits them only when
		// they land on a real cell.
		int aPossibleCursX = cursorX;
		int aPossibleCursY = cursorY;

		switch(key){
		case -21:
		case -20:
		case Canvas.KEY_NUM5:

			int cellX = 6, cellY = 0;

			for (int i = 0; i < letters.length; i++) {
				if (cellX > 111) {
					cellX = 6;
					cellY = cellY+13;
				}
				// Rebuilds the same cell layout to find the letter under the cursor.
				if(cellX == aPossibleCursX && cellY == aPossibleCursY){
					// Only -21 takes the submit branch. -20 and KEY_NUM5 append the letter under the
					// cursor, up to nine characters.
					if(key == -6 || key == -21){
						game.state = "score_internet";
						game.highScores = ScoreDatabase.replaceScores(game.highScores, game.score+":"+name);
						game.highScores = game.scoreDatabase.sortByScore(game.highScores);
						game.repaint();
						game.serviceRepaints();
						game.playerName = name;
					}
					else{
						if(name.length() < 9){
							name = name + letters[i];
						}
					}
				}
				cellX = cellX + 20;
			}
			break;

		case -6: //y
		case Canvas.KEY_NUM8:
			aPossibleCursY = aPossibleCursY + 13;
			game.serviceRepaints();
			break;

		case -1: //y
		case Canvas.KEY_NUM2:
			aPossibleCursY = aPossibleCursY - 13;
			game.serviceRepaints();
			break;

		case -2: //x
		case Canvas.KEY_NUM4:
			aPossibleCursX = aPossibleCursX - 20;
			game.serviceRepaints();
			break;

		case -5: //x
		case Canvas.KEY_NUM6:
			aPossibleCursX = aPossibleCursX + 20;
			game.serviceRepaints();
			break;
		default:
			break;
		}

		// Example: from (46, 39), pressing 8 gives (46, 52). The bottom row holds only Y (6) and Z
		// (26), so no cell matches and the cursor stays put.
		int cellX = 6, cellY = 0;

		for (int i = 0; i < letters.length; i++) {

			if (cellX > 111) {
				cellX = 6;
				cellY = cellY + 13;
			}

			if(cellX == aPossibleCursX && cellY == aPossibleCursY){
				cursorX = aPossibleCursX;
				cursorY = aPossibleCursY;
			}
			cellX = cellX + 20;
		}
		game.repaint();
	}

	/**
	 * Never returns. Every 100 ms it asks for a full-canvas repaint and waits for it, on the
	 * calling thread.
	 */
	public void repaintLoop(){
		while (true) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {}
			game.repaint(0,0,game.getWidth(),game.getHeight());
			game.serviceRepaints();
		}
	}

}
