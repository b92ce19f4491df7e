/*
 * Round-trips ad records through the a_2 writer. A reply is written by hand, read into AdResponse,
 * re-encoded byte for byte, read again, compared with equals and printed. Two more cases check
 * that a gap at tag 3 of an item makes reading throw, and that leaving out the tags after 1 in a
 * reply leaves those fields null.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.a.b.a.a_2;
import com.a.b.a.g;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AdRecordsTest {

    /**
     * Builds an item whose words include a non-ASCII string, so the round trip also covers the
     * UTF-8 charset that a_2 sets for strings.
     */
    private static AdItem item(int id) {
        AdItem item = new AdItem();
        item.adId = id;
        item.adWords = new ArrayList(Arrays.asList("大富豪", "cards"));
        item.adPic = "pic" + id;
        item.clickEffectiveAdditionalList = new ArrayList(Arrays.asList("x"));
        return item;
    }

    /**
     * Returns the bytes a record puts into a fresh a_2, the form the byte-for-byte checks compare.
     */
    private static byte[] encode(com.a.b.a.e record) {
        a_2 out = new a_2();
        record.a(out);
        return out.toByteArray();
    }

    @Test
    public void nestedResponseRoundTripsEqualAndPrints() {
        SysSettings sys = new SysSettings();
        sys.isModified = true;
        sys.minDisplayRatio = 0.5f;
        Map icons = new HashMap();
        icons.put(3, "icon");
        sys.effectiveIcons = icons;
        Map banners = new HashMap();
        banners.put("top", "res/top");
        sys.bannerResMap = banners;

        // A server's reply, written field by field.
        a_2 out = new a_2();
        // Tags 0 to 4 are written in the order the reply's fields are expected to come back: code,
        // ads, system settings, app settings, sid. The byte-for-byte check below depends on this
        // same order.
        out.a((byte) 1, 0);
        out.a(new ArrayList(Arrays.asList(item(7), item(8))), 1);
        out.a(sys, 2);
        out.a(new AppSettings(), 3);
        out.a("sid-1", 4);
        byte[] bytes = out.toByteArray();

        AdResponse response = new AdResponse();
        response.a(new g(bytes));
        assertEquals(2, response.getAds().size());
        assertEquals("大富豪", ((AdItem) response.getAds().get(0)).adWords.get(0));
        assertEquals("res/top", response.getSysSettings().bannerResMap.get("top"));
        // Re-encoding must give back exactly the hand-written bytes, so any change of tag or field
        // order in AdResponse fails here.
        assertArrayEquals(bytes, encode(response));

        AdResponse again = new AdResponse();
        again.a(new g(encode(response)));
        assertTrue(again.equals(response));

        StringBuilder text = new StringBuilder();
        // The printed text is expected to carry the field labels of nested records too, such as
        // ad_words from each item and bannerResMap from the system settings.
        again.a(text, 0);
        assertTrue(text.toString(), text.toString().contains("ad_words"));
        assertTrue(text.toString(), text.toString().contains("bannerResMap"));
    }

    @Test
    public void missingRequiredTagFailsToDecode() {
        AdItem item = item(7);
        item.adPic = null;
        a_2 out = new a_2();
        out.a(item.adId, 0);
        out.a(item.adType, 1);
        out.a(item.adWords, 2);
        // Tag 3 is skipped, going from 2 straight to 4, and that gap is what reading the item is
        // expected to reject.
        out.a("link", 4);
        out.a("key", 5);
        byte[] bytes = out.toByteArray();
        assertThrows(RuntimeException.class, () -> new AdItem().a(new g(bytes)));
    }

    @Test
    public void optionalTagsLeftOutDecodeAsAbsent() {
        AdResponse response = new AdResponse();
        response.code = 2;
        response.sid = null;
        a_2 out = new a_2();
        out.a(response.code, 0);
        // Only tags 0 and 1 are written, so settings and sid are expected to come back null rather
        // than as default objects.
        out.a(new ArrayList(Arrays.asList(item(1))), 1);

        AdResponse decoded = new AdResponse();
        decoded.a(new g(out.toByteArray()));
        assertEquals(2, decoded.code);
        assertNull(decoded.getSysSettings());
        assertNull(decoded.getAppSettings());
        assertNull(decoded.sid);
    }
}
