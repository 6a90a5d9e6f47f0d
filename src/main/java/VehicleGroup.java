/**
 * Dynamic group container for {@link Vehicle} units.
 *
 * <p>Manages an array of vehicle references, expanding
 * and shrinking it as units are added or removed. Supports merging groups
 * and iterating through all contained vehicles.</p>
 */
public final class VehicleGroup
{
  public VehicleGroup()
  {
    this.members = null;
  }

  /**
   * Returns the internal array of group members.
   *
   * @return vehicle array, or {@code null} if the group is empty
   */
  public final Vehicle[] getMembers()
  {
    return this.members;
  }

  /**
   * Adds a vehicle to the group and links it back via
   * {@link Vehicle#attach(VehicleGroup)}.
   *
   * @param vehicle the vehicle to add (ignored if null)
   */
  public final void addMember(Vehicle vehicle)
  {
    if(vehicle == null)
    {
      return;
    }
    if(this.members == null)
    {
      this.members = new Vehicle[1];
      this.members[0] = vehicle;
    }
    else
    {
      Vehicle[] array = new Vehicle[this.members.length + 1];
      System.arraycopy(this.members, 0, array, 0, this.members.length);
      array[this.members.length] = vehicle;
      this.members = array;
    }
    vehicle.attach(this);
  }

  /**
   * Merges all vehicles from another group into this one.
   *
   * @param group the group to merge (ignored if null or empty)
   */
  public final void addGroup(VehicleGroup group)
  {
    if(group == null || group.isEmpty())
    {
      return;
    }
    if(this.members == null)
    {
      this.members = new Vehicle[group.members.length];
      System.arraycopy(group.members, 0, this.members, 0, group.members.length);
    }
    else
    {
      Vehicle[] array = new Vehicle[this.members.length + group.members.length];
      System.arraycopy(this.members, 0, array, 0, this.members.length);
      System.arraycopy(group.members, 0, array, this.members.length, group.members.length);
      this.members = array;
    }
    for(int i = 0; i < group.members.length; i++)
    {
      group.members[i].attach(this);
    }
  }

  /**
   * Removes all vehicles belonging to the given group.
   *
   * @param group the group whose members should be removed
   */
  public final void removeGroup(VehicleGroup group)
  {
    if(group == null || group.isEmpty() || this.members == null)
    {
      return;
    }
    for(int i = 0; i < group.members.length; i++)
    {
      removeMember(group.members[i]);
    }
  }

  /**
   * Removes a single vehicle from the group, shrinking the array.
   * Unless it was the only member, the vehicle's health is reset to 0.
   *
   * @param vehicle the vehicle to remove
   */
  public final void removeMember(Vehicle vehicle)
  {
    if(this.members == null)
    {
      return;
    }
    for(int i = 0; i < this.members.length; i++)
    {
      if(this.members[i] == vehicle)
      {
        if(this.members.length == 1)
        {
          this.members = null;
          return;
        }
        vehicle.setHealth(0);
        Vehicle[] array = new Vehicle[this.members.length - 1];
        System.arraycopy(this.members, 0, array, 0, i);
        System.arraycopy(this.members, i + 1, array, i, this.members.length - i - 1);
        this.members = array;
        return;
      }
    }
  }

  /**
   * Clears all group members and sets the array to null.
   */
  public final void clear()
  {
    if(this.members != null)
    {
      for(int i = 0; i < this.members.length; i++)
      {
        this.members[i] = null;
      }
    }
    this.members = null;
  }

  /**
   * Returns whether this group has no members.
   *
   * @return {@code true} if the member array is null
   */
  public final boolean isEmpty()
  {
    if(this.members == null)
    {
      return true;
    }
    return false;
  }

  /**
   * Passes the tick value to every group member.
   *
   * @param ticks the value handed to each member's tick
   */
  public final void tick(int ticks)
  {
    for(int i = 0; this.members != null && i < this.members.length; i++)
    {
      this.members[i].tick(ticks);
    }
  }

  private Vehicle[] members;
}
