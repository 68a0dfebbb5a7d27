import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MagicDanceFloor extends MIDlet {

    public static MagicDanceFloor instance;
    public static Display display;
    public MagicDanceFloor() {
        display = Display.getDisplay(this);
        instance = this;
    }

    private GameCanvas gameCanvas;

    /**
     * Also runs when the MIDlet resumes after pauseApp: the game canvas is made only the first time.
     */
    public void startApp() {
    	if (gameCanvas == null) {
    		gameCanvas = new GameCanvas(instance);
    	}
    	Display.getDisplay(instance).setCurrent(gameCanvas);
    }

    public void pauseApp() {}

    public void destroyApp(boolean unconditional) {}
    
    /**
     * destroyApp is called here because the platform does not call it again after notifyDestroyed.
     */
    public void exitApp() {
        destroyApp(false);
        notifyDestroyed();
    }
}
