public interface Effect {

   /**
    * Fetches the active sprite model.
    *
    * @return Current sprite data
    */
   TimedActor getModel();

   /**
    * Starts playing from the beginning.
    */
   void play();

   /**
    * Drives animation and movement per delta.
    *
    * @param delta Time interval
    */
   void update(int delta);

   /**
    * Tests whether the effect is currently active.
    *
    * @return true while the effect still plays
    */
   boolean isActive();

   /**
    * Frees resources.
    */
   void dispose();
}
