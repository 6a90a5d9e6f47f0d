final class GameResetHandler implements Command {
   private final GameHost owner;

   public GameResetHandler(GameHost owner) {
      this.owner = owner;
   }

   public final void execute() {
      GameState.highScore = 0;
      GameState.tickCount = 0;
      MapScreen.resetLevel();
      GameState.currentSlot = 0;

      int i;
      for(i = 0; i < GameState.slotCount; ++i) {
         GameState.unlockFlags[i] = 0;
      }

      for(i = 0; i < GameState.slotCount; ++i) {
         GameState.bestTimes[i] = 0;
      }

      GameState.difficulty = 0;
      GameHost.getScreenManager(this.owner).showScreen(1);
   }

   public final boolean isEnabled() {
      return true;
   }
}
