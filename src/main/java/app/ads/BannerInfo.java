/*
 * Describes a banner's width, height, position name and visibility flag; it is nested as an
 * optional field in the click, play and request records and the banner width, height and flag have
 * accessors. Unlike those records, it writes all four indexes 0 to 3 unconditionally and reads
 * each with true.
 */
package app.ads;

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
	 * Sets the flag to 0; nothing here sets it back to 1, so a hidden instance stays hidden unless
	 * a read through the g overload replaces the value.
	 */
	public void hide()
	{
		visiable = 0;
	}
	
	/**
	 * A fresh banner is 0 by 0 with visiable at 1, so it starts shown.
	 */
	public BannerInfo()
	{
		width = 0;
		height = 0;
		positionName = "";
		visiable = 1;
	}

	@Override
	public void a(com.a.b.a.a_2 _os) {
		_os.a(width, 0);
		_os.a(height, 1);
		_os.a(positionName, 2);
		_os.a(visiable, 3);
	}

	@Override
	public void a(com.a.b.a.g _is) {
        width = _is.a(width, 0, true);
        height = _is.a(height, 1, true);
        positionName = _is.b(2, true);
        visiable = _is.a(visiable, 3, true);
	}

	@Override
	public void a(StringBuilder _ds, int _level) {
		com.a.b.a.d _ds1 = new com.a.b.a.d(_ds, _level);
		_ds1.a(width, "width");
		_ds1.a(height, "height");
		_ds1.a(positionName, "positionName");
		_ds1.a(visiable, "visiable");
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
        // Compares width, height, position name and flag in index order through c_2.a.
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
