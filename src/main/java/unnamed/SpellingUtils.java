package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;

public final class SpellingUtils {

    /** Each Chinese character as its pinyin's upper-case first letter, everything else upper case. */
    public static String toSpelling(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            out.append(Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c));
        }
        return out.toString();
    }
}
