final class HighScoreResetHandler implements Command
{
    private final GameHost owner;

    public HighScoreResetHandler(final GameHost owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        // reset all level entries to placeholder names and descending default scores
        for(int rank = 0; rank < GameSettings.levelCount; rank++)
        {
            GameSettings.levelNames[rank] = "...";
            GameSettings.levelScores[rank] = GameSettings.levelCount * 1000 - (rank * 1000);
        }

        final StateSequence sequence = this.owner.getStateSequence();

        sequence.select(1);
    }

    public final boolean isEnabled(){
        return true;
    }
}
