public interface TileBank
{
    public abstract TrackTile[] getTiles();
    public abstract void clear();
}
