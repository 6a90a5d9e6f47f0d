final class HighScoreResetHandler implements Command
{
    private final MainMenuScreen owner;

    public HighScoreResetHandler(final MainMenuScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        // reset all high-score entries to placeholder names and descending default scores
        for(int rank = 0; rank < GameSettings.highScoreCount; rank++)
        {
            GameSettings.highScoreNames[rank] = "...";
            GameSettings.highScores[rank] = GameSettings.highScoreCount * 1000 - (rank * 1000);
        }

        this.owner.getMenuPages().select(1);
    }

    public final boolean isEnabled(){
        return true;
    }
}
