// Stand-in for the IndexableRecyclerView library (not served): the pinyin initial of Chinese text,
// used to index and sort the list. The common characters (GB2312 level 1) are stored in pinyin
// order, so a character's initial follows from its GB2312 code; the few rarer characters of Chinese
// city names (亳, 衢, 泸, 圳 ...) and 重 (of 重庆) are listed by hand. Sorting within a letter uses
// the Chinese collator, which orders common characters by pinyin.
package me.yokeyword.indexablerv;

import java.nio.charset.Charset;
import java.text.Collator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class PinyinIndex {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** First GB2312 code of each initial, in the order of LETTERS. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int LEVEL1_END = 0xD7F9;
    private static final Map<Character, Character> EXTRA = new HashMap<>();

    static {
        String[] pairs = {"亳B", "衢Q", "泸L", "漯L", "儋D", "濮P", "莞G", "邳P", "嵊S", "溧L", "睢S", "涿Z",
                "邛Q", "婺W", "洮T", "岫X", "崂L", "鄞Y", "圳Z", "重C"};
        for (String p : pairs) {
            EXTRA.put(p.charAt(0), p.charAt(1));
        }
    }

    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    private PinyinIndex() {
    }

    /** The upper-case initial of c: a Latin letter stays itself; '#' when there is none. */
    static char initial(char c) {
        if (c < 0x80) {
            char u = Character.toUpperCase(c);
            return u >= 'A' && u <= 'Z' ? u : '#';
        }
        Character extra = EXTRA.get(c);
        if (extra != null) {
            return extra;
        }
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length != 2) {
            return '#';
        }
        int code = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
        if (code < STARTS[0] || code > LEVEL1_END) {
            return '#';
        }
        int i = STARTS.length - 1;
        while (code < STARTS[i]) {
            i--;
        }
        return LETTERS.charAt(i);
    }

    /** The initials of every character of text, in lower case ("杭州" -> "hz"). */
    static String initials(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            sb.append(Character.toLowerCase(initial(c)));
        }
        return sb.toString();
    }

    static int compare(String a, String b) {
        return COLLATOR.compare(a, b);
    }
}
