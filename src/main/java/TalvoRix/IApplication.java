package TalvoRix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The surface view the game is drawn on. Holds the shared context and surface holder.
 */
public class IApplication extends SurfaceView
{
	/**
	 * Static so other classes reach the context and holder without a view reference; both must be
	 * assigned before any drawing, loading or back-key handling runs.
	 */
	public static Context context;
	public static SurfaceHolder surfaceHolder;
	
	/**
	 * Standard View constructor.
	 */
	public IApplication(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}	
}
