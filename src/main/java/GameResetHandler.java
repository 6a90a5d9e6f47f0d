/**
 * When executed, zeroes the level counters, the last rating, and each level's stars and best
 * scores, resets the revealed map levels, and then selects entry 1 of the owner's menu pages. It
 * is always enabled.
 */
final class GameResetHandler implements Command {
   private final MainMenuScreen owner;

   public GameResetHandler(MainMenuScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      GameSettings.levelsCompleted = 0;
      GameSettings.currentLevel = 0;
      MapScreen.resetRevealedLevels();
      GameSettings.lastRating = 0;

      int i;
      for(i = 0; i < GameSettings.levelCount; ++i) {
         GameSettings.levelStars[i] = 0;
      }

      for(i = 0; i < GameSettings.levelCount; ++i) {
         GameSettings.levelBestScores[i] = 0;
      }

      GameSettings.lastLevel = 0;
      MainMenuScreen.getMenuPages(this.owner).select(1);
   }

   public final boolean isEnabled() {
      return true;
   }
}
