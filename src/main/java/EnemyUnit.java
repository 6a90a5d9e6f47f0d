public final class EnemyUnit implements Vehicle 
{
	private SceneNode model, gun, wreckNode;
	private GroupNode transform, anchor = new GroupNode();
	private int health, initialHealth, hitRadius;
	private VehicleGroup group;
	private Effect destroyEffect;
	private Weapon weapon;
	private int[] killCounters;
	private int counterIndex, sightRange;
	private long spawnTime;	
	
	private static Vector3D tmpVector1 = new Vector3D(), tmpVector2 = new Vector3D(), tmpVector3 = new Vector3D();
	
	public EnemyUnit(SceneNode model, SceneNode gun, SceneNode wreckNode, 
					SolverGroup sceneEnv, int x, int y, int z, int angleX, int angleY, int angleZ, int health, int hitRadius, int range, Effect destroyEffect, Weapon weapon, int[] killCounters, int counterIndex, long spawnTime)
	{
		this.transform = new GroupNode();
		this.transform.addChild(anchor);
		this.transform.setPosition(x, y, z);
		this.transform.setAngles(angleX, angleY, angleZ);
		
		this.model = model;
		this.model.setFrame(0);
		
		this.transform.addChild(this.model);
		
		this.gun = gun;
		this.gun.setFrame(0);
		
		this.anchor.addChild(this.gun);
		
		if(y > 0)
		{
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.gun));
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.anchor));
		}
		else
		{
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.gun, new Vector3D(0, 4096, 0)));
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.anchor, new Vector3D(0, 4096, 0)));
		}
		
		if(wreckNode != null)
		{
			this.wreckNode = wreckNode;
			this.wreckNode.setPosition(x, y, z);
			this.wreckNode.setAngles(angleX, angleY, angleZ);
			this.wreckNode.setFrame(0);
		}
		
		this.health = health;
		this.initialHealth = health;
		
		this.hitRadius = hitRadius;
			
		this.destroyEffect = destroyEffect;
		
		if(this.destroyEffect != null)
		{
			this.destroyEffect.getModel().setPosition(x, y, z);				
		}
		
		this.weapon = weapon;
		
		this.killCounters = killCounters;
		
		this.counterIndex = counterIndex;
		
		this.sightRange = (int)(1.3f * range);		
		
		this.spawnTime = spawnTime;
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
			GroupNode parent;
			if((parent = this.transform.getContainer()) != null)
			{
				if(this.wreckNode != null)
				{
					parent.removeChild(this.transform);					
					parent.addChild(wreckNode);
					this.wreckNode.setLoopMode((byte)1);
				}
				else
				{
					this.transform.setLoopMode((byte)1);
				}
			}
			if(this.destroyEffect != null)
			{
				this.destroyEffect.getModel().setPosition(this.transform.getX(), this.transform.getY() + 60, this.transform.getZ());
				destroyEffect.play();
			}
			
			if(this.killCounters != null)
			{
				this.killCounters[this.counterIndex]++;
			}		
		}		
	}
	
	public final int getX()
	{
		return transform.getWorldX();
	}
	
	public final int getY()
	{
		return transform.getWorldY();
	}
	
	public final int getZ()
	{
		return transform.getWorldZ();		
	}
	
	public final SceneNode getNode()
	{
		return transform;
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
		this.group = attached;
	}
	
	public final void setHealth(int health)
	{
		this.health = health;
	}
	
	public final void tick(int animTime)
	{

		if(this.isDead())
		{
			this.group.removeMember(this);
			if(this.transform.getContainer() != null)
			{
				this.transform.getContainer().removeChild(this.transform);
			}
		}
		
		if(this.destroyEffect != null && this.destroyEffect.isActive())
		{
			destroyEffect.update(animTime);			
		}
	
		boolean inRange = false;
		
		if(this.weapon != null)
		{		
			if(GameState.getPlayerX() - this.transform.getWorldX() <= this.sightRange && GameState.getPlayerX() - this.transform.getWorldX() >= -this.sightRange
					&& GameState.getPlayerZ() - this.transform.getWorldZ() <= this.sightRange && GameState.getPlayerZ() - this.transform.getWorldZ() >= -this.sightRange)						
			{
				inRange = true;					
			}		
		}
		
		if(inRange && this.health > 0)
		{
			if(GameState.getSegmentNumber() >= this.spawnTime)			
			{
				// Offset from the unit to the camera, compared against the camera's axis
				int dx = GameState.world.getCamera().getWorldX() - this.transform.getWorldX();
				int dy = GameState.world.getCamera().getWorldY() - this.transform.getWorldY();
				int dz = GameState.world.getCamera().getWorldZ() - this.transform.getWorldZ();
				
				int dist = Trig.sqrt(((dx * dx) >> 12) + ((dy * dy) >> 12) + ((dz * dz) >> 12));
				
				dx = (dx * dist) >> 12;
				dy = (dy * dist) >> 12;
				dz = (dz * dist) >> 12;
				
				int dmag = (dx * GameState.world.getCamera().getWorldDirX()) + (dy * GameState.world.getCamera().getWorldDirY()) + (dz * GameState.world.getCamera().getWorldDirZ());
							
				if(dmag > 0)
				{
					this.weapon.launchFrom(gun);					
				}
			}
			else
			{
				if(this.spawnTime - GameState.getSegmentNumber() <= 1)
				{
					this.weapon.launchFrom(gun);
				}
			}
		}
		
		if(this.weapon != null)
		{
			this.weapon.update(animTime);
		}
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
	
	public final void respawn(int x, int y, int z, int angleX, int angleY, int angleZ, SolverGroup sceneEnv, long timeVal)
	{
		this.transform.setPosition(x, y, z);
		this.transform.setAngles(angleX, angleY, angleZ);
		this.transform.setFrame(0);
		
		if(this.wreckNode != null)
		{
			this.wreckNode.setPosition(x, y, z);
			this.wreckNode.setAngles(angleX, angleY, angleZ);
			this.wreckNode.setFrame(0);
		}

		if(y > 0)
		{
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.gun));
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.anchor));
		}
		else
		{
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.gun, new Vector3D(0, 4096, 0)));
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.anchor, new Vector3D(0, 4096, 0)));
		}

		if(this.destroyEffect != null)
		{		
			this.destroyEffect.getModel().setPosition(x, y, z);				
		}
		
		this.health = this.initialHealth;
		
		if(this.transform.getContainer() != null)
		{
			this.transform.getContainer().removeChild(this.transform);
		}
		if(this.destroyEffect != null && this.destroyEffect.getModel().getContainer() != null)
		{				
			this.destroyEffect.getModel().getContainer().removeChild(this.destroyEffect.getModel());				
		}
		if(this.wreckNode != null && this.wreckNode.getContainer() != null)
		{
			this.wreckNode.getContainer().removeChild(this.wreckNode);
		}
		
		spawnTime = timeVal;
		
		if(this.weapon != null)
		{
			this.weapon.reset();
		}
	}
	
	public final boolean isActive()
	{
		return (this.spawnTime >= GameState.getSegmentNumber() && this.spawnTime < GameState.getSegmentNumber() + GameState.segments.length);
	}
	
	public final boolean checkBounds(long posX, long posY, long posZ)
	{
		boolean hit;		
		if(this.health <= 0)
		{
			hit = false;
		}
		else
		{
		
			int dx = (int)((posX + GameState.originShiftX) - this.transform.getWorldX());
			int dy = (int)(posY - this.transform.getWorldY());
			int dz = (int)((posZ + GameState.originShiftZ) - this.transform.getWorldZ());
			
			if(dx > this.hitRadius || dx < -this.hitRadius || dy > this.hitRadius || dy < -this.hitRadius 
					|| dz > this.hitRadius || dz < -this.hitRadius)
			{
				hit = false;
			}
			else
			{
				hit = true;
			}
		}
		
		return hit;		
	}		
	
	public final boolean checkOverlap(long exactP1X, long exactP1Y, long exactP1Z, long exactP2X, long exactP2Y, long exactP2Z)
	{
		boolean hit;

		int p1x, p1y, p1z, p2x, p2y, p2z, dot, length;
		
		if(this.health <= 0)
		{
			hit = false;
		}
		else
		{
			p1x = (int)((exactP1X + GameState.originShiftX) - this.transform.getWorldX());
			p1y = (int)(exactP1Y - this.transform.getWorldY());
			p1z = (int)((exactP1Z + GameState.originShiftZ) - this.transform.getWorldZ());

			p2x = (int)((exactP2X + GameState.originShiftX) - this.transform.getWorldX());
			p2y = (int)(exactP2Y - this.transform.getWorldY());
			p2z = (int)((exactP2Z + GameState.originShiftZ) - this.transform.getWorldZ());						
		
			tmpVector1.set(p1x, p1y, p1z);
			tmpVector2.set(p2x, p2y, p2z);
			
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
			
			if(tmpVector3.x > this.hitRadius || tmpVector3.x < -this.hitRadius || tmpVector3.y > this.hitRadius || tmpVector3.y < -this.hitRadius 
					|| tmpVector3.z > this.hitRadius || tmpVector3.z < -this.hitRadius)
			{
				hit = false;
			}
			else
			{
				hit = true;
			}
		}
		
		return hit;
	}
	
	public final int getType()
	{
		return this.counterIndex;
	}
	
	public final void destroy()
	{	
		this.group.removeMember(this);
		
		if(this.transform.getContainer() != null)
		{
			this.transform.getContainer().removeChild(this.transform);
		}
		if(this.destroyEffect != null && this.destroyEffect.getModel().getContainer() != null)
		{				
			this.destroyEffect.getModel().getContainer().removeChild(this.destroyEffect.getModel());				
		}
		if(this.wreckNode != null && this.wreckNode.getContainer() != null)
		{
			this.wreckNode.getContainer().removeChild(this.wreckNode);
		}
		
		
		this.gun = null;
		this.wreckNode = null;
		this.model = null;
		this.transform = null;
		this.anchor = null;
		this.group = null;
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
