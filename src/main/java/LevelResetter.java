final class LevelResetter implements Command
{
    private final GameHost engine;

    public LevelResetter(final GameHost engine)
    {
        this.engine = engine;
    }

    public final void execute()
    {
        // reset all level entries to placeholder names and descending default scores
        for(int numLevel = 0; numLevel < GameSettings.levelCount; numLevel++)
        {
            GameSettings.levelNames[numLevel] = "...";
            GameSettings.levelScores[numLevel] = GameSettings.levelCount * 1000 - (numLevel * 1000);
        }

        final StateSequence myScreenManager = this.engine.getStateSequence();

        myScreenManager.select(1);
    }

    public final boolean isEnabled(){
        return true;
    }
}
