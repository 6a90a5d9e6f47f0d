public class Pickup implements Vehicle 
{
	protected SceneNode node, wreckNode;
	protected int hitPoints;
	protected Effect destroyEffect;
	protected int[] killCounters;
	protected int counterIndex;
	private int initialHitPoints, hitRadius;
	private VehicleGroup group;
	private long spawnTime;
	
	private static Vector3D tmpVector1 = new Vector3D(), tmpVector2 = new Vector3D(), tmpVector3 = new Vector3D();
	
	public Pickup(SceneNode node, SceneNode wreckNode, int posX, int posY, int posZ, int angleX, int angleY, int angleZ, 
					int hitPoints, int hitRadius, Effect destroyEffect, int[] killCounters, int counterIndex, long spawnTime)
	{
		this.node = node;
		this.node.setPosition(posX, posY, posZ);
		this.node.setAngles(angleX, angleY, angleZ);
		this.node.setFrame(0);
		
		if(wreckNode != null)
		{
			this.wreckNode = wreckNode;
			this.wreckNode.setPosition(posX, posY, posZ);
			this.wreckNode.setAngles(angleX, angleY, angleZ);
			this.wreckNode.setFrame(0);
		}
		
		this.hitPoints = hitPoints;
		this.initialHitPoints = hitPoints;
		
		this.hitRadius = hitRadius;
		
		this.destroyEffect = destroyEffect;
		
		if(this.destroyEffect != null)
		{
			this.destroyEffect.getModel().setPosition(posX, posY, posZ);
		}
		
		this.killCounters = killCounters;
		
		this.counterIndex = counterIndex;
		
		this.spawnTime = spawnTime;
	}
	
	public void applyDamage(int damage)
	{
		if(this.hitPoints <= 0)
		{
			return;
		}
		
		this.hitPoints += damage;
		if(this.hitPoints <= 0)
		{
			GroupNode parent;
			if((parent = this.node.getContainer()) != null)
			{
				if(this.wreckNode != null)
				{
					parent.removeChild(this.node);
					parent.addChild(this.wreckNode);
					this.wreckNode.setLoopMode((byte)1);
				}
				else
				{
					this.node.setLoopMode((byte)1);
				}
			}
			if(this.destroyEffect != null)
			{
				this.destroyEffect.getModel().setPosition(this.node.getX(), this.node.getY(), this.node.getZ());
				this.destroyEffect.play();
			}
			
			if(this.killCounters != null)
			{
				this.killCounters[this.counterIndex]++;
			}
		}
	}
	
	public void onTick(int animTime)
	{
		if(this.isDead())
		{
			this.group.removeMember(this);
			if(this.node.getContainer() != null)
			{
				this.node.getContainer().removeChild(this.node);
			}
		}
		
		if(this.destroyEffect != null && this.destroyEffect.isActive())
		{
			this.destroyEffect.update(animTime);
		}
	}
	
	public void init(int posX, int posY, int posZ, int angleX, int angleY, int angleZ, SolverGroup sceneEnv, long timeVal)
	{
		this.node.setPosition(posX, posY, posZ);
		this.node.setAngles(angleX, angleY, angleZ);
		this.node.setFrame(0);
		
		if(this.wreckNode != null)
		{
			this.wreckNode.setPosition(posX, posY, posZ);
			this.wreckNode.setAngles(angleX, angleY, angleZ);
			this.wreckNode.setFrame(0);
		}
		
		if(this.destroyEffect != null)
		{
			this.destroyEffect.getModel().setPosition(posX, posY, posZ);
		}
		
		this.hitPoints = this.initialHitPoints;
		
		this.detachNodes();
		
		this.spawnTime = timeVal;
	}
	
	// Takes the model, its wreck and the destruction effect out of the scene
	private void detachNodes()
	{
		if(this.node.getContainer() != null)
		{
			this.node.getContainer().removeChild(this.node);
		}
		if(this.destroyEffect != null && this.destroyEffect.getModel().getContainer() != null)
		{
			this.destroyEffect.getModel().getContainer().removeChild(this.destroyEffect.getModel());
		}
		if(this.wreckNode != null && this.wreckNode.getContainer() != null)
		{
			this.wreckNode.getContainer().removeChild(this.wreckNode);
		}
	}
	
	public final void changeHealth(int amount)
	{
		this.applyDamage(amount);
	}
	
	public final void tick(int animTime)
	{
		this.onTick(animTime);
	}
	
	public final void respawn(int posX, int posY, int posZ, int angleX, int angleY, int angleZ, SolverGroup sceneEnv, long timeVal)
	{
		this.init(posX, posY, posZ, angleX, angleY, angleZ, sceneEnv, timeVal);
	}
	
	public final int getX()
	{
		return this.node.getWorldX();
	}
	
	public final int getY()
	{
		return this.node.getWorldY();
	}
	
	public final int getZ()
	{
		return this.node.getWorldZ();
	}
	
	public final SceneNode getNode()
	{
		return this.node;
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
		return null;
	}
	
	public final int getHealth()
	{
		return this.hitPoints;
	}
	
	public final boolean isDead()
	{
		return (this.hitPoints <= 0 && (this.destroyEffect == null || !this.destroyEffect.isActive()));
	}
	
	public final void attach(VehicleGroup attached)
	{
		this.group = attached;
	}
	
	public final void setHealth(int health)
	{
		this.hitPoints = health;
	}
	
	public final boolean isActive()
	{
		return (this.spawnTime >= GameState.getSegmentNumber() && this.spawnTime < GameState.getSegmentNumber() + GameState.segments.length);
	}
	
	public final boolean checkBounds(long posX, long posY, long posZ)
	{
		if(this.hitPoints <= 0)
		{
			return false;
		}
		
		int dx = (int)((posX + GameState.originShiftX) - this.node.getWorldX());
		int dy = (int)(posY - this.node.getWorldY());
		int dz = (int)((posZ + GameState.originShiftZ) - this.node.getWorldZ());
		
		return !(dx > this.hitRadius || dx < -this.hitRadius || dy > this.hitRadius || dy < -this.hitRadius 
				|| dz > this.hitRadius || dz < -this.hitRadius);
	}
	
	public final boolean checkOverlap(long exactP1X, long exactP1Y, long exactP1Z, long exactP2X, long exactP2Y, long exactP2Z)
	{
		int dot, length;
		
		if(this.hitPoints <= 0)
		{
			return false;
		}
		
		tmpVector1.set((int)((exactP1X + GameState.originShiftX) - this.node.getWorldX()), (int)(exactP1Y - this.node.getWorldY()), (int)((exactP1Z + GameState.originShiftZ) - this.node.getWorldZ()));
		tmpVector2.set((int)((exactP2X + GameState.originShiftX) - this.node.getWorldX()), (int)(exactP2Y - this.node.getWorldY()), (int)((exactP2Z + GameState.originShiftZ) - this.node.getWorldZ()));
		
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
		if(this.group != null)
		{
			this.group.removeMember(this);
		}
		
		this.detachNodes();
		
		this.node = null;
		this.wreckNode = null;
		this.group = null;
		if(this.destroyEffect != null)
		{
			this.destroyEffect.dispose();
		}
		this.destroyEffect = null;
	}
}
