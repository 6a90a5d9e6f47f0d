public final class Unit2 implements Vehicle 
{
	private SceneNode model, shadowGroup, markerGroup;
	private GroupNode transform, prevTransform = new GroupNode();
	private int health, initialHealth, hitRadius;
	private Group2 manager;
	private Actor turret;
	private Context behavior;
	private int[] killCounters;
	private int index, visibilityRange;
	private long spawnTime;	
	
	private static Vector3D tmpVector1 = new Vector3D(), tmpVector2 = new Vector3D(), tmpVector3 = new Vector3D();
	
	public Unit2(SceneNode model, SceneNode shadowGroup, SceneNode markerGroup, 
					GameContext sceneEnv, int scaleX, int scaleY, int scaleZ, int pivotX, int pivotY, int pivotZ, int health, int hitRadius, int range, Actor turret, Context body, int[] killCounters, int index, long spawnTime)
	{
		this.transform = new GroupNode();
		this.transform.addChild(prevTransform);
		this.transform.setScale(scaleX, scaleY, scaleZ);
		this.transform.setPivot(pivotX, pivotY, pivotZ);
		
		this.model = model;
		this.model.onStep(0);
		
		this.transform.addChild(this.model);
		
		this.shadowGroup = shadowGroup;
		this.shadowGroup.onStep(0);
		
		this.prevTransform.addChild(this.shadowGroup);
		
		if(scaleY > 0)
		{
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.shadowGroup));
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.prevTransform));
		}
		else
		{
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.shadowGroup, new Vector3D(0, 4096, 0)));
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.prevTransform, new Vector3D(0, 4096, 0)));
		}
		
		if(markerGroup != null)
		{
			this.markerGroup = markerGroup;
			this.markerGroup.setScale(scaleX, scaleY, scaleZ);
			this.markerGroup.setPivot(pivotX, pivotY, pivotZ);
			this.markerGroup.onStep(0);
		}
		
		this.health = health;
		this.initialHealth = health;
		
		this.hitRadius = hitRadius;
			
		this.turret = turret;
		
		if(this.turret != null)
		{
			this.turret.getModel().setScale(scaleX, scaleY, scaleZ);				
		}
		
		this.behavior = body;
		
		this.killCounters = killCounters;
		
		this.index = index;
		
		this.visibilityRange = (int)(1.3f * range);		
		
		this.spawnTime = spawnTime;
	}
	
	public final void setState(int stat)
	{
		if(this.health <= 0)
		{
			return;
		}
		
		this.health = this.health + stat;
		if(this.health <= 0)
		{
			GroupNode parent;
			if((parent = this.transform.getContainer()) != null)
			{
				if(this.markerGroup != null)
				{
					parent.removeChild(this.transform);					
					parent.addChild(markerGroup);
					this.markerGroup.onAlphaChanged((byte)1);
				}
				else
				{
					this.transform.onAlphaChanged((byte)1);
				}
			}
			if(this.turret != null)
			{
				this.turret.getModel().setScale(this.transform.getTransformA(), this.transform.getTransformB() + 60, this.transform.getTransformC());
				turret.stop();
			}
			
			if(this.killCounters != null)
			{
				this.killCounters[this.index]++;
			}		
		}		
	}
	
	public final int getAmmo()
	{
		return transform.getInverseA();
	}
	
	public final int getTeam()
	{
		return transform.getInverseB();
	}
	
	public final int getScore()
	{
		return transform.getInverseC();		
	}
	
	public final SceneNode getCannon()
	{
		return transform;
	}
	
	public final int getHealth()
	{
		return this.health;
	}
	
	public final boolean isAlive()
	{
		return (this.health <= 0 && (this.turret == null || !this.turret.isActive()));
	}
	
	public final void attach(Group2 attached)
	{
		this.manager = attached;
	}
	
	public final void setLevel(int setTical)
	{
		this.health = setTical;
	}
	
	public final void setFrame(int animTime)
	{

		if(this.isAlive())
		{
			this.manager.removeMember(this);
			if(this.transform.getContainer() != null)
			{
				this.transform.getContainer().removeChild(this.transform);
			}
		}
		
		if(this.turret != null && this.turret.isActive())
		{
			turret.update(animTime);			
		}
	
		boolean showBody = false;
		
		if(this.behavior != null)
		{		
			if(GameState.getPlayerX() - this.transform.getInverseA() <= this.visibilityRange && GameState.getPlayerX() - this.transform.getInverseA() >= -this.visibilityRange
					&& GameState.getPlayerZ() - this.transform.getInverseC() <= this.visibilityRange && GameState.getPlayerZ() - this.transform.getInverseC() >= -this.visibilityRange)						
			{
				showBody = true;					
			}		
		}
		
		if(showBody && this.health > 0)
		{
			if(GameState.getSegmentNumber() >= this.spawnTime)			
			{
				// Offset from the unit to the camera, compared against the camera's axis
				int dx = GameState.world.getViewport().getInverseA() - this.transform.getInverseA();
				int dy = GameState.world.getViewport().getInverseB() - this.transform.getInverseB();
				int dz = GameState.world.getViewport().getInverseC() - this.transform.getInverseC();
				
				int dist = Trig.sqrt(((dx * dx) >> 12) + ((dy * dy) >> 12) + ((dz * dz) >> 12));
				
				dx = (dx * dist) >> 12;
				dy = (dy * dist) >> 12;
				dz = (dz * dist) >> 12;
				
				int dmag = (dx * GameState.world.getViewport().getInverseD()) + (dy * GameState.world.getViewport().getInverseE()) + (dz * GameState.world.getViewport().getInverseF());
							
				if(dmag > 0)
				{
					this.behavior.launchFrom(shadowGroup);					
				}
			}
			else
			{
				if(this.spawnTime - GameState.getSegmentNumber() <= 1)
				{
					this.behavior.launchFrom(shadowGroup);
				}
			}
		}
		
		if(this.behavior != null)
		{
			this.behavior.update(animTime);
		}
	}
	
	public final SceneNode getTurret()
	{
		if(this.turret != null)
		{
			return this.turret.getModel();
		}
		else
		{
			return null;
		}
	}
	
	public final Context getBody()
	{
		return this.behavior;
	}
	
	public final void update(int scaleX, int scaleY, int scaleZ, int pivotX, int pivotY, int pivotZ, GameContext sceneEnv, long timeVal)
	{
		this.transform.setScale(scaleX, scaleY, scaleZ);
		this.transform.setPivot(pivotX, pivotY, pivotZ);
		this.transform.onStep(0);
		
		if(this.markerGroup != null)
		{
			this.markerGroup.setScale(scaleX, scaleY, scaleZ);
			this.markerGroup.setPivot(pivotX, pivotY, pivotZ);
			this.markerGroup.onStep(0);
		}

		if(scaleY > 0)
		{
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.shadowGroup));
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.prevTransform));
		}
		else
		{
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.shadowGroup, new Vector3D(0, 4096, 0)));
			sceneEnv.addSolver(new IkSolver(GameWorld.getLeadTarget(), this.prevTransform, new Vector3D(0, 4096, 0)));
		}

		if(this.turret != null)
		{		
			this.turret.getModel().setScale(scaleX, scaleY, scaleZ);				
		}
		
		this.health = this.initialHealth;
		
		if(this.transform.getContainer() != null)
		{
			this.transform.getContainer().removeChild(this.transform);
		}
		if(this.turret != null && this.turret.getModel().getContainer() != null)
		{				
			this.turret.getModel().getContainer().removeChild(this.turret.getModel());				
		}
		if(this.markerGroup != null && this.markerGroup.getContainer() != null)
		{
			this.markerGroup.getContainer().removeChild(this.markerGroup);
		}
		
		spawnTime = timeVal;
		
		if(this.behavior != null)
		{
			this.behavior.reset();
		}
	}
	
	public final boolean isActive()
	{
		return (this.spawnTime >= GameState.getSegmentNumber() && this.spawnTime < GameState.getSegmentNumber() + GameState.segments.length);
	}
	
	public final boolean checkBounds(long posX, long posY, long posZ)
	{
		boolean checkedExact;		
		if(this.health <= 0)
		{
			checkedExact = false;
		}
		else
		{
		
			int dx = (int)((posX + GameState.originShiftX) - this.transform.getInverseA());
			int dy = (int)(posY - this.transform.getInverseB());
			int dz = (int)((posZ + GameState.originShiftZ) - this.transform.getInverseC());
			
			if(dx > this.hitRadius || dx < -this.hitRadius || dy > this.hitRadius || dy < -this.hitRadius 
					|| dz > this.hitRadius || dz < -this.hitRadius)
			{
				checkedExact = false;
			}
			else
			{
				checkedExact = true;
			}
		}
		
		return checkedExact;		
	}		
	
	public final boolean checkOverlap(long exactP1X, long exactP1Y, long exactP1Z, long exactP2X, long exactP2Y, long exactP2Z)
	{
		boolean checkedExact;

		int p1x, p1y, p1z, p2x, p2y, p2z, dot, length;
		
		if(this.health <= 0)
		{
			checkedExact = false;
		}
		else
		{
			p1x = (int)((exactP1X + GameState.originShiftX) - this.transform.getInverseA());
			p1y = (int)(exactP1Y - this.transform.getInverseB());
			p1z = (int)((exactP1Z + GameState.originShiftZ) - this.transform.getInverseC());

			p2x = (int)((exactP2X + GameState.originShiftX) - this.transform.getInverseA());
			p2y = (int)(exactP2Y - this.transform.getInverseB());
			p2z = (int)((exactP2Z + GameState.originShiftZ) - this.transform.getInverseC());						
		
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
				checkedExact = false;
			}
			else
			{
				checkedExact = true;
			}
		}
		
		return checkedExact;
	}
	
	public final int getArmor()
	{
		return this.index;
	}
	
	public final void destroy()
	{	
		this.manager.removeMember(this);
		
		if(this.transform.getContainer() != null)
		{
			this.transform.getContainer().removeChild(this.transform);
		}
		if(this.turret != null && this.turret.getModel().getContainer() != null)
		{				
			this.turret.getModel().getContainer().removeChild(this.turret.getModel());				
		}
		if(this.markerGroup != null && this.markerGroup.getContainer() != null)
		{
			this.markerGroup.getContainer().removeChild(this.markerGroup);
		}
		
		
		this.shadowGroup = null;
		this.markerGroup = null;
		this.model = null;
		this.transform = null;
		this.prevTransform = null;
		this.manager = null;
		if(this.turret != null)
		{
			this.turret.dispose();			
		}
		this.turret = null;
		if(this.behavior != null)
		{		
			this.behavior.release();
		}
		this.behavior = null;
	}
}
