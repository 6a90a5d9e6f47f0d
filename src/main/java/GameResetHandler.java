final class GameResetHandler implements Command {
   private final GameHost owner;

   public GameResetHandler(GameHost owner) {
      this.owner = owner;
   }

   public final void execute() {
      GameSettings.highScore = 0;
      GameSettings.tickCount = 0;
      MapScreen.resetLevel();
      GameSettings.currentSlot = 0;

      int i;
      for(i = 0; i < GameSettings.slotCount; ++i) {
         GameSettings.unlockFlags[i] = 0;
      }

      for(i = 0; i < GameSettings.slotCount; ++i) {
         GameSettings.bestTimes[i] = 0;
      }

      GameSettings.difficulty = 0;
      GameHost.getScreenManager(this.owner).select(1);
   }

   public final boolean isEnabled() {
      return true;
   }
}
