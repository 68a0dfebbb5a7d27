/*
 * Lets the player type a name of up to nine capital letters on a drawn grid and submit it as a
 * high-score entry. paint_clavier draws the grid, a selection box and the name so far, while
 * keyPressed_clavier moves the selection or acts on the selected letter. Both methods walk the
 * same six-column grid, columns 20 pixels apart and rows 13 apart, and share X_select and
 * Y_select, where column c sits at 6 + 20c.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ClavierEcran{

    private GameCanvas gameScreen;

    public ClavierEcran(GameCanvas pGameScreen) {

        // Field initializers run before this body, so the name starts from gameScreen.playerName,
        // not the empty string.
        pseudo = pGameScreen.playerName;
        gameScreen = pGameScreen;
    }    

    public void paint_clavier(Graphics g) {
                
        int X = 0;
        int Y = 0;
    
        g.drawImage((javax.microedition.lcdui.Image)gameScreen.images.get("IBackgroundMenu"), 0, 0, g.TOP | g.LEFT);
        g.setClip(0, 0, gameScreen.getWidth(), gameScreen.getHeight());
        
        g.setColor(110,110,110);    
        // The box spans X_select to X_select+17, so the first column at 6 frames the letter drawn
        // centered at 15.
        g.drawRect(X_select,(gameScreen.getHeight()/2)-3+Y_select,17,13);

        g.setColor(0,0,0);
        g.setFont(gameScreen.font);
        g.drawImage((javax.microedition.lcdui.Image)gameScreen.images.get("IName"),11,gameScreen.getHeight()/2-15, g.TOP | g.LEFT);
        g.drawString("："+pseudo,71,gameScreen.getHeight()/2-15, g.TOP | g.LEFT);
        
        g.drawImage((javax.microedition.lcdui.Image)gameScreen.images.get("IOk"),0,190, g.TOP | g.LEFT);
        g.drawImage((javax.microedition.lcdui.Image)gameScreen.images.get("IClear"),145,190, g.TOP | g.LEFT);
            
        // X advances before drawing and wraps past 120, giving six letters per row centered at 15,
        // 35, ... 115; the 26 letters fill four rows and two cells of a fifth.
        for(int i=0;i<clavier.length;i++)
        {
            X=X+20;
            if(X>120)
            {
                X=20;
                Y=Y+13;
            }
            g.drawString(clavier[i], X-5, (gameScreen.getHeight()/2)+Y, g.TOP | g.HCENTER);
        }
    }



    public void keyPressed_clavier(int keyCode)
    {

        int X_temp=0;
        int Y_temp=0;
       
        gameScreen.getGameAction(keyCode);

        int X1=X_select;
        int Y1=Y_select;

        switch(keyCode)
        {
        case -5:
        case -6:                            
        case Canvas.KEY_NUM5:

            X_temp=6;
            Y_temp=0;
    
            // Walks the grid as paint_clavier does; the wrap test runs before the compare, so
            // position 126 becomes 6 on the next row.
            for(int i=0;i<clavier.length;i++)
            {
                if(X_temp>111)
                {
                    X_temp=6;
                    Y_temp=Y_temp+13;
                }
                
                if(X_temp == X1 && Y_temp == Y1)
                {
                    // Keycode -6 submits instead of typing: score 120 and name ABC become the
                    // entry "120:ABC", which is merged into highScores and re-sorted.
                    if(keyCode == -6)
                    {                        
                        gameScreen.state = "score_internet";
                        gameScreen.highScores=ScoreDatabase.replaceScores(gameScreen.highScores,gameScreen.score+":"+pseudo);
                        
                        gameScreen.highScores = gameScreen.scoreDatabase.sortByScore(gameScreen.highScores);
                                                
                        gameScreen.repaint();
                        gameScreen.serviceRepaints();
                        gameScreen.playerName = pseudo;                        
                    }
                    else if(pseudo.length()<9)
                    {
                        // Appending stops once the name has nine letters.
                        pseudo=pseudo+clavier[i];
                    }
                }           
                X_temp=X_temp+20;
            }
            break;
        case -4:            
        case Canvas.KEY_NUM6:
            X1=X1+20;                    
            gameScreen.serviceRepaints();
            break;
        case -3:            
        case Canvas.KEY_NUM4:
            X1=X1-20;
            gameScreen.serviceRepaints();
            break;
        case -2:
        case Canvas.KEY_NUM8:
            Y1=Y1+13;
            gameScreen.serviceRepaints();
            break;
        case -1:
        case Canvas.KEY_NUM2:
            Y1=Y1-13;
            gameScreen.serviceRepaints();
            break;
        }            

        // A move that leaves the grid is dropped: from column 106 a step right gives 126, which
        // matches no cell, and a step down from 46 on row 39 fails because row 52 only has cells
        // at 6 and 26.
        X_temp=6;
        Y_temp=0;

        // Only accept the new selection if it lands on a key of the grid
        for(int i=0;i<clavier.length;i++)
        {
            if(X_temp>111)
            {
                X_temp=6;
                Y_temp=Y_temp+13;
            }
           
            if(X_temp == X1 && Y_temp == Y1)
            {
               X_select=X1;
               Y_select=Y1;
            }
            X_temp=X_temp+20;
        }

        gameScreen.repaint();
        
    } 

    /**
     * Repaints the whole canvas every 100 ms and never returns, so it holds its calling thread for
     * good.
     */
    public void run_clavier() {

        while(true) {    
            try {
                Thread.sleep(100L); // On met le Thread en pause de 100 millisecondes
            }
            catch(InterruptedException interruptedexception) {}
            gameScreen.repaint(0, 0, gameScreen.getWidth(), gameScreen.getHeight());
            gameScreen.serviceRepaints();
        }
    } 

    
    private String[] clavier = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};  
    /**
     * Key-grid coordinates of the selected letter; 6,0 selects A.
     */
    int X_select=6;
    int Y_select=0;
    String pseudo="";

}
