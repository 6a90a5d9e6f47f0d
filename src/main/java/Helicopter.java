/**
 * Attack helicopter. It belongs to no track segment: a launch puts it into
 * the entities and freeUnits lists of GameState, it then flies in from ahead,
 * hovers in front of the player and fires its weapon until it is shot down.
 */
public final class Helicopter implements Vehicle 
{
	private SceneNode model;
	private int distance, speed, height, range;
	private boolean mirrored, armed, steady;
	private Weapon weapon;
	private int health, initialHealth, hitRadius;
	private Effect destroyEffect;
	private int[] killCounters;
	private int counterIndex;
	private int swayWidth, swayTime, bobHeight, bobTime;
	private boolean flying;
	private int approach, time;
	
	private static Vector3D tmpVector1 = new Vector3D(), tmpVector2 = new Vector3D(), tmpVector3 = new Vector3D();
	private static Vector3D ahead = new Vector3D(), up = new Vector3D(), side = new Vector3D(), dir = new Vector3D();
	
	/**
	 * @param distance hover distance in front of the player
	 * @param speed approach speed (units per 64 ms)
	 * @param height hover height above the player
	 * @param range extra distance it flies in from
	 * @param mirrored start the sideways sway to the other side
	 * @param armed fires the weapon while hovering
	 * @param steady hovers without the sideways sway
	 * @param swayWidth sideways sway amplitude; swayTime its period in ms
	 * @param bobHeight up/down bob amplitude; bobTime its period in ms
	 */
	public Helicopter(SceneNode model, int distance, int speed, int height, int range, boolean mirrored, Weapon weapon, int health, int hitRadius, Effect destroyEffect, int[] killCounters, int counterIndex, 
					boolean armed, boolean steady, int swayWidth, int swayTime, int bobHeight, int bobTime)
	{
		this.model = model;
		this.distance = distance;
		this.speed = speed;
		this.height = height;
		this.range = range;
		this.mirrored = mirrored;
		this.weapon = weapon;
		this.health = health;
		this.initialHealth = health;
		this.hitRadius = hitRadius;
		this.destroyEffect = destroyEffect;
		this.killCounters = killCounters;
		this.counterIndex = counterIndex;
		this.armed = armed;
		this.steady = steady;
		this.swayWidth = swayWidth;
		this.swayTime = swayTime;
		this.bobHeight = bobHeight;
		this.bobTime = bobTime;
		this.flying = false;
	}
	
	public final void changeHealth(int amount)
	{
		if(this.health <= 0)
		{
			return;
		}
		
		this.health = this.health + amount;
		if(this.health <= 0)
		{
			this.model.setVisible(false);
			
			if(this.destroyEffect != null)
			{
				this.destroyEffect.getModel().setPosition(this.model.getX(), this.model.getY(), this.model.getZ());
				this.destroyEffect.play();
			}
			
			if(this.killCounters != null)
			{
				this.killCounters[this.counterIndex]++;
			}
		}
	}
	
	public final void tick(int animTime)
	{
		if(!this.flying)
		{
			return;
		}
		
		if(this.isDead())
		{
			this.flying = false;
			GameState.getEntities().removeMember(this);
			GameState.getFreeUnits().removeMember(this);
		}
		
		if(this.destroyEffect != null && this.destroyEffect.isActive())
		{
			this.destroyEffect.update(animTime);
		}
		
		if(this.health > 0)
		{
			this.time += animTime;
			this.approach -= this.speed * animTime >> 6;
			if(this.approach < 0)
			{
				this.approach = 0;
			}
			
			// player frame: ahead = -forward, side = up x ahead
			ahead = GameState.world.getCamera().getWorldDir(ahead);
			ahead.scale(-4096);
			up.set(0, 4096, 0);
			side = up.cross(ahead, side);
			side.normalize();
			
			int across = this.steady ? 0 : Trig.sin((int)(((long)this.time << 12) / this.swayTime)) * this.swayWidth >> 12;
			if(this.mirrored)
			{
				across = -across;
			}
			int along = this.distance + this.approach;
			int above = this.height + (Trig.sin((int)(((long)this.time << 12) / this.bobTime)) * this.bobHeight >> 12);
			
			int x = GameState.getPlayerX() + (ahead.x * along >> 12) + (side.x * across >> 12);
			int y = GameState.getPlayerY() + above;
			int z = GameState.getPlayerZ() + (ahead.z * along >> 12) + (side.z * across >> 12);
			
			// face the player: -dir points at the player, as the weapon fires along -dir
			dir.set(x - GameState.getPlayerX(), y - GameState.getPlayerY(), z - GameState.getPlayerZ());
			dir.normalize();
			side = up.cross(dir, side);
			side.normalize();
			up = dir.cross(side, up);
			
			this.model.setPosition(x, y, z);
			this.model.setAxes(side, up, dir);
			this.model.updateTransforms(false);
			
			if(this.armed && this.approach == 0 && this.weapon != null)
			{
				this.weapon.launchFrom(this.model);
			}
		}
		
		if(this.weapon != null)
		{
			this.weapon.update(animTime);
		}
	}
	
