/*
 * Wraps one media player loaded from a resource, MIDI for type 1 and WAV otherwise, and starts it
 * on a new thread. startSound rewinds and launches run, which calls playSound; stopSound stops the
 * player and frees its resources. playSound, startSound, stopSound and deallocate return at once
 * when player is null.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class SoundThread extends Thread {

    public Player player;

    public boolean bIsLoop = false;
    public boolean bIsFirst = true;

    public SoundThread(String FileName, int Type) {

        player = createSound(FileName,Type);
    }

    public void prefetch()
    {
        try
        {
            player.prefetch();
        }
        catch (MediaException ex)
        {
           
        }


    }

    /**
     * A MediaException or IOException is swallowed: a failed createPlayer yields null, while a
     * failed realize still returns the unrealized player.
     */
    private Player createSound(String FileName,int Type)
    {
        Player sound=null;
        try
        {

        InputStream in = this.getClass().getResourceAsStream(FileName);
        if (Type == 1)
            sound = Manager.createPlayer(in, "audio/midi");
        else
            sound = Manager.createPlayer(in, "audio/x-wav");
           
        sound.realize();
	
        }
        catch (MediaException me)
        {
               
        }
        catch (IOException ex)
        {

        }

        return sound;

    }

    public void playSound(boolean IsLoop)
    {
    if (player == null) return;

    try
    {
          // A loop count of -1 repeats indefinitely; it is set only on the first looping play and
          // stays in effect for later starts.
          if (IsLoop && bIsFirst)
          {
          player.setLoopCount(-1);
          bIsFirst=false;
          }
          player.start();

    } catch (MediaException me){

     }
    }

    public void run()
    {
        playSound(bIsLoop);
    }

    Thread thread;

    public void startSound(boolean IsLoop)
    {

        if (player == null) return;
        try {
         player.setMediaTime (0);
        }
        catch (Exception e)
        {

        }
        bIsLoop = IsLoop;
        // A Thread can be started only once, so each call wraps this in a new Thread.
        thread = new Thread(this);
        thread.start();
    
    }

    public void stopSound()
    {
    if (player == null) return;

    try
    {
        player.stop();
        player.deallocate();

    } catch (MediaException me){
    }
    }

    public void deallocate()
    {
        if (player == null) return;

    try
    {
        player.deallocate();

    } catch (Exception me){

    }
    }


}
