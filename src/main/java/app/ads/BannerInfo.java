package app.ads;

/**
 * Banner size, position name and visibility flag; all four tags are required on read.
 */
public final class BannerInfo extends com.a.b.a.e
{

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Sets the flag to 0, the hidden value; nothing here sets it back to 1.
	 */
	public void hide()
	{
		visiable = 0;
	}
	
	public BannerInfo()
	{
		width = 0;
		height = 0;
		positionName = "";
		visiable = 1;
	}

	@Override
	public void a(com.a.b.a.a_2 paramC) {
		paramC.a(width, 0);
		paramC.a(height, 1);
		// The position name is written unconditionally, so it must not be null.
		paramC.a(positionName, 2);
		paramC.a(visiable, 3);
	}

	@Override
	public void a(com.a.b.a.g paramG) {
        // A missing tag here fails the whole decode, because every field is marked required.
        width = paramG.a(width, 0, true);
        height = paramG.a(height, 1, true);
        positionName = paramG.b(2, true);
        visiable = paramG.a(visiable, 3, true);
	}

	@Override
	public void a(StringBuilder paramStringBuilder, int paramInt) {
		com.a.b.a.d localD = new com.a.b.a.d(paramStringBuilder, paramInt);
		localD.a(width, "width");
		localD.a(height, "height");
		localD.a(positionName, "positionName");
		localD.a(visiable, "visiable");
	}

	@Override
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

	@Override
	public boolean equals(Object arg) {
    	BannerInfo _o = (BannerInfo) arg;
        return com.a.b.a.c_2.a(width, _o.width)
                && com.a.b.a.c_2.a(height, _o.height)
                && com.a.b.a.c_2.a(positionName, _o.positionName)
                && com.a.b.a.c_2.a(visiable, _o.visiable);
	}

    private int                  width;
    private int                  height;
    private String positionName;
    // 1 = shown, 0 = hidden
    private byte visiable;

}