	public final void respawn(int posX, int posY, int posZ, int angleX, int angleY, int angleZ, SolverGroup sceneEnv, long timeVal)
	{
		this.health = this.initialHealth;
		this.approach = this.range;
		this.time = 0;
		this.model.setVisible(true);
		this.flying = true;
		
		if(this.weapon != null)
		{
			this.weapon.reset();
		}
		
		this.tick(0);
		
		GameState.getEntities().addMember(this);
		GameState.getFreeUnits().addMember(this);
	}
	
	public final int getX()
	{
		return this.model.getX();
	}
	
	public final int getY()
	{
		return this.model.getY();
	}
	
	public final int getZ()
	{
		return this.model.getZ();
	}
	
	public final SceneNode getNode()
	{
		return this.model;
	}
	
	public final SceneNode getEffectNode()
	{
		if(this.destroyEffect != null)
		{
			return this.destroyEffect.getModel();
		}
		else
		{
			return null;
		}
	}
	
	public final Weapon getWeapon()
	{
		return this.weapon;
	}
	
	public final int getHealth()
	{
		return this.health;
	}
	
	public final boolean isDead()
	{
		return (this.health <= 0 && (this.destroyEffect == null || !this.destroyEffect.isActive()));
	}
	
	public final void attach(VehicleGroup attached)
	{
	}
	
	public final void setHealth(int health)
	{
		this.health = health;
	}
	
	public final boolean isActive()
	{
		return this.flying;
	}
	
	public final boolean checkBounds(long posX, long posY, long posZ)
	{
		if(this.health <= 0)
		{
			return false;
		}
		
		int dx = (int)((posX + GameState.originShiftX) - this.model.getX());
		int dy = (int)(posY - this.model.getY());
		int dz = (int)((posZ + GameState.originShiftZ) - this.model.getZ());
		
		return !(dx > this.hitRadius || dx < -this.hitRadius || dy > this.hitRadius || dy < -this.hitRadius 
				|| dz > this.hitRadius || dz < -this.hitRadius);
	}
	
	public final boolean checkOverlap(long exactP1X, long exactP1Y, long exactP1Z, long exactP2X, long exactP2Y, long exactP2Z)
	{
		int dot, length;
		
		if(this.health <= 0)
		{
			return false;
		}
		
		tmpVector1.set((int)((exactP1X + GameState.originShiftX) - this.model.getX()), (int)(exactP1Y - this.model.getY()), (int)((exactP1Z + GameState.originShiftZ) - this.model.getZ()));
		tmpVector2.set((int)((exactP2X + GameState.originShiftX) - this.model.getX()), (int)(exactP2Y - this.model.getY()), (int)((exactP2Z + GameState.originShiftZ) - this.model.getZ()));
		
		// closest point of the segment p1..p2 to the node
		tmpVector3 = tmpVector2.subtract(tmpVector1, tmpVector3);
		tmpVector2 = tmpVector1.scaleTo(-1 << 12, tmpVector2);
		dot = tmpVector2.dot(tmpVector3);
		
		if((length = tmpVector3.dot(tmpVector3)) != 0)
		{
			length = (dot << 12) / length;
		}
		else
		{
			length = 1 << 12;
		}
		
		if(length < 0)
		{
			length = 0;
		}
		if(length > (1 << 12))
		{
			length = 1 << 12;
		}
		
		tmpVector2 = tmpVector3.scaleTo(length, tmpVector2);
		tmpVector3 = tmpVector1.add(tmpVector2, tmpVector3);
		
		return !(tmpVector3.x > this.hitRadius || tmpVector3.x < -this.hitRadius || tmpVector3.y > this.hitRadius || tmpVector3.y < -this.hitRadius 
				|| tmpVector3.z > this.hitRadius || tmpVector3.z < -this.hitRadius);
	}
	
	public final int getType()
	{
		return this.counterIndex;
	}
	
	public final void destroy()
	{
		this.flying = false;
		GameState.getEntities().removeMember(this);
		GameState.getFreeUnits().removeMember(this);
		
		this.model = null;
		if(this.destroyEffect != null)
		{
			this.destroyEffect.dispose();
		}
		this.destroyEffect = null;
		if(this.weapon != null)
		{
			this.weapon.release();
		}
		this.weapon = null;
	}
}
