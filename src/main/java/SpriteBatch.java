/*
 * Renders a fixed number of textured quads that all reuse one unit-square mesh. The constructor
 * builds that mesh and an Appearance whose blending follows blendMode. Per-quad positions, colours
 * and optional sizes live in arrays that callers edit through the getters. render computes the
 * view transform and queues the batch. Exactly one of drawOpaque and drawTranslucent draws,
 * depending on whether blendMode is 0.
 */
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;

public final class SpriteBatch extends TimedActor 
{
	private static Transform renderTransform = new Transform();
	private static Vector3D tmpVector = new Vector3D();
	
	private Appearance appearance;
	/**
	 * Static, so every batch shares one PolygonMode, created by the first constructor call.
	 */
	private static PolygonMode polygonMode;
	private int quadCount;
	private Mesh mesh;
	private int[] positions, colors, scales;
	private float baseScale;
	private byte blendMode;
	
	public SpriteBatch(int texWidth, int x1, int y1, int x2, int y2, int quadSize, int quadCount, byte blendMode)
	{
		this.blendMode = blendMode;
							
		appearance = new Appearance();
		
		CompositingMode compositingMode = new CompositingMode();
		
		// Mode 0 is opaque and writes depth. Modes 1 and 3 alpha-blend and mode 2 adds, neither
		// writing depth, so overlapping translucent quads don't hide each other by depth. Any
		// other value keeps the CompositingMode defaults.
		switch(blendMode)
		{
		case 0: 
			compositingMode.setBlending(CompositingMode.REPLACE);
			compositingMode.setDepthWriteEnable(true);
			compositingMode.setDepthTestEnable(true);
			break;
		case 1: 
		case 3:
			compositingMode.setBlending(CompositingMode.ALPHA);
			compositingMode.setDepthWriteEnable(false);						
			compositingMode.setDepthTestEnable(true);
			break;
		case 2: 
			compositingMode.setBlending(CompositingMode.ALPHA_ADD); 
			compositingMode.setDepthWriteEnable(false);
			compositingMode.setDepthTestEnable(true);			
			break;		
		}
		
		appearance.setCompositingMode( compositingMode );
		
		if(polygonMode == null)
		{
			polygonMode = new PolygonMode();
			polygonMode.setCulling(PolygonMode.CULL_BACK);
			polygonMode.setShading(PolygonMode.SHADE_FLAT);
			polygonMode.setPerspectiveCorrectionEnable(false);
		}
		
		appearance.setPolygonMode( polygonMode );
								
		this.quadCount = quadCount;
		positions = new int[this.quadCount * 3];
		colors = new int[this.quadCount];
		
		for(int i = 0; i < colors.length; i++)
		{
			this.colors[i] = 0xffffffff;
		}							
		
		VertexBuffer vertexBuffer = new VertexBuffer();
		
		VertexArray vertexArray = new VertexArray(4, 3, 1);
		VertexArray texCoords = new VertexArray(4, 2, 2);
		
		vertexArray.set(0, 4, new byte[] {
				-1, 1, 0,
				1, 1, 0,
				1, -1, 0,
				-1, -1, 0});
		
		texCoords.set(0, 4, new short[] {
				(short)x1,(short)y1,
				(short)x2,(short)y1,
				(short)x2,(short)y2,
				(short)x1,(short)y2});
		
		vertexBuffer.setPositions(vertexArray, 1.0f, new float[]{0, 0, 0});
		// Texture coordinates are given in texels and divided by texWidth on both axes. With
		// texWidth 256, x2 = 64 and y2 = 32 give u = 0.25 and v = 0.125.
		vertexBuffer.setTexCoords(0, texCoords, 1.0f / texWidth, new float[]{0.0f, 0.0f});					
		
		// Two 3-index strips, the triangles 0-2-1 and 3-2-0, which together cover the square.
		int[] indicesRef = new int[]{0, 2, 1, 3, 2, 0};
		int[] stripLength = new int[]{3, 3};
		
		TriangleStripArray triangleStrips = new TriangleStripArray(indicesRef, stripLength);		

		mesh = new Mesh(vertexBuffer, triangleStrips, appearance);
		
		// Halved because the unit quad spans 2 units: quadSize 10 gives 5, a 10-unit quad, and an
		// odd size such as 11 also gives 5.
		this.size = quadSize >> 1;
		
		baseScale = quadSize >> 1;
		
		this.scales = null;
	}
	
