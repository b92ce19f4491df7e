/*
 * Describes one ad item: numeric id and type, a list of words, picture and link strings, a key
 * string and click-related values. The a_2, g and StringBuilder overloads of a walk the fields in
 * index order 0 to 8, and equals compares the same nine fields, so all four must stay in step.
 * Instances are the elements of the ads list in AdResponse, whose read seeds its default list with
 * a fresh AdItem.
 */
package app.ads;

import java.util.ArrayList;

public final class AdItem extends com.a.b.a.e {

    public int adId;
    public int adType;
    public ArrayList adWords;
    public String adPic;
    public String adLink;
    public String verKey;
    public int adClickEffective;
    public String clickEffectiveAdditional;
    public ArrayList clickEffectiveAdditionalList;

    /**
     * Static default lists passed to the g reader; they are built once and shared by every AdItem.
     */
    private static ArrayList defaultAdWords;
    private static ArrayList defaultClickEffectiveAdditionalList;

/**
 * Strings start non-null while both lists start null, so a fresh item writes index 7 but skips
 * index 8.
 */
public AdItem()
{
	adId = 0;
	adType = 0;
	adWords = null;
	adPic = "";
	adLink = "";
	verKey = "";
	adClickEffective = 0;
	clickEffectiveAdditional = "";
    clickEffectiveAdditionalList = null;
}

    @Override
    public void a(com.a.b.a.a_2 _os) {
        // Indexes 0 to 6 are handed over unconditionally, adWords included even while it is still
        // null; 7 and 8 only when non-null.
        _os.a(adId, 0);
        _os.a(adType, 1);
        _os.a(adWords, 2);
        _os.a(adPic, 3);
        _os.a(adLink, 4);
        _os.a(verKey, 5);
        _os.a(adClickEffective, 6);
       if(clickEffectiveAdditional != null)
       {
	   _os.a(clickEffectiveAdditional, 7);
       }
        if(clickEffectiveAdditionalList != null)
        {
          _os.a(clickEffectiveAdditionalList, 8);
        }
    }

    @Override
    public void a(com.a.b.a.g _is) {
      // Indexes 0 to 5 are read with true and 6 to 8 with false, matching the split between
      // unconditional and guarded writes except for index 6.
      adId = _is.a(adId, 0, true);
        adType = _is.a(adType, 1, true);
        if (defaultAdWords == null) {
            // Each default list is seeded with a single String element before being passed along
            // with its index.
            defaultAdWords = new ArrayList();
            defaultAdWords.add("");
        }
        adWords = (ArrayList) _is.a(defaultAdWords, 2, true);
        adPic = _is.b(3, true);
        adLink = _is.b(4, true);
        verKey = _is.b(5, true);
        adClickEffective = _is.a(adClickEffective, 6, false);
        clickEffectiveAdditional = _is.b(7, false);
         if(defaultClickEffectiveAdditionalList == null)
            {
                defaultClickEffectiveAdditionalList = new ArrayList();
                defaultClickEffectiveAdditionalList.add("");
            }
            clickEffectiveAdditionalList = (ArrayList) _is.a(defaultClickEffectiveAdditionalList, 8, false);
    }

    @Override
    public void a(StringBuilder _ds, int _level) {
        com.a.b.a.d _ds1 = new com.a.b.a.d(_ds, _level);
        // The first seven labels are snake case and the last two repeat the field names, so the
        // dump text does not match the field names one to one.
        _ds1.a(adId, "ad_id");
        _ds1.a(adType, "ad_type");
        _ds1.a(adWords, "ad_words");
        _ds1.a(adPic, "ad_pic");
        _ds1.a(adLink, "ad_link");
        _ds1.a(verKey, "ver_key");
        _ds1.a(adClickEffective, "ad_click_effective");
        _ds1.a(clickEffectiveAdditional, "clickEffectiveAdditional");
        _ds1.a(clickEffectiveAdditionalList, "clickEffectiveAdditionalList");
    }

    @Override
    public Object clone() {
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
        AdItem _o = (AdItem) arg;
        // Compares ints, strings and lists alike through c_2.a and stops at the first field that
        // differs.
        return com.a.b.a.c_2.a(adId, _o.adId) && com.a.b.a.c_2.a(adType, _o.adType)
                && com.a.b.a.c_2.a(adWords, _o.adWords) && com.a.b.a.c_2.a(adPic, _o.adPic)
                && com.a.b.a.c_2.a(adLink, _o.adLink)
                && com.a.b.a.c_2.a(verKey, _o.verKey)
                && com.a.b.a.c_2.a(adClickEffective, _o.adClickEffective)
                && com.a.b.a.c_2.a(clickEffectiveAdditional, _o.clickEffectiveAdditional)
                && com.a.b.a.c_2.a(clickEffectiveAdditionalList, _o.clickEffectiveAdditionalList);
    }
}
