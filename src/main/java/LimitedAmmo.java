interface LimitedAmmo
{
    boolean hasAmmo();

    void addAmmo(int i);
}
