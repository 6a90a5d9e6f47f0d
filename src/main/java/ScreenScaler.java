import javax.microedition.lcdui.Image;

public final class ScreenScaler {
    private static float scaleX;
    private static float scaleY;
    private static int screenWidth;
    private static int screenHeight;
    
    public static void setScreenSize(int width, int height) {
    	screenWidth = width;
    	screenHeight = height;
        
        scaleX = screenWidth /176.0f;
        scaleY = screenHeight/220.0f;
    }

    public static int scaleWidth(int value) {
        return (int)(value * scaleX);
    }

    public static int scaleHeight(int value) {
        return (int)(value * scaleY);
    }
   
    public static Image loadScaledImage(String fileName) {
		Image image0 = null;
		try{
			image0 = loadImage(fileName);
			if(screenWidth != 176 ||screenHeight != 220) {
				float scaleWidth  = (float)screenWidth/176.0f;
				float scaleHeight= (float)screenHeight/220.0f;
				int width= (int) image0.getWidth();
				int height= (int) image0.getHeight();
				int rgb []= new int[width*height];
				int im2 []= new int[(int)(width*scaleWidth)*(int)(height*scaleHeight)];
				
				image0.getRGB(rgb, 0, width, 0, 0, width, height);
				im2 =scaleImagePixel(im2, rgb, (int)(width*scaleWidth), width);
				
				image0 = Image.createRGBImage(im2, (int)(width*scaleWidth),(int)(height*scaleHeight), true);
				 rgb = null;
				 im2 = null;
				 System.gc();
			}
			
		} catch(Exception ex){
			ex.printStackTrace();
		}
		
		return image0;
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
	private static int[] scaleImagePixel(int im2[], int rgb[], int destWidth, int srcWidth) {
		
		int sizex= destWidth;
		int sizey= im2.length/destWidth;
		int sourcex= srcWidth; 
		int sourcey= rgb.length/srcWidth;
		int mi=0;
		int mj=0;
		for (int i=0;i<sizex; i++){
			for(int j=0; j<sizey; j++){
				mi= (int) Math.floor(i*(sourcex-1)/(sizex-1));
				mj= (int) Math.floor(j*(sourcey-1)/(sizey-1));
				if(rgb[mi + mj*sourcex] == 0xFFFFFFFF)
					im2[i+j*sizex] = 0x00FFFFFF;
				else
		        	im2[i+j*sizex] = rgb[mi + mj*sourcex];
			}
		}
		return im2;
	}
}
