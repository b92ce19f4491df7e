/*
 * Wraps one BitmapHolder, fixed at construction and returned unchanged by getImage.
 */
package TalvoRix;

/**
 * Holds a single image.
 */
public final class ImageWrapper {	
	private BitmapHolder image;
	
	public ImageWrapper(BitmapHolder image){
		this.image = image;
	}
	
	public final BitmapHolder getImage(){
		return image;
	}
}
