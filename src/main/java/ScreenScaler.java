/*
 * Rescales images and coordinates laid out for a 176x220 reference screen to the real screen size.
 * setScreenSize must run first, because it sets the static factors that scaleWidth and scaleHeight
 * read and the size that loadScaledImage checks. An image is resampled by nearest neighbour into
 * an ARGB array and rebuilt with alpha, so opaque white becomes transparent.
 */
import javax.microedition.lcdui.Image;

public final class ScreenScaler {
    private static float scaleX;
    private static float scaleY;
    private static int screenWidth;
    private static int screenHeight;
    
    public static void setScreenSize(int width, int height) {
    	screenWidth = width;
    	screenHeight = height;
        
        // Factors are relative to the 176x220 reference; for example, a 240x320 screen gives about
        // 1.364 and 1.455.
        scaleX = screenWidth /176.0f;
        scaleY = screenHeight/220.0f;
    }

    /**
     * The product is truncated toward zero, so 10 at a factor of 1.364 gives 13.
     */
    public static int scaleWidth(int value) {
        return (int)(value * scaleX);
    }

    public static int scaleHeight(int value) {
        return (int)(value * scaleY);
    }
   
    public static Image loadScaledImage(String fileName) {
		Image image = null;
		try{
			image = loadImage(fileName);
			// The reference size keeps the loaded image as it is, with no white-to-transparent
			// pass. If loadImage returned null, getWidth throws, the catch prints it and null is
			// returned.
			if(screenWidth != 176 ||screenHeight != 220) {
				float scaleWidth  = screenWidth/176.0f;
				float scaleHeight= screenHeight/220.0f;
				int width= image.getWidth();
				int height= image.getHeight();
				int rgb []= new int[width*height];
				// Target sizes are truncated, so a 176-pixel-wide image on a 240-pixel screen
				// becomes 240 wide.
				int scaledPixels []= new int[(int)(width*scaleWidth)*(int)(height*scaleHeight)];
				
				image.getRGB(rgb, 0, width, 0, 0, width, height);
				scaledPixels =scaleImagePixel(scaledPixels, rgb, (int)(width*scaleWidth), width);
				
				image = Image.createRGBImage(scaledPixels, (int)(width*scaleWidth),(int)(height*scaleHeight), true);
				 rgb = null;
				 scaledPixels = null;
				 System.gc();
			}
			
		} catch(Exception ex){
			ex.printStackTrace();
		}
		
		return image;
	}
    
	public static Image loadImage(String fileName) {
		Image image = null;
		 try {
			  image = Image.createImage( fileName);
		  } catch (Exception e) {
		  }
		  return image;
	}
	// nearest-neighbour scaling; opaque white pixels become transparent
	private static int[] scaleImagePixel(int scaledPixels[], int rgb[], int destWidth, int srcWidth) {
		
		int sizex= destWidth;
		int sizey= scaledPixels.length/destWidth;
		int sourcex= srcWidth; 
		int sourcey= rgb.length/srcWidth;
		int mi=0;
		int mj=0;
		for (int i=0;i<sizex; i++){
			for(int j=0; j<sizey; j++){
				// Integer division maps the first and last target columns onto the first and last
				// source columns; for example, 176 to 240 maps i=239 to 239*175/239 = 175.
				mi= (int) Math.floor(i*(sourcex-1)/(sizex-1));
				mj= (int) Math.floor(j*(sourcey-1)/(sizey-1));
				if(rgb[mi + mj*sourcex] == 0xFFFFFFFF)
					scaledPixels[i+j*sizex] = 0x00FFFFFF;
				else
		        	scaledPixels[i+j*sizex] = rgb[mi + mj*sourcex];
			}
		}
		return scaledPixels;
	}
}