	/**
	 * Copies share base's mesh, and with it the vertex buffer, appearance and texture, but get
	 * their own positions, colours and scales.
	 */
	private SpriteBatch(SpriteBatch base)
	{
		quadCount = base.quadCount;
		blendMode = base.blendMode;
		positions = new int[3 * quadCount];
		colors = new int[quadCount];
		
		System.arraycopy(base.colors, 0, colors, 0, colors.length);
		System.arraycopy(base.positions, 0, positions, 0, positions.length);									
		
		mesh = base.mesh;
		this.size = base.size;
		baseScale = base.baseScale;
		
		this.visible = base.visible;
		this.layer = base.layer;
		
		if(base.scales != null)
		{
			scales = new int[quadCount];
			System.arraycopy(base.scales, 0, scales, 0, scales.length);
		}
	}
	
	public final SceneNode copy() 
	{
		return new SpriteBatch(this);
	}
	 
	public final void destroy() 
	{
		super.destroy();
		
		appearance = null;
		mesh = null;
		positions = null;
		colors = null;
		scales = null;
	}
	
	public final void render(CameraNode camera, RenderQueue queue)
	{
		if(visible)
		{			
			viewTransform = camera.worldTransform.getInverse(viewTransform);
			viewTransform.postMultiply(worldTransform);
			
			queue.addItem(layer, this);
		}
	}

	public final void drawOpaque() 
	{
		if(blendMode == 0)
		{
			for(int i = 0, k = 0; i < quadCount; i++, k += 3)
			{
				tmpVector.set(positions[k], positions[k + 1], positions[k + 2]);
				// Only the camera-space translation of each point goes into renderTransform, so
				// the quad keeps its unrotated orientation in that space.
				tmpVector = viewTransform.mapPoint(tmpVector);
				
				renderTransform.setIdentity();				
				renderTransform.postTranslate(tmpVector.x, tmpVector.y, tmpVector.z);
												
				if(scales != null)
				{
					renderTransform.postScale(scales[i] >> 1, scales[i] >> 1, scales[i] >> 1);
				}
				else
				{
					renderTransform.postScale(baseScale, baseScale, baseScale);
				}																	
				
				// The shared buffer's default colour is set right before each render, so each
				// quad, and each copy, gets its own colour.
				mesh.getVertexBuffer().setDefaultColor(colors[i]);
				
				Graphics3DRenderer.graphics3D.render(mesh, renderTransform);
			}			
		}				
	}
	
	public final void drawTranslucent()
	{
		if(blendMode != 0)
		{
			for(int i = 0, k = 0; i < quadCount; i++, k += 3)
			{
				tmpVector.set(positions[k], positions[k + 1], positions[k + 2]);
				tmpVector = viewTransform.mapPoint(tmpVector);
				
				renderTransform.setIdentity();				
				renderTransform.postTranslate(tmpVector.x, tmpVector.y, tmpVector.z);
												
				if(scales != null)
				{
					renderTransform.postScale(scales[i] >> 1, scales[i] >> 1, scales[i] >> 1);
				}
				else
				{
					renderTransform.postScale(baseScale, baseScale, baseScale);
				}																	
							
				mesh.getVertexBuffer().setDefaultColor(colors[i]);
				
				Graphics3DRenderer.graphics3D.render(mesh, renderTransform);
			}
		}					
	}
	
	public final void setTextures(Resource textures)
	{
		appearance.setTexture(0, new Texture2D(((TextureSet)textures).getTextures()[0].getImage()));
	}
	
	/**
	 * Returns the live array: quad i's x, y and z are at indices 3i, 3i+1 and 3i+2.
	 */
	public final int[] getPositions() 
	{
		return positions;
	}
	public final int[] getColors() 
	{
		return colors;
	}	
	
	/**
	 * Created on first call with each entry set to baseScale doubled, e.g. 5 becomes 10, which
	 * drawing halves back to 5. After this call, drawing uses the per-quad path.
	 */
	public final int[] getScales()
	{ 
		if(this.scales == null)
		{
			scales = new int[this.quadCount];
			for(int i = 0; i < this.scales.length; i++)
			{
				scales[i] = (int)baseScale << 1;
			}
		}
		
		return scales;
	}
}
