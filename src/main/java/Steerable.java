interface Steerable
{
    boolean isActive();

    void tick(int i);
}
