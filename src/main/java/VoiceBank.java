public interface VoiceBank
{
    public abstract TuningParams[] getTables();
    public abstract void clear();
}
