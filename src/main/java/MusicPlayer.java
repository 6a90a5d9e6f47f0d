import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * Listens to its own players so the music can restart after the audio device comes back.
 */
public final class MusicPlayer implements PlayerListener 
{
    private Player player;

    private boolean deviceLost = false;
    private boolean paused = false;

    /**
     * Files of all available music tracks
     */     
    private static final String[] musicTracks = new String[] {"/contentTankRaid/sound/menu_marsch-style.mid",
                                                              "/contentTankRaid/sound/boss.mid"
    };

    static {
        final long[] playDelays = {1500, 500, 3500, 1500, 900, 1300};

        final short[] musicVolume = {50, 30, 100, 50, 50, 50};
    }
    
    /**
     * Controls the volume of the current player
     */							  
    private  VolumeControl volumeControl;		

    /**
     * Pauses the MIDI player
     */
    public final void pause() {
    	
    	// Does nothing while the first screen is current. The paused flag is set before stopping,
    	// so a device event during the pause does not restart the track.
    	if (GameSettings.screenManager.getCurrentScreen() != GameSettings.screens[0]) {
	        try {
	        	paused = true;
	            if (player != null) {
	                player.stop();
	            }
	            
	        } catch (Exception exc) { }
    	}
    }

    /**
     * Resuming a mid-file after a pause
     */
    public final boolean resume() {    	
    	if (GameSettings.screenManager.getCurrentScreen() != GameSettings.screens[0]) {    		
    		
	    	paused = false;
	        if (player != null) {
	            try {
	                player.start();
	            } catch (Exception exc) {
	                // A player that fails to start is closed and dropped, so the next resume
	                // builds a fresh one through playTrack.
	                if (player != null) {
	                    if (player.getState() != Player.CLOSED) {
	                        player.deallocate();
	                        player.close();
	                    }
	
	                    player = null;
	                }
	                return false;
	            }
	            return true;
	        } // no player yet: load and start the track
	        
	        return playTrack();
    	}
    	return true;
    }

    /**
     * Plays the first music track in a loop
     */
    public final boolean playTrack() {
        return startTrack(musicTracks[0], (byte)0xFF);
    }
    /**
     * Loads the MIDI file into a new looping player and starts it.
     * 
     * @return      true if the player was started
     */
    private boolean startTrack(final String fileName, final byte index) {
        // Releases any previous player first, so at most one player exists.
        stopPlayback();
        try {
        	
            player = Manager.createPlayer(getClass().getResourceAsStream(fileName), "audio/midi");
            player.addPlayerListener(this);
            // A loop count of -1 repeats the track until it is stopped.
            player.setLoopCount(-1);
            // The player must be realized before getControl can return controls.
            player.realize();
            player.prefetch();

            // VolumeControl may not exist, so the level is set only when it does. The value 40 is
            // on the 0 to 100 scale.
            volumeControl = (VolumeControl)player.getControl("VolumeControl");
            if (volumeControl != null)
                volumeControl.setLevel(40);

            player.start();
            return true;    // started
        } catch (Exception exc) {
            // A half-built player is closed and cleared, so isPlaying and resume see no player.
            if (player != null) {
                if (player.getState() != Player.CLOSED) {
                    player.deallocate();
                    player.close();
                }

                player = null;
            }
        }

        return false;   // not started
    }

    /**
     * Stops the playing track and releases the player
     */
    public final void stopPlayback() {
        try {
            if (player != null) {

                // Properly stop the player
                player.stop();

                // Closing releases the device, and the state check avoids calls on an already
                // closed player.
                if (player.getState() != Player.CLOSED) {
                    player.deallocate();
                    player.close();
                }

                // Release resources.
                player = null;
            }
        } catch(Exception exc) {
        }
    }

    public final boolean isPlaying() {
        try {
            // Any exception counts as not playing.
            if (player != null && player.getState() == Player.STARTED) {
                return true;
            }
        } catch (Exception exc) {
        }
        return false;
    }

    /**
     * Called as a PlayerListener when player events occur; restarts the
     * music when the audio device becomes available again.
     * 
     * @param aPlayer
     * @param event
     * @param eventData
     */
	public final void playerUpdate(final Player aPlayer, final String event, final Object eventData) {
        if (GameSettings.screenManager.getCurrentScreen() != GameSettings.screens[0]) {        	
	        // A lost device counts only while an open player exists. The track restarts from the
	        // first track only if the music is not paused and is enabled.
	        if (event.compareTo("deviceUnavailable") == 0
	                && player != null && player.getState() != Player.CLOSED) {
	            deviceLost = true;
	        }

	        if (event.compareTo("deviceAvailable") == 0 && deviceLost) {
	            deviceLost = false;
	            if (paused == false && GameSettings.musicEnabled == true)
	            	playTrack();
	        }
        }
    }
}
